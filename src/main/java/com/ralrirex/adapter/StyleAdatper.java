/*
 * Draws a step strip. Each StateBean gives a step name and a reached flag, drawn as the name, a
 * dot, and left and right connector lines. A reached step's name, dot and left line take the
 * highlight color. Its right line is lit only when the next step is reached, so the two half-lines
 * between step i and step i+1 both follow step i+1. With states true, true, false: step 0's right
 * and step 1's left are lit, while step 1's right and step 2's left are gray.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.StateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程进度条：每一格是一步（发布、支付、确认……），state 为 true 的步骤高亮，其余置灰。
 */
public class StyleAdatper extends BaseAdapter {

    private List<StateBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public StyleAdatper(Context context, List<StateBean> mList) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_style, null);
            holder = new ViewHolder();
            holder.viewLeft = convertView.findViewById(R.id.view_left);
            holder.viewPoint = convertView.findViewById(R.id.view_point);
            holder.viewRight = convertView.findViewById(R.id.view_right);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // name and state are read as public fields of StateBean.
        holder.tvName.setText(mList.get(position).name);
        // 第一步左边、最后一步右边不画连线
        holder.viewLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // For a one-step list, position 0 is also size - 1, so both lines are hidden.
        holder.viewRight.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Both branches set all three colors, so a recycled view from a reached step does not keep
        // its highlight.
        if (mList.get(position).state) {
            holder.tvName.setTextColor(Color.parseColor("#FA673B"));
            holder.viewPoint.setBackgroundColor(Color.parseColor("#FA673B"));
            holder.viewLeft.setBackgroundColor(Color.parseColor("#FA673B"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#999999"));
            holder.viewPoint.setBackgroundColor(Color.parseColor("#CBCBCB"));
            holder.viewLeft.setBackgroundColor(Color.parseColor("#CBCBCB"));
        }
        // 右边的线跟着下一步走：下一步已到达才高亮
        if (position + 1 < mList.size() && mList.get(position + 1).state) {
            holder.viewRight.setBackgroundColor(Color.parseColor("#FA673B"));
        } else {
            holder.viewRight.setBackgroundColor(Color.parseColor("#CBCBCB"));
        }
        return convertView;
    }

    private class ViewHolder {
        private View viewLeft;
        private View viewPoint;
        private View viewRight;
        private TextView tvName;
    }
}
