/*
 * Binds a caller-supplied list of NeedDetialMemberBean member records to rows. Each row shows an
 * avatar, username, VIP level, age with a badge chosen by user type, a star count, a selection
 * marker and a phone button. getView inflates or reuses a row through a tag-stored ViewHolder, and
 * each paired view is switched together so that reused rows do not keep the previous member's
 * state. The phone button passes the member's phone to CallPhoneUtils.callPhone, with the position
 * captured at bind time.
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
import com.ralrirex.bean.NeedDetialMemberBean;
import com.ralrirex.util.CallPhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDXQDetialAdatper extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so the rows read the
     * caller's object, and a null argument fails in getCount.
     */
    private List<NeedDetialMemberBean.DataBean.MembersBean> mList = new ArrayList<>();
    private List<String> mItemList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDXQDetialAdatper(Context context, List<NeedDetialMemberBean.DataBean.MembersBean> mList) {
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
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder;
        // A new row resolves its views once into the holder tag, and a reused row gets them back
        // from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wdxq_detial_adapter, null);
            holder.imgYuyueHead = ((CircleImageView) itemView.findViewById(R.id.img_yuyue_head));
            holder.tvName = ((TextView) itemView.findViewById(R.id.tv_name));
            holder.tvJibie = ((TextView) itemView.findViewById(R.id.tv_jibie));
            holder.tvSexAge = ((TextView) itemView.findViewById(R.id.tv_sex_age));
            holder.tvRenzheng = ((ImageView) itemView.findViewById(R.id.tv_renzheng));
            holder.tvStar = ((TextView) itemView.findViewById(R.id.tv_star));
            holder.imgYixuanze = ((ImageView) itemView.findViewById(R.id.img_yixuanze));
            holder.tvSelect = ((TextView) itemView.findViewById(R.id.tv_select));
            holder.imgPhone = ((ImageView) itemView.findViewById(R.id.img_phone));
            holder.imgJibie=(( ImageView ) itemView.findViewById( R.id.img_jibie) );
            itemView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        holder.tvName.setText(mList.get(position).getUsername());
        // A level of 0 hides both the level text and its icon. Any other value shows both, so a
        // reused row that had them hidden is restored.
        if(mList.get(position).getVip_level()==0){
            holder.tvJibie.setVisibility(View.GONE);
            holder.imgJibie.setVisibility( View.GONE );
        }else {
            // Prefixing an empty string makes setText receive a String rather than an int, which
            // setText would treat as a resource id; a level of 3 shows as "3".
            holder.tvJibie.setText(""+mList.get(position).getVip_level());
            holder.tvJibie.setVisibility(View.VISIBLE);
            holder.imgJibie.setVisibility( View.VISIBLE );
        }
        holder.tvSexAge.setText("" + mList.get(position).getAge());
        // The star value is followed by a fixed suffix; for example, a star value of 4 becomes
        // "4星".
        holder.tvStar.setText(mList.get(position).getStar() + "星");
        // A user_type of 0 selects the icon_bn_xb_nv icon and the shape_sex_bg background, and
        // every other value gets the nan pair. Both the background and the drawable are set in
        // each branch so that reused rows are fully overwritten.
        if (mList.get(position).getUser_type() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first; without them it would be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvSexAge.setBackgroundResource(R.drawable.shape_sex_nan_bg);
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
        }
        // A confirm value of 0 shows the select text, and any other value shows the chosen marker
        // instead. Exactly one of the two is visible after binding.
        if (mList.get(position).getConfirm()==0) {
            holder.imgYixuanze.setVisibility(View.GONE);
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgYixuanze.setVisibility(View.VISIBLE);
            holder.tvSelect.setVisibility(View.GONE);
        }
        // Exceptions raised while the request is built are caught here, and the row falls back to
        // the default head image.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgYuyueHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling first keeps a pending load from an earlier row from later replacing the
            // fallback image.
            Picasso.with(context).cancelRequest(holder.imgYuyueHead);
            holder.imgYuyueHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        // The listener is replaced on every bind. It looks up the phone from the list at tap time,
        // using the position captured here.
        holder.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtils.callPhone(context,mList.get( position ).getPhone());
            }
        });
        return itemView;
    }

    private class ViewHolder {
        private CircleImageView imgYuyueHead;//预约头像
        private TextView tvName;//预约姓名
        private TextView tvJibie;//预约等级
        private TextView tvSexAge;//预约的年龄
        private ImageView tvRenzheng;//认证
        private TextView tvStar;//预约星级
        private ImageView imgYixuanze;
        private TextView tvSelect;
        private ImageView imgPhone;//预约联系
        private ImageView imgJibie;
    }

}
