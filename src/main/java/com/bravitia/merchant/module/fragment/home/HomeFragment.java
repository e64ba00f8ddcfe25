/*
 * Drives the merchant home screen. Each time the page resumes it sends a batch of presenter
 * requests: index data, coupon stats, order counts, quick-order history, banners and user info.
 * Each HomeView callback fills its own card, so cards update independently and in whatever order
 * replies arrive. A second presenter, ThirdPayPresenter, is started from the index reply to look
 * for outstanding penalties and reports payments back through onWalletPayPenalty and onPayResult.
 * Fields shared between callbacks decide what is shown, for example the total order count and the
 * quick-order history together decide the first-order views.
 */
package com.bravitia.merchant.module.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contrarywind.interfaces.IPickerViewData;
import com.didi.chameleon.sdk.CmlEngine;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.stx.xhb.androidx.XBanner;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.QuickOrderAdapter;
import com.bravitia.merchant.bean.BannerListBean;
import com.bravitia.merchant.bean.CouponDoubleBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.bean.GoodsCategoryBean;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.bean.LoginBean;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.PayloadBooleanBean;
import com.bravitia.merchant.bean.PendingOrderCountBean;
import com.bravitia.merchant.bean.QuickOrderListBean;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.bean.UserInfoBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.map.MasterMapActivity;
import com.bravitia.merchant.module.activity.guide.GuideActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.router.LogoutRouter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.router.Tiaozhuanquanbudingdan;
import com.bravitia.merchant.utils.ActivityRequestUtils;
import com.bravitia.merchant.utils.AnimUtils;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.bravitia.merchant.utils.BannerNavigator;
import com.bravitia.merchant.utils.HttpErrorUtil;
import com.bravitia.merchant.utils.ImgLeftToast;
import com.bravitia.merchant.utils.MoneyUtils;
import com.bravitia.merchant.utils.SPUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.ActDialog;
import com.bravitia.merchant.widget.AdvDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.base.LoadingFragmentKt;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * Besides the HomeView callbacks, it acts as the view for ThirdPayPresenter's penalty flow and as
 * the PayResultRouter and LogoutRouter receiver, so payment results and forced logouts also land
 * here.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, ThirdPayContract.View , PayResultRouter, LogoutRouter {
    /**
     * Views injected by ButterKnife from act_home. The tv_*_count fields show per-status order
     * counts that getPendingOrderCount caps at 99+.
     */
    @BindView(R.id.rv_quick_order) RecyclerView rv_quick_order;
    @BindView(R.id.tv_pending_count) TextView tv_pending_count;
    @BindView(R.id.tv_yichang_count) TextView tv_yichang_count;
    @BindView(R.id.tv_shouhou_count) TextView tv_shouhou_count;
    @BindView(R.id.tv_bukuan_count) TextView tv_bukuan_count;
    @BindView(R.id.tv_daifukuan_count) TextView tv_daifukuan_count;
    @BindView(R.id.tv_daibukuan_count) TextView tv_daibukuan_count;
    @BindView(R.id.tv_coupon_number) TextView tv_coupon_number;
    @BindView(R.id.tv_coupon_tips) TextView tv_coupon_tips;
    @BindView(R.id.tv_coupon_amount) TextView tv_coupon_amount;
    @BindView(R.id.cv_pending_order) CardView cv_pending_order;
    @BindView(R.id.cv_quick_order) CardView cv_quick_order;
    @BindView(R.id.rl_pending_bottom) RelativeLayout rl_pending_bottom;
    @BindView(R.id.tv_spread) TextView tv_spread;
    @BindView(R.id.aiv_coupon_dot) AppCompatImageView aiv_coupon_dot;
    @BindView(R.id.tv_daiguyong_count) TextView tv_daiguyong_count;
    @BindView(R.id.tv_username) TextView tv_username;
    @BindView(R.id.tv_coupon_not_get) TextView tv_coupon_not_get;
    @BindView(R.id.rl_coupon_already_get) RelativeLayout rl_coupon_already_get;
    @BindView(R.id.tv_coupon_get) TextView tv_coupon_get;
    @BindView(R.id.rl_content) RelativeLayout rl_content;
    @BindView(R.id.banner_view) XBanner banner_view;
    @BindView(R.id.cv_course) CardView cv_course;
    @BindView(R.id.aiv_frist_order_float) AppCompatImageView aiv_frist_order_float;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.aiv_advertise_float) AppCompatImageView aiv_advertise_float;
    @BindView(R.id.ll_advertisement) LinearLayout ll_advertisement;
    @BindView(R.id.aiv_close) AppCompatImageView aiv_close;
    /**
     * Only getInitIndex touches this flag, clearing it on the first complete index reply.
     */
    boolean isShowLoading = true;
    /**
     * Set when the user taps the close icon on the floating advertisement. onUserCouponInfo shows
     * the float again on every reply and then hides it while this is true. onForceLogout resets
     * it, so a new session sees the float again.
     */
    boolean isCloseAdv = false;
    private String sheng, shi, xian, zhen, fuwuType;
    private List<IPickerViewData> options1Items;
    private ArrayList<List<IPickerViewData>> options2Items;
    private ArrayList<List<List<IPickerViewData>>> options3Items;
    private GoodsCategoryBean goodsCategoryBean;
    private String id;
    /**
     * Last complete index reply. onWaitHandleTraderPenalty reads the main balance from it, so it
     * must be set before the penalty query returns.
     */
    private InitIndex initIndex;
    private SmartRefreshUtils smartRefreshUtils;

    private ThirdPayPresenter thirdPayPresenter;
    /**
     * Backing list for banner clicks. The click listener indexes into it by position, so it must
     * hold the same items, in the same order, as the data given to the banner. initBanner replaces
     * it with a new empty list, and getMobileBanner refills it in place.
     */
    private List<BannerListBean.PayloadBean.MobileBannerListBean> localImageInfoList = null;

    /**
     * Latest penalty reply. Both payment callbacks read the first entry's penalty money from it
     * for the success page.
     */
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;

    public static HomeFragment create() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter initPresenter() {
        // The pay presenter is created alongside the HomePresenter, with this fragment as its
        // view. Penalty queries and payment replies therefore come back to the
        // ThirdPayContract.View methods below.
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), this);
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        // The wrapper is kept because initListen registers the pull-to-refresh listener on it and
        // getInitIndex reports success to it.
        smartRefreshUtils = SmartRefreshUtils.with(srl);
        smartRefreshUtils.pureScrollMode();
        initBanner();
    }

    /**
     * Sets the placeholder, image loader and click handling, and resets localImageInfoList. After
     * a call, banner taps are ignored until getMobileBanner fills the list again. Runs from
     * initView and again from onForceLogout.
     */
    private void initBanner() {
        localImageInfoList = new ArrayList<>();
        if (banner_view != null) {
            banner_view.setBannerPlaceholderImg(R.drawable.beijinglanse1, ImageView.ScaleType.CENTER_CROP);
            banner_view.loadImage((banner, model, view, position) -> {
                // Each slide is drawn by Glide with 15 px rounded corners. The image URL is
                // bannerUrl when it is non-empty, otherwise the item's getXBannerUrl value.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
                BannerListBean.PayloadBean.MobileBannerListBean info = (BannerListBean.PayloadBean.MobileBannerListBean) model;
                if (TextUtil.textNotEmpty(info.bannerUrl)) {
                    Glide.with(requireActivity()).load(info.bannerUrl).apply(options).into((ImageView) view);
                } else {
                    Glide.with(requireActivity()).load(info.getXBannerUrl()).apply(options).into((ImageView) view);
                }
            });
            banner_view.setOnItemClickListener((banner, model, mView, position) -> {
                // With an empty list, get(position) would throw IndexOutOfBoundsException, so taps
                // are dropped until banner data has arrived.
                if (localImageInfoList.size() < 1) {
                    return;
                }
                BannerListBean.PayloadBean.MobileBannerListBean bannerListBean = localImageInfoList.get(position);
                // The link goes to BannerNavigator. URLs it passes back to customeImp are matched
                // by substring: coupons_by_order leads to the coupon dialogs, main_to_order to the
                // order prompt, and any other URL does nothing here.
                BannerNavigator.navigateTo(_mActivity, bannerListBean.link,
                        new BannerNavigator.CustomCallBack() {
                            @Override
                            public void customeImp(String url) {
                                if (url.contains("coupons_by_order")) {
                                    // Only a config with timesSendCoupons == 2 is cached. With no
                                    // cache, each tap asks the server and
                                    // onDoubleSendCouponsConfigure decides which dialog to show.
                                    // With the cache present, the double dialog opens at once.
                                    if (couponDouble == null) {
                                        presenter.findDoubleSendCouponsConfigure();
                                    } else {
                                        onDoubleSendCouponsConfigure(couponDouble);
                                    }
                                } else if (url.contains("main_to_order")) {
                                    showBannerMainToOrderDialog();//首页banner跳下单弹窗
                                }
                            }
                        });
            });
        }
    }

    /**
     * Cached double-coupon config, set only when timesSendCoupons is 2. showCouponDouble reads its
     * pictures, so it must be set before that dialog opens.
     */
    CouponDoubleBean.Payload couponDouble;

    @Override
    public void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload data) {
        if (data != null &&  null != data.timesSendCoupons ){
            if (data.timesSendCoupons == 2){
                couponDouble = data;
                showCouponDouble();
            }else {
                showOrderGetCouponBanner();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //返回页面时重新刷新数据
        checkLoadData();
        // Banner auto-play restarts here and is stopped in onPause, so it only runs while the page
        // is in the foreground.
        BarUtils.setStatusBarLightMode(requireActivity(), true);
        banner_view.startAutoPlay();
    }

    /**
     * 更新接口数据
     */
    @Override
    protected void loadData() {
        // Rebuilds the picker option lists and requests the quick-order history. getQuickOrderList
        // renders into the adapter that initQuickOrder creates, so that adapter has to exist by
        // the time the reply is shown.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        presenter.getQuickOrderList(true);
        initQuickOrder();
    }

    Map<String, String> cmlParamMap;
    private QuickOrderAdapter quickOrderAdapter;
    /**
     * Initial empty list given to the adapter. Later replies replace the adapter's data through
     * setNewData rather than filling this list.
     */
    private List<QuickOrderListBean.PayloadBean.ElementListBean> quickOrderList;

    /**
     * 初始化快速下单列表
     */
    private void initQuickOrder() {
        // Builds a vertical list with one child-click listener. The ll_delete button asks for
        // confirmation before deleting. Any other clickable child starts a new order from that
        // history item.
        quickOrderList = new ArrayList<>();
        quickOrderAdapter = new QuickOrderAdapter(quickOrderList, getContext());
        rv_quick_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_quick_order.setAdapter(quickOrderAdapter);
        cmlParamMap = new HashMap<>();
        quickOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int vid = view.getId();
            if (vid == R.id.ll_delete) {
                //删除
                TipDialog.with(getContext()).message("确定要删除该商品吗？")
                        .noText("取消").yesText("确定").onYes(v -> {
                    // The delete request takes a list of ids but only the tapped row's id is sent.
                    // The position is sent with it so deleteTradeOrderSkuRecords removes the same
                    // row on success.
                    List<String> list = new ArrayList<>();
                    list.add(quickOrderAdapter.getData().get(position).id);
                    presenter.deleteTradeOrderSkuRecords(list, position);
                }).show();
            } else {
                //立即下单
                PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        // Runs only after the publish-permission check calls onNext. The whole
                        // history item goes to OrderModelActivity under the quickOrder extra.
                        // putExtra only accepts it if the item type is Serializable or Parcelable.
                        QuickOrderListBean.PayloadBean.ElementListBean item = quickOrderAdapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), OrderModelActivity.class);
                        intent.putExtra("quickOrder",item);
                        startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * Sends every home-page request at once, and each reply is handled in its own callback with no
     * ordering between them. The init flag reaches every call that takes one. It is true only when
     * no InitIndex is cached yet, as decided in checkLoadData.
     */
    private void refreshData(boolean init) {
        //优惠券
        presenter.getUserCouponInfo("merchantRegister", init);
        //首页初始化
        presenter.initIndex(init);
        //查询商家订单总数
        presenter.getMerchantTotalOrderCount(init);
        //已完成订单
        presenter.getMerchantCompletedOrderCount();
        //待完成数量请求
        presenter.getPendingOrderCount(init);
        presenter.getQuickOrderList(init);

        presenter.getMobileBanner();

        presenter.getUserInfo();
    }

    /**
     * A cached InitIndex, written by getInitIndex after a complete reply, makes the refresh use
     * init=false. With no context or no cache it uses init=true.
     */
    private void checkLoadData() {
        if (null != getContext() && null != SPUtils.getObject(getContext(), "InitIndex")) {
            refreshData(false);
        } else {
            //加载页面数据
            refreshData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner_view.stopAutoPlay();
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh repeats refreshData with init=false but leaves out the completed-order
        // count. Only getInitIndex reports completion back to the refresh wrapper.
        smartRefreshUtils.setRefreshListener(() -> {
            presenter.initIndex(false);
            presenter.getQuickOrderList(false);
            presenter.getUserCouponInfo("merchantRegister", false);
            presenter.getMobileBanner();
            presenter.getMerchantTotalOrderCount(false);
            presenter.getPendingOrderCount(false);
            presenter.getUserInfo();
        });
    }

    /**
     * One handler for every bound click target; clicks that AntiShakeUtils reports as invalid are
     * dropped. The order-status entries need the MY_ORDER permission and open the order list on a
     * status key. The tutorial card and the order paths of the coupon button need the publish
     * permission instead.
     */
    @OnClick({R.id.aiv_close, R.id.aiv_advertise_float, R.id.aiv_find_master, R.id.cv_course, R.id.rl_to_couponcenter, R.id.ll_bukuan, R.id.ll_daifukuan, R.id.ll_daiguyong, R.id.ll_shouhou, R.id.ll_pending, R.id.ll_yichang, R.id.tv_coupon_get})
    public void onViewClicked(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.cv_course:
                PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(GuideActivity.class);
                    }
                });
                break;
            case R.id.rl_to_couponcenter:
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            // The pending row toggles on isPendingOpen. The animation and the label/arrow change
            // together so the flag always matches what is on screen.
            case R.id.ll_pending:
                if (isPendingOpen) {
                    AnimUtils.collapse(rl_pending_bottom);
                    showPendingClose();
                } else {
                    AnimUtils.expand(rl_pending_bottom);
                    showPendingOpen();
                }
                break;
            case R.id.ll_daiguyong:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(),"MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        // The order list lives in MainActivity, so activities above it are
                        // finished first; false keeps MainActivity itself. The
                        // Tiaozhuanquanbudingdan receiver then switches to the status named by the
                        // key.
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("employ");//待雇佣
                    }
                });
                break;
            case R.id.ll_bukuan:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(),"MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("addPay");//待补款
                    }
                });
                break;
            case R.id.ll_daifukuan:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(),"MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("waitForPay");//待付款
                    }
                });
                break;
            case R.id.ll_shouhou:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(),"MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("postSale");//售后
                    }
                });
                break;
            case R.id.ll_yichang:
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(),"MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("abnOrder");//异常
                    }
                });
                break;
            case R.id.aiv_close:
                // Hiding the view alone would not last, because onUserCouponInfo makes the float
                // visible again on each refresh. The flag makes that method hide it again at its
                // end.
                ll_advertisement.setVisibility(View.GONE);
                isCloseAdv = true;
                break;
            case R.id.aiv_find_master:
                ActivityUtils.startActivity(MasterMapActivity.class);
                break;
            case R.id.tv_coupon_get:
                // The action follows the label that onUserCouponInfo last set. The use and
                // order-now labels start an order, and the claim label starts the coupon-claim
                // flow. Any other text does nothing.
                if(tv_coupon_get.getText().equals("立即使用") || tv_coupon_get.getText().equals("立即下单")) {
                    PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
                        @Override
                        public void onNext() {
                            // A stored, non-empty categoryId opens that category's order model
                            // page directly. Without one, MainActivity is started with
                            // type=publish.
                            if (null != SPUtils.getValue(getContext(), "categoryId", String.class) && !TextUtils.isEmpty(SPUtils.getValue(getContext(), "categoryId", String.class))) {
                                MainActivity.jumpToOrderModelPage(getActivity(), SPUtils.getValue(getContext(), "categoryId", String.class));
                            } else {
                                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                                intent1.putExtra("type", "publish");
                                startActivity(intent1);
                            }
                        }
                    });
                }else if(tv_coupon_get.getText().equals("立即领取")) {
                    // Claiming takes two steps: this call lists unreceived coupons, then
                    // getUnreceivedCoupon posts the first one.
                    presenter.getUnreceivedCoupon();
                }
                break;

        }
    }

    /**
     * Whether the pending-order detail row is expanded. Only showPendingOpen and showPendingClose
     * change it.
     */
    private boolean isPendingOpen = false;
    /**
     * Set after the first reply with pending orders auto-expands the row. Later refreshes
     * therefore do not reopen a row the user has collapsed.
     */
    private boolean isPendingLoad = false;

    /**
     * Marks the row open and shows the collapse label with an up arrow. setBounds is needed
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws using the
     * drawable's existing bounds.
     */
    private void showPendingOpen(){
        isPendingOpen = true;
        tv_spread.setText("收起");
        Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), R.mipmap.arrow_up_orange, null);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_spread.setCompoundDrawables(null, null, drawable2, null);
    }
    /**
     * Mirror of showPendingOpen: clears the flag and shows the expand label with a down arrow.
     */
    private void showPendingClose(){
        isPendingOpen = false;
        tv_spread.setText("展开");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.arrow_down_orange, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_spread.setCompoundDrawables(null, null, drawable, null);
    }
    @Override
    public void getInitIndex(InitIndex info) {
        // The refresh is reported done before the reply is checked, so even an incomplete reply
        // ends pull-to-refresh. The reply is only stored if it has a result, account info and a
        // finance account.
        smartRefreshUtils.success();
        if (null != info && null != info.getResult() && null != info.getResult().getAccountInfo() && null != info.getResult().getFinanceAccount()) {
            initIndex = info;
            // An empty nickname leaves whatever the name view already shows.
            if (TextUtil.textNotEmpty(info.getResult().getAccountInfo().getNickname())) {
                tv_username.setText(info.getResult().getAccountInfo().getNickname());
            }
            if (isShowLoading) {
                isShowLoading = false;
            }
            //存储信息便于其他地方调用
            SPUtils.setObject(getContext(), "InitIndex", info);
            // The penalty query runs only after initIndex is assigned, because
            // onWaitHandleTraderPenalty reads the main balance from it.
            thirdPayPresenter.getWaitHandleTraderPenalty();
        }
    }

    @Override
    public void getError(String error) {
        // Error path for the presenter calls: passes the message to HttpErrorUtil and closes the
        // loading dialog.
        HttpErrorUtil.commonParseError(requireActivity(),error);
        dismissLoadingDialog();
    }


    /**
     * Last total order count from the server. It is 0 until the first reply and, together with
     * totalHistoryOrderList, decides isFirstOrder.
     */
    int merchantTotalOrderCount = 0;

    /**
     * 当前用户是否是第一次下单
     */
    public boolean isFirstOrder() {
        // Also changes the UI, not just the return value. It shows or hides the first-order float
        // and tutorial card, and stores isFirstOrder as "0" for a first order or "1" otherwise.
        // Example: count 0 with an empty history gives true, shows the views and stores "0". Count
        // 0 with one history item gives false. Both callbacks call it, so it uses whichever values
        // have arrived so far.
        boolean isFirst = false;
        if ((merchantTotalOrderCount > 0) || (!totalHistoryOrderList.isEmpty())) {
            isFirst = false;
        } else {
            isFirst = true;
        }
        if (isFirst == true) {
            aiv_frist_order_float.setVisibility(View.VISIBLE);
            cv_course.setVisibility(View.VISIBLE);
            SPUtils.setValue(getContext(), "isFirstOrder", "0");
        } else {
            aiv_frist_order_float.setVisibility(View.GONE);
            cv_course.setVisibility(View.GONE);
            SPUtils.setValue(getContext(), "isFirstOrder", "1");
        }
        return isFirst;
    }

    @Override
    public void onMerchantTotalOrderCount(Integer count) {
        // Stores the count, then re-runs isFirstOrder. The pending-order card is hidden for a
        // first-time merchant and shown otherwise.
        merchantTotalOrderCount = count;
        if (isFirstOrder()) {
            cv_pending_order.setVisibility(View.GONE);
        } else {
            cv_pending_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletPayPenalty(BaseBean bean) {
        // Result of paying the penalty from the wallet. On success, the success page gets the
        // first penalty's money as formatted by ArithUtil and the 商家欠款 method label. On failure,
        // the server message is toasted.
        if (bean.isSuccess()) {

            // 跳转商家支付成功页面
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys bean) {
        // The reply is stored even when it is empty or unsuccessful, so the payment callbacks
        // always see the latest one. The penalty dialog is offered only for a successful,
        // non-empty list, and gets the main balance from the cached index.
        waitHandleTraderPenaltys = bean;
        if (bean.isSuccess() && (bean.getData() != null) && (bean.getData().size() > 0)) {
            //检测是否需要弹处罚欠款对话框
            thirdPayPresenter.showPenaltyDialog(waitHandleTraderPenaltys,initIndex.getResult().getFinanceAccount().getMainBalance());
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that isAliPay rejects are ignored. So are results that arrive while no penalty
        // list is held, which means payments made elsewhere do not open this success page. Code 0
        // opens the page for the first penalty's money; any other code toasts the message.
        if (!bean.isAliPay(getActivity())) {
            return;
        }
        if ((waitHandleTraderPenaltys == null) || (waitHandleTraderPenaltys.getData() == null) || (waitHandleTraderPenaltys.getData().isEmpty())) {
            return;
        }
        if (bean.getCode() == 0) {
            // 跳转商家支付成功页面
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            if ((waitHandleTraderPenaltys == null) || (waitHandleTraderPenaltys.getData() == null) || (waitHandleTraderPenaltys.getData().isEmpty())) {
                return;
            }
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Quick-order history used by isFirstOrder. It starts empty so that check can run before the
     * list arrives. A non-empty reply replaces it and an empty reply clears it.
     */
    List<QuickOrderListBean.PayloadBean.ElementListBean> totalHistoryOrderList = new ArrayList<>();

    @Override
    public void onMerchantCompletedOrderCountError(BaseErrorBean error) {
    }

    @Override
    public void onMerchantCompletedOrderCount(Integer count) {
        if (count == null) {
            return;
        }
    }

    /**
     * 设置轮播图
     */
    public void setBannerData(List<BannerListBean.PayloadBean.MobileBannerListBean> imgUrls) {
        // A single slide turns off both auto-play and swiping. Example: 1 image gives false/false,
        // 3 images give true/true. Callers pass localImageInfoList itself so click positions match
        // the slides.
        banner_view.setAutoPlayAble(imgUrls.size() > 1);
        banner_view.setAllowUserScrollable(imgUrls.size() > 1);
        banner_view.setBannerData(imgUrls);

    }

    String couponBannerUrl;
    String couponActivityUrl;

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean payload) {
        // Three states. (1) Unused coupons exist: the count shows 99+ above 99, the total money is
        // shown truncated to an int, and the button reads claim, with tips and a dot, if
        // unreceived coupons remain, otherwise use. (2) No unused but some unreceived: the
        // not-yet-claimed view and a claim button. (3) Neither: zeroed counts and an order-now
        // button. Example: unusedCount 120 with nothing unreceived shows 99+ and the use label.
        if (null != payload.merchantCouponStats && payload.merchantCouponStats.unusedCount > 0) {
            String unusedCount = payload.merchantCouponStats.unusedCount > 99 ? "99+" : String.valueOf(payload.merchantCouponStats.unusedCount);
            if (payload.unreceivedCouponAmount != null && payload.unreceivedCouponAmount > 0) {
                tv_coupon_number.setText(unusedCount);
                tv_coupon_amount.setText(String.valueOf(payload.merchantCouponStats.unusedTotalMoney.intValue()));
                tv_coupon_not_get.setVisibility(View.GONE);
                rl_coupon_already_get.setVisibility(View.VISIBLE);
                tv_coupon_tips.setVisibility(View.VISIBLE);
                aiv_coupon_dot.setVisibility(View.VISIBLE);
                tv_coupon_get.setText("立即领取");
            } else {
                tv_coupon_number.setText(unusedCount);
                tv_coupon_amount.setText(String.valueOf(payload.merchantCouponStats.unusedTotalMoney.intValue()));
                tv_coupon_not_get.setVisibility(View.GONE);
                rl_coupon_already_get.setVisibility(View.VISIBLE);
                aiv_coupon_dot.setVisibility(View.INVISIBLE);
                tv_coupon_get.setText("立即使用");
                tv_coupon_tips.setVisibility(View.INVISIBLE);
            }
        } else if (payload.unreceivedCouponAmount != null && payload.unreceivedCouponAmount > 0) {
            tv_coupon_not_get.setVisibility(View.VISIBLE);
            rl_coupon_already_get.setVisibility(View.GONE);
            tv_coupon_tips.setVisibility(View.INVISIBLE);
            aiv_coupon_dot.setVisibility(View.INVISIBLE);
            tv_coupon_get.setText("立即领取");
        } else {
            tv_coupon_not_get.setVisibility(View.GONE);
            rl_coupon_already_get.setVisibility(View.VISIBLE);
            tv_coupon_tips.setVisibility(View.INVISIBLE);
            aiv_coupon_dot.setVisibility(View.INVISIBLE);
            tv_coupon_get.setText("立即下单");
            tv_coupon_number.setText("0");
            tv_coupon_amount.setText("0");
        }
        // With no activity check in the reply, the coupon card is the only thing this reply
        // changes.
        UserCouponInfo.PayloadBean.CouponActivityCheckBean couponActivityCheck = payload.couponActivityCheck;
        if (couponActivityCheck == null) {
            return;
        }
        // Links are matched by name. firstEntryPhone with an image becomes the floating
        // advertisement: it is sized from the server's width and height and opens its link in a
        // CmlEngine page with a white toolbar. popWindowPhone is only considered while hasReceived
        // is explicitly false.
        if (null != couponActivityCheck.linkList && couponActivityCheck.linkList.size() > 0) {
            for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean linkListBean : couponActivityCheck.linkList) {
                if (TextUtil.textNotEmpty(linkListBean.name) && linkListBean.name.equals("firstEntryPhone") && TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                    //首页悬浮框
                    measureToView(aiv_advertise_float, linkListBean.width, linkListBean.height);
                    Glide.with(this).load(linkListBean.imageUrl).into(aiv_advertise_float);
                    ll_advertisement.setVisibility(View.VISIBLE);
                    aiv_advertise_float.setOnClickListener(view -> {
                        HashMap<String, Object> params = new HashMap<>();
                        int color = ContextCompat.getColor(this.getContext(), R.color.white);
                        params.put("toolBarBackgroundColor", color);
                        CmlEngine.getInstance().launchPage(this._mActivity, linkListBean.link, params);
                    });
                    couponActivityUrl = linkListBean.link;
                }
                if (Boolean.FALSE.equals(couponActivityCheck.hasReceived) && TextUtil.textNotEmpty(linkListBean.name) && linkListBean.name.equals("popWindowPhone")) {
                    // The popup is shown once per stored phone number plus image URL: that string
                    // is the preference key, set to "1" after showing. The phone part is empty
                    // when no login info is stored. break leaves the loop, so at most one popup
                    // appears per reply and later links are not examined.
                    String phone = "";
                    if (null != SettingsUtil.getUserInfo() && null != SettingsUtil.getUserInfo().payload && TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().getPhoneNumber())) {
                        phone = SettingsUtil.getUserInfo().getPayload().getPhoneNumber();
                    }
                    if (TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                        phone = phone + linkListBean.imageUrl;
                    }
                    if ((TextUtils.isEmpty(PreferencesHelper.getString(this.getContext(), phone))
                            || !PreferencesHelper.getString(this.getContext(), phone).equals("1"))
                            && TextUtil.textNotEmpty(linkListBean.imageUrl)) {
                        ActDialog activityDialog = new ActDialog(this.getContext(), linkListBean.imageUrl , linkListBean.link);
                        activityDialog.showDialog();
                        PreferencesHelper.putString(this.getContext(), phone, "1");
                        break;
                    }
                }
            }

        } else if (TextUtils.isEmpty(PreferencesHelper.getString(this.getContext(), "0"))
                || !PreferencesHelper.getString(this.getContext(), "0").equals("1")) {
            // With no activity links, the fallback dialog is shown once under a fixed preference
            // key, and only while unreceived coupons remain. The amount goes through
            // MoneyUtils.changeF2Y before display.
            if (payload.unreceivedCouponAmount != null && payload.unreceivedCouponAmount > 0) {
                //还有未领取优惠券，才弹窗
                AdvDialog advertiseDialog = new AdvDialog(this.getContext(), MoneyUtils.changeF2Y(String.valueOf(payload.unreceivedCouponAmount)));
                advertiseDialog.showDialog();
                PreferencesHelper.putString(this.getContext(), "0", "1");
            }
        }
        // Runs after the loop so it overrides the visibility set there. The float is hidden when
        // hasReceived is null or true, or when the user closed it this session.
        if ((couponActivityCheck != null) && ((couponActivityCheck.hasReceived == null) || couponActivityCheck.hasReceived || isCloseAdv)) {
            ll_advertisement.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean bean) {
        // Claims only the first unreceived coupon, showing a waiting dialog on the host, which
        // must be MainActivity for the cast to succeed. postReceivedCoupon or toastError closes
        // that dialog. With nothing to claim, only the loading dialog is dismissed.
        if (bean.getPayload() != null && bean.getPayload().size() > 0) {
            LoadingFragmentKt.showWaitingDialog(((MainActivity) getActivity()), "领取中", false);
            presenter.postReceivedCoupon(bean.getPayload().get(0).getId());
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void postReceivedCoupon(CouponPostResponse bean) {
        LoadingFragmentKt.dismissWaitingDialog(((MainActivity) getActivity()));
        // After a claim, the coupon info is reloaded with init=true so the card and button reflect
        // the new state.
        presenter.getUserCouponInfo("merchantRegister", true);
    }

    @Override
    public void toastError(String error) {
        // Error path for the claim flow: closes the waiting dialog and shows the message beside
        // the coupon icon.
        LoadingFragmentKt.dismissWaitingDialog(((MainActivity) getActivity()));
        ImgLeftToast.showTextWithImg(getContext(), error, getResources().getDrawable(R.mipmap.toast_coupon));
    }

    public void showOrderGetCouponBanner() {
        // Full-width dialog aligned to the bottom, with close and order buttons. The order button
        // dismisses first and then runs the permission-gated jumpToOrder. The context cast
        // requires the host to be an AppCompatActivity.
        View customView = View.inflate(getActivity(), R.layout.dialog_get_coupon_bottom,
                null);
        CustomDialog
                .show((AppCompatActivity) getContext(), customView, (dialog, view) -> {
                    AppCompatImageView mClose = view.findViewById(R.id.aiv_close);
                    AppCompatImageView mOrder = view.findViewById(R.id.aiv_order);
                    mClose.setOnClickListener(v -> dialog.doDismiss());
                    mOrder.setOnClickListener(v -> {
                        dialog.doDismiss();
                        jumpToOrder(customView);
                    });
                }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public void showCouponDouble() {
        // Same layout rules as showOrderGetCouponBanner, but reads couponDouble, so it must run
        // only after that field is set. The rule picture becomes rl_pic_bg's background once Glide
        // delivers it. The double-deliver image is sized with measureToView before it loads.
        View customView = View.inflate(getActivity(), R.layout.dialog_get_coupon_double,
                null);
        CustomDialog
                .show((AppCompatActivity) getContext(), customView, (dialog, view) -> {
                    AppCompatImageView mClose = view.findViewById(R.id.aiv_close);
                    AppCompatImageView mOrder = view.findViewById(R.id.aiv_order);
                    AppCompatImageView mDoubleDeliver = view.findViewById(R.id.aiv_double_deliver);
                    RelativeLayout rl_pic_bg = view.findViewById(R.id.rl_pic_bg);
                    if (TextUtil.textNotEmpty(couponDouble.couponRuleDetailsPic)) {
                        Glide.with(this).load(couponDouble.couponRuleDetailsPic).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                rl_pic_bg.setBackground(resource);
                            }
                        });
                    }
                    if (null != couponDouble.timesSendCouponsPic && TextUtil.textNotEmpty(couponDouble.timesSendCouponsPic.url)) {
                        measureToView(mDoubleDeliver, couponDouble.timesSendCouponsPic.width, couponDouble.timesSendCouponsPic.height);
                        Glide.with(this).load(couponDouble.timesSendCouponsPic.url).into(mDoubleDeliver);
                    }
                    mClose.setOnClickListener(v -> dialog.doDismiss());
                    mOrder.setOnClickListener(v -> {
                        dialog.doDismiss();
                        jumpToOrder(customView);
                    });
                }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    private void measureToView(AppCompatImageView mImageview, Number dataWidth, Number dataHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams para = mImageview.getLayoutParams();
        // Sizes the view to density × server value ÷ 3, truncated to int. Example: density 2.0 and
        // height 300 give 200 px; width 150 gives 100 px. The view must already have layout
        // params, because they are read and edited in place.
        int height = (int) ((density * dataHeight.doubleValue()) / 3);
        int width = (int) ((density * dataWidth.doubleValue()) / 3);
        para.height = height;
        para.width = width;
        mImageview.setLayoutParams(para);
    }

    private void jumpToOrder(View customView) {
        // Same routing as the coupon button, behind the publish permission. A stored categoryId
        // opens its order model page, otherwise MainActivity starts with type=publish. The
        // categoryId is read through the inflated dialog view's context.
        PermissUtils.hasPermissPublishEx((BaseRobotVerifyActivity) getActivity(), new PermissUtils.IListener() {
            @Override
            public void onNext() {
                if (null != SPUtils.getValue(customView.getContext(), "categoryId", String.class) && !TextUtils.isEmpty(SPUtils.getValue(customView.getContext(), "categoryId", String.class))) {
                    MainActivity.jumpToOrderModelPage(getActivity(), SPUtils.getValue(customView.getContext(), "categoryId", String.class));
                } else {
                    Intent intent1 = new Intent(getActivity(), MainActivity.class);
                    intent1.putExtra("type", "publish");
                    requireActivity().startActivity(intent1);
                }
            }
        });
    }


    /**
     * Prompt opened by main_to_order banner links. setCancelable(false) leaves the two buttons as
     * the way to close it. Go opens the order centre and then dismisses.
     */
    final void showBannerMainToOrderDialog() {
        View customView = View.inflate(getActivity(), R.layout.dialog_main_to_order, null);
        CustomDialog.show((AppCompatActivity) getContext(), customView, (dialog, view) -> {
            view.findViewById(R.id.dialog_main_to_order_close).setOnClickListener(v -> dialog.doDismiss());
            view.findViewById(R.id.dialog_main_to_order_go).setOnClickListener(v -> {
                ActivityRequestUtils.gotoOrderCenterMakeIndex(requireActivity(), null);
                dialog.doDismiss();
            });
        }).setCancelable(false);

    }

    //待完成数量
    @Override
    public void getPendingOrderCount(PendingOrderCountBean.PayloadBean data) {
        String pendingOrderCount;
        String banjin;
        // A positive pending total is shown in full-width brackets, capped at 99+, and only the
        // first such reply expands the detail row. Zero or null collapses and hides the row and
        // clears the count text.
        if (null != data.pendingOrderTotalNew && data.pendingOrderTotalNew > 0) {
            pendingOrderCount = data.pendingOrderTotalNew > 99 ? "99+" : data.pendingOrderTotalNew.toString();
            tv_pending_count.setText("（" + pendingOrderCount + "）");
            //首次加载到待完成订单时自动展开
            if (!isPendingLoad) {
                rl_pending_bottom.setVisibility(View.VISIBLE);
                AnimUtils.expand(rl_pending_bottom);
                showPendingOpen();
                isPendingLoad = true;
            }
        } else {
            AnimUtils.collapse(rl_pending_bottom);
            showPendingClose();
            tv_pending_count.setText("");
            rl_pending_bottom.setVisibility(View.GONE);
        }
        // Each sub-count is updated only when present and non-negative, so a null field keeps the
        // previous text. banjin is reused to hold each capped value.
        if (null != data.abnormalOrderCount && data.abnormalOrderCount >= 0) {
            banjin = data.abnormalOrderCount > 99 ? "99+" : data.abnormalOrderCount.toString();
            tv_yichang_count.setText(banjin);
        }
        if (null != data.repairOrderCount && data.repairOrderCount >= 0) {
            banjin = data.repairOrderCount > 99 ? "99+" : data.repairOrderCount.toString();
            tv_shouhou_count.setText(banjin);
        }
        // The extra-payment count also drives a separate badge. Example: 5 shows 待补款5笔, 150 shows
        // 待补款99+笔, and 0 hides the badge.
        if (null != data.extensionPayAuditCount && data.extensionPayAuditCount >= 0) {
            banjin = data.extensionPayAuditCount > 99 ? "99+" : data.extensionPayAuditCount.toString();
            tv_bukuan_count.setText(banjin);
            if (data.extensionPayAuditCount > 0) {
                tv_daibukuan_count.setVisibility(View.VISIBLE);
                tv_daibukuan_count.setText(data.extensionPayAuditCount > 99 ? "待补款99+笔" : "待补款" + data.extensionPayAuditCount.toString() + "笔");
            } else {
                tv_daibukuan_count.setVisibility(View.GONE);
            }

        }
        if (null != data.waitHireCount && data.waitHireCount >= 0) {
            banjin = data.waitHireCount > 99 ? "99+" : data.waitHireCount.toString();
            tv_daiguyong_count.setText(banjin);
        }

        if (null != data.waitPayCount && data.waitPayCount >= 0) {
            banjin = data.waitPayCount > 99 ? "99+" : data.waitPayCount.toString();
            tv_daifukuan_count.setText(banjin);
        }
    }

    //快速下单列表
    @Override
    public void getQuickOrderList(QuickOrderListBean.PayloadBean data) {
        // A non-empty list shows the card and becomes both the adapter data and the history used
        // by isFirstOrder. An empty or null list hides the card and clears the history.
        // isFirstOrder runs in both cases because it depends on this list as well as the total
        // count.
        if (null != data.elementList && (data.elementList.size() > 0)) {
            cv_quick_order.setVisibility(View.VISIBLE);
            quickOrderAdapter.setNewData(data.elementList);
            totalHistoryOrderList = data.elementList;
        } else {
            cv_quick_order.setVisibility(View.GONE);
            totalHistoryOrderList.clear();
        }
        if (isFirstOrder()) {
            cv_pending_order.setVisibility(View.GONE);
        } else {
            cv_pending_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteTradeOrderSkuRecords(PayloadBooleanBean data, int position) {
        // Removes the row at the position captured when the confirm dialog opened. The full
        // notifyDataSetChanged afterwards rebinds every row, so each holder's position matches the
        // data again.
        quickOrderAdapter.removeAt(position);
        quickOrderAdapter.notifyItemRemoved(position);
        quickOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onForceLogout() {
        // Resets the close flag and hides the float. initBanner then gives localImageInfoList a
        // fresh empty list, so banner taps are ignored until the next banner reply.
        isCloseAdv = false;
        if (ll_advertisement != null) {
            ll_advertisement.setVisibility(View.GONE);
        }
        initBanner();
    }

    @Override
    public void getMobileBanner(BannerListBean.PayloadBean data) {
        // Refills localImageInfoList in place and passes that same list to the banner so click
        // positions line up. An empty or null list hides the banner but keeps the old entries.
        if (null != data.mobileBannerList && data.mobileBannerList.size() > 0) {
            localImageInfoList.clear();
            localImageInfoList.addAll(data.mobileBannerList);
            setBannerData(localImageInfoList);
            banner_view.setVisibility(View.VISIBLE);
        } else {
            banner_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetUserInfo(UserInfoBean.PayloadDTO info) {
        // Does nothing when no login info is stored. Otherwise it merges loginType and
        // subAccountId into the stored login bean and saves it back as JSON; fields absent from
        // the reply keep their stored values. A sub-account id also triggers a permission reload.
        if (null != SettingsUtil.getUserInfo()) {
            LoginBean userInfo = SettingsUtil.getUserInfo();
            if (null != info.loginType) {
                userInfo.getPayload().loginType = info.loginType;
            }
            if (TextUtil.textNotEmpty(info.subAccountId)) {
                userInfo.getPayload().subAccountId = info.subAccountId;
            }
            SettingsUtil.setUserInfo(GsonUtils.toJson(userInfo));
            if (TextUtil.textNotEmpty(info.subAccountId)) {
                PermissUtils.getPermissData((BaseRobotVerifyActivity) getActivity());
            }
        }
    }

    @Override
    public void refreshPermisson(String s) {
        // Reloads permissions for the host activity; the string argument is not read.
        PermissUtils.getPermissData((BaseRobotVerifyActivity) getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
