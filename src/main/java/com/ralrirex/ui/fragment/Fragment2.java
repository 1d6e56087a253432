/*
 * Supplies layout fragment2 and a factory to MyBaseFragment; it reads no arguments and adds no
 * business logic of its own.
 */
package com.ralrirex.ui.fragment;

import android.os.Bundle;

import com.ralrirex.R;
import com.ralrirex.ui.base.MyBaseFragment;

public class Fragment2 extends MyBaseFragment {
    public static synchronized Fragment2 newInstance() {
        Fragment2 f = new Fragment2();
        return f;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment2;
    }

    @Override
    protected void getNeedArguments(Bundle arguments) {

    }

    @Override
    protected void processBusiness() {

    }
}
