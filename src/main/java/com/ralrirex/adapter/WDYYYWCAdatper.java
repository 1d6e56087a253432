/*
 * Binds a list of booking records to list rows that show an avatar, user name, title, mode label
 * and category name, plus an action label shown only while the record's comment is empty. Tapping
 * that label opens PingJiaZixunActivity with the record's book_id. Tapping the row opens
 * FaqiZixunDetailActivity with a type that depends on whether a comment exists. The caller's list
 * is stored by reference and read again at bind and tap time, and rows are recycled through a
 * holder in each view's tag.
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
import com.ralrirex.bean.WDYYYWCBean;
import com.ralrirex.ui.FaqiZixunDetailActivity;
import com.ralrirex.ui.PingJiaZixunActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDYYYWCAdatper extends BaseAdapter {
    private List<WDYYYWCBean.DataBean> mList = new ArrayList<WDYYYWCBean.DataBean>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDYYYWCAdatper(Context context, List<WDYYYWCBean.DataBean> objects) {
        // Stores the caller's list by reference, so it must not be null and its later contents are
        // what binds and taps read.
        this.mList = objects;
        mLayoutInflater = LayoutInflater.from(context);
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
        // The id is the position, so it identifies a record only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        // With no recycled view, the layout is inflated and its children are cached in a
        // ViewHolder set as the tag; a recycled view gets its holder back from the tag.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_wdyy_ywc, null);
            viewholder.imgYuyueHead = (CircleImageView) convertView.findViewById(R.id.img_yuyue_head);
            viewholder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.imgJibie = (ImageView) convertView.findViewById(R.id.img_jibie);
            viewholder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            viewholder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewholder.tvFangshi = (TextView) convertView.findViewById(R.id.tv_fangshi);
            viewholder.tvType=(TextView)convertView.findViewById(R.id.tv_type);
            viewholder.tvStatus=(TextView)convertView.findViewById(R.id.tv_status);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // If the image request throws, any pending request on the view is cancelled and the
        // placeholder is set, so a reused row does not keep the previous avatar.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg()).placeholder(R.mipmap.img_mine_hp_normal).
                    fit().into(viewholder.imgYuyueHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewholder.imgYuyueHead);
            viewholder.imgYuyueHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        viewholder.tvName.setText(mList.get(position).getUsername());
        viewholder.tvContent.setText(mList.get(position).getTitle());
        // A type_val of 1 shows the first label; any other value shows the second.
        if (mList.get(position).getType_val() == 1) {
            viewholder.tvFangshi.setText("语音");
        } else {
            viewholder.tvFangshi.setText("面谈");
        }
        viewholder.tvType.setText(mList.get(position).getTitle_name());
        // TextUtils.isEmpty treats both null and an empty string as no comment. Visibility is set
        // in both branches, so a recycled row never keeps the previous row's state.
        if (TextUtils.isEmpty(mList.get(position).getComment())) {
            viewholder.tvSelect.setVisibility(View.VISIBLE);

        } else {
            viewholder.tvSelect.setVisibility(View.GONE);
        }


        // A new listener is set on every bind and replaces the one from the row's earlier
        // position. It sends the book_id as a String under the book_id key, whereas the row tap
        // below sends it under id.
        viewholder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,PingJiaZixunActivity.class).putExtra("book_id",""+mList.get(position).getBook_id()));

            }
        });





        // The comment is checked again when tapped: an empty comment sends type dpj and any other
        // sends ywc, each with the book_id as a String under id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mList.get(position).getComment())){
                    context.startActivity(new Intent(context, FaqiZixunDetailActivity.class).
                            putExtra("type", "dpj").putExtra("id", "" + mList.get(position).getBook_id()));

                }else{
                    context.startActivity(new Intent(context, FaqiZixunDetailActivity.class).
                            putExtra("type", "ywc").putExtra("id", "" + mList.get(position).getBook_id()));
                }


            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so later binds reuse them.
     */
    private class ViewHolder {
        private CircleImageView imgYuyueHead;
        private TextView tvName, tvType, tvFangshi, tvContent, tvSelect,tvStatus;
        private ImageView imgJibie;
    }

}
