/*
 * Lets the signed-in user edit a profile made of avatar, birthday, height, weight, city,
 * availability, a WeChat card image and a photo grid. On start it loads the stored profile from
 * /findIdentity into both the plain fields and the views. Each selector dialog then overwrites one
 * field. Picked images go through upLoadHead, whose returned server path replaces headPath,
 * cardPath or a grid entry depending on clickType. Pressing next joins the grid paths and posts
 * every field to /updateIdentity, finishing the screen on success. clickType and picPostition
 * carry the context of an image pick across the activity result and the asynchronous upload.
 */
package com.ralrirex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.PicItemAdatper2;
import com.ralrirex.bean.ChengshiBean;
import com.ralrirex.bean.MessageDateBean;
import com.ralrirex.bean.PersonInfoBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;
import com.ralrirex.util.loopview.SelectCityDialog;
import com.ralrirex.util.loopview.SelectDangqiDialog;
import com.ralrirex.util.loopview.SelectDateAgeDialog;
import com.ralrirex.util.loopview.SelectShengaoDialog;
import com.ralrirex.util.loopview.SelectTizhongDialog;
import com.ralrirex.view.GridViewForScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/***
 * 编辑个人资料
 */
public class ChangePersonInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    @BindView(R.id.linear_shengri)
    LinearLayout linearShengri;
    @BindView(R.id.img_wx_card)
    ImageView imgWxCard;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.linear_shengao)
    LinearLayout linearShengao;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
    @BindView(R.id.linear_tizhong)
    LinearLayout linearTizhong;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.linear_dangqi)
    LinearLayout linearDangqi;
    @BindView(R.id.tv_dangqi)
    TextView tvDangqi;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * The fields from here to weight hold the values exactly as they will be submitted; the views
     * may show them with units or as names instead.
     */
    private String birth;
    /**
     * Holds the numeric city id as a string, not the displayed name.
     */
    private String city;
    /**
     * Holds the availability code as a string: 1, 2 or 3 from the picker labels, 4 for "都可以", or
     * whatever number the server returned.
     */
    private String part_time;
    private String height;
    private String weight;
    /**
     * Built only when next is pressed, from mList entries after index 0.
     */
    private String photosStr;
    /**
     * Server path of the avatar; it starts as the loaded real_headimg and is replaced after a
     * successful avatar upload, so submitting without a new pick resends the old one.
     */
    private String headPath;
    /**
     * Server path of the WeChat card image, following the same rules as headPath.
     */
    private String cardPath;
    /**
     * Shared with the grid adapter. After the profile loads, index 0 holds the picOne marker and
     * photo paths follow from index 1.
     */
    private List<String> mList = new ArrayList<>();
    private String picOne = "picOne";
    private UpLoadHeadBean upLoadHeadBean;
    private String path;
    /**
     * Set to "pic", "head" or "card" before the picker popup opens. It is read again when the
     * image returns and when the upload answers.
     */
    private String clickType;
    PersonInfoBean personInfoBean;
    /**
     * Non-null while the picker popup is showing. Every dismiss path resets it to null, so the
     * next tap opens a fresh window.
     */
    PopupWindow popup = null;
    PicItemAdatper2 picItemAdatper2;
    /**
     * Grid position tapped last; upLoadHead inserts at index 1 when it is 0 and replaces that
     * entry otherwise.
     */
    private int picPostition;

    @Override
    protected void addHeadColor() {
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        imgBack.setOnClickListener(this);
        linearHead.setOnClickListener(this);
        linearShengri.setOnClickListener(this);
        imgWxCard.setOnClickListener(this);
        linearShengao.setOnClickListener(this);
        linearTizhong.setOnClickListener(this);
        linearCity.setOnClickListener(this);
        linearDangqi.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // The adapter works on mList itself, so edits to the list show only after
        // notifyDataSetChanged.
        gridview.setAdapter(picItemAdatper2 = new PicItemAdatper2(ChangePersonInfoActivity.this, mList));
        //GridView点击事件
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    clickType = "pic";
                    // The size includes the marker at index 0, so 10 entries means 9 photos and
                    // further picks are refused.
                    if (mList.size() >= 10) {
                        ToastUtils.showShort("最多只能上传9张图片");
                        return;
                    }
                    // A tap while the popup is showing only closes it and opens nothing.
                    if (popup != null) {
                        popup.dismiss();
                        popup = null;
                        return;
                    }
                    popup = makeWindow();
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                    // Recorded after the popup is shown; only upLoadHead reads it.
                    picPostition = position;
            }
        });
        //删除之前的图片
        picItemAdatper2.setOnDeleteClickListener(new PicItemAdatper2.OnDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's position indexes mList directly, marker included.
                mList.remove(position);
                picItemAdatper2.notifyDataSetChanged();
            }
        });

        // The profile is fetched for the uid saved in shared preferences.
        findIdentity(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid));
    }

    /**
     * 获取用户详情
     */
    private void findIdentity(String uid) {
        HttpUtils
                .build(this)
                .load("/findIdentity")
                .param("uid", uid)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure the error is only logged; the fields keep whatever values
                        // they already had.
                        Logger.i("获取用户信息：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.i("获取用户信息：" + response);
                        personInfoBean = new Gson().fromJson(response, PersonInfoBean.class);
                        // Only code 1 fills the form; any other code leaves it untouched without a
                        // message.
                        if (personInfoBean.getCode() == 1) {
                            headPath = personInfoBean.getData().getReal_headimg();
                            birth = personInfoBean.getData().getBirth();
                            // Birth, height and weight are shown as the raw server strings, while
                            // the pickers later append "cm" or "kg" to the display only.
                            tvShengri.setText(personInfoBean.getData().getBirth());
                            height = personInfoBean.getData().getHeight();
                            tvShengao.setText(personInfoBean.getData().getHeight());
                            weight = personInfoBean.getData().getWeight();
                            tvTizhong.setText(personInfoBean.getData().getWeight());
                            // The id is stored for submission and the city name is displayed.
                            city = personInfoBean.getData().getCity() + "";
                            tvCity.setText(personInfoBean.getData().getCity_name());
                            // Maps the code to a label: 1 gives 节假日, 2 gives 双休, 3 gives 工作日, and
                            // any other value, 4 included, gives 都可以.
                            if (personInfoBean.getData().getPart_time()==1){
                                tvDangqi.setText("节假日");
                            }else if(personInfoBean.getData().getPart_time()==2){
                                tvDangqi.setText("双休");
                            }else if(personInfoBean.getData().getPart_time()==3){
                                tvDangqi.setText("工作日");
                            }else{
                                tvDangqi.setText("都可以");
                            }
                            part_time = personInfoBean.getData().getPart_time() + "";
                            cardPath = personInfoBean.getData().getWechat_img();
                            // Each image load sits in its own try, so a failure on the avatar does
                            // not stop the card or the photo list from being filled.
                            try {
                                Picasso.with(ChangePersonInfoActivity.this)
                                        .load(personInfoBean.getData().getReal_headimg())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgHead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Picasso.with(ChangePersonInfoActivity.this)
                                        .load(personInfoBean.getData().getWechat_img())
                                        .placeholder(R.mipmap.img_mine_hp_normal)
                                        .fit()
                                        .into(imgWxCard);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Rebuilds the list as the marker followed by the server photos, e.g.
                            // [picOne, p1, p2].
                            mList.clear();
                            mList.add(0, picOne);
                            mList.addAll(personInfoBean.getData().getPhotos());
                            picItemAdatper2.notifyDataSetChanged();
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
            case R.id.linear_head:
                //头像
                clickType = "head";
                // Same toggle as the grid: a tap while the popup is open only closes it.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                    return;
                }
                popup = makeWindow();
                popup.setClippingEnabled(false);
                popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                break;
            case R.id.linear_shengri:
                showSelectorShengri();
                break;
            case R.id.linear_shengao:
                showSelectorshenGao();
                break;
            case R.id.linear_tizhong:
                showSelectorTizhong();
                break;
            case R.id.linear_city:
                showSelectorCity();
                break;
            // The card image opens the same picker popup with clickType "card".
            case R.id.img_wx_card:
                //微信
                clickType = "card";
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                    return;
                }
                popup = makeWindow();
                popup.setClippingEnabled(false);
                popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                break;
            case R.id.linear_dangqi:
                showSelectorDangqi();
                break;
            case R.id.tv_next:
                StringBuilder builder = new StringBuilder();
                // Starts at 1 to skip the marker: [picOne, a, b] appends "a," and "b,".
                for (int i = 1; i < mList.size(); i++) {
                    builder.append(mList.get(i) + ",");
                }
                // Drops the trailing comma, giving "a,b"; with only the marker left the builder is
                // empty and photosStr is "".
                photosStr = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
                System.out.println("===============" + photosStr);
                // Every field is sent, including ones the user never touched, which still hold the
                // loaded values.
                updateIdentity(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),
                        birth,
                        height,
                        weight,
                        city,
                        part_time,
                        photosStr,
                        cardPath,
                        headPath);
                break;
        }
    }

    /**
     * 修改用户allInfo
     *
     * @param uid
     * @param birth
     * @param height
     * @param weight
     * @param city
     * @param part_time
     * @param photosStr
     */
    private void updateIdentity(String uid,
                                String birth,
                                String height,
                                String weight,
                                String city,
                                String part_time,
                                String photosStr,
                                String wechat_img,
                                String real_headimg) {
        // All values go as parameters of one postString request to /updateIdentity.
        HttpUtils
                .build(this)
                .load("/updateIdentity")
                .param("uid", uid)
                .param("birth", birth)
                .param("height", height)
                .param("weight", weight)
                .param("city", city)
                .param("part_time", part_time)
                .param("photos", photosStr)
                .param("wechat_img", wechat_img)
                .param("real_headimg", real_headimg)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.i("资料修改：" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.i("资料修改：" + response);
                        MessageDateBean bean = new Gson().fromJson(response, MessageDateBean.class);
                        // On code 1 a FinishEvent is posted to EventBus subscribers and the screen
                        // closes. Any other code shows the server's msg and keeps the form open.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShort("资料修改成功");
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        }else{
                            ToastUtils.showShort(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * 选择生日
     */
    private void showSelectorShengri() {

        SelectDateAgeDialog dialog = new SelectDateAgeDialog(ChangePersonInfoActivity.this);
        dialog.setConfirmListener(new SelectDateAgeDialog.confirmListener() {
            @Override
            public void onClick(String entry) {
                // The birthday is stored exactly as the dialog returns it, and the same text is
                // displayed.
                birth = entry;
                tvShengri.setText(birth);
            }
        });
        dialog.show();
    }

    /**
     * 身高
     */
    private void showSelectorshenGao() {
        SelectShengaoDialog dialog = new SelectShengaoDialog(ChangePersonInfoActivity.this);
        dialog.setConfirmListener(new SelectShengaoDialog.confirmListener() {
            @Override
            public void onClick(String entry) {
                height = entry;
                // The stored height carries no unit; "cm" is added for display only.
                tvShengao.setText(height + "cm");
            }
        });
        dialog.show();
    }

    /**
     * 体重
     */
    private void showSelectorTizhong() {
        SelectTizhongDialog dialog = new SelectTizhongDialog(ChangePersonInfoActivity.this);
        dialog.setConfirmListener(new SelectTizhongDialog.confirmListener() {
            @Override
            public void onClick(String entry) {
                weight = entry;
                // The stored weight carries no unit; "kg" is added for display only.
                tvTizhong.setText(weight + "kg");
            }
        });
        dialog.show();
    }


    //城市
    private void showSelectorCity() {
        SelectCityDialog dialog = new SelectCityDialog(ChangePersonInfoActivity.this);
        dialog.setConfirmListener(new SelectCityDialog.confirmListener() {
            @Override
            public void onClick(ChengshiBean.DataBean.CityBean bean) {
                // A null city from the dialog leaves both the id and the label unchanged.
                if (bean == null) {
                    return;
                }
                tvCity.setText(bean.name);
                city = "" + bean.id;
            }
        });
        dialog.show();
    }

    //当期
    private void showSelectorDangqi() {
        SelectDangqiDialog dialog = new SelectDangqiDialog(ChangePersonInfoActivity.this);
        dialog.setConfirmListener(new SelectDangqiDialog.confirmListener() {
            @Override
            public void onClick(String entry) {
                // A null entry changes nothing.
                if (entry == null) {
                    return;
                }
                //节假日 1 双休 2 工作日 3
                if ("节假日".equals(entry)) {
                    part_time = "1";
                } else if ("双休日".equals(entry)) {
                    part_time = "2";
                } else if ("工作日".equals(entry)) {
                    part_time = "3";
                } else if ("都可以".equals(entry)) {
                    part_time = "4";
                }
                tvDangqi.setText(entry);

            }
        });
        dialog.show();
    }


    /**
     * 得到选择图片的popupwindow
     *
     * @return
     */
    private PopupWindow makeWindow() {
        // The popup layout is inflated without a parent because the PopupWindow hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        // The window fills the screen, and the view_click area around the options catches taps
        // meant to close it.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //弹出框外面
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler dismisses the popup and clears the field before doing anything
                // else, so a returning result never finds a stale window.
                popup.dismiss();
                popup = null;
            }
        });
        view.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
                // The chosen image comes back through onActivityResult under CODE_GALLERY.
                TakePhotoManager.takeFromGallery(activity);
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                popup = null;
                // The captured image comes back through onActivityResult under CODE_CAMERA.
                TakePhotoManager.takeFromCamera(activity);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        // Also clears the field when the window closes by outside touch or back key, paths that
        // skip the button handlers.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });

        // Focusable with a background drawable and outside-touchable set lets outside taps and the
        // back key dismiss the window.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }


    /**
     * 获取图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled the same way: read the "path" extra, preview it,
        // then upload it.
        if (requestCode == AppConstant.RequestCode.CODE_CAMERA && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                // A local preview appears only for avatar and card; grid photos appear once the
                // upload returns their server path.
                if ("head".equals(clickType)) {
                    Picasso.with(activity)
                            .load(new File(path))
                            .into(imgHead);
                } else if ("card".equals(clickType)) {
                    Picasso.with(activity)
                            .load(new File(path))
                            .into(imgWxCard);
                }
                // Uploads for every clickType; upLoadHead decides where the returned path goes.
                upLoadHead(new File(path));
            }
        } else if (requestCode == AppConstant.RequestCode.CODE_GALLERY && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                if ("head".equals(clickType)) {
                    Picasso.with(activity)
                            .load(new File(path))
                            .into(imgHead);
                } else if ("card".equals(clickType)) {
                    Picasso.with(activity)
                            .load(new File(path))
                            .into(imgWxCard);
                }
                upLoadHead(new File(path));
            }
        }
    }

    /**
     * 上传
     *
     * @param imgFile
     */
    private void upLoadHead(final File imgFile) {
        // executeTaskOnMonitor runs the Callable below. Its return value reaches handleDone, and
        // an exception thrown from it reaches handleFailed.
        new DCTaskMonitorCallBack(ChangePersonInfoActivity.this, false, "加载中…") {
            @Override
            protected void handleDone(Object result) {
                // The result is the raw response string from postSync.
                String info = (String) result;
                Logger.i("uploadHead：" + info);
                upLoadHeadBean = new Gson().fromJson(info, UpLoadHeadBean.class);
                // On code 1 the data field holds the server path of the uploaded image.
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    if ("pic".equals(clickType)) {
                        //图片处理
                        if (picPostition == 0) {
                            mList.add(1, upLoadHeadBean.getData());
                        } else {
                            mList.remove(picPostition);
                            mList.add(picPostition, upLoadHeadBean.getData());
                        }
                        // The adapter refresh is done through runOnUiThread so it happens on the
                        // main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                picItemAdatper2.notifyDataSetChanged();
                            }
                        });
                    } else if ("head".equals(clickType)) {
                        headPath = upLoadHeadBean.getData();
                    } else {
                        cardPath = upLoadHeadBean.getData();
                    }
                } else {
                    // A failing code shows the server message and leaves the current paths
                    // unchanged.
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable error) {
                System.out.println("----------------" + error);
                error.printStackTrace();
                // Local previews set in onActivityResult stay visible even though the path fields
                // were not updated.
                ToastUtils.showShort("上传失败，请重试");
            }

        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The upload goes to /uploadHeadImg on the base URL from ServiceUrlManager,
                // outside the HttpUtils helper used by the other requests.
                RequestParams params = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadHeadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                // The file is sent as the multipart part named "headimg".
                params.addBodyParameter("headimg", imgFile, "multipart/form-data");
                params.addHeader("Authorization", "Bearer " + "");
                try {
                    // postSync blocks while this Callable runs. Any Throwable is wrapped because
                    // call() may only throw Exception.
                    return MyUtils.postSync(params, ChangePersonInfoActivity.this);
                } catch (Throwable throwable) {
                    throw new Exception(throwable);
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain every id bound by the @BindView fields.
        return R.layout.activity_person_info_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view that was set.
        ButterKnife.bind(this);
    }
}
