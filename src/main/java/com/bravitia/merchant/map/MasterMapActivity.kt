package com.bravitia.merchant.map

import com.bravitia.merchant.R
import quaralix.esaisj.basic_core.base.BaseDesignActivity

/**
 * 找师傅（地图）：首页 aiv_find_master 进入。
 * 地图 SDK 在本构建中没有可用的库，这里是一个不含地图的替代页面：只显示标题和说明。
 */
class MasterMapActivity : BaseDesignActivity() {

    override fun getLayoutResId(): Int = R.layout.act_master_map

    override fun initData() {
    }
}
