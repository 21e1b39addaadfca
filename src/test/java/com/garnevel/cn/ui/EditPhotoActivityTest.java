/*
 * Drives the photo editor screen through its tab strip, template strip and control row, and checks
 * that they stay consistent. open starts the editor on a category key. template forces the
 * horizontal RecyclerView to lay out wide enough that every row has a view holder. tap clicks and
 * then advances the main looper one second so the pager's smooth scroll and the callbacks it
 * triggers settle. assertSelected checks that the tab, the pager page, the tab indicators and the
 * highlight background of all eight templates agree, while controls and videoShown read the
 * control row and the preview state.
 */
package com.garnevel.cn.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {

    private EditPhotoActivity open(String key) {
        Support.useServer();
        return Support.openEditor(key).get();
    }

    /** Row i of the template strip, laid out wide enough to hold every row. */
    private View template(Activity activity, int i) {
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // An exact 5000-pixel width makes the strip bind every row, so
        // findViewHolderForAdapterPosition is non-null for each of the eight positions. With a
        // narrow width, off-screen rows would have no holder and the itemView access would throw.
        strip.measure(makeMeasureSpec(5000, EXACTLY), makeMeasureSpec(300, EXACTLY));
        strip.layout(0, 0, 5000, 300);
        return strip.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A user's tap, then the frames that follow it (the pager scrolls smoothly). */
    private void tap(View view) {
        view.performClick();
        // Without idling, the tab or pager change posted by the click would not have run yet when
        // the assertions read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertSelected(Activity activity, int tab, int template) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(tab, tabs.getSelectedTabPosition());
        assertEquals(tab, ((ViewPager2) activity.findViewById(R.id.v_pager_none)).getCurrentItem());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View indicator = tabs.getTabAt(i).getCustomView().findViewById(R.id.viewIndicator);
            assertEquals(i == tab, indicator.getVisibility() == View.VISIBLE);
        }
        // The bound 8 matches the eight templates asserted in the catalogue test, and exactly one
        // iv_bg may be visible: the one at index template.
        for (int i = 0; i < 8; i++) {
            assertEquals(i == template, template(activity, i).findViewById(R.id.iv_bg).getVisibility() == View.VISIBLE);
        }
    }

    /** The descriptions of the controls below the preview. */
    private String[] controls(Activity activity) {
        ViewGroup action = activity.findViewById(R.id.rl_action);
        String[] descs = new String[action.getChildCount()];
        for (int i = 0; i < descs.length; i++) {
            TextView desc = action.getChildAt(i).findViewById(R.id.tv_desc);
            // A child with no tv_desc is reported as "gender", which is how the checkbox pair
            // appears in the expected arrays.
            descs[i] = desc == null ? "gender" : desc.getText().toString();
        }
        return descs;
    }

    private boolean videoShown(Activity activity) {
        PlayerView video = activity.findViewById(R.id.video_mask);
        boolean shown = video.getVisibility() == View.VISIBLE;
        // The video preview and the image mask exclude each other. When the player view is visible
        // the image mask must be hidden, and a player is attached only while the view is shown.
        assertEquals(!shown, activity.findViewById(R.id.iv_vip_mask).getVisibility() == View.VISIBLE);
        assertEquals(shown, video.getPlayer() != null);
        return shown;
    }

    @Test
    public void catalogueIsFilteredAndEachTemplateShowsItsPreviewAndControls() {
        EditPhotoActivity activity = open("gender");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] names = new String[tabs.getTabCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvName)).getText().toString();
        }
        // Both lists are fixed and ordered. A catalogue change must update these arrays and the
        // indices used below; for example, template 4 is the gender one and sits under tab 3.
        assertArrayEquals(new String[]{"免费", "视频", "发型", "性别", "黑白", "工具"}, names);
        RecyclerView strip = activity.findViewById(R.id.recycler);
        String[] templates = new String[strip.getAdapter().getItemCount()];
        for (int i = 0; i < templates.length; i++) {
            templates[i] = ((TextView) template(activity, i).findViewById(R.id.tv_style)).getText().toString();
        }
        assertArrayEquals(new String[]{"古风", "证件照", "视频换脸", "短发", "性别转换", "黑白照", "美唇", "美颜"}, templates);
        // g1: the gender pair, women checked; checking men unchecks women
        assertSelected(activity, 3, 4);
        assertArrayEquals(new String[]{"gender"}, controls(activity));
        CheckBox women = activity.findViewById(R.id.cb_women);
        CheckBox man = activity.findViewById(R.id.cb_man);
        assertTrue(women.isChecked() && !man.isChecked());
        // Clicking the unchecked box toggles it on, and the screen must clear the other box so
        // that only one stays checked.
        man.performClick();
        assertTrue(man.isChecked() && !women.isChecked());
        assertFalse(videoShown(activity));

        tap(template(activity, 6));
        assertArrayEquals(new String[]{"唇色"}, controls(activity));
        tap(template(activity, 7));
        assertArrayEquals(new String[]{"瘦脸", "美白", "大眼", "磨皮"}, controls(activity));
        assertFalse(videoShown(activity));
        tap(template(activity, 2));
        // The video template has no controls, so the control row is empty and the player preview
        // replaces the image mask.
        assertEquals(0, controls(activity).length);
        assertTrue(videoShown(activity));
    }

    @Test
    public void tabAndTemplateStripsStayInStep() {
        EditPhotoActivity activity = open("free");
        assertSelected(activity, 0, 0);
        tap(template(activity, 1));
        assertSelected(activity, 0, 1);
        // a template of another category moves the tab and stays chosen
        tap(template(activity, 5));
        assertSelected(activity, 4, 5);
        // a chosen tab moves to its first template
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tap(tabs.getTabAt(1).view);
        // Tab 1's first template is index 2, the video one, which is why the preview switches to
        // the player.
        assertSelected(activity, 1, 2);
        assertTrue(videoShown(activity));
    }
}
