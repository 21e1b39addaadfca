// Stand-in for Xiaomi game center's account (com.xiaomi.gamecenter.sdk.entry.MiAccountInfo).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid;
    private final String sessionId;
    private final String nickName;
    private final String headImg;

    public MiAccountInfo(String uid, String sessionId, String nickName, String headImg) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
