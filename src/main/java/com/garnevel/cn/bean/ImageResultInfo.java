package com.garnevel.cn.bean;

/**
 * 生成结果：image 为 "data:image/jpeg;base64,..."
 */
public class ImageResultInfo {
    private String image;
    private ScoreBean score;

    public String getImage() {
        return image;
    }

    public ScoreBean getScore() {
        return score;
    }

    public static class ScoreBean {
        private String title;
        private int score;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }
    }
}
