package com.garnevel.cn.bean;

/**
 * 渠道开关，0 = 关
 */
public class ChannelSwitchInfo {
    private int avdSwitch;
    private int wxpaySwitch;
    private int alipaySwitch;

    public int getAvdSwitch() {
        return avdSwitch;
    }

    public int getWxpaySwitch() {
        return wxpaySwitch;
    }

    public int getAlipaySwitch() {
        return alipaySwitch;
    }
}
