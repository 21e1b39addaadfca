package com.garnevel.cn.base;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevel.cn.uitls.ActivityAnimator;
import com.garnevel.cn.uitls.ToastUtils;

public class BaseActivity extends AppCompatActivity {

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Every screen leaves with the back transition.
     */
    @Override
    public void finish() {
        super.finish();
        new ActivityAnimator().stackBackAnimation(this);
    }
}
