/*
 * Bottom-anchored dialog with one non-looping wheel of four fixed labels; confirming dismisses it
 * and passes the current label to the confirmListener. getDate fills the wheel and preselects the
 * second label, and after that the wheel listener overwrites mDate with the label at each picked
 * index.
 */
package com.ralrirex.util.loopview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.R;

import java.util.ArrayList;

public class SelectDangqiDialog extends Dialog{

	private LoopView loopP;
	private TextView btnConfirm;//确定
	private TextView btnCancle;//取消
	private String mDate; //日期

	private confirmListener listener;// 点击时间监听

	public SelectDangqiDialog(Context context) {
		super(context, R.style.PromptDialog);
	}

	public void setConfirmListener(confirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_single_selector);

		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

		initview();
	}

	private void initview() {

		loopP = (LoopView) findViewById(R.id.loop_province);
		loopP.setNotLoop(); //设置不可循环滚动

		btnConfirm = (TextView) findViewById(R.id.btn_confirm);
		btnCancle = (TextView) findViewById(R.id.btn_cancel);

		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				// Needs setConfirmListener to have been called first; mDate is already set by
				// getDate during creation.
				listener.onClick(mDate);
			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});

		initData();
	}

	private void initData() {

		getDate();

		initEvent();
	}

	private void initEvent() {

		loopP.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				mDate = listDate.get(index);

			}
		});
	}

	/**
	 * Labels in wheel order, so index i from the wheel maps to listDate.get(i).
	 */
	private ArrayList<String> listDate = new ArrayList<>();

	private void getDate() {
		listDate.clear();
		listDate.add("工作日");
		listDate.add("双休日");
		listDate.add("节假日");
		listDate.add("都可以");
		loopP.setItems(listDate);
		loopP.setCurrentPosition(1);
		// Must match the label at the position set above, so confirming without scrolling returns
		// what is shown; change both together.
		mDate = "双休日";
	}

	public interface confirmListener {
		public void onClick(String date);
	}

}
