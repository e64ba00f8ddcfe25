/*
 * Collects the courier company, tracking number and advance freight for a delivery order, and
 * keeps them in the GoodsModel passed between pages. initView wires the buttons, and initData
 * fills the fields from any existing deliveryInfo. saveOrderModel copies the fields back into the
 * model, and store does that and also sets the result. onActivityResult merges what the company
 * picker and the confirm page send back. The next button writes the model only after checkInput
 * passes, while the back paths write it without validation.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.databinding.ActLogisticsBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 物流信息：送货类订单在客户信息之后填写物流公司、物流单号和垫付运费，写入
 * orderModel.deliveryInfo 后进入确认订单页。
 *
 * Extras: "orderModel"（GoodsModel，必传）、"isContinue"（原样传给确认订单页）。
 * 返回（左上角、上一步、系统返回）时总以 RESULT_OK 带回当前的 "orderModel"；确认订单页
 * 以请求码 666 返回的 "orderModel" 替换本页的模型。
 */
class LogisticsInfoActivity : BaseActivity<ActLogisticsBinding>(R.layout.act_logistics) {

    var orderModel: GoodsModel? = null

    override fun initView() {
        // The extra is required: without it the cast to the non-null GoodsModel type throws.
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        binding.abc.titleTextView.text = "物流信息"
        // store runs before finish so the result is set before the page closes.
        binding.abc.leftIconView.setOnClickListener {
            store()
            finish()
        }
        findViewById<View>(R.id.ll_logistics).setOnClickListener {
            startActivityForResult(Intent(this, XuanzewuliugongsiAct::class.java), REQUEST_LOGISTICS)
        }
        findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setOnClickListener {
            // Clearing the company makes checkInput reject the next tap until a company is picked
            // again.
            findViewById<TextView>(R.id.tv_logistics).text = ""
            it.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            store()
            finish()
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            if (checkInput()) {
                saveOrderModel()
                val intent = Intent(this, ConfirmOrderActivity::class.java)
                intent.putExtra("orderModel", orderModel)
                intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
                startActivityForResult(intent, 666)
            }
        }
    }

    override fun initData() {
        // With no deliveryInfo yet, the fields keep their layout defaults.
        val deliveryInfo = orderModel?.deliveryInfo ?: return
        if (TextUtil.textNotEmpty(deliveryInfo.expressCompany)) {
            findViewById<TextView>(R.id.tv_logistics).text = deliveryInfo.expressCompany
            findViewById<AppCompatImageView>(R.id.iv_logistics_clean).visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.et_logistics).setText(deliveryInfo.expressNo)
        findViewById<EditText>(R.id.et_freight).setText(deliveryInfo.advanceFreightMoney)
    }

    /**
     * 物流公司和单号必填；垫付运费选填，填了须是数字
     */
    private fun checkInput(): Boolean {
        // The checks run in order and stop at the first failure with its toast; a blank freight
        // passes, and a non-blank one must satisfy TextUtil.isNumber.
        val freight = findViewById<EditText>(R.id.et_freight).text.toString().trim()
        if (!TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_logistics).text.toString())) {
            ToastUtils.show("请选择物流公司")
            return false
        } else if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_logistics).text.toString().trim())) {
            ToastUtils.show("请输入物流单号")
            return false
        } else if (TextUtil.textNotEmpty(freight) && !TextUtil.isNumber(freight)) {
            ToastUtils.show("请输入正确的垫付运费")
            return false
        }
        return true
    }

    private fun saveOrderModel() {
        // Reuses the existing deliveryInfo so any other fields on it are kept; only these three
        // are overwritten.
        val deliveryInfo = orderModel?.deliveryInfo ?: GoodsModel.DeliveryInfo()
        deliveryInfo.expressCompany = findViewById<TextView>(R.id.tv_logistics).text.toString()
        deliveryInfo.expressNo = findViewById<EditText>(R.id.et_logistics).text.toString().trim()
        deliveryInfo.advanceFreightMoney = findViewById<EditText>(R.id.et_freight).text.toString().trim()
        orderModel?.deliveryInfo = deliveryInfo
    }

    fun store() {
        saveOrderModel()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // Saved before super, which closes the page.
        store()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGISTICS && resultCode == RESULT_OK) {
            val result = data?.getStringExtra("result")
            // An empty or missing name from the picker leaves the current company unchanged.
            if (TextUtil.textNotEmpty(result)) {
                findViewById<TextView>(R.id.tv_logistics).text = result
                findViewById<AppCompatImageView>(R.id.iv_logistics_clean).visibility = View.VISIBLE
            }
        } else if (requestCode == 666 && resultCode == RESULT_OK) {
            val model = data?.getSerializableExtra("orderModel")
            // A result without a model leaves the current one in place.
            if (model != null) {
                orderModel = model as GoodsModel
            }
        }
    }

    companion object {
        /**
         * Request code for the company picker; the confirm page uses 666.
         */
        private const val REQUEST_LOGISTICS = 308
    }
}
