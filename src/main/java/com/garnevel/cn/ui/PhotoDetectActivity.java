package com.garnevel.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.bean.DetectInfo;
import com.garnevel.cn.databinding.ActivityPhotoDetectBinding;
import com.garnevel.cn.event.EventBusTags;
import com.garnevel.cn.http.api.ApiUtil;
import com.garnevel.cn.http.livedata.ApiResponse;
import com.garnevel.cn.http.livedata.BaseObserver;
import com.garnevel.cn.http.livedata.BaseObserverCallBack;
import com.garnevel.cn.uitls.FileUtil;
import com.garnevel.cn.uitls.LiveDataBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 人脸检测：extra "path" 为照片文件。检测到人脸后可应用照片：交给正在等待 "DETECT_SUCCESS" 的编辑页，
 * 没有则打开编辑页并带上 "path" 和 "key"；随后返回 RESULT_OK 关闭本页和拍照页。
 */
public class PhotoDetectActivity extends BaseActivity {

    private ActivityPhotoDetectBinding binding;
    private String path;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoDetectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        path = getIntent().getStringExtra("path");
        Glide.with(this).load(path).into(binding.iv);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener applyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        };
        binding.llApply.setOnClickListener(applyListener);
        binding.ivApply.setOnClickListener(applyListener);
        detect();
    }

    private void detect() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.llApply.setVisibility(View.GONE);
        binding.rlFail.setVisibility(View.GONE);
        String image = FileUtil.imageToBase64(path);
        if (TextUtils.isEmpty(image)) {
            showFail("图片读取失败，请重新选择");
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        // The request JSON is sent as one string under the "body" parameter, as the editor does.
        HashMap<String, String> params = new HashMap<>();
        params.put("body", gson.toJson(map));
        ApiUtil.getLoginApi().teToFaceDetect(params).observe(this,
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<DetectInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<DetectInfo> data) {
                        if (data.getData() != null && data.getData().getFaceNum() > 0) {
                            // The progress box stays, without its spinner, to show the result.
                            binding.progress.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.tipTextView.setText("检测到" + data.getData().getFaceNum() + "张人脸");
                            binding.llApply.setVisibility(View.VISIBLE);
                        } else {
                            showFail("未检测到人脸，请换一张照片");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showFail(msg);
                    }
                }));
    }

    private void showFail(String msg) {
        binding.progress.setVisibility(View.GONE);
        binding.llProgress.setVisibility(View.GONE);
        binding.llApply.setVisibility(View.GONE);
        binding.tvDetail.setText(msg);
        binding.rlFail.setVisibility(View.VISIBLE);
    }

    private void apply() {
        MutableLiveData<String> detect = LiveDataBus.get().with(EventBusTags.DETECT_SUCCESS, String.class);
        // An editor further down the back stack is stopped, so its observer is registered but not
        // active; it receives the value when it comes back to the front.
        if (detect.hasObservers()) {
            detect.setValue(path);
        } else {
            // The editor reads "key" unchecked, so a key it knows must come along with the photo.
            Intent intent = new Intent(this, EditPhotoActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("key", "free");
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }
}
