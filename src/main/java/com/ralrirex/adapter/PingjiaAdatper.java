/*
 * Shows one row per FenBean: its score followed by "分". The selected row gets the highlight text
 * color and a visible mark. The adapter only reads getSelect; selection is changed on the shared
 * list elsewhere and takes effect on the next getView.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.FenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分弹窗里的分数列表（1~10 分）。选中的那一行高亮打勾，选择由页面的 onItemClick 改好后刷新。
 */
public class PingjiaAdatper extends BaseAdapter {

    private List<FenBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public PingjiaAdatper(Context context, List<FenBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_pingjia_fen, null);
            holder = new ViewHolder();
            holder.tvFen = (TextView) convertView.findViewById(R.id.tv_fen);
            holder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The score is concatenated with "分", so a score of 8 shows as "8分".
        holder.tvFen.setText(mList.get(position).getFen() + "分");
        // Both branches set the color and the mark's visibility, so a recycled view from a
        // selected row drops its highlight. INVISIBLE rather than GONE keeps the mark's space in
        // the layout.
        if (mList.get(position).getSelect()) {
            holder.tvFen.setTextColor(Color.parseColor("#FA673B"));
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvFen.setTextColor(Color.parseColor("#343434"));
            holder.tvSelect.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvFen;
        private TextView tvSelect;
    }
}
