/*
 * Shows how many workers each area has, as lines of text, for the filter held in serviceData, and
 * lets the user change that filter. initData wires the filter button and runs the first count. A
 * filter chosen in MasterCoverActivity replaces serviceData and starts a fresh count, so
 * serviceData is the one state every request reads.
 */
package com.bravitia.merchant.map

import android.content.Intent
import android.widget.TextView
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MapMasterCountBean
import com.bravitia.merchant.bean.MapServiceBean
import com.bravitia.merchant.module.activity.mastercover.MasterCoverActivity
import com.bravitia.merchant.service.ILocationApiService
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 找师傅（地图）：首页 aiv_find_master 进入。
 * 地图 SDK 在本构建中没有可用的库：不画地图，只列出各区域的师傅数量（workerQuantityStatistics）；
 * “筛选”打开 MasterCoverActivity，带回的 serviceData（区域、服务类目）决定统计的范围。
 */
class MasterMapActivity : BaseDesignActivity() {

    /**
     * Starts as an empty MapServiceBean, so the first count uses that bean's default values. It is
     * also sent to the filter page, so that page opens with the current choice.
     */
    private var serviceData = MapServiceBean()

    override fun getLayoutResId(): Int = R.layout.act_master_map

    override fun initData() {
        findViewById<TextView>(R.id.tv_filter).setOnClickListener {
            startActivityForResult(Intent(this, MasterCoverActivity::class.java).putExtra("serviceData", serviceData), 1)
        }
        workerQuantityStatistics()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries a serviceData extra replaces the filter and runs a new
        // count. A cancelled filter page leaves the previous filter and list as they are.
        if (resultCode == RESULT_OK && data?.getSerializableExtra("serviceData") != null) {
            serviceData = data.getSerializableExtra("serviceData") as MapServiceBean
            workerQuantityStatistics()
        }
    }

    private fun workerQuantityStatistics() {
        // The area names of sheng, shi and xian, plus the chosen type name and id, become the form
        // fields of the count request.
        val map = mapOf(
            "province" to serviceData.sheng.areaName,
            "city" to serviceData.shi.areaName,
            "district" to serviceData.xian.areaName,
            "skillName" to serviceData.typeName,
            "categoryId" to serviceData.typeId,
        )
        RetrofitUtils.create(ILocationApiService::class.java)
            .workerQuantityStatistics(RetrofitUtils.convertParams(map))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<MapMasterCountBean>() {
                override fun onSuccess(bean: MapMasterCountBean) {
                    // Each item becomes one line; for example, name A with total 3 gives "A  3 位".
                    // Every answer replaces the whole text.
                    findViewById<TextView>(R.id.tv_counts).text =
                        bean.payload.items.joinToString("\n") { "${it.name}  ${it.total} 位" }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}
