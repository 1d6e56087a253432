/*
 * Supplies layout fragment3 and a factory to MyBaseFragment; it reads no arguments and adds no
 * business logic of its own.
 */
package com.ralrirex.ui.fragment;

import android.os.Bundle;

import com.ralrirex.R;
import com.ralrirex.ui.base.MyBaseFragment;

public class Fragment3 extends MyBaseFragment {
    public static synchronized Fragment3 newInstance() {
        Fragment3 f = new Fragment3();
        return f;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment3;
    }

    @Override
    protected void getNeedArguments(Bundle arguments) {

    }

    @Override
    protected void processBusiness() {

    }
}
