/*
 * Turns each DaoHangBean.DataBean into its class_name and shows those names in WheelUtil's bottom
 * wheel. Names are added in list order, so the returned position indexes the original list too. It
 * is forwarded only when the caller's listener is non-null. list must not be null.
 */
package com.ralrirex.util;

import android.app.Activity;
import android.view.View;

import com.ralrirex.bean.DaoHangBean;

import java.util.ArrayList;

/**
 * 底部弹出的分类（行业）滚轮：显示各项的 class_name，确定时把选中的位置交给 OnWheelViewClick
 */
public class WheelUtil1 {

	public interface OnWheelViewClick {
		void onClick(View view, int position);
	}

	public static void alertBottomWheelOption(Activity activity, int selectPosition, ArrayList<DaoHangBean.DataBean> list,
	                                          final OnWheelViewClick listener) {
		ArrayList<String> names = new ArrayList<>();
		for (DaoHangBean.DataBean bean : list) {
			names.add(bean.getClass_name());
		}
		WheelUtil.alertBottomWheelOption(activity, selectPosition, names, new WheelUtil.OnWheelViewClick() {
			@Override
			public void onClick(View view, int position) {
				if (listener != null) {
					listener.onClick(view, position);
				}
			}
		});
	}
}
