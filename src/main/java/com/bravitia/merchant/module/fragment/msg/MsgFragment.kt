/*
 * Shows message categories in a pull-to-refresh list, and tapping one opens MsgListActivity with
 * that category's code and title. initView sets up the list and refresh header, then loads the
 * categories. Each pull-down runs the same load, which observes the view model's result and
 * switches the multi-state view between empty and content. onResume asks the RefreshMsgRouter
 * receiver to update the message count.
 */
package com.bravitia.merchant.module.fragment.msg

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.MsgCenterAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingFragment
import com.bravitia.merchant.databinding.FragMsgBinding
import com.bravitia.merchant.router.RefreshMsgRouter
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.MsgViewModel
import kotlinx.android.synthetic.main.frag_msg.*
import quaralix.esaisj.basic_core.utils.MultiStateUtils

class MsgFragment : BaseDataBindingFragment<MsgViewModel, FragMsgBinding>(), View.OnClickListener {


    private lateinit var msgCenterAdapter: MsgCenterAdapter

    override fun getLayoutId(): Int = R.layout.frag_msg

    override fun onBoundViewModel() {
    }

    override fun initView() {
        rv.layoutManager = LinearLayoutManager(context)
        (rv.itemAnimator as SimpleItemAnimator).changeDuration=0
        msgCenterAdapter = MsgCenterAdapter(null)
        rv.adapter = msgCenterAdapter
        srl.setRefreshHeader(ClassicsHeader(context))
        srl.setEnableLoadMore(false)
        // 禁用加载更多
        msgCenterAdapter.loadMoreModule.isEnableLoadMore = false
        // The header keeps spinning until the result handler calls finishRefresh.
        srl.setOnRefreshListener {
            getMessageCategoriesInfo()
        }
        msgCenterAdapter.setOnItemClickListener { plantQuickAdapter, view, i ->
            val intent = Intent(context, MsgListActivity::class.java)
            // i is the adapter position, so the category is read from the adapter's current data.
            val payLoad = msgCenterAdapter.data[i]
            intent.putExtra("categoryCode",payLoad.categoryCode)
            intent.putExtra("title",payLoad.title)
            context?.startActivity(intent)
        }
        getMessageCategoriesInfo()
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        //刷新消息总数
        Router.instance().getReceiver(RefreshMsgRouter::class.java).getMsgCount()

    }

    /**
     * 获取消息分类
     */
    private fun getMessageCategoriesInfo() {
        mViewModel.getMessageCategoriesInfo().observe(this, {
            it ?: return@observe
            if (it.isOk && it.data != null) {
                val payLoad = it.data.payload
                srl.finishRefresh(true)
                // A null or zero-size payload clears old rows and shows the empty state.
                if (payLoad == null || payLoad.size < 1) {
                    msgCenterAdapter.setNewData(arrayListOf())
                    MultiStateUtils.toEmpty(msv)
                } else {
                    msgCenterAdapter.setNewData(payLoad)
                    MultiStateUtils.toContent(msv)
                }
                msgCenterAdapter.loadMoreModule.loadMoreEnd()
                srl.finishLoadMore(0, true, true)
            } else {
                // The toast and finishRefresh happen only when an error bean is present.
                it.errorBean?.let {
                    ToastUtils.show(it.msg)
                    srl.finishRefresh()
                }
            }

        })
    }

}
