/*
 * Gives typed access to the activity_user layout, whose root is a ScrollView, so each child can be
 * used without its own lookup. inflate builds the tree and hands its root to bind. bind requires
 * fourteen IDs, among them layout_3 through layout_9, and either throws on the first missing one
 * or builds an instance holding every view in a public final field. The private constructor is
 * called only from bind after every check passes, so an instance always has all fourteen views
 * present.
 */
package com.garnevel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.cn.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView headIcon;

  /**
   * layout3 to layout9 are seven separate LinearLayouts, each bound to its own ID from
   * R.id.layout_3 to R.id.layout_9; no layout_1 or layout_2 is looked up.
   */
  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final RelativeLayout vipLayout;

  private ActivityUserBinding(@NonNull ScrollView rootView, @NonNull ImageView headIcon,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull LinearLayout layout7, @NonNull LinearLayout layout8,
      @NonNull LinearLayout layout9, @NonNull RelativeLayout loginLayout,
      @NonNull TextView logoutBtn, @NonNull TextView nickName, @NonNull TextView timeText,
      @NonNull TextView tvOpen, @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.loginLayout = loginLayout;
    this.logoutBtn = logoutBtn;
    this.nickName = nickName;
    this.timeText = timeText;
    this.tvOpen = tvOpen;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the ScrollView itself, which bind casts. Adding to
    // parent, if requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Lookups follow field order, with head_icon first and vip_layout last. If layout_3 to
    // layout_6 exist but layout_7 does not, the first five lookups succeed, id is left at
    // R.id.layout_7 and the message names layout_7.
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout_7;
      LinearLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout_8;
      LinearLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.layout_9;
      LinearLayout layout9 = rootView.findViewById(id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a ScrollView. Passing a child of the tree fails here, even
      // one that holds all fourteen IDs.
      return new ActivityUserBinding((ScrollView) rootView, headIcon, layout3, layout4, layout5,
          layout6, layout7, layout8, layout9, loginLayout, logoutBtn, nickName, timeText, tvOpen,
          vipLayout);
    }
    // The failed lookup's ID is turned into its resource name, such as package:id/layout_7, before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
