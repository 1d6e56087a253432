/*
 * Lists the members who answered a request, one row each with a head image, a display name, a
 * title and a confirm-state button, and lets the owner mark an unconfirmed member with one of two
 * outcomes. Tapping the button on a row whose confirm is 0 opens a full-screen BaomingPopWindow.
 * Its two options set the adapter's shared type_val to 1 or 2, and its sure button sends that
 * value with the row's sign_id through ServiceManager.pick. A successful reply writes the value
 * into the row's confirm and redraws the list, which changes the button's label. Tapping the row
 * itself opens a profile screen chosen by user_type.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.NeedMembean;
import com.ralrirex.manage.ServiceManager;
import com.ralrirex.ui.FenleiDetial1Activity;
import com.ralrirex.ui.FenleiDetialActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class XuanshangAdatper_adapter extends BaseAdapter {
    /**
     * Held by reference, so the pick results written into these items also change the caller's
     * list.
     */
    private List<NeedMembean.DataBean.MembersBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * type_val is shared by every popup this adapter opens. It is set to "1" whenever a new popup
     * opens and changes only when an option is tapped. The popup views below are also
     * adapter fields, so each new popup overwrites them.
     */
    String type_val = "1";private TextView tvZhongbang, tvTaotai;
    private TextView tvSure;
    private View viewZixun;

    private String confirm_all;
    public XuanshangAdatper_adapter(Context context, List<NeedMembean.DataBean.MembersBean> mList, String confirm_all) {
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.confirm_all = confirm_all;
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
        // A new row inflates the layout and caches its views in a holder. A recycled row reuses
        // the holder stored in its tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_xuqiu_daiqueren_adapter_adapter, null);
            holder.imgYuyueHead = (CircleImageView) convertView.findViewById(R.id.img_yuyue_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgJibie = (ImageView) convertView.findViewById(R.id.img_jibie);
            holder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {

            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // If starting the load throws, the request is cancelled and the placeholder is set by
        // hand, so a recycled row does not show another member's head image.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal).fit()
                    .into(holder.imgYuyueHead);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgYuyueHead);
            holder.imgYuyueHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the
        // nickname is shown instead.
        if (TextUtils.isEmpty(mList.get(position).getUsername())){
            holder.tvName.setText(mList.get(position).getNickname());
        }else {
            holder.tvName.setText(mList.get(position).getUsername());
        }
        holder.tvType.setText(mList.get(position).getTitle_name());

            // Every branch sets text, background and visibility, so a recycled row always shows
            // this item's state. Confirm 0 shows the select button, 1 shows one label, and any
            // other value shows the other label on a different background.
            if (mList.get(position).getConfirm() == 0){
                holder.tvSelect.setText("选择");
                holder.tvSelect.setBackgroundResource(R.drawable.shape_green_bg1);
                holder.tvSelect.setVisibility(View.VISIBLE);
            }else if (mList.get(position).getConfirm() == 1){
                holder.tvSelect.setText("已中榜");
                holder.tvSelect.setBackgroundResource(R.drawable.shape_green_bg1);
                holder.tvSelect.setVisibility(View.VISIBLE);
            }else {
                holder.tvSelect.setText("未中榜");
                holder.tvSelect.setBackgroundResource(R.drawable.shape_wzb_bg);
                holder.tvSelect.setVisibility(View.VISIBLE);
            }
        // Captured in a final local so the click listener can anchor the popup on this row's view.
        final View finalConvertView = convertView;
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is read when the button is tapped, not when the row is bound. Only 0
                // opens the popup, and the other states just show a toast.
                if (mList.get(position).getConfirm() == 0){
                    BaomingPopWindow popWindow = new  BaomingPopWindow(context,position);
                    popWindow.showAtLocation(finalConvertView, Gravity.CENTER, 0, 0);
                }else if (mList.get(position).getConfirm() == 1){
                    ToastUtils.showShort("您已中榜");
                }else {
                    ToastUtils.showShort("您未中榜");
                }
            }
        });


        // The level badge is shown only for user_type 1. 0 and every other value hide it, which
        // also clears a badge left over on a recycled row.
        if (mList.get(position).getUser_type() == 0 ) {
            holder.imgJibie.setVisibility(View.GONE);
        }else if (mList.get(position).getUser_type() == 1) {
            holder.imgJibie.setVisibility(View.VISIBLE);
        }else {
            holder.imgJibie.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // User type 1 opens FenleiDetialActivity, and 2 or any other value opens
                // FenleiDetial1Activity. Each receives the uid as a string.
                if (mList.get(position).getUser_type() == 1) {
                    context.startActivity(new Intent(context, FenleiDetialActivity.class).putExtra("uid", "" + mList.get(position).getUid()));
                } else if (mList.get(position).getUser_type()==2){
                    context.startActivity(new Intent(context, FenleiDetial1Activity.class).putExtra("uid", "" + mList.get(position).getUid()));
                }else {
                    context.startActivity(new Intent(context, FenleiDetial1Activity.class).putExtra("uid", "" + mList.get(position).getUid()));
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView imgYuyueHead;
        private TextView tvName;
        private ImageView imgJibie;
        private TextView tvSelect;
        private TextView tvType;
    }
    /**
     * Full-screen popup tied to one row's list position. Its constructor rebinds the adapter-level
     * view fields to its own newly inflated layout, so later clicks act on this popup's views.
     */
    class BaomingPopWindow extends PopupWindow implements View.OnClickListener{
        int position ;
        public BaomingPopWindow(final Context context,int position){
            super(context);
            this.position = position ;
            type_val = "1";
            //设置可以获得焦点
            setFocusable(true);
            //设置弹窗的宽为全屏
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹窗的高为全屏
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹窗外可点击
            setOutsideTouchable(true);
            //设置背景透明
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Each popup inflates its own layout, and all four clickable views route their clicks
            // to this popup's onClick.
            View contentView = (View) LayoutInflater.from(context).inflate(R.layout.item_pop_select,null,false);
            viewZixun = contentView.findViewById(R.id.view_zixun);
            tvZhongbang = (TextView) contentView.findViewById(R.id.tv_zhongbang);
            tvZhongbang.setOnClickListener(this);
            tvTaotai = (TextView) contentView.findViewById(R.id.tv_taotai);
            tvTaotai.setOnClickListener(this);
            tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            viewZixun.setOnClickListener(this);
            setContentView(contentView);

        }

        @Override
        public void onClick(View view) {
            // Tapping an option stores 1 or 2 in type_val and gives that option the highlight
            // colour, while the other option gets the plain colour.
            switch (view.getId()) {
                case R.id.tv_zhongbang:
                    type_val = "1" ;
                    tvZhongbang.setTextColor(Color.parseColor("#ff1892f5"));
                    tvTaotai.setTextColor(Color.parseColor("#ff343434"));
                    break;
                case R.id.tv_taotai:
                    tvZhongbang.setTextColor(Color.parseColor("#ff343434"));
                    tvTaotai.setTextColor(Color.parseColor("#ff1892f5"));
                    type_val = "2" ;
                    break;
                // This view only dismisses the popup, leaving type_val and the row unchanged.
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // Sends the row's sign_id with the current type_val. On code 1 the row's
                    // confirm becomes the chosen option and the list redraws. Any other code shows
                    // the server message, and a failure shows a short notice.
                    final String chosen = type_val;
                    ServiceManager.getInstance().pick(context, ""+mList.get(position).getSign_id(),chosen, new ServiceManager.Callback() {
                        @Override
                        public void onSuccess(String string) {
                            CodeBean bean = new Gson().fromJson(string,CodeBean.class);
                            if(bean.getCode() == 1){
                                // parseInt turns the chosen string into the confirm value. For
                                // example, choosing the second option gives confirm 2, which the
                                // next getView shows on the shape_wzb_bg background, and later
                                // taps on that row show a toast instead of the popup.
                                mList.get(position).setConfirm(Integer.parseInt(chosen));
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showShort("网络异常，请重试");
                        }
                    });

                    // The popup closes right after the request is sent. The reply arrives later
                    // through the callback.
                    dismiss();
                    break;
            }
        }
    }
}
