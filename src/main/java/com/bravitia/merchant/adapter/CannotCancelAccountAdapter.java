/*
 * Shows the reasons an account cannot be cancelled, one row per reason with its title and handling
 * text. Binding only sets text; this class registers no clicks of its own.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CannotCancelAccountReasonBean;

import java.util.List;

/**
 * 注销账号：无法注销的原因列表（标题 + 处理说明），点击整行由页面处理
 */
public class CannotCancelAccountAdapter extends BaseQuickAdapter<CannotCancelAccountReasonBean, BaseViewHolder> {

    public CannotCancelAccountAdapter(List<CannotCancelAccountReasonBean> data) {
        super(R.layout.item_cannot_cancel_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CannotCancelAccountReasonBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
