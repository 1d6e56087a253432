/*
 * When run, passes the LoopView's current selected item to its onItemSelectedListener, which must
 * already be set.
 */
package com.ralrirex.util.loopview;

final class OnItemSelectedRunnable
implements Runnable{
	final LoopView loopView;

	OnItemSelectedRunnable(LoopView loopview) {
		loopView = loopview;
	}

	public final void run() {
		loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
	}
}
