/*
 * Inflates the item_home_2 layout and binds a LinearLayout root, the ImageViews ivGo, ivPhoto1 and
 * ivPhoto2, the RelativeLayout rlContainer and the TextView tvTitle. It shares the ids iv_go,
 * rl_container and tv_title with the item_home_1 binding; each class resolves them only inside the
 * root it is given, so the two do not interfere. bind succeeds only when all five ids are found,
 * and throws naming the first one missing.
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

public final class ItemHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemHome2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the exception below, with id holding
    // the id that failed, for example iv_photo_2 when only the second photo view is absent.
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

      // The root is cast to LinearLayout here, after all lookups, so a root of another type fails
      // with ClassCastException only once every child was found.
      return new ItemHome2Binding((LinearLayout) rootView, ivGo, ivPhoto1, ivPhoto2, rlContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
