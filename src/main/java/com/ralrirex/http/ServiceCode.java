/*
 * Holds the server endpoint paths as string constants, grouped by the feature comments beside
 * them. Every value starts with a slash, so ServiceUrlManager.getServiceAbsUrl appends it straight
 * to SERVICE_BASE_URL with no extra separator. Two styles coexist: bare paths such as /getMsg and
 * paths under /api/home, /api/pay, /api/adv or /api/hire. Several names exist in both forms, such
 * as getMsg and H_getMsg or publish and H_publish, so picking the wrong constant reaches a
 * different route. The manager classes pass these constants to HttpUtils.load and add the request
 * parameters themselves.
 */
package com.ralrirex.http;

/**
 * Holds no methods; each field is a compile-time constant, so Java copies its value into calling
 * classes and a changed path needs those callers rebuilt.
 */
public class ServiceCode {
	//登录注册
	public static final String reg = "/reg";
	/**
	 * CodeManager.requestCode posts to this path with phone and type parameters.
	 */
	public static final String getCode = "/getCode";
	public static final String login = "/login";
	public static final String third_login = "/third_login";
	public static final String findPassword = "/findPassword";
	public static final String resetPassword = "/resetPassword";
	//修改个人信息
	public static final String authIdentity = "/authIdentity";//男模/女模 申请成功页展示数据
	public static final String authSubmit = "/authSubmit";
	public static final String updateIdentity = "/updateIdentity";//认证信息提交 （修改/更改信息）
	public static final String findIdentity = "/findIdentity";//显示 信息
	public static final String changeProfile = "/changeProfile";//展示个人信息
	public static final String uploadHeadImg = "/uploadHeadImg";//上传头像地址
	public static final String uploadImg = "/uploadImg";
	public static final String uploadImgMulti = "/uploadImgMulti";


	//钱款明细
	public static final String moneyDetail = "/moneyDetail";
	public static final String widhDrawAlipay = "/widhDrawAlipay";//支付宝提现
	public static final String widhDrawWechat = "/widhDrawWechat";//微信提现
	public static final String widhDrawBank = "/widhDrawBank";//银联提现


	//我报名的通告-- 未复选
	public static final String mySign = "/mySign";//我未报名的通告列表
	public static final String signUpPublish = "/signUpPublish";//签到选择报名者/提交
	public static final String cancelSignUp = "/cancelSignUp";
	public static final String signCount = "/signCount";
	/**
	 * Bare-path twin of P_getPublishPayParams, which lives under /api/pay; the two constants reach
	 * different routes.
	 */
	public static final String getPublishPayParams = "/getPublishPayParams";

	//企业---我发的通告展示
	public static final String myPublish = "/myPublish";//我发的通告列表
	public static final String hirePublishCount = "/hirePublishCount";  //我发的通告、审核、待完成、待确认、确认、取消人数


	//企业---待完成
	public static final String toCompleteBook = "/toCompleteBook";//待完成列表
	public static final String toCompleteBookDetail = "/toCompleteBookDetail";//待完成详情页
	/**
	 * Distinct from hireAllToCompleteBook below even though both carry the same comment text; pick
	 * by exact path.
	 */
	public static final String allToCompleteBook = "/allToCompleteBook";//标记全部完成
	public static final String hireToCompleteBook = "/hireToCompleteBook";//标记完成


	//企业---已发布的通告
	public static final String myHireCanceledPublish = "/myHireCanceledPublish";//取消通告列表
	public static final String confirmedPublish = "/confirmedPublish";//已确认的通告
	public static final String canceledPublish = "/canceledPublish";

	//企业---已发布详情
	public static final String toShenBook = "/toShenBook";  //审核中详情 -- 查看签到列表
	public static final String confirmedPublishDetail = "/confirmedPublishDetail";//已确认的通告详情
	public static final String canceledPublishDetail = "/canceledPublishDetail";//已取消的通告详情
	public static final String toConfirmPublishDetail = "/toConfirmPublishDetail";//列表为待确认人数时
	public static final String publishDetail = "/publishDetail";  //已发布的通告详情

	//企业---标记完成详情
	public static final String myCompleteDetail = "/myCompleteDetail";



