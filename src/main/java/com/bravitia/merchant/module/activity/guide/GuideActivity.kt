/*
 * Shows the order steps from its layout. Tapping the title bar's right text opens MainActivity on
 * its publish tab and then finishes this page, so back does not return to the guide.
 */
package com.bravitia.merchant.module.activity.guide

import android.content.Intent
import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.ActGuideBinding
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.nova.BaseActivity

/**
 * 下单指引：首页新手卡片（cv_course，已查过发布权限）进入，展示下单步骤；“去下单”打开下单标签。
 */
class GuideActivity :
    BaseActivity<ActGuideBinding>(layoutId = R.layout.act_guide) {

    override fun initView() {
        binding.abc.setOnRightTextClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.INTENT_TYPE, MainActivity.TYPE_PUBLISH))
            finish()
        }
    }

    override fun initData() {
    }
}
