/*
 * Displays the act_peichangquan_tips layout as a static screen; both lifecycle hooks are empty, so
 * nothing is loaded or bound.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan

import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.ActPeichangquanTipsBinding
import com.bravitia.merchant.nova.BaseActivity

class PeichangquanTipsAct :
    BaseActivity<ActPeichangquanTipsBinding>(R.layout.act_peichangquan_tips) {
    override fun initData() {

    }

    override fun initView() {
    }
}
