/*
 * Holds the app's shared constants: preference keys, server and image base addresses, relative
 * page routes, service paths, agreement links and activity request codes. Most fields are final,
 * but URL, IMGURL and SDK_APP_ID_TIM start with production values and are overwritten by initUrl
 * from a saved preference. initUrl should run before any code reads those three fields, because
 * reads made earlier keep the production values. getActPath builds the notice address from
 * ACT_PATH and the installed app version name.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

import java.util.Arrays;
import java.util.List;

import quaralix.esaisj.basic_core.utils.SystemInfoUtils;

/**
 * 配置
 */
public class Config {
    /**
     * Each of these three keys holds a string equal to its own name.
     */
    public static final String ACCESSTOKEN = "ACCESSTOKEN";
    public static final String SIGN = "SIGN";
    public static final String TIMESTAMP = "TIMESTAMP";

    public static final String YINANURL = "http://test.service-tunnel.example/api/Home/GetProblemSource";
    public static final String FALVSHENGMING = "https://www.service-legacy.example/Account/LegalNotices";
    public static final String FUWUXIEYI = "https://www.service-legacy.example/Account/ServiceStatement";
    public static final String WOYAOJIEDANURL = "https://a.app.qq.com/o/simple.jsp?pkgname=quaralix.esaipay.com.app";
    public static final String ONLINE_SERVICE_URL = "http://chat.service-main.example/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHAT_APP_ID&key=YOUR_KEY";
    public static final int THREE = 3;
    public static final int FIVE = 5;
    public static final int TEN = 10;
    /**
     * NIGHT holds 9, and sits beside THREE, FIVE and TEN.
     */
    public static final int NIGHT = 9;

    /**
     * Arrays.asList returns a fixed-size list, so add or remove calls throw
     * UnsupportedOperationException, while set still works.
     */
    public static final List<String> DOMAINS = Arrays.asList("https://www.service-main.example/","https://www.service-alt.example/","https://www.service-web.example/");
    /**
     * Holds the same hosts as DOMAINS in the same order, without scheme or trailing slash, so
     * entry i here matches entry i there and edits must keep both lists aligned.
     */
    public static final List<String> DOMAINSHOST = Arrays.asList("www.service-main.example","www.service-alt.example","www.service-web.example");
    public static final String URL_TEST = "http://test.service-tunnel.example/";
    public static final String URL_DEV = "http://api.service-dev.example/";
    public static final String URL_PRD = "https://www.service-main.example/";
    /**
     * Not final: it stays production until initUrl switches it.
     */
    public static String URL = URL_PRD;//默认生产环境
    /**
     * Evaluated once, when Config is first loaded, by asking Environment for the external storage
     * root.
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Page routes start with a slash and carry no host.
     */
    public static final String DINGDANGXIANGQINGURL = "/pages/ordertail/index";
    public static final String DINGDANSUOSUOURL = "/pages/orderSearch/index";
    public static final String GUYONGSHIFU = "/package/pages/quotedLock/index";
    public static final String HUANSHIFU = "/package/pages/replaceLocksmith/index";
    public static final String SHIFUXINXI = "/cmlPackage/pages/workerDetail/index";
    public static final String ZENGXIANGBUKUAN = "/package/pages/applyAddItem/index";
    public static final String SHENQINGKONGPAOFEI = "/package/pages/applyWastedTripFee/index";
    public static final String JIAJIDINGDAN = "/pages/ordertail/urgent";
    public static final String HAOPINGSHENHE = "/pages/ordertail/checkpromotehigh";
    public static final String SHENQINGTUIKUAN = "/pages/orderRefund/index";
    public static final String JUJUEBUKUAN = "/pages/refuseExtension/index";
    public static final String CUHAOPING = "/pages/ordertail/promotehighopinion";
    public static final String SHENQINGSHOUHOUPEICHANG = "/package/pages/aftersaleCompensate/index";
    public static final String SHOUHOUPEICHANGXIANGQING = "/package/pages/aftersaleCompensate/detail";
    public static final String SHIGONGJINDU = "/pages/orderprogress/index";
    public static final String HOME = "/pages/index/index";
    public static final String FABUDINGDANURL = "/pages/ordercenter/addgoods/index";
    public static final String ORDER_CENTER_MAKE_INDEX = "/pages/ordercenter/make/index";
    public static final String ORDER_MANAGE_INDEX = "/pages/orderManage/index";
    public static final String GET_AFTER_SALES = "/package/pages/aftersalesManage/index";
    public static final String AFTER_SALES_MANAGE_SERVICE_DETAIL = "/package/pages/aftersalesManage/serviceDetail";

