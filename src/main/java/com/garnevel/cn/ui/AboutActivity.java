package com.garnevel.cn.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.databinding.ActAboutBinding;

/**
 * 关于我们：标题、应用版本号、返回。
 */
public class AboutActivity extends BaseActivity {

    private ActAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText("关于我们");
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("");
        }

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
