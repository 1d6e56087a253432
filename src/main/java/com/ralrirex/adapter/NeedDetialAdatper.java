/*
 * Feeds circular avatars from XQDetial user entries to an adapter view, one cell per user, with no
 * click handling. Each bind loads the user's headimg through Picasso with a default head
 * placeholder. Cells reuse their ViewHolder from the view tag.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.XQDetialBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏详情里“已揭榜”的一排头像，只展示。
 */
public class NeedDetialAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<XQDetialBean.DataBean.UserBean> mList = new ArrayList<>();
    private Context context;

    public NeedDetialAdatper(Context context, List<XQDetialBean.DataBean.UserBean> list) {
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
            view = mLayoutInflater.inflate(R.layout.item_need_head, null);
            // The cast targets the hdodenhof CircleImageView, unlike the list adapters that use
            // the project's own CircleImageView, so the layout's img_head must be of that type or
            // the cast throws.
            mViewHolder.imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // On a Picasso exception, the request is cancelled and the default head image is set
        // directly, so the cell shows the default head rather than a previous user's.
        try {
            Picasso.with(context).load(mList.get(i).getHeadimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(mViewHolder.imgHead);
        } catch (Exception E) {
            E.printStackTrace();
            Picasso.with(context).cancelRequest(mViewHolder.imgHead);
            mViewHolder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        return view;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
    }
}
