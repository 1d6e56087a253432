/*
 * Collects a head photo and up to nine more photos, uploading each one as soon as it is picked,
 * then passes everything on to ChengweiBanNiangActivity3. initView reads the extras from the
 * previous step and connects the head image and the photo grid to one popup built by makeWindow.
 * Choosing gallery or camera there goes through TakePhotoManager, and the picked file comes back
 * in onActivityResult, which hands it to upLoadHead. The shared clickType field, set before the
 * popup opens, decides whether the uploaded value goes into real_headimg or into mList. next
 * checks that both are filled, joins the photos and forwards all collected extras.
 */
package com.ralrirex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.ralrirex.R;
import com.ralrirex.adapter.GridImageAdapter;
import com.ralrirex.adapter.PicItemAdatper2;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.event.FinishEvent;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.TakePhotoManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.AppConstant;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.PictureUtil;
import com.ralrirex.view.FullyGridLayoutManager;
import com.ralrirex.view.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

public class ChengweiBanNiangActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridview)
    GridViewForScrollView gridview;

    private int themeId;
    private GridImageAdapter mAdapter;
    /**
     * Caps both the RecyclerView adapter and the album picker opened from it.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    private String height;
    private String auth_user_type;
    private String weight;
    /**
     * Either "head" or "pic"; it is set when the popup is opened and read later when the upload
     * returns, so the last tapped target wins.
     */
    private String clickType;
    private String path;
    private UpLoadHeadBean upLoadHeadBean;
    /**
     * Index 0 holds the picOne placeholder used by the grid's add tile, and uploaded photo values
     * follow from index 1, so the real photo count is size() - 1.
     */
    private List<String> mList = new ArrayList<>();
    private String picOne = "picOne";
    private String wechat_img;
    private String birth;
    private String city;
    private String part_time;
    private String real_headimg;
    private String photosStr;
    /**
     * Grid position tapped when the popup was opened; upLoadHead uses it to choose between
     * inserting and replacing.
     */
    private int picPostition;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chengwei_banniang2;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        initView();
    }

    /**
     * Non-null while a popup is showing, so a second tap on the same trigger dismisses it instead
     * of stacking another one.
     */
    PopupWindow popup = null;
    PicItemAdatper2 picItemAdatper2;

    private void initView() {

        imgBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        headimg.setOnClickListener(this);

        // These extras come from the previous step and are not changed here; next() copies them
        // unchanged into the next Intent.
        birth = getIntent().getStringExtra("birth");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        city = getIntent().getStringExtra("city");
        part_time = getIntent().getStringExtra("part_time");
        auth_user_type = getIntent().getStringExtra("auth_user_type");
        wechat_img = getIntent().getStringExtra("wechat_img");
        // The literal comes first in the comparison, so a missing extra (null) falls to the else
        // title instead of throwing.
        if ("0".equals(auth_user_type)) {
            tvTitle.setText("成为伴娘2-3");
        } else {
            tvTitle.setText("成为伴郎2-3");
        }

        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(ChengweiBanNiangActivity2.this, 3, GridLayoutManager.VERTICAL, false);

        mAdapter = new GridImageAdapter(ChengweiBanNiangActivity2.this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // From API 23 on, permissions are requested at runtime; RxPermissions emits one
                // combined boolean, which is true only when all three are granted, and only then
                // does the album open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(ChengweiBanNiangActivity2.this)
                            .request(Manifest.permission.CAMERA, Manifest.permission
                                    .READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureUtil.getAlbum(ChengweiBanNiangActivity2.this, false, true, maxSelectNum, true);
                            } else {
                                Toast.makeText(ChengweiBanNiangActivity2.this,
                                        "发布图片需要相机，存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    PictureUtil.getAlbum(ChengweiBanNiangActivity2.this, false, true, maxSelectNum, true);
                }

            }
        });
        // Opens a full-screen preview that starts at the tapped index within selectList.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(ChengweiBanNiangActivity2.this)
                        .themeStyle(themeId)
                        .openExternalPreview(position, selectList);
            }
        });
        recyclerView.setLayoutManager(manager);
        //解决嵌套scrollview卡顿问题
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);

        // Puts in the placeholder that keeps the add tile at grid position 0.
        mList.add(0, picOne);
        gridview.setAdapter(picItemAdatper2 = new PicItemAdatper2(ChengweiBanNiangActivity2.this, mList));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickType = "pic";
                // A size of 10 means the placeholder plus nine uploaded photos, so no more can be
                // added.
                if (mList.size() >= 10) {
                    ToastUtils.showShort("最多只能上传9张图片");
                    return;
                }
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative,
                            Gravity.CENTER, 0, 0);
                    // The position is recorded only when the popup opens, not when a tap closes
                    // it.
                    picPostition = position;
                }
            }
        });

        picItemAdatper2.setOnDeleteClickListener(new PicItemAdatper2.OnDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mList directly, placeholder included, so index 1 is the
                // first uploaded photo.
                mList.remove(position);
                picItemAdatper2.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: the file path comes from the "path" extra,
        // and an empty path is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstant.RequestCode.CODE_CAMERA &&
                    resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                path = bundle.getString("path");
                if (!TextUtils.isEmpty(path)) {
                    // The head preview is shown locally before the upload finishes; grid photos
                    // appear only after a successful upload adds them to mList.
                    if ("head".equals(clickType)) {
                        Picasso.with(activity).load(new File(path)).into(headimg);
                    }
                    upLoadHead(new File(path));

                }
            } else if (requestCode == AppConstant.RequestCode.CODE_GALLERY &&
                    resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                path = bundle.getString("path");
                if (!TextUtils.isEmpty(path)) {
                    if ("head".equals(clickType)) {
                        Picasso.with(activity).load(new File(path)).into(headimg);
                    }

                    upLoadHead(new File(path));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.headimg:
                clickType = "head";
                // Setting clickType to "head" before the popup opens makes the later upload result
                // go to real_headimg instead of the grid.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                } else {
                    popup = makeWindow();
                    popup.setClippingEnabled(false);
                    popup.showAtLocation(relative,
                            Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    private void next() {
        // real_headimg is set only after a head upload comes back with code 1.
        if (TextUtils.isEmpty(real_headimg)) {
            ToastUtils.showShort("请上传真实头像");
            return;
        }
        // Size 1 means only the placeholder is present, so no photo has been uploaded.
        if (mList.size() == 1) {
            ToastUtils.showShort("请上传生活照");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The loop starts at 1 to skip the placeholder. For example, [picOne, a, b] builds "a,b,"
        // here and becomes "a,b" after the last character is cut.
        for (int i = 1; i < mList.size(); i++) {
            stringBuilder.append(mList.get(i) + ",");
        }
        photosStr = stringBuilder.substring(0, stringBuilder.length() - 1);

        Intent intent = new Intent(this, ChengweiBanNiangActivity3.class);
        intent.putExtra("birth", birth);
        intent.putExtra("height", height);
        intent.putExtra("weight", weight);
        intent.putExtra("city", city);
        intent.putExtra("part_time", part_time);
        intent.putExtra("auth_user_type", auth_user_type);
        intent.putExtra("wechat_img", wechat_img);
        intent.putExtra("real_headimg", real_headimg);
        intent.putExtra("photos", photosStr);
        startActivity(intent);

    }

    private PopupWindow makeWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_pop, null);
        // The popup fills the screen, so its view_click area can catch taps around the choices and
        // close it.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

                popup = null;
            }
        });

        view.findViewById(R.id.tv_xiangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromGallery(activity);
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                popup = null;
                TakePhotoManager.takeFromCamera(activity);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("tv_cancel");
                popup.dismiss();
                popup = null;
            }
        });
        // Clearing popup in every dismissal path, including back and outside touches, lets the
        // next tap create a new popup instead of trying to dismiss an old one.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                System.out.println("onDismiss");
                popup = null;
            }
        });
        // A focusable popup with a background drawable and outside touch enabled can be closed
        // with the back key or a touch outside it.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Uploads one image for either target; the returned data string is stored according to
     * clickType.
     */
    private void upLoadHead(final File imgFile) {
        // The second and third arguments are passed to the monitor as given; handleDone receives
        // the object produced by the Callable below and casts it to String.
        new DCTaskMonitorCallBack(this, false, "加载中…") {
            @Override
            protected void handleDone(Object object) {
                String result = (String) object;
                Logger.i("uploadHead：" + result);
                upLoadHeadBean = new Gson().fromJson(result, UpLoadHeadBean.class);
                // A code of 1 means success; any other code shows the server's msg and leaves
                // mList and real_headimg unchanged.
                if (upLoadHeadBean.getCode() == 1) {
                    ToastUtils.showShort("上传成功");
                    if ("pic".equals(clickType)) {

                        // Position 0 is the add tile, so a new photo is inserted at index 1 ahead
                        // of the others; for example, [picOne, a] becomes [picOne, new, a]. Any
                        // other position replaces that photo, so tapping 1 turns [picOne, a] into
                        // [picOne, new].
                        if (picPostition == 0) {
                            mList.add(1, upLoadHeadBean.getData());
                        } else {
                            mList.remove(picPostition);
                            mList.add(picPostition, upLoadHeadBean.getData());
                        }

                        // The adapter refresh is posted to the UI thread, whichever thread
                        // handleDone runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                picItemAdatper2.notifyDataSetChanged();
                            }
                        });

                    } else if ("head".equals(clickType)) {
                        real_headimg = upLoadHeadBean.getData();
                    }
                } else {
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable ex) {
                // A failed request is logged and the user is told the upload did not go through.
                ex.printStackTrace();
                ToastUtils.showShort("上传失败，请重试");
            }
        }.executeTaskOnMonitor(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Builds a multipart request that carries the image file under "img" and the value
                // "pic" under "type", whatever target clickType names.
                RequestParams params = MyUtils.buildParams(ServiceUrlManager.getServiceBaseUrl() + "/uploadImg");
                params.setMultipart(true);
                params.setAsJsonContent(true);
                params.addBodyParameter("img", imgFile, "multipart/form-data");
                params.addBodyParameter("type", "pic");
                params.addHeader("Authorization", "Bearer");
                try {
                    return MyUtils.postSync(params, ChengweiBanNiangActivity2.this);
                } catch (Throwable ex) {
                    throw new Exception(ex);
                }
            }
        });
    }

    /**
     * Receiving a FinishEvent closes this screen.
     */
    @Subscribe
    public void finishActivity(FinishEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding after super.onCreate fills the @BindView fields from the window's views through
        // the generated ChengweiBanNiangActivity2_ViewBinding.
        ButterKnife.bind(this);
    }
}
