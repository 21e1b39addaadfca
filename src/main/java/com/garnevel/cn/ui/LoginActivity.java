/*
 * Login screen offering three sign-in routes, qqLogin and wxLogin through ULogin and miLogin
 * through MiCommplatform, each allowed only after the user has ticked the read checkbox. A
 * successful third-party login saves the profile fields to preferences and registers the account
 * with the server through wxRegisterLogin or tpRegisterLogin. On a non-null user it saves the
 * returned account state, posts true on the "LOGIN" LiveDataBus channel and finishes. The
 * agreement and privacy links open their own screens, and onActivityResult forwards results to
 * UShare.
 */
package com.garnevel.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.garnevel.cn.R;
import com.garnevel.cn.base.BaseActivity;
import com.garnevel.cn.bean.User;
import com.garnevel.cn.http.api.ApiUtil;
import com.garnevel.cn.http.api.LoginApi;
import com.garnevel.cn.http.livedata.ApiResponse;
import com.garnevel.cn.http.livedata.BaseObserver;
import com.garnevel.cn.http.livedata.BaseObserverCallBack;
import com.garnevel.cn.uitls.ActivityUtil;
import com.garnevel.cn.uitls.LiveDataBus;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.umeng.ShareCallBack;
import com.garnevel.cn.umeng.ULogin;
import com.garnevel.cn.umeng.UShare;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements OnLoginProcessListener {
    /**
     * Last account received in finishLoginProcess; set before the server request and read to build
     * it.
     */
    MiAccountInfo mMiAccountInfo;
    ImageView iv;
    TextView tvUserAgreement,tvPrivacy;
    RelativeLayout xiaomi_login;
    /**
     * Checkbox state; starts false on each creation, so the user must tick it again after the
     * screen is recreated.
     */
    boolean isRead = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by id rather than through a binding; wx_login stays local because
        // only its listener needs it.
        setContentView(R.layout.activity_login);
        RelativeLayout wx_login = findViewById(R.id.weixin_login);
        iv = findViewById(R.id.isReadIv);
        tvUserAgreement = findViewById(R.id.yonghuxieyi_btn);
        tvPrivacy = findViewById(R.id.yinsi_btn);
        xiaomi_login = findViewById(R.id.xiaomi_login);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and swaps the icon with it, so the image always mirrors isRead.
                isRead = !isRead;
                if(isRead){
                    iv.setImageResource(R.drawable.yes_check);
                }else {
                    iv.setImageResource(R.drawable.no_read);
                }
            }
        });

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The document links are not gated by isRead, so both can be read before ticking
                // the box.
                ActivityUtil.intentActivity(LoginActivity.this,AgreementActivity.class);
            }
        });

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.intentActivity(LoginActivity.this,PrivacyActivity.class);
            }
        });

        /**qq登录*/
        findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the login until the checkbox is ticked; the same check guards the other
                // two login buttons.
                if(!isRead){
                    showToast(getString(R.string.please_read_and_agree_to_the_user_agreement_and_privacy_policy_first));
                    return;
                }
                ULogin.getInstance().qqLogin(LoginActivity.this, new ShareCallBack() {
                    @Override
                    public void shareSuccess(String str) {
                    }
                    @Override
                    public void loginSuccess(String openId, String nickName,String sex, String headImgUrl) {

                        // The openId is saved under both "openid" and "wxID", and phone and uid
                        // are set empty, which overwrites any values left by an earlier login.
                        SaveUtils.putPreferences("NICKNAME",nickName);
                        SaveUtils.putPreferences("headimgurl",headImgUrl);
                        SaveUtils.putPreferences("sex", sex);
                        SaveUtils.putPreferences("openid",openId);
                        SaveUtils.putPreferences("wxID", openId);
                        SaveUtils.putPreferences("phone", "");
                        SaveUtils.putPreferences("uid", "");

                        // The openId goes in as wxId and also as the value of
                        // LoginApi.C_API_SIGN_PARAM; status is always sent as "1" and the phone as
                        // empty.
                        Map<String,String> map = new HashMap<>();
                        map.put("wxId", openId);
                        map.put("nickname", nickName);
                        map.put("portrait", headImgUrl);
                        map.put("sex", "" + sex);
                        map.put("uPhone", "");
                        map.put("status", "1");
                        map.put(LoginApi.C_API_SIGN_PARAM, openId);
                        ApiUtil.getLoginApi().wxRegisterLogin(map).observe(LoginActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<User>>() {
                            @Override
                            public void onSuccess(ApiResponse<User> data) {
                                // Only a non-null user counts as logged in; a null payload leaves
                                // the screen open with the profile fields already written above.
                                if(data.getData()!=null){
                                    // LiveData setValue must run on the main thread, which holds
                                    // here because observer callbacks are delivered there.
                                    LiveDataBus.get().with("LOGIN").setValue(true);
                                    SaveUtils.putPreferences(SaveUtils.IS_LOGIN,true);
                                    SaveUtils.putPreferences("soleMark",data.getData().getSoleMark());
                                    SaveUtils.putPreferences("status",data.getData().getStatus());
                                    SaveUtils.putPreferences("surplusnum",data.getData().getSurplusNum());
                                    SaveUtils.putPreferences("memberStatus",data.getData().getMemberStatus());
                                    SaveUtils.putPreferences("expireTime",data.getData().getExpireTime());
                                    finish();
                                }
                            }
                        }));
                    }

                    // Failure and cancel are ignored, leaving the user on this screen to try
                    // again.
                    @Override
                    public void Fail(String message) {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });


        xiaomi_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isRead){
                    showToast(getString(R.string.please_read_and_agree_to_the_user_agreement_and_privacy_policy_first));
                    return;
                }
                // Starts the MiCommplatform login with this activity as the
                // OnLoginProcessListener, so the outcome arrives in finishLoginProcess.
                MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 2, "mi_sdk", null);
            }
        });

        wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isRead){
                    showToast(getString(R.string.please_read_and_agree_to_the_user_agreement_and_privacy_policy_first));
                    return;
                }
                // Same flow as the qq button except the login goes through wxLogin; the profile
                // keys, request fields and success handling are identical.
                ULogin.getInstance().wxLogin(LoginActivity.this, new ShareCallBack() {
                    @Override
                    public void shareSuccess(String str) {
                    }
                    @Override
                    public void loginSuccess(String openId, String nickName,String sex, String headImgUrl) {

                        SaveUtils.putPreferences("NICKNAME",nickName);
                        SaveUtils.putPreferences("headimgurl",headImgUrl);
                        SaveUtils.putPreferences("sex", sex);
                        SaveUtils.putPreferences("openid",openId);
                        SaveUtils.putPreferences("wxID", openId);
                        SaveUtils.putPreferences("phone", "");
                        SaveUtils.putPreferences("uid", "");

                        Map<String,String> map = new HashMap<>();
                        map.put("wxId", openId);
                        map.put("nickname", nickName);
                        map.put("portrait", headImgUrl);
                        map.put("sex", "" + sex);
                        map.put("uPhone", "");
                        map.put("status", "1");
                        map.put(LoginApi.C_API_SIGN_PARAM, openId);
                        ApiUtil.getLoginApi().wxRegisterLogin(map).observe(LoginActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<User>>() {
                            @Override
                            public void onSuccess(ApiResponse<User> data) {
                                if(data.getData()!=null){
                                    LiveDataBus.get().with("LOGIN").setValue(true);
                                    SaveUtils.putPreferences(SaveUtils.IS_LOGIN,true);
                                    SaveUtils.putPreferences("soleMark",data.getData().getSoleMark());
                                    SaveUtils.putPreferences("status",data.getData().getStatus());
                                    SaveUtils.putPreferences("surplusnum",data.getData().getSurplusNum());
                                    SaveUtils.putPreferences("memberStatus",data.getData().getMemberStatus());
                                    SaveUtils.putPreferences("expireTime",data.getData().getExpireTime());
                                    finish();
                                }
                            }
                        }));
                    }

                    @Override
                    public void Fail(String message) {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });
    }

    /**
     * 小米登录回调
     */
    @Override
    public void finishLoginProcess(int returnCode, MiAccountInfo miAccountInfo) {
        // Maps the SDK return code to an action: the success code registers with the server, the
        // two marked codes show their own toasts, and every other code is treated as a cancelled
        // login.
        switch (returnCode) {
            case -3007:
                // 登录成功
                mMiAccountInfo = miAccountInfo;
                // Sex is stored as "0" and phone as empty; unlike the other routes, uid and
                // sessionid are saved here, while openid and wxID keep whatever was saved before.
                SaveUtils.putPreferences("NICKNAME",miAccountInfo.getNickName());
                SaveUtils.putPreferences("headimgurl",miAccountInfo.getHeadImg());
                SaveUtils.putPreferences("sex", "0");
                SaveUtils.putPreferences("uid", miAccountInfo.getUid());
                SaveUtils.putPreferences("sessionid", miAccountInfo.getSessionId());
                SaveUtils.putPreferences("phone", "");

                // tpRegisterLogin is keyed by uid and usession instead of wxId and carries no sign
                // parameter; the other fields match the other routes.
                Map<String,String> map = new HashMap<>();
                map.put("uid", mMiAccountInfo.getUid());
                map.put("usession", mMiAccountInfo.getSessionId());
                map.put("nickname", mMiAccountInfo.getNickName());
                map.put("portrait", miAccountInfo.getHeadImg());
                map.put("sex", "0");
                map.put("uPhone", "");
                map.put("status", "1");
                // Success handling mirrors the other two routes, so all three leave the same
                // preference keys behind.
                ApiUtil.getLoginApi().tpRegisterLogin(map).observe(LoginActivity.this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<User>>() {
                    @Override
                    public void onSuccess(ApiResponse<User> data) {
                        if(data.getData()!=null){
                            LiveDataBus.get().with("LOGIN").setValue(true);
                            SaveUtils.putPreferences(SaveUtils.IS_LOGIN,true);
                            SaveUtils.putPreferences("soleMark",data.getData().getSoleMark());
                            SaveUtils.putPreferences("status",data.getData().getStatus());
                            SaveUtils.putPreferences("surplusnum",data.getData().getSurplusNum());
                            SaveUtils.putPreferences("memberStatus",data.getData().getMemberStatus());
                            SaveUtils.putPreferences("expireTime",data.getData().getExpireTime());
                            finish();
                        }
                    }
                }));
                break;
            case -1001:
                // 操作正在进行中
                Toast.makeText(this, getString(R.string.point_too_fast), Toast.LENGTH_SHORT).show();
                break;
            case -4002:
                // 参数错误
                Toast.makeText(this, getString(R.string.parameter_error), Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, getString(R.string.login_canceled), Toast.LENGTH_SHORT).show();
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UShare receives every request code unfiltered, after the base handling has run.
        UShare.getInstance().onActivityResult(LoginActivity.this, requestCode, resultCode, data);

    }
}
