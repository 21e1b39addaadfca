package com.garnevel.cn.bean;

public class User {
    private String soleMark;
    private String nickname;
    private String portrait;
    private int status;
    private int surplusNum;
    private int memberStatus;
    private String expireTime;

    public String getSoleMark() {
        return soleMark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStatus() {
        return status;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
