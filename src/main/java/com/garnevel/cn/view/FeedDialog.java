/*
 * A bottom-anchored, full-width dialog that shows itself as soon as it is constructed and offers
 * two buttons. Each button copies its own fixed text to the system clipboard, shows a long toast
 * and then dismisses the dialog. The constructor fetches the inflater and keeps the context before
 * init runs. init inflates the layout with that inflater, and the click handlers later use the
 * context for the clipboard and the toast.
 */
package com.garnevel.cn.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevel.cn.R;
import com.garnevel.cn.uitls.UIUtils;

public class FeedDialog extends Dialog {
    private LayoutInflater layoutInflater = null;
    TextView sortBtn0, sortBtn1;
    private final Context context;

    public FeedDialog(Context context) {
        super(context);
        // Must be assigned before init() below, which inflates the layout with it.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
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
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        // Width is the full screen width in pixels, and gravity BOTTOM pins the dialog to the
        // lower edge, so it forms a strip spanning the screen.
        lp.width = UIUtils.getScreenWidth(this.getContext());
        window.setAttributes(lp);
    }

    private void init() {


        // Window features are requested before setContentView, since Android rejects
        // requestWindowFeature once content has been set.
        initWindow();

        //set the layout of Dialog
        View view = layoutInflater.inflate(R.layout.dialog_feed, null);
        setContentView(view);
        sortBtn1 = view.findViewById(R.id.sort_btn1);
        sortBtn0 = view.findViewById(R.id.sort_btn0);
        sortBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText("example_contact");
                dismiss();
            }
        });
        sortBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText("100000001");
                dismiss();
            }
        });


        this.show();

    }

    /**
     * 复制文字
     */
    private void copyText(String text) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The clipboard already holds the new text at this point, so the toast confirms a finished
        // copy.
        Toast.makeText(context, "已将内容复制到剪贴板", Toast.LENGTH_LONG).show();
    }
}
