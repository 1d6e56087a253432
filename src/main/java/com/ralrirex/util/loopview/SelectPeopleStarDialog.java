/*
 * Shows a bottom dialog with one wheel of star levels fetched from "/getStarPrice" and reports the
 * chosen StarpriceBean.DataBean. On a response with code 1, the wheel is filled with each entry's
 * text and the first entry becomes the selection. Any other code shows the server message as a
 * toast and leaves the wheel as it was. The wheel listener updates mDate and confirm passes it on;
 * both buttons call the listener, so it must be set first.
 */
package com.ralrirex.util.loopview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.StarpriceBean;
import com.ralrirex.http.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SelectPeopleStarDialog extends Dialog {
    private LoopView loopP;
    private confirmListener listener;
    private TextView btnConfirm;
    private TextView btnCancle;

    private ArrayList<StarpriceBean.DataBean> listDate = new ArrayList<>();
    /**
     * listp holds the display texts in the same order as listDate, so a wheel index picks the
     * matching bean.
     */
    private ArrayList<String> listp = new ArrayList<>();
    private StarpriceBean.DataBean mDate;
    StarpriceBean starpriceBean;

    public SelectPeopleStarDialog(Context context) {
        super(context, R.style.PromptDialog);

    }

    public void setConfirmListener(confirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_star_selector);

        getWindow().setGravity(Gravity.BOTTOM);  //dialog显示在底部

        initview();
    }

    private void initview() {
        loopP = (LoopView) findViewById(R.id.loop_province);
        loopP.setNotLoop();
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDate is null until the response arrives (or forever if it fails), so confirm
                // does nothing until a star level is loaded.
                if (mDate == null) {
                    return;
                }
                dismiss();
                listener.onClick(mDate);
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A fresh bean with price "0" and star 0 lets the caller handle cancel through the
                // same callback as a real choice.
                StarpriceBean.DataBean bean = new StarpriceBean.DataBean();
                bean.setPrice("0");
                bean.setStar(0);
                listener.onClick(bean);
            }
        });

        initData();
    }

    private void initData() {
        getStarPrice();
        initEvent();
    }

    //滑动的选中的时间监听
    private void initEvent() {
        loopP.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mDate = listDate.get(index);
            }
        });

    }

    //获取星级价格
    private void getStarPrice() {
        HttpUtils.build(getContext())
                .load("/getStarPrice")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, so the user sees no message, unlike the
                        // toast shown for a code other than 1.
                        Logger.i("星级价格：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("星级价格--：" + response);
                        starpriceBean = new Gson().fromJson(response, StarpriceBean.class);
                        if (starpriceBean.getCode() == 1) {
                            listDate.clear();
                            listDate.addAll(starpriceBean.getData());

                            for (StarpriceBean.DataBean bean : listDate) {
                                listp.add(bean.getText());
                            }

                            loopP.setItems(listp);
                            // mDate is set directly to match position 0, so confirming without
                            // scrolling returns the first entry.
                            loopP.setCurrentPosition(0);
                            mDate = listDate.get(0);
                        } else {
                            // Any code other than 1 shows the server's msg and leaves listDate,
                            // listp and mDate untouched.
                            ToastUtils.showShort(starpriceBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Receives either the selected entry or the zero-priced bean built on cancel.
     */
    public interface confirmListener {
        void onClick(StarpriceBean.DataBean model);
    }
}
