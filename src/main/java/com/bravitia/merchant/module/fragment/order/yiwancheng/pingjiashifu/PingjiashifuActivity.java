/*
 * Lets the merchant rate the worker of a finished order, using a radio group for the review type,
 * a rating bar for one score and a column of checkboxes for the labels of that type. The type
 * starts at "1", and loadData fetches its labels. Each type change fetches again, and
 * getEvaluateLabel rebuilds the checkboxes from the reply. submit gathers the checked labels, the
 * score and the text into a PingjiaModel and posts it, and postEvaluateToService then shows a
 * toast and closes the screen.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.EvaluateLabelBean;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 评价师傅：订单完成后商家选择好评 / 中评 / 差评、评分、评价标签和内容。
 * 入参 "Id"：订单 payOrderId（订单详情底部的“评价师傅”）。
 */
public class PingjiashifuActivity extends BaseActivity<PingjiashifuPresenter> implements PingjiashifuView {

    private ActionBarCommon abc;
    private RadioGroup rgType;
    private RatingBar rbScore;
    private LinearLayout linLabels;
    private EditText etContent;
    private String payOrderId;
    /**
     * Review type code sent with the submission and used to choose which labels load; "1" until
     * the radio group reports another choice.
     */
    private String evaluateType = "1";
    /**
     * Label beans kept in the same order as the checkboxes in linLabels, so child index i in
     * submit maps to labels.get(i); the whole list is replaced on each label reply.
     */
    private List<EvaluateLabelBean.PayloadBean> labels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingjiashifu;
    }

    @Override
    protected PingjiashifuPresenter initPresenter() {
        return new PingjiashifuPresenter();
    }

    @Override
    protected void initView() {
        payOrderId = getIntent().getStringExtra("Id");
        abc = findViewById(R.id.abc);
        rgType = findViewById(R.id.rg_type);
        rbScore = findViewById(R.id.rb_score);
        linLabels = findViewById(R.id.lin_labels);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    protected void initListen() {
        abc.setOnLeftIconClickListener(v -> finish());
        // 评价类型：1 好评，2 中评，3 差评；标签随类型重新获取
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_good and rb_medium maps to "3".
            evaluateType = checkedId == R.id.rb_good ? "1" : checkedId == R.id.rb_medium ? "2" : "3";
            presenter.getEvaluateLabel(evaluateType);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void loadData() {
        presenter.getEvaluateLabel(evaluateType);
    }

    private void submit() {
        List<PingjiaModel.MerchantEvaluateLabelBean> checked = new ArrayList<>();
        // Walks the checkboxes by position, which works because getEvaluateLabel adds one box per
        // entry of labels in the same order.
        for (int i = 0; i < linLabels.getChildCount(); i++) {
            if (((CheckBox) linLabels.getChildAt(i)).isChecked()) {
                PingjiaModel.MerchantEvaluateLabelBean label = new PingjiaModel.MerchantEvaluateLabelBean();
                label.setEvaluateLabelId(labels.get(i).getEvaluateLabelId());
                label.setEvaluateLabelContent(labels.get(i).getEvaluateLabelContent());
                checked.add(label);
            }
        }
        // The rating is truncated, so 4.5 stars becomes 4, and that one value is sent as all four
        // scores.
        int score = (int) rbScore.getRating();
        PingjiaModel model = new PingjiaModel();
        model.setPayOrderId(payOrderId);
        model.setMerchantEvaluateType(evaluateType);
        model.setMerchantEvaluateLabel(checked);
        model.setMerchantOrderScore(score);
        model.setMerchantSkillScore(score);
        model.setMerchantAttitudeScore(score);
        model.setMerchantServiceScore(score);
        // Surrounding whitespace is trimmed, so a box holding only spaces sends an empty string.
        model.setMerchanteEvaluateContent(etContent.getText().toString().trim());
        presenter.PostEvaluateToService(model);
    }

    @Override
    public void postEvaluateToService() {
        ToastUtils.show("评价成功");
        finish();
    }

    @Override
    public void getEvaluateLabel(EvaluateLabelBean bean) {
        // A null payload counts as no labels and leaves the column empty.
        labels = bean.getPayload() == null ? new ArrayList<>() : bean.getPayload();
        // Old boxes are removed first so that switching types doesn't stack one label set on
        // another.
        linLabels.removeAllViews();
        for (EvaluateLabelBean.PayloadBean label : labels) {
            CheckBox box = new CheckBox(this);
            box.setText(label.getEvaluateLabelContent());
            linLabels.addView(box);
        }
    }

    @Override
    public void getError(String error) {
        ToastUtils.show(error);
    }
}
