/*
 * Shows the merchant's saved customer records in a list, lets the user pick one or delete entries,
 * and hands the picked record back to the calling screen. initData fetches the first page into
 * HistoryClientAdapter. Tapping a row's left area sets the adapter's selected position, and
 * tapping its delete icon calls the server before the row is removed locally. The adapter's
 * selectPos is the shared state: -1 means nothing is picked, and deletes shift it so it keeps
 * pointing at the same record. The confirm button reads it to decide whether to set a result
 * before the screen closes.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.HistoryClientAdapter
import com.bravitia.merchant.bean.MerchantCustomBean
import com.bravitia.merchant.databinding.ActHistoryClientBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.utils.ToastUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

@SuppressLint("CheckResult")
class HistoryClientAct : BaseActivity<ActHistoryClientBinding>(R.layout.act_history_client), OnItemChildClickListener {
    companion object {
        const val REQUEST_CODE = 111
    }

    lateinit var historyClientAdapter: HistoryClientAdapter
    /**
     * Paging values passed to getMerchantCustom. This class never changes them, so the list holds
     * the first page of 10 records.
     */
    var page = 1
    var pageSize = 10
    override fun initView() {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        historyClientAdapter = HistoryClientAdapter(0, null, this)
        // Row clicks are handled by this lambda; the onItemChildClick override below stays empty.
        historyClientAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_left -> {
                    historyClientAdapter.setSelectPos(position)
                }

                R.id.aiv_delete -> {
                    // The position captured here is reused in the success callback to adjust the
                    // selection and remove the row.
                    val id = (historyClientAdapter.data[position]).id
                    deleteMerchantCustom(id, position)
                }
            }
        }
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter = historyClientAdapter
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // With no row picked (selectPos -1), the screen closes without setting a result.
            // Otherwise the chosen record goes back under the "history" extra with RESULT_OK.
            if (historyClientAdapter.selectPos > -1) {
                val result = Intent()
                result.putExtra("history", historyClientAdapter.data[historyClientAdapter.selectPos])
                setResult(RESULT_OK, result)
            }
            finish()
        }
    }

    /**
     * Sends the id as a single-element "ids" array in a JSON body. The list changes only when the
     * response reports success; errors show the message and leave the rows as they are.
     */
    private fun deleteMerchantCustom(id: String, position: Int) {
        val params = HashMap<String, Any>()
        val ids = arrayListOf<String>()
        ids.add(id)
        params["ids"] = ids
        RetrofitUtils.create(IGoodsApiService::class.java)
                .deleteMerchantCustom(RetrofitUtils.convertParams(params, "application/json;charset=utf-8".toMediaTypeOrNull()))
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
                .subscribe(object : BaseObserver<BaseBean>() {
                    override fun onSuccess(it: BaseBean) {
                        if (it.isSuccess) {
                            // Example: with selectPos 3, deleting row 3 clears the selection,
                            // while deleting row 1 moves it to 2 because the selected record
                            // slides up one place.
                            if (position==historyClientAdapter.selectPos) {
                                historyClientAdapter.selectPos = -1
                            } else if (position < historyClientAdapter.selectPos) {
                                // Keep the selection on the same item after the list shifts
                                historyClientAdapter.selectPos = historyClientAdapter.selectPos - 1
                            }
                            historyClientAdapter.removeAt(position)
                            historyClientAdapter.notifyItemRemoved(position)
                            historyClientAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })
    }

    override fun initData() {
        getMerchantCustom()
    }


    /**
     * setNewInstance replaces the adapter's whole list with the returned elements, so earlier rows
     * are discarded rather than appended.
     */
    private fun getMerchantCustom() {
        RetrofitUtils.create(IGoodsApiService::class.java)
                .getMerchantCustom(page, pageSize)
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
                .subscribe(object : BaseObserver<MerchantCustomBean>() {
                    override fun onSuccess(it: MerchantCustomBean) {

                        val elementList = it.payload.elementList
                        historyClientAdapter.setNewInstance(elementList)
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })
    }

    /**
     * Empty because row clicks go through the lambda registered in initView.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
