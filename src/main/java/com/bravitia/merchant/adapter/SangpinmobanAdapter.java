/*
 * Lists goods templates and keeps a single selected position for selection mode. setSelection
 * stores the position, redraws every row so only the matching row is checked, and reports the
 * position to the MobanxuanzheSure receiver. setNewData resets the selection to none before
 * replacing the list.
 */
package com.bravitia.merchant.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetListByPage;
import com.bravitia.merchant.router.MobanxuanzheSure;

import java.util.List;

/**
 * 商品模板列表。选择模式（xuanze 为 true）每行有勾选框和文字删除按钮，单选；
 * 全部模板模式只有删除图标。check、img_shanchu、tv_shanchu 的点击交给页面的 OnItemChildClickListener。
 */
public class SangpinmobanAdapter extends BaseQuickAdapter<GetListByPage.RowsBean, BaseViewHolder> {

    /**
     * Fixed at construction, this decides which controls each row shows.
     */
    private final boolean xuanze;
    /**
     * 选中的行，-1 表示未选
     */
    private int mSelection = -1;

    public SangpinmobanAdapter(List<GetListByPage.RowsBean> data, boolean xuanze) {
        super(R.layout.item_sangpinmoban, data);
        this.xuanze = xuanze;
        addChildClickViewIds(R.id.check, R.id.img_shanchu, R.id.tv_shanchu);
    }

    /**
     * 选中第 position 行，并把位置告诉选择页（MobanxuanzheSure）
     */
    public void setSelection(int position) {
        mSelection = position;
        // A full redraw is needed because the previously checked row must be unchecked as well.
        notifyDataSetChanged();
        // The receiver gets the value as passed, since the adapter does not check it against the
        // list size.
        Router.instance().getReceiver(MobanxuanzheSure.class).mobanxuanzheSure(position);
    }

    @Override
    public void setNewData(List<GetListByPage.RowsBean> data) {
        // 列表换了，原来的选中位置不再对应
        mSelection = -1;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetListByPage.RowsBean item) {
        helper.setText(R.id.tv_mobanmingcheng, item.getTitle());
        helper.setText(R.id.tv_sangpinleibie, item.getCategoriesName());
        helper.setText(R.id.tv_sangpinguige, item.getSkuName());
        CheckBox check = helper.getView(R.id.check);
        if (xuanze) {
            check.setVisibility(View.VISIBLE);
            // Selection is compared by adapter position, so it follows the position rather than
            // the template itself.
            check.setChecked(getItemPosition(item) == mSelection);
            helper.setGone(R.id.tv_shanchu, false);
            // In selection mode the text delete button shows and the icon is hidden, and the other
            // mode swaps them.
            helper.setGone(R.id.img_shanchu, true);
        } else {
            check.setVisibility(View.GONE);
            helper.setGone(R.id.tv_shanchu, true);
            helper.setGone(R.id.img_shanchu, false);
        }
    }

}
