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
import com.ralrirex.ui.fragment.wdbm.WDBMDWCFragment;
import com.ralrirex.ui.fragment.wdbm.WDBMYQXFragment;
import com.ralrirex.ui.fragment.wdbm.WDBMYWCFragment;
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
 * 我的报名（我接的悬赏）：待完成 / 已完成 / 已取消 三个 tab，tab i 对应第 i 页。
 */
public class WDJiebangActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    WDBMDWCFragment wdbmdwcFragment;
    WDBMYWCFragment wdbmywcFragment;
    WDBMYQXFragment wdbmyqxFragment;
    private List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> mFragmentArrays = new ArrayList<>();
    XQAdapter xqAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wdjiebang;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        imgBack.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // The titles and fragments are added in the same order. Tab index and page index must line
        // up, and the title count sets the tab count.
        titleList.clear();
        titleList.add("待完成");
        titleList.add("已完成");
        titleList.add("已取消");
        mFragmentArrays.add(wdbmdwcFragment = new WDBMDWCFragment());
        mFragmentArrays.add(wdbmywcFragment = new WDBMYWCFragment());
        mFragmentArrays.add(wdbmyqxFragment = new WDBMYQXFragment());
        xqAdapter = new XQAdapter(getSupportFragmentManager(), mFragmentArrays);
        mViewPager.setAdapter(xqAdapter);
        // The limit of count minus 1 keeps every page alive. With 3 titles the limit is 2, so
        // switching tabs never rebuilds a fragment. The ternary keeps the limit at least 1.
        mViewPager.setOffscreenPageLimit(titleList.size() > 1 ? titleList.size() - 1 : 1);
        mViewPager.setCurrentItem(0);
        initMagicIndicator();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://标题返回键
                onBackPressed();
                break;
        }

    }

    private void initMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, not from the fragments.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setTextSize(15);
                // Each title takes an equal integer share of the screen width. For example, 1080
                // px / 3 = 360 px.
                titleView.setWidth(ScreenUtils.getScreenWidth() / titleList.size());
                titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                titleView.setNormalColor(Color.parseColor("#000000"));
                // Normal and selected colors are the same, so only the indicator line marks the
                // current tab.
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured here is this tab's page position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY, the line has the fixed 50 dp width below, not the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator follows the pager's scrolling and page selection, so swiping moves the
        // line too.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
