/*
 * Binds layout_edit_cb_double, a LinearLayout holding two RoundCheckBox views, and exposes the
 * root a second time as llDouble. bind checks cb_man then cb_women by id and throws naming the
 * first one missing.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;
import com.garnevel.cn.view.RoundCheckBox;

public final class LayoutEditCbDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCheckBox cbMan;

  @NonNull
  public final RoundCheckBox cbWomen;

  /**
   * llDouble is not looked up: it is the root itself, so llDouble and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llDouble;

  private LayoutEditCbDoubleBinding(@NonNull LinearLayout rootView, @NonNull RoundCheckBox cbMan,
      @NonNull RoundCheckBox cbWomen, @NonNull LinearLayout llDouble) {
    this.rootView = rootView;
    this.cbMan = cbMan;
    this.cbWomen = cbWomen;
    this.llDouble = llDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCbDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCbDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_edit_cb_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCbDoubleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_man;
      RoundCheckBox cbMan = (RoundCheckBox) rootView.findViewById(id);
      if (cbMan == null) {
        break missingId;
      }

      id = R.id.cb_women;
      RoundCheckBox cbWomen = (RoundCheckBox) rootView.findViewById(id);
      if (cbWomen == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root is always present; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llDouble = (LinearLayout) rootView;

      return new LayoutEditCbDoubleBinding((LinearLayout) rootView, cbMan, cbWomen, llDouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
