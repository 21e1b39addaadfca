/*
 * Checks the "me" tab of MainActivity as the user's state changes: signed out, signed in through
 * LoginActivity, updated from preferences and the LiveDataBus "LOGIN" key, then signed out again
 * by logging out or deleting the account. openMeTab sets the shared fields screen and main, so
 * each test must call it before the helpers text, shown and click, which all read from main. click
 * runs the main looper after the tap so that posted work has happened, and returns the next
 * started intent, or null when the tap started none. The last test checks the agreement and
 * privacy pages on their own.
 */
package com.garnevel.cn.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.LiveDataBus;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.view.FeedDialog;
import com.garnevel.cn.view.deleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /**
     * The controller is kept so signIn can stop the main screen while login is in front and later
     * resume it.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds a fresh main screen and switches to the "me" tab; every other helper depends on the
     * fields set here.
     */
    private void openMeTab() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        click(R.id.tab_ll_me);
    }

    /** Signs in through WeChat from the login row; the main screen waits stopped behind. */
    private void signIn() {
        // The login row starts LoginActivity; the intent is reused to build it so it sees the same
        // extras.
        Intent intent = click(R.id.login_layout);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Stopping main while login is in front means the later start and resume are a real return
        // to the tab, which triggers its refresh.
        screen.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // isReadIv is tapped before weixin_login; the test keeps that order.
        login.findViewById(R.id.isReadIv).performClick();
        login.findViewById(R.id.weixin_login).performClick();
        // Login finishes itself only after the sign-in completes, so waiting for isFinishing waits
        // for the whole round trip.
        Support.waitUntil(login::isFinishing);
        screen.start().resume();
    }

    @Test
    public void meTabFollowsTheUserThroughEveryRow() throws Exception {
        Support.useServer();
        // Registers the WeChat client package, so the login screen finds a client and goes on to
        // sign in.
        LoginActivityTest.install("com.tencent.mm");
        SaveUtils.putPreferences(SaveUtils.IS_OPEN_VIP, true);
        openMeTab();
        assertEquals("点击登录", text(R.id.nick_name));
        // While signed out, the VIP, delete, logout and the two rows after it are all hidden.
        for (int id : new int[]{R.id.vip_layout, R.id.layout_7, R.id.logoutBtn, R.id.layout_8, R.id.layout_9}) {
            assertEquals(View.GONE, shown(id));
        }
        signIn();
        // lets the refresh that came with the return to this screen finish (the server's new user has 3)
        SaveUtils.putPreferences("surplusnum", -1);
        Support.waitUntil(() -> SaveUtils.getPreferences("surplusnum", 0) == 3);
        String name = SaveUtils.getPreferences("NICKNAME", "");
        assertFalse(name.isEmpty());
        assertEquals(name, text(R.id.nick_name));
        assertEquals("未开通会员", text(R.id.timeText));
        assertEquals(View.VISIBLE, shown(R.id.vip_layout));
        // Once signed in, the login row starts nothing, so click returns null.
        assertNull(click(R.id.login_layout));

        // These local values differ from the server's on purpose: posting true on "LOGIN" makes
        // the tab redraw from preferences alone, so the name and membership shown prove where they
        // came from.
        SaveUtils.putPreferences(SaveUtils.IS_OPEN_VIP, false);
        SaveUtils.putPreferences("memberStatus", 1);
        SaveUtils.putPreferences("expireTime", "2030-01-01");
        SaveUtils.putPreferences("NICKNAME", "旧名");
        LiveDataBus.get().with("LOGIN").setValue(true);
        assertEquals("旧名", text(R.id.nick_name));
        // memberStatus 1 with an expireTime shows the expiry line instead of the not-a-member
        // text.
        assertEquals("会员到期时间：2030-01-01", text(R.id.timeText));
        assertEquals(View.GONE, shown(R.id.vip_layout));
        // showing the tab again asks getUserInfo, which has the server's user
        click(R.id.tab_ll_home);
        click(R.id.tab_ll_me);
        Support.waitUntil(() -> name.equals(text(R.id.nick_name)));
        assertEquals("未开通会员", text(R.id.timeText));

        click(R.id.layout_3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedDialog);
        // The dialog's first button copies a number to the clipboard, checked on the next lines.
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_btn1).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(AgreementActivity.class.getName(), click(R.id.layout_4).getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), click(R.id.layout_5).getComponent().getClassName());
        Intent about = click(R.id.layout_6);
        Activity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号：1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());

        // Logging out clears IS_LOGIN and wxID, posts false on "LOGIN", and the tab falls back to
        // its sign-in prompt.
        click(R.id.logoutBtn);
        assertFalse(SaveUtils.getPreferences(SaveUtils.IS_LOGIN, true));
        assertEquals("", SaveUtils.getPreferences("wxID", "-"));
        assertEquals(false, LiveDataBus.get().with("LOGIN").getValue());
        assertEquals("点击登录", text(R.id.nick_name));

        // A second sign-in is needed, since layout_7 (delete account) shows only while signed in.
        signIn();
        click(R.id.layout_7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof deleteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // Deletion goes through the server, so the test waits for IS_LOGIN to drop before checking
        // that soleMark was cleared.
        Support.waitUntil(() -> !SaveUtils.getPreferences(SaveUtils.IS_LOGIN, true));
        assertEquals("", SaveUtils.getPreferences("soleMark", "-"));
        assertEquals(View.GONE, shown(R.id.logoutBtn));
    }

    @Test
    public void anAccountTheServerDoesNotKnowIsNotDeleted() {
        Support.useServer();
        // Marks the user as signed in locally under an id, "gone", that the test server has no
        // account for.
        SaveUtils.putPreferences(SaveUtils.IS_LOGIN, true);
        SaveUtils.putPreferences("soleMark", "gone");
        openMeTab();
        click(R.id.layout_7);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Support.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("注销失败", Support.toast());
        // On failure both the login flag and soleMark are left as they were.
        assertTrue(SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false));
        assertEquals("gone", SaveUtils.getPreferences("soleMark", ""));
    }

    @Test
    public void agreementAndPrivacyAreTitledWebPages() {
        // The three arrays are read in step by index: page, its title string and the URL it should
        // load.
        Class<?>[] pages = {AgreementActivity.class, PrivacyActivity.class};
        int[] titles = {R.string.user_agreement1, R.string.privacy_policy1};
        String[] urls = {"http://policy.example/m/agreement.html", "http://policy.example/m/privacy.html"};
        for (int i = 0; i < pages.length; i++) {
            // The cast is unchecked because the array holds Class<?>, not Class<? extends
            // Activity>.
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) pages[i]).setup().get();
            assertEquals(RuntimeEnvironment.getApplication().getString(titles[i]),
                    ((TextView) page.findViewById(R.id.title)).getText().toString());
            // the agreement's URL is written with a leading space, which WebView trims
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.all_webview)).getLastLoadedUrl().trim());
            page.findViewById(R.id.back_btn).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
