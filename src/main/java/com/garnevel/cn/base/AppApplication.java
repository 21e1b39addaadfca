package com.garnevel.cn.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnevel.cn.uitls.FileUtil;

public class AppApplication extends Application {
    public static Context mContext;
    /**
     * Bound to the main looper, so ToastUtils.showHandlerToast can be called from any thread.
     */
    public static Handler mHandler;
    /**
     * 2 widens PrivacyDialog to 5/6 of the screen instead of 7/8.
     */
    public static int PgType;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        FileUtil.cachePath = getCacheDir().getAbsolutePath() + "/";
    }
}
