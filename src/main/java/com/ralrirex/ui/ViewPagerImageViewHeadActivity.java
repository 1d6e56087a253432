/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching intent under
 * "mList". addHeadColor reads that list and calls initView, which allocates an ImageView array
 * sized to the list and hands that same array to the inner pager adapter. The adapter creates each
 * page only when asked, loads its URL with Picasso, and stores the view in the shared array.
 * destroyItem later removes the view by index from that array. Tapping any image, or pressing
 * back, closes the activity.
 */
package com.ralrirex.ui;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.TounChImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager+ImageView
 */
public class ViewPagerImageViewHeadActivity extends BaseActivity {

    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Replaced by the intent extra in addHeadColor, which can be null when the extra is absent;
     * initView checks for that.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Set to GONE in initView; onPageSelected still keeps its "n/total" text current.
     */
    private TextView tvImgNum;
    ViewPager viewPager;
    /**
     * One slot per URL, filled by instantiateItem as pages are created; the adapter holds this
     * same array, so destroyItem finds the views written here.
     */
    ImageView[] mImageViews;

    @Override
    protected void addHeadColor() {
        // The unchecked cast assumes a List of Strings; a missing extra gives null, and initView
        // then returns early.
        mList = (List<String>) getIntent().getSerializableExtra("mList");
        initView();
    }

    /**
     * findViewById here needs the layout from getContentLayout to be in place before addHeadColor
     * runs.
     */
    private void initView() {
        tvImgNum = (TextView) findViewById(R.id.tv_img_num);
        tvImgNum.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.img_viewpager);
        // With no URLs the pager gets no adapter, so no page is shown and mImageViews stays null.
        if (mList == null || mList.size() == 0) {
            return;
        }
        mImageViews = new ImageView[mList.size()];

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based counter, e.g. position 2 in a
                // list of 5 shows "3/5".
                tvImgNum.setText((position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must come after mImageViews is allocated, because the adapter keeps that reference and
        // getCount reads its length.
        mViewPagerAdapter = new ViewPagerAdapter(mImageViews);

        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_viewpager_imageview;
    }

    @Override
    protected void initData() {
    }


    private class ViewPagerAdapter extends PagerAdapter {

        public ImageView[] imges;

        public ViewPagerAdapter(ImageView[] imageViews) {
            imges = imageViews;
        }

        @Override
        public int getCount() {
            return imges.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh view is made on each call and replaces any earlier view at this index in the
            // shared array.
            TounChImageView img = new TounChImageView(ViewPagerImageViewHeadActivity.this);
            img.setBackgroundColor(Color.parseColor("#000000"));// 背景黑色
            System.out.println("-----------------------------------------getAttachment_url--------" + mList.get(position).toString());
            // If building or starting the request throws, the fallback loads the placeholder
            // resource instead, scaled to the view with fit.
            try {
                Picasso.with(ViewPagerImageViewHeadActivity.this).load(mList.get(position).toString()).placeholder(R.mipmap.icon_pic_normal).into(img);
            } catch (Exception e) {
                Picasso.with(ViewPagerImageViewHeadActivity.this).load(R.mipmap.icon_pic_normal).fit().into(img);
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(img, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Writing into the activity's array is what lets destroyItem, which reads the
            // adapter's alias imges, remove this exact view.
            mImageViews[position] = img;
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imges[position]);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page key returned by instantiateItem is the view itself, so an identity
            // comparison is enough.
            return view == o;
        }

    }

}
