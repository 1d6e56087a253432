/*
 * Shows the members of one record as avatar cells, each with a type badge; no click handling is
 * set. The holder caches the avatar and badge views in the row's tag, so recycled cells skip the
 * lookups.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.WDBMDetialBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class JiebangDetialAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this with the caller's list itself; the owner edits that list and
     * notifies the adapter to redraw.
     */
    private List<WDBMDetialBean.DataBean.MembersBean> mList = new ArrayList<>();
    private Context context;

    public JiebangDetialAdatper(Context context, List<WDBMDetialBean.DataBean.MembersBean> list) {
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
            view = mLayoutInflater.inflate(R.layout.item_need_detial_adapter, null);
            mViewHolder.imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            mViewHolder.imgType = (ImageView) view.findViewById(R.id.img_type);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Only user_type 1 shows the badge, and every other value hides it. Both branches set
        // visibility, so a recycled cell drops the state of its previous member.
        if(mList.get(i).getUser_type()==1){
            mViewHolder.imgType.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.imgType.setVisibility(View.GONE);
        }
        // If Picasso throws, for instance on an empty path, any pending request for this view is
        // cancelled so an older image cannot arrive later. The default picture is then set
        // directly.
        try {
            Picasso.with(context).load(mList.get(i).getReal_headimg()).placeholder(R.mipmap.icon_pic_normal).fit().into(mViewHolder.imgHead);
        } catch (Exception E) {
            E.printStackTrace();
            Picasso.with(context).cancelRequest(mViewHolder.imgHead);
            mViewHolder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        return view;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private ImageView imgType;
    }
}
