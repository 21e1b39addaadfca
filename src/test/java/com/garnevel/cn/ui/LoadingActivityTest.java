/*
 * Checks the app's launch screen: the privacy dialog on first start, what agreeing stores, and
 * that the main screen still opens without a server. launch finds the launcher activity from the
 * package manager's launch intent rather than naming a class, and builds it through setup. Each
 * test then acts on the dialog or the back key and reads the stored preferences and the next
 * started activity.
 */
package com.garnevel.cn.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstStartShowsThePrivacyDialog() throws Exception {
        Activity activity = launch();
        // Asserting the type also checks that the manifest's launcher resolves to LoadingActivity.
        assertTrue(activity instanceof LoadingActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresTheSwitchesAndOpensTheMainScreen() throws Exception {
        Support.useServer();
        Activity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // The agree click leads to network work, so the test waits for the activity to finish
        // instead of asserting at once.
        Support.waitUntil(activity::isFinishing);
        assertTrue(SaveUtils.getPreferences("privacy_msg", false));
        // settings.json of the stand-in: wxpaySwitch 1, alipaySwitch 0, avdSwitch 0
        assertTrue(SaveUtils.getPreferences(SaveUtils.IS_OPEN_VIP, false));
        assertTrue(SaveUtils.getPreferences("wxpaySwitch", false));
        // The default of true makes this fail if the key was never written, so a stored false is
        // required.
        assertFalse(SaveUtils.getPreferences("avdSwitch", true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheMainScreenStillOpensOnALaterStart() throws Exception {
        Support.useNoServer();
        SaveUtils.putPreferences("privacy_msg", true);
        Activity activity = launch();
        // A stored privacy_msg of true must skip the dialog entirely.
        assertNull(ShadowDialog.getLatestDialog());
        // The launch screen must consume the back key and return true rather than pass it on.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Support.waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Activity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Cancel finishes synchronously and must store no agreement.
        assertTrue(activity.isFinishing());
        assertFalse(SaveUtils.getPreferences("privacy_msg", false));
    }
}
