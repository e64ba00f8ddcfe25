package com.bravitia.merchant.nova

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity
import quaralix.esaisj.basic_ui.dialog.LoadingDialog

/**
 * Base of the view-binding screens: the layout given to the constructor is bound in onCreate
 * ([binding]), then [initView] and [initData] run in that order.
 */
abstract class BaseActivity<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) : BaseRobotVerifyActivity() {

    protected lateinit var binding: VB

    private var loadingDialog: LoadingDialog? = null

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initView()
        initData()
    }

    fun showLoadingDialog() {
        val dialog = loadingDialog ?: LoadingDialog.with(this).also { loadingDialog = it }
        dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onBackPressed() {
        onBackPressedSupport()
    }

    /**
     * Back key; screens that must ask first (e.g. during an upload) override this.
     */
    open fun onBackPressedSupport() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        loadingDialog?.clear()
        super.onDestroy()
    }
}
