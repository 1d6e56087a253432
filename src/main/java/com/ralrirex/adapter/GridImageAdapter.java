/*
 * Drives a RecyclerView grid of picked LocalMedia images with an optional trailing add cell.
 * getItemCount adds one slot while fewer than selectMax images are picked. getItemViewType marks
 * the slot at index list.size() as the add cell. onBindViewHolder uses that type to choose between
 * showing the add text and loading the file at that index. setList replaces the list wholesale,
 * and clicks are forwarded to the two listener interfaces without the adapter changing its own
 * data.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选的本地图片（LocalMedia）九宫格。已选的图片排在前面，没选满 selectMax 张时
 * 最后多一格“添加图片”，点它回调 onAddPicClick；点已选的图片回调 OnItemClickListener（预览）。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType; both types use the same layout, and onBindViewHolder
     * switches visibility by type.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on picked images; once list.size() reaches it, the add cell disappears. The
     * default is 9.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点“添加图片”格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点已选的图片，position 是它在 list 里的下标
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 换成新选的图片；调用方随后自己 notifyDataSetChanged
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four images give five cells, the fifth being the add cell; nine images
        // give exactly nine cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        // When the list is full, no position equals list.size(), so every position resolves to a
        // picture.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The add cell and picture cells share one layout, so each branch hides the view that the
        // other branch shows.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.imgPic.setVisibility(View.GONE);
            viewHolder.tvAdd.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            viewHolder.tvAdd.setVisibility(View.GONE);
            viewHolder.imgPic.setVisibility(View.VISIBLE);
            String path = list.get(position).getPath();
            try {
                // Images load from the local file path; if starting the load throws, the exception
                // is only printed and the cell is left as it was.
                Picasso.with(context).load(new File(path))
                        .placeholder(R.mipmap.icon_pic_normal)
                        .centerCrop().fit()
                        .into(viewHolder.imgPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 以点击时的位置为准
                    int index = viewHolder.getAdapterPosition();
                    if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(index, v);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvAdd;

        public ViewHolder(View view) {
            super(view);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
        }
    }
}
