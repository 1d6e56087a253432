/*
 * Shows a two-level category picker where the user may tick up to three sub-categories and return
 * their ids and names to the calling screen. initView wires both lists to shared backing lists,
 * then requests the category tree. The response fills the first list and shows the children of the
 * first category. Tapping a first-level row swaps in that category's children and discards any
 * ticks, tapping a child toggles it, and the confirm button returns the ticked ones joined by
 * commas.
 */
package com.ralrirex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.FenleiOneAdatper;
import com.ralrirex.adapter.FenleiTwoAdatper;
import com.ralrirex.bean.AllfenLeiBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectHangyeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    ListView listview2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.relative)
    RelativeLayout relative;
    FenleiOneAdatper fenleiOneAdatper;
    FenleiTwoAdatper fenleiTwoAdatper;
    /**
     * This is the last parsed response. The first-level click handler reads children from it by
     * row index, which lines up because oneList is filled from the same data in the same order.
     */
    AllfenLeiBean allfenLeiBean;

    private List<AllfenLeiBean.DataBean> oneList = new ArrayList<>();
    private List<AllfenLeiBean.DataBean.CidBean> twoList = new ArrayList<>();
    /**
     * cidList and nameList change together on every toggle, so entry i of one matches entry i of
     * the other when the result is built.
     */
    private List<String> cidList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_hangye;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        listview1.setAdapter(fenleiOneAdatper = new FenleiOneAdatper(getMyActivity(), oneList));

        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Records the tapped row in the adapter and makes the list rebind its rows.
                fenleiOneAdatper.setCurrentItem(i);
                fenleiOneAdatper.notifyDataSetInvalidated();

                // Ticks are limited to one category: switching clears the chosen ids and names
                // along with the children shown.
                twoList.clear();
                cidList.clear();
                nameList.clear();

                twoList.addAll(allfenLeiBean.getData().get(i).getCid());

                // The child objects are shared with allfenLeiBean, so their flags are reset here.
                // Without this, ticks from an earlier visit to the category would still show while
                // cidList no longer holds them.
                for (int j = 0; j < twoList.size(); j++) {
                    twoList.get(j).isSelect = false;
                }

                fenleiTwoAdatper.notifyDataSetChanged();
            }
        });

        listview2.setAdapter(fenleiTwoAdatper = new FenleiTwoAdatper(getMyActivity(), twoList));

        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

                // At most three industries may be selected; deselecting is always allowed
                if (cidList.size() >= 3 && !twoList.get(i).isSelect) {
                    ToastUtils.showShort("最多只能选择3个行业");
                    return;
                }

                // Ids are stored as strings, so the same string form is used to find and remove
                // them. For example, id 7 is added as "7" and later removed as "7".
                if (twoList.get(i).isSelect) {
                    twoList.get(i).isSelect = false;
                    cidList.remove(twoList.get(i).getId() + "");
                    nameList.remove(twoList.get(i).getClass_name());
                } else {
                    twoList.get(i).isSelect = true;
                    cidList.add(twoList.get(i).getId() + "");
                    nameList.add(twoList.get(i).getClass_name());
                }
                fenleiTwoAdatper.notifyDataSetChanged();
            }
        });

        // Requests c_id "0" with the city saved in shared preferences, or an empty city name if
        // none is stored.
        getPublishList("0", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY, ""));
    }

    private void getPublishList(String c_id, String cityName) {
        HttpUtils.build(getMyActivity())
                .load("/PublishList")
                .param("type", "1")
                .param("city_name", cityName)
                .param("c_id", c_id)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("全部分类：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("全部分类：" + response);
                        // oneList and twoList are appended to, not cleared, so their contents are
                        // correct only when this runs once, as initView does.
                        allfenLeiBean = new Gson().fromJson(response, AllfenLeiBean.class);
                        if (allfenLeiBean.getCode() == 1 && allfenLeiBean.getData().size() > 0) {
                            oneList.addAll(allfenLeiBean.getData());
                            // The first category starts selected with its children shown. If code
                            // is not 1 or the data is empty, both lists stay empty.
                            twoList.addAll(allfenLeiBean.getData().get(0).getCid());
                            fenleiOneAdatper.setCurrentItem(0);
                            fenleiOneAdatper.notifyDataSetInvalidated();
                            fenleiOneAdatper.notifyDataSetChanged();
                            fenleiTwoAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_sure:

                // This check also keeps the trailing-comma trim below from running on an empty
                // builder.
                if (cidList.size() == 0) {
                    ToastUtils.showShort("请选择行业");
                    return;
                }

                StringBuilder cids = new StringBuilder();
                StringBuilder names = new StringBuilder();

                for (int i = 0; i < cidList.size(); i++) {
                    cids.append(cidList.get(i) + ",");
                    names.append(nameList.get(i) + ",");
                }

                // Drops the final comma. For ids 3 and 7 the loop builds "3,7," and this leaves
                // "3,7".
                cids.delete(cids.length() - 1, cids.length());
                names.delete(names.length() - 1, names.length());

                Intent intent = new Intent();
                intent.putExtra("id", cids.toString());
                intent.putExtra("name", names.toString());

                // Only this path sets RESULT_OK. The back image calls onBackPressed without
                // setting a result, so the caller then gets the default cancelled result.
                setResult(Activity.RESULT_OK, intent);

                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void addHeadColor() {
    }
}
