/*
 * Picasso transformation that draws each bitmap into a new bitmap of the same size through a
 * clamped BitmapShader. Only a rounded rectangle covering the whole area is filled, so the corners
 * outside it are left undrawn. The source is then recycled, and key() gives Picasso a fixed cache
 * key.
 */
package com.ralrirex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆角变换：把图片裁成圆角矩形
 */
public class RoundTransform implements Transformation {

	//圆角半径取短边的 1/12
	private static final float RADIUS_RATIO = 1f / 12f;

	@Override
	public Bitmap transform(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// createBitmap needs a non-null config, so ARGB_8888 is the fallback when the source
		// reports none.
		Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
		Bitmap result = Bitmap.createBitmap(width, height, config);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

		// Example: a 240x360 image gets a radius of 240 / 12 = 20 px on both axes.
		float radius = Math.min(width, height) * RADIUS_RATIO;
		Canvas canvas = new Canvas(result);
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

		// Picasso 要求返回新图时回收原图
		source.recycle();
		return result;
	}

	@Override
	public String key() {
		// The key does not vary per image, because the radius is derived from each bitmap's own
		// size.
		return "round";
	}
}
