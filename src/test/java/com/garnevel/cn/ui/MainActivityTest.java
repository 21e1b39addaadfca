/*
 * Checks the main screen's home and me tabs and its home tiles. shown scans the fragment manager
 * and returns the fragment of the requested class after asserting that it is visible. It also
 * asserts that every other HomeFragment or UserFragment is hidden, so the tabs must switch by
 * hiding and showing rather than by replacing. Each click is followed by idling the main looper so
 * fragment transactions run before the checks.
 */
package com.garnevel.cn.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnevel.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Fragment shown(MainActivity activity, Class<?> cls) {
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // If more than one fragment of the requested class exists, the last one in the list is
            // returned and checked, and the earlier ones are not asserted hidden.
            if (cls.isInstance(f)) {
                found = f;
            } else if (f instanceof HomeFragment || f instanceof UserFragment) {
                assertTrue(f.isHidden());
            }
        }
        assertTrue(found != null && found.isVisible());
        return found;
    }

    @Test
    public void homeAndMeTabsSwitchTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity, HomeFragment.class);
        assertTrue(activity.findViewById(R.id.tab_ll_home).isSelected());
        activity.findViewById(R.id.tab_ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment user = shown(activity, UserFragment.class);
        assertFalse(activity.findViewById(R.id.tab_ll_home).isSelected());
        activity.findViewById(R.id.tab_ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the same fragments are shown again, not new ones
        assertEquals(home, shown(activity, HomeFragment.class));
        activity.findViewById(R.id.tab_ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(user, shown(activity, UserFragment.class));
    }

    @Test
    public void aRecreatedScreenKeepsItsRestoredFragments() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and rebuilds it from its saved state, so the fragment
        // manager brings back the fragments it held.
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // There must be exactly two fragments, the restored home and user ones; a screen that
        // added fresh fragments on top of the restored ones would count more.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // After recreation the home tab shows, even though me was selected before, and the
        // restored user fragment must be hidden.
        shown(activity, HomeFragment.class);
        activity.findViewById(R.id.tab_ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(activity, UserFragment.class);
    }

    @Test
    public void eachHomeTileOpensTheEditorOnItsKey() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tiles[i] and keys[i] are paired by index, so a new tile needs its key at the same
        // position.
        int[] tiles = {R.id.ll_1, R.id.ll_2, R.id.ll_bottom_1, R.id.ll_bottom_2, R.id.ll_bottom_3, R.id.ll_bottom_6};
        String[] keys = {"free", "video", "faxing", "gender", "heibai", "tools"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent, so each tile is checked only against the
            // start it caused.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(EditPhotoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("key"));
        }
    }
}
