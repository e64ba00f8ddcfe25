/*
 * Shows one worker's profile. loadData shows a loading dialog and starts six presenter requests,
 * and each result arrives through a ShifuxinxiView callback that fills its own part of the screen.
 * The current review filter is kept in evaluation, and both tab switches and load-more pass it to
 * getEvaluation. The favourite and block state is cached in isFavorite and isBlock from
 * getWorkerRelationshipStatus, and it decides which presenter call a tap makes. The service-area
 * text can come from two callbacks: getWorkerServiceInfo overwrites it whenever its list is not
 * empty, while getDetail fills it only while it is still empty.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.Detail;
import com.bravitia.merchant.bean.EvaluateCountBean;
import com.bravitia.merchant.bean.EvaluateLabelsBean;
import com.bravitia.merchant.bean.ShiFuPingjiaBean;
import com.bravitia.merchant.bean.WorkerServiceInfoBean;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 师傅信息：师傅资料、服务信息、评价标签 / 条数 / 分页列表，收藏与拉黑。
 * 入参 "Id"：师傅 ID（locksmithID）；"categoryid"：服务类目 ID（可无）；"服务名称"：服务名称（可无）。
 */
public class ShifuxinxiActivity extends BaseActivity<ShifuxinxiPresenter> implements ShifuxinxiView {

    /** 评价筛选：全部（presenter 对其他值发送空的 evaluateType） */
    private static final String EVALUATION_ALL = "";
    /**
     * The middle, good and bad filters are the strings 0, 1 and 2. switchEvaluation compares them
     * with equals, so each must differ from the others and from the all filter.
     */
    private static final String EVALUATION_MIDDLE = "0";
    private static final String EVALUATION_GOOD = "1";
    private static final String EVALUATION_BAD = "2";

    /**
     * These views are assigned in initView. The listeners and callbacks below assume that initView
     * has already run.
     */
    ActionBarCommon abc;
    SmartRefreshLayout srl;
    RecyclerView rv;
    ImageView iv_head;
    TextView tv_name;
    TextView tv_fuwumingcheng;
    TextView tv_score;
    TextView tv_order_num;
    TextView tv_high_rate;
    TextView tv_skill;
    TextView tv_service_area;
    TextView tv_service_category;
    TextView tv_completed_count;
    TextView tv_labels;
    TextView tv_favorite;
    TextView tv_block;
    TextView tv_all;
    TextView tv_good;
    TextView tv_middle;
    TextView tv_bad;
    View tv_empty;

    private SmartRefreshUtils mSmartRefreshUtils;
    private PingjiaAdapter pingjiaAdapter;
    /**
     * Read from the Id extra and passed to every presenter call. If the extra is missing, null is
     * passed on as it is.
     */
    private String locksmithID;
    private String categoryid;
    private String evaluation = EVALUATION_ALL;
    /**
     * Both flags start false and change only when getWorkerRelationshipStatus delivers a status,
     * so a tap before that callback posts rather than cancels.
     */
    private boolean isFavorite;
    private boolean isBlock;

    @Override
    protected ShifuxinxiPresenter initPresenter() {
        return new ShifuxinxiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifuxinxi;
    }

    @Override
    protected void initView() {
        abc = findViewById(R.id.abc);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_fuwumingcheng = findViewById(R.id.tv_fuwumingcheng);
        tv_score = findViewById(R.id.tv_score);
        tv_order_num = findViewById(R.id.tv_order_num);
        tv_high_rate = findViewById(R.id.tv_high_rate);
        tv_skill = findViewById(R.id.tv_skill);
        tv_service_area = findViewById(R.id.tv_service_area);
        tv_service_category = findViewById(R.id.tv_service_category);
        tv_completed_count = findViewById(R.id.tv_completed_count);
        tv_labels = findViewById(R.id.tv_labels);
        tv_favorite = findViewById(R.id.tv_favorite);
        tv_block = findViewById(R.id.tv_block);
        tv_all = findViewById(R.id.tv_all);
        tv_good = findViewById(R.id.tv_good);
        tv_middle = findViewById(R.id.tv_middle);
        tv_bad = findViewById(R.id.tv_bad);
        tv_empty = findViewById(R.id.tv_empty);

        // A missing categoryid or 服务名称 extra gives null. For the service name, this shows empty
        // text and hides the view.
        locksmithID = getIntent().getStringExtra("Id");
        categoryid = getIntent().getStringExtra("categoryid");
        String fuwumingcheng = getIntent().getStringExtra("服务名称");
        tv_fuwumingcheng.setText(fuwumingcheng == null ? "" : fuwumingcheng);
        tv_fuwumingcheng.setVisibility(TextUtil.textNotEmpty(fuwumingcheng) ? View.VISIBLE : View.GONE);

        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setNestedScrollingEnabled(false);
        pingjiaAdapter = new PingjiaAdapter();
        rv.setAdapter(pingjiaAdapter);
        // Marks the all tab as selected to match the starting evaluation value. The tab labels
        // keep their layout text until getEvaluateCount fills in the counts.
        selectTab(tv_all);
    }

