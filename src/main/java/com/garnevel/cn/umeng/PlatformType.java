package com.garnevel.cn.umeng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 平台类型标识
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PlatformType {
    /**
     * UShare.getShareMedia maps these values to SHARE_MEDIA. UNKNOWN and any value not listed map
     * to SHARE_MEDIA.MORE.
     */
    int QQ_FRIEND = 1;// QQ好友
    int WEIXIN_FRIEND = 2;// 微信好友
    int SINA = 3;// 新浪微博
    int QZONE = 4;// QQ空间
    int WEIXIN_CIRCLE = 5;// 朋友圈
    int WEIXIN_FAVORITE = 6;// 微信收藏
    int WXWORK = 7;// 企业微信
    int ALIPAY = 8;// 支付宝
    int SMS = 9;// 短信
    int EMAIL = 10;// 邮箱
    int FACEBOOK = 11;// Facebook
    int FACEBOOK_MESSAGER = 12;// Facebook信使
    int DINGTALK = 13;// 钉钉
    int YNOTE = 14;// 有道
    int EVERNOTE = 15;// 印象笔记
    int UNKNOWN = 0;//未知平台
}
