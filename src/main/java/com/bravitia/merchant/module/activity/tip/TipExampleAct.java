/*
 * Shows a fixed explanatory text with two worked examples of off-platform deals, built as one
 * styled span on a single TextView. Body text uses the neirong color, and each money amount is
 * highlighted in the primary color. Every segment is drawn at size 16.
 */
package com.bravitia.merchant.module.activity.tip;

import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.didi.chameleon.sdk.R;
import com.itxca.spannablex.Span;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class TipExampleAct extends BaseActivity {


    /**
     * The view id is read from the imported chameleon R class, while the layout id comes from the
     * app's own R class.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.act_tip_example;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Each text() segment is followed by its own size and color spans, so the amounts "5880"
        // and "1700多" stand out in the primary color. activateClick turns on click handling for
        // spans on tv_content.
        Span.activateClick(tv_content).setText(
                Span.create()
                        .text("示例一：商家下单安装嵌入式壁龛置物柜 x1套，师傅上门后引导线下交易，施工中师傅将客户家水管打爆，客户的家具被水泡，造成了")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(com.bravitia.merchant.R.color.neirong)))
                        .text("5880")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(com.bravitia.merchant.R.color.colorPrimary)))
                        .text("元的损失，此情况建议商家报警处理，私下交易平台不介入处理。 \n示例二：商家下单维修乳胶漆内墙≤10平方 x1平方米，商家私下支付师傅")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(com.bravitia.merchant.R.color.neirong)))
                        .text("1700多")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(com.bravitia.merchant.R.color.colorPrimary)))
                        .text("的材料+人工费用，后续师傅做到一半联系不上了，此情况建议商家自行联系师傅或报警处理，平台退回师傅在平台上未完工的订单费用，不介入处理售后问题。")
                        .absoluteSize(16)
                        .custom(new ForegroundColorSpan(getResources().getColor(com.bravitia.merchant.R.color.neirong)))

                .spannable());
    }

    @Override
    protected void initListen() {

    }

}
