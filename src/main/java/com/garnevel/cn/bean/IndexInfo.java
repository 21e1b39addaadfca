package com.garnevel.cn.bean;

import java.util.List;

/**
 * 首页推荐
 */
public class IndexInfo {

    public static class IntroListBean {
        private String key;
        private String desc;
        private List<TempInfo.TemplateListBean> templateList;

        public String getKey() {
            return key;
        }

        public String getDesc() {
            return desc;
        }

        public List<TempInfo.TemplateListBean> getTemplateList() {
            return templateList;
        }
    }
}
