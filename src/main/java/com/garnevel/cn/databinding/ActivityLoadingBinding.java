/*
 * Inflates the activity_loading layout, or wraps one already inflated, and returns typed
 * references to five views under a RelativeLayout root. Both inflate overloads funnel into bind,
 * the only caller of the private constructor, so every field is checked before use. A missing view
 * stops bind with a NullPointerException naming the first absent ID.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView skipView;

  /**
   * Typed as FrameLayout, so the view with ID splash_container must be a FrameLayout or bind
   * throws ClassCastException. The binding puts no children into it.
   */
  @NonNull
  public final FrameLayout splashContainer;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView iconTitle, @NonNull LinearLayout layoutBottom,
      @NonNull TextView skipView, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconTitle = iconTitle;
    this.layoutBottom = layoutBottom;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params, but the root is attached only through
    // addView below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the type getRoot declares.
      return new ActivityLoadingBinding((RelativeLayout) rootView, icon, iconTitle, layoutBottom,
          skipView, splashContainer);
    }
    // If only skip_view is absent, icon, icon_title and layout_bottom resolve first and the
    // message ends with id/skip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
