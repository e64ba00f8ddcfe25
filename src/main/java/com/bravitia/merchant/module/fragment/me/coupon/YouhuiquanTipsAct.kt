/*
 * Screen that only inflates act_youhuiquan_tips through the binding base class. It loads no data
 * and sets up no views or listeners.
 */
package com.bravitia.merchant.module.fragment.me.coupon

import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.ActYouhuiquanTipsBinding
import com.bravitia.merchant.nova.BaseActivity

class YouhuiquanTipsAct :
    BaseActivity<ActYouhuiquanTipsBinding>(layoutId = R.layout.act_youhuiquan_tips) {

    override fun initData() {
    }

    override fun initView() {
    }
}
