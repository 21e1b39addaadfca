/*
 * A dialog that shows itself on construction with the loading layout and puts the caller's title
 * into its tip text view; touching outside cancels it.
 */
package com.garnevel.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garnevel.cn.R;

public class LoadingDialog extends Dialog {

    TextView titleV;
    private Context activity = null;


    public LoadingDialog(Context context, String title) {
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
        //set the background
        window.setBackgroundDrawableResource(R.color.translucent_background);
    }

    private void init(String title) {


        initWindow();

        //set the layout of Dialog
        View view = View.inflate(activity, R.layout.dialog_loading, null);
        titleV = view.findViewById(R.id.tipTextView);
        // Content is set only after initWindow, so the no-title request comes before any content,
        // and the title is filled in after its view has been found.
        setContentView(view);
        titleV.setText(title);
        this.show();


    }
}
