/*
 * Lists the CidBean entries of one first-level category, each showing its name and a check marker.
 * The adapter only reads the isSelect flags and never writes them. The list is held by reference,
 * so the page can change selections in place and notify the adapter. getView then re-reads the
 * flag for every row it draws.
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
 * 分类选择的右栏（所选一级分类下的二级分类）。isSelect 为 true 的行打勾，选择由页面改好后刷新。
 */
public class FenleiTwoAdatper extends BaseAdapter {

    private List<AllfenLeiBean.DataBean.CidBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public FenleiTwoAdatper(Context context, List<AllfenLeiBean.DataBean.CidBean> mList) {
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
        // Views are looked up once per inflated row and fetched from the tag when the row is
        // recycled.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_fenlei_two, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getClass_name());
        // Color and marker visibility are reset in both branches because recycled rows keep their
        // previous state; GONE rather than INVISIBLE means an unselected row's marker takes no
        // layout space.
        if (mList.get(position).isSelect) {
            holder.tvName.setTextColor(Color.parseColor("#FA673B"));
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvName;
        private TextView tvSelect;
    }
}
