/*
 * Binds a caller-supplied list of WDYYDQRBean.DataBean records to rows that show an avatar,
 * username, the creation date after a fixed label, and age with a badge chosen by user type. Each
 * row also has a phone button. getView inflates or reuses a row through a tag-stored ViewHolder
 * and fills the texts and badge. It then wires the phone button to CallPhoneUtils.callPhone with
 * that record's phone, and finally starts a Picasso avatar load with a fallback image. The list
 * object given to the constructor is the one read on every call.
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
import com.ralrirex.bean.WDYYDQRBean;
import com.ralrirex.util.CallPhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDYYDQRAdatper extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so rows read the caller's
     * object, and a null argument fails in getCount.
     */
    private List<WDYYDQRBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDYYDQRAdatper(Context context, List<WDYYDQRBean.DataBean> mList) {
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
        // Positions serve as ids, so an id follows the slot rather than the record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder;
        // A new row looks up its views once and stores them in the holder tag, and a reused row
        // reads that tag back.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wdyy_dqr, null);
            holder.imgYuyueHead = ((CircleImageView) itemView.findViewById(R.id.img_yuyue_head));
            holder.tvYueyueName = ((TextView) itemView.findViewById(R.id.tv_yueyue_name));
            holder.tvSexAge = ((TextView) itemView.findViewById(R.id.tv_sex_age));
            holder.tvRenzheng = ((ImageView) itemView.findViewById(R.id.tv_renzheng));
            holder.tvYuyueTime = ((TextView) itemView.findViewById(R.id.tv_yuyue_time));
            holder.imgPhone = ((ImageView) itemView.findViewById(R.id.img_phone));
            itemView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        holder.tvYueyueName.setText(mList.get(position).getUsername());
        // The fixed label and the date value are joined with no separator between them.
        holder.tvYuyueTime.setText("婚礼日期"+mList.get(position).getCreate_at());
        // The empty-string prefix makes the age a String, so setText never treats a number as a
        // resource id; an age of 28 shows as "28".
        holder.tvSexAge.setText("" + mList.get(position).getAge());
        // A user_type of 0 gets the icon_bn_xb_nv icon and the shape_sex_bg background, and every
        // other value gets the nan pair. Both branches set both properties so that reused rows are
        // fully overwritten.
        if (mList.get(position).getUser_type() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            // Bounds must be set before setCompoundDrawables, which draws with the drawable's
            // current bounds; the minimum size is used here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_nan_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        }
        // The listener is replaced on every bind and captures this call's position. The phone is
        // read from the list when the button is tapped, not when the row is bound.
        holder.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtils.callPhone(context,mList.get( position ).getPhone());
            }
        });
        // Exceptions from building or starting the request are caught here, so the row still
        // returns with its text bound.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgYuyueHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling first keeps a still-pending load from an earlier row from replacing the
            // fallback image on this reused view.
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
        private ImageView imgPhone;//电话预约
    }

}
