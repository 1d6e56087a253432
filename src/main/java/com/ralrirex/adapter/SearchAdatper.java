/*
 * Binds search results: avatar via Picasso, username, address, price and creation time. A row
 * click compares the item's uid, made into a string, with the uid stored in shared preferences
 * under SPConstans.uid. It then opens one of two detail screens, passing the item id as a string.
 * The click listener is replaced on every bind, so a recycled row opens the item at its current
 * position.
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
import com.ralrirex.bean.SearchXuanshangBean;
import com.ralrirex.ui.XuanshangDetailActivity;
import com.ralrirex.ui.XuanshangDetailNewActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果里的悬赏：发布人头像和名字、地址、赏金和发布时间。
 * 点一行进悬赏详情：自己发的进 XuanshangDetailNewActivity，别人的进 XuanshangDetailActivity（同首页列表）。
 */
public class SearchAdatper extends BaseAdapter {

    private List<SearchXuanshangBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public SearchAdatper(Context context, List<SearchXuanshangBean.DataBean> mList) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_search_xuanshang, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvFabuTime = (TextView) convertView.findViewById(R.id.tv_fabu_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the Picasso call throws, the pending request for this view is cancelled and the
        // default avatar is shown, so a reused row does not keep an old photo.
        try {
            Picasso.with(context).load(mList.get(position).getHeadimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        // The address, not a title, fills the view named tvTitle.
        holder.tvTitle.setText(mList.get(position).getAddress());
        // Prefixing "" makes the price text. An int passed alone would hit the setText(int)
        // resource-id overload.
        holder.tvPrice.setText("" + mList.get(position).getPrice());
        holder.tvFabuTime.setText(mList.get(position).getCreate_at());
        // The listener captures this call's final position and reads mList only when clicked.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是自己的还是别人的
                if ((mList.get(position).getUid() + "").equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid))) {
                    // Items the user posted also carry type "ywc" for the detail screen.
                    context.startActivity(new Intent(context, XuanshangDetailNewActivity.class)
                            .putExtra("id", mList.get(position).getId() + "")
                            .putExtra("type", "ywc"));
                } else {
                    // Other users' items pass only the id.
                    context.startActivity(new Intent(context, XuanshangDetailActivity.class)
                            .putExtra("id", mList.get(position).getId() + ""));
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvPrice;
        private TextView tvFabuTime;
    }
}
