/*
 * Carries a latest-version response and turns its payload into the update library's UpdateAppBean.
 * Callers read code, then call build on data. That hands the library a bean whose update flag is
 * always "Yes" and whose other five fields are copied one to one.
 */
package com.ralrirex.bean;

import com.vector.update_app.UpdateAppBean;

/**
 * 最新版本（/getLatestVersion）：code 为 1 时有新版本，data 交给 UpdateAppManager 弹出更新框。
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String new_version;
        private String apk_file_url;
        private String update_log;
        private String target_size;
        /**
         * Defaults to false until set, so a payload that never set it makes build pass false to
         * setConstraint.
         */
        private boolean constraint;

        public String getNew_version() {
            return new_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public String getApk_file_url() {
            return apk_file_url;
        }

        public void setApk_file_url(String apk_file_url) {
            this.apk_file_url = apk_file_url;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public String getTarget_size() {
            return target_size;
        }

        public void setTarget_size(String target_size) {
            this.target_size = target_size;
        }

        public boolean isConstraint() {
            return constraint;
        }

        public void setConstraint(boolean constraint) {
            this.constraint = constraint;
        }

        /**
         * 转成更新库的 UpdateAppBean：服务器已说有新版本，所以 update 为 "Yes"。
         */
        public UpdateAppBean build() {
            // A new UpdateAppBean is made on every call, so repeated calls return separate
            // objects. Null strings here pass through unchanged; for example, a null update_log
            // leads to setUpdateLog(null).
            UpdateAppBean bean = new UpdateAppBean();
            bean.setUpdate("Yes");
            bean.setNewVersion(new_version);
            bean.setApkFileUrl(apk_file_url);
            bean.setUpdateLog(update_log);
            bean.setTargetSize(target_size);
            bean.setConstraint(constraint);
            return bean;
        }
    }
}
