/*
 * Binds a list of status rows into item views and drives the follow-up actions behind each row.
 * getView reads each row's type together with the user's confirm, complete, finish and comment
 * fields, and from those decides which controls are visible. Taps open inner PopupWindow classes
 * that call ServiceManager. When a call succeeds they write the new state into the same bean
 * objects and call notifyDataSetChanged, so getView runs again and the row moves into its next
 * branch. Several values are shared across all rows: the Activity context, the id given through
 * setId (read by the reward flows), type_val, and the edJie and edShuo fields that each reward
 * popup overwrites.
 */
package com.ralrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.Dashangbean;
import com.ralrirex.bean.FabuxuqiuBean;
import com.ralrirex.bean.XuanshangDetialBean;
import com.ralrirex.manage.ServiceManager;
import com.ralrirex.ui.PingJiaXuanShangActivity;
import com.ralrirex.ui.ZhiFuActivity;
import com.ralrirex.util.CallPhoneUtils;
import com.ralrirex.util.DialogHelper;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class XuanshangdetialNewAdatper extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list reference. The popups write
     * state changes straight into the beans that list holds, and a rebind then reads them back.
     */
    private List<XuanshangDetialBean.DataBean.StatusBean> mList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    /**
     * Kept as an Activity because the popups need getWindow().getDecorView() as an anchor and
     * startActivity is called on it directly.
     */
    private Activity context;


    /**
     * The cast throws ClassCastException unless an Activity is passed. A plain or application
     * Context cannot be used here.
     */
    public XuanshangdetialNewAdatper(Context context, List<XuanshangDetialBean.DataBean.StatusBean> mList) {
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = (Activity) context;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a row only until the list changes.
        return i;
    }

    /**
     * Uses the holder pattern: views are found once per inflated row and reused after that. Every
     * visibility set here must therefore cover what an earlier row left behind in a recycled view.
     */
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        final View view;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflated with a null parent, so layout params on the root of
            // item_xuanshangdetial_new are not applied against the ListView.
            view = mLayoutInflater.inflate(R.layout.item_xuanshangdetial_new, null);
            vh.view =  view.findViewById(R.id.view);
            vh.imgHead = view.findViewById(R.id.img_head);
            vh.tvName = view.findViewById(R.id.tv_name);
            vh.imgZhongbang = view.findViewById(R.id.img_zhongbang);
            vh.imgPhone = view.findViewById(R.id.img_phone);
            vh.tvGongzuo = view.findViewById(R.id.tv_gongzuo);
            // Captures the layout's original label for tv_gongzuo once, at inflation. A recycled
            // view that earlier showed "已完成" can then be put back to the original text further
            // down.
            vh.gongzuoText = vh.tvGongzuo.getText();
            vh.tvSelect = view.findViewById(R.id.tv_select);
            vh.tvDashang = view.findViewById(R.id.tv_dashang);
            vh.tvContent = view.findViewById(R.id.tv_content);
            vh.tvWancheng = view.findViewById(R.id.tv_wancheng);
            vh.linearHaveJiebang = view.findViewById(R.id.linear_have_jiebang);
            vh.tvTime1 = view.findViewById(R.id.tv_time1);
            vh.tvTime2 = view.findViewById(R.id.tv_time2);
            vh.tvPingjia = view.findViewById(R.id.tv_pingjia);
            vh.tvChakan = view.findViewById(R.id.tv_chakan);
            // The holder is stored on the view so the convertView branch below can get it back
            // without calling findViewById again.
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        // Date, time and message are bound for every row before any branching, so they never
        // depend on type or user state.
        vh.tvTime1.setText(mList.get(i).getDate());
        vh.tvTime2.setText(mList.get(i).getTime());
        vh.tvContent.setText(mList.get(i).getMsg());

        //当其type为2时，接单
        if (mList.get(i).getType() == 2) {
            if (mList.get(i).getUser() != null) {
                vh.tvName.setText(mList.get(i).getUser().getUsername());
                // confirm 0 shows the select button and the details button. Work state, reward,
                // finish and review controls stay hidden until someone picks the applicant.
                if (mList.get(i).getUser().getConfirm() == 0) {
                    //confirm为0， 报名未经确认
                    vh.linearHaveJiebang.setVisibility(View.VISIBLE);
                    vh.tvSelect.setVisibility(View.VISIBLE);
                    vh.tvGongzuo.setVisibility(View.GONE);
                    vh.tvWancheng.setVisibility(View.GONE);
                    vh.tvPingjia.setVisibility(View.GONE);
                    vh.tvDashang.setVisibility(View.GONE);
                    vh.imgZhongbang.setVisibility(View.GONE);
                    vh.tvChakan.setVisibility(View.VISIBLE);
                } else if (mList.get(i).getUser().getConfirm() == 1) {
                    //接榜成功
                    if (mList.get(i).getUser().getComplete() == -1) {
                        //未完成
                        vh.linearHaveJiebang.setVisibility(View.VISIBLE);
                        // finish 1 replaces the label with "已完成". Any other value restores the
                        // text captured at inflation, so a recycled row does not carry over the
                        // completed label.
                        if (mList.get(i).getUser().getFinish() == 1) {
                            vh.tvGongzuo.setText("已完成");
                        } else {
                            vh.tvGongzuo.setText(vh.gongzuoText);
                        }
                        vh.tvGongzuo.setVisibility(View.VISIBLE);
                        vh.tvSelect.setVisibility(View.GONE);
                        vh.tvDashang.setVisibility(View.GONE);
                        vh.tvWancheng.setVisibility(View.GONE);
                        vh.tvPingjia.setVisibility(View.GONE);
                        vh.imgZhongbang.setVisibility(View.VISIBLE);
                        // The zhongbang image is set here and the luobang image under confirm 2,
                        // because a recycled ImageView keeps whichever resource it last had.
                        vh.imgZhongbang.setImageResource(R.mipmap.zhongbang);
                        vh.tvChakan.setVisibility(View.VISIBLE);
                    } else if (mList.get(i).getUser().getComplete() == 0) {
                        //待完成
                        vh.linearHaveJiebang.setVisibility(View.GONE);
                        vh.tvWancheng.setVisibility(View.VISIBLE);
                        vh.tvPingjia.setVisibility(View.GONE);
                        vh.tvChakan.setVisibility(View.GONE);
                    } else if (mList.get(i).getUser().getComplete() == 1) {
                        //已完成
                        vh.linearHaveJiebang.setVisibility(View.GONE);
                        vh.tvWancheng.setVisibility(View.GONE);
                        // comment 0 means no review yet, so the review button shows. Any other
                        // value hides it.
                        if (mList.get(i).getUser().getComment() == 0) {
                            vh.tvPingjia.setVisibility(View.VISIBLE);
                        } else {
                            vh.tvPingjia.setVisibility(View.GONE);
                        }
                        vh.tvChakan.setVisibility(View.GONE);

                    }
                } else if (mList.get(i).getUser().getConfirm() == 2) {
                    //confirm=2，报名未通过
                    vh.linearHaveJiebang.setVisibility(View.VISIBLE);
                    vh.tvGongzuo.setVisibility(View.GONE);
                    vh.tvSelect.setVisibility(View.GONE);
                    vh.tvWancheng.setVisibility(View.GONE);
                    vh.tvPingjia.setVisibility(View.GONE);
                    vh.imgZhongbang.setVisibility(View.VISIBLE);
                    vh.imgZhongbang.setImageResource(R.mipmap.luobang);
                    vh.tvDashang.setVisibility(View.VISIBLE);
                    vh.tvChakan.setVisibility(View.VISIBLE);
                }

                //头像
                try {
                    Picasso.with(context).load(mList.get(i).getUser().getHeadimg())
                            .placeholder(R.mipmap.img_mine_hp_normal).fit()
                            .into(vh.imgHead);
                } catch (Exception e) {
                    e.printStackTrace();
                    Picasso.with(context).cancelRequest(vh.imgHead);
                    vh.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
                }

                // The listener captures the final position and row view. The phone number is read
                // from the list at click time, and the row view becomes the anchor for the phone
                // popup after the permission check.
                vh.imgPhone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPermission(view, mList.get(i).getUser().getPhone());
                    }
                });

                //选择
                vh.tvSelect.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaomingPopWindow popWindow = new BaomingPopWindow(context, i);
                        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                });

                //打赏
                vh.tvDashang.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceManager.getInstance().H_confirm(context, id, new ServiceManager.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                Dashangbean bean = new Gson().fromJson(json, Dashangbean.class);
                                if (bean.getCode() == 1) {

                                    // Each amount is turned into its string form by concatenation.
                                    // These strings become the preset labels, and the popup later
                                    // sends the selected label's text back as the price.
                                    DashangPopWindow popWindow = new DashangPopWindow(context, bean.getData().get(0).getMoney() + "", bean.getData().get(1).getMoney() + "", bean.getData().get(2).getMoney() + "", i);
                                    // Disabling clipping lets the full-screen popup extend past
                                    // the screen edges instead of being squeezed inside them.
                                    popWindow.setClippingEnabled(false);
                                    popWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }
                });


            } else {
                // A type 2 row with no user shows neither the applicant block nor the details
                // button.
                vh.linearHaveJiebang.setVisibility(View.GONE);
                vh.tvChakan.setVisibility(View.GONE);
            }

        } else if (mList.get(i).getType() == 3 && mList.get(i).getUser().getComment() == 1) {
            //已评价
            vh.linearHaveJiebang.setVisibility(View.GONE);
            vh.tvWancheng.setVisibility(View.GONE);
            vh.tvPingjia.setVisibility(View.GONE);

        } else if (mList.get(i).getType() == 3 && mList.get(i).getUser().getComment() == 0) {
            //「暂未评价」 type=3，comment=0
            vh.linearHaveJiebang.setVisibility(View.GONE);
            vh.tvWancheng.setVisibility(View.GONE);
            vh.tvPingjia.setVisibility(View.VISIBLE);

        } else if (mList.get(i).getType() == 4 && mList.get(i).getUser().getFinish() == 0) {
            //待确认完成 type=4 ，finish=0
            vh.linearHaveJiebang.setVisibility(View.GONE);
            vh.tvWancheng.setVisibility(View.VISIBLE);
            vh.tvPingjia.setVisibility(View.GONE);

        } else if (mList.get(i).getType() == 4 && mList.get(i).getUser().getFinish() == 1) {
            //已完成 type=4，finish=1
            vh.linearHaveJiebang.setVisibility(View.GONE);
            vh.tvWancheng.setVisibility(View.GONE);
            vh.tvPingjia.setVisibility(View.GONE);

        } else {

            vh.linearHaveJiebang.setVisibility(View.GONE);
            if (mList.get(i).getUser() != null) {
                // A complete value other than 0 or 1 leaves the finish and review buttons as the
                // recycled view had them.
                if (mList.get(i).getUser().getComplete() == 0) {
                    //待完成 complete=0
                    vh.tvWancheng.setVisibility(View.VISIBLE);
                    vh.tvPingjia.setVisibility(View.GONE);
                } else if (mList.get(i).getUser().getComplete() == 1) {
                    //已完成 complete=1
                    vh.tvWancheng.setVisibility(View.GONE);

                    if (mList.get(i).getUser().getComment() == 0) {
                        vh.tvPingjia.setVisibility(View.VISIBLE);
                    } else {
                        vh.tvPingjia.setVisibility(View.GONE);
                    }
                }
            }
            // The details button is hidden for every row that reaches this fallback.
            vh.tvChakan.setVisibility(View.GONE);
        }

        //评价接单者
        vh.tvPingjia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's id is passed as a string under the extra "book_id", along with the
                // marker "detial_new".
                context.startActivity(new Intent(context, PingJiaXuanShangActivity.class)
                        .putExtra("book_id", "" + mList.get(i).getUser().getId())
                        .putExtra("type", "detial_new"));
            }
        });

        //待完成-点击确认完成
        vh.tvWancheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string for the confirm call. The position is passed
                // so the popup can update this row's bean after success.
                WanchengPopWindow popWindow = new WanchengPopWindow(context, "" + mList.get(i).getUser().getId(), i);
                popWindow.setClippingEnabled(false);
                popWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });

        //查看其他信息
        vh.tvChakan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole user bean is passed so the popup can show its content_ly text and
                // pictures.
                DetialPopWindow popWindow = new DetialPopWindow(context, mList.get(i).getUser());
                popWindow.setClippingEnabled(false);
                popWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });

        return view;
    }

    /**
     * Holds the views of one inflated row, plus the original tv_gongzuo text that is needed to
     * undo the "已完成" label on reuse.
     */
    private class ViewHolder {
        private View view;
        private CircleImageView imgHead;
        private TextView tvName;
        private TextView tvSelect;
        private TextView tvDashang;
        private TextView tvContent;
        private TextView tvChakan;
        private TextView tvTime1;
        private TextView tvTime2;
        private ImageView imgPhone;
        private LinearLayout linearHaveJiebang;
        private ImageView imgZhongbang;
        private TextView tvGongzuo;
        private CharSequence gongzuoText;
        private TextView tvWancheng;
        private TextView tvPingjia;//去评价,评价服务者用
    }


    /**
     * Adapter-level choice shared by every BaomingPopWindow. It is reset to "1" (中榜) whenever a
     * popup is built and changes when tv_zhongbang or tv_taotai is tapped.
     */
    String type_val = "1";

    /**
     * A popup for picking or rejecting one applicant. It writes the choice into the adapter-level
     * type_val and sends it when tv_sure is tapped.
     */
    class BaomingPopWindow extends PopupWindow implements OnClickListener {
        int i;

        public BaomingPopWindow(Context context, int i) {
            super(context);
            this.i = i;
            // The constructor resets the shared choice. Without this, a new popup would start with
            // the value left by the last popup even though its colors show the default.
            type_val = "1";
            // Full-screen size with a transparent background, so the view_zixun area around the
            // dialog catches taps and closes the popup.
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_select, null, false);
            viewZixun = view.findViewById(R.id.view_zixun);
            tvZhongbang = view.findViewById(R.id.tv_zhongbang);
            tvZhongbang.setOnClickListener(this);
            tvTaotai = view.findViewById(R.id.tv_taotai);
            tvTaotai.setOnClickListener(this);
            mSure = view.findViewById(R.id.tv_sure);
            mSure.setOnClickListener(this);
            viewZixun.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_zixun:
                    dismiss();
                    break;
                case R.id.tv_zhongbang://中榜
                    type_val = "1";
                    tvZhongbang.setTextColor(Color.parseColor("#ff1892f5"));
                    tvTaotai.setTextColor(Color.parseColor("#ff343434"));
                    break;
                case R.id.tv_taotai://淘汰
                    tvZhongbang.setTextColor(Color.parseColor("#ff343434"));
                    tvTaotai.setTextColor(Color.parseColor("#ff1892f5"));
                    type_val = "2";
                    break;
                case R.id.tv_sure//确认
                :
                    final String chosen = type_val;
                    // Sends the applicant's user id together with "1" or "2". Anything other than
                    // "1" in the response handling is treated as a rejection.
                    ServiceManager.getInstance().pick(context, mList.get(i).getUser().getId(), chosen, new ServiceManager.Callback() {
                        @Override
                        public void onSuccess(String json) {
                            CodeBean bean = new Gson().fromJson(json, CodeBean.class);
                            if (bean.getCode() == 1) {
                                if ("1".equals(chosen)) {
                                    // For example, with chosen "1" and code 1, the row becomes
                                    // confirm 1 and complete -1 and rebinds into the accepted,
                                    // unfinished state with the zhongbang image. With chosen "2"
                                    // it becomes confirm 2 and rebinds into the rejected branch.
                                    mList.get(i).getUser().setConfirm(1);
                                    mList.get(i).getUser().setComplete(-1);
                                    notifyDataSetChanged();
                                } else {
                                    mList.get(i).getUser().setConfirm(2);
                                    mList.get(i).getUser().setComplete(-1);
                                    notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showShort("网络异常，请重试");
                        }
                    });
                    // The popup closes as soon as the request is sent, so the list changes only
                    // when the callback arrives. On a non-1 code the server message is shown as a
                    // toast; onFail shows a short notice and leaves the row unchanged.
                    dismiss();
                    break;
            }
        }

        private View viewZixun;
        private TextView tvZhongbang;
        private TextView tvTaotai;
        private TextView mSure;
    }

    /**
     * Shared by the whole adapter. Each DashangPopWindow constructor assigns them from its own
     * layout, so tv_sure reads the fields of the most recently built reward popup.
     */
    private EditText edJie, edShuo;

    /**
     * Set from outside through setId. The tv_dashang call sends it, and each DashangPopWindow
     * copies it when built, so it should be set before the reward button is used.
     */
    String id;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A popup for choosing a reward amount, either one of three presets or a typed amount, and
     * creating the reward order that leads to the payment screen.
     */
    class DashangPopWindow extends PopupWindow implements View.OnClickListener {
        /**
         * true means preset mode, where price must hold a selected preset. false means the typed
         * amount in edJie is used instead.
         */
        private boolean isGuding = true;
        int i;
        /**
         * Stays null until a preset is tapped. tv_sure treats null, empty and "0" all as "nothing
         * selected".
         */
        String price;
        String id;

        public DashangPopWindow(Context context, String price1, String price2, String price3, int i) {
            super(context);
            this.i = i;
            // Copies the adapter's id at construction, so a later setId call does not change the
            // order created by a popup that is already open.
            this.id = XuanshangdetialNewAdatper.this.id;
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_dashang, null, false);
            this.view = view.findViewById(R.id.view);
            imgClose = view.findViewById(R.id.img_close);
            linearPrice = view.findViewById(R.id.linear_price);
            linear1 = view.findViewById(R.id.linear1);
            tvPrice1 = view.findViewById(R.id.tv_price1);
            tvPrice1.setText(price1);
            linear2 = view.findViewById(R.id.linear2);
            tvPrice2 = view.findViewById(R.id.tv_price2);
            tvPrice2.setText(price2);
            linear3 = view.findViewById(R.id.linear3);
            tvPrice3 = view.findViewById(R.id.tv_price3);
            tvPrice3.setText(price3);
            tvQita = view.findViewById(R.id.tv_qita);
            linearShouxie = view.findViewById(R.id.linear_shouxie);//手写打赏金额
            edJie = view.findViewById(R.id.ed_jie);
            edShuo = view.findViewById(R.id.ed_shuo);
            tvGuding = view.findViewById(R.id.tv_guding);
            tvSure = view.findViewById(R.id.tv_sure);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);

            this.view.setOnClickListener(this);
            imgClose.setOnClickListener(this);
            linear1.setOnClickListener(this);
            linear2.setOnClickListener(this);
            linear3.setOnClickListener(this);
            tvQita.setOnClickListener(this);
            tvGuding.setOnClickListener(this);
            tvSure.setOnClickListener(this);

            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                // Highlights the first preset and dims the other two, then takes the price from
                // the shown label text. For example, a server amount of 5 became the label "5",
                // and "5" is sent.
                case R.id.linear1:
                    linear1.setBackgroundResource(R.drawable.shape_dashang_bg);
                    tv1.setTextColor(Color.parseColor("#FA673B"));
                    tvPrice1.setTextColor(Color.parseColor("#FA673B"));

                    linear2.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv2.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice2.setTextColor(Color.parseColor("#CBCBCB"));
                    linear3.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv3.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice3.setTextColor(Color.parseColor("#CBCBCB"));
                    isGuding = true;
                    price = tvPrice1.getText().toString();
                    break;

                case R.id.linear2:
                    linear1.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv1.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice1.setTextColor(Color.parseColor("#CBCBCB"));

                    linear2.setBackgroundResource(R.drawable.shape_dashang_bg);
                    tv2.setTextColor(Color.parseColor("#FA673B"));
                    tvPrice2.setTextColor(Color.parseColor("#FA673B"));

                    linear3.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv3.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice3.setTextColor(Color.parseColor("#CBCBCB"));
                    isGuding = true;
                    price = tvPrice2.getText().toString();
                    break;

                case R.id.linear3:
                    linear1.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv1.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice1.setTextColor(Color.parseColor("#CBCBCB"));

                    linear2.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv2.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice2.setTextColor(Color.parseColor("#CBCBCB"));

                    linear3.setBackgroundResource(R.drawable.shape_dashang_bg);
                    tv3.setTextColor(Color.parseColor("#FA673B"));
                    tvPrice3.setTextColor(Color.parseColor("#FA673B"));
                    isGuding = true;
                    price = tvPrice3.getText().toString();
                    break;
                // Switches to manual entry: the preset row is hidden, the input area and the
                // back-to-presets button appear, and tv_sure then reads edJie.
                case R.id.tv_qita:
                    linearPrice.setVisibility(View.GONE);
                    linearShouxie.setVisibility(View.VISIBLE);
                    tvGuding.setVisibility(View.VISIBLE);
                    isGuding = false;
                    break;
                // Returns to preset mode with all three presets dimmed. Setting price to "0" makes
                // tv_sure refuse until a preset is tapped again.
                case R.id.tv_guding:
                    linearPrice.setVisibility(View.VISIBLE);
                    linearShouxie.setVisibility(View.GONE);
                    tvGuding.setVisibility(View.GONE);
                    linear1.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv1.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice1.setTextColor(Color.parseColor("#CBCBCB"));

                    linear2.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv2.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice2.setTextColor(Color.parseColor("#CBCBCB"));

                    linear3.setBackgroundResource(R.drawable.shape_dashang_bg1);
                    tv3.setTextColor(Color.parseColor("#CBCBCB"));
                    tvPrice3.setTextColor(Color.parseColor("#CBCBCB"));

                    price = "0";

                    isGuding = true;
                    break;
                // Validates according to the current mode, then calls rewardOrder. On code 1 it
                // opens ZhiFuActivity with the returned order number, service fee and price,
                // marked with type "dashang".
                case R.id.tv_sure:
                    String shuo = null;
                    if (isGuding) {
                        // Returning here keeps the popup open so the user can pick an amount. For
                        // example, after tv_guding price is "0" and this toast appears.
                        if (TextUtils.isEmpty(price) || "0".equals(price)) {
                            ToastUtils.showShort("请选择打赏金额");
                            return;
                        }
                        // An empty message field falls back to a fixed thank-you text, so a
                        // message is always sent.
                        shuo = TextUtils.isEmpty(edShuo.getText()) ? "一点心意，谢谢您的揭榜" : edShuo.getText().toString();
                        // Arguments are the uid read from shared preferences, the id copied at
                        // construction, the preset price, the row user's other_id, and the
                        // message. Response codes other than 1, and failures, produce no visible
                        // result.
                        ServiceManager.getInstance().rewardOrder(context, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), id, price, mList.get(i).getUser().getOther_id(), shuo, new ServiceManager.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                FabuxuqiuBean bean = new Gson().fromJson(json, FabuxuqiuBean.class);
                                if (bean.getCode() == 1) {
                                    Intent intent = new Intent(context, ZhiFuActivity.class);
                                    intent.putExtra("order_no", bean.getData().getOrder_no());
                                    intent.putExtra("service_fee", bean.getData().getService_fee());
                                    intent.putExtra("price", bean.getData().getPrice());
                                    intent.putExtra("type", "dashang");
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    } else {
                        // In manual mode only emptiness is checked. Any non-empty text in edJie is
                        // sent as the amount exactly as typed.
                        if (TextUtils.isEmpty(edJie.getText())) {
                            ToastUtils.showShort("请输入打赏金额");
                            return;
                        }

                        shuo = TextUtils.isEmpty(edShuo.getText()) ? "一点心意，谢谢您的揭榜" : edShuo.getText().toString();
                        ServiceManager.getInstance().rewardOrder(context, SharedPreferenceUtil.getInfoFromShared(SPConstans.uid), id, edJie.getText().toString(), mList.get(i).getUser().getOther_id(), shuo, new ServiceManager.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                FabuxuqiuBean bean = new Gson().fromJson(json, FabuxuqiuBean.class);
                                if (bean.getCode() == 1) {
                                    Intent intent = new Intent(context, ZhiFuActivity.class);
                                    intent.putExtra("order_no", bean.getData().getOrder_no());
                                    intent.putExtra("service_fee", bean.getData().getService_fee());
                                    intent.putExtra("price", bean.getData().getPrice());
                                    intent.putExtra("type", "dashang");
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }
                    break;
            }
        }

        private View view;
        private ImageView imgClose;
        private LinearLayout linearPrice;
        private LinearLayout linear1;
        private TextView tvPrice1;
        private LinearLayout linear2;
        private TextView tvPrice2;
        private LinearLayout linear3;
        private TextView tvPrice3;
        private TextView tvQita;
        private LinearLayout linearShouxie;
        private TextView tvGuding;
        private TextView tvSure;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
    }

    /**
     * A confirmation popup that marks the row's applicant as finished. It holds the user id and
     * position given by the finish button.
     */
    class WanchengPopWindow extends PopupWindow implements OnClickListener {
        String type;
        String id;
        int i;

        public WanchengPopWindow(Context context, String id, int i) {
            super(context);
            this.id = id;
            this.i = i;
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.pop_sure_order5, null, false);
            mView = view.findViewById(R.id.view);
            mCancel = view.findViewById(R.id.tv_cancel);
            mContent = view.findViewById(R.id.tv_content);
            // One layout is reused for this dialog, and the question text is set here in code.
            mContent.setText("确认完成？");
            mCancel.setOnClickListener(this);
            tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            mView.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure:
                    // Sends the user id received from the finish button. The position stored in
                    // the constructor says which bean to update.
                    ServiceManager.getInstance().H_confirm(context, id, new ServiceManager.Callback() {
                        @Override
                        public void onSuccess(String json) {
                            // A response with code 1 sets confirm
                            // 1, complete 1 and type 2, so the row rebinds into the type-2
                            // completed branch and shows 去评价 while comment is 0.
                            CodeBean bean = new Gson().fromJson(json, CodeBean.class);
                            if (bean.getCode() == 1) {
                                mList.get(i).getUser().setConfirm(1);
                                mList.get(i).getUser().setComplete(1);
                                mList.get(i).setType(2);
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                    // Dismisses right after sending, so the list changes only when the callback
                    // arrives. A non-1 code shows the server message, and onFail does nothing
                    // visible.
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }

        private View mView;
        private TextView mCancel;
        private TextView mContent;
        private TextView tvSure;
    }

    /**
     * A read-only popup that shows a user's content_ly text and any non-empty picture URLs in a
     * grid. Either button or the background closes it.
     */
    class DetialPopWindow extends PopupWindow implements OnClickListener {
        public DetialPopWindow(Context context, XuanshangDetialBean.DataBean.StatusBean.UserBean user) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.pop_detial, null, false);
            this.view = view.findViewById(R.id.view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLiyou = view.findViewById(R.id.tv_liyou);
            tvLiyou.setText(user.getContent_ly());
            gridview = view.findViewById(R.id.gridview);
            try {
                List<String> temList = new ArrayList<>();
                // Empty strings are dropped before the grid is filled. For example, ["a.jpg", "",
                // "b.jpg"] gives two cells, while a list that is empty, null or all empty strings
                // hides the grid. Any exception while building the grid also hides it.
                if (user.getPicss() == null || user.getPicss().size() == 0) {
                    gridview.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < user.getPicss().size(); i++) {
                        if (!"".equals(user.getPicss().get(i))) {
                            temList.add(user.getPicss().get(i));
                        }
                    }
                    if (temList.size() != 0) {
                        gridview.setAdapter(new PicItemAdatper3(context, temList));
                    } else {
                        gridview.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                gridview.setVisibility(View.GONE);
            }

            mSure = view.findViewById(R.id.tv_sure);
            mSure.setOnClickListener(this);
            this.view.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure:
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;
            }
        }

        private View view;
        private TextView tvTitle;
        private TextView tvLiyou;
        private GridViewForScrollView gridview;
        private TextView mSure;
    }

    /**
     * A popup that shows a phone number and, on confirm, passes that number to CallPhoneUtils.
     * Cancel or a background tap just closes it.
     */
    class PhonePopWindow extends PopupWindow implements OnClickListener {
        public PhonePopWindow(Context context, String phone) {
            super(context);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(context).inflate(R.layout.pop_phone, null, false);
            view1 = view.findViewById(R.id.view);
            tvPhone1 = view.findViewById(R.id.tv_phone);
            tvPhone1.setText(phone);
            tvCancel1 = view.findViewById(R.id.tv_cancel);
            tvSure1 = view.findViewById(R.id.tv_sure);

            view1.setOnClickListener(this);
            tvCancel1.setOnClickListener(this);
            tvSure1.setOnClickListener(this);
            setContentView(view);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // The number is read back from the shown text, which the constructor filled
                    // from the row's user.
                    CallPhoneUtils.callPhone(context, tvPhone1.getText().toString());
                    dismiss();
                    break;
                case R.id.view:
                    dismiss();
                    break;

            }
        }

        private View view1;
        private TextView tvPhone1;
        private TextView tvCancel1;
        private TextView tvSure1;
    }

    /**
     * Filled by initPermission with a newline-separated list of short permission names. Nothing
     * else in this code reads it.
     */
    String permissions;

    /**
     * Shows the phone popup anchored at the given row view. From API 23 on, it first asks at
     * runtime for the PHONE permission group.
     */
    public void initPermission(View view, String phone) {
        //如果 API level 是大于等于 23(Android 6.0) 时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each declared permission is shortened to the part after its last dot. For example,
            // "android.permission.CALL_PHONE" becomes "CALL_PHONE", and each name is followed by a
            // newline.
            StringBuilder sb = new StringBuilder();
            for (String per : PermissionUtils.getPermissions()) {
                sb.append(per.substring(per.lastIndexOf('.') + 1)).append("\n");
            }

            permissions = sb.toString();
            // The rationale dialog lets the user proceed or cancel the request. The popup appears
            // only in onGranted, while onDenied just logs both lists. The theme callback makes the
            // library's request activity full-screen.
            PermissionUtils.permission(PermissionConstants.PHONE)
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

                            PhonePopWindow popWindow1 = new PhonePopWindow(context, phone);
                            popWindow1.setClippingEnabled(false);
                            popWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            System.out.println("-----------------2-------------sdfasdf");
                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();

        } else {
            // Below API 23, permissions are granted at install time, so the popup is shown
            // directly with no runtime request.
            PhonePopWindow popWindow1 = new PhonePopWindow(context, phone);
            popWindow1.setClippingEnabled(false);
            popWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
