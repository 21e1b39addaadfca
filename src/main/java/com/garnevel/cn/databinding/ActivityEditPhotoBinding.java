/*
 * Inflates the activity_edit_photo layout, or wraps one already inflated, and exposes typed
 * references to its 38 named views under a LinearLayout root. Callers get an instance only through
 * bind, reached directly or from either inflate overload. bind resolves the IDs one after another
 * in a fixed order and stops at the first that finds nothing. Because the constructor is private
 * and bind checks every lookup, each public field holds a real view for the binding's lifetime.
 * The class only finds and stores views; it sets no listeners, adapters, tabs or media, so all of
 * that falls to whoever holds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.garnevel.cn.R;

public final class ActivityEditPhotoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot hands it out so a caller can set
   * it as content or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView cardTry;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMask;

  /**
   * Typed as the Material ShapeableImageView, so the element with ID iv_right must be that class
   * or a subclass. A plain ImageView there fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipMask;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final TextView okBtn;

  /**
   * Holds one of two separate ProgressBar references, with distinct IDs progress and progressBar1.
   * bind requires both to be present.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Stored with no adapter or layout manager attached. A RecyclerView lays out nothing until a
   * caller sets them.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as LinearLayout, so the view with ID rl_action must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAction;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMask;

  /**
   * Also declared as LinearLayout, so rl_red_pocket carries the same type rule as rl_action.
   */
  @NonNull
  public final LinearLayout rlRedPocket;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlTry;

  @NonNull
  public final RelativeLayout rlUnlock;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Holds a Material TabLayout; bind adds no tabs and links it to no pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Holds a ViewPager2 with no adapter set here, so it shows no pages until a caller provides one.
   */
  @NonNull
  public final ViewPager2 vPagerNone;

  /**
   * Holds an ExoPlayer PlayerView. bind assigns no player, so it renders nothing until a caller
   * attaches one.
   */
  @NonNull
  public final PlayerView videoMask;

  /**
   * Private, so bind is the only way to create an instance. It stores each reference without
   * checks, relying on bind to have rejected nulls already.
   */
  private ActivityEditPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull CardView cardTry, @NonNull ImageView iv, @NonNull ImageView ivAd,
      @NonNull ImageView ivLike, @NonNull ImageView ivMask, @NonNull ShapeableImageView ivRight,
      @NonNull ImageView ivShare, @NonNull ImageView ivTag, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipMask, @NonNull LinearLayout llBtns, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llWatermark, @NonNull TextView okBtn,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar1,
      @NonNull RecyclerView recycler, @NonNull LinearLayout rlAction, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlMask,
      @NonNull LinearLayout rlRedPocket, @NonNull RelativeLayout rlScore,
      @NonNull RelativeLayout rlTry, @NonNull RelativeLayout rlUnlock,
      @NonNull RelativeLayout rlVip, @NonNull TabLayout tabLayout, @NonNull TextView tipTextView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvLike, @NonNull TextView tvOther,
      @NonNull TextView tvRight1, @NonNull TextView tvScore, @NonNull TextView tvUnlock,
      @NonNull ViewPager2 vPagerNone, @NonNull PlayerView videoMask) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardTry = cardTry;
    this.iv = iv;
    this.ivAd = ivAd;
    this.ivLike = ivLike;
    this.ivMask = ivMask;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.ivTag = ivTag;
    this.ivVip = ivVip;
    this.ivVipMask = ivVipMask;
    this.llBtns = llBtns;
    this.llEdit = llEdit;
    this.llRight = llRight;
    this.llWatermark = llWatermark;
    this.okBtn = okBtn;
    this.progress = progress;
    this.progressBar1 = progressBar1;
    this.recycler = recycler;
    this.rlAction = rlAction;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.rlMask = rlMask;
    this.rlRedPocket = rlRedPocket;
    this.rlScore = rlScore;
    this.rlTry = rlTry;
    this.rlUnlock = rlUnlock;
    this.rlVip = rlVip;
    this.tabLayout = tabLayout;
    this.tipTextView = tipTextView;
    this.titleBar = titleBar;
    this.tvLike = tvLike;
    this.tvOther = tvOther;
    this.tvRight1 = tvRight1;
    this.tvScore = tvScore;
    this.tvUnlock = tvUnlock;
    this.vPagerNone = vPagerNone;
    this.videoMask = videoMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from it without
    // attaching. The attach happens below only when asked, and it needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each step writes id before calling findViewById, so when a break leaves the block, id still
    // names the lookup that returned null. Code after the block can be reached only through a
    // break.
    missingId: {
      // The lookups run in constructor-parameter order, starting with back_btn. When several views
      // are absent, only the first one in this order is reported.
      id = R.id.back_btn;
      // findViewById walks rootView and its descendants depth-first and returns the first match.
      // If an ID is repeated, the earliest occurrence in that walk is the one bound.
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_try;
      CardView cardTry = rootView.findViewById(id);
      if (cardTry == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_right;
      // findViewById is generic, so the assignment itself casts the result. A view of another
      // class under this ID throws ClassCastException here, not the NullPointerException below.
      ShapeableImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_mask;
      ImageView ivVipMask = rootView.findViewById(id);
      if (ivVipMask == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = rootView.findViewById(id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_action;
      // The declared LinearLayout type applies here too; a mismatch fails on this assignment,
      // before the null check.
      LinearLayout rlAction = rootView.findViewById(id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.rl_red_pocket;
      LinearLayout rlRedPocket = rootView.findViewById(id);
      if (rlRedPocket == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = rootView.findViewById(id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rl_try;
      RelativeLayout rlTry = rootView.findViewById(id);
      if (rlTry == null) {
        break missingId;
      }

      id = R.id.rl_unlock;
      RelativeLayout rlUnlock = rootView.findViewById(id);
      if (rlUnlock == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = rootView.findViewById(id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.v_pager_none;
      ViewPager2 vPagerNone = rootView.findViewById(id);
      if (vPagerNone == null) {
        break missingId;
      }

      id = R.id.video_mask;
      // This is the last lookup, so reaching the return below means all 38 references are
      // non-null.
      PlayerView videoMask = rootView.findViewById(id);
      if (videoMask == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. Any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityEditPhotoBinding((LinearLayout) rootView, backBtn, cardTry, iv, ivAd,
          ivLike, ivMask, ivRight, ivShare, ivTag, ivVip, ivVipMask, llBtns, llEdit, llRight,
          llWatermark, okBtn, progress, progressBar1, recycler, rlAction, rlBg, rlBottom, rlMask,
          rlRedPocket, rlScore, rlTry, rlUnlock, rlVip, tabLayout, tipTextView, titleBar, tvLike,
          tvOther, tvRight1, tvScore, tvUnlock, vPagerNone, videoMask);
    }
    // Example: if ll_watermark is absent, the fourteen lookups before it succeed and id stays
    // R.id.ll_watermark. The message then ends with id/ll_watermark, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
