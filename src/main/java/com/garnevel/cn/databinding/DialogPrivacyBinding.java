/*
 * Inflates the dialog_privacy layout and binds its LinearLayout root plus seven required children:
 * a nested LinearLayout bottomView, an ImageView closeBtn and five TextViews. inflate hands the
 * new root to bind, which looks the ids up one by one in the order bottom_view, cancel_btn,
 * close_btn, flag_text, ok_btn, read_btn, title. The instance exists only when all seven resolve;
 * a missing one ends binding with a NullPointerException that carries its resource name.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView readBtn;

  @NonNull
  public final TextView title;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView cancelBtn, @NonNull ImageView closeBtn, @NonNull TextView flagText,
      @NonNull TextView okBtn, @NonNull TextView readBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.flagText = flagText;
    this.okBtn = okBtn;
    this.readBtn = readBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout parameters while
    // still returning the root itself; inflating with true would return the parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet this line dereferences it, so attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      // Each result is cast to the field's declared type; an id that exists but belongs to a view
      // of another class throws ClassCastException here rather than the missing-view error.
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.flag_text;
      TextView flagText = (TextView) rootView.findViewById(id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = (TextView) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.read_btn;
      TextView readBtn = (TextView) rootView.findViewById(id);
      if (readBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, bottomView, cancelBtn, closeBtn,
          flagText, okBtn, readBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
