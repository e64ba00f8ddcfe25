/*
 * Selectable list of past customers. The host passes the initial selection and later calls
 * setSelectPos, which stores the new index and redraws every row. convert builds the address from
 * whichever parts are present. It then marks the row whose position, less the header rows, equals
 * selectPos.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.MerchantCustomBean;

import java.util.List;

/**
 * 历史客户列表：姓名、电话和省市区+详细地址，单选（selectPos 为 -1 表示未选），
 * 左侧区域和删除图标交给页面的子控件点击处理。
 */
public class HistoryClientAdapter extends BaseQuickAdapter<MerchantCustomBean.PayloadDTO.ElementListDTO, BaseViewHolder> {

    private int selectPos;
    private final Context context;

    /**
     * @param selectPos 初始选中的位置，-1 为不选
     */
    public HistoryClientAdapter(int selectPos, List<MerchantCustomBean.PayloadDTO.ElementListDTO> data, Context context) {
        super(R.layout.item_history_client, data);
        this.selectPos = selectPos;
        this.context = context;
        addChildClickViewIds(R.id.rl_left, R.id.aiv_delete);
    }

    /**
     * Lets the page read which data index is marked.
     */
    public int getSelectPos() {
        return selectPos;
    }

    /**
     * 选中 position，刷新各行的选中标记
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantCustomBean.PayloadDTO.ElementListDTO item) {
        holder.setText(R.id.tv_name, item.customerName);
        holder.setText(R.id.tv_phone, item.customerPhone);
        // Address parts are joined with no separator, and null parts are skipped. For example,
        // province P, a null city, district D and street S give "PDS".
        StringBuilder address = new StringBuilder();
        if (item.customerProvince != null) {
            address.append(item.customerProvince);
        }
        if (item.customerCity != null) {
            address.append(item.customerCity);
        }
        if (item.customerDistrict != null) {
            address.append(item.customerDistrict);
        }
        if (item.customerAddress != null) {
            address.append(item.customerAddress);
        }
        holder.setText(R.id.tv_address, address.toString());
        AppCompatImageView ivSelect = holder.getView(R.id.iv_select);
        // Layout position counts header rows, so they are subtracted before comparing with the
        // data index; for example, with one header, layout position 3 is data row 2.
        boolean selected = holder.getLayoutPosition() - getHeaderLayoutCount() == selectPos;
        // Both icons are set explicitly, so a recycled row never keeps another customer's mark.
        ivSelect.setImageDrawable(context.getResources().getDrawable(selected ? R.mipmap.circle_select_orange : R.mipmap.circle_unselect_gray));
    }
}
