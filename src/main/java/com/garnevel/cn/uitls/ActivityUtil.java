/*
 * Starts an activity by class, with or without one string extra; both entry points go through
 * start, which chooses between a start with a transition from an activity and a new-task start
 * from any other context.
 */
package com.garnevel.cn.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void intentActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void intentExtraActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * An activity gets the forward transition; any other context needs a new task.
     */
    private static void start(Context context, Intent intent) {
        if (context instanceof Activity) {
            context.startActivity(intent);
            // The transition is applied to the calling activity only after startActivity has been
            // called.
            new ActivityAnimator().stackAnimation((Activity) context);
        } else {
            // Starting an activity from a non-activity context without this flag throws an
            // AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
