/*
 * Receives the selected wheel position, which the dialogs use as an index into their item lists.
 */
package com.ralrirex.util.loopview;

/**
 * 
 * 选中接口
 *
 */
public interface OnItemSelectedListener{
	void onItemSelected(int position);
}
