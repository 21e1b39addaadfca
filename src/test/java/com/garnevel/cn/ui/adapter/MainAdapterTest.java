/*
 * Checks how MainAdapter chooses a row layout and what a tap on each row starts. Five rows go
 * through Gson into a real RecyclerView that is laid out so every row is bound, then each row's
 * view type and holder class are checked and its tap is read back. As traced below, the layout
 * follows the number of templates (one gives TYPE_1, two TYPE_2, three TYPE_3, none or four fall
 * back to TYPE_1), and the row's key is mapped to the editor's "key" extra, with "faxing" passed
 * through unchanged.
 */
package com.garnevel.cn.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevel.cn.bean.IndexInfo;
import com.garnevel.cn.ui.EditPhotoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAdapterTest {

    @Test
    public void rowsTakeTheirLayoutFromTheTemplateCountAndATapOpensTheEditorWithTheMappedKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson reads this JSON leniently, so unquoted names and single-quoted strings are
        // accepted.
        List<IndexInfo.IntroListBean> rows = new Gson().fromJson("[{key:'old_age',desc:'a',templateList:[{}]},"
                + "{key:'featured',templateList:[{},{}]},{key:'featured4',templateList:[{},{},{}]},"
                + "{key:'featured2',templateList:[]},{key:'faxing',templateList:[{},{},{},{}]}]",
                new TypeToken<List<IndexInfo.IntroListBean>>() {
                }.getType());
        MainAdapter adapter = new MainAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setList(rows);
        // A height of 20000 px leaves room for all five rows, so each one is bound and
        // findViewHolderForAdapterPosition returns a holder for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        // Expected values, one per row in order: old_age with one template, featured with two,
        // featured4 with three, featured2 with none and faxing with four.
        int[] types = {MainAdapter.TYPE_1, MainAdapter.TYPE_2, MainAdapter.TYPE_3, MainAdapter.TYPE_1, MainAdapter.TYPE_1};
        Class<?>[] holders = {MainAdapter.ViewHolder1.class, MainAdapter.ViewHolder2.class, MainAdapter.ViewHolder3.class,
                MainAdapter.ViewHolder1.class, MainAdapter.ViewHolder1.class};
        // The editor's key for each row: old_age becomes "age", featured "cartoon", featured4
        // "halftone", featured2 "triangle", and faxing stays as it is.
        String[] keys = {"age", "cartoon", "halftone", "triangle", "faxing"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertTrue(holders[i].isInstance(holder));
            holder.itemView.performClick();
            // Each tap's start is consumed here, so the next pass of the loop reads only its own
            // row's intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(EditPhotoActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("key"));
        }
    }
}
