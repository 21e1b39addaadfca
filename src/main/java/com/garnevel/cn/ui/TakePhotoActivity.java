package com.garnevel.cn.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.databinding.ActivityTakePhotoBinding;
import com.garnevel.cn.uitls.CameraUtil;
import com.garnevel.cn.uitls.DefaultAnalyzer;
import com.garnevel.cn.uitls.FileUtil;
import com.garnevel.cn.view.GuideDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 拍照或从相册选图，得到的照片交给 PhotoDetectActivity 检测人脸。
 * PhotoDetectActivity 应用照片后返回 RESULT_OK，本页随之关闭。
 */
public class TakePhotoActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUEST_DETECT = 102;

    private ActivityTakePhotoBinding binding;
    private ProcessCameraProvider cameraProvider;
    /**
     * Null until a camera is bound; the shutter does nothing useful before that.
     */
    private ImageCapture imageCapture;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private ExecutorService cameraExecutor;
    /**
     * No colons in the pattern, so the formatted time can be used inside file names.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cameraExecutor = Executors.newSingleThreadExecutor();

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivCameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        binding.ivTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        binding.ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        });

        new GuideDialog(this);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                showTip("未获得相机权限，可从相册选择照片");
            }
        }
    }

    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = future.get();
                    bindCamera();
                } catch (Exception e) {
                    showTip("未找到可用的相机，可从相册选择照片");
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds preview, capture and analysis for the current lens to this activity's lifecycle,
     * replacing whatever was bound before.
     */
    private void bindCamera() {
        try {
            CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
            if (!cameraProvider.hasCamera(selector)) {
                imageCapture = null;
                showTip("未找到可用的相机，可从相册选择照片");
                return;
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build();
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            imageAnalysis.setAnalyzer(cameraExecutor, new DefaultAnalyzer());
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, selector, preview, imageCapture, imageAnalysis);
        } catch (Exception e) {
            imageCapture = null;
            showTip("未找到可用的相机，可从相册选择照片");
        }
    }

    private void switchCamera() {
        if (cameraProvider == null) {
            return;
        }
        int next = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        try {
            if (cameraProvider.hasCamera(new CameraSelector.Builder().requireLensFacing(next).build())) {
                lensFacing = next;
                bindCamera();
                return;
            }
        } catch (Exception e) {
        }
        showToast("没有可切换的摄像头");
    }

    private void takePhoto() {
        if (imageCapture == null) {
            showToast("相机不可用，请从相册选择照片");
            return;
        }
        final String fileName = newPhotoName();
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(new File(fileName)).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                toDetect(fileName);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                showToast("拍照失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked picture is copied into the cache so later steps read a plain file path.
            String fileName = newPhotoName();
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(fileName)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (Exception e) {
                showToast("图片读取失败");
                return;
            }
            toDetect(fileName);
        } else if (requestCode == REQUEST_DETECT && resultCode == RESULT_OK) {
            // The photo was applied, so this screen closes along with the detect screen.
            finish();
        }
    }

    private String newPhotoName() {
        return FileUtil.cachePath + CameraUtil.PHOTO_PREFIX + simpleDateFormat.format(System.currentTimeMillis()) + CameraUtil.PHOTO_EXTENSION;
    }

    private void toDetect(String fileName) {
        Intent intent = new Intent(this, PhotoDetectActivity.class);
        intent.putExtra("path", fileName);
        startActivityForResult(intent, REQUEST_DETECT);
    }

    private void showTip(String tip) {
        binding.tvTip.setText(tip);
        binding.tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown();
    }
}
