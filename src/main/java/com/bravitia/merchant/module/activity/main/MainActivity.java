package com.bravitia.merchant.module.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.IntegeBean;
import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.model.ChatModel;
import com.bravitia.merchant.module.fragment.home.HomeFragment;
import com.bravitia.merchant.module.fragment.me.MeFragment;
import com.bravitia.merchant.module.fragment.msg.MsgFragment;
import com.bravitia.merchant.module.fragment.ordermanage.OrderManageFragment;
import com.bravitia.merchant.module.fragment.placeorder.PlaceOrderFragment;
import com.bravitia.merchant.router.OrderListRouter;
import com.bravitia.merchant.router.RefreshMsgRouter;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.router.Tiaozhuanquanbudingdan;
import com.bravitia.merchant.router.TimConnectStatusRouter;
import com.didi.chameleon.sdk.CmlEngine;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 主页：首页、下单、订单、消息、我的五个底部标签
 * <p>
 * Intent 参数：type 为 "publish" 时打开下单标签，其他非空值是订单状态，打开订单标签并切到该状态；
 * cmlUrl（新开时）与 relaunchCml（已在运行时）打开对应的 CML 页面。
 */
public class MainActivity extends BaseActivity implements Tiaozhuanfabudingdan, Tiaozhuanquanbudingdan,
        TimConnectStatusRouter, RefreshMsgRouter {

    public static final String INTENT_TYPE = "type";
    public static final String TYPE_PUBLISH = "publish";
    public static final String INTENT_CML_URL = "cmlUrl";
    public static final String INTENT_RELAUNCH_CML = "relaunchCml";
    /** 下单页的类目 id */
    public static final String INTENT_CATEGORY_ID = "categoryId";

    public static final int TAB_HOME = 0;
    public static final int TAB_PUBLISH = 1;
    public static final int TAB_ORDER = 2;
    public static final int TAB_MSG = 3;
    public static final int TAB_ME = 4;

    private TextView tvTabHome;
    private TextView tvTabPublish;
    private TextView tvTabOrder;
    private TextView tvTabMsg;
    private TextView tvTabMe;
    private TextView tvMsgCount;

    private TextView[] tabs;
    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开某个类目的下单页
     */
    public static void jumpToOrderModelPage(FragmentActivity activity, String categoryId) {
        // 下单页按类名打开
        Intent intent = new Intent().setClassName(activity,
                "com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity");
        intent.putExtra(INTENT_CATEGORY_ID, categoryId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabPublish = findViewById(R.id.tv_tab_publish);
        tvTabOrder = findViewById(R.id.tv_tab_order);
        tvTabMsg = findViewById(R.id.tv_tab_msg);
        tvTabMe = findViewById(R.id.tv_tab_me);
        tvMsgCount = findViewById(R.id.tv_msg_count);
        tabs = new TextView[]{tvTabHome, tvTabPublish, tvTabOrder, tvTabMsg, tvTabMe};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(TAB_HOME);
        handleIntent(getIntent(), INTENT_CML_URL);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        getMsgCount();
        QbApp.getInstance().upDateApk();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, INTENT_RELAUNCH_CML);
    }

    private void handleIntent(Intent intent, String cmlKey) {
        String type = intent.getStringExtra(INTENT_TYPE);
        if (TYPE_PUBLISH.equals(type)) {
            tiaozhuanfabudingdan();
        } else if (!TextUtils.isEmpty(type)) {
            tiaozhuanquanbudingdan(type);
        }
        String cmlUrl = intent.getStringExtra(cmlKey);
        if (!TextUtils.isEmpty(cmlUrl)) {
            CmlEngine.getInstance().launchPage(this, cmlUrl, null);
        }
    }

    /**
     * 切换底部标签；标签的页面第一次显示时创建
     */
    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 标签页面：首页 HomeFragment、下单 PlaceOrderFragment、订单 OrderManageFragment、消息 MsgFragment、我的 MeFragment
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return HomeFragment.create();
            case TAB_PUBLISH:
                return PlaceOrderFragment.create();
            case TAB_ORDER:
                return new OrderManageFragment();
            case TAB_MSG:
                return new MsgFragment();
            default:
                return MeFragment.create();
        }
    }

    /**
     * 跳转到下单标签
     */
    @Override
    public void tiaozhuanfabudingdan() {
        showTab(TAB_PUBLISH);
    }

    /**
     * 跳转到订单标签并切到 status 对应的订单列表
     */
    @Override
    public void tiaozhuanquanbudingdan(String status) {
        showTab(TAB_ORDER);
        Router.instance().getReceiver(OrderListRouter.class).toTab(status);
    }

    @Override
    public void timConnectStatus(String timStatus) {
        // 聊天连接状态只影响消息页，这里不处理
    }

    /**
     * 刷新消息标签上的未读总数
     */
    @Override
    public void getMsgCount() {
        new ChatModel(this).getAllUnReadMessageCount(new BaseObserver<IntegeBean>() {
            @Override
            public void onSuccess(IntegeBean bean) {
                int count = bean == null || bean.getPayload() == null ? 0 : bean.getPayload();
                tvMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                tvMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
            }
        });
    }

    @Override
    protected void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }
}
