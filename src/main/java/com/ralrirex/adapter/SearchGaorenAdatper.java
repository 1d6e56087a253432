/*
 * Binds expert search results: avatar, username, title name, up to two category tags, and price_1
 * prefixed with "¥ ". Each tag is hidden with GONE when its text is null or empty, and shown
 * otherwise. A row click opens FenleiDetialActivity with the item's c_id and uid as string extras.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.SearchGaorenBean;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果里的高人：头像、名字、头衔、两个行业和价格，点一行进高人主页。
 */
public class SearchGaorenAdatper extends BaseAdapter {

    private List<SearchGaorenBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public SearchGaorenAdatper(Context context, List<SearchGaorenBean.DataBean> mList) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_search_gaoren, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvZhiye = (TextView) convertView.findViewById(R.id.tv_zhiye);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The element is read once, so every field below comes from the same bean.
        SearchGaorenBean.DataBean bean = mList.get(position);
        // A throwing Picasso call falls back to cancelling this view's request and showing the
        // default avatar.
        try {
            Picasso.with(context).load(bean.getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        holder.tvName.setText(bean.getUsername());
        holder.tvZhiye.setText(bean.getTitle_name());
        // TextUtils.isEmpty is true for both null and "", so either one hides the tag. GONE takes
        // it out of the layout entirely. Setting visibility in both branches makes a recycled row
        // whose tag was hidden show it again when the new item has text.
        if (TextUtils.isEmpty(bean.getClass_name1())) {
            holder.tv1.setVisibility(View.GONE);
        } else {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv1.setText(bean.getClass_name1());
        }
        if (TextUtils.isEmpty(bean.getClass_name2())) {
            holder.tv2.setVisibility(View.GONE);
        } else {
            holder.tv2.setVisibility(View.VISIBLE);
            holder.tv2.setText(bean.getClass_name2());
        }
        // A price_1 of 200 shows as "¥ 200".
        holder.tvPrice.setText("¥ " + bean.getPrice_1());
        // A fresh listener is set on each bind, capturing the final position so the click opens
        // the item this row shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are prefixed with "", so the detail screen always receives them as
                // String extras.
                context.startActivity(new Intent(context, FenleiDetialActivity.class)
                        .putExtra("c_id", "" + mList.get(position).getC_id())
                        .putExtra("uid", "" + mList.get(position).getUid()));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvZhiye;
        private TextView tv1;
        private TextView tv2;
        private TextView tvPrice;
    }
}
