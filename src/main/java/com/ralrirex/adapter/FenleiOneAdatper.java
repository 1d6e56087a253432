/*
 * Shows first-level AllfenLei categories as a vertical list in which the row whose position equals
 * currentItem is drawn highlighted. currentItem starts at 0, so the first row is highlighted
 * before any call. setCurrentItem only stores the index, and the page must call
 * notifyDataSetChanged for the rows to redraw.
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
import com.ralrirex.bean.AllfenLeiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择的左栏（一级分类）。setCurrentItem 记下当前选中的一级分类，那一行高亮。
 */
public class FenleiOneAdatper extends BaseAdapter {

    private List<AllfenLeiBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Index into mList of the highlighted row; a value outside 0..size-1 leaves every row
     * unhighlighted.
     */
    private int currentItem = 0;

    public FenleiOneAdatper(Context context, List<AllfenLeiBean.DataBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
            convertView = mLayoutInflater.inflate(R.layout.item_fenlei_one, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getClass_name());
        // Background and text color are set in both branches so that a recycled row that was
        // highlighted is reset; for example, after setCurrentItem(2), the old row 0 turns back to
        // the grey background.
        if (position == currentItem) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#FA673B"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvName;
    }
}
