package com.garnevel.cn.bean;

import java.util.List;

/**
 * 模板分类
 */
public class TagInfo {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {
        private String key;
        private String desc;
        private String tbnColor;

        public String getKey() {
            return key;
        }

        public String getDesc() {
            return desc;
        }

        public String getTbnColor() {
            return tbnColor;
        }
    }
}
