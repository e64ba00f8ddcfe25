/*
 * Shows the merchant's goods templates as a paged, searchable list. The search box,
 * pull-to-refresh and load-more each adjust page and key, then call getTemplates. getTemplates
 * snapshots both values before asking the view model and applies the answer in its observer. Page
 * 1 replaces the adapter's list and sets the empty, content or error state. Later pages append,
 * and a failed later page rolls page back so the next load-more asks for it again.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.GoodTemplateListBean
import com.bravitia.merchant.databinding.ActGoodTemplateBinding
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel

import quaralix.esaisj.basic_core.utils.MultiStateUtils

/**
 * 商品模板：分页列出商家保存的商品模板，可按关键字搜索（PlaceOrderViewModel.getTradeOrderSkuRecordsPaging）。
 */
class GoodTemplateActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActGoodTemplateBinding>() {

    var page = 1
    var pageSize = 20
    /**
     * 搜索关键字，空串表示不过滤
     */
    var key = ""
    /**
     * Created in initView before the first getTemplates call, which the observer relies on.
     */
    lateinit var templateAdapter: GoodTemplateAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_good_template
    }

    override fun onBoundViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.abc.titleTextView.text = "商品模板"
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        templateAdapter = GoodTemplateAdapter()
        findViewById<RecyclerView>(R.id.rv).adapter = templateAdapter

        // Reacts both to the keyboard's search action and to a hardware Enter key-down; returning
        // true marks the action as handled.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                key = v.text.toString().trim()
                // Back to page 1 so the new keyword's results replace the list instead of being
                // appended.
                page = 1
                MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
                getTemplates()
                true
            } else {
                false
            }
        }

        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        srl.setOnRefreshListener {
            page = 1
            getTemplates()
        }
        srl.setOnLoadMoreListener {
            // Incremented before the request; a failed response decrements it again.
            page++
            getTemplates()
        }

        MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
        getTemplates()
    }

    private fun getTemplates() {
        // Snapshots taken at call time: the observer compares requestKey with the current key, and
        // uses requestPage rather than page to decide between replacing and appending.
        val requestPage = page
        val requestKey = key
        mViewModel.getTradeOrderSkuRecordsPaging(requestPage, pageSize, "", requestKey)
            .observe(this, Observer { baseLiveDataWrapper ->
                // 关键字变了之后到达的旧结果丢弃
                if (requestKey != key) {
                    return@Observer
                }
                val srl = findViewById<SmartRefreshLayout>(R.id.srl)
                if (baseLiveDataWrapper.isOk) {
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    val payload = (baseLiveDataWrapper.data as GoodTemplateListBean).payload
                    val list = payload?.elementList ?: mutableListOf()
                    if (requestPage == 1) {
                        templateAdapter.setList(list)
                        if (list.isEmpty()) {
                            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        } else {
                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                        }
                    } else {
                        templateAdapter.addData(list)
                    }
                    val total = payload?.totalElements ?: 0
                    // Stops load-more when a page comes back empty or the adapter already holds
                    // totalElements rows; with a total of 45 and pageSize 20, the pages give 20,
                    // 40 and then 45 rows, and the third response marks no more data.
                    if (list.isEmpty() || templateAdapter.data.size >= total) {
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.resetNoMoreData()
                    }
                } else {
                    srl.finishRefresh(false)
                    srl.finishLoadMore(false)
                    // Only a failed first page switches to the error state; a failed later page
                    // keeps the rows already shown.
                    if (requestPage > 1) {
                        page--
                    } else {
                        MultiStateUtils.toError(findViewById<MultiStateView>(R.id.msv))
                    }
                    baseLiveDataWrapper.errorBean?.let { ToastUtils.show(it.msg) }
                }
            })
    }

    /**
     * 模板列表的行：商品名
     */
    class GoodTemplateAdapter :
        BaseQuickAdapter<GoodTemplateListBean.PayloadBean.ElementListBean, BaseViewHolder>(R.layout.item_good_template) {
        override fun convert(holder: BaseViewHolder, item: GoodTemplateListBean.PayloadBean.ElementListBean) {
            // A null goodsName shows as an empty line.
            holder.setText(R.id.tv_name, item.goodsName ?: "")
        }
    }
}
