/*
 * Backs a list of top-level categories, where each row shows a category name and a LabelsView
 * holding the names of that category's children. getView builds the label strings from the row's
 * getCid() list in the same order, so a label's index maps back to the matching child. Tapping a
 * label opens SanJiFenleiActivity, passing that child's id as a string in "c_id" and its name in
 * "title". The adapter reads the list the caller passed in, not a copy of it.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.ralrirex.R;
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.ui.SanJiFenleiActivity;

import java.util.ArrayList;
import java.util.List;

public class AllFenleiAdapter extends BaseAdapter{

    /**
     * The constructor replaces this empty list with the caller's list, which getCount and getView
     * then read directly.
     */
    private List<AllfenLeiBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    private String  c_id;
    public AllFenleiAdapter(Context context, List<AllfenLeiBean.DataBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }



    public void setC_id(String c_id) {
        this.c_id = c_id;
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
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated. Recycled rows take their
        // holder back from the view tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_allfenlei, null);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.labels = (LabelsView) convertView.findViewById(R.id.labels);

            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        // A fresh label list is built on each bind, so a recycled row never shows the children of
        // the item it held before.
        List<String> labels = new ArrayList<>();
        holder.tvName.setText(mList.get(position).getClass_name());
        for (int i = 0; i < mList.get(position).getCid().size(); i++) {
           labels.add(mList.get(position).getCid().get(i).getClass_name());

        }

        holder.labels.setLabels(labels);
        // The listener is replaced on each bind and captures this row's position. A click on label
        // position2 then resolves to child position2 of the item the row currently shows.
        holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position2) {
                context.startActivity(new Intent(context,SanJiFenleiActivity.class).putExtra("c_id",""+mList.get(position).getCid().get(position2).getId()).putExtra("title",mList.get(position).getCid().get(position2).getClass_name()));
            }
        });

		return convertView;
    }

    private class ViewHolder{
        private TextView tvName;
        private LabelsView labels;
	}
}
