/*
 * Gives typed, non-null access to the children of the activity_photo_detect layout, which sit
 * under a LinearLayout root. The inflate overloads build the view tree and pass its root to bind.
 * bind finds all thirteen required children by ID in a fixed order and stores them, with the root,
 * in final fields that only the private constructor sets. A caller either inflates through this
 * class or binds a tree it inflated itself. Either way, a missing child fails construction instead
 * of leaving a null field to surface later.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityPhotoDetectBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind searched, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  /**
   * progress and progressBar are separate ProgressBars, looked up under the different IDs
   * R.id.progress and R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFail;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  private ActivityPhotoDetectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView iv, @NonNull ImageView ivApply, @NonNull ImageView ivResult,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llProgress, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlFail,
      @NonNull TextView tipTextView, @NonNull RelativeLayout titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.iv = iv;
    this.ivApply = ivApply;
    this.ivResult = ivResult;
    this.llApply = llApply;
    this.llProgress = llProgress;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlFail = rlFail;
    this.tipTextView = tipTextView;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's top view rather than parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_photo_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order. If the first eleven succeed and tv_desc is missing, id
    // holds R.id.tv_desc at the break and tv_detail is never tried. If an ID occurs twice in the
    // tree, findViewById returns the first match it reaches.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = rootView.findViewById(id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_fail;
      RelativeLayout rlFail = rootView.findViewById(id);
      if (rlFail == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast then needs rootView itself to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new ActivityPhotoDetectBinding((LinearLayout) rootView, backBtn, iv, ivApply, ivResult,
          llApply, llProgress, progress, progressBar, rlFail, tipTextView, titleBar, tvDesc,
          tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
