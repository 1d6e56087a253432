/*
 * Binds each comment entry of the GaorenDetialBean data to one row. The commenter's avatar loads
 * through Picasso, while the name, star score, content and creation time are set as text. The list
 * passed in is kept by reference and read on every call, so the page refreshes rows by changing
 * the list and notifying the adapter. Rows are recycled through a ViewHolder cached in the view
 * tag.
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
import com.ralrirex.bean.GaorenDetialBean;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 高人主页下方的评价列表：评价人头像、名字、评分、评价内容和时间。
 */
public class FenleiDetialAdatper extends BaseAdapter {

    private List<GaorenDetialBean.DataBean.CommentsBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public FenleiDetialAdatper(Context context, List<GaorenDetialBean.DataBean.CommentsBean> mList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the child views only for a fresh row; recycled rows reuse the holder
        // from the tag and skip findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_fenlei_detial, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvFen = (TextView) convertView.findViewById(R.id.tv_fen);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If building or starting the Picasso request throws, the pending request for this view is
        // cancelled and the default head image is set, so a recycled row does not keep the
        // previous commenter's photo.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        // The star value is shown with the score unit appended; for example, a star of 5 shows as
        // 5分.
        holder.tvFen.setText(mList.get(position).getStar() + "分");
        holder.tvContent.setText(mList.get(position).getContent());
        holder.tvTime.setText(mList.get(position).getCreate_at());
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvFen;
        private TextView tvContent;
        private TextView tvTime;
    }
}
