/*
 * Shows notification messages as rows with a creation time, a title, a month-day label and body
 * text. The owner either edits the list it passed in or calls the two-argument
 * notifyDataSetChanged, which appends a new page and redraws. Rows reuse a holder stored in the
 * tag, so child lookups happen once per inflated view.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.MessageDateBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdatper extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this with the caller's list itself, so clearing and appending here
     * also change the owner's list.
     */
    private List<MessageDateBean.DataBean> mList = new ArrayList<>();
    private Context context;

    public MessageAdatper(Context context, List<MessageDateBean.DataBean> list) {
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
        ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_message_adapter, null);
            mViewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            mViewHolder.tvMessageStyle = (TextView) view.findViewById(R.id.tv_message_style);
            mViewHolder.tvMessageTime = (TextView) view.findViewById(R.id.tv_message_time);
            mViewHolder.tvMessageContent = (TextView) view.findViewById(R.id.tv_message_content);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        mViewHolder.tvTime.setText(mList.get(i).getCreate_at());
        mViewHolder.tvMessageStyle.setText(mList.get(i).getTitle());
        // Month and day are joined with the two unit characters, so month 3 and day 7 give "3月7日".
        mViewHolder.tvMessageTime.setText(mList.get(i).getMonth()+"月"+mList.get(i).getDay()+"日");
        mViewHolder.tvMessageContent.setText(mList.get(i).getMsg());
        return view;
    }

    /**
     * A refresh clears the list first. A null or empty list then calls
     * notifyDataSetChanged and returns, so the cleared list is redrawn by this call.
     */
    public void notifyDataSetChanged(ArrayList<MessageDateBean.DataBean> list, boolean isRefresh) {
        // With isRefresh false, the existing rows stay and the new page is appended after them, so
        // 20 rows plus a page of 10 give 30.
        if (isRefresh) {//是刷新内容  作清空
            mList.clear();
        }
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        if (mList.contains(list)) {
            mList.remove(list);
        }
        // Appends the whole page in its given order and redraws once.
        mList.addAll(list);
        notifyDataSetChanged();
    }
    private class ViewHolder {
        private TextView tvTime;
        private TextView tvMessageStyle;
        private TextView tvMessageTime;
        private TextView tvMessageContent;
    }
}
