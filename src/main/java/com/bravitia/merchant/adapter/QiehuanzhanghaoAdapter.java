/*
 * Binds each Status entry of the account-switch list to a row that shows its user name. No
 * child-click ids are registered here.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.Status;

import java.util.List;

/**
 * 切换账号列表：每行显示一个账号名称
 */
public class QiehuanzhanghaoAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public QiehuanzhanghaoAdapter(List<Status> data) {
        super(R.layout.item_qiehuanzhanghao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // The user name is set as it is, with no null fallback.
        helper.setText(R.id.tv_zhanghao, item.getUserName());
    }

}
