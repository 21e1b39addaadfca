/*
 * Shows the signed-in user's name, avatar and membership state, or a sign-in prompt, and handles
 * the settings rows, logout and account deletion. All drawing goes through showUser, which reads
 * only the values stored through SaveUtils. refreshUser draws those stored values, then fetches
 * the user from the server, writes the fields back and draws again. Logout and deletion both clear
 * the stored user through clearUser and then post false on the "LOGIN" key of LiveDataBus. The
 * observer registered in onViewCreated turns every post on that key into a showUser call.
 */
package com.garnevel.cn.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garnevel.cn.bean.User;
import com.garnevel.cn.databinding.ActivityUserBinding;
import com.garnevel.cn.http.api.ApiUtil;
import com.garnevel.cn.http.livedata.ApiResponse;
import com.garnevel.cn.http.livedata.BaseObserver;
import com.garnevel.cn.http.livedata.BaseObserverCallBack;
import com.garnevel.cn.uitls.ActivityUtil;
import com.garnevel.cn.uitls.LiveDataBus;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.uitls.ToastUtils;
import com.garnevel.cn.umeng.ULogin;
import com.garnevel.cn.view.FeedDialog;
import com.garnevel.cn.view.deleteDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的：登录状态、会员信息和设置行。
 * layout_3 意见反馈，layout_4 用户协议，layout_5 隐私政策，layout_6 关于我们，layout_7 注销账号；
 * layout_8、layout_9 没有对应功能，隐藏。
 */
