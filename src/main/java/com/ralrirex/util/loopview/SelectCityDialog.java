/*
 * Bottom-anchored dialog with two linked wheels for a province and a city, both filled from the
 * /getCities response. Creation binds the views, starts the asynchronous request and attaches the
 * wheel listeners. The response fills the province wheel, preselects its second entry and loads
 * that province's cities. Picking a province replaces the city wheel's contents, picking a city
 * stores it in model, and confirming dismisses the dialog and hands model to the confirmListener.
 */
package com.ralrirex.util.loopview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.http.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SelectCityDialog extends Dialog{

	private LoopView loopP;
	private LoopView loopC;
	private TextView btnConfirm;//确定
	private TextView btnCancle;//取消
	private ChengshiBean.DataBean proModel;//省
	private ChengshiBean.DataBean.CityBean model;//市

	private confirmListener listener;// 点击时间监听

	/**
	 * Province and city beans; listp and listc hold their names in the same order, so one wheel
	 * index addresses both lists.
	 */
	private ArrayList<ChengshiBean.DataBean> plist = new ArrayList<>();
	private ArrayList<ChengshiBean.DataBean.CityBean> clist = new ArrayList<>();

	private ArrayList<String> listp = new ArrayList<>();
	private ArrayList<String> listc = new ArrayList<>();

	public SelectCityDialog(Context context) {
		super(context, R.style.PromptDialog);
	}

	public void setConfirmListener(confirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_cityselector);

		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

		initview();
	}

	private void initview() {

		loopP = (LoopView) findViewById(R.id.loop_province);
		loopC = (LoopView) findViewById(R.id.loop_city);

		btnConfirm = (TextView) findViewById(R.id.btn_confirm);
		btnCancle = (TextView) findViewById(R.id.btn_cancel);

		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				// Needs setConfirmListener to have been called; model stays null until the city
				// wheel reports a selection.
				listener.onClick(model);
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

		// The request completes later on its callback, so the province listener below can run
		// before chengshiBean is set and must check it.
		getProvince();

		initEvent();
	}

	private void initEvent() {

		loopP.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				proModel = plist.get(index);

				if (chengshiBean != null) {

					// Reads from the parsed response rather than plist; after a successful load
					// both hold the same provinces in the same order.
					getCity(chengshiBean.getData().get(index));
				}

			}
		});

		loopC.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				model = clist.get(index);
			}
		});
	}

	private void getProvince() {

		HttpUtils.build(getContext())
		         .load("/getCities")
		         .get(new StringCallback() {
			         @Override
			         public void onError(Call call, Exception e, int id) {
				         Logger.i("修改失败：" + e);
				         e.printStackTrace();
			         }

			         @Override
			         public void onResponse(String response, int id) {
				         Logger.i("修改：" + response);

				         chengshiBean = new Gson().fromJson(response, ChengshiBean.class);

				         // Only code 1 refreshes the wheels; any other code keeps the old items,
				         // and a failed request only logs.
				         if (chengshiBean.getCode() == 1) {
					         listp.clear();
					         plist.clear();
					         plist.addAll(chengshiBean.getData());
					         for (ChengshiBean.DataBean m : plist) {
						         listp.add(m.name);
					         }
					         loopP.setItems(listp);

					         // Shows the second province and its cities together, which needs at
					         // least two provinces in the data.
					         getCity(chengshiBean.getData().get(1));
					         loopP.setCurrentPosition(1);
				         }
			         }
		         });
	}

	private void getCity(ChengshiBean.DataBean model) {
		clist.clear();
		listc.clear();
		clist.addAll(model.getCity());

		int size = clist.size();

		for (ChengshiBean.DataBean.CityBean m : clist) {
			listc.add(m.name);
		}
		loopC.setItems(listc);

		// Called before the size checks, so it runs even when the new city list is empty.
		loopC.onItemSelected();
		// With no cities the loop setting is left as it was; two or more cities turn looping back
		// on.
		if (size < 1) {
			return;
		}
		if (size == 1) {
			loopC.setNotLoop(); //设置只有一项时不可循环滚动
			return;
		}
		loopC.setLoop();
	}

	public interface confirmListener {
		public void onClick(ChengshiBean.DataBean.CityBean model);
	}

	/**
	 * Last parsed response, null until one arrives; it is stored even when its code is not 1.
	 */
	ChengshiBean chengshiBean;
}
