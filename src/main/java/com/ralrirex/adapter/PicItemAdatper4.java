/*
 * Adds nothing to PicItemAdatper; the constructor hands the context and URL list to the parent
 * unchanged.
 */
package com.ralrirex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 揭榜人列表每一行里的补充图片。只展示，点一张图进大图浏览，从点的那张开始。
 */
public class PicItemAdatper4 extends PicItemAdatper {

    public PicItemAdatper4(Context context, List<String> mList) {
        super(context, mList);
    }
}
