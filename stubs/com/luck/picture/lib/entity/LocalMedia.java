// Stand-in for PictureSelector's LocalMedia (library not served in this form): one chosen picture file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** 图片文件的本地路径 */
    public String getPath() {
        return path;
    }
}
