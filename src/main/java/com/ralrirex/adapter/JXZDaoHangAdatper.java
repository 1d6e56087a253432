/*
 * Shows master-category records as navigation cells with a name and an icon, and opens the list
 * screen for a category on tap. Each cell is inflated once, its views are cached in a holder
 * stored in the tag, and the cell is rebound on reuse. The listener is replaced on every bind, so
 * the captured position matches the shown record.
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
import com.ralrirex.bean.MasterBean;
import com.ralrirex.ui.FenleiListActivity;

import java.util.ArrayList;
import java.util.List;

public class JXZDaoHangAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<MasterBean.DataBean> mList = new ArrayList<>();
    private Context context;

    public JXZDaoHangAdatper(Context context, List<MasterBean.DataBean> list) {
        this.mList = list;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_home_daohang, null);
            mViewHolder.imgBg = (ImageView) view.findViewById(R.id.img_bg);
            mViewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.tvName.setText(mList.get(i).getName());
        try {
            // Picasso load errors, such as an empty path, are caught and only logged. The
            // placeholder covers a null or slow image.
            Picasso.with(context).load(mList.get(i).getImg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(mViewHolder.imgBg);
        } catch (Exception E) {
            E.printStackTrace();
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record's id is sent as the c_id extra in string form, so 5 becomes "5", and
                // the record's name becomes the screen title.
                context.startActivity(new Intent(context, FenleiListActivity.class)
                        .putExtra("title", mList.get(i).getName())
                        .putExtra("c_id", mList.get(i).getId()+""));
            }
        });
        return view;
    }

    private class ViewHolder {
        private ImageView imgBg;
        private TextView tvName;
    }
}
