package com.garnevel.cn.bean;

public class VideoResultInfo {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
