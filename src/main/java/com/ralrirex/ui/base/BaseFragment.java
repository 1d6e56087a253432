/*
 * Base for list fragments. The subclass names a layout, which is inflated and bound to its
 * annotated view fields in onCreateView, and onViewCreated then calls init(), so init() always
 * sees bound views. Each instance registers with the default EventBus in onCreate and unregisters
 * in onDestroy. The catch-all onEvent gives every subclass a subscriber method, which EventBus
 * registration requires.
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
 * 类名：</br>BaseFragment </br>
 * 功能：列表页（搜索、我的订单/需求/报名/应约各个 tab）Fragment 基类；</br>
 * 子类给出布局 getContentLayout()，在 init() 里初始化，此时 @BindView 的控件已经绑定。
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 和 BaseActivity 一样：注册一次，onDestroy 里移除
        EventBus.getDefault().register(this);//添加广播监听
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would give the view two parents.
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so between onDestroyView and onDestroy the
        // fragment still receives events while its view is already gone.
        EventBus.getDefault().unregister(this);//移除广播监听
    }

    @Subscribe
    public void onEvent(Object object) {
        //代码结构，只是保留控制，实际逻辑在子类中实现，配合 EventBus
    }

    //获取内容布局
    public abstract int getContentLayout();

    //初始化控件和数据
    protected abstract void init();
}
