/*
 * Turns each DaoHang entry into one tab cell with its name and an underline. The list given to the
 * constructor is held by reference, not copied. Changes the page makes to it, including the
 * isSelect flags, appear on the next notifyDataSetChanged. getCount and getItem read the list
 * directly, and the position doubles as the item id.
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
import com.ralrirex.bean.DaoHangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类的横向标签条。isSelect 为 true 的那一项高亮，选中状态由页面在点击时改好再刷新。
 */
public class ErjiHordatper extends BaseAdapter {

    private List<DaoHangBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public ErjiHordatper(Context context, List<DaoHangBean.DataBean> mList) {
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
        // Cells are recycled: a new cell is inflated and its views cached in a ViewHolder tag only
        // when convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_erji_hor, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getClass_name());
        // Both branches set the color and the underline visibility, because a recycled cell may
        // still show the previous entry's highlight.
        if (mList.get(position).isSelect) {
            holder.tvName.setTextColor(Color.parseColor("#FA673B"));
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvName;
        private View viewLine;
    }
}
