/*
 * Lists the quotes workers gave for one order, with paging, and lets the merchant favorite, block
 * or hire each quoting worker. Quotes come from ShifubaojiaPresenter into getLockQuotedInfo. After
 * each successful load, queryRelationStatus sends all listed locksmith ids in one comma-joined
 * request, and getWorkerRelationshipStatus merges the answers into statusMap. The adapter reads
 * statusMap to label each row's favorite and block buttons. Hiring goes through
 * GuyongshifuPresenter: the best coupon combination is fetched first, then selectQuoted is called
 * with those coupon ids, and the screen closes once the hire is answered.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetLockQuotedInfo;
import com.bravitia.merchant.bean.OptimalCombinCoupons;
import com.bravitia.merchant.bean.WorkerRelationshipStatusData;
import com.bravitia.merchant.module.fragment.order.daiguyong.guyongshifu.GuyongshifuPresenter;
import com.bravitia.merchant.module.fragment.order.daiguyong.guyongshifu.GuyongshifuView;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 师傅报价：订单的师傅报价列表，可对每位师傅收藏 / 拉黑。
 * 入参 "Id"：订单 payOrderID（ActivityRequestUtils.goGuyongshifuActivity）。
 */
public class ShifubaojiaActivity extends BaseActivity<ShifubaojiaPresenter> implements ShifubaojiaView, GuyongshifuView {

    /** 报价排序，接口的默认排序 */
    private static final int SORT_DEFAULT = 0;

    /**
     * Found by id in initView, so they must not be touched before it runs.
     */
    ActionBarCommon abc;
    MultiStateView msv;
    SmartRefreshLayout srl;
    RecyclerView rv;

    private SmartRefreshUtils mSmartRefreshUtils;
    private QuoteAdapter quoteAdapter;
    private String payOrderID;
    /** legacyId -> 收藏/拉黑状态（接口 status 字段） */
    private final Map<String, String> statusMap = new HashMap<>();
    /**
     * Created in initView with this activity as both context and view. Its answers arrive in
     * onOptimalCombineCoupons and onSelectQuoted.
     */
    private GuyongshifuPresenter guyongshifuPresenter;
    /** 正在雇佣的报价 id */
    private String hiringQuotedId;
    /**
     * 收藏/拉黑状态一次只查一个：未答复时要再查的等答复后再发，先发的旧答复不会盖过收藏后的新状态
     */
    private boolean askingRelation;
    /**
     * Set when a status query is asked for while another is pending. Any number of such requests
     * collapse into a single follow-up query once the pending one answers.
     */
    private boolean askRelationAgain;

    @Override
    protected ShifubaojiaPresenter initPresenter() {
        return new ShifubaojiaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifubaojia;
    }

    @Override
    protected void initView() {
        abc = findViewById(R.id.abc);
        msv = findViewById(R.id.msv);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        // Sent unchanged with every quote, coupon and hire request.
        payOrderID = getIntent().getStringExtra("Id");

        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        quoteAdapter = new QuoteAdapter();
        rv.setAdapter(quoteAdapter);
        // Only these child ids reach the item child click listener. The favorite, block and hire
        // buttons must be registered here to respond.
        quoteAdapter.addChildClickViewIds(R.id.tv_favorite, R.id.tv_block, R.id.tv_hire);
        guyongshifuPresenter = new GuyongshifuPresenter(this);
        guyongshifuPresenter.attach(this);
    }

