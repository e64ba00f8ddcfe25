/*
 * Binds locksmith management rows: name, praise rate as a percentage, score, cooperation count,
 * joined service areas and remark, and each view is cleared to empty text when its value is
 * missing. Taps on ll_edit are reported as child clicks, and the adapter takes part in load-more
 * paging through LoadMoreModule.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MasterManageBean

import quaralix.esaisj.basic_utils.TextUtil
import java.math.BigDecimal

class MasterManageAdapter constructor(newsData: MutableList<MasterManageBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<MasterManageBean.PayloadDTO.ElementListDTO, BaseViewHolder>(
        R.layout.item_master_manage,
        newsData
    ), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ll_edit)
    }

    override fun convert(
        holder: BaseViewHolder,
        data: MasterManageBean.PayloadDTO.ElementListDTO
    ) {

        if (TextUtil.textNotEmpty(data.locksmithName)) {
            holder.setText(R.id.tv_name, data.locksmithName)
        } else {
            holder.setText(R.id.tv_name, "")
        }

        if (TextUtil.textNotEmpty(data.praiseRate)) {
            // praiseRate is parsed as a BigDecimal and multiplied by 100, so "0.98" becomes 98.00
            // before TextUtil.stringSetTrimZero runs and "%" is appended. A non-numeric string
            // makes the BigDecimal constructor throw NumberFormatException.
            holder.setText(
                R.id.tv_praiseRate, (TextUtil.stringSetTrimZero(
                    BigDecimal(data.praiseRate).multiply(BigDecimal(100)).toPlainString()
                ) + "%")
            )
        } else {
            holder.setText(R.id.tv_praiseRate, "")
        }

        if (data.score != null) {
            // The score is shown through Double.toString, so a score of 4 reads "4.0" before the
            // unit suffix is added.
            holder.setText(R.id.tv_score, (data.score.toDouble()).toString() + "分")
        } else {
            holder.setText(R.id.tv_score, "")
        }

        if (TextUtil.textNotEmpty(data.cooperationCount)) {
            holder.setText(R.id.tv_cooperationCount, data.cooperationCount)
        } else {
            holder.setText(R.id.tv_cooperationCount, "")
        }

        // Areas are joined with no separator, so ["A", "B"] shows "AB". A null or empty list
        // clears tv_area.
        if (data.serviceArea != null && data.serviceArea.size > 0) {
            var areaStr = ""
            for (area in data.serviceArea!!) {
                areaStr = areaStr + area
            }
            holder.setText(R.id.tv_area, areaStr)
        } else {
            holder.setText(R.id.tv_area, "")
        }

        if (TextUtil.textNotEmpty(data.remark)) {
            holder.setText(R.id.tv_remark, data.remark)
        } else {
            holder.setText(R.id.tv_remark, "")
        }
    }
}
