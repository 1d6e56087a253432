// Stand-in for PictureSelector's PictureConfig (library not served in this form): the picker's request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** 选图返回 onActivityResult 时的 requestCode */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
