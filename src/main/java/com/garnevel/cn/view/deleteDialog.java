/*
 * A centered confirmation dialog, 8/9 of the screen wide, that shows itself on construction with
 * the caller's title. Cancel only dismisses it, while OK first calls the deleteListener, if one
 * was set, and then dismisses it.
 */
package com.garnevel.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garnevel.cn.R;
import com.garnevel.cn.uitls.UIUtils;

import java.text.SimpleDateFormat;

public class deleteDialog extends Dialog {
    TextView titleV;
    private Context activity = null;
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm-ss");
    /**
     * Null until setListerner is called; the OK handler checks for null, so the dialog still
     * closes without one.
     */
    private deleteListener listener;

    public deleteDialog(Context context, String title) {
        super(context);
        this.activity = context;
        init(title);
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
        lp.width = UIUtils.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    /**
     * The constructor already shows the dialog, so call this right after construction and before
     * the user can tap OK, or the tap finds no listener.
     */
    public void setListerner(deleteListener listerner) {
        listener = listerner;
    }

    private void init(String title) {


        initWindow();

        //set the layout of Dialog
        View view = View.inflate(activity, R.layout.dialog_delete, null);
        titleV = view.findViewById(R.id.title);
        view.findViewById(R.id.cancel_btn).setOnClickListener(view1 -> {
            dismiss();
        });
        // The listener runs before dismiss(), so any work it does happens while the dialog is
        // still on screen.
        view.findViewById(R.id.ok_btn).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onOK();
            }
            dismiss();
        });
        setContentView(view);
        titleV.setText(title);
        this.show();


    }

    public interface deleteListener {

        void onOK();
    }
}
