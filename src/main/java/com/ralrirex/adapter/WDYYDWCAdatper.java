/*
 * Binds a list of booking records to list rows, each showing an avatar, user name, title, a mode
 * label, a category name and a status label, and opens a detail screen when a row is tapped. The
 * caller's list is kept by reference and read again on every bind and every tap, so getCount,
 * getView and the click handler all see what it currently holds. Rows are recycled through a
 * holder stored in each view's tag. The record's complete value decides both the status text and
 * the type extra sent to FaqiZixunDetailActivity.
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
import com.ralrirex.bean.WDYYDWCBean;
import com.ralrirex.ui.FaqiZixunDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDYYDWCAdatper extends BaseAdapter {
    /**
     * The constructor replaces this with its argument, so the initial empty list is never read;
     * the passed list must not be null, since getCount calls size() on it.
     */
    private List<WDYYDWCBean.DataBean> mList = new ArrayList<WDYYDWCBean.DataBean>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDYYDWCAdatper(Context context, List<WDYYDWCBean.DataBean> objects) {
        // Stores the caller's list itself rather than a copy, so later changes to it show up in
        // later binds and taps.
        this.mList = objects;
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
        // The position doubles as the id, so an id matches the same record only while the list
        // order stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in a ViewHolder. Otherwise the cached holder
        // is read back from the tag and no lookups are repeated.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_wdyy_dwc, null);
            viewholder.imgYuyueHead = (CircleImageView) convertView.findViewById(R.id.img_yuyue_head);
            viewholder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.imgJibie = (ImageView) convertView.findViewById(R.id.img_jibie);
            viewholder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            viewholder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewholder.tvFangshi = (TextView) convertView.findViewById(R.id.tv_fangshi);
            viewholder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            viewholder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // If building or starting the Picasso request throws, any pending request on this view is
        // cancelled and the placeholder is set directly, so a recycled row does not go on to show
        // an earlier row's image.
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
        // A type_val of 1 picks the first label; every other value, including 0, picks the second.
        if (mList.get(position).getType_val() == 1) {
            viewholder.tvFangshi.setText("语音");
        } else {
            viewholder.tvFangshi.setText("面谈");
        }
        viewholder.tvType.setText(mList.get(position).getTitle_name());
        //0等待高人确认 1、2预约进行中
        if (mList.get(position).getComplete() == 0) {
            viewholder.tvStatus.setVisibility(View.VISIBLE);
            viewholder.tvStatus.setText("等待高人确认");

        } else if (mList.get(position).getComplete() == 1) {
            viewholder.tvStatus.setVisibility(View.VISIBLE);
            viewholder.tvStatus.setText("预约进行中");

        } else if (mList.get(position).getComplete() == 2) {
            viewholder.tvStatus.setVisibility(View.VISIBLE);
            viewholder.tvStatus.setText("预约进行中");
        }


        // The listener reads mList.get(position) when tapped, not when bound. Complete 0 sends
        // type dqr and 1 or 2 sends dwc, each with the book_id turned into a String under the id
        // extra; any other value starts nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position).getComplete()==0){
                    context.startActivity(new Intent(context, FaqiZixunDetailActivity.class).
                            putExtra("type", "dqr").putExtra("id", "" + mList.get(position).getBook_id()));

                }else if(mList.get(position).getComplete()==1){
                    context.startActivity(new Intent(context, FaqiZixunDetailActivity.class).
                            putExtra("type", "dwc").putExtra("id", "" + mList.get(position).getBook_id()));

                }else if(mList.get(position).getComplete()==2){
                    context.startActivity(new Intent(context, FaqiZixunDetailActivity.class).
                            putExtra("type", "dwc").putExtra("id", "" + mList.get(position).getBook_id()));

                }



            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {
        private CircleImageView imgYuyueHead;
        private TextView tvName, tvType, tvFangshi, tvContent, tvSelect, tvStatus;
        private ImageView imgJibie;
    }


}
