/*
 * Shows the merchant's common order marks in one list and lets each be opened, added or deleted.
 * The list is fetched in onResume, so coming back from OrderMarkEditAct reloads it. A confirmed
 * delete reloads it as well. initView builds the adapter and click handlers, and initData only
 * switches the multi-state view to loading. queryMarks picks the empty or content state once the
 * response arrives. deleteMark posts the id as a JSON body and, on a true payload, calls
 * queryMarks again.
 */
package com.bravitia.merchant.module.fragment.me.mark

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.OrderMarkAdapter
import com.bravitia.merchant.base.OrderMarkListBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.databinding.ActOrderMarkSettingBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog

/**
 * 订单标记设置：商家的常用标记列表。点行进入编辑，行上的删除区删除，底部“新增常用标记”新建。
 */
class OrderMarkSettingAct :
    BaseActivity<ActOrderMarkSettingBinding>(R.layout.act_order_mark_setting) {

    /**
     * queryMarks always asks for page 1 with this size and there is no load-more, so only that
     * first page is ever displayed.
     */
    val pageSize = 50
    lateinit var markAdapter: OrderMarkAdapter

    override fun initView() {
        binding.abc.titleTextView.text = "订单标记设置"
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Starts with no data; queryMarks fills the rows.
        markAdapter = OrderMarkAdapter(null)
        binding.rv.adapter = markAdapter

        markAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, OrderMarkEditAct::class.java)
            // The tapped row's bean goes to the edit page under the key "mark"; the add button
            // below starts the same page without it.
            intent.putExtra("mark", markAdapter.data[position])
            startActivity(intent)
        }
        markAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_delete) {
                // The row is read when the delete area is tapped, so the id sent on confirm is
                // that row's even if the list reloads while the dialog is open.
                val item = markAdapter.data[position]
                TipDialog.with(this).message("确定删除该标记吗？")
                    .yesText("删除").noText("取消").lianggelanseBtn()
                    .onYes { deleteMark(item.id) }.show()
            }
        }
        binding.tvAdd.setOnClickListener {
            startActivity(Intent(this, OrderMarkEditAct::class.java))
        }
    }

    override fun initData() {
        // Only the loading state is set here; the fetch itself happens in onResume.
        MultiStateUtils.toLoading(binding.msv)
    }

    override fun onResume() {
        super.onResume()
        // 编辑页保存或删除后回到这里，列表重新拉取
        queryMarks()
    }

    private fun queryMarks() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .queryAllMerchantCommonOrderLabelPage(1, pageSize)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderMarkListBean>() {
                override fun onSuccess(bean: OrderMarkListBean) {
                    // A missing payload or list counts as empty, so the view shows its empty state
                    // rather than an error.
                    val list = bean.payload?.elementList ?: mutableListOf()
                    markAdapter.setList(list)
                    if (list.isEmpty()) {
                        MultiStateUtils.toEmpty(binding.msv)
                    } else {
                        MultiStateUtils.toContent(binding.msv)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    MultiStateUtils.toError(binding.msv)
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun deleteMark(id: String?) {
        // A mark without an id is dropped with no request and no loading dialog.
        if (id == null) {
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .deleteMerchantCommonOrderLabel(
                RetrofitUtils.convertParams(
                    params,
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    // The loading dialog is dismissed on both the success and error paths, so a
                    // finished request never leaves it on screen.
                    dismissLoadingDialog()
                    // Only an explicit true payload counts as deleted; false or null shows the
                    // failure toast and leaves the list as it is.
                    if (bean.payload == true) {
                        ToastUtils.show("删除成功")
                        queryMarks()
                    } else {
                        ToastUtils.show("删除失败")
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}
