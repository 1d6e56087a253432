/*
 * Scroll state is an anchor index, initPosition, plus a pixel offset, totalScrollY. The centered
 * item is their sum rounded to whole items, wrapped modulo the item count when looping and clamped
 * otherwise. Drags change the offset directly, while flings and snaps run an OverScroller that a
 * main-thread Handler steps every 16 ms. When a snap ends, settle folds the offset into the anchor
 * and the selection is posted to the listener. Without looping, the offset is bounded so the first
 * or last item can at most reach the center. Setting items or a position resets the offset and
 * does not notify the listener.
 */
package com.ralrirex.util.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：文字竖排，居中一项用深色显示并夹在两条分隔线之间。
 * 手指拖动、甩动（LoopViewGestureListener）或点上下的项都会滚动，停稳后对准一项，
 * 再经 OnItemSelectedRunnable 把选中位置报给 OnItemSelectedListener。
 * 默认循环滚动（首尾相接），setNotLoop 后停在首项和末项。
 */
public class LoopView extends View {

	//可见项数（奇数，居中一项）
	private static final int VISIBLE_ITEMS = 7;
	//每项高度是文字高度的倍数
	private static final float LINE_SPACING = 2.2f;
	//停稳对准一项的动画时长
	private static final int SNAP_DURATION = 250;
	//滚动动画每帧间隔（毫秒）
	private static final long FRAME_DELAY = 16;

	private static final int COLOR_CENTER = Color.parseColor("#313131");
	private static final int COLOR_OUTER = Color.parseColor("#AFAFAF");
	private static final int COLOR_DIVIDER = Color.parseColor("#E0E0E0");

	/**
	 * Package-private, so other classes in this package can read the listener.
	 */
	OnItemSelectedListener onItemSelectedListener;

	private final List<String> items = new ArrayList<>();
	private boolean isLoop = true;

	//停稳时居中的项
	private int initPosition = 0;
	//相对 initPosition 滚过的距离（px），向上滚为正
	private float totalScrollY = 0;

	private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Fixed in the constructor; every pixel offset is divided by it to get a count of items.
	 */
	private float itemHeight;
	private float textBaselineOffset;

	private final GestureDetector gestureDetector;
	private final OverScroller scroller;
	/**
	 * Bound to the main looper, so animation frames and selection callbacks run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int touchSlop;

	private boolean flinging = false;
	/**
	 * flinging is true while the scroller runs a fling; animating is true while an animation frame
	 * is pending.
	 */
	private boolean animating = false;
	private float downY;
	private float lastY;
	/**
	 * Set once the finger has moved past the touch slop. Until then, lifting the finger counts as
	 * a tap.
	 */
	private boolean dragged;

	public LoopView(Context context) {
		this(context, null);
	}

