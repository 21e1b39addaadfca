/*
 * Runs third-party login and logout for QQ, WeChat and Sina Weibo through the Umeng UMShareAPI,
 * and reports the result to one ShareCallBack. Each login method stores the caller's callback and
 * checks that the platform client is installed. It then asks for the user's profile, with the
 * shared authListener receiving the outcome. The listener calls at most one callback method and
 * then clears the field, so each login reports once. Because the callback lives in a single field
 * of a shared instance, starting a second login before the first finishes replaces the first
 * caller's callback.
 */
package com.garnevel.cn.umeng;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garnevel.cn.R;

import java.util.Map;

public class ULogin {
    /**
     * Holds the callback of the login in progress. It is set by each login method and cleared
     * after one report or by any logout method.
     */
    private ShareCallBack shareCallBack;

    public ULogin() {

    }

    private static ULogin instance;

    /**
     * Lazily creates the one shared instance with a double-checked lock.
     */
    public static ULogin getInstance() {
        if (instance == null) {
            synchronized (UShare.class) {
                if (instance == null) instance = new ULogin();
            }
        }
        return instance;
    }
    /**
     * @param activity QQ登录
     */
    public void qqLogin(FragmentActivity activity, ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // If the client app is missing, only a short toast is shown and the method returns; the
        // callback stored above is never called.
        if (!umShareAPI.isInstall(activity, SHARE_MEDIA.QQ)) {
            Toast.makeText(activity, activity.getString(R.string.qq_no_client), Toast.LENGTH_SHORT).show();
            return;
        }
        // getPlatformInfo authorises the user and fetches the profile, which arrives in
        // authListener.onComplete.
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * @param activity 微信登录
     */
    public void wxLogin(FragmentActivity activity, ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        if (!umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(activity, activity.getString(R.string.wx_no_client), Toast.LENGTH_SHORT).show();
            return;
        }
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * @param activity 新浪微博登录
     */
    public void sinaLogin(FragmentActivity activity, ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        if (!umShareAPI.isInstall(activity, SHARE_MEDIA.SINA)) {
            Toast.makeText(activity, activity.getString(R.string.sina_no_client), Toast.LENGTH_SHORT).show();
            return;
        }
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * @param activity QQ退出登录
     */
    public void qqLoginOut(FragmentActivity activity) {
        // A callback left from an unfinished login is dropped, so deleteOauth results go to nobody.
        shareCallBack = null;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * @param activity 微信退出登录
     */
    public void wxLoginOut(FragmentActivity activity) {
        shareCallBack = null;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * @param activity 新浪微博退出登录
     */
    public void sinaLoginOut(FragmentActivity activity) {
        shareCallBack = null;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * One listener instance serves all three platforms and both login and logout, and it reports
     * through whatever shareCallBack holds when the event arrives.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The null check drops events that arrive after the callback has already fired or was
            // cleared by a logout.
            if (shareCallBack != null) {
                String gender = map.get("gender");
                // Gender is reduced to a code: "男" gives "0", and any other value or a missing key
                // gives "1". For example, a map with gender "女" yields "1".
                String gen = gender != null && gender.equals("男") ? "0" : "1";
                // Profile values are read by the keys "uid", "name" and "iconurl"; an absent key
                // passes null to loginSuccess.
                shareCallBack.loginSuccess(map.get("uid"), map.get("name"), gen, map.get("iconurl"));
                // Clearing the field makes the callback one-shot, so a later event for this login
                // is ignored.
                shareCallBack = null;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            if (shareCallBack != null) {
                // getMessage may be null, so Fail can receive null.
                shareCallBack.Fail(throwable.getMessage());
                shareCallBack = null;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (shareCallBack != null) {
                shareCallBack.Cancel();
                shareCallBack = null;
            }
        }
    };
}
