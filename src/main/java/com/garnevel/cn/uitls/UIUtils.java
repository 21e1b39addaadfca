/*
 * Returns the display width in pixels from the context's resources.
 */
package com.garnevel.cn.uitls;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
