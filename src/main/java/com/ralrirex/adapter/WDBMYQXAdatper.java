/*
 * Fills reused list rows from WDBMYQXBean.DataBean items with name, address, two class names, a
 * status label and an avatar, using a ViewHolder tag to skip repeated lookups. The rows have no
 * click handling, and the status depends only on confirm.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.WDBMYQXBean;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDBMYQXAdatper extends BaseAdapter {
    private List<WDBMYQXBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    public WDBMYQXAdatper(Context context, List<WDBMYQXBean.DataBean> list) {
        // The caller's list reference is kept, so getCount and getView read whatever it holds at
        // the time of the call.
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
        this.context=context;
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
        // Ids are positions, so they shift when earlier items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when ListView has no old view to reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_wdbm_dqr, null);
            viewHolder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvClass1 = (TextView) convertView.findViewById(R.id.tv_1);
            viewHolder.tvClass2 = (TextView) convertView.findViewById(R.id.tv_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(mList.get(position).getUsername());
        viewHolder.tvContent.setText(mList.get(position).getAddress());
        viewHolder.tvClass1.setText(mList.get(position).getClass_name1());
        viewHolder.tvClass2.setText(mList.get(position).getClass_name2());
        // Confirm 2 shows the eliminated label and every other value, 0 included, shows the
        // cancelled label; both branches set text, so a reused row never keeps an old status.
        if (mList.get(position).getConfirm() == 2) {
            viewHolder.tvStatus.setText("已淘汰");
        } else {
            viewHolder.tvStatus.setText("已取消");
        }
        // Only fit is applied here, without centerCrop; if starting the load throws, the view's
        // pending request is cancelled and the placeholder is set by hand.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(viewHolder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewHolder.imgHead);
            viewHolder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        return convertView;

    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvContent;
        private TextView tvClass1;
        private TextView tvClass2;
    }
}
