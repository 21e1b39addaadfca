/*
 * A centered consent dialog that shows itself on construction, fills a placeholder in its message
 * and turns two fixed character ranges of a string resource into clickable, colored links. Each
 * link opens a separate activity. Its OK and cancel buttons both route to onViewClicked, which
 * dismisses the dialog and then reports agree or cancel to the listener passed in, if any. Touches
 * outside do not close it, and onKeyDown is overridden to return false for every key.
 */
package com.garnevel.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnevel.cn.R;
import com.garnevel.cn.base.AppApplication;
import com.garnevel.cn.ui.AgreementActivity;
import com.garnevel.cn.ui.PrivacyActivity;
import com.garnevel.cn.uitls.ActivityUtil;
import com.garnevel.cn.uitls.UIUtils;

/**
 * 隐私政策提示
 */
public class PrivacyDialog extends Dialog {
    private LayoutInflater layoutInflater = null;
    private Context activity = null;

    TextView title;
    TextView flagText;
    TextView readBtn;
    LinearLayout layout1;
    RelativeLayout layout2;

    PickUpListener listener;

    public PrivacyDialog(Context context, PickUpListener listener) {
        super(context);
        this.activity = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        init();
    }

    private void initWindow() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set the background
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        window.setGravity(Gravity.CENTER);
        // A PgType of 2 gives a narrower dialog: on a 1080-pixel screen that is 1080 * 5 / 6 = 900
        // pixels, against 1080 * 7 / 8 = 945 otherwise.
        if (AppApplication.PgType == 2) {
            lp.width = UIUtils.getScreenWidth(this.getContext()) * 5 / 6;
        } else {
            lp.width = UIUtils.getScreenWidth(this.getContext()) * 7 / 8;
        }

        window.setAttributes(lp);
    }

    private void init() {


        initWindow();

        //set the layout of Dialog
        View view = this.layoutInflater.inflate(R.layout.dialog_privacy, null);
        this.setContentView(view);
        flagText = view.findViewById(R.id.flag_text);
        readBtn = view.findViewById(R.id.read_btn);
        // Replaces every literal {appname} in the layout's text with the pricacy_dialog_msg
        // string; text without the placeholder is left unchanged.
        flagText.setText(flagText.getText().toString().replace("{appname}", this.activity.getResources().getString(R.string.pricacy_dialog_msg)));
        SpannableString spanContent = new SpannableString(this.activity.getString(R.string.please_read_and_agree));
        // Characters 7 up to 13 (end exclusive) become a link to PrivacyActivity. The string
        // resource must be at least 20 characters long, or setSpan on the later range throws an
        // IndexOutOfBoundsException.
        spanContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //点击效果
                ActivityUtil.intentActivity(activity, PrivacyActivity.class);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same range is tinted with the fixed color so the link stands out from the
        // surrounding text.
        spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FEB3C9")), 7, 13,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(activity, AgreementActivity.class);
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FEB3C9")), 14, 20,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        readBtn.setText(spanContent);
        // Without LinkMovementMethod the ClickableSpans would render but would not receive taps.
        readBtn.setMovementMethod(LinkMovementMethod.getInstance());

        this.show();

        // Listeners are attached after show(); both buttons share onViewClicked, which tells them
        // apart by view id.
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

    }


    /**
     * Returns false for every key instead of deferring to the default Dialog key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; with a null listener the button only closes it.
                this.dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
            case R.id.cancel_btn:
                this.dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
                break;
        }
    }


    public interface PickUpListener {

        void onAgree();

        void onCancle();
    }
}