    /**
     * Has no leading "?" or "&", so the caller must add the separator before appending it.
     */
    public static final String URL_SUFFIX_PARAM="operateType=Watermark&reqSource=1";
    /**
     * Not final; it starts with the same value as IMGURL_PRD, and initUrl replaces it together
     * with URL.
     */
    public static String IMGURL = "http://img.service-legacy.example";
    /**
     * SDK配置 IM
     */
    public static final String TXBUGLY = "YOUR_BUGLY_APP_ID";
    /**
     * Not final; initUrl copies either the test or the production constant into it.
     */
    public static int SDK_APP_ID_TIM = 0;
    // 测试环境
    public static final int SDK_APP_ID_TIM_TEST = 0;
    // 生产环境
    public static final int SDK_APP_ID_TIM_PRD = 0;
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";
    //    测试域名
    public static final String IMGURL_TEST = "http://172.17.0.39:8666";
    // 生产域名
    public static final String IMGURL_PRD = "http://img.service-legacy.example";
    //上传图片
    public static final String UPLOAD_IMAGE = "fileservice/uploadImg";
    /** 跳转页面 **/
    public static final String GET_GOOS_CATEGORYLIST = "/product/goodsPublicSearch/queryTopGoodsCategoryListForOrder";
    //联系客服
    public static final String CONTACT_SERVICE= "/package/pages/contactService/index";
    //修改个人信息
    public static final String GET_EDIT_CUSTOMER_INFO= "/package/pages/editCustomerInfo/index";
    //支付成功
    public static final String PAY_SUCCESS_INDEX= "/pages/paysuccess/index";
    //加急订单
    public static final String ORDER_EXTRA_SERVICE= "/package/pages/problem/extraservice";
    public static final String MY_COUPON_LIST= "/package/pages/couponlist/index";//我的优惠券列表
    // 获取账户信息
    public static final String GET_ACCOUNT_INFO= "/merchant/mallAccountInfoService/getMallAccountInfo";
    // 获取未领取优惠券总数
    public static final String FIND_UNRECEIVED_COUPONAMOUNT = "/product/couponReceivedService/findUnreceivedCouponAmount";

    // 获取未领取优惠券列表
    public static final String FIND_UNRECEIVED_COUPON_LIST = "/product/couponReceivedService/findUnreceivedCouponList";
    // 获取阿里云短信验证码
    public static final String GET_ALIYUN_SMS = "/merchant/accountManage/verificationCode";
    // 订单标签
    public static final String QUERY_MARK_BY_ORDERID = "/transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId";
    // 领券
    public static final String POST_RECEIVED_COUPON = "/product/couponReceivedService/receivedCoupon";
    // 同意退货退款并付款至商家余额
    public static final String POST_AGREE_REFUND_PAY = "/transaction/order/businessPayment/refundPayThenSettle";

    //查询物流详情
    public static final String GET_DELIVERY_INFO_BY_ORDERID = "/transaction/order/tradeOrderQueryService/getDeliveryInfo";

    //查询商品提货记录
    public static final String PICKUP_GOOD_RECORD_BY_ORDERID = "/transaction/order/tradeOrderQueryService/getPickUpGoodsRecord";

    //VIDEO视频选择
    public static final int REQUEST_CODE_SELECT_USER_VEDIO = 101;
    //VIDEO音频选择
    public static final int REQUEST_CODE_SELECT_USER_AUDIO = 102;
    //店主拍照
    public static final int REQUEST_CODE_SELECT_USER_ICON = 1;
    //即时聊天图片
    public static final int REQUEST_CODE_SELECT_USER_ICON2 = 2;
    //完工DIALOG
    public static final int REQUEST_CODE_SELECT_USER_ICON3 = 3;
    //售后DIALOG
    public static final int REQUEST_CODE_SELECT_USER_ICON4 = 4;
    //申请工资DIALOG
    public static final int REQUEST_CODE_SELECT_USER_ICON5 = 5;

