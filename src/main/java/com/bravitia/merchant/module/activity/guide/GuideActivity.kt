package com.bravitia.merchant.module.activity.guide

import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.ActGuideBinding
import com.bravitia.merchant.nova.BaseActivity

/**
 * 下单指引：首页新手卡片（cv_course）进入，只展示布局里的下单步骤说明。
 */
class GuideActivity :
    BaseActivity<ActGuideBinding>(layoutId = R.layout.act_guide) {

    override fun initView() {
    }

    override fun initData() {
    }
}
