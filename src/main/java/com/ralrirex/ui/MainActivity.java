/*
 * Runs the app's main screen: a ViewPager holding the home, JuXianZhuang and My fragments, with a
 * bottom bar of three icon-and-label tabs. Taps on the bar and swipes on the pager both end in one
 * of the selectTab methods, so the highlighted tab follows the shown page. On start it asks the
 * server for the latest version, and it shows a blocking agreement dialog until the user has
 * tapped Agree once. The answer to that dialog is kept in shared preferences. Pressing back asks
 * for confirmation before ending the process.
 */
package com.ralrirex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.vector.update_app.UpdateAppManager;
import com.ralrirex.R;
import com.ralrirex.bean.VersionBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.ui.fragment.HomeFragment;
import com.ralrirex.ui.fragment.JuXianZhuangFragment;
import com.ralrirex.ui.fragment.MyFragment;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private RelativeLayout rlHome;
    private TextView tvHome;
    private RelativeLayout rlJxz;
    private TextView tvJxz;
    private RelativeLayout rlWd;
    private TextView tvWd;
    /**
     * Created once in initView and handed to MainAdapter, which returns these same instances for
     * positions 0, 1 and 2.
     */
    private HomeFragment homeFragment;
    private JuXianZhuangFragment juXianZhuangFragment;
    private MyFragment myFragment;
    private ImageView ivHone;
    private ImageView ivJxz;
    private ImageView ivMy;
    private LinearLayout llBottom;
    TextView tvNoAgree;
    TextView tvAgree;
    private TextView tvXieyi;
    private TextView tvYinsi;
    /**
     * Agreement dialog; set to null once the user agrees, and the agree handler checks that before
     * acting.
     */
    Dialog mDialog;

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    /**
     * The three fragments must be created before MainAdapter, because its constructor copies the
     * current field values into its list.
     */
    private void initView() {


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        rlHome = (RelativeLayout) findViewById(R.id.rl_home);
        rlHome.setOnClickListener(this);
        tvHome = (TextView) findViewById(R.id.tv_home);
        rlJxz = (RelativeLayout) findViewById(R.id.rl_jxz);
        rlJxz.setOnClickListener(this);
        tvJxz = (TextView) findViewById(R.id.tv_jxz);
        rlWd = (RelativeLayout) findViewById(R.id.rl_wd);
        rlWd.setOnClickListener(this);
        tvWd = (TextView) findViewById(R.id.tv_wd);
        ivHone = (ImageView) findViewById(R.id.iv_hone);
        ivJxz = (ImageView) findViewById(R.id.iv_jxz);
        ivMy = (ImageView) findViewById(R.id.iv_my);

        homeFragment = HomeFragment.newInstance();
        juXianZhuangFragment = JuXianZhuangFragment.newInstance();
        myFragment = MyFragment.newInstance();

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());

        // With three pages, a limit of 3 keeps every fragment attached, so switching tabs does not
        // rebuild a page's views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // The adapter is also the page listener, so a swipe updates the tab bar.
        viewPager.addOnPageChangeListener(adapter);
        // The result arrives later in checkVersion's callback, independently of the agreement
        // dialog below.
        checkVersion();
        // The flag is stored as the string "true" or "false". The default "false" means that a
        // first launch, or any launch before Agree was tapped, shows the dialog.
        if ("false".equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.XIEYI_AGREE, "false"))) {
            // Posting to a view defers building the dialog until that view is attached, after
            // initView has returned.
            tvHome.post(new Runnable() {
                @Override
                public void run() {
                    final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_yinsi_layout, null);
                    mDialog = new Dialog(activity, R.style.dialogTM);
                    mDialog.setContentView(view);
                    // Neither the back key nor a touch outside closes the dialog, so the user must
                    // choose Agree or Disagree.
                    mDialog.setCancelable(false);
                    mDialog.setCanceledOnTouchOutside(false);
                    tvXieyi = (TextView) mDialog.findViewById(R.id.tv_xieyi);
                    tvYinsi = (TextView) mDialog.findViewById(R.id.tv_yinsi);
                    tvXieyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            // Both links open WebViewActivity on the same endpoint and differ only
                            // in the type value and the title passed along (user agreement here,
                            // privacy terms below).
                            intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=6");
                            intent.putExtra("title", "用户协议");
                            startActivity(intent);
                        }
                    });
                    tvYinsi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("url", ServiceUrlManager.SERVICE_BASE_URL + "/getCompsByType?type=7");
                            intent.putExtra("title", "隐私条款");
                            startActivity(intent);
                        }
                    });
                    tvNoAgree = (TextView) mDialog.findViewById(R.id.tv_no_agree);
                    tvNoAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disagreeing ends the whole process at once.
                            System.exit(0);
                            SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "false");
                        }
                    });
                    tvAgree = (TextView) mDialog.findViewById(R.id.tv_agree);
                    tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The null check makes a repeated tap after dismissal do nothing.
                            // Storing "true" skips the dialog on later launches.
                            if (mDialog != null) {
                                mDialog.dismiss();
                                mDialog = null;
                                SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
                            }
                        }
                    });
                    mDialog.show();
                }
            });
        }

    }

    //获取最新版本
    private void checkVersion() {
        // Fetches /getLatestVersion and shows the update prompt only when the reply parses and
        // carries code 1. Network errors and malformed JSON are only logged, and no prompt
        // appears.
        HttpUtils.build(this).load("/getLatestVersion").get(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.i("版本更新：" + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.i("版本更新：" + response);
                VersionBean bean;
                try {
                    // Gson returns null for an empty body, and the null check below handles that
                    // case.
                    bean = new Gson().fromJson(response, VersionBean.class);
                } catch (JsonParseException e) {
                    Logger.i("版本更新：" + e);
                    return;
                }
                if (bean != null && bean.getCode() == 1) {
                    showDialog(bean.getData());
                }
            }
        });
    }

    /**
     * update() starts the UpdateAppManager flow with this activity, a top banner image and the
     * data built from the server reply.
     */
    private void showDialog(final VersionBean.DataBean data) {
        System.out.println("----------11----------");
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                .setTopPic(R.mipmap.top_8)
                .build(data.build())
                .update();
    }

    /**
     * Sets the highlight directly as well as moving the pager, because ViewPager fires no
     * onPageSelected when the tapped tab is already the current page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                selectTabOne();
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_jxz:
                selectTabTwo();
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_wd:
                selectTabThree();
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 map to home, JuXianZhuang and My, the same order as the tab indices
     * used in onClick and onPageSelected.
     */
    private class MainAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        private List<Fragment> fragments = new ArrayList<>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(homeFragment);
            fragments.add(juXianZhuangFragment);
            fragments.add(myFragment);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, which is 3 here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Fires for swipes and for setCurrentItem calls that change the page. Each position
         * repaints the bar through its selectTab method.
         */
        @Override
        public void onPageSelected(int position) {

            if (position == 0) {
                selectTabOne();
            }

            if (position == 1) {
                selectTabTwo();
            }
            if (position == 2) {
                selectTabThree();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }


    /**
     * Each selectTab method sets all three tabs: the chosen one gets blue text and its selected
     * icon, and the other two get the normal look, so no earlier highlight lingers.
     */
    private void selectTabOne() {
        tvHome.setTextColor(getResources().getColor(R.color.text_blue));
        ivHone.setBackgroundResource(R.mipmap.icon_tab_xsb_selected);
        tvJxz.setTextColor(getResources().getColor(R.color.text_before));
        ivJxz.setBackgroundResource(R.mipmap.icon_tab_jxz_normal);
        tvWd.setTextColor(getResources().getColor(R.color.text_before));
        ivMy.setBackgroundResource(R.mipmap.icon_tab_mine_normal);
    }

    private void selectTabTwo() {
        tvHome.setTextColor(getResources().getColor(R.color.text_before));
        ivHone.setBackgroundResource(R.mipmap.icon_tab_xsb_normal);
        tvJxz.setTextColor(getResources().getColor(R.color.text_blue));
        ivJxz.setBackgroundResource(R.mipmap.icon_tab_jxz_selected);
        tvWd.setTextColor(getResources().getColor(R.color.text_before));
        ivMy.setBackgroundResource(R.mipmap.icon_tab_mine_normal);
    }

    private void selectTabThree() {
        tvHome.setTextColor(getResources().getColor(R.color.text_before));
        ivHone.setBackgroundResource(R.mipmap.icon_tab_xsb_normal);
        tvJxz.setTextColor(getResources().getColor(R.color.text_before));
        ivJxz.setBackgroundResource(R.mipmap.icon_tab_jxz_normal);
        tvWd.setTextColor(getResources().getColor(R.color.text_blue));
        ivMy.setBackgroundResource(R.mipmap.icon_tab_mine_selected);
    }

    /**
     * Does not call super, so back never closes the screen by itself. Only the dialog's confirm
     * button ends the app.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }
    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否退出APP？");
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Closes this screen and then kills the process.
                finish();
                System.exit(0);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show() has built the dialog, which is why the
        // colours are applied here.
        Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setTextColor(Color.parseColor("#343434"));
        btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setTextColor(Color.parseColor("#ec656c"));
    }
}
