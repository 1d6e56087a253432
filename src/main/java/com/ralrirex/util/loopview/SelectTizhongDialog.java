/*
 * Bottom dialog with one wheel of values from 35 to 110 that reports the chosen value as a string.
 * getDate fills the list and picks the start row synchronously in onCreate, and initEvent then
 * installs the listener that keeps mDate in step with the wheel. Confirm dismisses and passes
 * mDate on, while cancel only dismisses.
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

public class SelectTizhongDialog extends Dialog {
    private LoopView loopP;
    private confirmListener listener;
    private TextView btnConfirm;
    private TextView btnCancle;

    /**
     * listDate supplies both the wheel rows and the value read back for a wheel index.
     */
    private ArrayList<String> listDate = new ArrayList<>();
    private String mDate;

    public SelectTizhongDialog(Context context) {
        super(context, R.style.PromptDialog);

    }

    public void setConfirmListener(confirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tizhong_selector);

        getWindow().setGravity(Gravity.BOTTOM);  //dialog显示在底部

        initview();
    }

    private void initview() {
        loopP = (LoopView) findViewById(R.id.loop_province);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancle = (TextView) findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // mDate always holds a value here, since getDate sets it in onCreate before the
                // buttons can be used.
                listener.onClick(mDate);
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike confirm, cancel calls no listener, so the caller is told nothing.
                dismiss();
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
                // Index i maps to the string of 35 + i; for example, index 10 gives "45" and the
                // last index, 75, gives "110".
                mDate = listDate.get(index);
            }
        });

    }

    /**
     * Fills 76 entries, 35 through 110 in steps of 1, in ascending order so the wheel index and
     * the value grow together.
     */
    private void getDate() {
        listDate.clear();
        listDate.add("35");
        listDate.add("36");
        listDate.add("37");
        listDate.add("38");
        listDate.add("39");
        listDate.add("40");
        listDate.add("41");
        listDate.add("42");
        listDate.add("43");
        listDate.add("44");
        listDate.add("45");
        listDate.add("46");
        listDate.add("47");
        listDate.add("48");
        listDate.add("49");
        listDate.add("50");
        listDate.add("51");
        listDate.add("52");
        listDate.add("53");
        listDate.add("54");
        listDate.add("55");
        listDate.add("56");
        listDate.add("57");
        listDate.add("58");
        listDate.add("59");
        listDate.add("60");
        listDate.add("61");
        listDate.add("62");
        listDate.add("63");
        listDate.add("64");
        listDate.add("65");
        listDate.add("66");
        listDate.add("67");
        listDate.add("68");
        listDate.add("69");
        listDate.add("70");
        listDate.add("71");
        listDate.add("72");
        listDate.add("73");
        listDate.add("74");
        listDate.add("75");
        listDate.add("76");
        listDate.add("77");
        listDate.add("78");
        listDate.add("79");
        listDate.add("80");
        listDate.add("81");
        listDate.add("82");
        listDate.add("83");
        listDate.add("84");
        listDate.add("85");
        listDate.add("86");
        listDate.add("87");
        listDate.add("88");
        listDate.add("89");
        listDate.add("90");
        listDate.add("91");
        listDate.add("92");
        listDate.add("93");
        listDate.add("94");
        listDate.add("95");
        listDate.add("96");
        listDate.add("97");
        listDate.add("98");
        listDate.add("99");
        listDate.add("100");
        listDate.add("101");
        listDate.add("102");
        listDate.add("103");
        listDate.add("104");
        listDate.add("105");
        listDate.add("106");
        listDate.add("107");
        listDate.add("108");
        listDate.add("109");
        listDate.add("110");
        loopP.setItems(listDate);
        // Position 30 holds 35 + 30 = 65. mDate is set to "65" by hand because the listener from
        // initEvent is not installed yet, so confirming without scrolling reports the start row.
        loopP.setCurrentPosition(30);
        mDate = "65";
    }


    /**
     * Receives the selected value exactly as the wheel shows it.
     */
    public interface confirmListener {
        void onClick(String model);
    }
}
