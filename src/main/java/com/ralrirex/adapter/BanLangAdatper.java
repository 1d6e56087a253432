package com.ralrirex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.BanniangListBean;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 伴郎列表，一行一位：名字、VIP 等级、带性别图标的年龄、星级、赞数、头像和最多三张照片。
 * 与伴娘列表用同一个行布局，只展示。
 */
public class BanLangAdatper extends BaseAdapter {

    private List<BanniangListBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public BanLangAdatper(Context context, List<BanniangListBean.DataBean> mList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_banniang_adapter, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvJibie = (TextView) convertView.findViewById(R.id.tv_jibie);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tv_sex_age);
            holder.tvStar = (TextView) convertView.findViewById(R.id.tv_star);
            holder.tvZanNum = (TextView) convertView.findViewById(R.id.tv_zan_num);
            holder.gridview = (GridViewForScrollView) convertView.findViewById(R.id.gridview);
            holder.imgVip = (ImageView) convertView.findViewById(R.id.img_vip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getUsername());
        //Vip等级
        if (mList.get(position).getVip_level() == 0) {
            holder.tvJibie.setVisibility(View.GONE);
            holder.imgVip.setVisibility(View.GONE);
        } else {
            holder.tvJibie.setText(mList.get(position).getVip_level() + "");
            holder.tvJibie.setVisibility(View.VISIBLE);
            holder.imgVip.setVisibility(View.VISIBLE);
        }
        //岁数
        holder.tvSexAge.setText(mList.get(position).getAge() + "");
        //星星
        holder.tvStar.setText(mList.get(position).getStar() + "星");
        //赞数
        holder.tvZanNum.setText(mList.get(position).getLikes() + "赞");
        //性别
        if (mList.get(position).getUser_type() == 1) {
            Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.tvSexAge.setCompoundDrawables(nav_up, null, null, null);
        } else {
            Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.tvSexAge.setCompoundDrawables(nav_up, null, null, null);
        }
        //头像
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //图片，最多显示三张
        if (mList.get(position).getPhotos() == null || mList.get(position).getPhotos().size() == 0) {
            holder.gridview.setAdapter(null);
        } else if (mList.get(position).getPhotos().size() > 3) {
            List<String> photos = new ArrayList<>(mList.get(position).getPhotos().subList(0, 3));
            holder.gridview.setAdapter(new PicItemAdatper3(context, photos));
        } else {
            holder.gridview.setAdapter(new PicItemAdatper3(context, mList.get(position).getPhotos()));
        }
        return convertView;
    }

    private class ViewHolder {
        private GridViewForScrollView gridview;
        private TextView tvZanNum;
        private TextView tvStar;
        private TextView tvSexAge;
        private TextView tvJibie;
        private TextView tvName;
        private CircleImageView imgHead;
        private ImageView imgVip;
    }
}
