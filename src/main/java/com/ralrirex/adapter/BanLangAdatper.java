/*
 * Adds nothing to BanNiangAdatper: the constructor passes the list straight up, so rows bind
 * exactly as they do there.
 */
package com.ralrirex.adapter;

import android.content.Context;

import com.ralrirex.bean.BanniangListBean;

import java.util.List;

/**
 * 伴郎列表：与伴娘列表同一种行，只展示。
 */
public class BanLangAdatper extends BanNiangAdatper {

    public BanLangAdatper(Context context, List<BanniangListBean.DataBean> mList) {
        super(context, mList);
    }
}