public class UserFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so showUser and onHiddenChanged check it
     * before touching views.
     */
    private ActivityUserBinding binding;
    /**
     * The layout's own avatar, put back when the user logs out.
     */
    private Drawable defaultHead;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured before the first showUser call can load a remote image into headIcon, so it
        // holds the drawable inflated from the layout.
        defaultHead = binding.headIcon.getDrawable();
        binding.layout8.setVisibility(View.GONE);
        binding.layout9.setVisibility(View.GONE);

        binding.loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once signed in, tapping the header does nothing.
                if (!SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false)) {
                    ActivityUtil.intentActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        binding.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FeedDialog(getContext());
            }
        });
        binding.layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(getActivity(), AgreementActivity.class);
            }
        });
        binding.layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(getActivity(), PrivacyActivity.class);
            }
        });
        binding.layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(getActivity(), AboutActivity.class);
            }
        });
        binding.layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is deleted only from the dialog's onOK; dismissing the dialog leaves
                // everything as it was.
                deleteDialog dialog = new deleteDialog(getContext(), "注销后账号信息将被清除，确定注销吗？");
                dialog.setListerner(new deleteDialog.deleteListener() {
                    @Override
                    public void onOK() {
                        delAccount();
                    }
                });
            }
        });
        // The third-party sign-outs run only when wxID is non-empty; clearUser then runs before
        // the bus post, so the observers already read IS_LOGIN as false.
        binding.logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wxID holds the openid of a WeChat or QQ sign-in; Xiaomi users have uid instead.
                if (!TextUtils.isEmpty(SaveUtils.getPreferences("wxID", ""))) {
                    // Both sign-outs run, because the stored id alone does not say which of the
                    // two providers signed the user in.
                    ULogin.getInstance().wxLoginOut(getActivity());
                    ULogin.getInstance().qqLoginOut(getActivity());
                }
                clearUser();
                // This post reaches the observer below, which redraws through showUser, and it
                // also reaches any other observer of "LOGIN".
                LiveDataBus.get().with("LOGIN").setValue(false);
            }
        });

        // The bus skips the value already held when observing begins, so only later posts reach
        // this observer. Using the view's lifecycle owner stops delivery once the view is
        // destroyed.
        LiveDataBus.get().with("LOGIN", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showUser();
            }
        });
        // This call is needed because the observer above is not given the current value, so
        // without it the first frame would show the layout's defaults.
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is merely hidden still gets onResume, so only the visible one refreshes;
        // a hidden one refreshes later through onHiddenChanged.
        if (!isHidden()) {
            refreshUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The view can already be destroyed when the hidden state changes, and refreshUser needs
        // the binding and the view lifecycle owner.
        if (!hidden && binding != null) {
            refreshUser();
        }
    }

    /**
     * Shows the stored user, then asks the server for the current one.
     */
    private void refreshUser() {
        // The stored values are drawn at once, so the screen is filled before the request returns,
        // or without any request at all.
        showUser();
        String soleMark = SaveUtils.getPreferences("soleMark", "");
        // Nothing is requested when signed out or when no soleMark is stored, since that is the
        // only parameter the request sends.
        if (!SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false) || TextUtils.isEmpty(soleMark)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("soleMark", soleMark);
        // Observing with the view's lifecycle owner means a response that arrives after the view
        // is destroyed is not delivered.
        ApiUtil.getLoginApi().getUserInfo(params).observe(getViewLifecycleOwner(),
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<User>>() {
                    @Override
                    public void onSuccess(ApiResponse<User> data) {
                        // A logout while the request was out must not bring the user back.
                        if (data.getData() != null && SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false)) {
                            User user = data.getData();
                            // An empty nickname or portrait from the server keeps the stored value
                            // instead of blanking it.
                            if (!TextUtils.isEmpty(user.getNickname())) {
                                SaveUtils.putPreferences("NICKNAME", user.getNickname());
                            }
                            if (!TextUtils.isEmpty(user.getPortrait())) {
                                SaveUtils.putPreferences("headimgurl", user.getPortrait());
                            }
                            // These four fields are written back unconditionally, so the server's
                            // membership state replaces the stored one.
                            SaveUtils.putPreferences("status", user.getStatus());
                            SaveUtils.putPreferences("surplusnum", user.getSurplusNum());
                            SaveUtils.putPreferences("memberStatus", user.getMemberStatus());
                            SaveUtils.putPreferences("expireTime", user.getExpireTime());
                            showUser();
                        }
                    }
                }));
    }

    /**
     * Reads only SaveUtils, never the network, so it can be called at any time the binding exists.
     */
    private void showUser() {
        if (binding == null) {
            return;
        }
        if (SaveUtils.getPreferences(SaveUtils.IS_LOGIN, false)) {
            binding.nickName.setText(SaveUtils.getPreferences("NICKNAME", ""));
            // Glide.with(this) ties the load to the fragment's lifecycle.
            Glide.with(this).load(SaveUtils.getPreferences("headimgurl", "")).into(binding.headIcon);
            // Only memberStatus 1 shows the expiry date; any other value, including the default 0
            // when nothing is stored, shows the not-a-member text.
            if (SaveUtils.getPreferences("memberStatus", 0) == 1) {
                binding.timeText.setText("会员到期时间：" + SaveUtils.getPreferences("expireTime", ""));
            } else {
                binding.timeText.setText("未开通会员");
            }
            // The VIP row needs both a signed-in user and the IS_OPEN_VIP flag; the signed-out
            // branch always hides it.
            binding.vipLayout.setVisibility(SaveUtils.getPreferences(SaveUtils.IS_OPEN_VIP, false) ? View.VISIBLE : View.GONE);
            binding.layout7.setVisibility(View.VISIBLE);
            binding.logoutBtn.setVisibility(View.VISIBLE);
        } else {
            binding.nickName.setText("点击登录");
            // Clearing first cancels any pending avatar load, so a late result cannot replace the
            // default head set on the next line.
            Glide.with(this).clear(binding.headIcon);
            binding.headIcon.setImageDrawable(defaultHead);
            binding.timeText.setText("登录后可查看会员状态");
            binding.vipLayout.setVisibility(View.GONE);
            binding.layout7.setVisibility(View.GONE);
            binding.logoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored soleMark. On success it clears the user, posts false on the bus and shows a
     * toast, in the same order as logout; on failure it shows a failure toast and keeps the user.
     */
    private void delAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("soleMark", SaveUtils.getPreferences("soleMark", ""));
        ApiUtil.getLoginApi().delAccount(params).observe(getViewLifecycleOwner(),
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        clearUser();
                        LiveDataBus.get().with("LOGIN").setValue(false);
                        ToastUtils.showToast("账号已注销");
                    }

                    @Override
                    public void onFail(String msg) {
                        // BaseObserverCallBack's own onFail runs before the toast.
                        super.onFail(msg);
                        ToastUtils.showToast("注销失败");
                    }
                }));
    }

    /**
     * Clears everything the login flows store about the user.
     */
    private void clearUser() {
        // Keys are overwritten rather than removed; the readers pass "" or 0 as defaults, so they
        // see the same result either way.
        SaveUtils.putPreferences(SaveUtils.IS_LOGIN, false);
        String[] keys = {"NICKNAME", "headimgurl", "sex", "openid", "wxID", "phone", "uid", "sessionid", "soleMark", "expireTime"};
        for (String key : keys) {
            SaveUtils.putPreferences(key, "");
        }
        // Resetting memberStatus to 0 makes showUser show the not-a-member text if the user signs
        // in again before a refresh.
        SaveUtils.putPreferences("status", 0);
        SaveUtils.putPreferences("surplusnum", 0);
        SaveUtils.putPreferences("memberStatus", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not kept alive by the fragment.
        binding = null;
    }
}
