package com.garnevel.cn.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.garnevel.cn.R;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.databinding.ActivityPrivacyBinding;

/**
 * 隐私政策页：与 AgreementActivity 相同的标题栏加 WebView，只是标题和网址不同。
 */
public class PrivacyActivity extends BaseActivity {

    private ActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.title.setText(getString(R.string.privacy_policy1));

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = binding.allWebview.getSettings();
        webSettings.setAllowFileAccess(true); //启用或禁止WebView访问文件数据 setAllowFileAccess
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDomStorageEnabled(true); //DomStorage类型
        binding.allWebview.loadUrl("http://policy.example/m/privacy.html");
    }

}
