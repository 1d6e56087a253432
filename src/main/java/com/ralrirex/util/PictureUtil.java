package com.ralrirex.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 相册选图（PictureSelector），结果回到 activity 的 onActivityResult，requestCode 为 PictureConfig.CHOOSE_REQUEST，
 * 用 PictureSelector.obtainMultipleResult(data) 取出
 */
public class PictureUtil {

	//只选图片（PictureMimeType.ofImage()）
	private static final int TYPE_IMAGE = 1;

	/**
	 * 裁剪、拍照、压缩要由选图界面提供；现用的选图界面（系统相册）不支持这三项，只按张数选图。
	 *
	 * @param enableCrop   是否裁剪
	 * @param isCamera     是否可拍照
	 * @param maxSelectNum 最多选几张
	 * @param compress     是否压缩
	 */
	public static void getAlbum(Activity activity, boolean enableCrop, boolean isCamera, int maxSelectNum, boolean compress) {
		PictureSelector.create(activity)
				.openGallery(TYPE_IMAGE)
				.maxSelectNum(maxSelectNum)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}
}
