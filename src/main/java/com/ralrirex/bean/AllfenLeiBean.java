/*
 * Holds the full two-level category tree: a code and a list of top-level categories. Each category
 * has a display name and a list of CidBean children. Each child has an id, a name and a public
 * selection flag that screen code can read and flip directly, with no setter.
 */
package com.ralrirex.bean;

import java.util.List;

/**
 * 全部分类（/PublishList）：一级分类，每个带它的二级分类 cid。
 */
public class AllfenLeiBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String class_name;
        /**
         * Null until set, so check it before iterating the child categories.
         */
        private List<CidBean> cid;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<CidBean> getCid() {
            return cid;
        }

        public void setCid(List<CidBean> cid) {
            this.cid = cid;
        }

        /**
         * 二级分类。isSelect 只在本地记录勾选状态，默认 false。
         */
        public static class CidBean {

            private int id;
            private String class_name;
            /**
             * A public field with no accessor, so it is read and written directly. Booleans
             * default to false, so every newly built entry starts unticked.
             */
            public boolean isSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
