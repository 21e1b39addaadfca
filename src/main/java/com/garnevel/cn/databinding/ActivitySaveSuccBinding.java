/*
 * Gives typed access to the activity_save_succ layout under a LinearLayout root. Its children
 * include a PlayerView from the ExoPlayer UI library alongside image, text and layout views.
 * inflate builds the tree and passes its root to bind. bind finds ten required children by ID and
 * stops at the first missing one with a NullPointerException that names it; otherwise it builds an
 * instance whose public final fields never change.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garnevel.cn.R;

public final class ActivitySaveSuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWatering;

  /**
   * Typed as ExoPlayer's PlayerView, so the view under R.id.video_mask must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PlayerView videoMask;

  private ActivitySaveSuccBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView ivShare, @NonNull LinearLayout llWatermark, @NonNull RelativeLayout rlPic,
      @NonNull TextView title, @NonNull RelativeLayout titleBar, @NonNull TextView tvBackHome,
      @NonNull TextView tvShare, @NonNull TextView tvWatering, @NonNull PlayerView videoMask) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivShare = ivShare;
    this.llWatermark = llWatermark;
    this.rlPic = rlPic;
    this.title = title;
    this.titleBar = titleBar;
    this.tvBackHome = tvBackHome;
    this.tvShare = tvShare;
    this.tvWatering = tvWatering;
    this.videoMask = videoMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root stays the LinearLayout that bind casts. When
    // attachToParent is true, the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_save_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveSuccBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Ten lookups run from back_btn to video_mask. If every ID but video_mask is present, nine
    // views are found, id is left at R.id.video_mask and the break skips the constructor.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = rootView.findViewById(id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_watering;
      TextView tvWatering = rootView.findViewById(id);
      if (tvWatering == null) {
        break missingId;
      }

      id = R.id.video_mask;
      PlayerView videoMask = rootView.findViewById(id);
      if (videoMask == null) {
        break missingId;
      }

      // Runs only once all ten lookups succeed, so every field the constructor sets is non-null.
      return new ActivitySaveSuccBinding((LinearLayout) rootView, backBtn, ivShare, llWatermark,
          rlPic, title, titleBar, tvBackHome, tvShare, tvWatering, videoMask);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
