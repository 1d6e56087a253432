/*
 * Passes everything to PicItemAdatper, so null lists and taps behave exactly as they do there.
 */
package com.ralrirex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 报名详情里的图片九宫格。只展示，点一张图进大图浏览，从点的那张开始。
 */
public class PicItemAdatper1 extends PicItemAdatper {

    public PicItemAdatper1(Context context, List<String> mList) {
        super(context, mList);
    }
}
