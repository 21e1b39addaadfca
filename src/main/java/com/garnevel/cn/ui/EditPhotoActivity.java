/*
 * Screen that lets the user pick a face-effect template and apply it to a stored photo. Categories
 * and then templates are loaded from the server, and each category becomes a tab. The tabs and a
 * horizontal template list are kept in step through the shared indices pos and tabPos, with
 * isClick stopping the two from fighting each other. Trying a template Base64-encodes the photo at
 * path and posts it to one of five endpoints: a template with a video URL goes to video fusion,
 * and otherwise its path picks the endpoint. The result image, or the looping result video, can
 * then be saved or shared. The order is getTagList, then getTempList, then initTab and setInfo,
 * and only after that may generate run, because every request reads templateList.get(pos).
 */
package com.garnevel.cn.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.garnevel.cn.R;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.bean.ImageResultInfo;
import com.garnevel.cn.bean.TagInfo;
import com.garnevel.cn.bean.TempInfo;
import com.garnevel.cn.bean.VideoResultInfo;
import com.garnevel.cn.databinding.ActivityEditPhotoBinding;
import com.garnevel.cn.databinding.LayoutEditCbDoubleBinding;
import com.garnevel.cn.databinding.LayoutEditConfigSeekbarDotBinding;
import com.garnevel.cn.event.EventBusTags;
import com.garnevel.cn.http.api.ApiUtil;
import com.garnevel.cn.http.livedata.ApiResponse;
import com.garnevel.cn.http.livedata.BaseObserver;
import com.garnevel.cn.http.livedata.BaseObserverCallBack;
import com.garnevel.cn.ui.adapter.PhotoAdapter;
import com.garnevel.cn.uitls.ActivityUtil;
import com.garnevel.cn.uitls.CallBackUtil;
import com.garnevel.cn.uitls.CameraUtil;
import com.garnevel.cn.uitls.FileUtil;
import com.garnevel.cn.uitls.HOnListener;
import com.garnevel.cn.uitls.LiveDataBus;
import com.garnevel.cn.uitls.OkhttpUtil;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.uitls.ToastUtils;
import com.garnevel.cn.view.CustomSeekbar;
import com.garnevel.cn.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class EditPhotoActivity extends BaseActivity {

    /**
     * Inflated first thing in onCreate; every view access below goes through it.
     */
    private ActivityEditPhotoBinding binding;
    /**
     * Photo file that each face request encodes. It is empty until it is restored from the PHOTO1
     * preference or set by generate.
     */
    private String path = "";
    /**
     * Categories left after the key filter in getTagList; a tab's index is its index in this list.
     */
    private List<TagInfo.CategoryListBean> categoryList;
    /**
     * Filled in getTempList category by category, so the templates of one category sit next to
     * each other in categoryList order; pos indexes this list.
     */
    private List<TempInfo.TemplateListBean> templateList;
    /**
     * Set true only by the DETECT_SUCCESS observer and cleared on every success, failure and
     * encode-failure branch of the face methods. While it is true, repeated photo events are
     * ignored and onResume does not restart playback.
     */
    boolean isChange = false;
    private PhotoAdapter adapter;
    /**
     * Set when a template click moves the pager, so that the next onPageSelected only clears it
     * instead of jumping to the first template of the new tab.
     */
    private boolean isClick;
    private int pos;//当前模板所在位置
    private int tabPos;//当前分类所在位置
    /**
     * Result video URL from faceVideoFusion. setInfo clears it, and save, share and onResume act
     * on it only when it is non-empty.
     */
    private String videoUrl = "";
    /**
     * File names built from this have one-second resolution, so two saves within the same second
     * get the same name.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * faceGender overwrites this from the checkboxes each time it runs, so the initial value is
     * never sent.
     */
    private int gender = 0;//美女 0 帅哥 1
    /**
     * Sent as "color" by faceLipcolourize. Only a seekbar touch changes it, and setInfo does not
     * reset it, so the last pick carries over to later lip templates.
     */
    private int color = 0xc14242;
    /**
     * These four values are sent by faceBeautify. Each changes only when the seekbar whose config
     * key matches is touched; setInfo moves the slider to the config default but does not write
     * these fields.
     */
    private int faceLifting = 70;
    private int whitening = 30;
    private int eyeEnlarging = 70;
    private int smoothing = 10;
    /**
     * Replaced with a saving message before a save; the getTempList callbacks and the save and
     * download paths dismiss whichever instance is current.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Templates are shown in a horizontal list; the adapter reports taps through the listener
        // set below.
        adapter = new PhotoAdapter(EditPhotoActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditPhotoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.setAdapter(adapter);

        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here waits for a result; a new photo reaches this screen only through
                // the DETECT_SUCCESS observer.
                ActivityUtil.intentActivity(EditPhotoActivity.this, TakePhotoActivity.class);
            }
        });
        // Created before any request so that onResume and the callbacks can read the sizes while
        // the lists are still empty. An empty list makes the size > pos checks in onResume false.
        categoryList = new ArrayList<>();
        templateList = new ArrayList<>();

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Maps a tapped template to its tab. For example, with templates [A, B, B] and categories
        // [A, B], tapping position 2 gives j = 1. isClick then stops onPageSelected from resetting
        // pos to 1, the first B template.
        adapter.setOnClickListener(new HOnListener<Integer>() {
            @Override
            public void onListen(Integer position) {
                // Tapping the template that is already selected does nothing, not even a preview
                // reload.
                if (pos != position) {
                    pos = position;
                    int j = 0;
                    for (int i = 0; i < categoryList.size(); i++) {
                        // No break here, so if several categories match, the last matching index
                        // wins.
                        if (categoryList.get(i).getKey().equals(templateList.get(position).getCategoryId())) {
                            j = i;
                        }
                    }
                    // When the tapped template is in the current category, the pager is not moved
                    // and isClick stays false.
                    if (tabPos != j) {
                        tabPos = j;
                        isClick = true;
                        binding.vPagerNone.setCurrentItem(tabPos);
                    }

                    // Runs after the pager switch, so the preview and panels match the tapped
                    // template, not the first one of the tab.
                    setInfo(position);
                }
            }
        });

        // Must exist before getTagList because getTempList dismisses it.
        loadingDialog = new LoadingDialog(this, "加载中....");
        getTagList();
        // Bound to this activity's lifecycle, so events are delivered only while it is active.
        LiveDataBus.get().with(EventBusTags.DETECT_SUCCESS, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String photoPath) {
                // A photo arriving while a generation is still in flight is dropped.
                if (!isChange) {
                    isChange = true;
                    generate(photoPath);
                }
            }
        });
        // Restores the last photo. If the saved file no longer exists, the preference is cleared
        // so that the try button asks for a photo again.
        if (TextUtils.isEmpty(SaveUtils.getPreferences("PHOTO1", ""))) {
            binding.tvRight1.setText("拍照");
        } else {
            if (new File(SaveUtils.getPreferences("PHOTO1", "")).exists()) {
                path = SaveUtils.getPreferences("PHOTO1", "");
                Glide.with(this).load(path).into(binding.ivRight);
                binding.tvRight1.setText("重拍");
            } else {
                SaveUtils.putPreferences("PHOTO1", "");
                binding.tvRight1.setText("拍照");
            }
        }
        // Same dispatch as generate but with the already stored photo; it requires PHOTO1 to be
        // non-empty.
        binding.rlTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(SaveUtils.getPreferences("PHOTO1", ""))) {
                    // The mask covers the screen while the request runs; every result branch hides
                    // it again.
                    binding.rlMask.setVisibility(View.VISIBLE);
                    binding.rlUnlock.setVisibility(View.GONE);
                    binding.rlAction.setVisibility(View.GONE);
                    binding.rlRedPocket.setVisibility(View.GONE);
                    binding.llBtns.setVisibility(View.GONE);
                    // A template with a video URL always goes to video fusion, whatever its path.
                    // Otherwise three paths have their own endpoint and any other path falls
                    // through to faceFusion.
                    if (TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
                        if (templateList.get(pos).getPath().equals("/face/gender")) {
                            faceGender();
                        } else if (templateList.get(pos).getPath().equals("/face/lipcolourize")) {
                            faceLipcolourize();
                        } else if (templateList.get(pos).getPath().equals("/face/beautify")) {
                            faceBeautify();
                        } else {
                            faceFusion();
                        }
                    } else {
                        faceVideoFusion();
                    }
                }else {
                    ToastUtils.showToast("请先拍照");
                }
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image template shares a snapshot of rlBg. A video template shares only after
                // a successful video fusion has set videoUrl; until then the tap does nothing.
                if (TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
                    shareImg();
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    downLoadFile("share");
                }
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rlUnlock is visible after setInfo and after a failed try, and hidden when a try
                // starts, so it stands for "no result yet".
                if(binding.rlUnlock.getVisibility()== View.VISIBLE){
                    ToastUtils.showToast("您还没有生成照片，请先换装");
                }else {
                    // This instance is dismissed by savaImg or by the download callbacks.
                    loadingDialog = new LoadingDialog(EditPhotoActivity.this, "保存中....");
                    if (TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
                        savaImg();
                    } else if (!TextUtils.isEmpty(videoUrl)) {
                        // The string "sava" selects the save branch in downLoadFile; any other
                        // value shares.
                        downLoadFile("sava");
                    }
                }
            }
        });

    }

    /**
     * 拍照生成图片
     */
    private void generate(String photoPath) {
        // Storing the path in PHOTO1 keeps it across restarts and enables the try button.
        path = photoPath;
        SaveUtils.putPreferences("PHOTO1", photoPath);
        Glide.with(this).load(path).into(binding.ivRight);
        binding.tvRight1.setText("重拍");
        binding.rlMask.setVisibility(View.VISIBLE);
        binding.rlUnlock.setVisibility(View.GONE);
        binding.rlAction.setVisibility(View.GONE);
        binding.rlRedPocket.setVisibility(View.GONE);
        binding.llBtns.setVisibility(View.GONE);
        // Uses the template currently at pos, so templateList must already be loaded; getTempList
        // calls this only after setInfo.
        if (TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
            if (templateList.get(pos).getPath().equals("/face/gender")) {
                faceGender();
            } else if (templateList.get(pos).getPath().equals("/face/lipcolourize")) {
                faceLipcolourize();
            } else if (templateList.get(pos).getPath().equals("/face/beautify")) {
                faceBeautify();
            } else {
                faceFusion();
            }
        } else {
            faceVideoFusion();
        }
    }

    /**
     * Null whenever nothing is playing. starVideo always builds a new one, and playStop releases
     * it and sets it back to null.
     */
    private SimpleExoPlayer player;

    /**
     * 截图分享图片
     */
    private void shareImg() {
        // The drawing cache renders rlBg at its on-screen size; if it yields null, nothing is
        // shared and no message is shown.
        binding.rlBg.setDrawingCacheEnabled(true);
        binding.rlBg.buildDrawingCache();
        Bitmap bitmap = binding.rlBg.getDrawingCache();
        if (bitmap != null) {
            try {
                String fileName = FileUtil.cachePath + CameraUtil.PHOTO_PREFIX + simpleDateFormat.format(System.currentTimeMillis()) + CameraUtil.PHOTO_EXTENSION;
                File file = new File(fileName);
                FileOutputStream out = new FileOutputStream(file);
                // JPEG at quality 100 into the app cache directory.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                if (file.exists()) {
                    //分享
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // From Android N on, passing a file URI to another app throws, so a content
                    // URI from the FileProvider is used; its authority must match the provider
                    // declared for this package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(EditPhotoActivity.this,
                                getPackageName() + ".fileprovider", file));
                    } else {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Grants the chosen app read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, EditPhotoActivity.this.getString(R.string.share)));
                }
            } catch (Exception e) {
                ToastUtils.showToast("分享失败");
            }
        }
    }

    /**
     * 下载视频
     */
    private void downLoadFile(final String type) {
        // Playback is released before downloading the result video.
        playStop();
        // The video is written into the cache directory under a timestamp name ending in .mp4.
        OkhttpUtil.okHttpDownloadFile(videoUrl, new CallBackUtil.CallBackFile(FileUtil.cachePath, simpleDateFormat.format(System.currentTimeMillis()) + ".mp4") {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both callbacks dismiss the dialog first, on the share path as well as the save
                // path.
                loadingDialog.dismiss();
                if (type.equals("sava")) {
                    ToastUtils.showToast("保存失败");
                } else {
                    ToastUtils.showToast("分享失败");
                }
            }

            @Override
            public void onResponse(File response) {
                loadingDialog.dismiss();
                if (response.exists()) {
                    if (type.equals("sava")) {
                        // Copied into the public video collection, while SavaActivity is given the
                        // cache path.
                        FileUtil.copyPrivateToVideo(EditPhotoActivity.this, response.getAbsolutePath());
                        Intent intent = new Intent(EditPhotoActivity.this, SavaActivity.class);
                        intent.putExtra("type", "video");
                        intent.putExtra("path", response.getAbsolutePath());
                        startActivity(intent);
                    } else {
                        shareVideo(response.getAbsolutePath());
                    }
                } else {
                    if (type.equals("sava")) {
                        ToastUtils.showToast("保存失败");
                    } else {
                        ToastUtils.showToast("分享失败");
                    }

                }
            }

            @Override
            public void onProgress(float progress, long total) {

            }
        });
    }

    /**
     * Same sharing steps as shareImg, with a video MIME type.
     */
    private void shareVideo(String fileName) {
        File file = new File(fileName);
        //分享
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(EditPhotoActivity.this,
                    getPackageName() + ".fileprovider", file));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType("video/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, EditPhotoActivity.this.getString(R.string.share)));
    }

    private void savaImg() {
        // Snapshots ivVipMask, which showBaseImg fills with the result image, whereas shareImg
        // captures rlBg.
        binding.ivVipMask.setDrawingCacheEnabled(true);
        binding.ivVipMask.buildDrawingCache();
        Bitmap bitmap = binding.ivVipMask.getDrawingCache();
        if (bitmap != null) {
            try {
                String fileName = FileUtil.cachePath + CameraUtil.PHOTO_PREFIX + simpleDateFormat.format(System.currentTimeMillis()) + CameraUtil.PHOTO_EXTENSION;
                File file = new File(fileName);
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // The dialog is dismissed before the existence check so that it closes on both
                // outcomes.
                loadingDialog.dismiss();
                if (file.exists()) {
                    // Copied to the public pictures collection, while SavaActivity receives the
                    // cache path.
                    FileUtil.copyPrivateToPicture(this, fileName);
                    Intent intent = new Intent(this, SavaActivity.class);
                    intent.putExtra("type", "img");
                    intent.putExtra("path", fileName);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("保存失败");
                }
            } catch (Exception e) {
                loadingDialog.dismiss();
                ToastUtils.showToast("保存失败");
            }
        }
    }

    /**
     * 拍照换装
     */
    private void faceFusion() {
        // If the photo cannot be encoded, no request is sent and the try comes back as on a failure.
        String image = FileUtil.imageToBase64(path);
        // The request body is the JSON of the photo plus four template parameters, sent as the
        // single string entry "body".
        if (!TextUtils.isEmpty(image)) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("image", image);
            map.put("modelId", templateList.get(pos).getParams().getModelId());
            map.put("projectId", templateList.get(pos).getParams().getProjectId());
            map.put("rspImgType", templateList.get(pos).getParams().getRspImgType());
            map.put("templateId", templateList.get(pos).getParams().getTemplateId());
            String body = gson.toJson(map);
            HashMap<String, String> params = new HashMap<>();
            params.put("body", body);
            // Observed with this activity as the owner, so the callbacks run only while it is
            // active.
            ApiUtil.getLoginApi().teToFaceFusion(params).observe(this,
                    new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<ImageResultInfo> data) {
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            // Success shows the red pocket and the buttons; the score line is
                            // written only when the response has a score.
                            binding.rlRedPocket.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.VISIBLE);
                            // With null data the buttons still appear, but the result image is
                            // left unchanged.
                            if (data.getData() != null) {
                                if (data.getData().getScore() != null) {
                                    binding.tvScore.setText(data.getData().getScore().getTitle() + "：" + data.getData().getScore().getScore());
                                }
                                showBaseImg(data.getData().getImage());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            // Failure brings back the unlock view so that the user can try again.
                            binding.rlUnlock.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.GONE);
                            binding.rlRedPocket.setVisibility(View.GONE);
                            ToastUtils.showToast("生成失败");
                        }
                    }));
        } else {
            isChange = false;
            binding.rlMask.setVisibility(View.GONE);
            binding.rlUnlock.setVisibility(View.VISIBLE);
            ToastUtils.showToast("生成失败");
        }
    }

    /**
     * 拍照视频换装
     */
    private void faceVideoFusion() {
        // The template preview is stopped before the request; the failure branches restart it.
        playStop();
        String image = FileUtil.imageToBase64(path);
        if (!TextUtils.isEmpty(image)) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("image", image);
            map.put("modelId", templateList.get(pos).getParams().getModelId());
            map.put("projectId", templateList.get(pos).getParams().getProjectId());
            map.put("rspImgType", templateList.get(pos).getParams().getRspImgType());
            map.put("templateId", templateList.get(pos).getParams().getTemplateId());
            String body = gson.toJson(map);
            HashMap<String, String> params = new HashMap<>();
            params.put("body", body);
            ApiUtil.getLoginApi().teToFaceVideoFusion(params).observe(this,
                    new BaseObserver<>(new BaseObserverCallBack<ApiResponse<VideoResultInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<VideoResultInfo> data) {
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.llBtns.setVisibility(View.VISIBLE);
                            if (data.getData() != null) {
                                // Stored for save, share and onResume; it is then played in place
                                // of the preview.
                                videoUrl = data.getData().getVideoUrl();
                                starVideo(data.getData().getVideoUrl());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlUnlock.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.GONE);
                            // Replays the template preview that playStop ended; the size check
                            // guards pos.
                            if(templateList.size()>pos && !TextUtils.isEmpty(templateList.get(pos).getVideoUrl())){
                                starVideo(templateList.get(pos).getVideoUrl());
                            }
                            ToastUtils.showToast("生成失败");
                        }
                    }));
        } else {
            isChange = false;
            binding.rlMask.setVisibility(View.GONE);
            binding.rlUnlock.setVisibility(View.VISIBLE);
            if (templateList.size() > pos && !TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
                starVideo(templateList.get(pos).getVideoUrl());
            }
            ToastUtils.showToast("生成失败");
        }
    }

    /**
     * Switches the screen to the template at position: it resets result state, shows the preview
     * and builds the settings panel.
     */
    private void setInfo(Integer position) {
        // Cleared so that a result from the previous template cannot be saved or shared under this
        // one.
        videoUrl = "";
        playStop();
        // The adapter highlights the item at this index on refresh.
        adapter.setPos(position);
        adapter.notifyDataSetChanged();
        // A template with a video URL previews in the player; otherwise its icon is loaded into
        // ivVipMask.
        if (!TextUtils.isEmpty(templateList.get(position).getVideoUrl())) {
            binding.videoMask.setVisibility(View.VISIBLE);
            binding.ivVipMask.setVisibility(View.GONE);
            starVideo(templateList.get(position).getVideoUrl());
        } else {
            binding.videoMask.setVisibility(View.GONE);
            binding.ivVipMask.setVisibility(View.VISIBLE);
            Glide.with(this).load(templateList.get(position).getIconUrl()).into(binding.ivVipMask);
        }

        binding.rlUnlock.setVisibility(View.VISIBLE);
        binding.rlAction.setVisibility(View.GONE);
        binding.rlRedPocket.setVisibility(View.GONE);
        binding.llBtns.setVisibility(View.GONE);
        // Removing the old controls keeps panels from stacking when the user switches templates.
        binding.rlAction.removeAllViews();
        if (templateList.get(position).getPath().equals("/face/gender")) {
            binding.rlAction.setVisibility(View.VISIBLE);
            // Kept in genderBinding because faceGender reads the checkboxes when the request is
            // built.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_cb_double, null);
            genderBinding = LayoutEditCbDoubleBinding.bind(view);
            binding.rlAction.addView(view);
            // Starts with women checked, which faceGender turns into gender 0.
            genderBinding.cbWomen.setChecked(true);
            genderBinding.cbMan.setChecked(false);
            // Each listener sets the other box to the opposite value. Tapping man gives man = true
            // and women = false; the women listener then sets man to true, which is unchanged, so
            // no further callback fires and the loop ends.
            genderBinding.cbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    genderBinding.cbWomen.setChecked(!isChecked);
                }
            });
            genderBinding.cbWomen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    genderBinding.cbMan.setChecked(!isChecked);
                }
            });
        } else if (templateList.get(position).getPath().equals("/face/lipcolourize")) {
            // Only the first config entry is used for lip colour; with no entries the panel stays
            // empty.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_config_seekbar_dot, null);
            LayoutEditConfigSeekbarDotBinding bd = LayoutEditConfigSeekbarDotBinding.bind(view);
            binding.rlAction.addView(view);
            if (templateList.get(position).getConfig().size() > 0) {
                TempInfo.TemplateListBean.ConfigBean configBean = templateList.get(position).getConfig().get(0);
                bd.tvDesc.setText(configBean.getDesc());
                // Moves the slider to the index of the default value, for example options [a, b,
                // c] with default b give progress 1. If the default is not among the options the
                // progress is left alone, and if it appears more than once the last match wins.
                bd.seekBar.initData(configBean.getOption());
                for (int i = 0; i < configBean.getOption().size(); i++) {
                    if (configBean.getOption().get(i).equals(configBean.getDefaultX())) {
                        bd.seekBar.setProgress(i);
                    }
                }
                bd.seekBar.setResponseOnTouch(new CustomSeekbar.ResponseOnTouch() {
                    @Override
                    public void onTouchResponse(int index) {
                        // Indices 0 to size-1 change the colour; out-of-range indices leave the
                        // previous value.
                        if (index >= 0 && configBean.getOption().size() > index) {
                            color = configBean.getOption().get(index);
                        }
                    }
                });
            }
            binding.rlAction.setVisibility(View.VISIBLE);
        } else if (templateList.get(position).getPath().equals("/face/beautify")) {
            binding.rlAction.setVisibility(View.VISIBLE);
            // One slider panel per config entry, each bound to its own configBean.
            for (int j = 0; j < templateList.get(position).getConfig().size(); j++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_config_seekbar_dot, null);
                LayoutEditConfigSeekbarDotBinding bd = LayoutEditConfigSeekbarDotBinding.bind(view);
                TempInfo.TemplateListBean.ConfigBean configBean = templateList.get(position).getConfig().get(j);
                bd.tvDesc.setText(configBean.getDesc());
                bd.seekBar.initData(configBean.getOption());
                for (int i = 0; i < configBean.getOption().size(); i++) {
                    if (configBean.getOption().get(i).equals(configBean.getDefaultX())) {
                        bd.seekBar.setProgress(i);
                    }
                }
                bd.seekBar.setResponseOnTouch(new CustomSeekbar.ResponseOnTouch() {
                    @Override
                    public void onTouchResponse(int index) {
                        // Out-of-range indices are ignored, and keys outside the four listed leave
                        // every field unchanged.
                        if (index >= 0 && configBean.getOption().size() > index) {
                            switch (configBean.getKey()) {
                                case "faceLifting":
                                    faceLifting = configBean.getOption().get(index);
                                    break;
                                case "whitening":
                                    whitening = configBean.getOption().get(index);
                                    break;
                                case "eyeEnlarging":
                                    eyeEnlarging = configBean.getOption().get(index);
                                    break;
                                case "smoothing":
                                    smoothing = configBean.getOption().get(index);
                                    break;
                            }
                        }
                    }
                });
                binding.rlAction.addView(view);
            }
        }
    }

    /**
     * Assigned only when a gender template is set up; faceGender relies on it, so it must run
     * after setInfo for such a template.
     */
    private LayoutEditCbDoubleBinding genderBinding;

    /**
     * AI性别迁移
     */
    private void faceGender() {
        String image = FileUtil.imageToBase64(path);
        if (!TextUtils.isEmpty(image)) {
            // Women checked gives 0, anything else 1.
            if (genderBinding.cbWomen.isChecked()) {
                gender = 0;
            } else {
                gender = 1;
            }
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("image", image);
            map.put("templateId", templateList.get(pos).getParams().getTemplateId());
            map.put("gender", gender);
            String body = gson.toJson(map);
            HashMap<String, String> params = new HashMap<>();
            params.put("body", body);
            ApiUtil.getLoginApi().teToFaceGender(params).observe(this,
                    new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<ImageResultInfo> data) {
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            // Success hides the settings panel along with the mask.
                            binding.rlAction.setVisibility(View.GONE);
                            binding.llBtns.setVisibility(View.VISIBLE);
                            if (data.getData() != null) {
                                showBaseImg(data.getData().getImage());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlUnlock.setVisibility(View.VISIBLE);
                            // Failure shows the panel again so the choice can be changed before
                            // retrying.
                            binding.rlAction.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.GONE);
                            ToastUtils.showToast("生成失败");
                        }
                    }));
        } else {
            isChange = false;
            binding.rlMask.setVisibility(View.GONE);
            binding.rlUnlock.setVisibility(View.VISIBLE);
            binding.rlAction.setVisibility(View.VISIBLE);
            ToastUtils.showToast("生成失败");
        }
    }

    /**
     * AI实时美唇
     */
    private void faceLipcolourize() {
        String image = FileUtil.imageToBase64(path);
        if (!TextUtils.isEmpty(image)) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("image", image);
            map.put("templateId", templateList.get(pos).getParams().getTemplateId());
            // The last option picked on the slider, or the field's initial value if none was
            // touched.
            map.put("color", color);
            String body = gson.toJson(map);
            HashMap<String, String> params = new HashMap<>();
            params.put("body", body);
            ApiUtil.getLoginApi().teToFaceLipcolourize(params).observe(this,
                    new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<ImageResultInfo> data) {
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlAction.setVisibility(View.GONE);
                            binding.llBtns.setVisibility(View.VISIBLE);
                            if (data.getData() != null) {
                                showBaseImg(data.getData().getImage());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlUnlock.setVisibility(View.VISIBLE);
                            binding.rlAction.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.GONE);
                            ToastUtils.showToast("生成失败");
                        }
                    }));
        } else {
            isChange = false;
            binding.rlMask.setVisibility(View.GONE);
            binding.rlUnlock.setVisibility(View.VISIBLE);
            binding.rlAction.setVisibility(View.VISIBLE);
            ToastUtils.showToast("生成失败");
        }
    }

    /**
     * AI美化
     */
    private void faceBeautify() {
        String image = FileUtil.imageToBase64(path);
        if (!TextUtils.isEmpty(image)) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("image", image);
            map.put("templateId", templateList.get(pos).getParams().getTemplateId());
            // The four values last picked on the sliders, or their initial values.
            map.put("faceLifting", faceLifting);
            map.put("whitening", whitening);
            map.put("eyeEnlarging", eyeEnlarging);
            map.put("smoothing", smoothing);
            String body = gson.toJson(map);
            HashMap<String, String> params = new HashMap<>();
            params.put("body", body);
            ApiUtil.getLoginApi().teToFaceBeautify(params).observe(this,
                    new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ImageResultInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<ImageResultInfo> data) {
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlAction.setVisibility(View.GONE);
                            binding.llBtns.setVisibility(View.VISIBLE);
                            if (data.getData() != null) {
                                showBaseImg(data.getData().getImage());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            isChange = false;
                            binding.rlMask.setVisibility(View.GONE);
                            binding.rlUnlock.setVisibility(View.VISIBLE);
                            binding.rlAction.setVisibility(View.VISIBLE);
                            binding.llBtns.setVisibility(View.GONE);
                            ToastUtils.showToast("生成失败");
                        }
                    }));
        } else {
            isChange = false;
            binding.rlMask.setVisibility(View.GONE);
            binding.rlUnlock.setVisibility(View.VISIBLE);
            binding.rlAction.setVisibility(View.VISIBLE);
            ToastUtils.showToast("生成失败");
        }
    }

    /**
     * Running total of tab widths, written by getTabOffsetWidth and read when the posted scroll in
     * recomputeTlOffset runs.
     */
    private int width;

    private void initTab() {
        // The pages are empty fragments; the pager exists so that the tabs have one page per
        // category and page changes drive template selection through changeCallback.
        binding.vPagerNone.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return new Fragment();
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }
        });

        // Registered before the mediator is attached, so the selections it makes also reach the
        // callback.
        binding.vPagerNone.registerOnPageChangeCallback(changeCallback);
        // Builds each tab's custom view; the first tab starts highlighted, and onPageSelected
        // repaints all tabs after that.
        new TabLayoutMediator(binding.tabLayout, binding.vPagerNone, (tab, position) -> {
            @SuppressLint("InflateParams") View tView = View.inflate(EditPhotoActivity.this, R.layout.item_tab, null);
            TextView tvName = tView.findViewById(R.id.tvName);
            View viewIndicator = tView.findViewById(R.id.viewIndicator);
            tvName.setText(categoryList.get(position).getDesc());
            if (position == 0) {
                tvName.setTextColor(ContextCompat.getColor(EditPhotoActivity.this, R.color.pink));
                viewIndicator.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(tView);
        }).attach();
        // Selects the tab chosen from the intent key and scrolls the strip towards it.
        recomputeTlOffset(tabPos);
        // The instanceof check confirms the pager's first child is a RecyclerView before turning
        // off its overscroll effect.
        @SuppressLint("RestrictedApi") View view = binding.vPagerNone.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

    }

    private final ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Maps the page to the first template of its category. For example, with templates [A,
            // A, B, B, C], selecting tab B gives x = 2.
            tabPos = position;
            int x = 0;
            for (int i = 0; i < templateList.size(); i++) {
                if (categoryList.get(tabPos).getKey().equals(templateList.get(i).getCategoryId())) {
                    x = i;
                    break;
                }
            }
            // A page change caused by a template tap only clears the flag; pos was already set by
            // the tap.
            if (isClick) {
                isClick = false;
            } else {
                if (pos != x) {
                    // Scrolls two items past the target in the direction of travel so that it is
                    // not left at the edge. For example, moving from 1 to 5 in a list of 10
                    // scrolls to 7, and moving back from 5 to 3 scrolls to 1.
                    if (x > pos) {
                        pos = x;
                        if (templateList.size() > (pos + 2)) {
                            binding.recycler.scrollToPosition(pos + 2);
                        } else {
                            binding.recycler.scrollToPosition(pos);
                        }
                    } else {
                        pos = x;
                        if (pos >= 2) {
                            binding.recycler.scrollToPosition(pos - 2);
                        } else {
                            binding.recycler.scrollToPosition(pos);
                        }
                    }
                    setInfo(pos);
                }
            }

            // Repaints every tab: the selected one gets its colour and a visible indicator, the
            // others a grey colour; all use 12 sp bold text.
            int allTabCount = binding.tabLayout.getTabCount();
            //更新各tab的文字颜色与指示器
            for (int i = 0; i < allTabCount; i++) {
                @SuppressLint("RestrictedApi") TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                assert tab != null;
                View customView = tab.getCustomView();
                assert customView != null;
                TextView tvName = customView.findViewById(R.id.tvName);
                View viewIndicator = customView.findViewById(R.id.viewIndicator);
                if (tab.getPosition() == position) {
                    tvName.setTextColor(ContextCompat.getColor(EditPhotoActivity.this, R.color.gray_ff94cc));
                    tvName.setTextSize(12);
                    viewIndicator.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTextColor(ContextCompat.getColor(EditPhotoActivity.this, R.color.color_666));
                    tvName.setTextSize(12);
                    viewIndicator.setVisibility(View.INVISIBLE);
                }
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
            }

        }
    };

    private void recomputeTlOffset(int position) {
        // Does nothing when no tab exists at that index, for example before any categories are
        // loaded.
        if (binding.tabLayout.getTabAt(position) != null) {
            //强制选中
            binding.tabLayout.getTabAt(position).select();
            width = getTabOffsetWidth(position);
            // The scroll is posted so that it runs after layout and reads width at that time, not
            // the value returned here.
            binding.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.tabLayout.smoothScrollTo(width, 0);
                }
            });
        }
    }

    /**
     * Adds the widths of the tabs before position into width, each inside a Runnable posted to
     * that tab's view. When the views are attached, these run before the scroll that
     * recomputeTlOffset posts afterwards. For example, widths 120 and 140 with position 2 give a
     * scroll to 260.
     */
    private int getTabOffsetWidth(int position) {
        width = 0;
        for (int i = 0; i < position; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.post(new Runnable() {
                    @Override
                    public void run() {
                        width += tab.view.getWidth();
                    }
                });
            }
        }
        return width;
    }


    /**
     * 获得所有标签
     */
    private void getTagList() {
        // No parameters are sent.
        HashMap<String, String> params = new HashMap<>();
        ApiUtil.getLoginApi().getTeTypeList(params).observe(this,
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<TagInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<TagInfo> data) {
                        if (data.getData() != null) {
                            List<TagInfo.CategoryListBean> list = new ArrayList<>();
                            categoryList.clear();
                            for (int i = 0; i < data.getData().getCategoryList().size(); i++) {
                                String key = data.getData().getCategoryList().get(i).getKey();
                                // Categories with any of these keys get no tab, and getTempList
                                // then drops their templates because it only keeps templates of
                                // listed categories.
                                if (!key.equals("triangle") && !key.equals("halftone") && !key.equals("styletrans") && !key.equals("cartoon") && !key.equals("age") && !key.equals("shape") && !key.equals("segment")) {
                                    list.add(data.getData().getCategoryList().get(i));
                                }
                            }
                            categoryList.addAll(list);
                            // Templates are requested only after the categories are in place,
                            // since their filtering and order depend on categoryList. On failure
                            // the chain stops here.
                            getTempList();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    private void getTempList() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtil.getLoginApi().getTeTemplateList(params).observe(this,
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<TempInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<TempInfo> data) {
                        // Dismissed on both outcomes; this ends the initial loading dialog.
                        loadingDialog.dismiss();
                        if (data.getData() != null) {
                            templateList.clear();
                            for (int i = 0; i < categoryList.size(); i++) {
                                // The category whose key equals the intent's "key" extra becomes
                                // the starting tab; with no match tabPos stays as it was.
                                if (getIntent().getStringExtra("key").equals(categoryList.get(i).getKey())) {
                                    tabPos = i;
                                }
                                for (int j = 0; j < data.getData().getTemplateList().size(); j++) {
                                    if (categoryList.get(i).getKey().equals(data.getData().getTemplateList().get(j).getCategoryId()) && !data.getData().getTemplateList().get(j).getDesc().equals("老照片修复") && !data.getData().getTemplateList().get(j).getDesc().equals("免费抠图")) {
                                        // Each kept template takes its category's tbnColor.
                                        // Templates with either of the two excluded descriptions
                                        // are skipped.
                                        data.getData().getTemplateList().get(j).setTbnColor(categoryList.get(i).getTbnColor());
                                        templateList.add(data.getData().getTemplateList().get(j));
                                    }

                                }
                            }
                            // The tabs are built only after both lists are complete, because the
                            // pager's page count is categoryList.size().
                            initTab();
                            // pos becomes the first template of the starting tab; if that category
                            // has none, pos keeps its previous value.
                            for (int i = 0; i < templateList.size(); i++) {
                                if (categoryList.get(tabPos).getKey().equals(templateList.get(i).getCategoryId())) {
                                    pos = i;
                                    break;
                                }
                            }
                            adapter.setList(templateList);
                            setInfo(pos);
                            if (templateList.size() > pos - 2) {
                                // Scrolls two items before pos so the selected one is not at the
                                // left edge; for example, pos 5 scrolls to 3.
                                if (pos > 2) {
                                    binding.recycler.scrollToPosition(pos - 2);
                                } else {
                                    binding.recycler.scrollToPosition(pos);
                                }
                            } else {
                                binding.recycler.scrollToPosition(pos);
                            }

                            // A "path" extra in the intent starts a generation at once; this runs
                            // after setInfo, so pos and the settings panel are ready.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
                                generate(getIntent().getStringExtra("path"));
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        loadingDialog.dismiss();
                    }
                }));
    }

    private void showBaseImg(String image) {
        // Expects text in the form "prefix,base64" and decodes only the part after the first
        // comma, for example "data:image/jpeg;base64,XXXX" gives "XXXX".
        byte[] decodedString = Base64.decode(image.split(",")[1], Base64.DEFAULT);
        Glide.with(this).load(decodedString).into(binding.ivVipMask);
        // The same bytes go into both result views.
        Glide.with(this).load(decodedString).into(binding.iv);
    }

    private void starVideo(String videoUrl) {
        // Releases any earlier player so that only one instance holds the surface.
        playStop();
        player = ExoPlayerFactory.newSimpleInstance(this);
        binding.videoMask.setPlayer(player);
        // Loops the clip indefinitely.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        Uri mediaUri = Uri.parse(videoUrl);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri);
        // A new player starts with playWhenReady false, so the toggle in play turns playback on.
        player.prepare(videoSource);
        play();
    }

    /**
     * Toggles play and pause, so two calls in a row leave the player paused.
     */
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed as well as when it stops.
        playStop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playStop();
    }

    /**
     * stop, then release, then null, so that later calls see no player and starVideo creates a
     * fresh one.
     */
    private void playStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player that onStop released, preferring the result video over the template
        // preview. It is skipped while a generation started by a photo event is running.
        if (!isChange) {
            if (!TextUtils.isEmpty(videoUrl)) {
                starVideo(videoUrl);
            } else {
                if (templateList.size() > pos && !TextUtils.isEmpty(templateList.get(pos).getVideoUrl())) {
                    starVideo(templateList.get(pos).getVideoUrl());
                }
            }
        }
    }
}
