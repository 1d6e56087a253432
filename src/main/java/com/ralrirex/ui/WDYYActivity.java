/*
 * Shows three fragment pages in a ViewPager under a tab strip drawn by MagicIndicator, with a back
 * button in the title bar. ButterKnife injects the views in onCreate. initData wires the back
 * click and calls initView. initView fills the matching title and fragment lists, attaches the
 * adapter to the pager and then builds the indicator. The indicator reads titleList for its tab
 * count and labels, and is bound to the pager so swipes and tab taps stay in step.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralrirex.R;
import com.ralrirex.adapter.XQAdapter;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.ui.fragment.wdyy.WDYYDWCFragment;
import com.ralrirex.ui.fragment.wdyy.WDYYYQXFragment;
import com.ralrirex.ui.fragment.wdyy.WDYYYWCFragment;
import com.ralrirex.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的悬赏 -- 我的应约
 */

public class WDYYActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Pages and tab titles are matched by position, so both lists must hold the same number of
     * entries in the same order.
     */
    private ArrayList<Fragment> mFragmentArrays = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    WDYYDWCFragment wdyydwcFragment;
    WDYYYWCFragment wdyyywcFragment;
    WDYYYQXFragment wdyyyqxFragment;
    XQAdapter xqAdapter;

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wdyy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        imgBack.setOnClickListener(this);
        initView();
    }

    private void initView() {
        titleList.clear();
        titleList.add("待完成");
        titleList.add("已完成");
        titleList.add("已取消");
        // Each fragment is kept in its own field as well as in the list, added in the same order
        // as the three titles above.
        mFragmentArrays.add(wdyydwcFragment = new WDYYDWCFragment());
        mFragmentArrays.add(wdyyywcFragment = new WDYYYWCFragment());
        mFragmentArrays.add(wdyyyqxFragment = new WDYYYQXFragment());
        xqAdapter = new XQAdapter(getSupportFragmentManager(),mFragmentArrays);
        mViewPager.setAdapter(xqAdapter);
        // Keeps every other page alive off screen: with three titles the limit is 3 - 1 = 2, so
        // all three fragments stay created; a single title would give 1.
        int i = titleList.size() > 1 ? titleList.size() - 1 : 1;
        mViewPager.setOffscreenPageLimit(i);
        mViewPager.setCurrentItem(0);
        // The indicator is built after the adapter is set because ViewPagerHelper.bind, at the end
        // of initMagicIndicator, hooks the indicator into this pager.
        initMagicIndicator();
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so img_back is the one case handled.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titleList is null so the navigator shows no tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(15);
                // Each tab gets an equal share of the screen width, e.g. 1080 px / 3 titles = 360
                // px; integer division drops any remainder.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / titleList.size());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                // Normal and selected colours are the same, so the text colour does not mark the
                // selected tab; the line indicator does.
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#343434"));

                // index is final so this handler can capture it; tapping a tab moves the pager to
                // that page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50 dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Registers the indicator with the pager so that page scrolls and selections move the line
        // and update the title states.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