    //修改图片选择dialog
    public static final int REQUEST_CODE_SELECT_INSTALL_PICTURE = 6;
    public static final int REQUEST_CODE_SETTING = 1;
    public static final int REQUEST_CODE_LAUNCH_CML = 201;
    //外链网页
    public static final int REQUEST_CODE_LAUNCH_WEB = 202;
    //添加商品
    public static final int REQUEST_CODE_PRODUCT_TEMPLATE = 3001;

    /**
     * 按保存的环境选项切换开发、测试或生产环境的地址，未知选项按生产环境处理
     */
    public static void initUrl() {
        // When nothing is saved, the fallback matches no case label, so the default branch chooses
        // production.
        String option = SPUtils.getInstance().getString("url_option","");
        // A String switch compares with equals, so it is case-sensitive: "test" would fall to
        // default and select production.
        switch (option){
            case "Production":
                URL = URL_PRD;
                IMGURL = IMGURL_PRD;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_PRD;
                break;
            case "Test":
                URL = URL_TEST;
                IMGURL = IMGURL_TEST;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_TEST;
                break;
            case "Dev":
                // Dev is the only branch whose address can be customised: a saved "dev_url" wins,
                // and without one URL becomes URL_DEV. The image host and IM app id still come
                // from the test constants.
                URL = SPUtils.getInstance().getString("dev_url",URL_DEV);
                IMGURL = IMGURL_TEST;
                SDK_APP_ID_TIM = SDK_APP_ID_TIM_TEST;
                break;
                // Assigns the same three values as the Production case.
                default:
                    URL = URL_PRD;
                    IMGURL = IMGURL_PRD;
                    SDK_APP_ID_TIM = SDK_APP_ID_TIM_PRD;
                    break;
        }
    }
    /**
     * Service paths from here to EvaluateCounts start with a slash, matching the other service
     * paths above.
     */
    public static final String WorkerServiceInfo="/qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo";
    public static final String EvaluateLabels="/qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel";
    public static final String EVALUATE_LABEL_ALL="/qualifiedWorker/EvaluateLabel/findAllEvaluateLabel";


    /**
     * Pages through evaluations; EVALUATE_SAVE and EvaluateCounts share this service prefix.
     */
    public static final String EvaluatePageList="/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage";

    public static final String EVALUATE_SAVE="/qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate";
    public static final String EvaluateCounts="/qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums";
    public static final String QUERY_EVALUATE_BY_ORDERID = "/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluateByOrderId";

    /**
     * These agreement links differ only in their type parameter (1, 2, 3 and 6). They have no
     * leading slash, unlike the page routes. They are not final, so code elsewhere can reassign
     * them.
     */
    public static  String LOGON_OFF_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=1";
    //服务协议
    public static  String PROTOCOL_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=2";
    //隐私政策
    public static  String PRIVACY_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=3";
    //第三方隐私声明
    public static  String THIRD_PART_SAFETY_URL = "merchantapi/agreementPolicy/getAgreementPolicyContent?type=6";
    //公告地址，后接应用版本号
    public static String  ACT_PATH = "https://notice.board-host.example/test__1.html?client=android&app_version=";
    /**
     * Concatenates ACT_PATH, which ends in "app_version=", with the version name. For version
     * "2.3.1" the result ends in "app_version=2.3.1". ACT_PATH is not final, so a reassignment
     * changes every later result.
     */
    public static String getActPath(Context context) {
        return ACT_PATH+SystemInfoUtils.getAppVersionName(context);
    }
    //华为应用市场详情地址
    public static final String GQB_HUAWEI_STORE_URL = "https://a.vmall.com/uowap/index.html#/detailApp/C101167873";
    //联网超时时长
    public static final long HTTP_TIMEOUT = 5000;

}
