package com.garnevel.cn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 模板列表
 */
public class TempInfo {
    private List<TemplateListBean> templateList;

    public List<TemplateListBean> getTemplateList() {
        return templateList;
    }

    public static class TemplateListBean {
        private String categoryId;
        private String desc;
        private String path;
        private String iconUrl;
        private String videoUrl;
        private String ulTag;
        private String tbnColor;
        private ParamsBean params;
        private List<ConfigBean> config;

        public String getCategoryId() {
            return categoryId;
        }

        public String getDesc() {
            return desc;
        }

        public String getPath() {
            return path;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getUlTag() {
            return ulTag;
        }

        public String getTbnColor() {
            return tbnColor;
        }

        public void setTbnColor(String tbnColor) {
            this.tbnColor = tbnColor;
        }

        public ParamsBean getParams() {
            return params;
        }

        public List<ConfigBean> getConfig() {
            return config;
        }

        public static class ParamsBean {
            private String modelId;
            private String projectId;
            private String rspImgType;
            private String templateId;

            public String getModelId() {
                return modelId;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getRspImgType() {
                return rspImgType;
            }

            public String getTemplateId() {
                return templateId;
            }
        }

        public static class ConfigBean {
            private String key;
            private String desc;
            private List<Integer> option;
            @SerializedName("default")
            private Integer defaultX;

            public String getKey() {
                return key;
            }

            public String getDesc() {
                return desc;
            }

            public List<Integer> getOption() {
                return option;
            }

            public Integer getDefaultX() {
                return defaultX;
            }
        }
    }
}
