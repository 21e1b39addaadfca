// Stand-in for Xiaomi game center's login (com.xiaomi.gamecenter.sdk.MiCommplatform), a sign-in
// service no registry serves. miLogin answers on the main thread: -3007 with an account derived
// from this device when Xiaomi's service app is installed, -1001 while an earlier login is still
// running, -12 (cancelled) otherwise.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final String SERVICE_PACKAGE = "com.xiaomi.gamecenter.sdk.service";
    private static final int LOGIN_SUCCESS = -3007;
    private static final int LOGIN_RUNNING = -1001;
    private static final int LOGIN_CANCEL = -12;
    private static final int MSG_LOGIN = 1;
    private static MiCommplatform instance;
    /**
     * Holds the answer of the running login until it is delivered.
     */
    private Handler loginHandler;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener, int orientation, String type, String extra) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (loginHandler != null && loginHandler.getLooper() == Looper.getMainLooper() && loginHandler.hasMessages(MSG_LOGIN)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.finishLoginProcess(LOGIN_RUNNING, null);
                }
            });
            return;
        }
        final MiAccountInfo account = account(activity);
        loginHandler = handler;
        Message message = Message.obtain(handler, new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(account != null ? LOGIN_SUCCESS : LOGIN_CANCEL, account);
            }
        });
        message.what = MSG_LOGIN;
        handler.sendMessage(message);
    }

    /**
     * The device's account when the service app is installed, else null.
     */
    private static MiAccountInfo account(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = Integer.toHexString(Build.FINGERPRINT.hashCode());
        }
        return new MiAccountInfo(String.valueOf(Math.abs((long) id.hashCode())), UUID.randomUUID().toString(),
                Build.MODEL, "android.resource://" + SERVICE_PACKAGE + "/" + info.icon);
    }
}
