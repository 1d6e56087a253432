/*
 * Binds a list of booking records to list rows that use the item_wdyy_yqx layout, each showing an
 * avatar, user name, title, a mode label and a category name. The caller's list is stored by
 * reference and read on each getCount, getItem and getView call. Rows are recycled through a
 * holder kept in each view's tag. Unlike the other row adapters here, it sets no status label and
 * starts no activity.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.WDYYYQXBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDYYYQXAdatper extends BaseAdapter {
    private List<WDYYYQXBean.DataBean> mList = new ArrayList<WDYYYQXBean.DataBean>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDYYYQXAdatper(Context context, List<WDYYYQXBean.DataBean> objects) {
        // Keeps the passed list itself, so it must be non-null and later changes to it appear on
        // the next bind.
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
        // The position is returned as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WDYYYQXAdatper.ViewHolder viewholder;
        // With no view to recycle, the layout is inflated and its children are looked up once into
        // a holder stored as the tag. A recycled view reuses that holder, and it must come from
        // this adapter's layout for the cast to hold.
        if (convertView == null) {
            viewholder = new WDYYYQXAdatper.ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_wdyy_yqx, null);
            viewholder.imgYuyueHead = (CircleImageView) convertView.findViewById(R.id.img_yuyue_head);
            viewholder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.imgJibie = (ImageView) convertView.findViewById(R.id.img_jibie);
            viewholder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            viewholder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewholder.tvFangshi = (TextView) convertView.findViewById(R.id.tv_fangshi);
            viewholder.tvType = (TextView) convertView.findViewById(R.id.tv_type);


            convertView.setTag(viewholder);
        } else {
            viewholder = (WDYYYQXAdatper.ViewHolder) convertView.getTag();
        }
        // When the Picasso call throws, the pending request on the view is cancelled and the
        // placeholder is set directly, so a reused row shows the default avatar instead of a stale
        // one.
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
        // type_val 1 selects the first label and any other value selects the second; both branches
        // set the text, so a recycled row never keeps the old label.
        if (mList.get(position).getType_val() == 1) {
            viewholder.tvFangshi.setText("语音");
        } else {
            viewholder.tvFangshi.setText("面谈");
        }
        viewholder.tvType.setText(mList.get(position).getTitle_name());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views of one inflated row, so binding skips repeated view
     * searches.
     */
    private class ViewHolder {
        private CircleImageView imgYuyueHead;
        private TextView tvName, tvType, tvFangshi, tvContent, tvSelect;
        private ImageView imgJibie;
    }

}
