/*
 * Binds navigation category entries to cells that show a name over a background image, and sends
 * each tap to one of two category screens. One entry, matched by its class name, is special-cased
 * for both its image source and its destination. Rows are recycled through a ViewHolder kept as
 * the view tag. Every bind resets the text, the image and the click listener, so a recycled cell
 * shows only its current item.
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

public class XSBDaoHangAdatper extends BaseAdapter{
    private List<DaoHangBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XSBDaoHangAdatper(Context context, List<DaoHangBean.DataBean> mList){
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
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
        // Only a newly inflated row looks up its views. A recycled row reuses the holder stored in
        // its tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_xsb_daohang, null);
            holder.imgBg = (ImageView) convertView.findViewById(R.id.img_bg);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {

            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getClass_name());
        // A null getClass_name() falls to the else branch here. The label entry
        // loads getUrl(); every other entry loads getImg().
        if ("全部分类".equals(mList.get(position).getClass_name())){
            // In both branches a thrown exception is only logged, and no image is set by hand
            // afterwards.
            try {
                Picasso.with(context).load(mList.get(position).getUrl())
                        .placeholder(R.mipmap.img_mine_hp_normal).fit()
                        .into(holder.imgBg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try {
                Picasso.with(context).load(mList.get(position).getImg())
                        .placeholder(R.mipmap.img_mine_hp_normal).fit()
                        .into(holder.imgBg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The same class-name test picks the destination. The special entry opens
        // AllFenleiActivity with c_id set to the string 0. Every other entry passes its own id and
        // c_id as strings, plus its class name as the title. The listener is replaced on each
        // bind, so the captured position always refers to the item now shown.
        if ("全部分类".equals(mList.get(position).getClass_name())){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AllFenleiActivity.class).putExtra("c_id","0"));
                }
            });
        }else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ErJiFenleiActivity.class).putExtra("id",""+mList.get(position).getId()).putExtra("c_id",""+mList.get(position).getC_id()).putExtra("title",mList.get(position).getClass_name()));
                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView imgBg;
        private TextView tvName;
    }
}
