/*
 * Binds layout_edit_config_seekbar_dot, a LinearLayout root holding a CustomSeekbar and a
 * TextView. Inflation feeds bind, which finds seek_bar then tv_desc, throws naming the first
 * absent id, and otherwise returns a binding whose fields never change.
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
import com.garnevel.cn.view.CustomSeekbar;

public final class LayoutEditConfigSeekbarDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSeekbar seekBar;

  @NonNull
  public final TextView tvDesc;

  private LayoutEditConfigSeekbarDotBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSeekbar seekBar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditConfigSeekbarDotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditConfigSeekbarDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; attaching is a separate addView so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_edit_config_seekbar_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditConfigSeekbarDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seek_bar;
      // The cast requires the seek_bar view to be a CustomSeekbar or subclass; any other view
      // class under this id throws ClassCastException.
      CustomSeekbar seekBar = (CustomSeekbar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutEditConfigSeekbarDotBinding((LinearLayout) rootView, seekBar, tvDesc);
    }
    // Example: a layout with seek_bar but no tv_desc leaves the block with id set to R.id.tv_desc,
    // whose name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
