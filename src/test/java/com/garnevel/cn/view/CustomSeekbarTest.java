/*
 * Checks that CustomSeekbar snaps a touch to its nearest dot and reports that dot's index only
 * when the finger lifts. The bar is measured so that its five dots lie 100 px apart after a 12 dp
 * inset. Down and move report nothing, and each lift reports the nearest index, clamped at both
 * ends.
 */
package com.garnevel.cn.view;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomSeekbarTest {

    @Test
    public void aTouchSettlesOnTheNearestDotAndReportsItWhenTheFingerLifts() {
        CustomSeekbar bar = new CustomSeekbar(RuntimeEnvironment.getApplication(), null);
        bar.initData(new ArrayList<>(Arrays.asList(0, 30, 50, 70, 90)));
        // The test takes the inset before the first dot as 12 dp, here converted to pixels with
        // the screen density.
        float edge = 12 * bar.getResources().getDisplayMetrics().density;
        int width = (int) (2 * edge) + 400; // dots 100 px apart
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, width, bar.getMeasuredHeight());
        List<Integer> reported = new ArrayList<>();
        bar.setResponseOnTouch(reported::add);
        // Each pair is an action and an x: the down at 140 and the move to 260 report nothing; the
        // lift at 260 is nearest the dot at 300 (index 3), the lift at 140 nearest 100 (index 1),
        // and the lifts past either end clamp to 0 and 4.
        float[][] touches = {{MotionEvent.ACTION_DOWN, edge + 140}, {MotionEvent.ACTION_MOVE, edge + 260},
                {MotionEvent.ACTION_UP, edge + 260}, {MotionEvent.ACTION_UP, edge + 140},
                {MotionEvent.ACTION_UP, -30}, {MotionEvent.ACTION_UP, width + 30}};
        for (float[] t : touches) {
            // The arguments are down time, event time, action, x, a fixed y of 10 and no meta
            // state.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) t[0], t[1], 10, 0));
        }
        assertEquals(Arrays.asList(3, 1, 0, 4), reported);
    }
}
