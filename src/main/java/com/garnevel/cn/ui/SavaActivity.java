package com.garnevel.cn.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.garnevel.cn.R;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.databinding.ActivitySaveSuccBinding;

import java.io.File;

/**
 * 保存成功页。extras: "type" 为 img 或 video，"path" 为已保存的本地文件。
 * 图片显示在 ivShare，视频在 videoMask 里循环播放；tvShare 分享该文件。
 */
public class SavaActivity extends BaseActivity {

    private ActivitySaveSuccBinding binding;
    private String type;
    private String path;
    /**
     * Created in onStart and released in onStop, so a stopped screen holds no player.
     */
    private SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveSuccBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");

        if (isVideo()) {
            binding.ivShare.setVisibility(View.GONE);
            binding.videoMask.setVisibility(View.VISIBLE);
        } else {
            binding.videoMask.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(binding.ivShare);
        }

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        binding.tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SavaActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    private boolean isVideo() {
        return "video".equals(type);
    }

    private void share() {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SavaActivity.this,
                    getPackageName() + ".fileprovider", file));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType(isVideo() ? "video/*" : "image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    private void startVideo() {
        playStop();
        player = ExoPlayerFactory.newSimpleInstance(this);
        binding.videoMask.setPlayer(player);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(path)));
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    private void playStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isVideo()) {
            startVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        playStop();
    }
}
