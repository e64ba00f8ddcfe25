/*
 * Drives the order confirmation screen for a GoodsModel passed in the "orderModel" intent extra:
 * it shows the customer and goods, lets the user adjust prices, the urgent fee and coupons, then
 * creates the order and starts payment. Price inputs are debounced and call
 * prePayOrderUsableCoupons, whose couponLiveData observer writes the chosen coupon ids into
 * orderModel.couponList and then calls calTradeOrderPrice; the priceLiveData observer renders the
 * returned breakdown. Submitting runs checkInput, saveOrderModel, a permission check and
 * submitOrder, whose error codes can re-enter submitOrder with changed flags or restart the coupon
 * chain. Almost every handler reads and mutates the one shared orderModel. That model goes back to
 * the caller through setResult and, in onPause, into the "continueModel" map in SharedPreferences.
 * Payment outcomes arrive through the ThirdPayContract.View and PayResultRouter callbacks, with
 * the isBukuan and submitPay flags deciding how each one is handled.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.GoodsInfoAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.CalPriceBean
import com.bravitia.merchant.bean.CreateOrderBean
import com.bravitia.merchant.bean.FeeQuotaBean
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.bean.InitIndex
import com.bravitia.merchant.bean.OrderAllBean
import com.bravitia.merchant.bean.PayResultBean
import com.bravitia.merchant.bean.SerializableHashMap
import com.bravitia.merchant.bean.UsableCouponBean
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys
import com.bravitia.merchant.databinding.ActConfirmOrderBinding
import com.bravitia.merchant.dialog.CouponChangeDialog
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity
import com.bravitia.merchant.module.activity.webview.WebViewNativeActivity
import com.bravitia.merchant.module.fragment.me.coupon.CouponSelectedAct
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity
import com.bravitia.merchant.pay.ThirdPayContract
import com.bravitia.merchant.pay.ThirdPayPresenter
import com.bravitia.merchant.permission.PermissUtils
import com.bravitia.merchant.router.PayResultRouter
import com.bravitia.merchant.router.Tiaozhuanquanbudingdan
import com.bravitia.merchant.utils.AmountUtil
import com.bravitia.merchant.utils.AntiShakeUtils
import com.bravitia.merchant.utils.DecimalInputTextWatcher
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * Acts as its own click listener for the price and urgent controls, as the view for
 * ThirdPayPresenter (loading dialog, wallet pay, penalty and cancel callbacks), and as a
 * PayResultRouter receiver for third-party payment results.
 */
class ConfirmOrderActivity() : BaseDataBindingActivity<PlaceOrderViewModel, ActConfirmOrderBinding>(), View.OnClickListener, ThirdPayContract.View, PayResultRouter {
    /**
     * Legacy order id of the created order, stored by submitOrder and nowPay; onResume sends it to
     * checkOrderPaidByOrderIds, and the success screen receives it as the "Id" extra.
     */
    var ids: String? = ""
    /**
     * Amount reported by submitPayCallback; onResume passes it as text to the success screen, so
     * it stays null until a pay dialog has called back.
     */
    var totalPrice: Double? = null
    var options1Items: MutableList<String>? = mutableListOf("不选择", "5元", "10元", "20元", "30元")

    /**
     * 客户信息
     */
    var customerInfo: GoodsModel.CustomerInfo? = null
    /**
     * The single mutable order state: initView reads it from the intent, the input handlers and
     * saveOrderModel write into it, the view model receives it for coupon, price and create
     * requests, and store and the edit button return it to the caller.
     */
    var orderModel: GoodsModel? = null
    /**
     * Assigned once in initView with the order type and the SKU list taken from orderModel.
     */
    lateinit var goodsInfoAdapter: GoodsInfoAdapter
    /**
     * Starts with local defaults (20 to 200) set in initView so the urgent-fee checks have bounds
     * before getExpeditedFeeQuota answers; the server payload then replaces it.
     */
    lateinit var feeQuotaBean: FeeQuotaBean.PayLoad

    /**
     * 为真表示已自动选中优惠券
     */
    var isAutoSelectedCoupon = false
    /**
     * Subscription to the debounced reward-price text events; onDestroy disposes it so the
     * callback cannot touch views after the activity is gone.
     */
    private var rewardPriceDisposable: Disposable? = null
    /**
     * Subscription to the debounced urgent-fee text events, disposed in onDestroy together with
     * the reward-price one.
     */
    private var urgentPriceDisposable: Disposable? = null
    /**
     * Exposes the view model and this activity to the data-binding layout so that layout
     * expressions can reach both.
     */
    override fun onBoundViewModel() {
        binding.placeOrderViewModel = mViewModel
        binding.confirmOrderActivity = this
    }