	//企业---发布需求
	public static final String getRates = "/getRates";  //模特成本价占比列表
	public static final String publish = "/publish";  //发布需求
	public static final String buyVip = "/buyVip";
	public static final String getVipPrice = "/getVipPrice";//微信余额获取金额接口
	public static final String getMyMoney = "/getMyMoney";   //	余额查询
	public static final String getVipPayParams = "/getVipPayParams";
	/**
	 * First constant in this block under /api/home; every constant above it in this block is a
	 * bare path.
	 */
	public static final String receiveDetails ="/api/home/receiveDetails"; //    参与详情

   //----------------------new----------------------------------
   public static final String  submit= "/api/home/submit"; //参与提交
	/**
	 * ServiceManager.reward posts here with no parameters.
	 */
	public static final String reward = "/api/home/reward"; //    打赏金额
	public static final String rewardDetails = "/api/home/rewardDetails"; //    打赏详情
	/**
	 * ServiceManager.additional posts uid, requirement_id and price here.
	 */
	public static final String H_additional = "/api/home/additional"; //    追加

	public static final String getPublishes = "/getPublishes";// 上刊展示
	/**
	 * Differs only by prefix from H_PublishList (/api/home/PublishList); the capital P is part of
	 * both paths.
	 */
	public static final String PublishList = "/PublishList";// 待发布/成刊详情
	public static final String H_balance = "/api/home/balance";//微信支付回调极检查接口

	//------------------HomeFrag接口---------------
	public static final String make = "/api/home/make";
	public static final String master = "/api/home/master";

	/**
	 * A_getAds is under /api/adv while getAds below is a bare /getAds; they are separate routes.
	 */
	public static final String A_getAds="/api/adv/getAd"; //获取广告
      //---------------消息-----up 接口---------------
	public static final String getMsg ="/getMsg";  //消息列表
	public static final String getMsgCount ="/getMsgCount";  //消息个数
	/**
	 * The three P_ constants share the /api/pay prefix with P_getPublishPayParams.
	 */
	public static final String P_getRechargePayParams= "/api/pay/getRechargePayParams";
	public static final String P_getAdditionalPayParams = "/api/pay/getAdditionalPayParams";
	public static final String P_getRewardPayParams = "/api/pay/getRewardPayParams";


	public static final String getServicePhone = "/getServicePhone";//获取服务电话

	public static final String getAds = "/getAds";//获取广告
	public static final String hireBook = "/hireBook";//获取列表 待审核
	public static final String hireCanceledBook = "/hireCanceledBook";//获取列表 已取消
	public static final String hireCompletedBook = "/hireCompletedBook";//获取列表 已完成
	/**
	 * These three hireAll paths differ only in Complete versus ToComplete and Publish versus Book.
	 */
	public static final String hireAllCompletePublish = "/hireAllCompletePublish";//////   标记全部完成时 publish_id  全部通告
	public static final String hireAllToCompleteBook = "/hireAllToCompleteBook"; //标记全部完成
	public static final String hireAllToCompletePublish = "/hireAllToCompletePublish"; //标记完成全部通告
	public static final String hireBookCount = "/hireBookCount";
	public static final String hireCommentBook = "/hireCommentBook";
	public static final String hireToCommentBook = "/hireToCommentBook";
	public static final String hireToConfirmBook = "/hireToConfirmBook";
	
	
	
	
	//签到通告 报名
	public static final String commentSign = "/commentSign";//发送报名
	public static final String commentBook = "/commentBook";//		获取列表
	public static final String allToCompleteSign = "/allToCompleteSign";//报名所有完成

	
	//个人中心
	public static final String myBook = "/myBook";//获取列表
	public static final String toConfirmBook = "/toConfirmBook";//待完成
	public static final String myComplete = "/myComplete";//我的完成列表
	/**
	 * The trailing 1 is part of the path; completedBookDetail without it is a separate constant
	 * below.
	 */
	public static final String completedBookDetail1 = "/completedBookDetail1";//获取我的完成详情
	public static final String confirmBook = "/confirmBook";//酬金确认
	public static final String toConfirmBookDetail = "/toConfirmBookDetail";//获取待确认详情
	public static final String advice = "/advice";//意见反馈

