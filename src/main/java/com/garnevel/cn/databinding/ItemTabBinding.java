/*
 * Binds the item_tab layout, exposing its LinearLayout root, a TextView and an ImageView; both
 * inflate overloads end in bind, which checks the two ids in order and throws naming the first one
 * absent.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView viewIndicator;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView viewIndicator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the item's own root; attaching,
    // when asked, is a separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      // viewIndicator is cast to ImageView, so the view under this id must be an ImageView or
      // subclass or the cast throws ClassCastException.
      ImageView viewIndicator = (ImageView) rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemTabBinding((LinearLayout) rootView, tvName, viewIndicator);
    }
    // Example: if tvName is present but viewIndicator is not, id holds R.id.viewIndicator when the
    // block is left, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
