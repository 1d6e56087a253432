/*
 * Binds recommended experts to cells with avatar, username and title name; the cell count is the
 * list size. Clicking a cell opens FenleiDetialActivity with the expert's c_id and uid.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.JuxianzhuangBean;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚贤庄头部的推荐高人（最多四位）：头像、名字和头衔，点一格进高人主页。
 */
public class TuijianGaorenAdatper extends BaseAdapter {

    /**
     * The constructor replaces this list with the caller's own list object.
     */
    private List<JuxianzhuangBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public TuijianGaorenAdatper(Context context, List<JuxianzhuangBean.DataBean> mList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_tuijian_gaoren, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvZhiye = (TextView) convertView.findViewById(R.id.tv_zhiye);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the Picasso call throws, the view's request is cancelled and the default avatar is
        // set, so a recycled cell does not show the previous expert.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        holder.tvZhiye.setText(mList.get(position).getTitle_name());
        // The listener is reset on every bind and captures position, reading mList when clicked.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c_id goes in as getC_id returns it, so the putExtra overload and the extra's
                // type follow that return type. uid is always sent as a String.
                context.startActivity(new Intent(context, FenleiDetialActivity.class)
                        .putExtra("c_id", mList.get(position).getC_id())
                        .putExtra("uid", "" + mList.get(position).getUid()));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvZhiye;
    }
}