    @Override
    protected void initListen() {
        abc.setOnLeftIconClickListener(v -> finish());
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Clears an earlier end-of-list flag so load-more works again after the refresh.
            mSmartRefreshUtils.resetNoMoreData();
            presenter.GetLockQuotedInfo(payOrderID, true, SORT_DEFAULT);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.GetLockQuotedInfo(payOrderID, false, SORT_DEFAULT));
        // Tapping the empty or error view shows loading and reloads the first page.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.GetLockQuotedInfo(payOrderID, true, SORT_DEFAULT);
        });
        quoteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by adapter position in the adapter's current data.
            GetLockQuotedInfo.RowsBean item = quoteAdapter.getData().get(position);
            if (view.getId() == R.id.tv_hire) {
                // 雇佣：先取最优优惠券组合，再带上优惠券确认报价
                hiringQuotedId = item.getId();
                guyongshifuPresenter.optimalCombineCoupons(payOrderID, hiringQuotedId);
                return;
            }
            // Rows without a locksmith id ignore favorite and block taps.
            String legacyId = item.getLocksmithId();
            if (TextUtil.textNotEmpty(legacyId)) {
                onRelationClick(view.getId(), legacyId);
            }
        });
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.GetLockQuotedInfo(payOrderID, true, SORT_DEFAULT);
    }

    private void onRelationClick(int viewId, String legacyId) {
        // The status is matched by substring. A worker with no answer yet counts as neither
        // favorited nor blocked, so the first tap favorites or blocks. For example, a status
        // containing "favorite" makes the favorite button cancel the favorite instead.
        String status = statusMap.get(legacyId);
        boolean isFavorite = status != null && status.contains("favorite");
        boolean isBlocked = status != null && status.contains("block");
        if (viewId == R.id.tv_favorite) {
            if (isFavorite) {
                presenter.cancelFavoriteWorker(legacyId);
            } else {
                presenter.postFavoriteWorker(legacyId);
            }
        } else if (viewId == R.id.tv_block) {
            if (isBlocked) {
                presenter.cancelBlockWorker(legacyId);
            } else {
                // Only blocking asks for a reason; unblocking and both favorite actions are sent
                // at once.
                showBlockDialog(legacyId);
            }
        }
    }

    /**
     * 拉黑前填写原因
     */
    private void showBlockDialog(String legacyId) {
        final EditText et = new EditText(getContext());
        et.setHint(R.string.shifubaojia_block_reason_hint);
        // The reason is trimmed before it is sent.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.shifubaojia_block_title)
                .setView(et)
                .setNegativeButton(R.string.shifubaojia_cancel, null)
                .setPositiveButton(R.string.shifubaojia_confirm, (dialog, which) ->
                        presenter.postBlockWorker(legacyId, et.getText().toString().trim()))
                .show();
    }

    /**
     * 查询当前列表里所有师傅的收藏/拉黑状态
     */
    private void queryRelationStatus() {
        // While a query is pending, only a follow-up is noted. This keeps an older answer from
        // landing after a newer one and overwriting fresher status.
        if (askingRelation) {
            askRelationAgain = true;
            return;
        }
        // Ids are joined with commas and blank ids are skipped. For example, rows with ids A,
        // blank and B give "A,B".
        StringBuilder ids = new StringBuilder();
        for (GetLockQuotedInfo.RowsBean row : quoteAdapter.getData()) {
            if (TextUtil.textNotEmpty(row.getLocksmithId())) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(row.getLocksmithId());
            }
        }
        // With no usable ids, no request is sent and askingRelation stays false.
        if (ids.length() > 0) {
            askingRelation = true;
            presenter.getWorkerRelationshipStatus(ids.toString());
        }
    }

    @Override
    public void getError(String baseBean) {
        // Closes whichever refresh or load-more is running as failed.
        mSmartRefreshUtils.fail();
        ToastUtils.show(baseBean);
    }

    @Override
    public void getLockQuotedInfo(GetLockQuotedInfo bean, int sk) {
        // A missing bean or a non-zero code is a failure. The error state is shown only when sk is
        // 1, so a failed load-more keeps the rows already shown.
        if (bean == null || bean.getCode() != 0) {
            mSmartRefreshUtils.fail();
            if (sk == 1) {
                MultiStateUtils.toError(msv);
            }
            if (bean != null && TextUtil.textNotEmpty(bean.getMsg())) {
                ToastUtils.show(bean.getMsg());
            }
            return;
        }
        List<GetLockQuotedInfo.RowsBean> rows = bean.getRows();
        if (sk == 1) {
            // With sk 1 the list is replaced; otherwise rows are appended, and a null page adds
            // nothing.
            quoteAdapter.setNewData(rows);
            if (rows == null || rows.isEmpty()) {
                MultiStateUtils.toEmpty(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
        } else if (rows != null) {
            quoteAdapter.addData(rows);
        }
        mSmartRefreshUtils.success();
        // Load-more stops on an empty page or once the list holds the total. For example, with a
        // total of 25 and pages of 10, 10 and 5, the third page brings the size to 25 and ends it.
        if (rows == null || rows.isEmpty() || quoteAdapter.getData().size() >= bean.getTotal()) {
            mSmartRefreshUtils.loadNot();
        }
        // 查询出错时不会有答复，列表重新加载后重新查询
        askingRelation = false;
        // The query covers the whole list, so appended rows get their status along with the
        // earlier ones.
        queryRelationStatus();
    }

    @Override
    public void getWorkerRelationshipStatus(WorkerRelationshipStatusData workerRelationshipStatusData) {
        // Cleared before the merge so that a queued follow-up can be sent below.
        askingRelation = false;
        if (workerRelationshipStatusData != null && workerRelationshipStatusData.getPayload() != null) {
            for (WorkerRelationshipStatusData.PayloadBean item : workerRelationshipStatusData.getPayload()) {
                if (item != null && item.getLegacyId() != null) {
                    // Answers are merged into the map, not used to replace it. Ids missing from an
                    // answer keep their earlier status.
                    statusMap.put(item.getLegacyId(), item.getStatus());
                }
            }
            // Every row is rebound because any visible row's labels may have changed.
            quoteAdapter.notifyDataSetChanged();
        }
        // Sends the single follow-up query noted while this one was pending.
        if (askRelationAgain) {
            askRelationAgain = false;
            queryRelationStatus();
        }
    }

    @Override
    public void updateWorkerRelationshipStatus(String legacyId, String description) {
        ToastUtils.show(description);
        // After a favorite or block change, statuses are fetched again, so the labels show what
        // the server now holds.
        queryRelationStatus();
    }

    @Override
    public void onOptimalCombineCoupons(List<OptimalCombinCoupons.DataBean> payload) {
        // A null payload gives an empty list, so the hire still goes ahead, just without coupons.
        List<String> couponIds = new ArrayList<>();
        if (payload != null) {
            for (OptimalCombinCoupons.DataBean coupon : payload) {
                couponIds.add(coupon.getId());
            }
        }
        // Uses the quote id saved when hire was tapped.
        guyongshifuPresenter.selectQuoted(payOrderID, hiringQuotedId, couponIds);
    }

    @Override
    public void onSelectQuoted(BaseBean bean) {
        // The screen closes after this answer, which takes the merchant back to where the order
        // was opened.
        ToastUtils.show("雇佣成功");
        finish();
    }

    @Override
    public void showError(BaseErrorBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
    }

    /**
     * 报价列表
     */
    private class QuoteAdapter extends BaseQuickAdapter<GetLockQuotedInfo.RowsBean, BaseViewHolder> {

        QuoteAdapter() {
            super(R.layout.item_shifubaojia, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetLockQuotedInfo.RowsBean item) {
            // Null name, time and remark are shown as empty text.
            helper.setText(R.id.tv_name, item.getLocksmithName() == null ? "" : item.getLocksmithName());
            // The price is formatted by String.valueOf and put into the string resource's
            // placeholder.
            helper.setText(R.id.tv_price, getString(R.string.shifubaojia_price, String.valueOf(item.getQuotedPrice())));
            helper.setText(R.id.tv_time, item.getQuotedTime() == null ? "" : item.getQuotedTime());
            helper.setText(R.id.tv_remark, item.getRemark() == null ? "" : item.getRemark());
            // The remark line is removed entirely when there is no remark.
            helper.setGone(R.id.tv_remark, !TextUtil.textNotEmpty(item.getRemark()));
            ImageView head = helper.getView(R.id.iv_head);
            Glide.with(head).load(item.getHeadImg()).placeholder(R.drawable.shifu_head_placeholder).into(head);

            // The same substring checks as onRelationClick, so each button's label matches what
            // tapping it will do.
            String status = statusMap.get(item.getLocksmithId());
            boolean isFavorite = status != null && status.contains("favorite");
            boolean isBlocked = status != null && status.contains("block");
            helper.setText(R.id.tv_favorite, isFavorite ? R.string.shifubaojia_unfavorite : R.string.shifubaojia_favorite);
            helper.setText(R.id.tv_block, isBlocked ? R.string.shifubaojia_unblock : R.string.shifubaojia_block);
        }
    }
}
