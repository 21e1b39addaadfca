package com.garnevel.cn.umeng;

/**
 * UShare and ULogin each call at most one of these methods per registered callback, then drop it.
 */
public interface ShareCallBack {
    /**
     * 获取分享回调数据
     *
     * @param msg
     */
    void shareSuccess(String msg);

    /**
     * 分享或者登录失败时候回到的错误信息
     *
     * @param error
     */
    void Fail(String error);

    /**
     * 用户点击了分享但随后取消的回调
     */
    void Cancel();

    /**
     * 登录回调用户信息
     *
     * @param usid
     * @param name
     * @param gender
     * @param iconurl
     */
    void loginSuccess(String usid, String name, String gender, String iconurl);

}
