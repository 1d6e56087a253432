/*
 * Binds a list of NeedYqxBean.DataBean entries to rows that show a round head image, a user name,
 * an address and two class names, and opens a detail screen when a row is tapped. The adapter
 * keeps the caller's list by reference, not a copy, so the caller must call notifyDataSetChanged
 * after changing it. getView reuses recycled rows through a ViewHolder stored as the row's tag and
 * rebinds every field on each call.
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
import com.ralrirex.bean.NeedYqxBean;
import com.ralrirex.ui.XuanshangDetailMyActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class XQyiquxiaoAdatper extends BaseAdapter{
    private List<NeedYqxBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XQyiquxiaoAdatper(Context context, List<NeedYqxBean.DataBean> mList){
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
        // A new row inflates the layout once and caches its child views in a holder. A recycled
        // row takes that holder back from its tag, so findViewById runs only when a row is first
        // inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_xq_yiquxiao, null);
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            convertView.setTag(holder);
        } else {

            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // If starting the image load throws, the pending request on this view is cancelled and the
        // placeholder is set directly, so a recycled row does not keep the previous row's picture.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal).centerCrop().fit()
                    .into(holder.imgHead);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        holder.tvContent.setText(mList.get(position).getAddress());
        holder.tv1.setText(mList.get(position).getClass_name1());
        holder.tv2.setText(mList.get(position).getClass_name2());
        // The status text is cleared on every bind, so a recycled row never carries over text from
        // another row.
        holder.tvStatus.setText("");

        // A new listener is attached on each bind, so the captured position matches the item now
        // shown. The detail screen receives the id as a string and the type yqx.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, XuanshangDetailMyActivity.class).putExtra("id",""+mList.get(position).getId()).putExtra("type","yqx"));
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
