/*
 * Shows a two-page introduction in a ViewPager and then hands off to MainActivity. MainAdapter
 * supplies Fragment1 and Fragment2 from mAllfragments and also listens for page changes. On each
 * change it swaps the two indicator images and shows tvTiyan only on the second page. Tapping
 * tvTiyan opens MainActivity and finishes this screen, so Back does not return to it.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirex.R;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.ui.fragment.Fragment1;
import com.ralrirex.ui.fragment.Fragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class YinDaoActivity extends BaseActivity {
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private TextView tvTiyan;
    private ViewPager mViewPager;
    private List<Fragment> mAllfragments = new ArrayList<>();


    @Override
    protected void initData() {
        mAllfragments.add(new Fragment1());
        mAllfragments.add(new Fragment2());
        // The fragment list is filled before the adapter is set, because getCount reads its size.
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With a limit of 1 and only two pages, both pages stay attached while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(adapter);
        tvTiyan = findViewById(R.id.tv_tiyan);
        tvTiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YinDaoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // These are assigned after the listener is registered. onPageSelected dereferences them,
        // so they must be set before the first page change.
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yindao;
    }

    @Override
    protected void addHeadColor() {

    }

    private class MainAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances each time. FragmentPagerAdapter asks for an item only
            // when the FragmentManager does not already hold that page's fragment.
            return mAllfragments.get(position);
        }

        @Override
        public int getCount() {
            return mAllfragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 highlights img1 and hides tvTiyan, and position 1 highlights img2 and
            // shows it. With two pages, no other position can occur.
            if (position == 0) {
                img1.setImageResource(R.mipmap.icon_hd_selected);
                img2.setImageResource(R.mipmap.icon_hd_normal);
                tvTiyan.setVisibility(View.GONE);
            } else if (position == 1) {
                img1.setImageResource(R.mipmap.icon_hd_normal);
                img2.setImageResource(R.mipmap.icon_hd_selected);
                tvTiyan.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
