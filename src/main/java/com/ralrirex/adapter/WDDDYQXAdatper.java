/*
 * Binds a caller-supplied list of YYYQXBean.DataBean records to rows that show an avatar, nickname
 * and title. getView inflates a row or reuses one through a tag-stored ViewHolder, starts a
 * Picasso avatar load with a placeholder, and then sets the two texts. The rows have no click
 * handling, and the list reference passed in is the one read on every call.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.YYYQXBean;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDDDYQXAdatper extends BaseAdapter {
    /**
     * The constructor overwrites this empty list with the caller's list, so a null argument fails
     * in getCount.
     */
    private List<YYYQXBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDDDYQXAdatper(Context context, List<YYYQXBean.DataBean> mList) {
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
        // Positions double as ids, so an id is not stable once items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        final ViewHolder holder;
        // New rows look up their views once and keep them in the holder tag, and reused rows read
        // that tag back.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wddd_yqx, null);
            holder.imgHead = ((CircleImageView) itemView.findViewById(R.id.img_head));
            holder.tvName = ((TextView) itemView.findViewById(R.id.tv_name));
            holder.tvStatus = ((TextView) itemView.findViewById(R.id.tv_status));
            holder.tvContent = ((TextView) itemView.findViewById(R.id.tv_content));
            itemView.setTag(holder);

        } else {
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        // An exception while the load is being set up is caught here, so the name and title are
        // still bound.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop().fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling clears any request still pending on this reused view, so a late image
            // from an earlier row cannot cover the placeholder.
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        holder.tvName.setText(mList.get(position).getNickname());
        holder.tvContent.setText(mList.get(position).getTitle());
        return itemView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvContent;
        private TextView tvStatus;

    }
}
