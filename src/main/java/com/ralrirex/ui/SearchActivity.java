/*
 * Runs a search screen with two result tabs and a section of hot search terms. initData creates
 * the two tab fragments and puts them in a ViewPager tied to a MagicIndicator tab strip. It also
 * hooks up the keyboard action and label clicks, and fetches the hot terms from /getseach into the
 * LabelsView. A query from the keyboard, the search button or a tapped label goes to both
 * fragments' getDate. The hot-term section is then hidden and the tabs and pager are shown.
 * titleList and mFragmentArrays are filled in the same order, so tab index i matches fragment i.
 */
package com.ralrirex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.SearchAdatper;
import com.ralrirex.adapter.XQAdapter;
import com.ralrirex.bean.HotSearchBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.ui.fragment.SearchGaorenFragment;
import com.ralrirex.ui.fragment.SearchXuanshangFragment;
import com.ralrirex.view.ScaleTransitionPagerTitleView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.ed_content)
    EditText edContent;
    HotSearchBean hotSearchBean;
    @BindView(R.id.linear_hot)
    LinearLayout linearHot;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.relative)
    LinearLayout relative;
    /**
     * Collects hot terms from the server. getseach appends to it and passes the whole list to the
     * labels view.
     */
    List<String> labelList = new ArrayList<>();
    SearchAdatper searchAdatper;
    List<String> mList = new ArrayList<>();
    /**
     * Kept as fields because every search path calls getDate on both fragments directly, not
     * through the pager adapter.
     */
    private SearchGaorenFragment searchGaorenFragment;
    private SearchXuanshangFragment searchXuanshangFragment;
    private ArrayList<Fragment> mFragmentArrays = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    XQAdapter xqAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Cleared first so the titles list holds exactly these two entries after this step. Titles
        // and fragments are added in matching order.
        titleList.clear();
        titleList.add("高人");
        titleList.add("悬赏");

        mFragmentArrays.add(searchGaorenFragment = new SearchGaorenFragment());

        mFragmentArrays.add(searchXuanshangFragment = new SearchXuanshangFragment());

        xqAdapter = new XQAdapter(getSupportFragmentManager(), mFragmentArrays);
        mViewPager.setAdapter(xqAdapter);

        // With two titles the limit is 2 - 1 = 1, so the page beside the current one is retained
        // and both pages stay alive while switching tabs. With one title it falls back to 1, the
        // lowest value ViewPager uses.
        mViewPager.setOffscreenPageLimit(titleList.size() > 1 ? titleList.size() - 1 : 1);
        mViewPager.setCurrentItem(0);
        initMagicIndicator();

        initView();

        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Runs for every editor action, before the action is checked, so the soft-input
                // mode is set to hidden even when the event is then not consumed.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // keyEvent is null when the action comes from the IME's action button, hence the
                // null check. Enter counts only on key-down, so one press does not search on both
                // down and up.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (TextUtils.isEmpty(edContent.getText())) {
                        ToastUtils.showShort("请输入搜索内容");
                        // Returning true consumes the action even on empty input, so the editor
                        // does nothing further with it.
                        return true;
                    }
                    searchGaorenFragment.getDate(edContent.getText().toString());
                    searchXuanshangFragment.getDate(edContent.getText().toString());
                    linearHot.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.VISIBLE);
                    return true;
                }
                // Other actions return false, so the editor's default handling still applies.
                return false;
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // No empty check here. The query is the tapped label's text, which comes from the
                // hot terms.
                searchGaorenFragment.getDate(label.getText().toString());
                searchXuanshangFragment.getDate(label.getText().toString());
                linearHot.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                magicIndicator.setVisibility(View.VISIBLE);
            }
        });

        getseach();
    }

    /**
     * Fetches hot search terms with no parameters. On a reply with code 1, each returned string is
     * appended to labelList and the full list is given to the labels view. Other codes change
     * nothing, and request errors are only logged.
     */
    private void getseach() {
        HttpUtils.build(this)
                .load("/getseach")
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("热门搜索：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("热门搜索--：" + response);
                        hotSearchBean = new Gson().fromJson(response, HotSearchBean.class);
                        if (hotSearchBean.getCode() == 1) {
                            for (int i = 0; i < hotSearchBean.getData().size(); i++) {
                                labelList.add(hotSearchBean.getData().get(i));
                            }
                            labels.setLabels(labelList);

                        }
                    }
                });
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getMyActivity());
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list. titleList is assigned at declaration, so this
                // returns its size.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(13);
                // Each title gets an equal share of the screen width, for example 1080 px / 2
                // titles = 540 px.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / titleList.size());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, 0);
                //设置选中时的颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                // The normal and selected colors are equal, so text color does not mark the
                // selected tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#343434"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title's listener keeps its own tab position.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 50 dp, rather than
                // sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to pixels for the current density, so this 4 dp line is 12 px
                // on a 3x-density screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.text_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so page scrolls and selections move the indicator and
        // update the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


    }

    private void initView() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only img_back is registered with this listener, in initView. Any other id matches no
        // case and nothing happens.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Repeats the keyboard search path. Empty input is rejected with a toast; otherwise the text
     * goes to both fragments and the hot-term section gives way to the tabs.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        if (TextUtils.isEmpty(edContent.getText())) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        searchGaorenFragment.getDate(edContent.getText().toString());
        searchXuanshangFragment.getDate(edContent.getText().toString());
        linearHot.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.VISIBLE);
    }
}
