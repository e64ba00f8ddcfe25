/*
 * Shows an order's progress screen: loadData starts two independent POST requests, one for the
 * progress timeline keyed by the intent's "Id" extra and one for order details keyed by its
 * "payOrderId" extra. The progress reply fills the id, time and title text views and the timeline
 * list. The detail reply is stored in ordertail and drives updatePhoneUI, which decides whether
 * the worker phone row and its call button are shown. workerPhone is shared between refreshPhone,
 * updatePhoneUI and the call dialog. Router registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.bravitia.merchant.module.fragment.order.shigongjindu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.TimeLineAdapter;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.GetOrderProgress;
import com.bravitia.merchant.bean.OpenServiceContact;
import com.bravitia.merchant.bean.OrderStatus;
import com.bravitia.merchant.bean.TimeLineModel;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

public class ShigongjinduActivity extends BaseActivity {


    /**
     * Filled only in the progress success callback; entries are appended to what is already there,
     * never replaced.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    private TimeLineAdapter mTimeLineAdapter;

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    /**
     * Both come from intent extras and are null when the extra is missing; they are sent as
     * request parameters as they are.
     */
    private String orderInfoId, payOrderId;
    /**
     * Starts empty so the concatenation in the progress callback never yields the text "null"; it
     * only grows by appending item names.
     */
    private String name = "";
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shigongjindu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; this screen makes its network calls directly.
        return null;
    }

    @Override
    protected void initView() {
        orderInfoId = getIntent().getStringExtra("Id");
        payOrderId = getIntent().getStringExtra("payOrderId");
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The timeline rows do not change the list's own size, so fixed size lets the RecyclerView
        // skip relayout of its bounds on adapter changes.
        recyclerView.setHasFixedSize(true);
        Router.instance().register(this);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the router from calling into an activity that
        // is being torn down.
        Router.instance().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.img_badadianhua})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_badadianhua://拨打电话

                // Opens a confirmation dialog; the call is only placed if the user taps the
                // confirm button.
                callWorker();

                break;

        }
    }

    /**
     * 电话呼叫师傅
     */
    private void callWorker() {
        // The dialog shows and dials workerPhone, which stays null until refreshPhone stores a
        // non-empty phone from the detail reply.
        TipDialog.with(getContext()).message(workerPhone).noText("取消").yesText("拨打")
                .onYes(view -> AllUtils.callPhone(context, workerPhone)).show();
    }

    public void openServiceContact(OpenServiceContact openServiceContact) {
        // A code of 1 means success, and isData then says whether the contact may be shown; all
        // three branches toast the server message. Only the success-with-data branch shows the
        // phone text and the call button. It sets the text only, while the number that callWorker
        // dials is changed only by refreshPhone.
        if (openServiceContact.getCode() == 1) {//请求成功
            if (openServiceContact.isData()) {//可以获取联系方式
                tv_lianxidianhua.setText(openServiceContact.getLocksmithPhone());//联系方式
                img_badadianhua.setVisibility(View.VISIBLE);
                ToastUtils.show(openServiceContact.getMsg());
            } else {
                ToastUtils.show(openServiceContact.getMsg());
            }

        } else {
            ToastUtils.show(openServiceContact.getMsg());
        }
    }


    @Override
    protected void loadData() {
        // Both requests start back to back, and their callbacks can arrive in either order; each
        // one updates its own set of views.
        GetOrderProgress();
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Unlike the progress request, this one sends no Authorization header.
        EasyHttp.post("api/MallOrderdetail/GetMallOrdertail?_c=1")
                .params("PayOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The whole reply is kept in ordertail so that updatePhoneUI can read its
                        // phone flags.
                        ordertail = GsonUtils.fromJson(response, GetMallOrdertail.class);
                        updatePhoneUI();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @BindView(R.id.img_badadianhua)
    AppCompatImageView img_badadianhua;
    @BindView(R.id.tv_lianxidianhua)
    TextView tv_lianxidianhua;
    @BindView(R.id.worker_phone_layout)
    LinearLayout workerPhoneLayout;

    private GetMallOrdertail ordertail;
    private String workerPhone;

    /**
     * 根据数据状态决定电话显示，以及是否可以拨打电话
     */
    private void updatePhoneUI() {
        // Falls back to a direct lookup if the bound field is null, for example after the views
        // have been unbound.
        if (workerPhoneLayout == null) {
            workerPhoneLayout = findViewById(R.id.worker_phone_layout);
        }
        // The row is made visible first and may be hidden again below; if ordertail is null it
        // stays visible with no number.
        workerPhoneLayout.setVisibility(View.VISIBLE);

        if (ordertail == null) {
            return;
        }
        // refreshPhone runs only for a non-empty phone, so an empty value leaves workerPhone as it
        // was (null at first).
        if (TextUtil.textNotEmpty(ordertail.getLocksmithPhone())) {
            refreshPhone(ordertail.getLocksmithPhone());
        }
        // Cases: filter true and button flag true hides only the call button; filter true and
        // button flag false hides the whole row; filter false shows the button only when
        // workerPhone is non-empty.
        if (ordertail.isIsFilterLocksmithPhone()) {//派单后是否对住户显示师傅联系方式（true，不用对住户显示，显示联系客服）
            if (ordertail.isIsBtnShowLocksmithPhone()) {//是否显示按钮
                img_badadianhua.setVisibility(View.GONE);
            } else {
                workerPhoneLayout.setVisibility(View.GONE);
                img_badadianhua.setVisibility(View.GONE);
            }
        } else {
            img_badadianhua.setVisibility(TextUtil.textNotEmpty(workerPhone) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 刷新师傅联系方式
     */
    private void refreshPhone(String phone) {
        // workerPhone is stored before the emptiness check, so even an empty value would overwrite
        // the previous number.
        workerPhone = phone;
        if (TextUtil.textNotEmpty(phone)) {
            if (tv_lianxidianhua == null) {
                tv_lianxidianhua =  findViewById(R.id.tv_lianxidianhua);
            }
            tv_lianxidianhua.setText(workerPhone);
        }
    }

    /**
     * 施工进度查询
     */
    private void GetOrderProgress() {
        // Sends the saved login token as a bearer token, with the order id from the "Id" extra.
        EasyHttp.post("api/MallOrderdetail/GetOrderProgress")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("OrderId", orderInfoId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        GetOrderProgress getOrderProgress = GsonUtils.fromJson(response, GetOrderProgress.class);

                        // Each progress entry becomes one timeline row, always marked COMPLETED;
                        // the reply must carry a non-null progress list, or size() throws.
                        for (int index = 0; index < getOrderProgress.getMallOrderProgressOut().size(); index++) {
                            mDataList.add(new TimeLineModel(getOrderProgress.getMallOrderProgressOut().get(index).getDetail(), getOrderProgress.getMallOrderProgressOut().get(index).getDate(), getOrderProgress.getMallOrderProgressOut().get(index).getDateTime(), OrderStatus.COMPLETED));
                        }

                        tvId.setText(getOrderProgress.getOrderInfoID());
                        tvShijian.setText(getOrderProgress.getOrderTime());

                        // Joins item names with a trailing space each, e.g. items "A" and "B" give
                        // "A B ".
                        if (!ObjectUtils.isEmpty(getOrderProgress.getMallServiceItems()) && getOrderProgress.getMallServiceItems().size() > 0) {
                            for (int i = 0; i < getOrderProgress.getMallServiceItems().size(); i++) {
                                name = name + getOrderProgress.getMallServiceItems().get(i).getItem() + " ";
                            }
                        }
                        // With SKU title "X" and name "A B ", an empty service shows "X/A B "; a
                        // service "S" shows "X/S A B ".
                        if (ObjectUtils.isEmpty(getOrderProgress.getMallService())) {
                            tvMingcheng.setText(getOrderProgress.getSkuTitle() + "/" + name);
                        } else {
                            tvMingcheng.setText(getOrderProgress.getSkuTitle() + "/" + getOrderProgress.getMallService() + " " + name);
                        }

                        // A new adapter is set only after the list has been filled, so it is
                        // created with every row already present.
                        mTimeLineAdapter = new TimeLineAdapter(mDataList);
                        recyclerView.setAdapter(mTimeLineAdapter);

                    }

                    @Override
                    public void onStart() {
                        // The loading dialog covers only the progress request; the detail request
                        // shows none.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Used in initView for its layout manager, so it must be bound before initView runs.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;  //订单进度表

}
