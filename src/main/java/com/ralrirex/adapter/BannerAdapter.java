/*
 * Runs a circular image pager over a list of image URLs. At construction it inflates one view per
 * URL and loads the image center-cropped with Picasso. Pages are mapped back to the list with a
 * modulo. Taps on a page are taken but do nothing. The views are cached and moved between parents
 * as pages come and go, because destroyItem leaves them attached.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    ArrayList<View> bannerViews;

    List<String> dataList;


    public BannerAdapter(Context mContext, List<String> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(this.mContext);
        initViews();
    }


    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * bannerViews is filled once, in URL order, so index i of bannerViews shows URL i.
     */
    private void initViews() {
        bannerViews = new ArrayList<View>();
        for (final String data : dataList) {
            final View view = mInflater.inflate(R.layout.item_banner_adapter, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
            try {
                // fit() resizes the image to the ImageView's bounds, and centerCrop fills those
                // bounds by trimming the overflow. Errors while building the request are only
                // logged.
                Picasso.with(mContext).load(data).placeholder(R.mipmap.icon_pic_normal).centerCrop().fit().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            bannerViews.add(view);
        }
    }


    @Override
    public int getCount() {
        // The count is effectively unbounded while there are images. Real indexes come from
        // position % size, so with 4 images page 9 shows image 1.
        return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // This runs only when getCount is above zero, meaning the list has at least one URL, so
        // the modulo never divides by zero. For example, with 4 URLs, page 10 gives 10 % 4 = 2.
        final int realPosition = position % dataList.size();
        View view = null;
        if (realPosition < 0) {
            view = bannerViews.get(realPosition + dataList.size());
        } else {
            view = bannerViews.get(realPosition);
        }

        // An empty listener still makes the page clickable, so the page takes taps without acting
        // on them.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Detaches the cached view from any earlier parent, because addView throws
        // IllegalStateException for a view that already has one.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        container.addView(view);
        if (realPosition < 0) {
            return bannerViews.get(realPosition + dataList.size());
        } else {
            return bannerViews.get(realPosition);
        }
    }
}
