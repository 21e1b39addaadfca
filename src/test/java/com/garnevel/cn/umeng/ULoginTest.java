/*
 * Checks ULogin's handling of platform sign-in answers by calling its authListener directly with
 * made-up results, since no client app is present. record makes a callback that logs each call
 * prefixed with a name, so the shared calls list shows which callback heard what. The first part
 * traces gender: "男" becomes 0, while "女" and a missing gender both become 1. The second part
 * shows that each new login call replaces the stored callback and that only the first answer after
 * a call is passed on.
 */
package com.garnevel.cn.umeng;

import com.garnevel.cn.ui.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ULoginTest {

    private final List<String> calls = new ArrayList<>();

    private ShareCallBack record(final String name) {
        return new ShareCallBack() {
            public void shareSuccess(String msg) {
                calls.add(name + " share");
            }

            public void Fail(String error) {
                calls.add(name + " fail " + error);
            }

            public void Cancel() {
                calls.add(name + " cancel");
            }

            public void loginSuccess(String usid, String name2, String gender, String iconurl) {
                // Only usid and gender are logged, which is all the gender check needs.
                calls.add(name + " " + usid + " " + gender);
            }
        };
    }

    private static Map<String, String> profile(String gender) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "u");
        // A null gender leaves the key out, to test the missing-gender case.
        if (gender != null) {
            map.put("gender", gender);
        }
        return map;
    }

    /** No client is installed, so only the callback is kept and the SDK answers are ours to give. */
    @Test
    public void genderMapsAndEachCallbackHearsOnce() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ULogin login = new ULogin();
        String[] genders = {"男", "女", null};
        for (String gender : genders) {
            login.wxLogin(activity, record("wx"));
            login.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, profile(gender));
        }
        // Three sign-ins, each answered once: "男" gives 0, "女" gives 1, no gender gives 1.
        assertEquals("[wx u 0, wx u 1, wx u 1]", calls.toString());

        calls.clear();
        login.wxLogin(activity, record("wx"));
        // The QQ call replaces the WeChat callback, so "wx" never hears anything; after the QQ
        // error, the complete and cancel that follow are dropped.
        login.qqLogin(activity, record("qq"));
        login.authListener.onError(SHARE_MEDIA.QQ, 2, new Throwable("denied"));
        login.authListener.onComplete(SHARE_MEDIA.QQ, 2, profile("男"));
        login.authListener.onCancel(SHARE_MEDIA.QQ, 2);
        login.sinaLogin(activity, record("sina"));
        login.authListener.onCancel(SHARE_MEDIA.SINA, 2);
        // Likewise the error after SINA's cancel is dropped, which leaves exactly two entries.
        login.authListener.onError(SHARE_MEDIA.SINA, 2, new Throwable("late"));
        assertEquals("[qq fail denied, sina cancel]", calls.toString());
    }
}
