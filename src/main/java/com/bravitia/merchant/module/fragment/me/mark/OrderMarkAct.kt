/*
 * Lets the user set a color and a text tag on one order, given by the "payOrderId" extra. initData
 * loads the order's current tag into the color choice and text field, and separately fills a list
 * of the merchant's common marks. Tapping one of those marks copies its text into the field.
 * chooseColor keeps color and the check icons in step, and save sends the order id, color and
 * trimmed text, returning RESULT_OK on success.
 */
package com.bravitia.merchant.module.fragment.me.mark

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.base.OrderMarkListBean
import com.bravitia.merchant.bean.OrderMarkBean
import com.bravitia.merchant.databinding.ActOrderMarkBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.service.IOrderApiService
import com.bravitia.merchant.utils.ToastUtils

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 标记一个订单：选颜色、写标记内容（可从常用标记里选一条），保存后列表与详情显示该标记。
 * extra "payOrderId" 为订单号。
 */
class OrderMarkAct : BaseActivity<ActOrderMarkBinding>(R.layout.act_order_mark) {

    /**
     * Used both by the input length filter and by the counter text.
     */
    private val maxLength = 50
    /**
     * The selected color code; save sends it as labelColorCode. It starts as red until the
     * server's tag is loaded.
     */
    private var color = "red"
    private val usualAdapter = object :
        BaseQuickAdapter<OrderMarkListBean.PayloadDTO.ElementListDTO, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: OrderMarkListBean.PayloadDTO.ElementListDTO) {
            holder.setText(android.R.id.text1, item.labelInfo?.labelContent ?: "")
        }
    }

    /**
     * Read from the intent on each access; a missing extra gives an empty string.
     */
    private val payOrderId: String get() = intent.getStringExtra("payOrderId") ?: ""

    override fun initView() {
        binding.abc.titleTextView.text = "订单标记"
        binding.abc.leftIconView.setOnClickListener { finish() }
        // Maps each color code to its clickable row; the same codes key the check icons in
        // chooseColor.
        val colors = mapOf(
            "red" to binding.llRed, "gray" to binding.llGray, "yellow" to binding.llYellow,
            "green" to binding.llGreen, "blue" to binding.llBlue, "purple" to binding.llPurple
        )
        colors.forEach { (code, view) -> view.setOnClickListener { chooseColor(code) } }
        chooseColor(color)
        // The length filter also applies to text set in code, so a longer remark or common mark is
        // cut to 50 characters.
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvCount.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = usualAdapter
        usualAdapter.setOnItemClickListener { _, _, position ->
            binding.etContent.setText(usualAdapter.data[position].labelInfo?.labelContent ?: "")
        }
        binding.ivUsally.setOnClickListener {
            // The common-mark list is toggled between visible and gone.
            binding.llUsallyMark.visibility = if (binding.llUsallyMark.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvSubmit.setOnClickListener { save() }
    }

    override fun initData() {
        RetrofitUtils.create(IOrderApiService::class.java).getTradeOrderTagByOrderId(payOrderId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderMarkBean>() {
                override fun onSuccess(bean: OrderMarkBean) {
                    // A color code outside the six known ones is still stored in color, but no
                    // check icon is shown.
                    bean.payload?.labelColorCode?.let { chooseColor(it) }
                    bean.payload?.remark?.let { binding.etContent.setText(it) }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                    // If the current tag cannot be loaded, the screen closes instead of letting
                    // the user overwrite it blind.
                    finish()
                }
            })
        // Only the first 50 common marks are requested. Errors are ignored, so the list just stays
        // empty.
        RetrofitUtils.create(IAccountApiService::class.java).queryAllMerchantCommonOrderLabelPage(1, 50)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderMarkListBean>() {
                override fun onSuccess(bean: OrderMarkListBean) {
                    usualAdapter.setList(bean.payload?.elementList ?: mutableListOf())
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                }
            })
    }

    private fun chooseColor(code: String) {
        color = code
        val checks = mapOf(
            "red" to binding.ivRed, "gray" to binding.ivGray, "yellow" to binding.ivYellow,
            "green" to binding.ivGreen, "blue" to binding.ivBlue, "purple" to binding.ivPurple
        )
        // Resource 0 clears the image, so only the chosen color shows a check.
        checks.forEach { (c, view) -> view.setImageResource(if (c == code) R.mipmap.ic_check_gou else 0) }
    }

    private fun save() {
        // The remark is trimmed but not validated, so an empty remark is saved as is.
        val params = mapOf("payOrderId" to payOrderId, "labelColorCode" to color, "remark" to binding.etContent.text.toString().trim())
        showLoadingDialog()
        RetrofitUtils.create(IOrderApiService::class.java).saveTradeOrderTag(RetrofitUtils.convertParams(params))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    ToastUtils.show("保存成功")
                    // RESULT_OK lets the caller know the tag changed and refresh its list or
                    // detail.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}
