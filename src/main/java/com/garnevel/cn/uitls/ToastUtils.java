/*
 * Shows toast messages as a centred, semi-transparent dark box with white text instead of the
 * default toast look. Every public entry point ends in the shared Toast builder method. The
 * methods that take no Context use AppApplication.mContext, and only showHandlerToast moves the
 * work onto AppApplication.mHandler rather than running it on the caller's thread.
 */
package com.garnevel.cn.uitls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevel.cn.base.AppApplication;

/**
 * 主线程和非主线程均可调用的Toast
 */
public class ToastUtils {

    /**
     * 主线程或非主线程均可调用
     *
     * @param string
     */
    public static void showHandlerToast(final CharSequence string) {
        // Posting to the handler means the toast is built and shown on that handler's thread, so
        // the caller's thread does not matter here.
        AppApplication.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Always uses the long duration; there is no short-duration variant of the posted
                // toast.
                Toast(AppApplication.mContext, string, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 显示时间短的吐丝
     *
     * @param str
     */
    public static void showToast(CharSequence str) {
        // Runs directly on the calling thread, unlike showHandlerToast.
        Toast(AppApplication.mContext, str, Toast.LENGTH_SHORT);
    }

    /**
     * 显示时间长的吐丝
     *
     * @param str
     */
    public static void showLongToast(CharSequence str) {
        Toast(AppApplication.mContext, str, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, CharSequence str) {
        Toast(context, str, Toast.LENGTH_SHORT);
    }

    /**
     * Builds a Toast with a custom TextView as its view, so the look set below replaces the
     * platform default for every toast this class shows.
     */
    public static void Toast(Context context, CharSequence str, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        TextView textView = new TextView(context);
        // ARGB colour with alpha 0x88 over black, giving a semi-transparent dark background behind
        // the white text.
        textView.setBackgroundColor(0x88000000);
        textView.setTextColor(Color.WHITE);
        textView.setText(str);
        textView.setSingleLine(false);
        // Padding is in pixels: 20 left and right, 10 top and bottom.
        textView.setPadding(20, 10, 20, 10);
        textView.setGravity(Gravity.CENTER);

        toast.setView(textView);
        // Centres the toast on screen with zero x and y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
