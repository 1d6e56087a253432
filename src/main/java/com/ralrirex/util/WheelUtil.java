/*
 * Builds a bottom popup in code: a title bar with cancel and confirm on either side, and below it
 * a non-looping LoopView filled with the given strings. The popup is shown above the navigation
 * bar. Cancel only dismisses it. Confirm dismisses it and then passes the wheel's current centered
 * index, which indexes the given list, to the listener.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrirex.util.loopview.LoopView;

import java.util.ArrayList;

/**
 * 底部弹出的单列滚轮：取消 / 确定，确定时把选中的位置交给 OnWheelViewClick
 */
public class WheelUtil {

	public interface OnWheelViewClick {
		void onClick(View view, int position);
	}

	/**
	 * @param selectPosition 初始选中的位置
	 * @param list           显示的文字
	 */
	public static void alertBottomWheelOption(Activity activity, int selectPosition, ArrayList<String> list,
	                                          final OnWheelViewClick listener) {
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		LinearLayout titleBar = new LinearLayout(activity);
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
		TextView tvCancel = makeButton(activity, "取消", Color.parseColor("#999999"));
		TextView tvConfirm = makeButton(activity, "确定", Color.parseColor("#FF6A3D"));
		View space = new View(activity);
		titleBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A zero-width view with weight 1 takes the free space, pushing confirm to the right edge.
		titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
		titleBar.addView(tvConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		content.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		final LoopView loopView = new LoopView(activity);
		// Loop mode is switched off before the items are set, so scrolling stops at the first and
		// last entries.
		loopView.setNotLoop();
		loopView.setItems(list);
		// LoopView clamps the start position into the list range, so an out-of-range
		// selectPosition shows the nearest end.
		loopView.setCurrentPosition(selectPosition);
		content.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so outside-touch dismissal works on platform versions that
		// require one.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOutsideTouchable(true);

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first means the listener can open another popup without this one
				// still on screen.
				popupWindow.dismiss();
				if (listener != null) {
					// getSelectedItem is read at tap time, so if the wheel is still moving it
					// reports the item nearest the center at that moment.
					listener.onClick(v, loopView.getSelectedItem());
				}
			}
		});

		// The y offset raises the popup by the navigation bar height, measured from the bottom of
		// the decor view.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
				XuniUtils.getNavigationBarHeight(activity));
	}

	private static TextView makeButton(Activity activity, String text, int color) {
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextColor(color);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		int padding = DensityUtils.dp2px(activity, 15);
		// Vertical padding is two thirds of the horizontal, by integer division: 31 px gives 20.
		textView.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
		return textView;
	}
}
