/*
 * Shows a list of DongtaiBean entries, where each row holds the entry's summary, its creation time
 * and a grid of its pictures. getView reuses row views through a ViewHolder stored in the view
 * tag. On every bind it gives the grid a new PicItemAdatper over that entry's getPics() list.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.BanDetialBean;
import com.ralrirex.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class BanDetialAdatper extends BaseAdapter{

    private List<BanDetialBean.DataBean.DongtaiBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * The adapter keeps the caller's list reference. Later changes to that list appear after the
     * owner calls notifyDataSetChanged.
     */
    public BanDetialAdatper(Context context, List<BanDetialBean.DataBean.DongtaiBean> mList) {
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
        // Views are looked up only once per inflated row. Later binds read them from the holder in
        // the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_ban_detial_adapter, null);
			holder = new ViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);

            holder.gridview = (GridViewForScrollView) convertView.findViewById(R.id.gridview);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        holder.tvContent.setText(mList.get(position).getSummary());
        holder.tvTime.setText(mList.get(position).getCreate_at());
        // A new grid adapter is created on each bind, so a recycled row shows only this entry's
        // pictures and not those of the entry it displayed before.
        holder.gridview.setAdapter(new PicItemAdatper(context,mList.get(position).getPics()));
		return convertView;
    }

    private class ViewHolder{

        private GridViewForScrollView gridview;
        private TextView tvTime;
        private TextView tvContent;

    }
}
