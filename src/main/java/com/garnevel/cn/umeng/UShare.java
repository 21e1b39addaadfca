/*
 * Shares ShareData content to one platform through the Umeng ShareAction, and reports the outcome
 * to a ShareCallBack. The share method stores the callback and maps the PlatformType number to a
 * SHARE_MEDIA value. It then attaches content according to shareData.type and starts the share.
 * The shared umShareListener calls at most one callback method and then clears the stored
 * callback. onActivityResult passes activity results on to UMShareAPI, so the SDK receives the
 * result of the platform screen it opened.
 */
package com.garnevel.cn.umeng;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UShare {
    /**
     * Holds the callback for the share in progress. A new share call replaces it, even if the
     * earlier share has not reported yet.
     */
    private ShareCallBack shareCallBack;

    public UShare() {

    }

    private static UShare instance;

    /**
     * Lazily creates the one shared instance with a double-checked lock.
     */
    public static UShare getInstance() {
        if (instance == null) {
            synchronized (UShare.class) {
                if (instance == null) instance = new UShare();
            }
        }
        return instance;
    }

    /**
     * 分享文本、图片、图文、音乐、视频等多种形式
     *
     * @param activity
     * @param platform
     * @param shareData
     * @param shareCallBack
     */
    public void share(FragmentActivity activity, @PlatformType int platform, ShareData shareData, ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
        // Platform and listener are set before any content is attached; getShareMedia sends
        // unknown platform numbers to SHARE_MEDIA.MORE.
        ShareAction shareAction = new ShareAction(activity).setPlatform(getShareMedia(platform))
                .setCallback(umShareListener);
        // A type matching no case, such as the initial 0, attaches no content, and share() still
        // runs with only platform and callback set.
        switch (shareData.type) {
            case ShareData.WEB:
                shareAction.withMedia(shareData.getUMWeb(activity));
                break;

            case ShareData.MINAPP:
                shareAction.withMedia(shareData.getUMMin(activity));
                break;

            // All four image kinds fall through to getUMImg, which chooses the URL, resource, file
            // or bitmap source from shareData.type.
            case ShareData.IMAGE:

            case ShareData.IMAGE_BITMAP:

            case ShareData.IMAGE_FILE:

            case ShareData.IMAGE_RESOURCE:
                shareAction.withMedia(shareData.getUMImg(activity));
                break;

            case ShareData.VIDEO:
                shareAction.withMedia(shareData.getUMVideo(activity));
                break;

            case ShareData.TEXT:
                shareAction.withText(shareData.getUMText());
                break;

            case ShareData.MUSIC:
                shareAction.withMedia(shareData.getUMMusic(activity));
                break;

            case ShareData.GIF:
                shareAction.withMedia(shareData.getUMEmoji(activity));
                break;
        }

        // Starts the share; the outcome arrives later in umShareListener.
        shareAction.share();
    }

    /**
     * Translates the app's PlatformType numbers into Umeng SHARE_MEDIA values. Note that QQ_FRIEND
     * maps to QQ and WEIXIN_FRIEND maps to WEIXIN.
     */
    private SHARE_MEDIA getShareMedia(@PlatformType int platform) {
        SHARE_MEDIA share_media;
        switch (platform) {
            case PlatformType.ALIPAY:
                share_media = SHARE_MEDIA.ALIPAY;
                break;
            case PlatformType.DINGTALK:
                share_media = SHARE_MEDIA.DINGTALK;
                break;
            case PlatformType.EMAIL:
                share_media = SHARE_MEDIA.EMAIL;
                break;
            case PlatformType.EVERNOTE:
                share_media = SHARE_MEDIA.EVERNOTE;
                break;
            case PlatformType.FACEBOOK:
                share_media = SHARE_MEDIA.FACEBOOK;
                break;
            case PlatformType.FACEBOOK_MESSAGER:
                share_media = SHARE_MEDIA.FACEBOOK_MESSAGER;
                break;
            case PlatformType.QQ_FRIEND:
                share_media = SHARE_MEDIA.QQ;
                break;
            case PlatformType.QZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case PlatformType.SINA:
                share_media = SHARE_MEDIA.SINA;
                break;
            case PlatformType.SMS:
                share_media = SHARE_MEDIA.SMS;
                break;
            case PlatformType.WEIXIN_FAVORITE:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case PlatformType.WEIXIN_FRIEND:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PlatformType.WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PlatformType.WXWORK:
                share_media = SHARE_MEDIA.WXWORK;
                break;
            case PlatformType.YNOTE:
                share_media = SHARE_MEDIA.YNOTE;
                break;
            // UNKNOWN (0) and any number not listed above open the MORE choice instead of one
            // fixed platform.
            default:
                share_media = SHARE_MEDIA.MORE;
                break;
        }
        return share_media;
    }

    public void onActivityResult(FragmentActivity activity, int resquestCode, int resultCode, Intent data) {
        // Only the request code, result code and intent are forwarded; the activity argument is
        // used just to get the UMShareAPI instance.
        UMShareAPI.get(activity).onActivityResult(resquestCode, resultCode, data);
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (shareCallBack != null) {
                // A successful share passes an empty message; nothing from the result is
                // forwarded.
                shareCallBack.shareSuccess("");
                // Clearing makes the callback one-shot, so later events for the same share are
                // ignored.
                shareCallBack = null;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareCallBack != null) {
                // getMessage may be null, so Fail can receive null.
                shareCallBack.Fail(throwable.getMessage());
                shareCallBack = null;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareCallBack != null) {
                shareCallBack.Cancel();
                shareCallBack = null;
            }
        }
    };
}
