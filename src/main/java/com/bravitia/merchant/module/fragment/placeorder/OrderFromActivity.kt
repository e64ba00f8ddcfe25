/*
 * Lets the user choose where an order came from, either by picking a saved source from a list or
 * by typing one, and returns that text to the caller under the "result" extra with RESULT_OK.
 * initData fills OrderFromAdapter with up to 100 saved sources. Row clicks arrive in
 * onItemChildClick, which either returns the row's source or deletes it through
 * DelTradeOrderSource. Each network call shows the waiting dialog first and dismisses it on error
 * or completion.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.OrderFromAdapter
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.OrderFromBean
import com.bravitia.merchant.databinding.ActOrderFromBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IOrderApiService
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil

@SuppressLint("CheckResult")
class OrderFromActivity : BaseActivity<ActOrderFromBinding>(R.layout.act_order_from), OnItemChildClickListener {
    private lateinit var orderFromAdapter: OrderFromAdapter
    override fun initView() {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0
        orderFromAdapter = OrderFromAdapter(null)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter = orderFromAdapter
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val content = findViewById<EditText>(R.id.et_content).text
            // Blank or whitespace-only input shows a prompt and keeps the screen open. The value
            // returned below is the untrimmed text.
            if (!TextUtil.textNotEmpty(content.trim().toString())) {
                ToastUtils.show("请输入来源店铺")
                return@setOnClickListener
            }
            val result = Intent()
            result.putExtra("result", findViewById<EditText>(R.id.et_content).text.toString())
            setResult(RESULT_OK, result)
            finish()
        }
        orderFromAdapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        showWaitingDialog()
        // Page 1 with size 100 is requested once, so only the first 100 sources can appear.
        RetrofitUtils.create(IOrderApiService::class.java).GetTradeOrderSourcePaging(1, 100)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderFromBean>() {
                override fun onSuccess(it: OrderFromBean) {
                    // A null payload, a null list or an empty list leaves the adapter unchanged.
                    if (it.payload != null && it.payload.elementList != null && it.payload.elementList.size > 0) {
                        orderFromAdapter.setNewData(it.payload.elementList)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderFromActivity.dismissWaitingDialog()
                }

                override fun onComplete() {
                    this@OrderFromActivity.dismissWaitingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Removes the row at position only when both isSuccess and the boolean payload are true;
     * otherwise the server message is shown.
     */
    fun DelTradeOrderSource(id: String, position: Int) {
        showWaitingDialog()
        RetrofitUtils.create(IOrderApiService::class.java).DelTradeOrderSource(id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    if (it.isSuccess && it.payload) {
                        orderFromAdapter.removeAt(position)
                        // The next item now sits at this position and is rebound if it exists.
                        // Example: deleting row 2 of 5 leaves 4 items and rebinds the former row
                        // 3. Deleting the last row leaves position equal to size, so this step is
                        // skipped.
                        if (position < orderFromAdapter.data.size) {
                            orderFromAdapter.notifyItemChanged(position)
                        }
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderFromActivity.dismissWaitingDialog()
                }

                override fun onComplete() {
                    this@OrderFromActivity.dismissWaitingDialog()
                    super.onComplete()
                }
            })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only ElementListDTO items, as set from
        // elementList in initData.
        val orderFromBean = adapter.getItem(position) as OrderFromBean.PayloadDTO.ElementListDTO
        when (view.id) {
            R.id.tv_title -> {
                val result = Intent()
                result.putExtra("result", orderFromBean.source)
                setResult(RESULT_OK, result)
                finish()
            }

            R.id.tv_delete -> {
                val id = orderFromBean.id
                DelTradeOrderSource(id, position)
            }
        }
    }
}
