/*
 * Binds a list of user entries to rows that show an avatar, name, time, content text, a status
 * icon, an optional phone button and an optional picture grid, and reuses rows through a holder
 * kept in each row's tag. Tapping the phone button calls initPermission. On SDK 23 and above it
 * requests the phone permission group through PermissionUtils and shows a PhonePopWindow only when
 * the permission is granted; on older versions it shows the popup at once. The popup's view,
 * cancel and sure views all dismiss it, and sure first passes the shown number to CallPhoneUtils.
 * The popup's views are held in adapter fields, which every popup it builds shares.
 */
package com.ralrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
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

public class XuanshangywcAdatper extends BaseAdapter {
    /**
     * The constructor replaces this initial list with the caller's own reference, so a null
     * argument makes getCount throw.
     */
    private List<XQDetialBean.DataBean.UserBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XuanshangywcAdatper(Context context, List<XQDetialBean.DataBean.UserBean> mList) {
        this.mList = mList;
        // The inflater is taken once from the context and reused for every new row.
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when the list offers none to recycle, and its child lookups are
        // cached in a ViewHolder stored as the tag, so a recycled row skips findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root layout params in the item layout are not
            // applied to the row.
            view = mLayoutInflater.inflate(R.layout.item_xuanshangywc, null);

            viewHolder.imgHead = (CircleImageView) view.findViewById(R.id.img_head);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.imgPhone = (ImageView) view.findViewById(R.id.img_phone);
            viewHolder.tvFabuTime = (TextView) view.findViewById(R.id.tv_fabu_time);
            viewHolder.imgZhongbang = (ImageView) view.findViewById(R.id.img_zhongbang);
            viewHolder.linearBuchong = (RelativeLayout) view.findViewById(R.id.linear_buchong);
            viewHolder.tvBuchong = (TextView) view.findViewById(R.id.tv_buchong);
            viewHolder.gridview = (GridViewForScrollView) view.findViewById(R.id.gridview);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every bind starts a new load into imgHead, and Picasso cancels any earlier request into
        // the same view, so a recycled row ends up with this user's avatar and shows the
        // placeholder until it arrives.
        try {
            Picasso.with(context).load(mList.get(position).getHeadimg()).placeholder(
                    R.mipmap.icon_pic_normal).centerCrop().fit().into(viewHolder.imgHead);
        } catch (Exception e) {
            // If building the request throws, any pending load for the view is cancelled and the
            // placeholder is set directly, so the row never keeps its previous occupant's image.
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewHolder.imgHead);
            viewHolder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        viewHolder.tvName.setText(mList.get(position).getUsername());
        viewHolder.tvFabuTime.setText(mList.get(position).getCreate_at());
        viewHolder.tvBuchong.setText(mList.get(position).getContent());
        // confirm picks the icon: 0 hides it, 1 shows zhongbang and 2 shows luobang; for example,
        // confirm 2 gives VISIBLE with the luobang image.
        if (mList.get(position).getConfirm() == 0) {
            viewHolder.imgZhongbang.setVisibility(View.GONE);
        } else if (mList.get(position).getConfirm() == 1) {
            viewHolder.imgZhongbang.setVisibility(View.VISIBLE);
            viewHolder.imgZhongbang.setImageResource(R.mipmap.zhongbang);
        } else if (mList.get(position).getConfirm() == 2) {
            viewHolder.imgZhongbang.setVisibility(View.VISIBLE);
            viewHolder.imgZhongbang.setImageResource(R.mipmap.luobang);
        }
        // A null or empty phone hides the button; otherwise a new listener is set on each bind, so
        // it captures this row's position and not the one the recycled view last showed.
        if (TextUtils.isEmpty(mList.get(position).getPhone())) {
            viewHolder.imgPhone.setVisibility(View.GONE);
        } else {
            viewHolder.imgPhone.setVisibility(View.VISIBLE);
            // view is reassigned above, so it is not effectively final and cannot be captured;
            // this final copy is the row passed on as the popup's anchor.
            final View finalView = view;
            viewHolder.imgPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The phone is read again from mList at click time, using the captured
                    // position.
                    initPermission(finalView, mList.get(position).getPhone());
                }
            });
        }
        // A null or empty pics list hides the grid; otherwise a new PicItemAdatper4 is made on
        // every bind, so the grid never shows a recycled row's pictures.
        if (mList.get(position).getPics() == null || mList.get(position).getPics().size() == 0) {
            viewHolder.gridview.setVisibility(View.GONE);
        } else {
            viewHolder.gridview.setVisibility(View.VISIBLE);
            PicItemAdatper4 picAdatper4 = new PicItemAdatper4(context, mList.get(position).getPics());
            viewHolder.gridview.setAdapter(picAdatper4);
        }
        return view;
    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvFabuTime;
        private ImageView imgZhongbang;
        private RelativeLayout linearBuchong;
        private TextView tvBuchong;
        private ImageView imgPhone;
        private GridViewForScrollView gridview;
    }

    String permissions;

    /**
     * view only anchors the popup and phone is the number it displays; on SDK 23 and above both
     * are captured by callbacks that run after the user answers, so this method returns before the
     * popup appears.
     */
    public void initPermission(final View view, final String phone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StringBuilder sb = new StringBuilder();
            // Keeps the part after the last dot of each permission, one per line; for example,
            // android.permission.CALL_PHONE becomes CALL_PHONE.
            for (String permission : PermissionUtils.getPermissions()) {
                String s = permission.substring(permission.lastIndexOf('.') + 1);
                sb.append(s).append("\n");
            }
            permissions = sb.toString();
            // The request covers the whole phone group, and the rationale step hands shouldRequest
            // to DialogHelper, which decides whether the request goes on.
            PermissionUtils.permission("android.permission-group.PHONE")
                    .rationale(new PermissionUtils.OnRationaleListener() {

                        @Override
                        public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            DialogHelper.showRationaleDialog(shouldRequest);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsList) {
                            LogUtils.d(permissionsList);
                            System.out.println("--------------0----------------sdfasdf");
                            final PhonePopWindow popWindow = new PhonePopWindow(context, phone);
                            // Clipping is off so the full-size popup may extend past the screen
                            // bounds.
                            popWindow.setClippingEnabled(false);
                            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // On denial no popup is shown; both lists are only logged.
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })

                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // The activity that PermissionUtils opens for the request is made full
                            // screen.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            // Below SDK 23 there are no runtime permission prompts, so the popup is shown straight
            // away.
            final PhonePopWindow popWindow = new PhonePopWindow(context, phone);
            popWindow.setClippingEnabled(false);
            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /*
     * PhonePopWindow 对话弹窗
     * */
    private View popView;
    /**
     * These fields belong to the adapter and not to the popup, so each new PhonePopWindow
     * overwrites them with its own views.
     */
    private TextView tvCancel;
    private TextView tvPhone;
    private TextView tvSure;

    /**
     * An inner class, so it uses the adapter's context and view fields; it fills the screen with a
     * transparent background, which lets the view with id view take taps around the dialog
     * content.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener {


        public PhonePopWindow(Context context, String phone) {
            super(context);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // A background drawable is set so the window handles outside touches, and being
            // focusable lets it receive the back key.
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.pop_phone, null, false);
            popView = view.findViewById(R.id.view);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvPhone.setText(phone);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);

            popView.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvSure.setOnClickListener(this);
            this.setContentView(view);
        }


        @Override
        public void onClick(View view) {
            // The view with id view and cancel only dismiss the popup, sure dials and then
            // dismisses, and any other id does nothing.
            switch (view.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The number is read from the adapter's tvPhone field, which holds the text
                    // view of the most recently built popup.
                    CallPhoneUtils.callPhone(context, tvPhone.getText().toString());
                    dismiss();
                    break;
            }
        }
    }
}
