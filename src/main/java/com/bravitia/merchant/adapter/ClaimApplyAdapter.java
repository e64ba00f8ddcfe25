/*
 * Binds each claim application with its date, reason and amount, and nests a list of that
 * application's communication records. Null text fields show as empty text. The nested list gets a
 * fresh layout manager and adapter on every bind.
 */
package com.bravitia.merchant.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderAfterSaleClaimInfo;
import com.bravitia.merchant.utils.TimeUtil;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 赔偿详情里的每一次赔偿申请：申请时间、原因、金额，以及该申请下的沟通记录
 * （沟通记录由 ShouhoupeichangxiangqingkefuAdapter 显示）。
 */
public class ClaimApplyAdapter extends BaseQuickAdapter<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean, BaseViewHolder> {

    public ClaimApplyAdapter(List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean> data) {
        super(R.layout.item_claim_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean item) {
        // 时间解析失败时显示空
        String applyTime = "";
        if (!StringUtils.isTrimEmpty(item.getApplyTime())) {
            try {
                // Converts the ISO 8601 time into a year-month-day string. A blank time skips
                // parsing, and any exception leaves the field empty.
                applyTime = TimeUtil.iso8601ToYyyyMmDd(item.getApplyTime());
            } catch (Exception e) {
                applyTime = "";
            }
        }
        helper.setText(R.id.tv_apply_time, applyTime);
        helper.setText(R.id.tv_claim_reason, item.getClaimReason() == null ? "" : item.getClaimReason());
        helper.setText(R.id.tv_claim_money, item.getClaimMoney() == null ? "" : "¥" + ArithUtil.doubleToString(item.getClaimMoney()));

        // 每次绑定都新建沟通记录列表，复用的条目不会带上别的申请的记录
        RecyclerView rvCommunicate = helper.getView(R.id.rv_communicate);
        rvCommunicate.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the inner list does not scroll by itself and moves with the
        // outer list.
        rvCommunicate.setNestedScrollingEnabled(false);
        // Only the record list is given; the other two constructor arguments are null here.
        rvCommunicate.setAdapter(new ShouhoupeichangxiangqingkefuAdapter(item.getClaimCommunicateList(), null, null));
    }
}
