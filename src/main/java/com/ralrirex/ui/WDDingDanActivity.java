/*
 * Shows a three-tab order list with pending, completed and cancelled tabs, each backed by its own
 * fragment in a ViewPager. The tab strip above the pager is a MagicIndicator. Views are bound in
 * onCreate, and initData then sets up the back button and builds the pager. Titles and fragments
 * share one index, so tab i shows fragment i. Only the back arrow uses this activity as its click
 * listener.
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
import com.ralrirex.ui.fragment.wddd.WDDDDWCFragment;
import com.ralrirex.ui.fragment.wddd.WDDDYQXFragment;
import com.ralrirex.ui.fragment.wddd.WDDDYWCFragment;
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

public class WDDingDanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    /**
     * Fragments in tab order, handed to the pager adapter; position i here must match titleList
     * position i.
     */
    private ArrayList<Fragment> mFragmentArrays = new ArrayList<Fragment>();

    WDDDDWCFragment wddddwcFragment;
    WDDDYWCFragment wdddywcFragment;
    WDDDYQXFragment wdddyqxFragment;
    XQAdapter xqAdapter;
    private List<String> titleList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // Only imgBack is given this listener, so onClick sees no other ids.
        imgBack.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Clearing first keeps a repeat call from adding a second set of titles, although
        // mFragmentArrays is not cleared the same way.
        titleList.clear();
        titleList.add("待完成");
        titleList.add("已完成");
        titleList.add("已取消");
        // The fragment order matches the titles just added: pending, completed, cancelled.
        mFragmentArrays.add(  wddddwcFragment=new WDDDDWCFragment());
        mFragmentArrays.add(  wdddywcFragment=new WDDDYWCFragment());
        mFragmentArrays.add(  wdddyqxFragment=new WDDDYQXFragment());
        xqAdapter = new XQAdapter(getSupportFragmentManager(),mFragmentArrays);
        mViewPager.setAdapter(xqAdapter);
        // With 3 titles the limit is 3 − 1 = 2, so all three pages stay alive while switching; a
        // single title gives 1.
        mViewPager.setOffscreenPageLimit(titleList.size() >1 ? titleList.size() -1 : 1);
        mViewPager.setCurrentItem( 0);
        // The indicator is built after the adapter is set, so ViewPagerHelper.bind attaches to a
        // pager that already has pages.
        initMagicIndicator();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wddingdan;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from titleList, which holds 3 entries here.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(15);
                // Each title is an equal share of the screen width under integer division, e.g.
                // 1080 px / 3 = 360 px.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / titleList.size());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                // Normal and selected colours are the same black, so the selected tab is not shown
                // by its text colour.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                // The final index is captured, so tapping a title jumps the pager to that same
                // position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 50 dp width set below, not the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the indicator so the underline follows the
        // current page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
