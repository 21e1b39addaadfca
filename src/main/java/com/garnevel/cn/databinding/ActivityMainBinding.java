/*
 * Gives typed, non-null access to the activity_main layout's children. Each inflate overload
 * builds the tree and hands its root to bind, which looks up every required child by ID, wraps
 * home_tab_layout in a LayoutTabsBinding and keeps the results in final fields. bind also works on
 * a tree inflated elsewhere.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final LayoutTabsBinding homeTabLayout;

  @NonNull
  public final ImageView ivCamera;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBody,
      @NonNull LayoutTabsBinding homeTabLayout, @NonNull ImageView ivCamera) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.homeTabLayout = homeTabLayout;
    this.ivCamera = ivCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind casts,
    // while parent still supplies layout parameters. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // With fl_body present but home_tab_layout absent, id still holds R.id.home_tab_layout at the
    // break, so that name is reported and iv_camera is never looked up.
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      View homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves the method before iv_camera is checked.
      LayoutTabsBinding binding_homeTabLayout = LayoutTabsBinding.bind(homeTabLayout);

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, flBody, binding_homeTabLayout,
          ivCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