	public static final String myFIlePage = "/myFIlePage";//个人文档
	public static final String myProfIlePage = "/myProfIlePage";//个人中心
	public static final String myFilePagept = "/myFilePagept";//个人上传相册

	public static final String myToConfirm = "/myToConfirm";
	public static final String myToComplete = "/myToComplete";
	public static final String myToCompleteDetail = "/myToCompleteDetail";


	//web 页面  url
	public static final String costumeList = "/costumeList";//获取列表

	/**
	 * costumeDetail and costumeDetailH5 are separate paths.
	 */
	public static final String costumeDetail="/costumeDetail";

	public static final String costumeDetailH5 = "/costumeDetailH5";//获取列表



	/**
	 * The constant is named book but its value is /book1, which is what callers send.
	 */
	public static final String book= "/book1";//需求登记


 //新 个人中心
     public static final String toCommentPublish= "/toCommentPublish"; //待评价列表

	public static final String toCommentPublishDetail= "/toCommentPublishDetail"; //待评价详情
	public static final String commentPublishData= "/commentPublishData"; //评价页面数据
	/**
	 * The only constant under /api/hire; its neighbours in this block are bare paths.
	 */
	public static final String commentPublish= "/api/hire/commentPublish"; //评价提交 post

	public static final String myToConfirmDetail = "/myToConfirmDetail"; //待确认详情

	public static final String toConfirmPublish= "/toConfirmPublish"; //待确认 第一页 用publishList

  //  --------------------------接口--------------------------------------
    public static  final  String P_getPublishPayParams ="/api/pay/getPublishPayParams"; //微信支付下一步
	public static  final  String H_PublishList ="/api/home/PublishList"; //发布详情
	/**
	 * H_getPublishes and H_publishDetail are /api/home twins of getPublishes and publishDetail.
	 */
	public static  final  String H_getPublishes ="/api/home/getPublishes";
	public static final String H_publishDetail ="/api/home/publishDetail";
	public static final String H_morePublishes ="/api/home/morePublishes";
	/**
	 * ServiceManager.pick posts sign_id and type_val here.
	 */
	public static final String H_pick ="/api/home/pick";
	 //获取个人的完成列表
	public static final String completedBook = "/completedBook";
	public static final String completedBookDetail = "/completedBookDetail";
	public static final String bookCount = "/bookCount";
	public static final String canceledBook = "/canceledBook";
	public static final String canceledBookDetail = "/canceledBookDetail";

	public static final String getBookPayParams = "/getBookPayParams";

	//--------------------------------------获取console数据---------------------
	public static final  String  H_getManList ="/api/home/getManList";
	public static final  String  getManList ="/getManList";
	public static final  String  getWomenList ="/getWomenList";

	public static final  String  H_getMsg ="/api/home/getMsg";
	public static final  String  H_getMsgCount ="/api/home/getMsgCount";

	/**
	 * H_publish and publish (/publish) are separate routes despite the shared name.
	 */
	public static final  String  H_publish ="/api/home/publish";

	/**
	 * ServiceManager.rewardOrder posts require_id, uid, price, other_id and content here.
	 */
	public static final  String  H_rewardOrder ="/api/home/rewardOrder";
	public static final  String  H_cancel ="/api/home/cancel";
	public static final  String  H_recharge ="/api/home/recharge";
	/**
	 * ServiceManager.H_confirm posts a single id parameter here.
	 */
	public static final  String  H_confirm ="/api/home/confirm"; // 确认完成

	public static final String PublisClass = "/PublisClass";
	/**
	 * CollectManager.zan sends current_uid and uid here as a GET, not a POST.
	 */
	public static final String likeOrCancel = "/likeOrCancel";
	public static final String getAbledCity = "/getAbledCity";
	public static final String getCities = "/getCities";
	/**
	 * Already ends in ?type=, so the caller concatenates the type value onto the string;
	 * getServiceAbsUrl only prefixes the base URL and leaves the query intact.
	 */
	public static final String getCompsByType = "/getCompsByType?type=";
	public static final String getLatestVersion = "/getLatestVersion";
	public static final String getMemberInfos = "/getMemberInfos";
	public static final String getStarPrice = "/getStarPrice";
	public static final String getlistcontent = "/getlistcontent";
	public static final String getseach = "/getseach";

}
