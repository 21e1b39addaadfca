/*
 * Checks that UShare turns each PlatformType and ShareData kind into a UMeng ShareAction with the
 * expected SHARE_MEDIA and media, and that ULogin's Sina sign-in depends on an installed client.
 * share finds the ShareAction by searching the main looper's queue for a posted Runnable whose
 * enclosing class is ShareAction and reading its outer instance, then runs the queue so the result
 * reaches callBack. get follows dotted field paths by reflection to inspect the action. results is
 * shared by every call in a test and records each answer in order, and setUp gives every test a
 * new activity.
 */
package com.garnevel.cn.umeng;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.garnevel.cn.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UShareTest {
    private FragmentActivity activity;
    private final List<String> results = new ArrayList<>();
    /**
     * Each method adds one word to results, so a list of words shows the order and kind of every
     * answer received.
     */
    private final ShareCallBack callBack = new ShareCallBack() {
        public void shareSuccess(String msg) {
            results.add("success");
        }

        public void Fail(String error) {
            results.add("fail");
        }

        public void Cancel() {
            results.add("cancel");
        }

        public void loginSuccess(String usid, String name, String gender, String iconurl) {
            results.add("login " + usid);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Adding a package to the shadow PackageManager makes that client appear installed to the
     * share and login code.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Shares, finds the ShareAction through the result it posted to the main queue, then lets the result arrive.
     */
    private Object share(int platform, ShareData data) {
        UShare.getInstance().share(activity, platform, data, callBack);
        Object action = null;
        // Walks the pending messages as a linked list, starting at mMessages and following next;
        // if more than one matches, the last one wins, and action stays null when none does.
        for (Message m = get(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = get(m, "next")) {
            // The runnable's enclosing ShareAction instance is read through the field this$0.
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == ShareAction.class) {
                action = get(m.getCallback(), "this$0");
            }
        }
        // Running the queue only after the search keeps the message in place for the search, and
        // then delivers the result to callBack.
        shadowOf(Looper.getMainLooper()).idle();
        return action;
    }

    /**
     * The path is split on dots and each part is read as a field of the previous value, so
     * "media.thumb.url" reads media, then its thumb, then that thumb's url.
     */
    private static <T> T get(Object o, String path) {
        for (String name : path.split("\\.")) {
            o = ReflectionHelpers.getField(o, name);
        }
        @SuppressWarnings("unchecked") T t = (T) o;
        return t;
    }

    @Test
    public void eachKindReachesUMengWithItsPlatformAndMedia() {
        install("com.tencent.mm");
        Object a = share(PlatformType.WEIXIN_FRIEND, new ShareData().shareWeb("t", "s", "http://h/w", "http://h/c.png", 0));
        assertEquals(SHARE_MEDIA.WEIXIN, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMWeb);
        assertEquals(Arrays.asList("http://h/w", "t", "s", "http://h/c.png"),
                Arrays.asList(get(a, "media.url"), get(a, "media.title"), get(a, "media.description"), get(a, "media.thumb.url")));
        // no cover: the thumb comes from the resource
        a = share(PlatformType.WEIXIN_FRIEND, new ShareData().shareWeb("t", "s", "http://h/w", "", R.drawable.ic_icon));
        assertEquals(R.drawable.ic_icon, (int) get(a, "media.thumb.resId"));

        a = share(PlatformType.WEIXIN_CIRCLE, new ShareData().shareMinApp("t", "s", "http://h/m", "http://h/c.png", "pages/i", "gh_1"));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMMin);
        assertEquals(Arrays.asList("http://h/m", "pages/i", "gh_1"), Arrays.asList(get(a, "media.url"), get(a, "media.path"), get(a, "media.userName")));

        a = share(PlatformType.QQ_FRIEND, new ShareData().shareImg("http://h/i.png"));
        assertEquals(SHARE_MEDIA.QQ, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMImage);
        assertEquals("http://h/i.png", get(a, "media.url"));
        a = share(PlatformType.QZONE, new ShareData().shareImg(R.drawable.ic_icon));
        assertEquals(SHARE_MEDIA.QZONE, get(a, "platform"));
        assertEquals(R.drawable.ic_icon, (int) get(a, "media.resId"));
        File file = new File(activity.getCacheDir(), "i.png");
        a = share(PlatformType.SINA, new ShareData().shareImg(file));
        assertEquals(SHARE_MEDIA.SINA, get(a, "platform"));
        assertSame(file, get(a, "media.file"));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        a = share(PlatformType.WEIXIN_FAVORITE, new ShareData().shareImg(bitmap));
        assertEquals(SHARE_MEDIA.WEIXIN_FAVORITE, get(a, "platform"));
        assertSame(bitmap, get(a, "media.bitmap"));

        a = share(PlatformType.WXWORK, new ShareData().shareVideo("t", "s", "http://h/v.mp4", "http://h/c.png"));
        assertEquals(SHARE_MEDIA.WXWORK, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMVideo);
        assertEquals("http://h/v.mp4", get(a, "media.url"));
        a = share(PlatformType.ALIPAY, new ShareData().shareText("hello"));
        assertEquals(SHARE_MEDIA.ALIPAY, get(a, "platform"));
        assertEquals("hello", get(a, "text"));
        assertNull(get(a, "media"));
        a = share(PlatformType.DINGTALK, new ShareData().shareMusic("t", "s", "http://h/m.mp3", "http://h/c.png"));
        assertEquals(SHARE_MEDIA.DINGTALK, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMusic);
        assertEquals("http://h/m.mp3", get(a, "media.url"));
        a = share(PlatformType.UNKNOWN, new ShareData().shareGif("http://h/g.gif"));
        assertEquals(SHARE_MEDIA.MORE, get(a, "platform"));
        assertTrue(get(a, "media") instanceof UMEmoji);
        assertEquals("http://h/g.gif", get(a, "media.url"));
        // only WeChat's client is installed; nothing answers the system share sheet (MORE)
        assertEquals(Arrays.asList("success", "success", "success", "fail", "fail", "fail", "success", "fail", "fail", "fail", "fail"), results);
    }

    @Test
    public void theOtherPlatformsMapTooAndAnyUnknownIsMore() {
        ShareData text = new ShareData().shareText("x");
        assertEquals(SHARE_MEDIA.SMS, get(share(PlatformType.SMS, text), "platform"));
        assertEquals(SHARE_MEDIA.EMAIL, get(share(PlatformType.EMAIL, text), "platform"));
        assertEquals(SHARE_MEDIA.FACEBOOK, get(share(PlatformType.FACEBOOK, text), "platform"));
        assertEquals(SHARE_MEDIA.FACEBOOK_MESSAGER, get(share(PlatformType.FACEBOOK_MESSAGER, text), "platform"));
        assertEquals(SHARE_MEDIA.YNOTE, get(share(PlatformType.YNOTE, text), "platform"));
        assertEquals(SHARE_MEDIA.EVERNOTE, get(share(PlatformType.EVERNOTE, text), "platform"));
        // 99 matches no PlatformType, so it maps to MORE just as UNKNOWN does.
        assertEquals(SHARE_MEDIA.MORE, get(share(99, text), "platform"));
    }

    @Test
    public void sinaLoginNeedsItsClientAndTheLogoutsComplete() {
        ULogin login = ULogin.getInstance();
        login.sinaLogin(activity, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        // With no Sina client, sign-in stops at a toast and never reaches the callback.
        assertEquals(activity.getString(R.string.sina_no_client), ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());

        install("com.sina.weibo");
        login.sinaLogin(activity, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // Once the client is installed the sign-in completes, and the usid starts with "sina_".
        assertTrue(results.get(0), results.get(0).startsWith("login sina_"));

        login.qqLoginOut(activity);
        login.wxLoginOut(activity);
        login.sinaLoginOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The three logouts add nothing to results, so their answers don't go through callBack.
        assertEquals(1, results.size());
    }
}
