/*
 * Base for the home tab fragments. It runs in a fixed order: arguments are read in onCreate, then
 * the layout is inflated and bound to the annotated fields, and then processBusiness() runs with
 * the views ready. EventBus registration lasts from onCreate to onDestroy, and the catch-all
 * onEvent gives the registration a subscriber method.
 */
package com.ralrirex.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名：</br>MyBaseFragment </br>
 * 功能：首页各 tab（首页、高人、伴郎伴娘、我的）Fragment 基类；</br>
 * 顺序：getNeedArguments(参数) → 加载 getLayoutView() 并绑定控件 → processBusiness()。
 */
public abstract class MyBaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so values read here are ready for getLayoutView() and
        // processBusiness(). getArguments() is null when no arguments were set.
        getNeedArguments(getArguments());
        // 和 BaseActivity 一样：注册一次，onDestroy 里移除
        EventBus.getDefault().register(this);//添加广播监听
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutView(), container, false);
        // Binding happens before the view is returned, so the fields are filled by the time
        // onViewCreated calls processBusiness().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling processBusiness() here rather than in onCreateView means the view is fully
        // created before business logic touches it.
        processBusiness();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//移除广播监听
    }

    @Subscribe
    public void onEvent(Object object) {
        //代码结构，只是保留控制，实际逻辑在子类中实现，配合 EventBus
    }

    //布局
    protected abstract int getLayoutView();

    //取 Fragment 参数，arguments 可能为 null
    protected abstract void getNeedArguments(Bundle arguments);

    //业务逻辑，控件已绑定
    protected abstract void processBusiness();
}
