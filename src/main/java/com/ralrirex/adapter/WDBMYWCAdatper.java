/*
 * Fills reused list rows from WDJBYWCBean.DataBean items with avatar, name, address and two class
 * names, then opens JiebangDetailActivity for a tapped row. Each bind sets a new click listener
 * that sends only that row's sign_id and the fixed type "ywc". Views are reused through a
 * ViewHolder stored in the row's tag.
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
import com.ralrirex.bean.WDJBYWCBean;
import com.ralrirex.ui.JiebangDetailActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDBMYWCAdatper extends BaseAdapter {
    private List<WDJBYWCBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    public WDBMYWCAdatper(Context context, List<WDJBYWCBean.DataBean> list) {
        // The caller's list reference is kept as is, so the rows follow changes the caller makes
        // to that list.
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
        // Ids are positions, not sign_id, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no old view is offered; otherwise the holder comes back from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_wdbm_ywc, null);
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
        // If starting the load throws, cancelling keeps an earlier pending load from filling this
        // reused view, and the placeholder is set directly.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop()
                    .fit()
                    .into(viewHolder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewHolder.imgHead);
            viewHolder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        viewHolder.tvName.setText(mList.get(position).getUsername());
        viewHolder.tvContent.setText(mList.get(position).getAddress());
        viewHolder.tvClass1.setText(mList.get(position).getClass_name1());
        viewHolder.tvClass2.setText(mList.get(position).getClass_name2());
        // The listener is replaced on every bind and captures the final position. sign_id is
        // turned into a string with "" +, so 42 travels as "42", and unlike the detail launch in
        // WDBMDWCAdatper no id extra is sent.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, JiebangDetailActivity.class)
                        .putExtra("sign_id","" + mList.get(position).getSign_id())
                        .putExtra("type","ywc"));
            }
        });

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
