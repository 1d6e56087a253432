/*
 * Binds a list of request records to list rows, each showing a picture and title chosen from the
 * record's man and women counts, plus an address, a date line and a creation-time line. Tapping a
 * row opens WDXQDetialActivity with the record's id and type dpj. The caller's list is stored by
 * reference and read at bind and tap time. Rows are recycled via a holder in each view's tag.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.bean.NeedDpjBean;
import com.ralrirex.ui.WDXQDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class XQdaipingjiaAdatper extends BaseAdapter {
    private List<NeedDpjBean.DataBean> mList = new ArrayList<NeedDpjBean.DataBean>();
    private LayoutInflater mLayoutInflater;
    private Context context;

    public XQdaipingjiaAdatper(Context context, List<NeedDpjBean.DataBean> objects) {
        // Keeps the passed list itself, so it must be non-null and changes to it are seen by later
        // binds and taps.
        this.mList = objects;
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
        // The position serves as the id, so ids only line up with records while their order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        // Inflates the row and caches its child views in a holder when nothing can be recycled;
        // otherwise the holder is read back from the recycled view's tag.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_xq_daipingjia, null);
            viewholder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            viewholder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewholder.tvPingjia = (TextView) convertView.findViewById(R.id.tv_pingjia);
            viewholder.tvAdress = (TextView) convertView.findViewById(R.id.tv_adress);
            viewholder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewholder.tvFabuTime = (TextView) convertView.findViewById(R.id.tv_fabu_time);
            viewholder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);


            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Both counts above zero pick the combined picture and a title with both numbers, for
        // example man 2 and women 3. Only man above zero picks the second picture. Every remaining
        // case falls to the last branch, including man 0 and women 0, which shows a count of 0.
        if (mList.get(position).getMan() > 0 && mList.get(position).getWomen() > 0) {
            viewholder.imgHead.setImageResource(R.mipmap.pic_xuqiu_bnbl);
            viewholder.tvTitle.setText("伴郎 " + mList.get(position).getMan() + "位  伴娘" + mList.get(position).getWomen() + "位");

        } else if (mList.get(position).getMan() > 0) {
            viewholder.imgHead.setImageResource(R.mipmap.pic_xuqiu_bl);
            viewholder.tvTitle.setText("全天伴郎 " + mList.get(position).getMan() + "位");

        } else {
            viewholder.imgHead.setImageResource(R.mipmap.pic_xuqiu_bn);
            viewholder.tvTitle.setText("全天伴娘 " + mList.get(position).getWomen() + "位");
        }

        viewholder.tvAdress.setText(mList.get(position).getAddress());
        // The date and creation time are appended straight after fixed prefixes, with no
        // separator, exactly as the getters return them.
        viewholder.tvTime.setText("婚礼日期"+mList.get(position).getDate());
        viewholder.tvFabuTime.setText("发布时间"+mList.get(position).getCreate_at());


        // Sends the record's id turned into a String along with a fixed type of dpj; the record is
        // read from mList when tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WDXQDetialActivity.class).putExtra("id", "" + mList.get(position).getId()).putExtra("type", "dpj"));
            }
        });
        return convertView;
    }

    /**
     * Holds one inflated row's child views so they are looked up once.
     */
    private class ViewHolder {
        private ImageView imgHead;
        private TextView tvTitle,tvPingjia,tvAdress,tvTime,tvFabuTime,tvPrice;
    }


}
