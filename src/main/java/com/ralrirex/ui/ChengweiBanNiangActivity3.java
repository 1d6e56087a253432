/*
 * Final step of a verification form. It takes earlier-step values from the launching Intent, lets
 * the user choose front and back ID card photos, uploads each photo at once, and finally posts
 * everything to /authIdentity. The field type records which card slot the photo popup was opened
 * for; onActivityResult reads it to pick the ImageView and the upload slot. A successful upload
 * stores the server's returned data in id_img or id_img2. Submitting is only possible once both
 * values are set and the two text fields are filled. On a response code of 1 the success screen
 * opens, a FinishEvent is posted and this activity finishes.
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
import android.widget.EditText;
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
import com.ralrirex.bean.MessageDateBean;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ChengweiBanNiangActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Selects the card slot: "1" is the front image (imgCard, id_img) and "2" is the back
     * (imgCard2, id_img2). onClick sets it before the popup opens, and onActivityResult reads it
     * later. It starts as "1".
     */
    private String type = "1";
    /**
     * Non-null only while a popup is showing. Every dismiss path sets it back to null, including
     * the dismiss listener set in makeWindow, so the show/hide toggle in onClick stays in step
     * with what is on screen.
     */
    PopupWindow popup = null;
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * id_img and id_img2 stay null until an upload answers with code 1. They then hold the
     * response's data value, not the local file path. A failed upload clears the matching one
     * again.
     */
    private String path, id_img, id_img2,auth_user_type; // 图片路径，身份证正面照，身份证反面照，认证身份
    /**
     * Copied from Intent extras in initView and passed to authIdentity unchanged. getStringExtra
     * gives null for any extra the caller did not put.
     */
    private String birth,height,weight,city,part_time,photos,wechat_img,real_headimg;


    @Override
    protected void initData() {
        initView();
    }

    /**
     * Reads the earlier-step values, sets the title by role and makes this activity the click
     * listener for the back, submit and two card views.
     */
    private void initView() {
        birth = getIntent().getStringExtra("birth");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        city = getIntent().getStringExtra("city");
        part_time = getIntent().getStringExtra("part_time");
        auth_user_type = getIntent().getStringExtra("auth_user_type");
        wechat_img = getIntent().getStringExtra("wechat_img");
        real_headimg = getIntent().getStringExtra("real_headimg");
        photos = getIntent().getStringExtra("photos");
        // The literal is compared first, so a missing extra (null) does not throw. It falls to the
        // else branch, so null or "1" both give the 伴郎 title and only "0" gives 伴娘.
        if("0".equals(auth_user_type)){
            tvTitle.setText("成为伴娘3-3");
        }else {
            tvTitle.setText("成为伴郎3-3");
        }

        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        imgCard.setOnClickListener(this);
        imgCard2.setOnClickListener(this);
    }

    /**
     * Overridden with an empty body, so this screen adds nothing in this hook.
     */
    @Override
    protected void addHeadColor() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chengwei_banniang3;

    }
    /**
     * The bound views below are assigned by ChengweiBanNiangActivity3_ViewBinding when
     * ButterKnife.bind runs in onCreate, and set back to null by its unbind.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.img_card2)
    ImageView imgCard2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_card:
                // type is set before the toggle, so a photo picked from this popup is shown in and
                // uploaded for the front slot.
                type = "1";
                // A tap while a popup is open only closes it. Otherwise a new popup is built and
                // shown full screen over relative. Turning clipping off lets the window extend
                // past the screen bounds.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);

                    popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.img_card2:
                // Same toggle as the front card, but marks the back slot, so a later result goes
                // to imgCard2 and id_img2.
                type = "2";
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);

                    popup.showAtLocation(relative, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_tijiao:
                // The checks run in order and the first failure shows its toast and returns, so
                // the user sees one message at a time. Only emptiness is checked; the ID number's
                // format is not.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCard.getText())) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                // An empty id_img means no front upload has succeeded yet, even if a picture is
                // already shown in imgCard.
                if (TextUtils.isEmpty(id_img)) {
                    ToastUtils.showShort("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(id_img2)) {
                    ToastUtils.showShort("请上传身份证反面照片");
                    return;
                }
                System.out.println("----"+auth_user_type+"--"+birth+"--"+height+"--"+weight+"--"+city+"--"+part_time+"--"+photos+"--"+wechat_img+"--"+real_headimg+"--"+id_img);
                // The uid comes from shared preferences under SPConstans.uid. The two EditText
                // contents go to the server as username and id_card.
                authIdentity(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid),auth_user_type
                        ,birth,height,weight,city,part_time,photos,wechat_img,real_headimg
                        ,etName.getText().toString(),etCard.getText().toString(),id_img,id_img2);
                break;
            default:
                break;
        }
    }

    /**
     * 认证伴郎伴娘
     */
    private void authIdentity(String uid, String auth_user_type,String birth,String height,String weight,String city,String part_time,
                              String photos,String wechat_img,String real_headimg,String username,String id_card,String id_img,String id_img2) {
        // Sends every collected value as one POST request. The callback either moves to the
        // success screen or shows the server's message.
        HttpUtils.build(this)
                .load("/authIdentity")
                .param("uid", uid)
                .param("auth_user_type",auth_user_type)//0－伴娘；1－伴郎
                .param("birth",birth)
                .param("height",height)
                .param("weight",weight)
                .param("city",city)
                .param("part_time",part_time)
                .param("photos",photos)
                .param("wechat_img",wechat_img)
                .param("real_headimg",real_headimg)
                .param("username",username)
                .param("id_card",id_card)
                .param("id_img",id_img)
                .param("id_img2",id_img2)
                .postString(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are logged and shown. The user stays on this screen.
                        Logger.i("认证伴郎伴娘：" + e);
                        e.printStackTrace();
                        ToastUtils.showShort("提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("认证伴郎伴娘：" + response);
                        // The response is read as JSON into MessageDateBean. Only code 1 counts as
                        // success; any other code shows the server's msg and leaves the form as it
                        // is, so the user can correct it and submit again.
                        MessageDateBean messageDateBean = new Gson().fromJson(response, MessageDateBean.class);
                        if (messageDateBean.getCode() == 1) {
                            // The next screen is started before this one finishes. The FinishEvent
                            // goes to the default EventBus for any subscriber to react to.
                            startActivity(new Intent(ChengweiBanNiangActivity3.this,CommitSucessActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            ToastUtils.showShort(messageDateBean.getMsg());
                        }
                    }
                });
    }


    //弹出PopupWindow
    private PopupWindow makeWindow() {
        // Inflates select_photo_pop at full width and height. It assigns the result to the popup
        // field as well as returning it, and every option handler closes and clears that same
        // field.
        View v = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        popup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //给按钮添加点击事件，以便接收用户点击事件，实现功能
        v.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
            }
        });
        // Gallery option: the popup is closed first, then TakePhotoManager opens the gallery.
        // onActivityResult handles the CODE_GALLERY result.
        v.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromGallery(activity);
            }
        });

        // Camera option: closes the popup, then starts capture through TakePhotoManager. The
        // result arrives in onActivityResult as CODE_CAMERA.
        v.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);

            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        // The dismiss listener also clears the field, which covers outside touches and the back
        // key that bypass the button handlers. Without it, the next card tap would only clear a
        // stale reference instead of opening the popup.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;

            }
        });
        // Focusable plus a background drawable plus outside-touchable lets a touch outside the
        // content or the back key close the window.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * 上传身份证照片
     *
     * @param imgFile
     */
    private void upLoadHead(File imgFile, final String type) {
        // Runs the upload through DCTaskMonitorCallBack with a "加载中…" message. The final type
        // parameter is captured at call time, so the result lands in the slot chosen then, even if
        // the type field changes before it returns.
        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object result) {
                String doneResult = (String) result;
                Logger.i("uploadHead：" + doneResult);
                // Reuses the upLoadHeadBean field for each response. With code 1 the data value
                // becomes the slot's stored image; any other code only shows msg and leaves the
                // slot as it was.
                upLoadHeadBean = new Gson().fromJson(doneResult, UpLoadHeadBean.class);
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    // "1" fills id_img and any other value fills id_img2.
                    if ("1".equals(type)) {
                        id_img = upLoadHeadBean.getData();
                    } else {
                        id_img2= upLoadHeadBean.getData();
                    }
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable e) {
                // Failures are printed and shown, and the slot is cleared so it must be uploaded again.
                e.printStackTrace();
                ToastUtils.showShort("上传失败，请重试");
                if ("1".equals(type)) {
                    id_img = null;
                } else {
                    id_img2 = null;
                }
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Builds a multipart request to the service base URL plus /uploadImg, with the
                // file under "img" and type "id_card". postSync is a blocking call, so it runs
                // inside the Callable handed to executeTaskOnMonitor.
                RequestParams request = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadImg");
                request.setMultipart(true);//有上传文件时使用multipart表单
                request.setAsJsonContent(true);
                request.addBodyParameter("img", imgFile, "multipart/form-data");
                request.addBodyParameter("type", "id_card");
                request.addHeader("Authorization", "Bearer ");
                // Callable.call can only throw Exception, so any Throwable, Errors included, is
                // wrapped before it is rethrown.
                try {
                    return MyUtils.postSync(request, ChengweiBanNiangActivity3.this);
                } catch (Throwable e) {
                    throw new Exception(e);
                }
            }
        });
    }

    /**
     * Both request codes do the same thing: read the "path" extra, show the file in the card
     * chosen by type, and upload it to that slot. For example, after tapping img_card2 and taking
     * a photo, type is "2", so the photo appears in imgCard2 and upLoadHead fills id_img2.
     * Cancelled results return early and change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == AppConstant.RequestCode.CODE_CAMERA && resultCode == RESULT_OK) {// 拍完照片后
            // This relies on the result Intent carrying extras with a "path" string. An empty path
            // skips both display and upload.
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                if (type.equals("1")) {
                    Picasso.with(activity).load(new File(path))
                            .into(imgCard);
                    upLoadHead(new File(path), "1");
                } else {
                    Picasso.with(activity).load(new File(path))
                            .into(imgCard2);
                    upLoadHead(new File(path), "2");
                }

            }
        } else if (requestCode == AppConstant.RequestCode.CODE_GALLERY && resultCode == RESULT_OK) {
            path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                if (type.equals("1")) {
                    Picasso.with(activity).load(new File(path))
                            .into(imgCard);
                    upLoadHead(new File(path), "1");
                } else {
                    Picasso.with(activity).load(new File(path))
                            .into(imgCard2);
                    upLoadHead(new File(path), "2");
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
