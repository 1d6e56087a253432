/*
 * Serves a fixed list of Fragments to a ViewPager: page i is element i, and the page count is the
 * list size. FragmentPagerAdapter calls getItem only when it has no fragment for a position yet.
 */
package com.ralrirex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页的 ViewPager 适配器：第 i 页就是传入列表里的第 i 个 Fragment。
 * 标题由各页面自己的 MagicIndicator 负责，这里只管页面。
 */
public class XQAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public XQAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
