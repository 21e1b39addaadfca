/*
 * A centered dialog, 8/9 of the screen wide, that shows itself on construction with the guide
 * layout. Its OK view dismisses it, while touching outside does not, because initWindow turns that
 * off at its end.
 */
package com.garnevel.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garnevel.cn.R;
import com.garnevel.cn.uitls.UIUtils;

public class GuideDialog extends Dialog {


    private Context activity = null;


    public GuideDialog(Context context) {
        super(context);
        this.activity = context;
        init();
    }

    private void initWindow() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set the background
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        window.setGravity(Gravity.CENTER);
        // Integer math multiplies before dividing, so a 1080-pixel screen gives 1080 * 8 / 9 = 960
        // pixels.
        lp.width = UIUtils.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);

        // Overrides the true set at the top of this method; this later call is the one that takes
        // effect.
        this.setCanceledOnTouchOutside(false);
    }

    private void init() {


        initWindow();

        //set the layout of Dialog
        View view = View.inflate(activity, R.layout.dialog_photo_guide, null);

        view.findViewById(R.id.tv_ok).setOnClickListener(view1 -> {
            dismiss();
        });


        setContentView(view);

        this.show();


    }
}
