/*
 * A checkbox whose constructors chain down to the three-argument one. That one passes the theme's
 * radioButtonStyle attribute as the default style, so the box takes the radio button look when no
 * other style applies.
 */
package com.garnevel.cn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.garnevel.cn.R;

/**
 * 圆形的CheckBox
 */
public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
