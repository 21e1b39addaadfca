/*
 * Checks the login screen's three sign-in buttons and its refusal paths. install registers a
 * minimal package with the shadow package manager, so the screen sees a client app as installed.
 * The success test resets the stored login flag and the LOGIN bus value before each attempt, then
 * taps the agreement tick and a button and waits for the screen to finish. The refusal test reads
 * toasts in click order to check the missing-tick, missing-client, double-tap and error-code
 * messages.
 */
package com.garnevel.cn.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.LiveDataBus;
import com.garnevel.cn.uitls.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Puts the platform's client app on the device. */
    static void install(String pkg) {
        // Only the package names are filled in, which these tests rely on as enough for the
        // screen's installed-client check.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void weChatQqAndXiaomiEachSignInAStoredUser() {
        Support.useServer();
        int[] buttons = {R.id.weixin_login, R.id.qq_login, R.id.xiaomi_login};
        String[] clients = {"com.tencent.mm", "com.tencent.mobileqq", "com.xiaomi.gamecenter.sdk.service"};
        Set<String> users = new HashSet<>();
        for (int i = 0; i < buttons.length; i++) {
            install(clients[i]);
            // Both the stored flag and the bus value are reset, so the assertions after each login
            // prove that this attempt set them and not the previous one.
            SaveUtils.putPreferences(SaveUtils.IS_LOGIN, false);
            LiveDataBus.get().with("LOGIN").setValue(false);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The tick must come before the button; without it the button only shows the agreement
            // toast, as the other test checks.
            login.findViewById(R.id.isReadIv).performClick();
            login.findViewById(buttons[i]).performClick();
            Support.waitUntil(login::isFinishing);
            assertTrue(SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false));
            assertEquals(true, LiveDataBus.get().with("LOGIN").getValue());
            // each platform is its own account on the server
            assertTrue(users.add(SaveUtils.getPreferences("soleMark", "")));
        }
        // An empty string here would mean the default had been read, so some login stored no
        // soleMark.
        assertFalse(users.contains(""));
        assertFalse(SaveUtils.getPreferences("uid", "").isEmpty());
    }

    @Test
    public void withoutTheTickOrAClientOnlyAToastAppears() {
        Support.useServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no tick set yet, even the first button is refused with the agreement toast.
        login.findViewById(R.id.weixin_login).performClick();
        assertEquals(text(R.string.please_read_and_agree_to_the_user_agreement_and_privacy_policy_first), Support.toast());
        login.findViewById(R.id.isReadIv).performClick();
        login.findViewById(R.id.weixin_login).performClick();
        // No client package is installed in this test, so each of the first two buttons reports
        // its own missing client.
        assertEquals(text(R.string.wx_no_client), Support.toast());
        login.findViewById(R.id.qq_login).performClick();
        assertEquals(text(R.string.qq_no_client), Support.toast());
        // the second tap comes while the first login is still running (-1001); the first ends cancelled
        login.findViewById(R.id.xiaomi_login).performClick();
        login.findViewById(R.id.xiaomi_login).performClick();
        // Both toasts are posted, so the looper is idled and showedToast searches every toast
        // shown rather than only the latest.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(text(R.string.point_too_fast)));
        assertTrue(ShadowToast.showedToast(text(R.string.login_canceled)));
        // finishLoginProcess is called directly with code -4002 and no data. It must map to the
        // parameter-error toast and leave the screen open and the user logged out.
        login.finishLoginProcess(-4002, null);
        assertEquals(text(R.string.parameter_error), Support.toast());
        assertFalse(login.isFinishing());
        assertFalse(SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false));
    }
}
