package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.ui.ViewPagerImageViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 揭榜人列表每一行里的补充图片。只展示，点一张图进大图浏览，从点的那张开始。
 */
public class PicItemAdatper4 extends BaseAdapter {

    private List<String> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public PicItemAdatper4(Context context, List<String> mList) {
        // 接口可能不给图片，null 当成空列表
        if (mList != null) {
            this.mList = mList;
        }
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
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_pic_item, null);
            holder = new ViewHolder();
            holder.imgPic = (ImageView) convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            Picasso.with(context).load(mList.get(position))
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop().fit()
                    .into(holder.imgPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                Intent intent = new Intent(context, ViewPagerImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mList", (Serializable) new ArrayList<>(mList));
                intent.putExtras(bundle);
                intent.putExtra("position", "" + position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView imgPic;
    }
}
