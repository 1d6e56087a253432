/*
 * Bottom dialog with two wheels for picking a province and then one of its cities, reported to the
 * listener as the two names joined together. Turning the left wheel stores the CityModel from
 * plist and calls getCity with its id. Turning the right wheel stores the CityModel from clist in
 * model. Confirm dismisses the dialog and reports a result only once both selections exist.
 */
package com.ralrirex.util.loopview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.CityModel;

import java.util.ArrayList;

public class SelectProvinceDialog extends Dialog {
    private LoopView loopP;
    private LoopView loopC;
    private confirmListener listener;
    private TextView btnConfirm;
    private TextView btnCancle;

    /**
     * plist and clist hold the models behind the wheels, and a wheel index is used directly as an
     * index into them, so each must stay in the same order as the strings its wheel shows.
     */
    private ArrayList<CityModel> plist = new ArrayList<>();
    private ArrayList<CityModel> clist = new ArrayList<>();

    private ArrayList<String> listp = new ArrayList<>();
    private ArrayList<String> listc = new ArrayList<>();


    private CityModel proModel;
    private CityModel model;

    public SelectProvinceDialog(Context context) {
        super(context, R.style.PromptDialog);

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
        loopC = (LoopView) findViewById(R.id.loop_city);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the null check, so tapping confirm always dismisses it
                // even when nothing is reported.
                dismiss();
                // Names are joined with no separator, so "A" + "B" gives "AB". Nothing is returned
                // unless both proModel and model have been set by wheel selections.
                if (proModel == null || model == null) {
                    return;
                }
                listener.onClick(proModel.name + model.name);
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
        getProvince();
        initEvent();
    }

    //滑动的选中的时间监听
    private void initEvent() {
        loopP.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                proModel = plist.get(index);
                getCity(proModel.id);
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
    }


    private void getCity(int parentId) {
    }

    public interface confirmListener {
        /**
         * Receives the province name directly followed by the city name.
         */
        void onClick(String address);
    }
}
