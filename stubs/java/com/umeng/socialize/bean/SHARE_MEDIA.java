// Stand-in for UMeng share's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the platforms
// the app maps its own platform codes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, WXWORK, SINA, ALIPAY, DINGTALK, SMS, EMAIL,
    FACEBOOK, FACEBOOK_MESSAGER, YNOTE, EVERNOTE, MORE
}
