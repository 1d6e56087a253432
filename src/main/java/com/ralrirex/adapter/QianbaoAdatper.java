/*
 * Lists money records one per row with title, creation time and amount, each shown as the bean
 * returns it with no formatting. Views are reused through a ViewHolder kept in the row's tag, and
 * all three texts are reset on every bind.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.MoneyDetialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包里的收支明细：每一笔的说明、时间和金额。
 */
public class QianbaoAdatper extends BaseAdapter {

    /**
     * The constructor swaps in the caller's list, and getCount and getView read it directly.
     * Caller edits need notifyDataSetChanged to appear.
     */
    private List<MoneyDetialBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public QianbaoAdatper(Context context, List<MoneyDetialBean.DataBean> mList) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_qianbao, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(mList.get(position).getTitle());
        // The time string is shown as it comes, with no date parsing.
        holder.tvTime.setText(mList.get(position).getCreate_at());
        // Prefixing "" turns the amount into text whatever its type. If getMoney returned an int,
        // passing it directly would pick the setText(int) overload, which looks up a string
        // resource id.
        holder.tvMoney.setText("" + mList.get(position).getMoney());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvMoney;
    }
}
