/*
 * Binds a caller-supplied list of YYDWCBean.DataBean records to list rows that show an avatar,
 * nickname and title. Each row's confirm and status views are switched by the record's complete
 * value: 0, 1 or 2. getView builds or reuses a row through a tag-stored ViewHolder, starts a
 * Picasso avatar load, and then fills the text. A row click opens ZixunDetailActivity with the
 * record's book id and a type extra, which is chosen from the same complete value when the click
 * happens. The adapter keeps the list reference it was given, so the caller's later edits to that
 * list are what the rows read.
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
import com.ralrirex.bean.YYDWCBean;
import com.ralrirex.ui.ZixunDetailActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDDDDWCAdatper extends BaseAdapter {
    /**
     * This initial empty list is replaced in the constructor, so the adapter reads the caller's
     * list object directly, and a null argument would fail on the first getCount call.
     */
    private List<YYDWCBean.DataBean> mList = new ArrayList<>();
    private List<String> mItemList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * The context is kept both for Picasso requests and for starting the detail activity from row
     * clicks.
     */
    public WDDDDWCAdatper(Context context, List<YYDWCBean.DataBean> mList) {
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
        // The id is just the position, so ids shift when items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // views are looked up once and cached in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mLayoutInflater.inflate(R.layout.item_wddd_dwc, null);
            holder.imgHead = ((CircleImageView) itemView.findViewById(R.id.img_head));
            holder.tvName = ((TextView) itemView.findViewById(R.id.tv_name));
            holder.tvQueren = ((TextView) itemView.findViewById(R.id.tv_queren));
            // The text is captured right after inflation, before any binding has changed it, so it
            // holds the layout's own text for that row for the rest of the row's life.
            holder.querenText = holder.tvQueren.getText();
            holder.tvStatus = ((TextView) itemView.findViewById(R.id.tv_status));
            holder.tvContent = ((TextView) itemView.findViewById(R.id.tv_content));
            itemView.setTag(holder);
        } else {
            // A reused row carries the holder that was created when it was first inflated, so no
            // findViewById calls are repeated here.
            holder = ((ViewHolder) convertView.getTag());
            itemView = convertView;
        }
        // Exceptions thrown while the request is built or started, such as an unusable path, are
        // caught here; the row still gets its text filled below.
        try {
            Picasso.with(context)
                    .load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop().fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling first stops any request still pending on this reused view from later
            // replacing the placeholder with another row's avatar.
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        holder.tvName.setText(mList.get(position).getNickname());
        holder.tvContent.setText(mList.get(position).getTitle());
        // Each branch sets visibility on both views because recycled rows carry the previous row's
        // state. Branch 0 restores tvQueren's text to the one the layout was inflated with.
        if (mList.get(position).getComplete() == 0) {
            holder.tvQueren.setVisibility(View.VISIBLE);
            holder.tvQueren.setText(holder.querenText);
            holder.tvStatus.setVisibility(View.GONE);
        } else if (mList.get(position).getComplete() == 1) {
            holder.tvQueren.setVisibility(View.VISIBLE);
            holder.tvQueren.setText("确认完成");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("订单进行中");

        } else if (mList.get(position).getComplete() == 2) {
            holder.tvQueren.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("审核中");
        }
        // A new listener replaces the old one on every bind, and it captures this call's position.
        // The complete value is read again at click time: 0 sends type "dqr", 1 sends "dwc", 2
        // sends "ywc", and any other value starts nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position).getComplete() == 2){
                    Intent intent=new Intent(context, ZixunDetailActivity.class);
                    // Concatenating with an empty string turns the id into a String extra; for
                    // example, an id of 42 is sent as "42".
                    intent.putExtra("book_id",""+mList.get(position).getBook_id());
                    intent.putExtra("type","ywc");
                    context.startActivity(intent);
                }else if (mList.get(position).getComplete() == 0){
                    Intent intent=new Intent(context, ZixunDetailActivity.class);
                    intent.putExtra("book_id",""+mList.get(position).getBook_id());
                    intent.putExtra("type","dqr");
                    context.startActivity(intent);
                }else if(mList.get(position).getComplete() == 1){
                    Intent intent=new Intent(context, ZixunDetailActivity.class);
                    intent.putExtra("book_id",""+mList.get(position).getBook_id());
                    intent.putExtra("type","dwc");
                    context.startActivity(intent);
                }
            }
        });
        return itemView;
    }

    /**
     * Holds the row's child views and the row's original confirm text, so rebinding a reused row
     * needs no lookups.
     */
    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvQueren;
        private TextView tvContent;
        private TextView tvStatus;
        private CharSequence querenText;

    }
}
