/*
 * Fills reused list rows from YYDRQBean.DataBean order items with avatar, name and a date line,
 * and sets two taps on each. Tapping the row opens WDDingDanDetialActivity with the row's book_id
 * and type "dqr". The phone icon passes the row's phone to CallPhoneUtils.callPhone. The avatar
 * view here is the hdodenhof library's CircleImageView, not the app's own class.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.YYDRQBean;
import com.ralrirex.ui.WDDingDanDetialActivity;
import com.ralrirex.util.CallPhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDDDDQRAdatper extends BaseAdapter {
    private List<YYDRQBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDDDDQRAdatper(Context context, List<YYDRQBean.DataBean> list) {
        // The caller's list reference is kept, so the adapter shows whatever that list holds when
        // asked.
        mList = list;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A row is inflated only when ListView offers no old view; the tag keeps the looked-up
            // views for reuse.
            convertView = mLayoutInflater.inflate(R.layout.item_wddd_dqr, null);
            viewHolder.imgDingdanHead = (CircleImageView) convertView.findViewById(R.id.img_dingdan_head);
            viewHolder.tvDingdanName = (TextView) convertView.findViewById(R.id.tv_dingdan_name);
            viewHolder.tvDingdanTime = (TextView) convertView.findViewById(R.id.tv_dingdan_time);
            viewHolder.tvDingdanSure = (TextView) convertView.findViewById(R.id.tv_dingdan_sure);
            viewHolder.imgDingdanPhone = (ImageView) convertView.findViewById(R.id.img_dingdan_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDingdanName.setText(mList.get(position).getUsername());
        // The fixed label is joined straight onto create_at with no separator, and a null
        // create_at shows as the text null after the label, by Java string concatenation.
        viewHolder.tvDingdanTime.setText("婚礼日期" + mList.get(position).getCreate_at());
        // If starting the load throws, the view's pending request is cancelled and the placeholder
        // is shown instead.
        try {
            Picasso.with(context).load(mList.get(position).getHeadimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(viewHolder.imgDingdanHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewHolder.imgDingdanHead);
            viewHolder.imgDingdanHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        // book_id is sent as a string built with "" +, and the type is always dqr for rows of this
        // adapter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WDDingDanDetialActivity.class);
                intent.putExtra("book_id", "" + mList.get(position).getBook_id());
                intent.putExtra("type", "dqr");
                context.startActivity(intent);
            }
        });
        // The icon has its own click listener, so a tap on it is consumed by the icon and does not
        // also open the detail screen.
        viewHolder.imgDingdanPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtils.callPhone(context, mList.get(position).getPhone());
            }
        });
        return convertView;

    }

    private class ViewHolder {
        private CircleImageView imgDingdanHead;
        private TextView tvDingdanName;
        private TextView tvDingdanTime;
        private TextView tvDingdanSure;
        private ImageView imgDingdanPhone;
    }
}
