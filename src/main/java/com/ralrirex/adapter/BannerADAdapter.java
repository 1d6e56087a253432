/*
 * Runs a circular ad pager. At construction it inflates one view per ad and loads that ad's logo
 * with Picasso. Each page index is then mapped onto the ads with a modulo, and tapping a page
 * opens WebViewActivity with that ad's url. The inflated views are kept for the adapter's life and
 * moved into the pager as pages are instantiated, because destroyItem removes nothing.
 */
package com.ralrirex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.bean.ADbean;
import com.ralrirex.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerADAdapter extends PagerAdapter {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    ArrayList<View> bannerViews;

    List<ADbean.DataBean> dataList;


    public BannerADAdapter(Context mContext, List<ADbean.DataBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(this.mContext);
        initViews();
    }


    public void setDataList(List<ADbean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Builds the page views once, in dataList order, so index i of bannerViews shows the ad at
     * index i of dataList.
     */
    private void initViews() {
        bannerViews = new ArrayList<View>();
        for (final ADbean.DataBean data : dataList) {
            final View view = mInflater.inflate(R.layout.item_banner_adapter, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
            try {
                Picasso.with(mContext).load(data.getLogo()).placeholder(R.mipmap.icon_pic_normal).fit().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            bannerViews.add(view);
        }
    }


    @Override
    public int getCount() {
        // The count is effectively endless, so the user can keep swiping; the real index comes
        // from position % dataList.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Nothing is removed here, so each cached view stays attached until instantiateItem moves it.
     * With few ads, the same view can be needed for nearby pages.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with 3 ads, page 7 gives 7 % 3 = 1, which is the second ad. The negative
        // branches add the size back whenever the remainder is below zero.
        final int realPosition = position % dataList.size();
        View view = null;
        if (realPosition < 0) {
            view = bannerViews.get(realPosition + dataList.size());
        } else {
            view = bannerViews.get(realPosition);
        }

        final ADbean.DataBean dataBean = dataList.get(realPosition < 0 ? realPosition + dataList.size() : realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",dataBean.getUrl()));
            }
        });

        // A view can have only one parent, so the cached view is detached first; otherwise addView
        // would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        container.addView(view);
        // Returns the same view that was added, so the identity check in isViewFromObject matches
        // it.
        if (realPosition < 0) {
            return bannerViews.get(realPosition + dataList.size());
        } else {
            return bannerViews.get(realPosition);
        }
    }
}
