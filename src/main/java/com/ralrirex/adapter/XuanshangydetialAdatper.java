/*
 * Shows the users attached to a request detail, one row each with a head image, a name, a creation
 * time, content text, a confirm badge and a grid of their pictures, and also offers a phone-call
 * flow. getView rebinds every row from its item through a cached ViewHolder. initPermission takes
 * an anchor view and a number. On Android 6.0 and later it requests the phone permission group
 * and, once that is granted, shows a full-screen PhonePopWindow; on older versions it shows the
 * popup at once. The popup's confirm button dials the displayed number through CallPhoneUtils.
 */
package com.ralrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.XQDetialBean;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.util.DialogHelper;
import com.ralrirex.view.CircleImageView;
import com.ralrirex.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class XuanshangydetialAdatper extends BaseAdapter{
    private List<XQDetialBean.DataBean.UserBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XuanshangydetialAdatper(Context context, List<XQDetialBean.DataBean.UserBean> mList){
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
        // A new row inflates the layout and caches its views in a holder. A recycled row reuses
        // the holder stored in its tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_xuanshangywc,null);
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgPhone = (ImageView) convertView.findViewById(R.id.img_phone);
            holder.tvFabuTime = (TextView) convertView.findViewById(R.id.tv_fabu_time);
            holder.imgZhongbang = (ImageView) convertView.findViewById(R.id.img_zhongbang);
            holder.linearBuchong = (RelativeLayout) convertView.findViewById(R.id.linear_buchong);
            holder.tvBuchong = (TextView) convertView.findViewById(R.id.tv_buchong);
            holder.gridview = (GridViewForScrollView) convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        } else {

            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // If starting the load throws, the request is cancelled and the placeholder is set by
        // hand, so a recycled row does not keep the previous row's head image.
        try {
            Picasso.with(context).load(mList.get(position).getHeadimg())
                    .placeholder(R.mipmap.icon_pic_normal).centerCrop().fit()
                    .into(holder.imgHead);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }

        holder.tvName.setText(mList.get(position).getUsername());
        holder.tvFabuTime.setText(mList.get(position).getCreate_at());
        holder.tvBuchong.setText(mList.get(position).getContent());

        // Confirm 0 hides the badge, 1 shows the zhongbang image and 2 shows the luobang image.
        if (mList.get(position).getConfirm() == 0){
            holder.imgZhongbang.setVisibility(View.GONE);
        }else if (mList.get(position).getConfirm() == 1){
            holder.imgZhongbang.setVisibility(View.VISIBLE);
            holder.imgZhongbang.setImageResource(R.mipmap.zhongbang);
        }else if (mList.get(position).getConfirm() == 2){
            holder.imgZhongbang.setVisibility(View.VISIBLE);
            holder.imgZhongbang.setImageResource(R.mipmap.luobang);
        }

        // The phone icon is hidden on every row.
        holder.imgPhone.setVisibility(View.GONE);

        // A null or empty picture list hides the grid. Otherwise a new PicItemAdatper4 is built
        // over this item's own list on each bind, so a recycled row's grid shows only the current
        // row's pictures.
        if (mList.get(position).getPics() == null || mList.get(position).getPics().size() == 0 ){
            holder.gridview.setVisibility(View.GONE);
        }else {
            holder.gridview.setVisibility(View.VISIBLE);
            holder.gridview.setAdapter(new PicItemAdatper4(context, mList.get(position).getPics()));
        }
        return convertView;
    }
    /**
     * Holds the short names of the permissions returned by PermissionUtils.getPermissions(),
     * joined by newlines, with each name cut after its last dot. For example,
     * android.permission.CALL_PHONE becomes CALL_PHONE followed by a line break.
     */
    String permissions;
    public void initPermission(View view,String phone) {
        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install time, so the else branch shows the popup directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = PermissionUtils.getPermissions();
            StringBuilder permissionBuilder = new StringBuilder();
            for (String permission : permissions) {
                permissionBuilder.append(permission.substring(permission.lastIndexOf('.') + 1));
                permissionBuilder.append("\n");
            }
            this.permissions = permissionBuilder.toString();

            // The request covers the phone permission group. The rationale step hands the
            // ShouldRequest object to DialogHelper to show its dialog. On grant, the popup is
            // shown centered on the given view; on denial, the permission lists are only logged.
            PermissionUtils.permission("android.permission-group.PHONE")
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.d(permissionsGranted);
                            System.out.println("--------------0----------------sdfasdf");
                            final PhonePopWindow popWindow = new PhonePopWindow(context,phone);
                            // Turning clipping off lets the full-screen popup extend past the
                            // screen bounds instead of being fitted inside them.
                            popWindow.setClippingEnabled(false);
                            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            permissionsDeniedForever.isEmpty();
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        // The activity that runs the permission request is made full screen
                        // through ScreenUtils.
                        @Override
                        public void onActivityCreate(Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {

            final PhonePopWindow popWindow = new PhonePopWindow(context,phone);
            popWindow.setClippingEnabled(false);
            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
    /**
     * These fields hold the views of the most recently built PhonePopWindow. Each new popup
     * overwrites them, and the sure button reads the number back from tvPhone1.
     */
    private TextView tvPhone1,  tvCancel1;
    private TextView tvSure1;
    private View viewPhone;
    /**
     * Full-screen transparent popup that shows one phone number. The backdrop view and the cancel
     * button both just dismiss it, and the sure button dials the number and then dismisses.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener{
        public PhonePopWindow(Context context,String phone){
            super(context);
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
            View contentView = (View) LayoutInflater.from(context).inflate(R.layout.pop_phone,null,false);
            viewPhone = contentView.findViewById(R.id.view);
            tvPhone1 = (TextView) contentView.findViewById(R.id.tv_phone);
            tvPhone1.setText(phone);
            tvCancel1 = (TextView) contentView.findViewById(R.id.tv_cancel);
            tvSure1 = (TextView) contentView.findViewById(R.id.tv_sure);
            viewPhone.setOnClickListener(this);
            tvCancel1.setOnClickListener(this);
            tvSure1.setOnClickListener(this);
            setContentView(contentView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The number is read back from tvPhone1's text, which holds the value the
                    // constructor set.
                    CallPhoneUtils.callPhone(context, tvPhone1.getText().toString());
                    dismiss();
                    break;
            }
        }
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName,tvFabuTime,tvBuchong;
        private ImageView imgPhone,imgZhongbang;
        private GridViewForScrollView gridview;
        private RelativeLayout linearBuchong;
    }
}
