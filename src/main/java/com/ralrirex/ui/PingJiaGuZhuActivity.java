/*
 * Lets the user write a review, attach up to nine pictures and submit it against either a booking
 * or a sign record. initView reads book_id and sign_id from the launching intent and wires the
 * picture grid. The grid's add cell asks for camera and storage permission and opens the album.
 * onActivityResult replaces the selection and at once uploads every chosen file through
 * upLoadHeadDuo, which stores the server's returned string in photos. The submit tap needs
 * non-empty text and a non-empty photos value, then calls commentSign when sign_id is present and
 * commentBook otherwise. Both open PingJiaSuccessActivity when the response code is 1.
 */
package com.ralrirex.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.logger.Logger;
import com.ralrirex.R;
import com.ralrirex.adapter.GridImageAdapter;
import com.ralrirex.bean.CodeBean;
import com.ralrirex.bean.UpLoadHeadBean;
import com.ralrirex.http.HttpUtils;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.taskframework.DCTaskMonitorCallBack;
import com.ralrirex.ui.base.BaseActivity;
import com.ralrirex.util.MyUtils;
import com.ralrirex.util.PictureUtil;
import com.ralrirex.view.FullyGridLayoutManager;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.xutils.http.RequestParams;

/**
 * Acts as the click listener for the back icon and the submit text, both registered in initView;
 * onClick dispatches on the view id.
 */