	public LoopView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
				context.getResources().getDisplayMetrics());
		paintCenter.setTextSize(textSize);
		paintCenter.setColor(COLOR_CENTER);
		paintCenter.setTextAlign(Paint.Align.CENTER);
		paintOuter.setTextSize(textSize);
		paintOuter.setColor(COLOR_OUTER);
		paintOuter.setTextAlign(Paint.Align.CENTER);
		paintDivider.setColor(COLOR_DIVIDER);
		// The divider is about one dp thick and never thinner than 1 px.
		paintDivider.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));

		Paint.FontMetrics fm = paintCenter.getFontMetrics();
		//取不到字体度量时按字号算
		float textHeight = Math.max(fm.descent - fm.ascent, textSize);
		// Example: a text height of 40 px gives rows 88 px tall.
		itemHeight = textHeight * LINE_SPACING;
		//文字在项内竖直居中时，基线相对项中心的偏移
		textBaselineOffset = -(fm.ascent + fm.descent) / 2f;

		gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
		// Long press is off, so holding a finger still does not turn the gesture into a long
		// press.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new OverScroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final void setListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	/**
	 * 换一组数据。居中项的位置保留（超出新数据时取末项），不通知监听。
	 */
	public final void setItems(List<String> list) {
		// With no items yet, initPosition is kept, so a setCurrentPosition call made before
		// setItems still applies. Example: the centered item is 8 and the new list has 5 items, so
		// item 4 is centered.
		int selected = items.isEmpty() ? initPosition : getSelectedItem();
		stopScroll();
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
		initPosition = clampPosition(selected);
		totalScrollY = 0;
		// Layout is requested because the measured width depends on the longest text.
		requestLayout();
		invalidate();
	}

	/**
	 * 直接跳到某项居中，不通知监听。
	 */
	public final void setCurrentPosition(int position) {
		stopScroll();
		initPosition = clampPosition(position);
		totalScrollY = 0;
		invalidate();
	}

	/**
	 * 不循环：滚到首项、末项即停。
	 */
	public final void setNotLoop() {
		// The offset is folded into the anchor first, so the current item stays centered when the
		// wrap or clamp rule changes.
		settle();
		isLoop = false;
		invalidate();
	}

	/**
	 * 循环：末项之后接首项。
	 */
	public final void setLoop() {
		settle();
		isLoop = true;
		invalidate();
	}

	/**
	 * 当前居中项在 items 里的位置；没有数据时为 0。
	 */
	public final int getSelectedItem() {
		if (items.isEmpty()) {
			return 0;
		}
		// Example: initPosition 2, totalScrollY 190 and itemHeight 88 give round(2.16) = 2, so
		// index 4. With 3 items and looping that wraps to 1; without looping it clamps to 2.
		int index = initPosition + Math.round(totalScrollY / itemHeight);
		if (isLoop) {
			return floorMod(index, items.size());
		}
		return Math.max(0, Math.min(items.size() - 1, index));
	}

	/**
	 * 把当前居中项报给监听（发到主线程执行，执行时再读选中项）。没有数据时不报。
	 */
	final void onItemSelected() {
		if (onItemSelectedListener != null && !items.isEmpty()) {
			handler.post(new OnItemSelectedRunnable(this));
		}
	}

	/**
	 * 甩动：velocityY 为手指竖直速度（px/s，向下为正），滚完后对准一项。
	 */
	final void scrollBy(float velocityY) {
		if (items.isEmpty()) {
			return;
		}
		stopScroll();
		int min;
		int max;
		if (isLoop) {
			// Half the int range makes looping flings effectively unbounded while leaving headroom
			// around the start position.
			min = Integer.MIN_VALUE / 2;
			max = Integer.MAX_VALUE / 2;
		} else {
			// These bounds put item 0 or the last item exactly at the center.
			min = (int) getMinScrollY();
			max = (int) getMaxScrollY();
		}
		// The velocity is negated because the finger's velocity is positive downward while the
		// offset grows when content moves up.
		scroller.fling(0, Math.round(totalScrollY), 0, (int) -velocityY, 0, 0, min, max);
		flinging = true;
		startAnimation();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (items.isEmpty()) {
			return super.onTouchEvent(event);
		}
		boolean flung = gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				stopScroll();
				downY = event.getY();
				lastY = downY;
				dragged = false;
				if (getParent() != null) {
					// Stops a scrolling parent from taking over the vertical drag.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float y = event.getY();
				if (!dragged && Math.abs(y - downY) > touchSlop) {
					dragged = true;
				}
				if (dragged) {
					// Moving the finger up (y falling) raises the offset, bringing later items
					// toward the center.
					totalScrollY += lastY - y;
					if (!isLoop) {
						totalScrollY = Math.max(getMinScrollY(), Math.min(getMaxScrollY(), totalScrollY));
					}
					invalidate();
				}
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
				// If the gesture detector consumed the up event, or a fling is already running, no
				// snap is started here.
				if (!flung && !flinging) {
					if (!dragged) {
						//点了上面或下面的项：滚到那一项
						int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
						smoothScrollTo(Math.round(totalScrollY / itemHeight) * itemHeight + offset * itemHeight);
					} else {
						smoothScrollTo(Math.round(totalScrollY / itemHeight) * itemHeight);
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (!flinging) {
					// A cancelled drag still snaps so the wheel never rests between two items.
					smoothScrollTo(Math.round(totalScrollY / itemHeight) * itemHeight);
				}
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float maxTextWidth = 0;
		for (String item : items) {
			maxTextWidth = Math.max(maxTextWidth, paintCenter.measureText(item == null ? "" : item));
		}
		// The width is the longest text plus one row height of side margin; the height fits seven
		// rows.
		int desiredWidth = (int) Math.ceil(maxTextWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
		int desiredHeight = (int) Math.ceil(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

		//两条分隔线夹住居中项
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintDivider);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintDivider);

		if (items.isEmpty()) {
			return;
		}
		// Example: initPosition 3, totalScrollY 132 and itemHeight 88 give position 4.5, so base
		// is 4 and fraction is 0.5.
		float position = initPosition + totalScrollY / itemHeight;
		int base = (int) Math.floor(position);
		float fraction = position - base;
		int half = VISIBLE_ITEMS / 2;
		// One extra row is drawn beyond each visible edge so rows sliding in while scrolling are
		// already drawn.
		for (int k = -half - 1; k <= half + 1; k++) {
			int index = base + k;
			if (isLoop) {
				index = floorMod(index, items.size());
			} else if (index < 0 || index >= items.size()) {
				continue;
			}
			String text = items.get(index);
			if (text == null) {
				text = "";
			}
			float distance = k - fraction;
			float itemCenterY = centerY + distance * itemHeight;
			// Only the row within half a row of the center gets the dark paint.
			if (Math.abs(distance) < 0.5f) {
				canvas.drawText(text, centerX, itemCenterY + textBaselineOffset, paintCenter);
			} else {
				//离中心越远越淡
				float alpha = 1f - Math.min(1f, Math.abs(distance) / (half + 1));
				paintOuter.setAlpha((int) (255 * alpha));
				canvas.drawText(text, centerX, itemCenterY + textBaselineOffset, paintOuter);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes pending frames so the handler stops posting after the view is detached.
		stopScroll();
		super.onDetachedFromWindow();
	}

	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				// The scroller works in whole pixels, so during animation the offset is always an
				// integer.
				totalScrollY = scroller.getCurrY();
				invalidate();
				handler.postDelayed(this, FRAME_DELAY);
				return;
			}
			// Reached when the fling has finished but the rows may sit between two items.
			if (flinging) {
				//甩动结束，再对准最近的一项
				flinging = false;
				animating = false;
				// This starts a new snap with flinging cleared, so when it completes the final
				// branch settles and reports.
				smoothScrollTo(Math.round(totalScrollY / itemHeight) * itemHeight);
				return;
			}
			animating = false;
			// Using the exact final Y lets settle land on the target item.
			totalScrollY = scroller.getFinalY();
			settle();
			invalidate();
			// The listener is only notified after a snap completes.
			onItemSelected();
		}
	};

	private void smoothScrollTo(float targetScrollY) {
		if (!isLoop) {
			// Without looping the target is clamped, so a tap beyond the first or last item snaps
			// to that end.
			targetScrollY = Math.max(getMinScrollY(), Math.min(getMaxScrollY(), targetScrollY));
		}
		int start = Math.round(totalScrollY);
		int target = Math.round(targetScrollY);
		scroller.startScroll(0, start, 0, target - start, SNAP_DURATION);
		flinging = false;
		startAnimation();
	}

	private void startAnimation() {
		// Clearing callbacks first keeps a single frame chain running.
		handler.removeCallbacks(animationStep);
		animating = true;
		handler.postDelayed(animationStep, FRAME_DELAY);
	}

	private void stopScroll() {
		if (animating || flinging) {
			handler.removeCallbacks(animationStep);
			scroller.forceFinished(true);
			animating = false;
			flinging = false;
		}
	}

	/**
	 * 把滚动距离折算进 initPosition，totalScrollY 归零
	 */
	private void settle() {
		initPosition = getSelectedItem();
		totalScrollY = 0;
	}

	private float getMinScrollY() {
		// Example: initPosition 2 and itemHeight 88 give -176, the offset that centers item 0.
		return -initPosition * itemHeight;
	}

	private float getMaxScrollY() {
		// Example: 5 items with initPosition 2 give 176, the offset that centers item 4.
		return (items.size() - 1 - initPosition) * itemHeight;
	}

	private int clampPosition(int position) {
		if (items.isEmpty()) {
			// With no items, the requested position is kept (but not below 0) so setItems can
			// apply it when data arrives.
			return Math.max(0, position);
		}
		return Math.max(0, Math.min(items.size() - 1, position));
	}

	private static int floorMod(int x, int y) {
		// Java's % keeps the sign of x, so -1 % 5 is -1, which becomes 4. y must be positive;
		// callers pass the item count only after checking the list is non-empty.
		int m = x % y;
		return m < 0 ? m + y : m;
	}
}
