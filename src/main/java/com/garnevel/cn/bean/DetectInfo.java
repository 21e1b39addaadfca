package com.garnevel.cn.bean;

/**
 * 人脸检测结果
 */
public class DetectInfo {
    private int faceNum;

    public int getFaceNum() {
        return faceNum;
    }
}
