/*
 * Wraps the item_home_3 layout, whose root is a LinearLayout, and holds direct references to its
 * six child views so callers need not look them up again. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order, stops at the first one missing, and only then
 * builds the immutable binding through the private constructor.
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

import com.garnevel.cn.R;

public final class ItemHome3Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the very view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemHome3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams; attaching is a separate addView so bind
    // always receives the inflated root, not the parent. attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = (ImageView) rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = (ImageView) rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      ImageView ivPhoto2 = (ImageView) rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_3;
      ImageView ivPhoto3 = (ImageView) rootView.findViewById(id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHome3Binding((LinearLayout) rootView, ivGo, ivPhoto1, ivPhoto2, ivPhoto3,
          rlContainer, tvTitle);
    }
    // Example: if iv_photo_1 is found but iv_photo_2 is not, id still holds R.id.iv_photo_2, so
    // the message names that resource and the remaining three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
