/*
 * Full-screen image browser: it takes a list of image URLs and a starting index from the launching
 * Intent and shows them in a ViewPager, one TounChImageView per page, loaded with Picasso. A
 * counter shows the 1-based page number and the total, updated on every page change. The adapter
 * creates pages on demand and stores them by index in mImageViews, so destroyItem can remove the
 * same view. Tapping an image or pressing Back finishes the activity.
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

public class ViewPagerImageViewActivity extends BaseActivity {
    ViewPager viewPager;
    private TextView tvImgNum;
    /**
     * Sized to the list in initView(); each slot is filled when its page is instantiated and stays
     * null until then.
     */
    ImageView[] mImageViews;
    /**
     * Zero-based start index passed as a string; it is parsed with Integer.parseInt, so it must be
     * numeric.
     */
    private String selcetPosition;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<String> mList = new ArrayList<String>();

    @Override
    protected void addHeadColor() {
        selcetPosition = getIntent().getStringExtra("position");
        // Replaces the empty default list and becomes null if the extra is absent, a case
        // initView() checks.
        mList = (List<String>) getIntent().getSerializableExtra("mList");
        initView();
    }

    @Override
    protected void initData() {

    }


    private void initView() {
        tvImgNum = findViewById(R.id.tv_img_num);
        viewPager = findViewById(R.id.img_viewpager);
        // With no images nothing is attached to the pager and the counter is left unset.
        if (mList == null || mList.size() == 0) {
            return;
        }

        // Position "2" with five images shows "3/5"; the + 1 is applied before string
        // concatenation because addition runs left to right.
        tvImgNum.setText(Integer.parseInt(selcetPosition) + 1 + "/" + mList.size());

        mImageViews = new ImageView[mList.size()];
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvImgNum.setText(position + 1 + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPagerAdapter = new ViewPagerAdapter(mImageViews);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.setCurrentItem(Integer.parseInt(selcetPosition));

    }
    @Override
    public void onBackPressed() {
           finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_viewpager_imageview;
    }

    private class ViewPagerAdapter extends PagerAdapter {

        public ImageView[] imges;

        public ViewPagerAdapter(ImageView[] imageViews) {
            imges = imageViews;
        }

        @Override
        public boolean isViewFromObject(@NonNull final View arg0, @NonNull Object arg1) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return imges.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored for this index when the pager drops the page.
            container.removeView(imges[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TounChImageView imageView = new TounChImageView(ViewPagerImageViewActivity.this);
            imageView.setBackgroundColor(Color.parseColor("#000000"));

            System.out.println("-----------------------------------------getAttachment_url--------" + mList.get(position).toString());
            try {
                // Shows the placeholder while the URL loads; if the call throws, the catch loads
                // the placeholder resource itself, scaled with fit().
                Picasso.with(ViewPagerImageViewActivity.this).load(mList.get(position).toString()).placeholder(R.mipmap.icon_pic_normal).into(imageView);
            } catch (Exception e) {
                Picasso.with(ViewPagerImageViewActivity.this).load(R.mipmap.icon_pic_normal).fit().into(imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Added to the container before being returned, as PagerAdapter requires of
            // instantiateItem.
            container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImageViews[position] = imageView;
            return imageView;
        }

    }
}
