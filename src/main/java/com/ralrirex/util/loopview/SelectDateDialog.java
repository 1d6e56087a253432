/*
 * Bottom-anchored dialog for picking a past date: year, month and day wheels start on today, and
 * years run from 1950 through the current year. initData builds the lists, loads the wheels,
 * positions them on today and then attaches listeners that parse each picked label back into year,
 * mooth or day. Year and month changes call setRightDayCount so the day wheel matches the month's
 * length, and confirming dismisses the dialog and passes the fields, joined by hyphens, to the
 * confirmListener.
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

public class SelectDateDialog extends Dialog{

	private LoopView loopView_year;
	private LoopView loopView_mooth;
	private LoopView loopView_day;
	private TextView btnConfirm;//确定
	private TextView btnCancle;//取消

	/**
	 * Placeholder values; initData overwrites all three with the current date during creation.
	 */
	private int year = 2010;
	private int mooth = 10;
	private int day = 10;

	private confirmListener listener;// 点击时间监听

	public SelectDateDialog(Context context) {
		super(context, R.style.PromptDialog);
	}

	public void setConfirmListener(confirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_dateselector);

		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

		initview();
	}

	private void initview() {

		loopView_year = (LoopView) findViewById(R.id.loop_year);
		loopView_mooth = (LoopView) findViewById(R.id.loop_mooth);
		loopView_day = (LoopView) findViewById(R.id.loop_day);

		btnConfirm = (TextView) findViewById(R.id.btn_confirm);
		btnCancle = (TextView) findViewById(R.id.btn_cancel);

		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				// Needs setConfirmListener to have been called; the numbers are not zero-padded.
				listener.onClick(year + "-" + mooth + "-" + day);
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

		initDataList();
		year = getYear();
		mooth = getMooth();
		day = getDay();

		loopView_year.setItems(list_year);
		loopView_mooth.setItems(list_mooth);
		loopView_day.setItems(list_day);

		// Finds the current year's entry. Because the list ends at the current year, this is the
		// last index; e.g. year 2000 sits at index 50 when the list starts at 1950.
		for (int i = 0; i < list_year.size(); i++) {
			String a = list_year.get(i);
			String b = a.substring(0, a.length() - 1);
			if (Integer.parseInt(b) == getYear()) {
				loopView_year.setCurrentPosition(i);
				System.out.println("---------------------" + i + "---" + getYear());
			}
		}

		// Month and day labels start at 1, so value n is at index n - 1.
		loopView_mooth.setCurrentPosition(getMooth() - 1);
		loopView_day.setCurrentPosition(getDay() - 1);

		initEvent();
	}

	private ArrayList<String> list_year = new ArrayList<>();
	private ArrayList<String> list_mooth = new ArrayList<>();
	private ArrayList<String> list_day = new ArrayList<>();

	private void initDataList() {

		list_year.clear();
		list_mooth.clear();
		list_day.clear();

		// getYear() is evaluated on each pass, so the list ends at the current year.
		for (int i = 1950; i <= getYear(); i++) {
			list_year.add(i + "年");
		}

		for (int i = 1; i < 13; i++) {
			list_mooth.add(i + "月");
		}

		for (int i = 1; i < 32; i++) {
			list_day.add(i + "日");
		}

	}

	private void initEvent() {

		loopView_year.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				String a = list_year.get(index);
				// Strips the trailing unit character before parsing, e.g. "1950年" becomes "1950".
				String b = a.substring(0, a.length() - 1);
				year = Integer.parseInt(b);

				setRightDayCount();
			}
		});

		loopView_mooth.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				String a = list_mooth.get(index);
				String b = a.substring(0, a.length() - 1);
				mooth = Integer.parseInt(b);

				setRightDayCount();
			}
		});

		loopView_day.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				String a = list_day.get(index);
				String b = a.substring(0, a.length() - 1);
				day = Integer.parseInt(b);
			}
		});

	}

	/**
	 * Matches the 31 day entries first loaded, so a first change to a 31-day month skips the
	 * reload.
	 */
	private int oldDayCounts = 31;

	/**
	 * Rebuilds list_day for the month's length on every call, but hands it to the wheel only when
	 * that length has changed.
	 */
	private void setRightDayCount() {

		int dayCounts;
		if (leapYear(year) && mooth == 2) {
			dayCounts = 29;
		} else if (!leapYear(year) && mooth == 2) {
			dayCounts = 28;
		} else if (mooth == 2 || mooth == 4 || mooth == 6 || mooth == 9 || mooth == 11) {
			// Months 4, 6, 9 and 11 have 30 days; February was settled by the branches above.
			dayCounts = 30;
		} else {
			dayCounts = 31;
		}

		list_day.clear();

		for (int i = 1; i <= dayCounts; i++) {
			list_day.add(i + "日");
		}

		if (oldDayCounts != dayCounts) { //考虑性能问题，天数改变时才重新加载数据
			loopView_day.setItems(list_day);

			// If the selected day is past the new month's end, the wheel moves to the last day;
			// e.g. day 30 followed by a switch to a 28-day February lands on index 27.
			if (dayCounts < day) {
				loopView_day.setCurrentPosition(dayCounts - 1);
			}

			oldDayCounts = dayCounts;
		}
	}

	/**
	 * A year is leap when it is divisible by 400, or by 4 but not by 100; e.g. 2024 is leap and
	 * 2100 is not.
	 */
	private boolean leapYear(int year) {
		if (year % 400 == 0) {
			return true;
		} else if (year % 100 != 0 && year % 4 == 0) {
			return true;
		} else return false;
	}

	private int getDay() {
		return TimeUtil.getTimeInt("d");
	}

	private int getMooth() {
		return TimeUtil.getTimeInt("M");
	}

	private int getYear() {
		return TimeUtil.getTimeInt("yyyy");
	}

	public interface confirmListener {
		public void onClick(String date);
	}
}
