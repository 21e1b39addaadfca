/*
 * Gives typed access to the activity_take_photo layout, all under a LinearLayout root. Its
 * children include a CameraX PreviewView along with image views, a title bar and a text view.
 * inflate builds the tree and calls bind, which requires seven IDs in order. bind either fails on
 * the first missing one or returns an instance holding each view in a final field.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as androidx.camera.view.PreviewView; a view of another class under R.id.view_finder
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView ivCameraChange, @NonNull ImageView ivGallery, @NonNull ImageView ivTake,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTip, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivCameraChange = ivCameraChange;
    this.ivGallery = ivGallery;
    this.ivTake = ivTake;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind's cast, while
    // parent, if given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // If back_btn through iv_take exist but title_bar does not, id is R.id.title_bar at the break,
    // and tv_tip and view_finder are never looked up.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_camera_change;
      ImageView ivCameraChange = rootView.findViewById(id);
      if (ivCameraChange == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast to LinearLayout applies to rootView itself, not to any child. A different root
      // type throws here even after all seven views are found.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, backBtn, ivCameraChange,
          ivGallery, ivTake, titleBar, tvTip, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
