/*
 * Splash screen that gates startup on privacy consent and a channel switch query. onCreate calls
 * PushSetting, which either shows PrivacyDialog on first run or goes straight to go(). go()
 * fetches the switches, stores them in preferences and, on success or failure, hands off to
 * startMain, which opens MainActivity after a short delay. Consent is remembered under
 * "privacy_msg", so the dialog only appears until the user agrees once.
 */
package com.garnevel.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevel.cn.R;
import com.garnevel.cn.base.AppApplication;
import com.garnevel.cn.bean.ChannelSwitchInfo;
import com.garnevel.cn.http.api.ApiUtil;
import com.garnevel.cn.http.livedata.ApiResponse;
import com.garnevel.cn.http.livedata.BaseObserver;
import com.garnevel.cn.http.livedata.BaseObserverCallBack;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.uitls.Utils;
import com.garnevel.cn.view.PrivacyDialog;

import java.util.HashMap;
import java.util.Map;

public class LoadingActivity extends AppCompatActivity {
    private FrameLayout mSplashContainer;
    private static final int AD_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        PushSetting();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key so the user cannot leave while consent or the query is pending;
        // other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void go(){
        //获取渠道开关
        Map<String,String> map = new HashMap<>();
        ApiUtil.getLoginApi().queryChannelSwitch(map).observe(LoadingActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<ChannelSwitchInfo>>() {
            @Override
            public void onSuccess(ApiResponse<ChannelSwitchInfo> data) {
                if(data.getData()!=null){
                    // VIP counts as open when at least one payment switch is non-zero, e.g. alipay
                    // 0 and wxpay 1 store true, both 0 store false. A null payload leaves the
                    // stored switches as they were.
                    if(data.getData().getAlipaySwitch()==0 && data.getData().getWxpaySwitch()==0){
                        SaveUtils.putPreferences(SaveUtils.IS_OPEN_VIP,false);
                    }else{
                        SaveUtils.putPreferences(SaveUtils.IS_OPEN_VIP,true);
                    }
                    SaveUtils.putPreferences("avdSwitch",data.getData().getAvdSwitch() != 0);
                    SaveUtils.putPreferences("wxpaySwitch",data.getData().getWxpaySwitch() != 0);
                    SaveUtils.putPreferences("alipaySwitch",data.getData().getAlipaySwitch() != 0);
                }

                startMain();

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed query still continues to the main screen, so startup is not blocked by
                // the network.
                startMain();
            }
        }));
    }

    private void startMain(){
        // Waits 800 ms on the current thread's looper before switching; finish() removes the
        // splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                finish();
            }
        }, 800);
    }

    private void PushSetting() {
        boolean isShow = SaveUtils.getPreferences("privacy_msg", false);
        if (!isShow) {
            //启动弹窗 显示隐私信息
            new PrivacyDialog(LoadingActivity.this, new PrivacyDialog.PickUpListener() {
                @Override
                public void onCancle() {
                    finish();
                }

                @Override
                public void onAgree() {
                    // initUMConfigure runs only after consent is stored; on later launches this
                    // branch is skipped.
                    SaveUtils.putPreferences("privacy_msg", true);

                    Utils.initUMConfigure(AppApplication.mContext);

                    go();
                }
            });

        } else {
            go();
        }
    }
}
