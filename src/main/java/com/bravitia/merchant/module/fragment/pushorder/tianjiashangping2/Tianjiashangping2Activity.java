/*
 * Lets the user pick goods for an order at two levels on one RecyclerView. The first level shows
 * category rows from getSkuByCategory; tapping a row shows that category's goods, where each tap
 * toggles membership in selectedGoods. The adapter currently attached tells the back button which
 * level is shown. In the re-order mode, the Id extra is first resolved to a category through
 * getGoodsInfoByPayOrderId before the category list is fetched. The image, name and mode extras
 * only fill the header.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.Tianjialeibie2Adapter;
import com.bravitia.merchant.adapter.TianjialeibieAdapter;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.TosUtil;

/**
 * 添加商品：按 "下单模式"（一口价下单 / 报价下单 / 自己定价）为类目 "Id" 选商品。
 * 先列出类目下的分类，点分类列出其商品，点商品加入已选；"再次下单" 时 "Id" 是支付单号，先查出原订单的类目。
 */
public class Tianjiashangping2Activity extends BaseActivity<Tianjiasangping2Presenter> implements Tianjiasangping2View {

    @BindView(R.id.img_fabutupian)
    ImageView img_fabutupian;
    @BindView(R.id.lmag_xiadanfangshi)
    CircleImageView lmagXiadanfangshi;
    @BindView(R.id.tv_xiadanfangshi)
    TextView tvXiadanfangshi;
    @BindView(R.id.tv_chongxuanxuanzhexiadanmoshi)
    TextView tvChongxuanxuanzhexiadanmoshi;
    @BindView(R.id.tv_xuanzheleimu)
    TextView tv_xuanzheleimu;
    @BindView(R.id.tv_hejijiner)
    TextView tv_hejijiner;
    @BindView(R.id.tv_shangpinggeshu)
    TextView tv_shangpinggeshu;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lin_hejibuju)
    LinearLayout linHejibuju;

    private Context context;
    private TianjialeibieAdapter tianjialeibieAdapter;
    /**
     * This goods-level adapter is swapped onto rv in place of the category adapter rather than
     * shown in a second list.
     */
    private Tianjialeibie2Adapter tianjialeibie2Adapter;
    /**
     * 已选的商品，按点选的先后
     */
    private final List<GetSkuByCategory.ResultBean.ChildrenBean> selectedGoods = new ArrayList<>();

    @Override
    protected Tianjiasangping2Presenter initPresenter() {
        return new Tianjiasangping2Presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiashangping2;
    }

    @Override
    protected void initView() {
        context = this;
        //设置状态栏为浅色模式
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(context);
        ImageLoader.userIcon(img_fabutupian, getIntent().getStringExtra("服务图片"));
        tv_xuanzheleimu.setText(getIntent().getStringExtra("服务名称"));
        tvXiadanfangshi.setText(getIntent().getStringExtra("下单模式"));

        rv.setLayoutManager(new LinearLayoutManager(context));
        // Both adapters start with no data; rows arrive with the category callback and with
        // category taps.
        tianjialeibieAdapter = new TianjialeibieAdapter(null);
        tianjialeibie2Adapter = new Tianjialeibie2Adapter(null);
        rv.setAdapter(tianjialeibieAdapter);
        showTotal();
    }

    @Override
    protected void initListen() {
        // 点分类：列出该分类下的商品
        tianjialeibieAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetSkuByCategory.ResultBean bean = tianjialeibieAdapter.getData().get(position);
            tv_xuanzheleimu.setText(bean.getLabel());
            // The goods adapter replaces the category adapter on the same list, and the header now
            // names the category.
            tianjialeibie2Adapter.setNewData(bean.getChildren());
            rv.setAdapter(tianjialeibie2Adapter);
        });
        // 点商品：加入已选，再点一次取消
        tianjialeibie2Adapter.setOnItemClickListener((adapter, view, position) -> {
            GetSkuByCategory.ResultBean.ChildrenBean bean = tianjialeibie2Adapter.getData().get(position);
            // A second tap on an item already chosen removes it; new picks are appended, so
            // selection order is kept.
            if (selectedGoods.contains(bean)) {
                selectedGoods.remove(bean);
            } else {
                selectedGoods.add(bean);
            }
            showTotal();
        });
    }

    @Override
    protected void loadData() {
        // The 订单详情 extra decides how Id is read. For 再次下单 it is a pay order id that must be
        // resolved first; otherwise it is already the category id.
        if (StringUtils.equals("再次下单", getIntent().getStringExtra("订单详情"))) {
            presenter.getGoodsInfoByPayOrderId(getIntent().getStringExtra("Id"));
        } else {
            presenter.getSkuByCategory(getIntent().getStringExtra("Id"));
        }
    }

    /**
     * 已选商品数，无已选时隐藏合计栏
     */
    private void showTotal() {
        // With three goods chosen the text reads 已选3件. The total bar appears with the first pick
        // and hides again when the last one is removed.
        tv_shangpinggeshu.setText("已选" + selectedGoods.size() + "件");
        linHejibuju.setVisibility(selectedGoods.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_chongxuanxuanzhexiadanmoshi, R.id.tv_chongxinxuanzheleimu, R.id.lin_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chongxuanxuanzhexiadanmoshi:
                // 回到下单模式选择页
                finish();
                break;
            case R.id.tv_chongxinxuanzheleimu:
                // Going back from the goods level returns to the categories and restores the
                // service name in the header; the selection is kept.
                if (rv.getAdapter() == tianjialeibie2Adapter) {
                    // 从商品回到分类
                    tv_xuanzheleimu.setText(getIntent().getStringExtra("服务名称"));
                    rv.setAdapter(tianjialeibieAdapter);
                } else if (StringUtils.equals("立即下单", getIntent().getStringExtra("订单详情")) || StringUtils.equals("再次下单", getIntent().getStringExtra("订单详情"))) {
                    // For the two order-entry modes, finishToActivity closes every activity above
                    // MainActivity while keeping MainActivity itself. The Tiaozhuanfabudingdan
                    // receiver is then notified.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                } else {
                    finish();
                }
                break;
            case R.id.lin_xiayibu:
                // Continuing needs at least one chosen item.
                if (selectedGoods.isEmpty()) {
                    ToastUtils.show("请选择商品");
                }
                break;
        }
    }

    @Override
    public void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {
        // Only the first goods entry's category is used; an empty or null result leaves the list
        // empty.
        if (getGoodsInfoByPayOrderId.getResult() != null && !getGoodsInfoByPayOrderId.getResult().isEmpty()) {
            presenter.getSkuByCategory(getGoodsInfoByPayOrderId.getResult().get(0).getCategoriesId());
        }
    }

    @Override
    public void onSkuByCategoryCallback(GetSkuByCategory getSkuByCategory) {
        // Reattaching the category adapter puts the list back at the top level, even if goods were
        // showing.
        tianjialeibieAdapter.setNewData(getSkuByCategory.getResult());
        rv.setAdapter(tianjialeibieAdapter);
    }
}
