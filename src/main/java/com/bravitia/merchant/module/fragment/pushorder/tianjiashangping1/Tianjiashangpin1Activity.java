/*
 * Shows the first step of placing an order: a service picture and name, plus three option rows
 * that open Tianjiashangping2Activity with a "下单模式" of "报价下单", "自己定价" or "一口价下单". The incoming
 * "下单类型" extra decides how the header is filled. With "立即下单", the presenter fetches categories and
 * the one whose id equals the "Id" extra is shown. With "再次下单", the goods of the pay order named
 * by "Id" are fetched first, then categories, and the category of the first goods item is matched;
 * the next screen also opens at once. Any other value uses the "服务图片" and "服务名称" extras as given.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;
import com.bravitia.merchant.bean.PushOrderSearchResultBean;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2.Tianjiashangping2Activity;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.utils.ImageLoader;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class Tianjiashangpin1Activity extends BaseActivity<Tianjiashangpin1Presenter> implements Tianjiashangpin1View {


    @BindView(R.id.img_fabutupian)
    AppCompatImageView imgFabutupian;
    @BindView(R.id.tv_fuwumingcheng)
    TextView tvFuwumingcheng;
    /**
     * Set by onGoodsInfoByPayOrderIdCallback; onCategoriesCallback reads its first result on the
     * non-"立即下单" path, so it must be stored before categories arrive in that mode.
     */
    private GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId;
    /**
     * imgUrl is the full picture address (Config.URL followed by the matched category's pics path)
     * built in onCategoriesCallback; it stays null while no category has matched. xiadanleixing
     * holds the "下单类型" extra.
     */
    private String imgUrl, xiadanleixing;
    /**
     * Forwarded unchanged to the next screen under "search_result"; it is null when the caller
     * sent no such extra.
     */
    private PushOrderSearchResultBean pushOrderSearchResultBean;
@Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiashangpin1;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected Tianjiashangpin1Presenter initPresenter() {
        return new Tianjiashangpin1Presenter();
    }

    private Context context;

    @Override
    protected void initView() {
        // Kept for TosUtil and for the Intent built in loadData.
        context = this;
        //设置状态栏为浅色模式
        BarUtils.setStatusBarLightMode(this, true);

        TosUtil.tosInit(context);
        xiadanleixing = getIntent().getStringExtra("下单类型");

        pushOrderSearchResultBean = (PushOrderSearchResultBean) getIntent().getSerializableExtra("search_result");
    }

    @Override
    protected void loadData() {
        // The name comes from the extra first and is replaced by the matched category's name and
        // picture when the categories reply arrives.
        if (StringUtils.equals("立即下单", xiadanleixing)) {
            presenter.getCategories();
            tvFuwumingcheng.setText(getIntent().getStringExtra("服务名称"));

        } else if (StringUtils.equals("再次下单", xiadanleixing)) {
            // Its reply reaches onGoodsInfoByPayOrderIdCallback, which only then requests
            // categories, so the goods info is already stored when categories are matched.
            presenter.getGoodsInfoByPayOrderId(getIntent().getStringExtra("Id"));

            // Opens the next screen at once with fixed "一口价下单" mode and "再次下单" detail, without
            // waiting for the replies; this screen's header still updates when they arrive.
            Intent i = new Intent(context, Tianjiashangping2Activity.class);
            i.putExtra("Id", getIntent().getStringExtra("Id"));
            i.putExtra("下单模式", "一口价下单");
            i.putExtra("订单详情", "再次下单");
            startActivity(i);
            // Changes only the field; the click handlers read "下单类型" from the intent, so they
            // still see "再次下单".
            xiadanleixing = "立即下单";
        } else {
            // No request is made here, so imgUrl stays null and the click handlers forward the
            // "服务图片" extra instead.
            ImageLoader.userIcon(imgFabutupian, getIntent().getStringExtra("服务图片"));
            tvFuwumingcheng.setText(getIntent().getStringExtra("服务名称"));

        }
    }


    /**
     * The three option rows build intents that differ only in "下单模式" and, for other types, the
     * "订单详情" value; each forwards "Id", the trimmed displayed name and the search result.
     */
    @OnClick({R.id.tv_chongxinxuanzheleimu, R.id.lin_yikoujia, R.id.lin_baojia, R.id.lin_xuansang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_baojia: {
                Intent i = new Intent(getActivity(), Tianjiashangping2Activity.class);
                i.putExtra("下单模式", "报价下单");
                i.putExtra("Id", getIntent().getStringExtra("Id"));
                i.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                // For the two known types the picture is imgUrl from the categories reply (null if
                // it has not arrived or nothing matched) and "订单详情" repeats the type; otherwise
                // the caller's picture extra is passed on and the detail equals the mode.
                if (StringUtils.equals("立即下单", getIntent().getStringExtra("下单类型")) || StringUtils.equals("再次下单", getIntent().getStringExtra("下单类型"))) {
                    i.putExtra("服务图片", imgUrl);
                    i.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                } else {
                    i.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    i.putExtra("订单详情", "报价下单");
                }
                i.putExtra("search_result", pushOrderSearchResultBean);

                startActivity(i);

                break;
            }
            case R.id.lin_xuansang: {

                Intent i = new Intent(getActivity(), Tianjiashangping2Activity.class);
                i.putExtra("下单模式", "自己定价");
                i.putExtra("Id", getIntent().getStringExtra("Id"));
                i.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                if (StringUtils.equals("立即下单", getIntent().getStringExtra("下单类型")) || StringUtils.equals("再次下单", getIntent().getStringExtra("下单类型"))) {
                    i.putExtra("服务图片", imgUrl);
                    i.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                } else {
                    i.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    i.putExtra("订单详情", "自己定价");
                }
                i.putExtra("search_result", pushOrderSearchResultBean);

                startActivity(i);

                break;
            }
            case R.id.lin_yikoujia: {

                Intent i = new Intent(getActivity(), Tianjiashangping2Activity.class);
                i.putExtra("下单模式", "一口价下单");
                i.putExtra("Id", getIntent().getStringExtra("Id"));
                i.putExtra("服务名称", tvFuwumingcheng.getText().toString().trim());
                if (StringUtils.equals("立即下单", getIntent().getStringExtra("下单类型")) || StringUtils.equals("再次下单", getIntent().getStringExtra("下单类型"))) {
                    i.putExtra("服务图片", imgUrl);
                    i.putExtra("订单详情", getIntent().getStringExtra("下单类型"));
                } else {
                    i.putExtra("服务图片", getIntent().getStringExtra("服务图片"));
                    i.putExtra("订单详情", "一口价下单");
                }
                i.putExtra("search_result", pushOrderSearchResultBean);

                startActivity(i);

                break;
            }
            case R.id.tv_chongxinxuanzheleimu: {
                // In the two known types this pops every activity above MainActivity (false keeps
                // MainActivity open) and calls the Tiaozhuanfabudingdan receiver; otherwise it
                // only closes this screen and returns to the caller.
                if (StringUtils.equals("立即下单", getIntent().getStringExtra("下单类型")) || StringUtils.equals("再次下单", getIntent().getStringExtra("下单类型"))) {
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    Tiaozhuanfabudingdan router = Router.instance().getReceiver(Tiaozhuanfabudingdan.class);
                    router.tiaozhuanfabudingdan();
                } else {

                    finish();
                }

                break;
            }
        }
    }

    @Override
    public void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {
        this.getGoodsInfoByPayOrderId = getGoodsInfoByPayOrderId;
        presenter.getCategories();
    }

    @Override
    public void onCategoriesCallback(GetCategories getCategories) {
        // Only code 0 is handled; any other code leaves the header as it was.
        if (getCategories.getCode() == 0) {
            // Scans every category, and each match overwrites imgUrl, the picture and the name, so
            // with duplicate ids the last one wins. Example: with "Id" equal to "5", the category
            // whose id is "5" sets imgUrl to Config.URL followed by its pics path.
            for (int i = 0; i < getCategories.getResult().size(); i++) {
                if (StringUtils.equals("立即下单", getIntent().getStringExtra("下单类型"))) {
                    if (StringUtils.equals(getIntent().getStringExtra("Id"), getCategories.getResult().get(i).getId())) {
                        imgUrl = Config.URL + getCategories.getResult().get(i).getPics();
                        ImageLoader.userIcon(imgFabutupian, Config.URL + getCategories.getResult().get(i).getPics());
                        tvFuwumingcheng.setText(getCategories.getResult().get(i).getCategoriesName());
                    }

                } else {
                    if (StringUtils.equals(getGoodsInfoByPayOrderId.getResult().get(0).getCategoriesId(), getCategories.getResult().get(i).getId())) {
                        imgUrl = Config.URL + getCategories.getResult().get(i).getPics();
                        ImageLoader.userIcon(imgFabutupian, Config.URL + getCategories.getResult().get(i).getPics());
                        tvFuwumingcheng.setText(getCategories.getResult().get(i).getCategoriesName());

                    }

                }
            }

        }
    }
}
