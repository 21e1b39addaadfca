/*
 * Binds the item_photo_style layout: a LinearLayout root and ten child views, including a
 * ShapeableImageView and two plain View instances, are exposed as final public fields. Callers
 * reach bind either directly with an existing view or through inflate, which inflates
 * R.layout.item_photo_style first. bind resolves the ten ids one at a time, keeping the current id
 * in a local so a failure can report its resource name, and constructs the binding only after all
 * are found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garnevel.cn.R;

public final class ItemPhotoStyleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ShapeableImageView ivStyle;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvStyle;

  /**
   * viewLine and viewLineRight are typed as plain View, so bind takes them without a cast and
   * accepts any view class under those ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRight;

  private ItemPhotoStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivConfig, @NonNull ImageView ivDown, @NonNull ImageView ivNew,
      @NonNull ShapeableImageView ivStyle, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvStyle, @NonNull View viewLine,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivConfig = ivConfig;
    this.ivDown = ivDown;
    this.ivNew = ivNew;
    this.ivStyle = ivStyle;
    this.ivVip = ivVip;
    this.rlContainer = rlContainer;
    this.tvStyle = tvStyle;
    this.viewLine = viewLine;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the item root, which bind requires; the
    // optional addView below then attaches it. Passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_photo_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_config;
      ImageView ivConfig = (ImageView) rootView.findViewById(id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      // The cast needs the iv_style view to be a ShapeableImageView or a subclass; a plain
      // ImageView under this id throws ClassCastException rather than the missing-view error.
      id = R.id.iv_style;
      ShapeableImageView ivStyle = (ShapeableImageView) rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = (TextView) rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      return new ItemPhotoStyleBinding((LinearLayout) rootView, ivBg, ivConfig, ivDown, ivNew,
          ivStyle, ivVip, rlContainer, tvStyle, viewLine, viewLineRight);
    }
    // Example: if the first nine ids resolve and view_line_right does not, id is
    // R.id.view_line_right and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