    @Override
    protected void initListen() {
        abc.setOnLeftIconClickListener(v -> finish());
        // A pull to refresh first clears the no-more-data state, then reruns loadData with the
        // current filter kept. loadData passes true for the review list, the same flag
        // switchEvaluation uses when a filter starts over.
        mSmartRefreshUtils.setRefreshListener(() -> {
            mSmartRefreshUtils.resetNoMoreData();
            loadData();
        });
        // Load-more asks for the same filter with false. Its rows are merged in
        // getOrderEvaluationListPage, which appends whenever skipCount is not 1.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getEvaluation(locksmithID, evaluation, false));
        tv_all.setOnClickListener(v -> switchEvaluation(tv_all, EVALUATION_ALL));
        tv_good.setOnClickListener(v -> switchEvaluation(tv_good, EVALUATION_GOOD));
        tv_middle.setOnClickListener(v -> switchEvaluation(tv_middle, EVALUATION_MIDDLE));
        tv_bad.setOnClickListener(v -> switchEvaluation(tv_bad, EVALUATION_BAD));
        // The cached isFavorite picks cancel or post. It changes only when
        // getWorkerRelationshipStatus delivers a new status, and updateWorkerRelationshipStatus
        // asks for one.
        tv_favorite.setOnClickListener(v -> {
            if (isFavorite) {
                presenter.cancelFavoriteWorker(locksmithID);
            } else {
                presenter.postFavoriteWorker(locksmithID);
            }
        });
        tv_block.setOnClickListener(v -> {
            if (isBlock) {
                presenter.cancelBlockWorker(locksmithID);
            } else {
                presenter.postBlockWorker(locksmithID);
            }
        });
    }

    @Override
    protected void loadData() {
        // Six separate requests start here and the screen fills in as each callback arrives.
        // Callbacks should not assume an order, and the service-area text is written to cope with
        // either order.
        showLoadingDialog();
        presenter.getDetail(locksmithID, categoryid);
        presenter.getWorkerServiceInfo(locksmithID);
        presenter.getAllWorkerLabel(locksmithID);
        presenter.getEvaluateCount(locksmithID);
        presenter.getWorkerRelationshipStatus(locksmithID, locksmithID);
        presenter.getEvaluation(locksmithID, evaluation, true);
    }

    private void switchEvaluation(TextView tab, String type) {
        // Tapping the tab that is already active does nothing. For example, tapping good twice
        // sends one request and keeps the paging as it is.
        if (type.equals(evaluation)) {
            return;
        }
        evaluation = type;
        selectTab(tab);
        // No-more-data is reset before the new first page is requested, so a finished state left
        // by the previous filter does not carry over.
        mSmartRefreshUtils.resetNoMoreData();
        presenter.getEvaluation(locksmithID, evaluation, true);
    }

    private void selectTab(TextView tab) {
        // When tab is one of the four, only that tab is selected and given the selected color. The
        // other three get the secondary color, so exactly one tab looks active.
        for (TextView t : new TextView[]{tv_all, tv_good, tv_middle, tv_bad}) {
            t.setSelected(t == tab);
            t.setTextColor(getResources().getColor(t == tab ? R.color.shifuxinxi_tab_selected : R.color.shifuxinxi_text_secondary));
        }
    }

    @Override
    public void getDetail(Detail detail) {
        // A missing response or data block leaves the header as it was.
        if (detail == null || detail.getData() == null) {
            return;
        }
        Detail.DataBean data = detail.getData();
        tv_name.setText(data.get_Name() == null ? "" : data.get_Name());
        // A null score or rate shows -, and a null order count shows 0. For example, a null
        // orderNum formats shifuxinxi_order_num with the string 0.
        tv_score.setText(getString(R.string.shifuxinxi_score, data.getComprehensiveScore() == null ? "-" : String.valueOf(data.getComprehensiveScore())));
        tv_order_num.setText(getString(R.string.shifuxinxi_order_num, data.getOrderNum() == null ? "0" : String.valueOf(data.getOrderNum())));
        tv_high_rate.setText(getString(R.string.shifuxinxi_high_rate, data.getHighRate() == null ? "-" : data.getHighRate()));
        tv_skill.setText(data.getSkillStr() == null ? "" : data.getSkillStr());
        // The area from the detail is used only while the field is still empty, so a value already
        // set by getWorkerServiceInfo is kept.
        if (TextUtil.textNotEmpty(data.getServiceAreaStr()) && !TextUtil.textNotEmpty(tv_service_area.getText().toString())) {
            tv_service_area.setText(data.getServiceAreaStr());
        }
        Glide.with(iv_head).load(data.getProfilePhoto()).placeholder(R.drawable.shifu_head_placeholder).into(iv_head);
    }

