/*
 * A centered dialog, 8/9 of the screen wide, that shows itself on construction with the
 * recent-user layout. It closes when its close icon is tapped or the user touches outside. It
 * keeps an ImgListener set through setListerner, which the close handler does not call.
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

public class RecentDialog extends Dialog {


    private Context activity = null;
    private ImgListener listener;


    public RecentDialog(Context context) {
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
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set the background
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        window.setGravity(Gravity.CENTER);
        // Integer math: a 1080-pixel screen gives 1080 * 8 / 9 = 960 pixels.
        lp.width = UIUtils.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    /**
     * Can only be called after construction, by which time the dialog is already showing.
     */
    public void setListerner(ImgListener listerner) {
        listener = listerner;
    }

    private void init() {


        initWindow();

        //set the layout of Dialog
        View view = View.inflate(activity, R.layout.dialog_recent_user, null);

        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            dismiss();
        });


        setContentView(view);

        this.show();


    }

    public interface ImgListener {

        void onClick(String path);
    }
}