public class PingJiaGuZhuActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fabu_need)
    ImageView imgFabuNeed;
    @BindView(R.id.linerar_title)
    LinearLayout linerarTitle;
    @BindView(R.id.ed_pingjia)
    EditText edPingjia;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GridImageAdapter mAdapter;
    /**
     * Upper bound on pictures, given both to the album picker and to the adapter's setSelectMax so
     * the two limits agree.
     */
    private int maxSelectNum = 9;
    /**
     * Current picture selection, shown by the adapter and used for previews by position;
     * onActivityResult replaces the whole list object rather than editing it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Files built from the paths in selectList, rebuilt on each picker result and handed to the
     * upload.
     */
    private List<File> fileList = new ArrayList<>();
    private int themeId;
    /**
     * String returned by the last successful upload and sent as pics with the review; null after a
     * failed upload or a non-1 code, and submission is refused while it is empty.
     */
    private String photos;
    private UpLoadHeadBean upLoadHeadBean;
    CodeBean codeBean;
    /**
     * Both come from intent extras; a non-empty sign_id decides that onClick uses commentSign
     * instead of commentBook.
     */
    private String book_id,sign_id;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pingjia_guzhu;
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through the generated
        // PingJiaGuZhuActivity_ViewBinding, which looks each view up in the window's decor view.
        ButterKnife.bind(this);
    }

    private void initView() {
        book_id= getIntent().getStringExtra("book_id");
        sign_id= getIntent().getStringExtra("sign_id");
        imgBack.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);
        themeId = R.style.picture_default_style;
        // Three-column vertical grid for the picture thumbnails and the add cell.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PingJiaGuZhuActivity.this, 3, GridLayoutManager.VERTICAL, false);
        //需要动态申请权限的界面
        mAdapter = new GridImageAdapter(PingJiaGuZhuActivity.this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Android 6.0 and later need runtime permission grants, so the picker opens only
                // after they are granted; older versions open the picker at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermission = new RxPermissions(PingJiaGuZhuActivity.this);

                    //多个权限申请
                    rxPermission.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        // The picker is opened with the same maxSelectNum limit as
                                        // the grid.
                                        PictureUtil.getAlbum(PingJiaGuZhuActivity.this, false, true, maxSelectNum, true);
                                    }else {
                                        Toast.makeText(PingJiaGuZhuActivity.this, "发布图片需要相机，存储权限", Toast.LENGTH_SHORT).show();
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
                    PictureUtil.getAlbum(PingJiaGuZhuActivity.this, false, true, maxSelectNum, true);
                }
            }
        });
        // Tapping a thumbnail opens a full-screen preview of selectList, starting at the tapped
        // position, styled with themeId.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //  预览图片
                PictureSelector.create(PingJiaGuZhuActivity.this)
                        .themeStyle(themeId)
                        .openExternalPreview(position, selectList);

            }
        });
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the grid moves with its scrolling parent rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        //设置数据
        mAdapter.setList(selectList);
        //限制张数
        mAdapter.setSelectMax(maxSelectNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the earlier selection and photos unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns the complete new selection, so fileList is cleared and
                    // rebuilt rather than appended to; picking 3 images after an earlier 2 yields
                    // 3 files.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fileList.clear();

                    //可以取到path和uri 的地方

                    for (int i=0;i<selectList.size();i++){
                        fileList.add(new File(selectList.get(i).getPath()));
                    }

                    // The adapter must be given the new list object, because selectList no longer
                    // refers to the list passed in initView.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    // The upload starts as soon as pictures are chosen; photos changes only when
                    // handleDone or handleFailed later runs.
                    upLoadHeadDuo(fileList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传多张图片
     */
    private void upLoadHeadDuo(final List<File> fileList) {
        // The handlers are built first and then passed the Callable through executeTaskOnMonitor
        // below; handleDone parses the upload JSON, and handleFailed clears photos.
        DCTaskMonitorCallBack taskCallBack = new DCTaskMonitorCallBack(
                PingJiaGuZhuActivity.this, false, "加载中…") {

            @Override
            protected void handleDone(Object taskResult) {
                // The cast requires call() to return a String. The result of postSync is
                // returned unchanged.
                String json = (String) taskResult;
                Logger.i("uploadHead：" + json);
                // Code 1 accepts the upload, and its data string becomes the pics value for the
                // review. Any other code clears photos, so a value from an earlier upload can't be
                // submitted with the new pictures.
                upLoadHeadBean = new Gson().fromJson(json, UpLoadHeadBean.class);
                if(upLoadHeadBean.getCode()==1){
                    ToastUtils.showShort("上传成功");
                    photos = upLoadHeadBean.getData();
                }else {
                    photos = null;
                    ToastUtils.showShort(upLoadHeadBean.getMsg());
                }
            }

            @Override
            protected void handleFailed(Throwable taskException) {

                // On failure photos is cleared, so submission stays blocked until one upload
                // succeeds.
                taskException.printStackTrace();
                photos = null;
                ToastUtils.showShort("上传失败");
            }
        };

        taskCallBack.executeTaskOnMonitor(new Callable<Object>() {

            @Override
            public Object call() throws Exception {

                // The upload URL is the service base URL followed by /uploadImgMulti.
                RequestParams params = MyUtils
                        .buildParams(ServiceUrlManager
                                .getServiceBaseUrl() + "/uploadImgMulti");

                params.setMultipart(true);
                params.setAsJsonContent(true);
                for (int i = 0; i < fileList.size(); i++) {
                    // Every file is added under the same pics[] key, so the server receives them
                    // as one array; an empty fileList sends no files.
                    params.addBodyParameter("pics[]",fileList.get(i), "multipart/form-data");
                }

                params.addHeader("Authorization", "Bearer");
                // postSync may throw any Throwable, but Callable.call can only throw Exception, so
                // the throwable is wrapped before it reaches the task callback.
                try {
                    return MyUtils.postSync(params, PingJiaGuZhuActivity.this);
                } catch (Throwable throwable) {
                    throw new Exception(throwable);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_tijiao:
                // The text is checked first and the uploaded pictures second, so an empty form
                // only reports the missing review text.
                if(TextUtils.isEmpty(edPingjia.getText())){
                    ToastUtils.showShort("请输入您的评价");
                    return;
                }
                if(TextUtils.isEmpty(photos)){
                    ToastUtils.showShort("请上传您的工作图片");
                    return;
                }
               // A null or empty sign_id routes to the booking endpoint with book_id; when both
               // extras are present, sign_id wins.
               if(TextUtils.isEmpty(sign_id)){
                   commentBook(book_id,edPingjia.getText().toString(),photos);
               }else {
                   commentSign(sign_id,edPingjia.getText().toString(),photos);
               }
                break;
        }
    }

    /**
     * 预约-----评价
     * @param book_id
     */
    private void commentBook(String book_id,String summary,String photos) {
        // Sends book_id, summary and pics through HttpUtils' get call. On response code 1 it opens
        // PingJiaSuccessActivity with no extras; any other code toasts the server message. This
        // activity is not finished, so going back returns to the filled form.
        HttpUtils.build(this).load("/commentBook")
                .param("book_id", book_id)
                .param("summary", summary)
                .param("pics", photos)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("提交预约总结："+e);
                        e.printStackTrace();
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("提交预约总结--："+response);
                        codeBean= new Gson().fromJson(response, CodeBean.class);
                        if(codeBean.getCode()==1){
                            startActivity(new Intent(PingJiaGuZhuActivity.this,PingJiaSuccessActivity.class));
                        }else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 接班----评价
     * @param sign_id
     */
    private void commentSign(String sign_id,String summary,String photos) {
        // Same request and response handling as commentBook, but against /commentSign with
        // sign_id. On success it opens PingJiaSuccessActivity without the type extra that
        // PingJiaJieBangActivity adds.
        HttpUtils.build(this).load("/commentSign")
                .param("sign_id", sign_id)
                .param("summary", summary)
                .param("pics", photos)
                .get(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.i("提交预约总结："+e);
                        e.printStackTrace();
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.i("提交预约总结--："+response);
                        codeBean= new Gson().fromJson(response, CodeBean.class);
                        if(codeBean.getCode()==1){
                            startActivity(new Intent(PingJiaGuZhuActivity.this,PingJiaSuccessActivity.class));
                        }else {
                            ToastUtils.showShort(codeBean.getMsg());
                        }
                    }
                });
    }
}
