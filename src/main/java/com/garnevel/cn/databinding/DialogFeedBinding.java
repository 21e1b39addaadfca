/*
 * Inflates the dialog_feed layout and binds its root LinearLayout plus two required TextViews,
 * sortBtn0 and sortBtn1. inflate delegates to bind, which resolves both ids under the root in
 * order and throws on the first one absent.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class DialogFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortBtn0;

  @NonNull
  public final TextView sortBtn1;

  private DialogFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView sortBtn0,
      @NonNull TextView sortBtn1) {
    this.rootView = rootView;
    this.sortBtn0 = sortBtn0;
    this.sortBtn1 = sortBtn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the throw, with id still set to the
    // lookup that failed; if sort_btn0 is absent, sort_btn1 is never looked up.
    missingId: {
      id = R.id.sort_btn0;
      TextView sortBtn0 = (TextView) rootView.findViewById(id);
      if (sortBtn0 == null) {
        break missingId;
      }

      id = R.id.sort_btn1;
      TextView sortBtn1 = (TextView) rootView.findViewById(id);
      if (sortBtn1 == null) {
        break missingId;
      }

      return new DialogFeedBinding((LinearLayout) rootView, sortBtn0, sortBtn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
