/*
 * Binds a list of posting records to home-screen rows and routes taps to a detail screen or a
 * take-on screen. getView reuses a row view through a holder stored in its tag. It fills the text
 * from the record at the row's position, toggles the extra-reward block and the recommend badge,
 * loads the poster's avatar with Picasso, and installs two click listeners. The take-on button
 * goes through checkLogin first, and checkLogin may open the login screen instead.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.XQGCbean;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.JiebangActivity;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.XuanshangDetailActivity;
import com.ralrirex.ui.XuanshangDetailNewActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * The constructor overwrites this initializer with the caller's list itself, not a copy. Edits
     * the owner makes to that list appear on the next notifyDataSetChanged.
     */
    private List<XQGCbean.DataBean> mList = new ArrayList<>();
    private Context context;

    public HomeAdatper(Context context, List<XQGCbean.DataBean> list) {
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
        // The position doubles as the id, so ids shift whenever rows are inserted or removed above
        // a row.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A null view means no recycled row is offered, so the layout is inflated and its child
        // lookups are cached in the holder. Later calls reuse both through the tag.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_home_adapter_new, null);
            mViewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            mViewHolder.imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            mViewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            mViewHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            mViewHolder.tvTuijian = (TextView) view.findViewById(R.id.tv_tuijian);
            mViewHolder.tvShangjin = (TextView) view.findViewById(R.id.tv_shangjin);
            mViewHolder.tvShangjinPrice = (TextView) view.findViewById(R.id.tv_shangjin_price);
            mViewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
            mViewHolder.tvFabuTime = (TextView) view.findViewById(R.id.tv_fabu_time);
            mViewHolder.tvJiebang = (TextView) view.findViewById(R.id.tv_jiebang);
            mViewHolder.linearZhuijia = (LinearLayout) view.findViewById(R.id.linear_zhuijia);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.tvTitle.setText(mList.get(i).getAddress());
        mViewHolder.tvName.setText(mList.get(i).getUsername());
        mViewHolder.tvPrice.setText(mList.get(i).getPrice());
        mViewHolder.tvShangjinPrice.setText(mList.get(i).getAdd_price());
        mViewHolder.tvFabuTime.setText(mList.get(i).getCreate_at());

        // The block is hidden for an empty or null amount and for the exact text "0.00"; "0" or
        // "0.0" would still show it. Both branches set visibility because a recycled row keeps
        // whatever state its previous record left.
        if(TextUtils.isEmpty(mList.get(i).getAdd_price())||"0.00".equals(mList.get(i).getAdd_price())){//无追加
            mViewHolder.linearZhuijia.setVisibility(View.GONE);
        }else{
            mViewHolder.linearZhuijia.setVisibility(View.VISIBLE);
        }
        // Any recommend value other than 0, such as 1 or 2, shows the badge.
        if(mList.get(i).getRecommend()==0){//非推荐
            mViewHolder.tvTuijian.setVisibility(View.GONE);
        }else{
            mViewHolder.tvTuijian.setVisibility(View.VISIBLE);
        }

        // Picasso's load throws for an empty path string. The catch then cancels any request still
        // pending for this recycled view, so an older avatar cannot land later, and it shows the
        // default image.
        try {
            Picasso.with(context).load(mList.get(i).getHeadimg()).placeholder(R.mipmap.img_mine_hp_normal).fit().into(mViewHolder.imgHead);
        } catch (Exception E) {
            E.printStackTrace();
            Picasso.with(context).cancelRequest(mViewHolder.imgHead);
            mViewHolder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }

        // Listeners are set anew on every bind and replace the ones a recycled row carried, so the
        // captured position i matches the shown record.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是自己的还是别人的
                if((mList.get(i).getUid()+"").equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid))){//自己的
                    // The record's uid is turned into a string and compared with the uid stored in
                    // shared preferences. A match opens the poster's own detail screen, which also
                    // gets type "ywc"; otherwise the other detail screen opens with just the id.
                    context.startActivity(new Intent(context,XuanshangDetailNewActivity.class)
                            .putExtra("id",mList.get(i).getId()+"")
                            .putExtra("type","ywc"));
                }else{
                    context.startActivity(new Intent(context, XuanshangDetailActivity.class)
                            .putExtra("id", mList.get(i).getId() + ""));
                }

            }
        });

        mViewHolder.tvJiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the take-on screen only when checkLogin returns true; otherwise checkLogin
                // has already started the login screen.
                if (checkLogin()) {//接邦
                    context.startActivity(new Intent(context, JiebangActivity.class)
                            .putExtra("id", mList.get(i).getId() + ""));
                }
            }
        });

        return view;
    }

    private class ViewHolder {
        private TextView tvTitle;
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTuijian;
        private TextView tvShangjin;
        private TextView tvShangjinPrice;
        private TextView tvStatus;
        private TextView tvFabuTime;
        private TextView tvJiebang;
        private LinearLayout linearZhuijia;
    }

    /**
     * Starts the login screen when nobody is logged in, then asks the login manager again and
     * returns that answer. startActivity returns before the login screen runs, so a tap while
     * logged out normally yields false, and the user must tap again after logging in.
     */
    public boolean checkLogin() {
        if (!LoginManager.getInstance().isLogined()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return LoginManager.getInstance().isLogined();
    }
}
