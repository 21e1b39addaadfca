/*
 * Binds the layout_tabs layout: a LinearLayout root with three LinearLayout children and one
 * TextView, each exposed as a final field. The static inflate overloads inflate
 * R.layout.layout_tabs and pass the root to bind, which resolves the four ids in a fixed order and
 * constructs the binding only when every one is found.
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

public final class LayoutTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three tab containers are typed LinearLayout, so a different ViewGroup under any of these
   * ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout tabLlCarmer;

  @NonNull
  public final LinearLayout tabLlHome;

  @NonNull
  public final LinearLayout tabLlMe;

  @NonNull
  public final TextView tabTvCarmer;

  private LayoutTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLlCarmer,
      @NonNull LinearLayout tabLlHome, @NonNull LinearLayout tabLlMe,
      @NonNull TextView tabTvCarmer) {
    this.rootView = rootView;
    this.tabLlCarmer = tabLlCarmer;
    this.tabLlHome = tabLlHome;
    this.tabLlMe = tabLlMe;
    this.tabTvCarmer = tabTvCarmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_ll_carmer;
      LinearLayout tabLlCarmer = (LinearLayout) rootView.findViewById(id);
      if (tabLlCarmer == null) {
        break missingId;
      }

      id = R.id.tab_ll_home;
      LinearLayout tabLlHome = (LinearLayout) rootView.findViewById(id);
      if (tabLlHome == null) {
        break missingId;
      }

      id = R.id.tab_ll_me;
      LinearLayout tabLlMe = (LinearLayout) rootView.findViewById(id);
      if (tabLlMe == null) {
        break missingId;
      }

      id = R.id.tab_tv_carmer;
      TextView tabTvCarmer = (TextView) rootView.findViewById(id);
      if (tabTvCarmer == null) {
        break missingId;
      }

      return new LayoutTabsBinding((LinearLayout) rootView, tabLlCarmer, tabLlHome, tabLlMe,
          tabTvCarmer);
    }
    // Example: if tab_ll_home is missing, id is R.id.tab_ll_home, lookups for tab_ll_me and
    // tab_tv_carmer never run, and the message names tab_ll_home's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
