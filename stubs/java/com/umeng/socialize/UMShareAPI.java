// Stand-in for UMeng's share and sign-in entry (com.umeng.socialize.UMShareAPI), a sign-in service
// no registry serves. A platform counts as installed when its client app is on the device; its
// "account" is derived from this device and the platform. Results arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * The package of the platform's client app; null for platforms the system's share sheet serves.
     */
    private static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case WXWORK:
                return "com.tencent.wework";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            case DINGTALK:
                return "com.alibaba.android.rimet";
            case FACEBOOK:
                return "com.facebook.katana";
            case FACEBOOK_MESSAGER:
                return "com.facebook.orca";
            case YNOTE:
                return "com.youdao.note";
            case EVERNOTE:
                return "com.evernote";
            default:
                return null;
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        PackageManager pm = activity.getPackageManager();
        String pkg = clientPackage(platform);
        if (pkg == null) {
            return new Intent(Intent.ACTION_SEND).setType("text/plain").resolveActivity(pm) != null;
        }
        try {
            pm.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs no sign-in, unlike UMeng, which fetches the profile from the platform: the map is
     * filled at once, and gender is picked from the parity of the uid's hash.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> map = new HashMap<>();
        String uid = platform.name().toLowerCase(Locale.ROOT) + "_" + deviceId();
        map.put("uid", uid);
        map.put("name", Build.MODEL);
        map.put("gender", (uid.hashCode() & 1) == 0 ? "男" : "女");
        map.put("iconurl", iconUrl(isInstall(activity, platform) ? clientPackage(platform) : context.getPackageName()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, map);
            }
        });
    }

    /**
     * Revokes nothing and reports completion with an empty map, where UMeng removes the stored
     * authorization.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * Sign-in and share finish without another screen here, so no result is waited for.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : Integer.toHexString(Build.FINGERPRINT.hashCode());
    }

    /**
     * The icon of the given app as a resource uri.
     */
    private String iconUrl(String pkg) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return "android.resource://" + pkg + "/" + info.icon;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