    /**
     * Fills the header from the intent's model, switches sections by order type (0, 1 or anything
     * else, handled like 2), installs the input listeners and restores the urgent state, and
     * finally calls initData. initData runs last because the views and listeners it relies on must
     * already exist when its first request is sent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val orderModeltemp = intent.getSerializableExtra("orderModel")
        orderModel = orderModeltemp as GoodsModel
        customerInfo = orderModel?.customerInfo
        goodsSkuInfoList = orderModel?.goodsSkuInfoList
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_quick_order).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_addservice_tips).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_change_auto).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_price_coupon).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tips2).setOnClickListener(this)
        val tv_price_total = findViewById<TextView>(R.id.tv_price_total)
        // The full price shown here is the pre-discount total, so it is drawn struck through next
        // to the payable amount.
        tv_price_total.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        findViewById<TextView>(R.id.tv_name).setText(customerInfo?.name)
        // When a phone extension exists it is appended to the phone number after a separator
        // character; otherwise only the number is shown.
        if (!TextUtil.textNotEmpty(customerInfo?.phoneExtension)) {
            findViewById<TextView>(R.id.tv_phone).setText(customerInfo?.phone)
        } else {
            findViewById<TextView>(R.id.tv_phone).setText(customerInfo?.phone + "转" + customerInfo?.phoneExtension)
        }
        // Builds one address line from province, city, district and street, separated by single
        // spaces.
        val address = StringBuilder()
        address.append(customerInfo?.province + " ")
        address.append(customerInfo?.city + " ")
        address.append(customerInfo?.district + " ")
        address.append(customerInfo?.address)
        findViewById<TextView>(R.id.tv_address).setText(address.toString())
        // The adapter receives the order type so it can render rows for that type; orderType is
        // force-unwrapped here.
        goodsInfoAdapter = GoodsInfoAdapter(this as Activity?, orderModel?.orderType!!, goodsSkuInfoList)
        findViewById<RecyclerView>(R.id.rv_goods).setLayoutManager(LinearLayoutManager(getApplicationContext()))
        findViewById<RecyclerView>(R.id.rv_goods).setAdapter(goodsInfoAdapter)
        // Type 0 shows the fixed-price rows and count text, hides the hope and reward inputs, and
        // gets its first price from the coupon request in initData.
        if (orderModel?.orderType == 0) {
            getChangeTime()
            findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_reward_price).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_hope_price).setVisibility(View.GONE)
            if (orderModel?.goodsSkuInfoList != null && orderModel?.goodsSkuInfoList!!.size > 0) {
                findViewById<TextView>(R.id.tv_goods_count).setText("共" + orderModel?.goodsSkuInfoList!!.size + "组 合计: ")
            }
            findViewById<TextView>(R.id.tv_yikoujia_tip).setVisibility(View.VISIBLE)
        } else if (orderModel?.orderType == 1) {
            findViewById<LinearLayout>(R.id.ll_hope_price).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_reward_price).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.GONE)
            findViewById<EditText>(R.id.et_hope_price).addTextChangedListener(DecimalInputTextWatcher(findViewById<EditText>(R.id.et_hope_price), 6, 2))
            if (orderModel?.expectQuoteOrderMoney != null && orderModel?.expectQuoteOrderMoney!!.toDouble() > 0
                    ) {
                val rewardOrderMoney = orderModel?.expectQuoteOrderMoney!!
                // Whole amounts drop the decimal part: 120.0 is shown as "120", while 99.5 stays
                // "99.5".
                if (ArithUtil.isIntegerForDouble(rewardOrderMoney.toDouble())) {
                    findViewById<EditText>(R.id.et_hope_price).setText(rewardOrderMoney.toInt().toString())
                } else {
                    findViewById<EditText>(R.id.et_hope_price).setText(rewardOrderMoney.toDouble().toString())
                }
            } else {
                findViewById<EditText>(R.id.et_hope_price).setText("")
            }
            findViewById<TextView>(R.id.tv_baojia_tip).setVisibility(View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tv_xuanshang_tip).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_reward_price).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_hope_price).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.VISIBLE)
            if (orderModel?.rewardOrderMoney != null && orderModel?.rewardOrderMoney!!.toDouble() > 0
                    ) {
                val rewardOrderMoney = orderModel?.rewardOrderMoney!!
                if (ArithUtil.isIntegerForDouble(rewardOrderMoney.toDouble())) {
                    findViewById<EditText>(R.id.et_reward_price).setText(rewardOrderMoney.toInt().toString())
                } else {
                    findViewById<EditText>(R.id.et_reward_price).setText(rewardOrderMoney.toString())
                }
            } else {
                findViewById<EditText>(R.id.et_reward_price).setText("")
            }
            // The group count is the SKU list size; both count labels show it, for example 3
            // groups when the list has three entries.
            if (orderModel?.goodsSkuInfoList != null && orderModel?.goodsSkuInfoList!!.size > 0) {
                findViewById<TextView>(R.id.tv_reward_count).setText("共" + orderModel?.goodsSkuInfoList!!.size + "组")
                findViewById<TextView>(R.id.tv_goods_count).setText("共" + orderModel?.goodsSkuInfoList!!.size + "组 合计: ")
            }
            // Reacts only after typing pauses for 1000 ms, and observeOn moves the event back to
            // the main thread because RxJava's debounce emits on its own scheduler. A trailing "."
            // (for example "45.") is ignored until the user finishes. Below 40 the field is
            // cleared, the totals collapse and a toast is shown; clearing emits an empty event,
            // which one second later sets rewardOrderMoney to 0 and calls defaultMoneyShow. A
            // valid number is stored and the coupon chain is restarted. Non-numeric text stores 0
            // and still refreshes.
            rewardPriceDisposable = findViewById<TextView>(R.id.et_reward_price).afterTextChangeEvents().debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { afterTextChangeEvent ->
                val money = afterTextChangeEvent.editable.toString()
                if (TextUtil.textNotEmpty(money)) {
                    if (money.endsWith(".")) {
                        return@subscribe
                    }
                    if (TextUtil.textNotEmpty(money) && TextUtil.isNumber(money)) {
                        if (money.toDouble() < 40) {
                            ToastUtils.show("定价金额不能低于40元")
                            findViewById<EditText>(R.id.et_reward_price).setText("")
                            findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tv_reward_count).setText("共" + orderModel?.goodsSkuInfoList!!.size + "组")
                            findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.GONE)
                            return@subscribe
                        }
                        if (orderModel != null) {
                            orderModel?.rewardOrderMoney = money.toDouble()
                        }
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    } else {
                        if (orderModel != null) {
                            orderModel?.rewardOrderMoney = 0
                        }
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    }
                } else {
                    if (orderModel != null) {
                        orderModel?.rewardOrderMoney = 0
                    }
                    defaultMoneyShow()
                }
            }
        }
        // The round icon mirrors changeToQuoteType: orange when set, gray when not. The
        // iv_change_auto click toggles both the flag and the icon.
        if (orderModel?.changeToQuoteType!!) {
            findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
        } else {
            findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_unselect_gray))
        }
        // The order counts as a measuring order when the first SKU's serviceProcess equals either
        // of two fixed values, or when orderModel.isMeasure is true.
        val isMeasure = "Curtain_Measure" == orderModel?.goodsSkuInfoList?.get(0)?.serviceProcess || "Common_Measure" == orderModel?.goodsSkuInfoList?.get(0)?.serviceProcess
        // Non-measuring orders get the standard tip text, and the report line numbered 5 links to
        // customer service. Measuring orders clear highOpinion and highOpinionDemand and use the
        // measuring tips, so the same line becomes item 6.
        if (orderModel?.isMeasure != true && !isMeasure) {
            findViewById<TextView>(R.id.tv_tips).setText(R.string.confirm_order_tips)
            SpanUtils.with(findViewById(R.id.tv_tips2)).append("5、平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请")
                    .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                    .append("联系客服举报>").setForegroundColor(resources.getColor(R.color.colorPrimary)).create()
        } else {
            if (orderModel != null) {
                orderModel?.highOpinion = 0
            }
            if (orderModel != null) {
                orderModel!!.highOpinionDemand = ""
            }
            findViewById<TextView>(R.id.tv_tips).setText(R.string.confirm_order_measure_tips)
            SpanUtils.with(findViewById(R.id.tv_tips2)).append("6、平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请")
                    .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                    .append("联系客服举报>").setForegroundColor(resources.getColor(R.color.colorPrimary)).create()
        }
        // Only a delivery order of type 0 uses a different title for the price row; every other
        // case uses the goods-total title.
        if (orderModel != null && orderModel?.isDelivery!!) {
            if (orderModel?.orderType == 0) {
                findViewById<TextView>(R.id.tv_price_all_title).setText("安装费")
            } else {
                findViewById<TextView>(R.id.tv_price_all_title).setText("商品总价")
            }
        } else {
            findViewById<TextView>(R.id.tv_price_all_title).setText("商品总价")
        }
        // The toolbar back icon saves the inputs and sets the result before finishing, just as
        // onBackPressedSupport does, so the caller always gets the edited model back.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).getLeftIconView().setOnClickListener { v: View ->
            store()
            finish()
        }
        feeQuotaBean = FeeQuotaBean.PayLoad()
        feeQuotaBean.minPrice = 20
        feeQuotaBean.maxPrice = 200
        feeQuotaBean.showRange = "20元~200元"
        // While the urgent field has focus the "modify" link is hidden; on blur it reappears. For
        // an urgent order that is not type 1, a non-empty value is stored as an Int in
        // urgentMoney, and a toast appears if it falls outside feeQuotaBean's range; for example
        // 250 with a maximum of 200 is stored and triggers the upper-limit toast. Blocking happens
        // only in checkInput. An empty field, or a type 1 order, shows the "enter fee" toast and
        // hides the link.
        findViewById<EditText>(R.id.et_urgent_price).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (orderModel != null && orderModel?.urgent == 1) {
                if (hasFocus) {
                    findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                } else {
                    findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.VISIBLE)
                    if (orderModel == null || orderModel?.orderType != 1) {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim())) {
                            val urgent = findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().toDouble()
                            if (feeQuotaBean != null) {
                                val mMinPrice = feeQuotaBean.minPrice.toInt()
                                val mMaxPrice = feeQuotaBean.maxPrice.toInt()
                                if (orderModel != null) {
                                    orderModel!!.urgentMoney = urgent.toInt()
                                }
                                if (urgent < mMinPrice) {
                                    ToastUtils.show("加急费不能低于" + mMinPrice + "元")
                                }
                                if (urgent > mMaxPrice) {
                                    ToastUtils.show("加急费不能高于" + mMaxPrice + "元")
                                }
                            }
                        } else {
                            ToastUtils.show("请输入加急费")
                            findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                        }
                    } else {
                        ToastUtils.show("请输入加急费")
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                    }
                }
            } else {
                if (hasFocus) {
                    findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                } else {
                    findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.VISIBLE)
                }
            }
        }
        // Debounced like the reward input and active only for urgent orders that are not type 1. A
        // value is truncated to Int (so "25.8" becomes 25) and stored, the range toasts run, the
        // field loses focus and the coupon chain restarts so the new fee is priced. An empty field
        // resets urgentMoney to 0, hides the modify link and still restarts the chain.
        urgentPriceDisposable = findViewById<TextView>(R.id.et_urgent_price).afterTextChangeEvents().debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { afterTextChangeEvent ->
            val money = afterTextChangeEvent.editable.toString()
            if (orderModel == null || orderModel?.orderType != 1) {
                if (orderModel != null && orderModel?.urgent == 1) {
                    if (TextUtil.textNotEmpty(money)) {
                        val urgent = findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().toDouble()
                        if (feeQuotaBean != null) {
                            val mMinPrice = feeQuotaBean.minPrice.toInt()
                            val mMaxPrice = feeQuotaBean.maxPrice.toInt()
                            if (orderModel != null) {
                                orderModel!!.urgentMoney = urgent.toInt()
                            }
                            if (urgent < mMinPrice) {
                                ToastUtils.show("加急费不能低于" + mMinPrice + "元")
                            }
                            if (urgent > mMaxPrice) {
                                ToastUtils.show("加急费不能高于" + mMaxPrice + "元")
                            }
                            if (orderModel != null && orderModel?.urgent == 1) {
                                if (orderModel == null || orderModel?.orderType != 1) {
                                    findViewById<EditText>(R.id.et_urgent_price).clearFocus()
                                    //检查优惠券
                                    mViewModel.prePayOrderUsableCoupons(orderModel, false)
                                }
                            }
                        }
                    } else {
                        ToastUtils.show("请输入加急费")
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                        if (orderModel != null) {
                            orderModel!!.urgentMoney = 0
                        }
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    }
                }
            }
        }
        // Tapping the urgent row focuses the fee field, puts the cursor after the trimmed text and
        // asks the input method to show the keyboard; any exception from that request is
        // swallowed.
        findViewById<LinearLayout>(R.id.ll_urgent).setOnClickListener {
            findViewById<EditText>(R.id.et_urgent_price).requestFocus()
            findViewById<EditText>(R.id.et_urgent_price).setSelection(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().length)
            try {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(findViewById<EditText>(R.id.et_urgent_price), 2)
            } catch (e: Exception) {
            }
        }
        // Restores the urgent state of a reopened model. For an order that is not type 1, a saved
        // fee of 200 or less is refilled, and a missing fee becomes "20". Any order whose saved
        // fee is above 200 (for example 250) has urgent switched off and the row hidden. A type 1
        // order with a fee of 200 or less keeps its orange icon but gets no prefill. The setText
        // calls here also feed the debounced listener, which restarts the coupon chain a second
        // later.
        if (orderModel != null) {
            if (orderModel?.urgent == 1) {
                findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
                if (orderModel?.orderType != 1 && orderModel?.urgentMoney != null && orderModel?.urgentMoney!! <= 200) {
                    findViewById<EditText>(R.id.et_urgent_price).setText(orderModel?.urgentMoney.toString())
                    findViewById<LinearLayout>(R.id.ll_urgent).setVisibility(View.VISIBLE)
                } else if (orderModel?.orderType != 1 && orderModel?.urgentMoney == null) {
                    findViewById<EditText>(R.id.et_urgent_price).setText("20")
                    findViewById<LinearLayout>(R.id.ll_urgent).setVisibility(View.VISIBLE)
                } else if (orderModel?.urgentMoney != null && orderModel?.urgentMoney!! > 200) {
                    if (orderModel != null) {
                        orderModel?.urgent = 0
                    }
                    findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_unselect_gray))
                    findViewById<LinearLayout>(R.id.ll_urgent).setVisibility(View.GONE)
                }
            }
        }
        // The modify link makes the urgent field focusable in touch mode again, focuses it with
        // the cursor at the end and opens the keyboard, just as tapping the urgent row does.
        findViewById<LinearLayout>(R.id.ll_urgent_modify).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
            findViewById<EditText>(R.id.et_urgent_price).setFocusable(true)
            findViewById<EditText>(R.id.et_urgent_price).setFocusableInTouchMode(true)
            findViewById<EditText>(R.id.et_urgent_price).requestFocus()
            findViewById<EditText>(R.id.et_urgent_price).setSelection(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().length)
            try {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(findViewById<EditText>(R.id.et_urgent_price), 2)
            } catch (e: Exception) {
            }
        }
        //初始化数据
        initData()
    }


    /**
     * Computes a local total without a server call: the urgent fee, freight and reward amount
     * added together. It is used when a type 2 order first opens and whenever the reward field is
     * emptied. For example urgent "30", freight "12.5" and reward 0 give 42.5 in both total
     * labels. When the sum is 0 the total labels keep their previous text.
     */
    fun defaultMoneyShow() {
        var urgentMoney = 0.0
        if (orderModel != null && orderModel?.urgent == 1) {
            // The urgent fee is taken from the field, or 20 when the field holds no number.
            val urgentText = findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim()
            // A non-numeric urgent text falls back to 20 for both the sum and the displayed fee,
            // so an urgent order always adds at least some fee here.
            urgentMoney = if (TextUtil.isNumber(urgentText)) urgentText.toDouble() else 20.0
            findViewById<TextView>(R.id.tv_price_fast).setText(if (TextUtil.isNumber(urgentText)) urgentText else "20")
            findViewById<LinearLayout>(R.id.ll_price_fast).setVisibility(View.VISIBLE)
        }
        var freight = 0.0
        // Freight counts only for a delivery order whose advanceFreightMoney is a non-empty
        // number; whole values go through stringSetTrimZero before display, and any other value
        // hides the freight row and adds nothing.
        if (orderModel?.isDelivery!!) {
            if (orderModel?.deliveryInfo != null
                    && TextUtil.textNotEmpty(orderModel?.deliveryInfo!!.advanceFreightMoney) && TextUtil.isNumber(orderModel?.deliveryInfo!!.advanceFreightMoney)) {
                findViewById<LinearLayout>(R.id.ll_price_freight).setVisibility(View.VISIBLE)
                if (TextUtil.isInteger(orderModel?.deliveryInfo!!.advanceFreightMoney)) {
                    findViewById<TextView>(R.id.tv_price_freight).setText(TextUtil.stringSetTrimZero(orderModel?.deliveryInfo!!.advanceFreightMoney))
                } else {
                    findViewById<TextView>(R.id.tv_price_freight).setText(orderModel?.deliveryInfo!!.advanceFreightMoney)
                }
                freight = orderModel?.deliveryInfo!!.advanceFreightMoney.toDouble()
            } else {
                findViewById<LinearLayout>(R.id.ll_price_freight).setVisibility(View.GONE)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_price_freight).setVisibility(View.GONE)
        }
        var goodsPrice = 0.0
        if (orderModel?.rewardOrderMoney != null && orderModel?.rewardOrderMoney!!.toDouble() > 0) {
            findViewById<LinearLayout>(R.id.ll_price_all).setVisibility(View.VISIBLE)
            goodsPrice = orderModel?.rewardOrderMoney!!.toDouble()
        } else {
            findViewById<LinearLayout>(R.id.ll_price_all).setVisibility(View.GONE)
        }
        val sum = urgentMoney + freight + goodsPrice
        if (sum > 0) {
            findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_price_paytotal).setText(ArithUtil.doubleToString(sum))
            findViewById<TextView>(R.id.tv_total_count).setText(ArithUtil.doubleToString(sum))
        }
    }

    /**
     * 输入框特殊字符校验
     */
    private fun islegalCheck(str: String?): Boolean {
        // Returns true when the text is NOT acceptable, that is when it contains "<", ">" or "/";
        // null or empty text returns false. For example "A/B" gives true, and checkInput then
        // shows its warning dialog.
        var flag = false
        if (!TextUtil.textNotEmpty(str)) {
            return flag
        }
        if (str!!.contains("<") || str.contains(">") || str.contains("/")) {
            flag = true
        }
        return flag
    }

    /**
     * Replaced in initView by the model's own SKU list, which the adapter then displays.
     */
    var goodsSkuInfoList: MutableList<GoodsModel.GoodsSkuInfo>? = ArrayList()
    /**
     * Walks the model's SKU list and appends each goodsSkuId followed by a comma into a local
     * string.
     */
    private fun getChangeTime() {
        if (orderModel?.goodsSkuInfoList!!.size > 0) {
            var idstemp = ""
            for (s in orderModel!!.goodsSkuInfoList) {
                idstemp += s.goodsSkuId + ","
            }
            if (TextUtil.textNotEmpty(idstemp)) {
                idstemp.substring(0, idstemp.lastIndexOf(",") - 1)
            }
        }
    }

    /**
     * Created in initData with this activity as both context and view; the payment, penalty and
     * loading callbacks below come back through it.
     */
    private var thirdPayPresenter: ThirdPayPresenter? = null
    /**
     * Prevents a second "not configured" dialog from stacking while one is open; each dialog
     * button resets it.
     */
    var isShowDialog = false
    /**
     * Finds legacyCategoryId from the cached category list, starts the first price calculation for
     * the order type, and registers the coupon, price and fee-quota observers. Type 1 sends no
     * initial request here, since its hope price is not priced on this screen.
     */
    private fun initData() {
        thirdPayPresenter = ThirdPayPresenter(this, this)
        //SP拿到goodsPicList
        if (SPUtils.getObject(this, "goodsPicList") != null) {
            // The cached list is cast without checks; the first entry whose id equals
            // goodsCategoryId supplies legacyCategoryId and the loop stops there.
            val goodsPicList = SPUtils.getObject(this, "goodsPicList") as MutableList<GoodsPicListBean.PayloadBean>
            for (item in goodsPicList) {
                if (orderModel?.goodsCategoryId == item.id) {
                    if (orderModel != null) {
                        orderModel?.legacyCategoryId = item.legacyCategoryId
                    }
                    break
                }
            }
        }
        // Type 0 asks the server straight away; type 2 shows only the local sum until a reward
        // amount is entered.
        if (orderModel?.orderType == 0) {
            mViewModel.prePayOrderUsableCoupons(orderModel, false)
        } else if (orderModel?.orderType == 2) {
            defaultMoneyShow()
        }
        (mViewModel as PlaceOrderViewModel).couponLiveData.observe(this,
            Observer { baseLiveDataWrapper ->
                if (baseLiveDataWrapper.isOk) {
                    // A successful coupon response unblocks submitting again, in case an earlier
                    // "not configured" error had blocked it.
                    isCanSubmit = true
                    isAutoSelectedCoupon = false
                    val usableCouponBean = baseLiveDataWrapper.data as UsableCouponBean
                    if (usableCouponBean.payload.coupons != null && usableCouponBean.payload.coupons.size > 0) {
                        val couponsBeans = usableCouponBean.payload.coupons
                        // Coupons with checkStatus 0 are the ones taken automatically. With one
                        // coupon its id is used as is; with several, the ids are comma-joined, for
                        // example statuses 0, 1, 0 on ids a, b, c give "a,c" once the trailing
                        // comma is dropped. No checkStatus 0 coupon leaves couponList empty.
                        if (couponsBeans.size == 1) {
                            if (couponsBeans[0].checkStatus == 0) {
                                if (orderModel != null) {
                                    orderModel?.couponList = couponsBeans[0].id
                                }
                                isAutoSelectedCoupon = true
                            } else {
                                if (orderModel != null) {
                                    orderModel?.couponList = ""
                                }
                            }
                        } else {
                            var couponListTemps = ""
                            for (bean in couponsBeans) {
                                if (bean.checkStatus == 0) {
                                    couponListTemps += bean.id + ","
                                    isAutoSelectedCoupon = true
                                }
                            }
                            if (TextUtil.textNotEmpty(couponListTemps)) {
                                if (orderModel != null) {
                                    orderModel?.couponList = couponListTemps.substring(0, couponListTemps.length - 1)
                                }
                            } else {
                                if (orderModel != null) {
                                    orderModel?.couponList = ""
                                }
                            }
                        }
                    } else {
                        if (orderModel != null) {
                            orderModel?.couponList = ""
                        }
                    }
                    // The price is requested only after couponList is set, so the breakdown always
                    // reflects the coupons just chosen.
                    mViewModel.calTradeOrderPrice(orderModel, false)
                } else {
                    val errorBean = baseLiveDataWrapper.errorBean
                    // A code "400" error whose message contains a fixed substring blocks
                    // submitting: submitOrder will then retry the coupon request instead of
                    // creating the order. It also offers a non-cancelable dialog leading to the
                    // service center, shown at most once at a time.
                    if (errorBean != null && TextUtil.textNotEmpty(errorBean.code) && errorBean.code == "400" && TextUtil.textNotEmpty(errorBean.msg)) {
                        val contactsMsg = errorBean.msg
                        if (contactsMsg!!.contains("尚未配置")) {
                            isCanSubmit = false
                            if (isShowDialog) {
                                return@Observer
                            }
                            isShowDialog = true
                            TipDialog.with(this).message(errorBean.msg)
                                    .noText("取消").yesText("联系客服")
                                    .cancelable(false)
                                    .cancelableOnKeyBack(false)
                                    .onYes {
                                        startActivity(Intent(this@ConfirmOrderActivity, ServiceCenterActivity::class.java))
                                        isShowDialog = false
                                    }
                                    .onNo { isShowDialog = false }.show(3)
                        }
                    }
                }
            }
        )
        (mViewModel as PlaceOrderViewModel).priceLiveData.observe(this, Observer
        { baseLiveDataWrapper ->
            if (baseLiveDataWrapper.isOk) {
                val payload = (baseLiveDataWrapper.data as CalPriceBean).payload
                // When a fixed-order minimum exists it is passed through AmountUtil.changeF2Y and
                // stringSetTrimZero, and the tip line shows that amount twice, the second time
                // highlighted in red.
                if (payload.fixedOrderMinimumMoney != null) {
                    val minMoney =
                            if (ArithUtil.isIntegerForDouble(payload.fixedOrderMinimumMoney)) {
                                TextUtil.stringSetTrimZero(AmountUtil.changeF2Y(payload.fixedOrderMinimumMoney.toInt().toString()))
                            } else {
                                TextUtil.stringSetTrimZero(ArithUtil.doubleToString(AmountUtil.changeF2Y(payload.fixedOrderMinimumMoney.toString())))
                            }
                    findViewById<TextView>(R.id.tv_price_40_tip).setVisibility(View.VISIBLE)
                    SpanUtils.with(findViewById<TextView>(R.id.tv_price_40_tip)).append("一口价不满${minMoney}元 按")
                            .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                            .append("${minMoney}元").setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
                            .append("收取").setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                            .create()
                } else {
                    findViewById<TextView>(R.id.tv_price_40_tip).setVisibility(View.GONE)
                }
                //商品金额
                if (payload.goodsPrice != null && payload.goodsPrice!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_price_all).setVisibility(View.VISIBLE)
                    if (ArithUtil.isIntegerForDouble(payload.goodsPrice)) {
                        findViewById<TextView>(R.id.tv_price_goods).setText(payload.goodsPrice.toInt().toString())
                    } else {
                        findViewById<TextView>(R.id.tv_price_goods).setText(ArithUtil.doubleToString(payload.goodsPrice))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_all).setVisibility(View.GONE)
                }
                //运费
                if (payload.advanceFreightMoney != null && payload.advanceFreightMoney!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_price_freight).setVisibility(View.VISIBLE)
                    if (ArithUtil.isIntegerForDouble(payload.advanceFreightMoney)) {
                        findViewById<TextView>(R.id.tv_price_freight).setText(payload.advanceFreightMoney.toInt().toString())
                    } else {
                        findViewById<TextView>(R.id.tv_price_freight).setText(ArithUtil.doubleToString(payload.advanceFreightMoney))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_freight).setVisibility(View.GONE)
                }
                //加急价格
                if (payload.urgentPrice != null && payload.urgentPrice != 0.0) {
                    findViewById<LinearLayout>(R.id.ll_price_fast).setVisibility(View.VISIBLE)
                    if (ArithUtil.isIntegerForDouble(payload.urgentPrice)) {
                        findViewById<TextView>(R.id.tv_price_fast).setText(payload.urgentPrice.toInt().toString())
                    } else {
                        findViewById<TextView>(R.id.tv_price_fast).setText(ArithUtil.doubleToString(payload.urgentPrice))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_fast).setVisibility(View.GONE)
                }
                //计算订单下单后的优惠
                if (payload.orderDiscountAmount != null && payload.orderDiscountAmount!! > 0) {
                    findViewById<TextView>(R.id.tv_gongjian).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_gongjian).setText("共减￥" + ArithUtil.doubleToString(payload.orderDiscountAmount))
                    //计算优惠券优惠
                    if (payload.discountAmount != null && payload.discountAmount!! > 0) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_price_coupon_ic).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_price_coupon).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_price_coupon).setText(ArithUtil.double2String(payload.discountAmount))
                    } else {
                        findViewById<TextView>(R.id.tv_price_coupon_ic).setVisibility(View.GONE)
                        findViewById<TextView>(R.id.tv_price_coupon).setVisibility(View.GONE)
                        findViewById<TextView>(R.id.tv_price_coupon).setText("")
                    }
                    // This overrides the earlier VISIBLE: the coupon row stays only when a coupon
                    // was auto-selected in the coupon observer.
                    if (isAutoSelectedCoupon) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).setVisibility(View.VISIBLE)
                    } else {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).setVisibility(View.GONE)
                    }
                    // The saving tips are hidden unless a coupon discount or a multi-item category
                    // discount is present.
                    val hasAutomaticDeduction = payload.discountAmount != null && payload.discountAmount!! > 0 || payload.goodsCategoryDiscountAmount != null && payload.goodsCategoryDiscountAmount!! > 0
                    if (!hasAutomaticDeduction) {
                        //如果都不存在自动计算则隐藏优惠提示
                        findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).setVisibility(View.GONE)
                    }
                    // The tip prefix depends on couponType 10 and on whether a category discount
                    // also exists, which picks the joined "coupon and" form. Without a positive
                    // coupon discount the prefix is dropped, so only the multi-item text remains.
                    // For example type 10, coupon 5 and category 3 give the joined prefix plus the
                    // multi-item text, and the price label shows the sum 8.0 trimmed.
                    var couponTitle = ""
                    if (payload.goodsCategoryDiscountAmount != null && payload.goodsCategoryDiscountAmount!! > 0) {
                        if (payload.couponType != null && payload.couponType == 10) {
                            couponTitle = "赔偿券和"
                            findViewById<TextView>(R.id.tv_coupon_title).setText("赔偿券")
                        } else {
                            couponTitle = "优惠券和"
                            findViewById<TextView>(R.id.tv_coupon_title).setText("优惠券")
                        }
                    } else {
                        if (payload.couponType != null && payload.couponType == 10) {
                            couponTitle = "已使用赔偿券，"
                            findViewById<TextView>(R.id.tv_coupon_title).setText("赔偿券")
                        } else {
                            findViewById<TextView>(R.id.tv_coupon_title).setText("优惠券")
                            couponTitle = "已使用优惠券，"
                        }
                    }
                    couponTitle = if (payload.discountAmount != null && payload.discountAmount!! > 0) couponTitle else ""
                    if (payload.goodsCategoryDiscountAmount != null && payload.goodsCategoryDiscountAmount!! > 0) {
                        findViewById<LinearLayout>(R.id.ll_zhekou).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_price_zhekou).setText(ArithUtil.doubleToString(payload.goodsCategoryDiscountAmount.toString()))
                        couponTitle += "多件商品折扣，"
                    } else {
                        findViewById<LinearLayout>(R.id.ll_zhekou).setVisibility(View.GONE)
                    }
                    if (payload.discountAmount != null && payload.discountAmount!! > 0 && payload.goodsCategoryDiscountAmount != null && payload.goodsCategoryDiscountAmount!! > 0) {
                        findViewById<TextView>(R.id.tv_coupon_price).setText("共减￥" + TextUtil.stringSetTrimZero((payload.discountAmount!! + payload.goodsCategoryDiscountAmount!!).toString()))
                    } else if (payload.goodsCategoryDiscountAmount != null && payload.goodsCategoryDiscountAmount!! > 0) {
                        findViewById<TextView>(R.id.tv_coupon_price).setText("已减￥" + TextUtil.stringSetTrimZero(payload.goodsCategoryDiscountAmount.toString()))
                    } else if (payload.discountAmount != null && payload.discountAmount!! > 0) {
                        findViewById<TextView>(R.id.tv_coupon_price).setText("已减￥" + TextUtil.stringSetTrimZero(payload.discountAmount.toString()))
                    }
                    findViewById<TextView>(R.id.tv_coupon_tips).setText(couponTitle + "")
                } else {
                    findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_gongjian).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_gongjian).setText("")
                    if (!isAutoSelectedCoupon) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).setVisibility(View.GONE)
                    }
                }
                //商品折扣
                if (payload.orderActivityDiscountAmount != null && payload.orderActivityDiscountAmount!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_shangpin_zhekou).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_shangpin_zhekou).setText(ArithUtil.doubleToString(payload.orderActivityDiscountAmount))
                } else {
                    findViewById<LinearLayout>(R.id.ll_shangpin_zhekou).setVisibility(View.GONE)
                }
                findViewById<LinearLayout>(R.id.ll_once_count).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.ll_order_price).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_reward_count).setVisibility(View.GONE)
                //应付总价
                findViewById<TextView>(R.id.tv_price_paytotal).setText(ArithUtil.doubleToString(payload.payTotalPrice!!))
                findViewById<TextView>(R.id.tv_total_count).setText(ArithUtil.doubleToString(payload.payTotalPrice!!))
                // Below 40 in payable total marks the order lessThanMinimum, for example 35.5
                // gives true. submitOrder overwrites this flag with its own argument before
                // creating the order.
                if (payload.payTotalPrice!! < 40) {
                    if (orderModel != null) {
                        orderModel!!.lessThanMinimum = true
                    }
                } else {
                    if (orderModel != null) {
                        orderModel!!.lessThanMinimum = false
                    }
                }
                //总价
                if (payload.totalPrice != null && payload.totalPrice != 0.0 && payload.orderDiscountAmount != null && payload.orderDiscountAmount != 0.0) {
                    if (payload.goodsPrice != null && payload.fixedOrderMinimumMoney != null && payload.goodsPrice!! < payload.fixedOrderMinimumMoney!!) {
                        findViewById<LinearLayout>(R.id.ll_price_total).setVisibility(View.GONE)
                    } else {
                        findViewById<LinearLayout>(R.id.ll_price_total).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_price_total).setText("¥" + ArithUtil.doubleToString(payload.totalPrice!!))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_total).setVisibility(View.GONE)
                }
                //优惠券变更弹窗提示
                if (TextUtil.textNotEmpty(isCouponChangeAndMsg) && payload.discountAmount != null) {
                    val couponChangeDialog = CouponChangeDialog(this@ConfirmOrderActivity,
                            isCouponChangeAndMsg, payload.discountAmount, payload.payTotalPrice, payload.totalPrice)
                    couponChangeDialog.setClickListener(object : CouponChangeDialog.OnDialogButtonClickListener {
                        override fun onDialogButtonClick(isClick: Boolean) {
                            if (isClick) {
                                if (orderModel == null || orderModel!!.orderType != 1) {
                                    mViewModel.prePayOrderUsableCoupons(orderModel, false)
                                }
                            } else {
                                if (orderModel != null) {
                                    orderModel!!.changeCoupon = true
                                }
                            }
                        }
                    })
                    couponChangeDialog.show()
                    isCouponChangeAndMsg = ""
                }
            }
        })
        (mViewModel as PlaceOrderViewModel).getExpeditedFeeQuota().observe(this, Observer { baseLiveDataWrapper ->
            if (baseLiveDataWrapper.isOk) {
                feeQuotaBean = (baseLiveDataWrapper.data as FeeQuotaBean).payload
                if (orderModel != null && orderModel?.orderType == 1) {
                    findViewById<TextView>(R.id.tv_jiaji_tips).setVisibility(View.INVISIBLE)
                } else {
                    findViewById<TextView>(R.id.tv_jiaji_tips).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tv_jiaji_tips).setText("（加急费" + feeQuotaBean.showRange + "）")
                    findViewById<EditText>(R.id.et_urgent_price).setHint("请输入加急费" + feeQuotaBean.showRange)
                }
            } else {
                val errorBean = baseLiveDataWrapper.errorBean
            }
        })
    }

    /**
     * While isSavePageData is true, the inputs are saved into the model and copied into the
     * "continueModel" map under goodsCategoryId, but only when that key already has an entry; no
     * new entry is added. A successful order sets the flag to false, so the cleared map is not
     * refilled.
     */
    override fun onPause() {
        super.onPause()
        if (isSavePageData) {
            saveOrderModel()
            if (SPUtils.getHashMapData(getApplicationContext(), "continueModel", OrderAllBean::class.java) != null) {
                val continueModelMap = SPUtils.getHashMapData(getApplicationContext(), "continueModel", OrderAllBean::class.java) as LinkedHashMap<String, OrderAllBean>
                if (continueModelMap.containsKey(orderModel?.goodsCategoryId)) {
                    if (continueModelMap[orderModel?.goodsCategoryId] != null) {
                        val item = continueModelMap[orderModel?.goodsCategoryId]
                        item!!.setGoodsModel(orderModel)
                        continueModelMap.put(orderModel?.goodsCategoryId!!, item)
                        SPUtils.setHashMapData(getApplicationContext(), "continueModel", continueModelMap)
                    }
                }
            }
        }
    }

    /**
     * Copies the visible inputs back into the model. A type 1 hope price becomes Int when integral
     * and Double otherwise. Non-numeric text, and every other order type, set
     * expectQuoteOrderMoney to null. A type 2 numeric reward becomes a Double and empty text gives
     * 0, while other text leaves the value as it was. A non-empty urgent fee is truncated, so
     * "25.8" is saved as 25.
     */
    fun saveOrderModel() {
        if (orderModel?.orderType == 1 && TextUtil.isNumber(findViewById<EditText>(R.id.et_hope_price).getText().toString())) {
            val price = findViewById<EditText>(R.id.et_hope_price).getText().toString()
            if (TextUtil.isInteger(price)) {
                if (orderModel != null) {
                    orderModel?.expectQuoteOrderMoney = price.toInt()
                }
            } else {
                if (orderModel != null) {
                    orderModel?.expectQuoteOrderMoney = price.toDouble()
                }
            }
        } else {
            if (orderModel != null) {
                orderModel?.expectQuoteOrderMoney = null
            }
        }
        if (orderModel?.orderType == 2 && TextUtil.isNumber(findViewById<EditText>(R.id.et_reward_price).getText().toString())) {
            if (orderModel != null) {
                orderModel?.rewardOrderMoney = findViewById<EditText>(R.id.et_reward_price).getText().toString().toDouble()
            }
        } else if (orderModel?.orderType == 2 && !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_reward_price).getText().toString())) {
            if (orderModel != null) {
                orderModel?.rewardOrderMoney = 0
            }
        }
        if (orderModel != null && orderModel?.urgent == 1) {
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim())) {
                if (orderModel != null) {
                    orderModel?.urgentMoney = findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().toDouble().toInt()
                }
            }
        }
    }

    /**
     * Each click is routed by view id; ids not handled fall through to an empty branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Saves the inputs and returns the model with isEditClient set, so the caller knows
            // the user went back to edit the customer.
            R.id.tv_edit -> {
                saveOrderModel()
                val intent = Intent()
                intent.putExtra("orderModel", orderModel as Serializable?)
                intent.putExtra("isEditClient", true)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.iv_addservice_tips -> {
                val t = Intent(this, WebViewNativeActivity::class.java)
                t.putExtra("type", "附加服务")
                startActivity(t)
            }
            R.id.iv_change_auto ->                 //是否同意自动改一口价获得接单机会
                if (orderModel?.changeToQuoteType!!) {
                    orderModel?.changeToQuoteType = false
                    findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_unselect_gray))
                } else {
                    orderModel?.changeToQuoteType = true
                    findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
                }
            // Validation runs first, then the inputs are saved, and only after that does the
            // anti-shake check drop repeated taps. The permission check finally calls submitOrder
            // with checkRepetition true and lessThanMinimum false for the first attempt.
            R.id.tv_submit -> if (checkInput()) {
                saveOrderModel()
                if (AntiShakeUtils.isInvalidClick(v)) return
                PermissUtils.hasPermissPublishEx(this as Activity, object : PermissUtils.IListener {
                    override fun onNext() {
                        submitOrder(true, false)
                    }
                })
            }
            // Switching urgent off resets the flag, hides the row and reprices except for type 1.
            // Switching it on fills an empty fee with the quota minimum, shows the row and
            // reprices for orders that are not type 1, and turns the icon orange in every case.
            R.id.iv_quick_order ->                 //加急订单
                if (orderModel != null && orderModel?.urgent == 1) {
                    if (orderModel != null) {
                        orderModel?.urgent = 0
                    }
                    if (orderModel == null || orderModel?.orderType != 1) {
                        mViewModel.prePayOrderUsableCoupons(orderModel, false) //优惠券
                    }
                    findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_unselect_gray))
                    findViewById<LinearLayout>(R.id.ll_urgent).setVisibility(View.GONE)
                } else {
                    if (orderModel != null) {
                        orderModel?.urgent = 1
                    }
                    if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim())) {
                        if (this::feeQuotaBean.isInitialized) {
                            findViewById<EditText>(R.id.et_urgent_price).setText(feeQuotaBean.minPrice.toString())
                        }
                    }
                    if (orderModel == null || orderModel?.orderType != 1) {
                        //检查优惠券
                        findViewById<LinearLayout>(R.id.ll_urgent).setVisibility(View.VISIBLE)
                        mViewModel.prePayOrderUsableCoupons(orderModel, false) //优惠券
                    }
                    findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
                }
            // Opens the coupon picker with the map from toCouponPage; the choice returns through
            // onActivityResult under REQUEST_CODE_TO_COUPON_PAGE.
            R.id.ll_price_coupon -> {
                val serializableHashMap = SerializableHashMap()
                serializableHashMap.setMap(if (orderModel != null) orderModel!!.toCouponPage() else null)
                val bundle = Bundle()
                bundle.putSerializable("map", serializableHashMap)
                val intent = Intent(this, CouponSelectedAct::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE_TO_COUPON_PAGE)
            }
            R.id.tv_tips2 -> {
                startActivity(Intent(this, ServiceCenterActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Checks run in order and the first failure stops with false. Customer, contact and guidance
     * names must pass islegalCheck. Type 2 needs a numeric reward of at least 40; a non-numeric or
     * lower value returns false without a new toast. Type 1 may leave the hope price empty, but
     * below 50 or above 200000 is rejected, so "49.9" fails. An urgent fee must lie within the
     * quota inclusive: with 20 to 200, both 20 and 200 pass and 19.5 fails. An empty urgent fee
     * fails except for type 1.
     */
    fun checkInput(): Boolean {
        //输入框特殊字符校验
        if (orderModel?.customerInfo != null && islegalCheck(orderModel?.customerInfo!!.name)) {
            TipDialog.with(this).message("客户姓名包含非法字符，\n请重新输入").yesText("确定").singleYesBtn().onYes { }.show()
            return false
        }
        if (orderModel?.contactsInfo != null && islegalCheck(orderModel?.contactsInfo!!.orderContacts)) {
            TipDialog.with(this).message("订单联系人名称包含非法字符，\n请重新输入").yesText("确定").singleYesBtn().onYes { }.show()
            return false
        }
        if (orderModel?.contactsInfo != null && islegalCheck(if (orderModel != null && orderModel?.contactsInfo != null) orderModel?.contactsInfo!!.guidance else null)) {
            TipDialog.with(this).message("技术指导名称包含非法字符，\n请重新输入").yesText("确定").singleYesBtn().onYes { }.show()
            return false
        }
        if (orderModel?.orderType == 2 && !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_reward_price).getText().toString())) {
            ToastUtils.show("请输入定价金额")
            return false
        } else if (orderModel?.orderType == 2 && (!TextUtil.isNumber(findViewById<EditText>(R.id.et_reward_price).getText().toString()) || findViewById<EditText>(R.id.et_reward_price).getText().toString().toDouble() < 40)) {
            return false
        } else if (orderModel?.orderType == 1) {
            val expectPrice = findViewById<EditText>(R.id.et_hope_price).getText().toString().trim()
            if (TextUtil.textNotEmpty(expectPrice) && expectPrice.toDouble() < 50) {
                ToastUtils.show("期望价格不能低于50元")
                return false
            } else if (TextUtil.textNotEmpty(expectPrice) && TextUtil.isNumber(expectPrice) && expectPrice.toDouble() > 200000) {
                ToastUtils.show("期望价格不能高于20万")
                return false
            }
        }
        if (orderModel != null && orderModel?.urgent == 1) {
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim())) {
                val urgent = findViewById<EditText>(R.id.et_urgent_price).getText().toString().trim().toDouble()
                if (feeQuotaBean != null) {
                    val mMinPrice = feeQuotaBean.minPrice.toInt()
                    val mMaxPrice = feeQuotaBean.maxPrice.toInt()
                    if (urgent < mMinPrice) {
                        ToastUtils.show("加急费不能低于" + mMinPrice + "元")
                        return false
                    }
                    if (urgent > mMaxPrice) {
                        ToastUtils.show("加急费不能高于" + mMaxPrice + "元")
                        return false
                    }
                }
            } else {
                if (orderModel == null || orderModel?.orderType != 1) {
                    ToastUtils.show("请输入加急费")
                    findViewById<LinearLayout>(R.id.ll_urgent_modify).setVisibility(View.GONE)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Sets checkRepetition and lessThanMinimum on the model and observes a fresh createTradeOrder
     * result. On error, 3004 asks for confirmation and resubmits with lessThanMinimum true. 4200
     * resubmits with checkRepetition false and keeps the other flag. 3000 starts the penalty flow
     * and sets isBukuan. 13036 clears the api name and returns to the main screen. 13038 stores
     * the message and restarts the coupon chain, which ends in the coupon-change dialog; 13039
     * toasts and restarts the chain. 13065 offers the service center. A code "400" whose message
     * contains a fixed substring shows that message, and any other error shows its error text.
     */
    internal fun submitOrder(checkRepetitionTemp: Boolean, lessThanMinimumTemp: Boolean) {
        // While submitting is blocked, the coupon request runs again instead of creating the
        // order; a successful answer sets isCanSubmit back to true.
        if (!isCanSubmit) {
            mViewModel.prePayOrderUsableCoupons(orderModel, false)
            return
        }
        if (orderModel != null) {
            orderModel?.checkRepetition = checkRepetitionTemp
        }
        if (orderModel != null) {
            orderModel?.lessThanMinimum = lessThanMinimumTemp
        }
        (mViewModel as PlaceOrderViewModel).createTradeOrder(orderModel).observe(this, Observer { baseLiveDataWrapper ->
            if (baseLiveDataWrapper.isOk) {
                //下单成功删除SharedPreferences
                SPUtils.setHashMapData(this@ConfirmOrderActivity, "continueModel", HashMap<String, Any>())
                isSavePageData = false
                // Orders other than type 1 go straight to payment with the legacy id and backend
                // id. Type 1 orders only confirm with a dialog, then return to MainActivity and
                // route to the order list with an empty tab key.
                if (orderModel == null || orderModel?.orderType != 1) {
                    val createOrderBean = baseLiveDataWrapper.data as CreateOrderBean
                    ids = createOrderBean.payload.legacy.legacyOrderId
                    nowPay(createOrderBean.payload.legacy.legacyOrderId!!, createOrderBean.payload.id!!)
                } else {
                    TipDialog.with(this).cancelableOnKeyBack(false).cancelable(
                            false).message("报价订单提交成功!")
                            .yesText("确定").singleYesBtn().cancelableOnKeyBack(false).cancelable(false)
                            .onYes {
                                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                                Router.instance().getReceiver<Tiaozhuanquanbudingdan>(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("")
                            }.show()
                }
                SPUtils.setValue(getApplicationContext(), "isFirstOrder", "1")
            } else {
                if (baseLiveDataWrapper.errorBean != null) {
                    if (TextUtils.equals("3004", baseLiveDataWrapper.errorBean.code)) {
                        TipDialog.with(
                                this@ConfirmOrderActivity).cancelableOnKeyBack(false).cancelable(false).title("温馨提示").message("一口价订单，商品金额不满40元，按40元收取，您确定下单吗？").noText("取消").yesText("确定")
                                .onYes { submitOrder(checkRepetitionTemp, true) }.show()
                    } else if (TextUtils.equals("4200", baseLiveDataWrapper.errorBean.code)) {
                        TipDialog.with(this@ConfirmOrderActivity).cancelableOnKeyBack(false).cancelable(false)
                                .message("您提交了一笔同类型，同规格，同客户信息的订单，存在重复订单的风险，确定要继续提交吗？").noText("点错了").yesText("继续提交")
                                .onYes { submitOrder(false, lessThanMinimumTemp) }.show()
                    } else if (TextUtils.equals("400", baseLiveDataWrapper.errorBean.code) && baseLiveDataWrapper.errorBean.msg!!.contains("定价金额")) {
                        TipDialog.with(this@ConfirmOrderActivity).cancelableOnKeyBack(false).cancelable(false)
                                .message(baseLiveDataWrapper.errorBean.msg)
                                .singleYesBtn().yesText("确定").onYes { }.show()
                    } else if (TextUtils.equals("3000", baseLiveDataWrapper.errorBean.code)) {
                        thirdPayPresenter!!.getWaitHandleTraderPenalty()
                        isBukuan = true
                    } else if (TextUtils.equals("13036", baseLiveDataWrapper.errorBean.code)) {
                        TipDialog.with(this@ConfirmOrderActivity).cancelableOnKeyBack(false).cancelable(
                                false).message("抱歉，订单重复提交，请稍后前往订单管理查看或重新下单")
                        .singleYesBtn().yesText("确定").onYes { v ->
                                    SPUtils.clearApiName(this@ConfirmOrderActivity)
                                    ActivityUtils.finishToActivity(MainActivity::class.java, false)
                                    Router.instance().getReceiver<Tiaozhuanquanbudingdan>(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("")
                                }.show()
                    } else if (TextUtils.equals("13038", baseLiveDataWrapper.errorBean.code)) {
                        isCouponChangeAndMsg = baseLiveDataWrapper.errorBean.msg
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    } else if (TextUtils.equals("13039", baseLiveDataWrapper.errorBean.code)) {
                        ToastUtils.show(baseLiveDataWrapper.errorBean.msg)
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    } else if (TextUtils.equals("13065", baseLiveDataWrapper.errorBean.code)) {
                        TipDialog.with(this@ConfirmOrderActivity)
                                .message(baseLiveDataWrapper.errorBean.msg).noText("取消").yesText("联系客服").onYes { startActivity(Intent(this@ConfirmOrderActivity, ServiceCenterActivity::class.java)) }.show()
                    } else {
                        TipDialog.with(this@ConfirmOrderActivity).cancelableOnKeyBack(false).cancelable(false).message(baseLiveDataWrapper.errorBean.error).singleYesBtn()
                                .yesText("知道了").onYes { }.show()
                    }
                }
            }
        })
    }

    /**
     * Cleared when the coupon request fails with the "not configured" error and set again on the
     * next successful coupon response; submitOrder checks it first.
     */
    var isCanSubmit = true
    /**
     * True until an order is created; onPause persists the draft only while it is true.
     */
    var isSavePageData = true
    /**
     * Set by submitPayCallback so that onResume checks the paid status once when the user comes
     * back from the payment app.
     */
    var submitPay = false
    /**
     * After a pay dialog has called back, this asks whether ids is paid and resets submitPay so
     * the check runs once. When paid it closes the pay dialog, finishes the three earlier order
     * screens and opens the success screen with ids and totalPrice. Any error opens the failure
     * screen instead.
     */
    override fun onResume() {
        super.onResume()
        if (submitPay) {
            (mViewModel as PlaceOrderViewModel).checkOrderPaidByOrderIds(ids).observe(this, Observer { baseLiveDataWrapper ->
                submitPay = false
                if (baseLiveDataWrapper.isOk) {
                    thirdPayPresenter?.closePayDialog()
                    ActivityUtils.finishActivity(AddGoodsActivity::class.java)
                    ActivityUtils.finishActivity(ClientInfoActivity::class.java)
                    ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
                    val intent = Intent(this@ConfirmOrderActivity, DingdanzhifuchenggongActivity::class.java)
                    intent.putExtra("Id", ids)
                    intent.putExtra("已付金额", totalPrice.toString())
                    startActivity(intent)
                    finish()
                } else if (baseLiveDataWrapper.errorBean != null) {
                    startActivity(Intent(this@ConfirmOrderActivity, ZhifushibaiActivity::class.java))
                }
            })
        }
    }

    /**
     * Records that a payment was handed off and remembers its amount for the success screen opened
     * by onResume.
     */
    override fun submitPayCallback(totalPrice: Double) {
        super.submitPayCallback(totalPrice)
        submitPay = true
        this.totalPrice = totalPrice
    }

    /**
     * True while the penalty payment started by error 3000 is in progress. A successful payment in
     * that state only clears the flag and stays on this screen, and failures are not reported.
     */
    var isBukuan = false
    /**
     * Stores the legacy id for the later paid check, then opens the presenter's native pay dialog
     * for that order using the backend id.
     */
    private fun nowPay(oldId: String, backendId: String) {
        ids = oldId
        thirdPayPresenter?.showNativePayDialog("0", oldId, backendId, "", false, true, true, true)
    }

    /**
     * Results for which isAliPay returns false are ignored. Code 0 opens the success screen with
     * the reported price, unless it completes a penalty payment. Otherwise code -1 opens the
     * failure screen and any other code shows a "cancelled" toast, both skipped during a penalty
     * payment.
     */
    override fun onPayResult(payResultBean: PayResultBean?) {
        if (payResultBean != null) {
            if (!payResultBean.isAliPay(this@ConfirmOrderActivity)) return
            if (payResultBean.code == 0) {
                if (isBukuan) {
                    isBukuan = false
                    return
                }
                ActivityUtils.finishActivity(AddGoodsActivity::class.java)
                ActivityUtils.finishActivity(ClientInfoActivity::class.java)
                ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
                //支付成功，跳到支付成功界面
                val intent = Intent(this@ConfirmOrderActivity, DingdanzhifuchenggongActivity::class.java)
                intent.putExtra("Id", ids)
                intent.putExtra("已付金额", payResultBean.price?.toString())
                startActivity(intent)
                finish()
            } else {
                if (!isBukuan) {
                    if (-1 == payResultBean.code) {
                        startActivity(Intent(this@ConfirmOrderActivity, ZhifushibaiActivity::class.java))
                    } else {
                        ToastUtils.show("您已取消支付")
                    }
                }
            }
        }
    }

    /**
     * A successful wallet payment finishes the three earlier order screens and opens the success
     * screen with the given total, unless it was a penalty payment, which only clears isBukuan. A
     * failure toasts the message.
     */
    override fun onWalletPay(baseBean: BaseBean, totalPrice: Double) {
        if (baseBean.isSuccess) {
            if (isBukuan) {
                isBukuan = false
                return
            }
            ActivityUtils.finishActivity(AddGoodsActivity::class.java)
            ActivityUtils.finishActivity(ClientInfoActivity::class.java)
            ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
            //支付成功，跳到支付成功界面
            val intent = Intent(this@ConfirmOrderActivity, DingdanzhifuchenggongActivity::class.java)
            intent.putExtra("Id", ids)
            intent.putExtra("已付金额", totalPrice.toString())
            startActivity(intent)
            finish()
        } else {
            ToastUtils.show(baseBean.msg)
        }
    }

    /**
     * The order already exists when payment is cancelled, so the dialog can only lead back to
     * MainActivity, routed with "waitForPay".
     */
    override fun onPayActiveCancel() {
        super.onPayActiveCancel()
        TipDialog.with(this).cancelable(false)
                .cancelableOnKeyBack(false).message("订单已经提交，取消支付后，可在待支付订单列表重新发起支付").singleYesBtn().yesText("确定").onYes {
                    ActivityUtils.finishToActivity(MainActivity::class.java, false)
                    Router.instance().getReceiver<Tiaozhuanquanbudingdan>(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("waitForPay")
                }.show()
    }

    /**
     * Needs the cached InitIndex for the main balance; without it nothing happens. With one or
     * more penalties, the presenter shows them together with that balance.
     */
    override fun onWaitHandleTraderPenalty(bean: WaitHandleTraderPenaltys?) {
        super.onWaitHandleTraderPenalty(bean)
        if (SPUtils.getObject(getApplicationContext(), "InitIndex") == null) return
        val initIndex = SPUtils.getObject(getApplicationContext(), "InitIndex") as InitIndex
        if (bean!!.isSuccess && bean.data != null && bean.data.size > 0) {
            thirdPayPresenter!!.showPenaltyDialog(bean, initIndex.result.financeAccount.mainBalance)
        }
    }

    /**
     * Error message kept from a 13038 create failure until the price observer shows it in the
     * coupon-change dialog.
     */
    var isCouponChangeAndMsg: String? = null

    /**
     * Only the first id in the picker's result list is used. An empty list clears couponList and
     * the coupon text. Either way the price is recomputed directly with calTradeOrderPrice rather
     * than through the coupon request, which would auto-select checkStatus 0 coupons and override
     * the user's choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TO_COUPON_PAGE && resultCode == Activity.RESULT_OK) {
            if (!ObjectUtils.isEmpty(data)) {
                val choiceCouponList = data?.getStringArrayListExtra("result")
                if (choiceCouponList != null && choiceCouponList.size > 0) {
                    if (orderModel != null) {
                        orderModel?.couponList = choiceCouponList[0]
                    }
                } else {
                    findViewById<TextView>(R.id.tv_price_coupon).setText("")
                    if (orderModel != null) {
                        orderModel?.couponList = ""
                    }
                    findViewById<TextView>(R.id.tv_coupon_tips).setText("")
                    findViewById<TextView>(R.id.tv_coupon_price).setText("")
                    findViewById<TextView>(R.id.tv_price_coupon_ic).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).setVisibility(View.GONE)
                }
                mViewModel.calTradeOrderPrice(orderModel, false)
            }
        }
    }

    /**
     * Both debounced subscriptions are disposed before the base teardown, so no delayed text event
     * can reach this activity's views afterwards.
     */
    override fun onDestroy() {
        rewardPriceDisposable?.dispose()
        urgentPriceDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The system back key saves the inputs and sets the result before the default back handling
     * closes the screen.
     */
    override fun onBackPressedSupport() {
        store()
        super.onBackPressedSupport()
    }

    /**
     * Saves the inputs and sets RESULT_OK with the model, but does not finish; each caller
     * finishes afterwards.
     */
    fun store() {
        saveOrderModel()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel as Serializable?)
        setResult(RESULT_OK, intent)
    }

    private var mLoadingDialog: LoadingDialog? = null

    /**
     * The loading dialog is created on first use and then reused for every later show and dismiss.
     */
    override fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(this)
        }
        mLoadingDialog?.show()
    }

    override fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_confirm_order
    }

    companion object {
        /**
         * Request code for the coupon picker; onActivityResult acts only on this code with
         * RESULT_OK.
         */
        val REQUEST_CODE_TO_COUPON_PAGE = 403
    }
}
