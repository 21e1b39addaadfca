/*
 * Gives typed access to the activity_privacy layout's WebView, scroll view, back button, text
 * views and title bar, all under a RelativeLayout root. inflate builds the tree, and bind checks
 * six required IDs in order. It either throws a NullPointerException carrying the first missing
 * ID's resource name or returns an instance whose final fields never change.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView allWebview;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull WebView allWebview,
      @NonNull ImageView backBtn, @NonNull TextView msg, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.allWebview = allWebview;
    this.backBtn = backBtn;
    this.msg = msg;
    this.scrollView = scrollView;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the result stays detached until the
    // caller adds it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // Attaching only after inflation keeps root as the layout's own top view; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The order is all_webview, back_btn, msg, scrollView, title, title_bar. A tree lacking both
    // msg and title reports only msg, the earlier of the two.
    missingId: {
      id = R.id.all_webview;
      WebView allWebview = rootView.findViewById(id);
      if (allWebview == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, and it is checked only after all six
      // views are found.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, allWebview, backBtn, msg,
          scrollView, title, titleBar);
    }
    // getResourceName turns the stored int back into a name of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
