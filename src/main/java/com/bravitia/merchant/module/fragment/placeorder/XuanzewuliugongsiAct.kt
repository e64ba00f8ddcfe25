/*
 * Lets the user pick a courier company and returns its name as the result. initData fetches the
 * grouped list once and flattens it into allRows, one Row per named company carrying its group
 * title. filter then hands a matching subset to rowAdapter, both after the fetch and after every
 * edit of the search box. The adapter draws a group title only on the first row of each run of
 * rows with the same group, so the titles follow whatever rows the filter left.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.WuliuInfoBean
import com.bravitia.merchant.databinding.ActXuanzewuliugongsiBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IOrderApiService
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 选择物流公司：按分组列出物流公司，可按名称过滤。点选后以 "result"（公司名）带 RESULT_OK 返回。
 */
@SuppressLint("CheckResult")
class XuanzewuliugongsiAct : BaseActivity<ActXuanzewuliugongsiBinding>(R.layout.act_xuanzewuliugongsi) {

    /**
     * 一行：所属分组标题和公司名；分组的第一行显示标题
     */
    class Row(val group: String?, val name: String)

    private val allRows: MutableList<Row> = ArrayList()

    private val rowAdapter = object : BaseQuickAdapter<Row, BaseViewHolder>(R.layout.item_wuliugongsi) {
        override fun convert(holder: BaseViewHolder, item: Row) {
            // Subtracts the header rows so that position indexes the adapter's data.
            val position = holder.layoutPosition - headerLayoutCount
            // A title shows where the previous row has a different group; rows (A, x), (A, y), (B,
            // z) show A above x and B above z, and nothing above y.
            val first = position == 0 || getItem(position - 1).group != item.group
            // The title is also hidden when the group title is null or empty.
            holder.setGone(R.id.tv_group, !first || item.group.isNullOrEmpty())
            holder.setText(R.id.tv_group, item.group)
            holder.setText(R.id.tv_name, item.name)
        }
    }

    override fun initView() {
        binding.abc.titleTextView.text = "选择物流公司"
        binding.abc.leftIconView.setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = rowAdapter
        rowAdapter.setOnItemClickListener { adapter, _, position ->
            val row = adapter.getItem(position) as Row
            val result = Intent()
            result.putExtra("result", row.name)
            // The result is set before finish so the caller receives the name.
            setResult(RESULT_OK, result)
            finish()
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit filters the full allRows again, so deleting characters brings rows
                // back.
                filter(s.toString().trim())
            }
        })
    }

    override fun initData() {
        // Both callbacks dismiss the dialog.
        showLoadingDialog()
        RetrofitUtils.create(IOrderApiService::class.java)
            .getList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<WuliuInfoBean>() {
                override fun onSuccess(bean: WuliuInfoBean) {
                    dismissLoadingDialog()
                    allRows.clear()
                    // Items with a null or empty name are skipped, and each Row keeps its group's
                    // title.
                    bean.data?.forEach { group ->
                        group.items?.forEach { item ->
                            if (!item.name.isNullOrEmpty()) {
                                allRows.add(Row(group.title, item.name))
                            }
                        }
                    }
                    // Reapplies whatever was typed while the request was running.
                    filter(findViewById<EditText>(R.id.et_search).text.toString().trim())
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    private fun filter(keyword: String) {
        // Matching is a case-sensitive substring test on the name; both branches build a new list,
        // so the adapter never holds allRows itself.
        val rows = if (keyword.isEmpty()) ArrayList(allRows) else allRows.filter { it.name.contains(keyword) }.toMutableList()
        rowAdapter.setNewInstance(rows)
    }
}
