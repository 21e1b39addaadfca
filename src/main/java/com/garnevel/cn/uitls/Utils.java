package com.garnevel.cn.uitls;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class Utils {

    /**
     * Runs only after the user agreed to the privacy policy.
     */
    public static void initUMConfigure(Context context) {
        UMConfigure.init(context, context.getPackageName(), "default", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
