/*
 * Adds no behaviour of its own: the constructor passes the context and image URL list straight to
 * PicItemAdatper.
 */
package com.ralrirex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 需求、咨询详情和伴娘列表里的图片九宫格。只展示，点一张图进大图浏览，从点的那张开始。
 */
public class PicItemAdatper3 extends PicItemAdatper {

    public PicItemAdatper3(Context context, List<String> mList) {
        super(context, mList);
    }
}
