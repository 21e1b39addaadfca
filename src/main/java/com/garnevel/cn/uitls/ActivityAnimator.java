/*
 * Applies the app's slide transitions. Call one of these right after starting or finishing an
 * activity, so overridePendingTransition takes effect.
 */
package com.garnevel.cn.uitls;

import android.app.Activity;

import com.garnevel.cn.R;

public class ActivityAnimator {
    public ActivityAnimator() {
    }

    public void stackAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_right_in2, R.anim.slide_left_out2);
    }

    public void stackBackAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_left_in2, R.anim.slide_right_out2);
    }
}
