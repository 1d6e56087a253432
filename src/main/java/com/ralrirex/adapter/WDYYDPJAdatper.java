/*
 * Binds a caller-supplied list of WDYYDPJBean.DataBean records to rows that show an avatar,
 * username, the creation date after a fixed label, and age with a badge chosen by user type.
 * getView inflates or reuses a row through a tag-stored ViewHolder, sets the texts and the age
 * badge, and then starts a Picasso avatar load with a fallback image. The rows have no click
 * handling, and the adapter reads the list object the caller passed in.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.WDYYDPJBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDYYDPJAdatper extends BaseAdapter {
    /**
     * The constructor overwrites this empty list with the caller's list, so a null argument fails
     * in getCount.
     */
    private List<WDYYDPJBean.DataBean> mList = new ArrayList<>();
    private List<String> mItemList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDYYDPJAdatper(Context context, List<WDYYDPJBean.DataBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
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
        // Row ids are positions, so they shift whenever earlier items are removed or inserted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder;
        // Views are looked up only when a new row is inflated, and reused rows read them from the
        // holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wdyy_dpj, null);
            holder.imgYuyueHead = ((CircleImageView) itemView.findViewById(R.id.img_yuyue_head));
            holder.tvYueyueName = ((TextView) itemView.findViewById(R.id.tv_yueyue_name));
            holder.tvSexAge = ((TextView) itemView.findViewById(R.id.tv_sex_age));
            holder.tvRenzheng = ((ImageView) itemView.findViewById(R.id.tv_renzheng));
            holder.tvYuyueTime = ((TextView) itemView.findViewById(R.id.tv_yuyue_time));
            holder.tvSelect = ((TextView) itemView.findViewById(R.id.tv_select));
            itemView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        holder.tvYueyueName.setText(mList.get(position).getUsername());
        // The label is joined to the date value with no separator, so a value of "X" shows as the
        // label followed directly by "X".
        holder.tvYuyueTime.setText("婚礼日期"+mList.get(position).getCreate_at());
        // Concatenating with an empty string turns whatever getAge returns into a String, so
        // setText never takes it as a resource id.
        holder.tvSexAge.setText("" + mList.get(position).getAge());
        // A user_type of 0 gets the icon_bn_xb_nv icon and the shape_sex_bg background, and any
        // other value gets the nan pair. Setting both in each branch keeps reused rows from mixing
        // badges.
        if (mList.get(position).getUser_type() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size here, or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_nan_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        }
        // Exceptions from setting up the request are caught here, and the default head image is
        // shown instead.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgYuyueHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling any pending request on this reused view stops an earlier row's image from
            // arriving after the fallback is set.
            Picasso.with(context).cancelRequest(holder.imgYuyueHead);
            holder.imgYuyueHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        return itemView;
    }

    private class ViewHolder {
        private CircleImageView imgYuyueHead;//预约头像
        private TextView tvYueyueName;//预约姓名
        private TextView tvSexAge;//预约的年龄
        private ImageView tvRenzheng;//认证
        private TextView tvYuyueTime;//预约的时间
        private TextView tvSelect;
    }

}
