/*
 * Shows city entries as a single-text list, with each row displaying the entry's name. An entry
 * whose name is null or empty is shown as the fixed label "全国", so every row still has visible
 * text. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdatper extends BaseAdapter{

    private List<CityBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * Holds the caller's list reference and creates the inflater from the given context.
     */
    public CityAdatper(Context context, List<CityBean.DataBean> mList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and the TextView looked up only for a new row; recycled rows read
        // the holder from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_city, null);
			holder = new ViewHolder();


            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        // TextUtils.isEmpty treats both null and "" as empty, so either case takes the fixed
        // label.
        if (TextUtils.isEmpty(mList.get(position).getName())) {
            holder.tvName.setText("全国");
        } else {
            holder.tvName.setText(mList.get(position).getName());
        }

		return convertView;
    }

    private class ViewHolder{

        private TextView tvName;

	}
}
