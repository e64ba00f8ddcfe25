/*
 * Hosts a view pager of image-library fragments inside a data-bound layout. initView rebuilds the
 * fragment list and attaches a SearchPagerAdapter with the two titles. onBoundViewModel hands the
 * view model and this activity to the binding.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.databinding.ActGoodMapBinding
import com.bravitia.merchant.module.fragment.placeorder.goodmap.GoodPicFragment
import com.bravitia.merchant.viewmodel.GoodMapViewModel
import quaralix.esaisj.basic_core.base.SearchPagerAdapter

class GoodMapStorageActivity:BaseDataBindingActivity<GoodMapViewModel, ActGoodMapBinding>(),View.OnClickListener {
    private val mTitle = arrayOf("商品图库", "系统图库")

    private val mFragments = mutableListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first stops a repeated initView call from stacking duplicate fragments in the
        // list the adapter uses.
        mFragments.clear()
        mFragments.add(GoodPicFragment())

        findViewById<ViewPager>(R.id.vp_view).run {
            // The limit equals the title count, which is 2, so the pager keeps that many pages on
            // each side of the current one alive.
            offscreenPageLimit = mTitle.size
            adapter = SearchPagerAdapter(supportFragmentManager, mFragments, mTitle)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.act_good_map
    }

    override fun onBoundViewModel() {
        binding.run {
            goodMapViewModel = mViewModel
            goodMapStorageActivity = this@GoodMapStorageActivity
        }
    }

    /**
     * No view ids are matched, so clicks routed here have no effect.
     */
    override fun onClick(v: View?) {
        when(v?.id){
        }
    }

}
