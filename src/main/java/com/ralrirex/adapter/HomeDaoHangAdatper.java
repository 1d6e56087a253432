/*
 * Fills navigation grid cells with category names and icons and sends taps into category screens.
 * One fixed class_name literal marks a special cell. That cell loads its picture from getUrl
 * instead of getImg and opens the full category list with c_id "0". Every other cell opens the
 * second-level screen with its own id, its c_id and its name as the title. Cells are recycled
 * through a holder stored in the view's tag.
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
import com.ralrirex.bean.DaoHangBean;
import com.ralrirex.ui.AllFenleiActivity;
import com.ralrirex.ui.ErJiFenleiActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeDaoHangAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this with the caller's list itself, so the owner's later edits show
     * after a redraw.
     */
    private List<DaoHangBean.DataBean> mList = new ArrayList<>();
    private Context context;

    public HomeDaoHangAdatper(Context context, List<DaoHangBean.DataBean> list) {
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
            // Inflated only when no recycled cell is offered; the holder caches the two child
            // views for reuse.
            view = mLayoutInflater.inflate(R.layout.item_home_daohang, null);
            mViewHolder.imgBg = (ImageView) view.findViewById(R.id.img_bg);
            mViewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.tvName.setText(mList.get(i).getClass_name());
        // A null class_name falls to the else branch here.
        if ("全部分类".equals(mList.get(i).getClass_name())) {
            // A failed load, such as Picasso rejecting an empty path, is only logged.
            try {
                Picasso.with(context).load(mList.get(i).getUrl()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(mViewHolder.imgBg);
            } catch (Exception E) {
                E.printStackTrace();
            }
        }else{
            try {
                Picasso.with(context).load(mList.get(i).getImg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(mViewHolder.imgBg);
            } catch (Exception E) {
                E.printStackTrace();
            }
        }

        // The same name test picks the listener. A new listener is set on every bind, so a
        // recycled cell never keeps the other kind or an old position.
        if ("全部分类".equals(mList.get(i).getClass_name())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AllFenleiActivity.class)
                            .putExtra("c_id", "0"));
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ids are passed as strings by concatenation, so id 12 becomes "12". The
                    // name goes through unchanged as the title.
                    context.startActivity(new Intent(context, ErJiFenleiActivity.class)
                            .putExtra("id", mList.get(i).getId() + "")
                            .putExtra("c_id", mList.get(i).getC_id() + "")
                            .putExtra("title", mList.get(i).getClass_name()));
                }
            });
        }
        return view;
    }

    private class ViewHolder {
        private ImageView imgBg;
        private TextView tvName;
    }
}
