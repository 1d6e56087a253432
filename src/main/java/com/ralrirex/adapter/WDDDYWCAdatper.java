/*
 * Binds a caller-supplied list of YYYWCBean.DataBean records to rows that show an avatar, nickname
 * and title. getView inflates or reuses a row through a tag-stored ViewHolder, starts a Picasso
 * avatar load, and sets the texts. It then attaches a click listener that opens
 * ZixunDetailActivity with the record's book id and the fixed type "ywc". The adapter reads the
 * same list object the caller passed in.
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
import com.ralrirex.bean.YYYWCBean;
import com.ralrirex.ui.ZixunDetailActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDDDYWCAdatper extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument fails
     * once getCount runs.
     */
    private List<YYYWCBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDDDYWCAdatper(Context context, List<YYYWCBean.DataBean> mList) {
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
        // The id is the position itself, so it changes if earlier items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        final ViewHolder holder;
        // Only a missing convertView causes inflation; otherwise the holder cached in the tag
        // supplies the views.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wddd_ywc, null);
            holder.imgHead = ((CircleImageView) itemView.findViewById(R.id.img_head));
            holder.tvName = ((TextView) itemView.findViewById(R.id.tv_name));
            holder.tvStatus = ((TextView) itemView.findViewById(R.id.tv_status));
            holder.tvContent = ((TextView) itemView.findViewById(R.id.tv_content));
            itemView.setTag(holder);

        } else {
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        // Exceptions raised while the request is set up are caught here, so one bad avatar path
        // does not stop the row from binding.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop().fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Any request still pending on this reused view is cancelled first, so it cannot later
            // overwrite the placeholder.
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        holder.tvName.setText(mList.get(position).getNickname());
        holder.tvContent.setText(mList.get(position).getTitle());
        // The listener is replaced on every bind and captures this call's position. It reads the
        // book id from the list at click time, and a 42 is sent as the string "42".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ZixunDetailActivity.class);
                intent.putExtra("book_id",""+mList.get(position).getBook_id());
                intent.putExtra("type","ywc");
                context.startActivity(intent);
            }
        });
        return itemView;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvContent;
        private TextView tvStatus;

    }
}
