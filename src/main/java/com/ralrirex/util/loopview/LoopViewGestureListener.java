/*
 * Turns a fling gesture into a scroll of the owning LoopView, forwarding only the vertical
 * velocity; returning true reports the fling as consumed.
 */
package com.ralrirex.util.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener
extends GestureDetector.SimpleOnGestureListener{
	final LoopView loopView;

	LoopViewGestureListener(LoopView loopView) {
		this.loopView = loopView;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		loopView.scrollBy(velocityY);
		return true;
	}
}
