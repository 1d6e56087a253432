/*
 * Lists the progress entries of a taken-on task as a timeline and lets the user report completion
 * from an entry. getView fills the date, time and message. It shows the finish button and hint
 * only for a confirmed entry whose complete flag is -1. Tapping the button opens
 * WanchengPopWindow, whose confirm button calls submit. submit posts the entry id and, on a
 * success code, marks the entry in place and redraws. The popup's views are kept in adapter-level
 * fields that each new popup overwrites.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.JiebangDetialBean;
import com.ralrirex.http.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JiebangdetialNewAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<JiebangDetialBean.DataBean.StatusBean> mList = new ArrayList<>();
    private Context context;

    public JiebangdetialNewAdatper(Context context, List<JiebangDetialBean.DataBean.StatusBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_jiebangdetial_new, null);
            mViewHolder.tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
            mViewHolder.tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
            mViewHolder.view = view.findViewById(R.id.view);
            mViewHolder.tvContent = (TextView) view.findViewById(R.id.tv_content);
            mViewHolder.tvWancheng = (TextView) view.findViewById(R.id.tv_wancheng);
            mViewHolder.tvTishi = (TextView) view.findViewById(R.id.tv_tishi);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.tvTime1.setText(mList.get(i).getDate());
        mViewHolder.tvTime2.setText(mList.get(i).getTime());
        mViewHolder.tvContent.setText(mList.get(i).getMsg());
        //是否确认  1：确认
        if (mList.get(i).getConfirm() == 1) {//已确认
            // Within a confirmed entry, only complete -1 shows the button and hint; 0 and any
            // other value hide them, so confirm 1 with complete 1 hides both. Every path sets both
            // views because recycled rows keep their old visibility.
            if (mList.get(i).getComplete() == -1) {
                mViewHolder.tvWancheng.setVisibility(View.VISIBLE);
                mViewHolder.tvTishi.setVisibility(View.VISIBLE);
            } else if (mList.get(i).getComplete() == 0) {
                mViewHolder.tvWancheng.setVisibility(View.GONE);
                mViewHolder.tvTishi.setVisibility(View.GONE);
            } else {
                mViewHolder.tvWancheng.setVisibility(View.GONE);
                mViewHolder.tvTishi.setVisibility(View.GONE);
            }
        } else {
            // Any confirm value other than 1 hides both, including the -2 that submit sets after a
            // successful request.
            mViewHolder.tvWancheng.setVisibility(View.GONE);
            mViewHolder.tvTishi.setVisibility(View.GONE);
        }
        // A fresh listener per bind captures this entry's id and position. The popup is centred on
        // screen, and showAtLocation uses the row's view child as its anchor.
        mViewHolder.tvWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出对话框，提交完成
                new WanchengPopWindow(context, mList.get(i).getId()+"", i).showAtLocation(mViewHolder.view, Gravity.CENTER, 0, 0);
            }
        });
        return view;
    }

    /**
     * Posts the entry id through the shared HTTP helper, and the callback arrives after the popup
     * has already closed. position is the index captured when the button was tapped, and it
     * addresses that slot of the list.
     */
    private void submit(String id,final int position){
        HttpUtils.build(context)
                .load("/api/home/submit")
                .param("id",id)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("提交完成error----：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("提交完成--：" + response);
                        // The reply is parsed as a code plus a message. Code 1 means success; any
                        // other code shows the server's message as a short toast.
                        CodeBean mCodeBean = new Gson().fromJson(response, CodeBean.class);
                        if (mCodeBean.getCode() == 1) {
                            // Setting confirm to -2 moves the entry out of the confirm == 1
                            // branch. The redraw then hides the finish button and hint, and the
                            // message switches to the waiting notice.
                            mList.get(position).setConfirm(-2);
                            mList.get(position).setMsg("您已提交完成申请，等待雇主确认");
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(mCodeBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Shared by every popup: each WanchengPopWindow constructor writes its own views here, so
     * these fields refer to the most recently built popup.
     */
    private View mView;
    private TextView mContent;
    private TextView tvSure;
    private TextView mCancel;

    private class ViewHolder {
        private TextView tvTime1;
        private TextView tvTime2;
        private View view;
        private TextView tvContent;
        private TextView tvWancheng;
        private TextView tvTishi;
    }

    /**
     * Full-screen, transparent-background confirmation popup for one entry, holding the entry id
     * and list position it was opened for.
     */
    class WanchengPopWindow extends PopupWindow implements View.OnClickListener {

        String id;
        int position;

        public WanchengPopWindow(Context mContext, String id, int position) {
            super(mContext);

            this.id = id;
            this.position = position;
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//这里可以直接写像素坐标
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置全屏
            this.setOutsideTouchable(true);//点击外部关闭,设置为焦点所在
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View content = (View) LayoutInflater.from(mContext).inflate(R.layout.pop_sure_order5, null, false);
            mView = content.findViewById(R.id.view);
            mCancel = (TextView) content.findViewById(R.id.tv_cancel);
            mContent = (TextView) content.findViewById(R.id.tv_content);
            mContent.setText("确认提交完成吗？");
            mCancel.setOnClickListener(this);
            tvSure = (TextView) content.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            // The view child also listens, and in onClick a tap on it dismisses the popup just as
            // cancel does.
            mView.setOnClickListener(this);

            setContentView(content);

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
                // submit only starts the request and dismiss runs at once, so the outcome shows
                // later in the list or as a toast.
                case R.id.tv_sure:
                    //提交完成
                    submit(id,position);
                    dismiss();
                    break;

            }

        }
    }
}
