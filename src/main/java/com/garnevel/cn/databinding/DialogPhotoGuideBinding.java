/*
 * Inflates the dialog_photo_guide layout and binds its RelativeLayout root, the three ImageViews
 * ivNo1 to ivNo3 and the TextView tvOk. Both inflate overloads funnel into bind, which resolves
 * the four ids in a fixed order under the root. The constructor runs only if all are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class DialogPhotoGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNo1;

  @NonNull
  public final ImageView ivNo2;

  @NonNull
  public final ImageView ivNo3;

  @NonNull
  public final TextView tvOk;

  private DialogPhotoGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNo1,
      @NonNull ImageView ivNo2, @NonNull ImageView ivNo3, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivNo1 = ivNo1;
    this.ivNo2 = ivNo2;
    this.ivNo3 = ivNo3;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; every child field lies within it, since
    // each was found by searching from it.
    return rootView;
  }

  @NonNull
  public static DialogPhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom, so when several ids are absent only the earliest, iv_no1 before
      // iv_no2 and so on, is reported.
      id = R.id.iv_no1;
      ImageView ivNo1 = (ImageView) rootView.findViewById(id);
      if (ivNo1 == null) {
        break missingId;
      }

      id = R.id.iv_no2;
      ImageView ivNo2 = (ImageView) rootView.findViewById(id);
      if (ivNo2 == null) {
        break missingId;
      }

      id = R.id.iv_no3;
      ImageView ivNo3 = (ImageView) rootView.findViewById(id);
      if (ivNo3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind is given a root of another
      // type, even though all four children were found.
      return new DialogPhotoGuideBinding((RelativeLayout) rootView, ivNo1, ivNo2, ivNo3, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
