/*
 * Shows a drawable through a matrix made of two parts. baseMatrix fits the image, centered, inside
 * the padded area, and suppMatrix holds the user's zoom and pan on top of it. resetMatrix rebuilds
 * the base and clears the user part whenever the image or the view size changes. The touch handler
 * feeds pinches into suppMatrix scaling and pointer moves into translation, and every change
 * passes through applyMatrix, which clamps the result before setting the combined drawMatrix.
 * getDisplayRect maps the drawable bounds through both matrices; the clamping and
 * canScrollHorizontally both rely on it.
 */
package com.ralrirex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片：初始按 fitCenter 显示整图，双指缩放（1~4 倍），放大后单指拖动；
 * 单击仍走 setOnClickListener。放大后还能横向拖动时，外层 ViewPager 不会抢走手势（见 canScrollHorizontally）。
 */
public class TounChImageView extends AppCompatImageView {

	/**
	 * Scale is measured relative to the fitted size, so 1 means the fitCenter view and zooming out
	 * below it is impossible.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;

	//把图片按 fitCenter 放进 View 的矩阵
	private final Matrix baseMatrix = new Matrix();
	//用户缩放、拖动的矩阵
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Reused each time to hold baseMatrix followed by suppMatrix, which is the matrix handed to
	 * setImageMatrix.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	/**
	 * Scratch array for reading suppMatrix values, so getScale allocates nothing.
	 */
	private final float[] matrixValues = new float[9];

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	private float lastX;
	private float lastY;
	/**
	 * Number of pointers seen on the previous event. When it changes, the pan origin is re-seeded.
	 */
	private int activePointerCount;

	public TounChImageView(Context context) {
		this(context, null);
	}

	public TounChImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TounChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// MATRIX scale type makes the view draw with the matrix set in applyMatrix instead of one
		// of the fixed scale modes.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float current = getScale();
				float factor = detector.getScaleFactor();
				// The target is clamped and the factor recomputed from it. Example: current 3.5,
				// raw factor 1.5 gives 5.25, which clamps to 4, so the applied factor is 4 / 3.5 ≈
				// 1.143.
				float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * factor));
				factor = target / current;
				// Scaling about the pinch focus keeps the point under the fingers in place.
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Routes a tap to performClick, so a listener set with setOnClickListener still
				// fires even though onTouchEvent consumes every event.
				return performClick();
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A new image starts again at the fitted size with no zoom or pan.
		resetMatrix();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a drawable, default handling applies, so clicks still work.
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		// Both detectors see every event; the pan code below also checks the scale detector's
		// state.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);

		int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// Panning follows the average position of all pointers. Example: fingers at x 100 and 300
		// give x 200, so a two-finger drag also pans.
		x /= pointerCount;
		y /= pointerCount;
		//手指数变化时重新记起点，免得跳动
		if (pointerCount != activePointerCount) {
			lastX = x;
			lastY = y;
			activePointerCount = pointerCount;
		}

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Pans only while zoomed in, and not during a pinch, so a pinch's focus movement
				// is not counted twice.
				if (getScale() > MIN_SCALE && !scaleDetector.isInProgress()) {
					suppMatrix.postTranslate(x - lastX, y - lastY);
					applyMatrix();
				}
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Clearing the count makes the next event re-seed lastX and lastY.
				activePointerCount = 0;
				break;
			default:
				break;
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	/**
	 * 放大后图片在该方向还能移动时返回 true，ViewPager 据此不拦截横向拖动
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (getDrawable() == null || getScale() <= MIN_SCALE) {
			return false;
		}
		RectF rect = getDisplayRect();
		if (rect == null) {
			return false;
		}
		if (direction < 0) {
			// The 0.5 px tolerance stops float rounding at a clamped edge from reporting a tiny
			// scrollable distance.
			return rect.left < -0.5f;
		}
		return rect.right > getWidth() + 0.5f;
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		// suppMatrix only ever gets uniform postScale and postTranslate, so the X scale equals the
		// Y scale and the zoom factor.
		return matrixValues[Matrix.MSCALE_X];
	}

	private void resetMatrix() {
		//父类构造时可能已设图片，此时本类字段还没初始化
		if (baseMatrix == null) {
			return;
		}
		Drawable drawable = getDrawable();
		suppMatrix.reset();
		baseMatrix.reset();
		// Content area excluding padding; the image is fitted into this box.
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
					getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
			// CENTER scales to fit while keeping the aspect ratio, then centers. Example: a
			// 1000x500 image in an 800x800 area becomes 800x400, offset 200 px down.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		// Runs even when no base is computed, so the image matrix always reflects the reset state.
		applyMatrix();
	}

	/**
	 * 限制拖动范围：图片比 View 小的方向居中，大的方向边缘不离开 View
	 */
	private void applyMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			float dx = 0;
			float dy = 0;
			int width = getWidth();
			int height = getHeight();
			// A dimension no larger than the view is centered. Example: view width 1080, image
			// width 800 with left at 100 gives dx = 140 - 100 = 40.
			if (rect.width() <= width) {
				dx = (width - rect.width()) / 2f - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < width) {
				dx = width - rect.right;
			}
			if (rect.height() <= height) {
				dy = (height - rect.height()) / 2f - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < height) {
				dy = height - rect.bottom;
			}
			// The correction goes into suppMatrix, so the clamped position persists for the next
			// gesture.
			suppMatrix.postTranslate(dx, dy);
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	private RectF getDisplayRect() {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
				|| getWidth() <= 0 || getHeight() <= 0) {
			return null;
		}
		// mapRect turns the drawable bounds into view coordinates. The shared displayRect is
		// overwritten and returned, so callers must not keep it across calls.
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(suppMatrix);
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(displayRect);
		return displayRect;
	}
}
