/*
 * Launches CameraActivity for a photo from the camera or the gallery. It first sets the static
 * TAKE_TYPE (1 for camera, 2 for gallery), then starts with a matching request code, so the
 * caller's onActivityResult can tell the two sources apart.
 */
package com.ralrirex.manage;

import android.app.Activity;
import android.content.Intent;

import com.ralrirex.ui.CameraActivity;
import com.ralrirex.util.AppConstant;

/**
 * 拍照
 */
public class TakePhotoManager {

    /**
     * 拍照获取图片
     */
    public static void takeFromCamera(Activity context) {
        CameraActivity.TAKE_TYPE= 1 ;
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivityForResult(intent, AppConstant.RequestCode.CODE_CAMERA);
    }

    /**
     * 从相册获取
     */
    public static void takeFromGallery(Activity context) {
        CameraActivity.TAKE_TYPE= 2 ;
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivityForResult(intent, AppConstant.RequestCode.CODE_GALLERY);
    }

}
