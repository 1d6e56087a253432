/*
 * Binds a list of strings where index 0 is reserved for the add cell and every later index is an
 * image URL loaded by Picasso. getView chooses each cell's look by position alone, not by the
 * string's value, and wires the delete button only on image cells. Deletion is reported through
 * the listener set by setOnDeleteClickListener, and the page must edit mList and refresh. Because
 * the list is held by reference, those edits show after notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 可编辑的上传图片格子。列表第 0 项固定是占位（"picOne"），显示成“添加图片”格；
 * 从第 1 项起是已上传的图片地址，每张带一个删除按钮。
 * 点格子（选图、换图）由页面的 setOnItemClickListener 处理，这里不拦截整格的点击；
 * 删除通过 OnDeleteClickListener 交给页面去改列表，position 与列表下标一致。
 */
public class PicItemAdatper2 extends BaseAdapter {

    private List<String> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    private OnDeleteClickListener onDeleteClickListener;

    public PicItemAdatper2(Context context, List<String> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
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
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_pic_add, null);
            holder = new ViewHolder();
            holder.imgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position alone decides the add cell, so the list must keep the placeholder at index 0;
        // an image placed there would show as the add cell.
        if (position == 0) {
            //添加图片的占位格
            holder.imgPic.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            // The delete listener and clickability are cleared because a recycled image cell may
            // arrive here with a listener bound to its old position.
            holder.tvDelete.setOnClickListener(null);
            holder.tvDelete.setClickable(false);
        } else {
            holder.imgPic.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
            // 没设删除监听的页面（只能点图换图）不显示删除按钮
            holder.tvDelete.setVisibility(onDeleteClickListener != null ? View.VISIBLE : View.GONE);
            try {
                Picasso.with(context).load(mList.get(position))
                        .placeholder(R.mipmap.icon_pic_normal)
                        .centerCrop().fit()
                        .into(holder.imgPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This listener is bound on every image cell even when the button is hidden, and the
            // captured position is the index reported; for example, the second image, at index 2,
            // reports 2. setOnClickListener also makes the button clickable again, undoing the
            // setClickable(false) from the add-cell branch.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onItemClick(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 删除某张图片，position 是这张图在列表里的下标（占位在 0，所以从 1 开始）。
     */
    public interface OnDeleteClickListener {
        void onItemClick(int position);
    }

    private class ViewHolder {
        private ImageView imgPic;
        private TextView tvAdd;
        private TextView tvDelete;
    }
}
