/*
 * One LoadingDialog is created from the host activity on the first showLoadingDialog call and
 * reused after that. dismissLoadingDialog only hides it, and onDestroyView clears it before the
 * view goes away.
 */
package com.bravitia.merchant.nova

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import quaralix.esaisj.basic_ui.dialog.LoadingDialog

/**
 * Fragment form of [BaseActivity]: the layout is bound in onCreateView ([binding]); [initView] and
 * [initData] run from onViewCreated, when the views (also the Kotlin synthetic ones) exist.
 */
abstract class BaseFragment<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    protected lateinit var binding: VB

    private var loadingDialog: LoadingDialog? = null

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initData()
    }

    fun showLoadingDialog() {
        // A detached fragment has no activity, and the call then does nothing.
        val host = activity ?: return
        val dialog = loadingDialog ?: LoadingDialog.with(host).also { loadingDialog = it }
        dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        loadingDialog?.clear()
        super.onDestroyView()
    }
}
