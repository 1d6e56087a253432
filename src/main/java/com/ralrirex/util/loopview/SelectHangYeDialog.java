/*
 * Shows a bottom dialog with two wheels: categories on the left and the chosen category's
 * sub-items on the right. The category list is requested from "/PublishList" with type 1, the
 * stored city name and the c_id given to the constructor, and the response fills both wheels.
 * Turning the left wheel refills the right one from the matching category, and turning the right
 * wheel records the picked sub-item in model. Confirm dismisses and hands model to the listener,
 * so setConfirmListener must be called before the user can tap confirm.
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
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SelectHangYeDialog extends Dialog {
    private LoopView loopP;
    private LoopView loopC;
    private confirmListener listener;
    private TextView btnConfirm;
    private TextView btnCancle;
    AllfenLeiBean allfenLeiBean;

    /**
     * plist and listp are kept in the same order, as are clist and listc, so a wheel index picks
     * the matching bean from the bean list.
     */
    private ArrayList<AllfenLeiBean.DataBean> plist = new ArrayList<>();
    private ArrayList<AllfenLeiBean.DataBean.CidBean> clist = new ArrayList<>();

    private ArrayList<String> listp = new ArrayList<>();
    private ArrayList<String> listc = new ArrayList<>();


    private AllfenLeiBean.DataBean proModel;
    private AllfenLeiBean.DataBean.CidBean model;
    private String c_id;

    /**
     * c_id is only stored here; it is sent with the request once onCreate runs.
     */
    public SelectHangYeDialog(Context context, String c_id) {
        super(context, R.style.PromptDialog);
        this.c_id = c_id;
    }

    public void setConfirmListener(confirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cityselector);

        getWindow().setGravity(Gravity.BOTTOM);  //dialog显示在底部
        initview();
    }

    private void initview() {
        loopP = (LoopView) findViewById(R.id.loop_province);
        loopP.setNotLoop();
        loopC = (LoopView) findViewById(R.id.loop_city);
        loopC.setNotLoop();
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // model holds whatever the right wheel last reported, and it is passed on as-is.
                listener.onClick(model);
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initData();
    }

    private void initData() {
        // The city name comes from shared preferences, with an empty string when none is saved.
        // The request is only started here, so the wheels stay empty until onResponse runs, while
        // initEvent installs the listeners right away.
        getFenleiList(c_id, SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
        initEvent();
    }

    //滑动的选中的时间监听
    private void initEvent() {
        loopP.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is valid for both plist and getData() because plist was filled from
                // that same list, in the same order.
                proModel = plist.get(index);
                if (allfenLeiBean != null)
                    showSubCategories(allfenLeiBean.getData().get(index));
            }
        });

        loopC.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                model = clist.get(index);
            }
        });
    }


    /**
     * 全部分类列表
     *
     * @param city
     */
    private void getFenleiList(String c_id, String city) {
        HttpUtils.build(getContext())
                .load("/PublishList")
                .param("type", "1")
                .param("city_name", city)
                .param("c_id", c_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("全部分类：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("全部分类：" + response);

                        // The parsed bean is kept in a field because the left-wheel listener reads
                        // its categories again on every turn.
                        allfenLeiBean = new Gson().fromJson(response, AllfenLeiBean.class);
                        // Only code 1 with at least one category refreshes the wheels; anything
                        // else leaves them as they were and shows nothing.
                        if (allfenLeiBean.getCode() == 1 && !allfenLeiBean.getData().isEmpty()) {
                            // Clearing first means a second response replaces the lists instead of
                            // appending to them.
                            listp.clear();
                            plist.clear();
                            plist.addAll(allfenLeiBean.getData());

                            for (AllfenLeiBean.DataBean bean : plist) {
                                listp.add(bean.getClass_name());
                            }
                            loopP.setItems(listp);
                            // Starts on the second category, or on the first when only one exists.
                            // setCurrentPosition(start) keeps the left wheel in step with the
                            // sub-list loaded here.
                            int start = allfenLeiBean.getData().size() > 1 ? 1 : 0;
                            showSubCategories(allfenLeiBean.getData().get(start));
                            loopP.setCurrentPosition(start);
                        }

                    }
                });
    }

    private void showSubCategories(AllfenLeiBean.DataBean bean) {
        // Both lists are rebuilt from bean.getCid(), so an index from the right wheel lands on the
        // sub-item shown in that row.
        clist.clear();
        listc.clear();
        clist.addAll(bean.getCid());
        for (AllfenLeiBean.DataBean.CidBean cidBean : clist) {
            listc.add(cidBean.getClass_name());
        }
        loopC.setItems(listc);
        loopC.onItemSelected();
    }

    /**
     * Receives the sub-item chosen on the right wheel when confirm is tapped.
     */
    public interface confirmListener {
        void onClick(AllfenLeiBean.DataBean.CidBean mdel);
    }
}
