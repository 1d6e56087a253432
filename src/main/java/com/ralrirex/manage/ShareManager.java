/*
 * Builds web-link shares for the Umeng share SDK, then either opens a platform picker or shares
 * straight to one platform. Each public method puts a URL, a thumbnail UMImage, a title and a
 * description into a UMWeb. It then hands the UMWeb to a new ShareAction wired to the one static
 * umShareListener, which turns the outcome into a toast. The VodShareBean methods take the link
 * from wechatFriend and replace its query string with their own ids, while the detail-bean methods
 * use fixed page addresses.
 */
package com.ralrirex.manage;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralrirex.R;
import com.ralrirex.bean.BaseBean;
import com.ralrirex.bean.GaorenDetialBean;
import com.ralrirex.bean.VodShareBean;
import com.ralrirex.bean.XQDetialBean;

public class ShareManager {

    private static Activity mContext;

    /**
     * The field is static, so each construction replaces the single Activity shared by all
     * instances.
     */
    public ShareManager(Activity mContext) {
        this.mContext = mContext;
    }


    /**
     * Dispatches on type: "1" builds a link with video_id and "3" a link with id, while any other
     * value shares nothing. type must be non-null because equals is called on it, and bean must be
     * a VodShareBean or the cast throws ClassCastException.
     */
    public static void showShare(Activity context, String type, BaseBean bean, String id,String company_id) {
        String url = null;
        if(type.equals("1")){
            VodShareBean vodShareBean= (VodShareBean) bean;
            // Splitting on the escaped '?' keeps only the part before the query string, so link
            // "page?a=1" with id 5 and company_id 7 becomes "page?video_id=5&company_id=7". A link
            // without '?' is kept whole.
            url = vodShareBean.wechatFriend.link.split("\\?")[0] + "?video_id=" + id+"&company_id="+company_id;
            UMImage image = new UMImage(context, vodShareBean.wechatFriend.imgUrl);
            UMWeb web = new UMWeb(url);
            web.setTitle(vodShareBean.wechatFriend.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(vodShareBean.wechatFriend.desc);//描述
            // open() shows a picker limited to the five listed platforms, and the share starts
            // only after the user picks one.
            new ShareAction(context)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener).open();
        }else  if(type.equals("3")){
            VodShareBean vodShareBean= (VodShareBean) bean;
            url = vodShareBean.wechatFriend.link.split("\\?")[0] + "?id=" + id+"&company_id="+company_id;
            UMImage image = new UMImage(context, vodShareBean.wechatFriend.imgUrl);
            UMWeb web = new UMWeb(url);
            web.setTitle(vodShareBean.wechatFriend.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(vodShareBean.wechatFriend.desc);//描述
            new ShareAction(context)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener).open();
        }
    }


    /**
     * Skips the picker: setPlatform plus share() sends straight to share_type, using the same
     * video_id link as showShare type "1".
     */
    public static void showVideoShare(Activity context, BaseBean bean, String id,String company_id,SHARE_MEDIA share_type) {
        VodShareBean vodShareBean= (VodShareBean) bean;
        String url = vodShareBean.wechatFriend.link.split("\\?")[0] + "?video_id=" + id+"&company_id="+company_id;
        UMImage image = new UMImage(context, vodShareBean.wechatFriend.imgUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(vodShareBean.wechatFriend.title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(vodShareBean.wechatFriend.desc);//描述
        new ShareAction(context)
                .setPlatform(share_type).withMedia(web)
                .setCallback(umShareListener).share();
    }

    public static void showShareOrg(Activity context,  BaseBean bean, String company_id) {
        VodShareBean vodShareBean= (VodShareBean) bean;
        // Only company_id is appended, so "page?a=1" with company_id 7 becomes
        // "page?company_id=7".
        String url = vodShareBean.wechatFriend.link.split("\\?")[0] + "?company_id="+company_id;
        UMImage image = new UMImage(context, vodShareBean.wechatFriend.imgUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(vodShareBean.wechatFriend.title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(vodShareBean.wechatFriend.desc);//描述
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();
    }

    public static void showShareOrgChange(Activity context,  XQDetialBean bean, String company_id) {
        UMImage image =null;
        // Any exception while reading the first picture, such as an empty or missing list, falls
        // back to the bundled logo drawable, so the share still has a thumbnail.
        try {
            image = new UMImage(context, bean.getData().getPics().get(0));
        }catch (Exception e){
         image = new UMImage(context, R.drawable.xsl_logo120);
        }
        // The page is addressed by the company_id argument passed as id, not by a field of the
        // bean.
        String url = "http://app.example/xsdetail?id="+company_id;
        UMWeb web = new UMWeb(url);
        web.setTitle(bean.getData().getAddress());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(bean.getData().getRemark());//描述
        // This picker offers four platforms; SINA is left out here and in showFenlei.
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();
    }

    public static void showFenlei(Activity context, GaorenDetialBean bean, String g_id) {
        UMImage image = new UMImage(context, bean.getData().getReal_headimg());
        String url = "http://app.example/grdetail?id="+g_id;
        UMWeb web = new UMWeb(url);
        web.setTitle(bean.getData().getUsername());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(bean.getData().getShare_dis());//描述
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();
    }

    /**
     * One static listener serves every share call. It only shows a toast for success, failure or
     * cancel and does nothing on start, so callers get no outcome back.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消了");
        }
    };
}
