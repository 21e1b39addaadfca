// Stand-in for UMeng's common SDK configure call (com.umeng.commonsdk.UMConfigure), which is not
// served by any registry: it records the configuration the app hands it in the app's own settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE).edit()
                .putString("appkey", appkey)
                .putString("channel", channel)
                .putInt("deviceType", deviceType)
                .putString("pushSecret", pushSecret)
                .apply();
    }
}
