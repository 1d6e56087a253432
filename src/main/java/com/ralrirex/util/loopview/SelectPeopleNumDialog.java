/*
 * Shows a bottom dialog with one wheel of the numbers 1 to 10 and reports the chosen number as a
 * string. The list and its default are set synchronously in onCreate, and the wheel listener keeps
 * mDate current. Both buttons dismiss the dialog and call the listener, so it must be set before
 * either is tapped.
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

public class SelectPeopleNumDialog extends Dialog {
    private LoopView loopP;
    private confirmListener listener;
    private TextView btnConfirm;
    private TextView btnCancle;

    private ArrayList<String> listDate = new ArrayList<>();
    private String mDate;

    public SelectPeopleNumDialog(Context context) {
        super(context, R.style.PromptDialog);

    }

    public void setConfirmListener(confirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_people_selector);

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
                dismiss();
                listener.onClick(mDate);
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Cancel reports "0", a value the wheel never offers, so the caller can tell
                // cancelling apart from a real choice.
                listener.onClick("0");
            }
        });

        initData();
    }

    private void initData() {
        getDate();
        initEvent();
    }

    //滑动的选中的时间监听
    private void initEvent() {
        loopP.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index i maps to listDate.get(i), the string of i + 1; for example, index 4 gives
                // "5".
                mDate = listDate.get(index);
            }
        });

    }

    private void getDate() {
        listDate.clear();
        listDate.add("1");
        listDate.add("2");
        listDate.add("3");
        listDate.add("4");
        listDate.add("5");
        listDate.add("6");
        listDate.add("7");
        listDate.add("8");
        listDate.add("9");
        listDate.add("10");
        loopP.setItems(listDate);
        // mDate is set by hand to match position 0 because the selection listener is installed
        // only afterwards in initEvent, so confirming without scrolling yields "1".
        loopP.setCurrentPosition(0);
        mDate = "1";
    }


    public interface confirmListener {
        void onClick(String model);
    }
}
