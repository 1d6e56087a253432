/*
 * Displays a list of user entries. Each row shows a name, a VIP level, an age with a type icon,
 * star and like counts, a round avatar loaded by Picasso, and up to three photos in a grid.
 * getView sets every field, visibility and grid adapter in both branches of each check, so
 * recycled rows carry nothing over from their previous entry. The overload
 * notifyDataSetChanged(list, clear) adds a page of results to the held list, optionally clearing
 * it first, and then refreshes the views.
 */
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

public class BanNiangAdatper extends BaseAdapter{

    private List<BanniangListBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public BanNiangAdatper(Context context, List<BanniangListBean.DataBean> mList) {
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
            holder.tvRenzheng = (ImageView) convertView.findViewById(R.id.tv_renzheng);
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
        holder.tvSexAge.setText(mList.get(position).getAge() + "");
        //星星
        holder.tvStar.setText(mList.get(position).getStar() + "星");
        //赞数
        holder.tvZanNum.setText(mList.get(position).getLikes() + "赞");
        //岁数
        holder.tvSexAge.setText(mList.get(position).getAge() + "");
        //性别
        if (mList.get(position).getUser_type() == 1) {
            // User type 1 gets the icon_bn_xb_nan drawable and every other value gets
            // icon_bn_xb_nv, drawn to the left of the age text.
            Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nan);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // first set to its minimum size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.tvSexAge.setCompoundDrawables(nav_up, null, null, null);
        } else {
            Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_bn_xb_nv);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.tvSexAge.setCompoundDrawables(nav_up, null, null, null);
        }
        //头像
        try {
            // The image is fitted to the view with a placeholder. If building the request throws,
            // the pending request for this view is cancelled and the placeholder is set directly,
            // so the avatar from the row's previous entry is not left showing.
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        //图片
        if (mList.get(position).getPhotos() == null || mList.get(position).getPhotos().size() == 0) {
            // recycled rows must not keep the previous item's photos
            holder.gridview.setAdapter(null);
        } else {
            // For example, an entry with 5 photos gets a new list holding photos 0, 1 and 2. An
            // entry with 1 to 3 photos passes its own list straight through.
            if (mList.get(position).getPhotos().size() > 3) {
                // only the first three photos are shown
                List<String> mList = new ArrayList<>();
                mList.add(this.mList.get(position).getPhotos().get(0));
                mList.add(this.mList.get(position).getPhotos().get(1));
                mList.add(this.mList.get(position).getPhotos().get(2));
                holder.gridview.setAdapter(new PicItemAdatper3(context, mList));
            } else {
                holder.gridview.setAdapter(new PicItemAdatper3(context, this.mList.get(position).getPhotos()));
            }
        }
        return convertView;
    }


    /**
     * Adds a page of entries. With clear set to true, the held list is emptied first, so the same
     * call also serves a full reload. A null or empty page returns before notifyDataSetChanged is
     * called.
     */
    public void notifyDataSetChanged(ArrayList<BanniangListBean.DataBean> mList, boolean clear) {
        if (clear) {
            // This clears the list object the adapter was built with, which is the caller's own
            // list.
            this.mList.clear();
        }
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (this.mList.contains(mList))
            this.mList.remove(mList);
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so that findViewById runs once per inflated row.
     */
    private class ViewHolder {

        private GridViewForScrollView gridview;
        private TextView tvZanNum;
        private TextView tvStar;
        private ImageView tvRenzheng;
        private TextView tvSexAge;
        private TextView tvJibie;
        private TextView tvName;
        private CircleImageView imgHead;
        private ImageView imgVip;

    }
}
