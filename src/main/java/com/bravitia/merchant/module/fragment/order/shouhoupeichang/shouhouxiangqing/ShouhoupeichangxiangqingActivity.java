/*
 * Shows the claim details for one paid order, identified by the "payOrderId" intent extra. Each
 * onResume asks the presenter for the claim info, and the presenter calls back getClaimInfo. That
 * method colours the status, shows or hides the action buttons by the claimStatus string, and
 * fills the apply time, details text, list and contact rows. It also stores the first list entry's
 * id in claimApplyId, which all three click actions rely on. A confirmed withdrawal goes through
 * presenter.delClaimApply, and a result with code 0 triggers a fresh load.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ClaimApplyAdapter;
import com.bravitia.merchant.bean.DelClaimApply;
import com.bravitia.merchant.bean.GetClaimApply;
import com.bravitia.merchant.bean.OrderAfterSaleClaimInfo;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import com.bravitia.merchant.utils.TimeUtil;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 用途：赔偿详情
 */
public class ShouhoupeichangxiangqingActivity extends BaseActivity<ShouhoupeichangxiangqingPresenter> implements ShouhoupeichangxiangqingView {

    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.lin_shifouyishangmen)
    LinearLayout linShifouyishangmen;
    @BindView(R.id.tv_dierhangtishi)
    TextView tvDierhangtishi;
    @BindView(R.id.tv_disanhangtishi)
    TextView tvDisanhangtishi;
    @BindView(R.id.tv_disihangtishi)
    TextView tvDisihangtishi;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.tv_congxinshenqing)
    TextView tvCongxinshenqing;
    @BindView(R.id.rl_reapply)
    RelativeLayout rlReapply;

    @BindView(R.id.rv_claim_apply)
    RecyclerView rvClaimApply;
    private ClaimApplyAdapter claimApplyAdapter;
    /**
     * This same list instance is handed to the adapter in initView, so getClaimInfo must clear and
     * refill it in place rather than assign a new list, or the adapter would keep showing the old
     * entries.
     */
    private List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean> claimApplyBeanList = new ArrayList();
    /**
     * Stays null until a load returns a non-empty claim apply list. A later load with an empty or
     * missing list leaves the previous id in place.
     */
    private String claimApplyId;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    @Override
    protected ShouhoupeichangxiangqingPresenter initPresenter() {
        return new ShouhoupeichangxiangqingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouhoupeichangxiangqing;
    }

    @Override
    protected void initView() {
        // The adapter needs the list before it is attached. Nested scrolling is turned off so the
        // RecyclerView does not take nested scroll events itself and moves with its parent layout.
        claimApplyAdapter = new ClaimApplyAdapter(claimApplyBeanList);
        rvClaimApply.setLayoutManager(new LinearLayoutManager(this));
        rvClaimApply.setAdapter(claimApplyAdapter);
        rvClaimApply.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reloading on every resume, rather than in loadData, means coming back from the message or
     * reapply screens shows the current status without extra signalling.
     */
    @Override
    protected void onResume() {
        super.onResume();

        presenter.getOrderAfterSaleClaimInfo(getIntent().getStringExtra("payOrderId"));
    }

    @Override
    protected void initListen() {

    }


    /**
     * One handler serves three ids. tv_reapply has no field of its own; its visibility comes from
     * its container rlReapply.
     */
    @OnClick({R.id.tv_woyaoliuyan, R.id.tv_congxinshenqing, R.id.tv_reapply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_woyaoliuyan:
                // Does nothing before a load has supplied claimApplyId, so the message screen
                // always receives a non-blank "Id".
                if (!StringUtils.isTrimEmpty(claimApplyId)) {
                    Intent intent = new Intent(ShouhoupeichangxiangqingActivity.this
                            , WoyaoliuyanActivity.class);
                    intent.putExtra("type", "售后赔偿");
                    intent.putExtra("Id", claimApplyId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_congxinshenqing:

                // The withdrawal request is sent only from the yes button; cancelling the dialog
                // leaves the claim untouched.
                TipDialog.with(this)
                        .message("您确定要撤销赔偿申请吗？")
                        .noText("取消")
                        .yesText("确定")
                        .onYes(view1 -> {
                            presenter.delClaimApply(claimApplyId);
                        })
                        .show();

                break;
            case R.id.tv_reapply:

                // Reapplying needs both the current claim id and the order id. If either is blank
                // the click is ignored.
                if (!StringUtils.isTrimEmpty(claimApplyId)&&!StringUtils.isTrimEmpty(getIntent().getStringExtra("payOrderId"))) {

                    Intent intent = new Intent(ShouhoupeichangxiangqingActivity.this
                            , ShouhoupeichangshenqingActivity.class);
                    intent.putExtra("claimApplyId",claimApplyId);
                    intent.putExtra("payOrderId",getIntent().getStringExtra("payOrderId"));
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * A null claimInfo or payload changes nothing on screen. Example: status "APPLICATION" gives
     * colorPrimary, hides rlReapply, and shows both tvCongxinshenqing and tvWoyaoliuyan. Status
     * "CUSTOMER_SERVICE_REFUSED" gives red, shows rlReapply, and hides both buttons.
     */
    @Override
    public void getClaimInfo(OrderAfterSaleClaimInfo claimInfo) {
        if (claimInfo != null&&claimInfo.getPayload() != null) {
            tvZhuangtai.setText(claimInfo.getPayload().getClaimStatusTitle());

            // StringUtils.equals accepts null, so a missing status falls through to the zhushi
            // colour and hides every action.
            if (StringUtils.equals("CUSTOMER_SERVICE_REFUSED", claimInfo.getPayload().getClaimStatus())||
                    StringUtils.equals("FINANCIAL_REFUSED", claimInfo.getPayload().getClaimStatus())) {//红
                tvZhuangtai.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            } else if (StringUtils.equals("FINANCIAL_TURN_PARAGRAPH", claimInfo.getPayload().getClaimStatus())||
                    StringUtils.equals("CUSTOMER_SERVICE_AGREED", claimInfo.getPayload().getClaimStatus())) {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.fuzhuse_lv));
            } else if (StringUtils.equals("APPLICATION", claimInfo.getPayload().getClaimStatus())) {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                tvZhuangtai.setTextColor(getResources().getColor(R.color.zhushi));
            }

            if (StringUtils.equals("CANCEL", claimInfo.getPayload().getClaimStatus())||
                    StringUtils.equals("CUSTOMER_SERVICE_REFUSED", claimInfo.getPayload().getClaimStatus())) {
                rlReapply.setVisibility(View.VISIBLE);
            } else {
                rlReapply.setVisibility(View.GONE);
            }

            if (StringUtils.equals("APPLICATION", claimInfo.getPayload().getClaimStatus())||
                    StringUtils.equals("CUSTOMER_SERVICE_AGREED", claimInfo.getPayload().getClaimStatus())||
                    StringUtils.equals("FINANCIAL_REFUSED", claimInfo.getPayload().getClaimStatus())) {
                tvCongxinshenqing.setVisibility(View.VISIBLE);
            } else {
                tvCongxinshenqing.setVisibility(View.GONE);
            }

            if (StringUtils.equals("APPLICATION", claimInfo.getPayload().getClaimStatus())) {
                tvWoyaoliuyan.setVisibility(View.VISIBLE);
            } else {
                tvWoyaoliuyan.setVisibility(View.GONE);
            }

            if (claimInfo.getPayload().getClaimApplyList() != null && claimInfo.getPayload().getClaimApplyList().size() > 0) {

                // Only the first entry's applyTime is used. A blank value leaves the old text, and
                // a value that fails to convert clears the field.
                if (!StringUtils.isTrimEmpty(claimInfo.getPayload().getClaimApplyList().get(0).getApplyTime())) {
                    try {
                        tvShijan.setText(TimeUtil.iso8601ToYyyyMmDd(claimInfo.getPayload().getClaimApplyList().get(0).getApplyTime()));
                    } catch (Exception e) {
                        tvShijan.setText("");
                    }
                }
            }


            // Empty details leave whatever text the view already had, but the colour below is
            // still reset to neirong.
            if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())){
                tvDierhangtishi.setText(claimInfo.getPayload().getClaimStatusDetails());

            }

            // The substrings are tested in order, so details containing both "处理中" and "已通过" get
            // colorPrimary. "未通过" does not contain "已通过", so it reaches the red branch.
            if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().
                    contains("处理中")) {

                tvDierhangtishi.setTextColor(getResources().getColor(R.color.colorPrimary));

            }else  if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().
                    contains("已通过")) {
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.fuzhuse_lv));

            } else if (TextUtil.textNotEmpty(claimInfo.getPayload().getClaimStatusDetails())&&claimInfo.getPayload().getClaimStatusDetails().
                    contains("未通过")) {
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.fuzhuse_hong));

            } else {
                tvDierhangtishi.setTextColor(getResources().getColor(R.color.neirong));

            }




            // The first entry supplies the id used for withdrawing, messaging and reapplying,
            // while the whole list goes to the adapter.
            if (claimInfo.getPayload().getClaimApplyList() != null && claimInfo.getPayload().getClaimApplyList().size() > 0) {
                claimApplyId = claimInfo.getPayload().getClaimApplyList().get(0).getId();

                claimApplyBeanList.clear();
                claimApplyBeanList.addAll(claimInfo.getPayload().getClaimApplyList());
                claimApplyAdapter.notifyDataSetChanged();
            }

            // Phone and WeChat rows come from the first entry only. ll_contact is hidden only when
            // the list is absent or empty. With a list, it is shown by a non-empty phone or WeChat
            // value and otherwise keeps its previous visibility.
            if (claimInfo.getPayload().getClaimApplyList() != null && claimInfo.getPayload().getClaimApplyList().size() > 0) {
                OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean claimApplyListBean = claimInfo.getPayload().getClaimApplyList().get(0);


                if (TextUtil.textNotEmpty(claimApplyListBean.getContactPhone())) {
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_contact.setVisibility(View.VISIBLE);
                    tv_phone.setText(claimApplyListBean.getContactPhone());
                } else {
                    ll_phone.setVisibility(View.GONE);

                }

                if (TextUtil.textNotEmpty(claimApplyListBean.getWechatNumber())) {
                    ll_wechat.setVisibility(View.VISIBLE);
                    ll_contact.setVisibility(View.VISIBLE);
                    tv_wechat.setText(claimApplyListBean.getWechatNumber());
                } else {
                    ll_wechat.setVisibility(View.GONE);

                }
            } else {
                ll_contact.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // Code 0 counts as success and reloads the claim so the status and buttons update. The
        // server message is toasted in every case.
        if (delClaimApply.getCode() == 0) {
            presenter.getOrderAfterSaleClaimInfo(getIntent().getStringExtra("payOrderId"));
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    /**
     * Receives both request failures and the presenter's "暂无数据" result. It only closes the loading
     * dialog and shows no message.
     */
    @Override
    public void getError(String apiException) {
        dismissLoadingDialog();

    }

    @Override
    public void getError(BaseErrorBean baseErrorBean) {
        // Code "4800" gets a single-button dialog with the server message. Any other non-null
        // error is toasted, and a null error is ignored.
        if (baseErrorBean != null && baseErrorBean.getCode().equals("4800")) {//定制错误提示
            TipDialog.with(getActivity())
                    .message(baseErrorBean.getMsg())
                    .singleYesBtn()
                    .yesText("知道了")
                    .onYes(view -> {
                        ;
                    })
                    .show();
        } else if (baseErrorBean != null) {//提示

            ToastUtils.show(baseErrorBean.getMsg());
        }

    }

    @Override
    public void getClaimApply(GetClaimApply getClaimApply) {

    }
}
