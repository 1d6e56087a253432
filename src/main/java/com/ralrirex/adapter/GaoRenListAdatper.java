/*
 * Binds JuxianzhuangBean entries to list rows and makes each whole row open FenleiDetialActivity.
 * getView fills a row in a fixed order: avatar, name, VIP badge, title, up to two industry tags,
 * then price, popularity and score with text prefixes. The list is held by reference and indexed
 * directly, so changes to it show after notifyDataSetChanged.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.JuxianzhuangBean;
import com.ralrirex.ui.FenleiDetialActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚贤庄的高人列表：头像、名字、VIP 等级、头衔、两个行业、价格、人气和评分。点一行进高人主页。
 */
public class GaoRenListAdatper extends BaseAdapter {

    private List<JuxianzhuangBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public GaoRenListAdatper(Context context, List<JuxianzhuangBean.DataBean> mList) {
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
        // Child views are found once for a new row and cached in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_gaoren_list, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgVip = (ImageView) convertView.findViewById(R.id.img_vip);
            holder.tvJibie = (TextView) convertView.findViewById(R.id.tv_jibie);
            holder.tvZhiye = (TextView) convertView.findViewById(R.id.tv_zhiye);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tvFen = (TextView) convertView.findViewById(R.id.tv_fen);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JuxianzhuangBean.DataBean bean = mList.get(position);
        // If Picasso throws, the row's pending request is cancelled and the default head image is
        // set, so the recycled view does not show another person's avatar.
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
        //Vip等级
        if (bean.getVip_level() == 0) {
            // A level of 0 hides both the badge image and the number; any other value shows both.
            // For example, level 3 shows the badge with the text 3.
            holder.imgVip.setVisibility(View.GONE);
            holder.tvJibie.setVisibility(View.GONE);
        } else {
            holder.imgVip.setVisibility(View.VISIBLE);
            holder.tvJibie.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the level a CharSequence; setText with a
            // bare int would look it up as a string resource id.
            holder.tvJibie.setText("" + bean.getVip_level());
        }
        holder.tvZhiye.setText(bean.getTitle_name());
        //行业，没有就不显示
        if (TextUtils.isEmpty(bean.getClass_name1())) {
            // Each tag toggles independently, so an entry with only class_name2 shows tv2 alone;
            // the else branches re-show tags that a recycled row may have hidden.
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
        holder.tvPrice.setText("¥ " + bean.getPrice_1());
        holder.tvNum.setText("人气 " + bean.getCount_num());
        holder.tvFen.setText("评分 " + bean.getVal_num());

        // A new listener is attached on every bind, so the captured position always matches the
        // entry this row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uid is sent as a String by prefixing an empty string, while c_id goes in with
                // whatever type getC_id returns.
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
        private ImageView imgVip;
        private TextView tvJibie;
        private TextView tvZhiye;
        private TextView tv1;
        private TextView tv2;
        private TextView tvPrice;
        private TextView tvNum;
        private TextView tvFen;
    }
}
