/*
 * Binds one row per entry of the shared list: a Picasso-loaded avatar, the username and an
 * editable text box. Each row's typed text is kept in mTextMap, keyed by list position. When the
 * host context is a PingJiaKehuActivity, the text also goes to its saveEditData with that
 * position. Rows are recycled, so getView re-points the holder's position and refills the box from
 * mTextMap. The binding flag keeps that refill from being treated as typing.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.PingjiaXuQiuListBean;
import com.ralrirex.ui.PingJiaKehuActivity;
import com.ralrirex.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 雇主评价接单人：每位接单人一行，头像、名字和一个评价输入框。
 * 输入的内容按行号交给 PingJiaKehuActivity.saveEditData，提交时由页面拼接。
 */
public class PingJiaKeHuAdatper extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list object, so the caller's
     * later edits show up only after notifyDataSetChanged.
     */
    private List<PingjiaXuQiuListBean.DataBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * 每一行已输入的内容，行复用时用来恢复输入框
     */
    private Map<Integer, String> mTextMap = new HashMap<>();

    public PingJiaKeHuAdatper(Context context, List<PingjiaXuQiuListBean.DataBean> mList) {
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_pingjia_kehu, null);
            holder = new ViewHolder();
            holder.imgHead = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.edPingjia = (EditText) convertView.findViewById(R.id.ed_pingjia);
            // 一个输入框只挂一个监听，行号在每次绑定时更新
            holder.edPingjia.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // TextWatcher also fires for setText calls made in code. While getView
                    // restores a row, binding is true and the change is dropped. Without this
                    // guard, filling a recycled box would rewrite mTextMap and call saveEditData
                    // with text the user never typed.
                    if (holder.binding) {
                        return;
                    }
                    // The key is read from holder.position when the text changes, not fixed when
                    // the watcher is created. A box first made for row 0 and reused for row 7
                    // therefore stores under key 7.
                    mTextMap.put(holder.position, s.toString());
                    // In any other host context the text lives only in mTextMap and is never
                    // pushed out.
                    if (context instanceof PingJiaKehuActivity) {
                        ((PingJiaKehuActivity) context).saveEditData(holder.position, s.toString());
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This must come before the setText below, because the watcher keys entries by this field.
        holder.position = position;
        // If building or starting the Picasso request throws, the catch cancels any pending load
        // on this view and shows the default avatar. This keeps a recycled row from keeping the
        // previous person's photo.
        try {
            Picasso.with(context).load(mList.get(position).getReal_headimg())
                    .placeholder(R.mipmap.img_mine_hp_normal)
                    .fit()
                    .into(holder.imgHead);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.img_mine_hp_normal);
        }
        holder.tvName.setText(mList.get(position).getUsername());
        // 恢复这一行自己的内容，恢复时不算用户输入
        holder.binding = true;
        // A position that was never typed into gets an empty box, which also clears text left over
        // in a recycled view.
        holder.edPingjia.setText(mTextMap.containsKey(position) ? mTextMap.get(position) : "");
        holder.binding = false;
        return convertView;
    }

    /**
     * position and binding are per-view state, written by getView and read by that view's own
     * watcher.
     */
    private class ViewHolder {
        private CircleImageView imgHead;
        private TextView tvName;
        private EditText edPingjia;
        private int position;
        private boolean binding;
    }
}
