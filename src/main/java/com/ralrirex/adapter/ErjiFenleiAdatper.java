/*
 * Shows XQGCbean entries in the item_home_adapter_new row layout. Each row shows an address, a
 * user name, a price, an added amount, a creation time and an avatar, plus a recommended marker
 * and an added-amount block whose visibility depends on the data. Tapping a row opens
 * XuanshangDetailActivity with the entry's id. Tapping tv_jiebang opens JiebangActivity with the
 * same id, but only when checkLogin confirms a logged-in user; otherwise the login screen opens
 * instead. Both listeners are reattached on every bind with the current position.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.JiebangActivity;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.XuanshangDetailActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ErjiFenleiAdatper extends BaseAdapter {

    private List<XQGCbean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private int position;
    private Context context;

    /**
     * The adapter keeps the caller's list reference, and getView reads entries from it by
     * position.
     */
    public ErjiFenleiAdatper(Context context, List<XQGCbean.DataBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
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
        // Each view is looked up once when the row is inflated. Later binds reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_home_adapter_new, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvTuijian = (TextView) convertView.findViewById(R.id.tv_tuijian);
            holder.tvShangjin = (TextView) convertView.findViewById(R.id.tv_shangjin);
            holder.tvShangjinPrice = (TextView) convertView.findViewById(R.id.tv_shangjin_price);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvFabuTime = (TextView) convertView.findViewById(R.id.tv_fabu_time);
            holder.tvJiebang = (TextView) convertView.findViewById(R.id.tv_jiebang);
            holder.linearZhuijia = (LinearLayout) convertView.findViewById(R.id.linear_zhuijia);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(mList.get(position).getAddress());
        holder.tvName.setText(mList.get(position).getUsername());
        holder.tvPrice.setText(mList.get(position).getPrice());
        holder.tvShangjinPrice.setText(mList.get(position).getAdd_price());
        holder.tvFabuTime.setText(mList.get(position).getCreate_at());

        // The block is hidden when the value is null, empty or exactly the string "0.00". Because
        // the test compares text, not numbers, a value such as "0" would still show the block.
        if (TextUtils.isEmpty(mList.get(position).getAdd_price()) || "0.00".equals(mList.get(position).getAdd_price())) {
            holder.linearZhuijia.setVisibility(View.GONE);

        } else {
            holder.linearZhuijia.setVisibility(View.VISIBLE);
        }
        // A recommend value of 0 hides the marker, and any other value shows it. Both branches set
        // the visibility, so recycled rows stay correct.
        if (mList.get(position).getRecommend() == 0) {
            holder.tvTuijian.setVisibility(View.GONE);

        } else {
            holder.tvTuijian.setVisibility(View.VISIBLE);
        }

        try {
            // An empty headimg string becomes null before loading. Picasso shows the placeholder
            // for a null path, while an empty string makes load throw.
            Picasso.with(context).load(TextUtils.isEmpty(mList.get(position).getHeadimg()) ? null : mList.get(position).getHeadimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inside the listener, position is the final getView parameter, which shadows the field of
        // the same name. It is captured anew on each bind, so the listener follows the row's
        // current entry after recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, XuanshangDetailActivity.class).putExtra("id", mList.get(position).getId() + ""));
            }
        });


//确认接帮
        holder.tvJiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin already starts LoginActivity when no user is logged in, so this
                // branch only handles the logged-in case.
                if (checkLogin()) {
                    context.startActivity(new Intent(context, JiebangActivity.class).putExtra("id", mList.get(position).getId() + ""));
                }
            }
        });
        return convertView;
    }

    /**
     * Returns whether a user is logged in. If no user is, it first starts LoginActivity and then
     * returns false.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }


    private class ViewHolder {
        private TextView tvTitle;
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTuijian;
        private TextView tvShangjin;
        private TextView tvShangjinPrice;
        private TextView tvStatus;
        private TextView tvFabuTime;
        private TextView tvJiebang;
        private LinearLayout linearZhuijia;


    }
}
