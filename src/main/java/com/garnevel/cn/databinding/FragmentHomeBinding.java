/*
 * Inflates the fragment_home layout and binds six LinearLayouts, ll1, ll2, llBottom1, llBottom2,
 * llBottom3 and llBottom6, under a RelativeLayout root. The usual entry point is inflate, which
 * returns bind(root); bind can also be called directly on an already inflated view of this layout.
 * Each id must be present or binding throws, naming the first id not found in lookup order.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llBottom3;

  @NonNull
  public final LinearLayout llBottom6;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull LinearLayout llBottom3,
      @NonNull LinearLayout llBottom6) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottom3 = llBottom3;
    this.llBottom6 = llBottom6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so the root has no container layout
    // parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the call returns the root itself; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it stays in scope after a break; the code after the
    // block reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_1;
      LinearLayout llBottom1 = (LinearLayout) rootView.findViewById(id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_2;
      LinearLayout llBottom2 = (LinearLayout) rootView.findViewById(id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_3;
      LinearLayout llBottom3 = (LinearLayout) rootView.findViewById(id);
      if (llBottom3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_6;
      LinearLayout llBottom6 = (LinearLayout) rootView.findViewById(id);
      if (llBottom6 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root cast fails with ClassCastException
      // if bind was given a view that is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, ll1, ll2, llBottom1, llBottom2,
          llBottom3, llBottom6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
