/*
 * Binds the completed needs list: avatar, username, address and two class names. The status text
 * is set to the fixed "已完成" on every bind. A row click opens XuanshangDetailMyActivity with the
 * item id as a string and type "yqr". Views are reused through a ViewHolder stored in the row's
 * tag.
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
import com.ralrirex.bean.NeedYqrBean;
import com.ralrirex.ui.XuanshangDetailMyActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求-已完成：头像、名字、地址和两个分类，状态固定为“已完成”。
 * 点一行进 XuanshangDetailMyActivity，type 为 "yqr"。
 */
public class XQyiquerenAdatper extends BaseAdapter {
    /**
     * The constructor replaces this list with the caller's, so caller changes appear after
     * notifyDataSetChanged.
     */
    private List<NeedYqrBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XQyiquerenAdatper(Context context, List<NeedYqrBean.DataBean> mList) {
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_xq_yiqueren, null);
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is center-cropped and fitted, with icon_pic_normal as the placeholder.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal).centerCrop().fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        holder.tvContent.setText(mList.get(position).getAddress());
        // Class names go in unchanged; visibility is never touched here, so an empty name shows a
        // blank tag.
        holder.tv1.setText(mList.get(position).getClass_name1());
        holder.tv2.setText(mList.get(position).getClass_name2());
        // The status is constant for all rows and ignores item data.
        holder.tvStatus.setText("已完成");

        // The listener is reset on every bind and reads mList at click time through the captured
        // position; id goes as a String and type is always "yqr".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, XuanshangDetailMyActivity.class).putExtra("id", "" + mList.get(position).getId()).putExtra("type", "yqr"));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvContent;
        private TextView tv1;
        private TextView tv2;
    }
}
