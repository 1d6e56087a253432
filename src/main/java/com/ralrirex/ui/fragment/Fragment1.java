/*
 * Supplies layout fragment1 and a factory to MyBaseFragment; it reads no arguments and adds no
 * business logic of its own.
 */
package com.ralrirex.ui.fragment;

import android.os.Bundle;

import com.ralrirex.R;
import com.ralrirex.ui.base.MyBaseFragment;

public class Fragment1 extends MyBaseFragment {
    public static synchronized Fragment1 newInstance() {
        Fragment1 f = new Fragment1();
        return f;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment1;
    }

    @Override
    protected void getNeedArguments(Bundle arguments) {

    }

    @Override
    protected void processBusiness() {

    }

}
