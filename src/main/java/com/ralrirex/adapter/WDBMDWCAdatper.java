/*
 * Binds a list of WDBMDWCbean.DataBean rows to list-item views and routes a tapped row into
 * JiebangDetailNewActivity, picking the detail type from the row's confirm and summary_shen
 * values. getView inflates or reuses a row through a ViewHolder tag, fills the text and avatar,
 * then resets the status, select and phone areas and sets them again from the same two values.
 * Tapping the phone area opens PhonePopWindow, a full-screen popup whose views are kept in adapter
 * fields, and its confirm button passes the shown number to CallPhoneUtils.callPhone.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.WDBMDWCbean;
import com.ralrirex.ui.JiebangDetailNewActivity;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WDBMDWCAdatper extends BaseAdapter {
    /**
     * The empty list is replaced in the constructor by the caller's own list reference, so rows
     * always reflect what that list holds when ListView asks; a null list makes getCount throw.
     */
    private List<WDBMDWCbean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public WDBMDWCAdatper(Context context, List<WDBMDWCbean.DataBean> list) {
        mList = list;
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
        // Ids are plain positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when ListView offers no old view to reuse; the holder stored in
        // the tag spares later binds the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_wdbm_dwc, null);
            viewHolder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvClass1 = (TextView) convertView.findViewById(R.id.tv_1);
            viewHolder.tvClass2 = (TextView) convertView.findViewById(R.id.tv_2);
            viewHolder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            viewHolder.linearPhone = (LinearLayout) convertView.findViewById(R.id.linear_phone);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // If starting the load throws, cancelling the view's request stops an earlier pending load
        // for this reused row from landing later, and the placeholder is set by hand.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.icon_pic_normal)
                    .centerCrop()
                    .fit()
                    .into(viewHolder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(viewHolder.imgHead);
            viewHolder.imgHead.setImageResource(R.mipmap.icon_pic_normal);
        }
        viewHolder.tvName.setText(mList.get(position).getUsername());
        viewHolder.tvContent.setText(mList.get(position).getAddress());
        viewHolder.tvClass1.setText(mList.get(position).getClass_name1());
        viewHolder.tvClass2.setText(mList.get(position).getClass_name2());
        viewHolder.tvPrice.setText(mList.get(position).getPrice());
        viewHolder.tvMsg.setText(mList.get(position).getMsg());
        // A fresh listener is set on every bind so it captures this position rather than the one
        // the reused view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing: confirm 0 opens type dqr, confirm 2 opens wzb, and confirm 1 opens dqr
                // when summary_shen is -2 and dwc otherwise; for example confirm 1 with
                // summary_shen 0 opens dwc. The id and sign_id extras are sent as strings built
                // with "" +.
                if (mList.get(position).getConfirm() == 0) {
                    context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                            .putExtra("id", "" + mList.get(position).getId())
                            .putExtra("type", "dqr")
                            .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                } else if (mList.get(position).getConfirm() == 1) {
                    if (mList.get(position).getSummary_shen() == -2) {
                        context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                                .putExtra("id", "" + mList.get(position).getId())
                                .putExtra("type", "dqr")
                                .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                    } else {
                        context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                                .putExtra("id", "" + mList.get(position).getId())
                                .putExtra("type", "dwc")
                                .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                    }
                } else if (mList.get(position).getConfirm() == 2) {
                    context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                            .putExtra("id", "" + mList.get(position).getId())
                            .putExtra("type", "wzb")
                            .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                } else {
                    // Any confirm value other than 0, 1 and 2 takes the same summary_shen test as
                    // confirm 1, so confirm 3 with summary_shen -2 opens dqr.
                    if (mList.get(position).getSummary_shen() == -2) {
                        context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                                .putExtra("id", "" + mList.get(position).getId())
                                .putExtra("type", "dqr")
                                .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                    } else {
                        context.startActivity(new Intent(context, JiebangDetailNewActivity.class)
                                .putExtra("id", "" + mList.get(position).getId())
                                .putExtra("type", "dwc")
                                .putExtra("sign_id", "" + mList.get(position).getSign_id()));
                    }
                }

            }
        });
        // The visibility is reset on every bind before branching, because a reused view can still
        // show the select and phone areas from an earlier row.
        viewHolder.tvStatus.setVisibility(View.VISIBLE);
        viewHolder.tvSelect.setVisibility(View.GONE);
        viewHolder.linearPhone.setVisibility(View.GONE);
        // Only confirm 1 with summary_shen other than -2 hides the status text and shows the
        // select and phone areas; confirm 1 with -2 keeps the status and shows the in-review
        // label.
        if (mList.get(position).getConfirm() == 1) {
            if (mList.get(position).getSummary_shen() == -2) {
                viewHolder.tvStatus.setText("审核中");
            } else {
                viewHolder.tvStatus.setVisibility(View.GONE);
                viewHolder.tvSelect.setVisibility(View.VISIBLE);
                viewHolder.linearPhone.setVisibility(View.VISIBLE);
            }
        } else if (mList.get(position).getConfirm() == 2) {
            viewHolder.tvStatus.setText("未中榜");
        } else {
            // Confirm 0 lands here, and so does every value other than 1 and 2; the click handler,
            // by contrast, sends those other values down the confirm-1 path.
            viewHolder.tvStatus.setText("等待雇主确认");
        }
        // convertView is reassigned above, so the anonymous listener needs this final copy to
        // anchor the popup to this row.
        final View finalConvertView = convertView;
        viewHolder.linearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap with this row's phone; with clipping off the
                // full-screen window may extend past the screen edges, and it is centred on the
                // row's window with no offset.
                PhonePopWindow popupWindow = new PhonePopWindow(context, mList.get(position).getPhone());
                popupWindow.setClippingEnabled(false);
                popupWindow.showAtLocation(finalConvertView, Gravity.CENTER, 0, 0);
            }
        });
        return convertView;

    }

    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvContent;
        private TextView tvClass1;
        private TextView tvClass2;
        private TextView tvSelect;
        private LinearLayout linearPhone;
        private TextView tvPrice;
        private TextView tvMsg;
    }

    /**
     * These four fields belong to the adapter, not to a popup, so each new PhonePopWindow
     * overwrites them, and the popup's onClick reads the number back from tvPhone here.
     */
    private View backgroundView;
    private TextView tvPhone;
    private TextView tvCancel;
    private TextView tvSure;

    /**
     * A full-screen popup that takes focus, so it receives input such as Back, and closes on
     * outside touches.
     */
    class PhonePopWindow extends PopupWindow implements View.OnClickListener {
        public PhonePopWindow(Context mContext, String phone) {
            super(mContext);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            // The transparent background lets the pop_phone layout draw the whole screen, and a
            // background is what lets outside touches and Back dismiss a PopupWindow.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            setBackgroundDrawable(colorDrawable);
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_phone, null, false);
            backgroundView = view.findViewById(R.id.view);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvPhone.setText(phone);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            // The popup itself is the single listener for all three views, and onClick tells them
            // apart by id.
            backgroundView.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvSure.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            // The background view and cancel only dismiss; sure passes the current text of tvPhone
            // to callPhone and then dismisses; any other id does nothing.
            switch (v.getId()) {
                case R.id.view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    CallPhoneUtils.callPhone(context, tvPhone.getText().toString());
                    dismiss();
                    break;
            }
        }
    }
}
