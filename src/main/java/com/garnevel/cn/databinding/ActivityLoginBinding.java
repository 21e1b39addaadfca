/*
 * Inflates the activity_login layout, or wraps one already inflated, and exposes typed references
 * to its ten named views plus the RelativeLayout root. An instance exists only after bind has
 * found every ID, whether bind is called directly or through an inflate overload, so callers can
 * use each field without null checks. A missing view aborts with a NullPointerException naming its
 * ID. A view of the wrong class aborts with a ClassCastException.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isReadIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView miIv;

  @NonNull
  public final RelativeLayout qqLogin;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout weixinLogin;

  @NonNull
  public final RelativeLayout xiaomiLogin;

  @NonNull
  public final TextView yinsiBtn;

  @NonNull
  public final TextView yonghuxieyiBtn;

  /**
   * Private, so the only path to these fields is bind, which ensures none of the ten arguments is
   * null. The constructor only stores them.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView isReadIv,
      @NonNull ImageView iv, @NonNull ImageView ivQq, @NonNull ImageView miIv,
      @NonNull RelativeLayout qqLogin, @NonNull TextView title, @NonNull RelativeLayout weixinLogin,
      @NonNull RelativeLayout xiaomiLogin, @NonNull TextView yinsiBtn,
      @NonNull TextView yonghuxieyiBtn) {
    this.rootView = rootView;
    this.isReadIv = isReadIv;
    this.iv = iv;
    this.ivQq = ivQq;
    this.miIv = miIv;
    this.qqLogin = qqLogin;
    this.title = title;
    this.weixinLogin = weixinLogin;
    this.xiaomiLogin = xiaomiLogin;
    this.yinsiBtn = yinsiBtn;
    this.yonghuxieyiBtn = yonghuxieyiBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The returned root is detached, and the caller must
    // add it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it. addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The block's only normal exit is the return at its end. Any break falls through to the error
    // path below, with id still naming the failed lookup.
    missingId: {
      id = R.id.isReadIv;
      // findViewById searches rootView and its descendants depth-first and returns the first
      // match. A repeated isReadIv ID therefore binds the earliest occurrence.
      ImageView isReadIv = rootView.findViewById(id);
      if (isReadIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.mi_iv;
      ImageView miIv = rootView.findViewById(id);
      if (miIv == null) {
        break missingId;
      }

      id = R.id.qq_login;
      // The assignment casts the generic result, so a non-RelativeLayout view under qq_login
      // throws ClassCastException here.
      RelativeLayout qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weixin_login;
      RelativeLayout weixinLogin = rootView.findViewById(id);
      if (weixinLogin == null) {
        break missingId;
      }

      id = R.id.xiaomi_login;
      RelativeLayout xiaomiLogin = rootView.findViewById(id);
      if (xiaomiLogin == null) {
        break missingId;
      }

      id = R.id.yinsi_btn;
      TextView yinsiBtn = rootView.findViewById(id);
      if (yinsiBtn == null) {
        break missingId;
      }

      id = R.id.yonghuxieyi_btn;
      TextView yonghuxieyiBtn = rootView.findViewById(id);
      if (yonghuxieyiBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching getRoot's
      // return type.
      return new ActivityLoginBinding((RelativeLayout) rootView, isReadIv, iv, ivQq, miIv, qqLogin,
          title, weixinLogin, xiaomiLogin, yinsiBtn, yonghuxieyiBtn);
    }
    // Example: if yinsi_btn is missing, eight lookups succeed and id stops at R.id.yinsi_btn. The
    // message then ends with id/yinsi_btn, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