    @Override
    public void getOrderEvaluationListPage(ShiFuPingjiaBean plBean, int skipCount) {
        // A null page or result is reported to the refresh layout as a failed load.
        if (plBean == null || plBean.getResult() == null) {
            mSmartRefreshUtils.fail();
            return;
        }
        List<ShiFuPingjiaBean.ResultBean.RowsBean> rows = plBean.getResult().getRows();
        // skipCount 1 marks the first page, which replaces the whole list with rows. Later pages
        // are appended only when rows is not null.
        if (skipCount == 1) {
            pingjiaAdapter.setNewData(rows);
        } else if (rows != null) {
            pingjiaAdapter.addData(rows);
        }
        // The empty view follows the adapter's whole list, not just this page, so an empty later
        // page keeps it hidden when earlier rows exist.
        tv_empty.setVisibility(pingjiaAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        mSmartRefreshUtils.success();
        // Load-more closes when this page is empty or the list has reached the reported total. For
        // example, with a total of 25, a list of 20 keeps it open and a list of 25 closes it.
        if (rows == null || rows.isEmpty() || pingjiaAdapter.getData().size() >= plBean.getResult().getTotal()) {
            mSmartRefreshUtils.loadNot();
        }
    }

    @Override
    public void getEvaluateCount(EvaluateCountBean evaluateCountBean) {
        // Without a payload, the tab labels keep their previous text.
        if (evaluateCountBean == null || evaluateCountBean.getPayload() == null) {
            return;
        }
        EvaluateCountBean.PayloadBean p = evaluateCountBean.getPayload();
        tv_all.setText(getString(R.string.shifuxinxi_tab_all, p.getTotal()));
        tv_good.setText(getString(R.string.shifuxinxi_tab_good, p.getGoodCount()));
        tv_middle.setText(getString(R.string.shifuxinxi_tab_middle, p.getMediumCount()));
        tv_bad.setText(getString(R.string.shifuxinxi_tab_bad, p.getBadCount()));
    }

    @Override
    public void updateWorkerRelationshipStatus(String message) {
        ToastUtils.show(message);
        presenter.getWorkerRelationshipStatus(locksmithID, locksmithID);
    }

    @Override
    public void getWorkerRelationshipStatus(boolean isFavorite, boolean isBlock) {
        // Stored so the next tap on either button picks post or cancel. The texts offer the
        // opposite action, so isFavorite true shows the unfavourite text.
        this.isFavorite = isFavorite;
        this.isBlock = isBlock;
        tv_favorite.setText(isFavorite ? R.string.shifuxinxi_unfavorite : R.string.shifuxinxi_favorite);
        tv_block.setText(isBlock ? R.string.shifuxinxi_unblock : R.string.shifuxinxi_block);
    }

    @Override
    public void getEvaluateLabels(EvaluateLabelsBean evaluateLabelsBean) {
        // Builds one line of labels as content(count), separated by four spaces, and skips null
        // labels and empty content. For example, two labels A with 3 and B with 1 give A(3)
        // B(1).
        StringBuilder sb = new StringBuilder();
        if (evaluateLabelsBean.getPayload() != null) {
            for (EvaluateLabelsBean.PayloadBean label : evaluateLabelsBean.getPayload()) {
                if (label == null || !TextUtil.textNotEmpty(label.getLabelContent())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("    ");
                }
                sb.append(label.getLabelContent()).append("(").append(label.getCount()).append(")");
            }
        }
        tv_labels.setText(sb.toString());
        tv_labels.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getWorkerServiceInfo(WorkerServiceInfoBean workerServiceInfoBean) {
        WorkerServiceInfoBean.PayloadBean p = workerServiceInfoBean.getPayload();
        if (p == null) {
            return;
        }
        // A missing or empty area list leaves whatever getDetail may have set.
        if (p.getServiceAreas() != null && !p.getServiceAreas().isEmpty()) {
            tv_service_area.setText(join(p.getServiceAreas()));
        }
        // A null category list clears the text, and a null completed count shows 0.
        tv_service_category.setText(p.getServiceCategories() == null ? "" : join(p.getServiceCategories()));
        tv_completed_count.setText(getString(R.string.shifuxinxi_completed_count,
                p.getCompletedOrderCount() == null ? 0 : p.getCompletedOrderCount()));
    }

    /**
     * Joins the non-empty strings with 、 and skips null and empty ones, so a, null, an empty
     * string and b become a、b.
     */
    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (!TextUtil.textNotEmpty(s)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 评价列表
     */
    public static class PingjiaAdapter extends BaseQuickAdapter<ShiFuPingjiaBean.ResultBean.RowsBean, BaseViewHolder> {

        public PingjiaAdapter() {
            // Starts with no data. Rows arrive through setNewData and addData in
            // getOrderEvaluationListPage.
            super(R.layout.item_shifuxinxi_pingjia, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShiFuPingjiaBean.ResultBean.RowsBean item) {
            // Each null field shows as an empty string, and the score is turned into text with
            // String.valueOf.
            helper.setText(R.id.tv_nickname, item.getNickname() == null ? "" : item.getNickname());
            helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
            helper.setText(R.id.tv_time, item.getCreationTime() == null ? "" : item.getCreationTime());
            helper.setText(R.id.tv_pingjia_score, item.getScore() == null ? "" : String.valueOf(item.getScore()));
        }
    }
}
