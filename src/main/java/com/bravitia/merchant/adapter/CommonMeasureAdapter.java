/*
 * Shows generic measurement data as one field name and one field value per row, in list order. A
 * null name is shown as empty text.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CommonMeasureDetailBean;

import java.util.List;

/**
 * 通用丈量数据：每行一个字段名和字段值，按服务端顺序显示
 */
public class CommonMeasureAdapter extends BaseQuickAdapter<CommonMeasureDetailBean.PayloadDTO, BaseViewHolder> {

    public CommonMeasureAdapter(List<CommonMeasureDetailBean.PayloadDTO> data) {
        super(R.layout.item_common_measure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMeasureDetailBean.PayloadDTO item) {
        helper.setText(R.id.tv_field_name, item.fieldName == null ? "" : item.fieldName);
        // 没有值的字段显示为“-”
        helper.setText(R.id.tv_field_value, item.fieldValue == null || item.fieldValue.isEmpty() ? "-" : item.fieldValue);
    }
}
