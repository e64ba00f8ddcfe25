/*
 * Shows repair items with a quantity picker and a checkbox per row. Chosen quantities live in an
 * identity map keyed by the item object, so they survive rebinding and stay separate for equal but
 * distinct items. Checked states live in a map keyed by layout position, which callers read
 * through getMap. The public isOtherCategory flag hides the lin_kuaihao block at bind time.
 */
package com.bravitia.merchant.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.widget.WeixiuAmountView;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.ArithUtil;

public class WeixiuAdapter extends BaseQuickAdapter<GetActivistOrderList.DataBean.ActivistOrderListBean, BaseViewHolder> {
    private WeixiuAmountView mAmountView;
    private CheckBox checkBox;
    private Map<Integer, Boolean> mMap = new HashMap<>();
    private final Map<GetActivistOrderList.DataBean.ActivistOrderListBean, Integer> mShuliangMap = new IdentityHashMap<>();

    public boolean isOtherCategory = false;

    public WeixiuAdapter(List<GetActivistOrderList.DataBean.ActivistOrderListBean> data) {
        super(R.layout.item_weixiu, data);
        initMap();
    }

    /**
     * Seeds false for every row present at construction; rows added later get their entry during
     * their first bind.
     */
    private void initMap() {
        for (int i = 0; i < getData().size(); i++) {
            mMap.put(i, false);
        }
    }

    /**
     * Returns the live map, so callers see each later checkbox change.
     */
    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetActivistOrderList.DataBean.ActivistOrderListBean item) {
        mAmountView = helper.getView(R.id.amount_view);
        checkBox = helper.getView(R.id.cb_multi);
        helper.setText(R.id.tv_shangpinjiage, ArithUtil.doubleToString(item.getMaintenanceCost()));
        helper.setText(R.id.tv_shangpinmingcheng, item.getSkuTitle());


        // The first bind sets the chosen quantity to 1; later binds restore the last chosen
        // quantity, which a change in the amount view updates.
        Integer shuliang = mShuliangMap.get(item);
        if (shuliang == null) {
            shuliang = 1;
            mShuliangMap.put(item, shuliang);
        }
        item.setShuliang(shuliang);
        mAmountView.setGoods_storage(item.getAmount());
        // The listener keeps the bean and the identity map in step, so the next bind restores the
        // amount the user picked.
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            item.setShuliang(amount);
            mShuliangMap.put(item, amount);
        });
        mAmountView.setIndex(shuliang);


        // 按位置记录勾选状态，默认未选中
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> mMap.put(helper.getLayoutPosition(), isChecked));
        if (mMap.get(helper.getLayoutPosition()) == null) {
            mMap.put(helper.getLayoutPosition(), false);
        }
        // setChecked fires the listener installed just above, which writes the same value back
        // under this row's position.
        checkBox.setChecked(mMap.get(helper.getLayoutPosition()));


        helper.itemView.setOnClickListener(v -> {

        });
        LinearLayout view = helper.getView(R.id.lin_kuaihao);
        // Changing isOtherCategory only affects rows bound afterwards, so rows already on screen
        // need a rebind to pick it up.
        if (isOtherCategory){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }
}
