/*
 * Collects customer, address, contact, logistics and elevator details for an order in progress. It
 * reads a GoodsModel from the launching intent and writes the form back into it through
 * saveOrderModel. Region names come from a three-wheel picker, whose city and district lists load
 * on demand and are cached by name, or from pasted text that a server call parses. The next button
 * runs checkInput, then server checks on the phones and the address, and then opens the next
 * screen with the model; in continue mode initData runs a shorter version of this chain at start.
 * A changed contact phone goes through a code verification dialog, and the back paths, onPause and
 * both exits to the next page save the form first.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.itxca.spannablex.spannable
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.AddressAccurateBean
import com.bravitia.merchant.bean.AnalyzeAdressV2
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.CertifiBean
import com.bravitia.merchant.bean.GetMallApiAccountInfo
import com.bravitia.merchant.bean.GoodsCategoryBean
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.bean.LocationBean
import com.bravitia.merchant.bean.MerchantCustomBean
import com.bravitia.merchant.bean.OrderAllBean
import com.bravitia.merchant.bean.OrderContactBean
import com.bravitia.merchant.bean.RemarkListBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.databinding.ActClientInfoBinding
import com.bravitia.merchant.dialog.CertifiRequireDialog
import com.bravitia.merchant.module.fragment.me.RemarkTemplateAct
import com.bravitia.merchant.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity
import com.bravitia.merchant.router.Qiwangshangmenshijan
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.service.ILocationApiService
import com.bravitia.merchant.utils.AllUtils
import com.bravitia.merchant.utils.ClipboardUtils
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import per.goweii.actionbarex.common.ActionBarCommon

/**
 * Implements View.OnClickListener, so most taps are routed through onClick by view id, and
 * Qiwangshangmenshijan, so qiwangshangmenshijan can fill the hope-time row. Form state lives
 * partly in the views and partly in fields such as sheng, shi, xian, the contacts and elevator.
 * saveOrderModel is the one place that merges both back into orderModel.
 */
class ClientInfoActivity  : BaseDataBindingActivity<PlaceOrderViewModel, ActClientInfoBinding>(), View.OnClickListener,
    Qiwangshangmenshijan {
    private var fuwuType: String? = null
    private var fuwuId: String? = null
    private var goodsCategoryBean: GoodsCategoryBean? = null
    /**
     * True while the phone-extension toggle is on. It decides whether et_phone_extension is shown,
     * whether checkInput requires 3 to 6 characters there, and whether the field is copied into
     * customerInfo.phoneExtension; otherwise an empty string is saved.
     */
    var isSelectVirturl = false
    /**
     * Tracks whether ll_order_from is expanded; each ll_spread tap flips it and swaps the label
     * text and the arrow drawable.
     */
    var isSpread = false
    /**
     * l1, l2 and l3 are the province, city and district indices the picker is set to. The change
     * listener and getDistrictByCityName update them so the wheels stay in step when lists are
     * reloaded.
     */
    var l1 = 0
    var l2 = 0
    var l3 = 0
    /**
     * Set from the launching intent in initView and replaced by a result from the next page. Most
     * methods dereference it, and its isDelivery, isMeasure and isNeedDeliveryUp flags are forced
     * with !!, so those flags must be non-null.
     */
    var orderModel: GoodsModel? = null
    /**
     * Built once in initPicker. getAllProvince shows it, and the loaders push fresh lists into it
     * with setNPicker.
     */
    var pvOptions: OptionsPickerView<*>? = null
    /**
     * sheng, shi and xian hold the chosen province, city and district as plain names. They come
     * from the saved customerInfo, the picker, the address parser or a history customer, and
     * checkInput requires all three to be non-empty.
     */
    private var sheng: String? = null
    private var shi: String? = null
    private var xian: String? = null
    private var zhen: String? = null
    /**
     * Holds Normal_Elevator, No_Elevator, or empty or null. It is set by clickYesElevator,
     * clickNoElevator and initData. floor keeps the floor loaded from customerInfo and is written
     * back only when the elevator row is not required.
     */
    var elevator: String? = null
    var floor: String? = null
    /**
     * These are the lists behind the three picker wheels. Once loading finishes, options2Items are
     * the cities of the province at l1 and options3Items are the districts of the city at l2.
     */
    private var options1Items: List<String>? = ArrayList()
    private var options2Items: List<String>? = ArrayList()
    private var options3Items: List<String>? = ArrayList()
    /**
     * contacts and contactsPhone are the order contact; techContacts and techContactsPhone are the
     * technical guidance contact. They start empty, are restored from contactsInfo, filled by the
     * fetches in initData, or changed in the contact dialog.
     */
    var contacts: String? = ""
    var contactsPhone: String? = ""
    var techContacts: String? = ""
    var techContactsPhone: String? = ""
    /**
     * cityMap caches city lists by province name, and districtMap caches district lists by city
     * name alone. Each list is fetched once per activity instance, and only non-empty cached lists
     * count as hits.
     */
    var cityMap: HashMap<String, List<String>> = HashMap()
    var districtMap: HashMap<String, List<String>> = HashMap()
    /**
     * Holds the certification types after the first successful fetch, so later taps open the
     * dialog without a request.
     */
    var certifiList: MutableList<CertifiBean.Payload> = ArrayList()

    /**
     * Passes the view model and this activity to the data-binding layout as its variables.
     */
    override fun onBoundViewModel() {
        binding.setPlaceOrderViewModel(mViewModel)
        binding.setClientInfoActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast has no null check, so starting this screen without a serializable GoodsModel
        // under the orderModel key throws here.
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        // The logistics rows (company and tracking number) apply only to orders that are neither
        // delivery nor measure. In that case initData may show ll_logistics_id again.
        if (orderModel?.isDelivery == true) {
            findViewById<LinearLayout>(R.id.ll_logistics)
                .setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_logistics_id)
                .setVisibility(View.GONE)
        } else if (orderModel?.isMeasure == true) {
            findViewById<LinearLayout>(R.id.ll_logistics)
                .setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_logistics_id)
                .setVisibility(View.GONE)
        }
        // The elevator row appears only for a delivery order that also needs delivery upstairs.
        // For example, isDelivery true with isNeedDeliveryUp false hides it.
        if (orderModel?.isDelivery!!) {
            if (orderModel?.isNeedDeliveryUp == true) {
                findViewById<LinearLayout>(R.id.ll_elevator)
                    .setVisibility(View.VISIBLE)
            } else {
                findViewById<LinearLayout>(R.id.ll_elevator)
                    .setVisibility(View.GONE)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_elevator)
                .setVisibility(View.GONE)
        }
        // initPicker must run before any picker loading, because the loaders dereference pvOptions
        // with !!. initData then fills the views, and in continue mode it may already start the
        // submit chain.
        initPicker()
        initData()
        findViewById<TextView>(R.id.tv_shibiedizhi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_kehudizhi).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_remark).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_remark).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_spread).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_from_content).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_hope_time).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_remark_tips).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_virturl_question).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_contact).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logistics).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yes_elevator).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no_elevator).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_lishikehu).setOnClickListener(this)
        // The toolbar back icon stores the form into the result before finishing, the same as
        // tv_back and the system back button.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).leftIconView.setOnClickListener {
            store()
            finish()
        }
        // The guide overlay shows while the isFirstOrder preference is missing or equals 0.
        // Tapping it only hides it; nothing in this class writes the preference.
        if (SPUtils.getValue(applicationContext, "isFirstOrder", String::class.java) == null || SPUtils.getValue(
                applicationContext, "isFirstOrder", String::class.java
            ) == "0"
        ) {
            findViewById<AppCompatImageView>(R.id.iv_guide)
                .setVisibility(View.VISIBLE)
            findViewById<AppCompatImageView>(R.id.iv_guide)
                .setOnClickListener(View.OnClickListener {
                    findViewById<AppCompatImageView>(R.id.iv_guide)
                        .setVisibility(View.GONE)
                })
        } else {
            findViewById<AppCompatImageView>(R.id.iv_guide)
                .setVisibility(View.GONE)
        }
        // These two rows use their own lambdas rather than onClick.
        findViewById<RelativeLayout>(R.id.rl_remark).setOnClickListener { openRemarkServiceDialog() }
        findViewById<LinearLayout>(R.id.ll_require).setOnClickListener { getAllCertificationType() }
    }


    /**
     * With a cached list, the dialog opens at once with the types and the current selection.
     * Otherwise the types are fetched first, cached into certifiList, and the same dialog is
     * opened from the response.
     */
    private fun getAllCertificationType() {
        when {
            certifiList.size > 0 -> {
                CertifiRequireDialog(
                    this
                ).setData(
                    "",
                    certifiList,
                    orderModel?.certificationList
                )
                    .setListener {
                        // The chosen list replaces orderModel.certificationList, and the titles
                        // are joined with no separator, so titles A and B show as AB. An empty
                        // choice clears the label.
                        orderModel?.certificationList = it
                        var string = ""
                        if (it.size > 0) {
                            for (payload in it) {
                                string += payload.title
                            }
                        }
                        findViewById<TextView>(R.id.tv_require).text = string
                    }.show()
            }
            else -> {
                // The waiting dialog is closed in onError or onComplete; onSuccess leaves it open.
                // A failed or unsuccessful response opens nothing and leaves certifiList empty, so
                // the next tap fetches again.
                showWaitingDialog()
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .getAllCertificationType()
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(object : BaseObserver<CertifiBean>() {
                        override fun onSuccess(bean: CertifiBean) {
                            if (bean.isSuccess && bean.payload != null) {
                                // Clearing before addAll keeps the cache matching only the latest
                                // response instead of growing on each fetch.
                                certifiList.clear()
                                certifiList.addAll(bean.payload)
                                CertifiRequireDialog(
                                    this@ClientInfoActivity
                                ).setData(
                                    "",
                                    bean.payload,
                                    orderModel?.certificationList
                                )
                                    .setListener {
                                        orderModel?.certificationList = it
                                        var string = ""
                                        if (it.size > 0) {
                                            for (payload in it) {
                                                string += payload.title
                                            }
                                        }
                                        findViewById<TextView>(R.id.tv_require).text = string
                                    }.show()
                            }
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            dismissWaitingDialog()
                        }

                        override fun onComplete() {
                            dismissWaitingDialog()
                            super.onComplete()
                        }
                    })
            }
        }

    }

    /**
     * Opens a bottom editor for the service remark. The text lives only in tv_remark_service until
     * saveOrderModel copies it into customerInfo.orderRemark.
     */
    private fun openRemarkServiceDialog() {
        val view: View = View.inflate(this, R.layout.dialog_service_remark, null)
        CustomDialog.show(
            this,
            view
        ) { dialog, v ->
            val iv_close: AppCompatImageView = v.findViewById(R.id.iv_close)
            val tv_sure: TextView = v.findViewById(R.id.tv_sure)
            val et_remark_service: EditText = v.findViewById(R.id.et_remark_service)
            val tv_content_limit: TextView = v.findViewById(R.id.tv_content_limit)
            // The editor starts from the current trimmed remark. The counter shows its length
            // against the 400 limit that checkInput also enforces; for example, 12 characters show
            // as 12/400.
            if (TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_remark_service).getText().toString().trim())) {
                et_remark_service.setText(findViewById<TextView>(R.id.tv_remark_service).getText().toString().trim())
                tv_content_limit.setText(findViewById<TextView>(R.id.tv_remark_service).getText().trim().length.toString() + "/400")
            }
            // Closing hides the keyboard and discards the edit, so tv_remark_service keeps its old
            // text.
            iv_close.setOnClickListener { v ->
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                dialog.doDismiss()
            }
            // Confirming stores the trimmed text, even when it is empty, and shows the arrow only
            // when some text remains. Clearing the box and confirming therefore empties the
            // remark.
            tv_sure.setOnClickListener { v ->
                val remark: String =
                    et_remark_service.getText().toString().trim { it <= ' ' }
                if (TextUtil.textNotEmpty(remark)) {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow)
                        .setVisibility(View.VISIBLE)
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow)
                        .setVisibility(View.INVISIBLE)
                }
                findViewById<TextView>(R.id.tv_remark_service).setText(remark)
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                dialog.doDismiss()
            }
            // The counter follows every edit and counts untrimmed characters, so trailing spaces
            // count here but are removed on confirm.
            et_remark_service.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    tv_content_limit.setText("" + s.length + "/400")
                }
            })
        }.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    var ClipboardString =""
    /**
     * Runs on every resume, including the return from the picker screens and from the next page.
     */
    override fun onResume() {
        super.onResume()
        // Waits 300 ms in a coroutine, then calls listener with this activity on the main
        // dispatcher.
        GlobalScope.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                listener(this@ClientInfoActivity)
            }
        }
        // Refreshes whether the history-customer entry is visible, so it can appear once the
        // merchant has saved customers.
        getMerchantCustom()
    }

    /**
     * Fills the form from orderModel's customerInfo, contactsInfo and deliveryInfo, then fetches
     * any missing contacts. When the isContinue extra is set, it goes on to validate and submit
     * the saved form without a tap on next.
     */
    fun initData() {
        val customerInfo = orderModel?.customerInfo
        var string = ""
        if (customerInfo != null) {
            findViewById<EditText>(R.id.tv_customer).setText(customerInfo.name)
            // Whitespace is removed from the phone, so 138 0000 0000 becomes 13800000000, the same
            // form saveOrderModel stores.
            findViewById<EditText>(R.id.tv_customer_phone).setText(customerInfo.phone?.replace("\\s".toRegex(), ""))
            sheng = customerInfo.province
            shi = customerInfo.city
            xian = customerInfo.district
            val str = sheng.orEmpty() + " " + shi.orEmpty() + " " + xian.orEmpty()
            // When all three parts are empty or missing, str is two spaces and trims to empty, so
            // the label and the count lookup are skipped.
            if (TextUtil.textNotEmpty(str.trim())) {
                findViewById<TextView>(R.id.tv_kehudizhi).setText(str)
                // searchLocksmithInfoCount reads sheng, shi and xian, so it runs only after they
                // are set above.
                searchLocksmithInfoCount()
            }
            findViewById<EditText>(R.id.et_address_detail).setText(customerInfo.address)
            if (TextUtil.textNotEmpty(customerInfo.orderRemarkTitle)) {
                findViewById<TextView>(R.id.tv_remark).setText(customerInfo.orderRemarkTitle)
            }
            if (TextUtil.textNotEmpty(customerInfo.orderRemark)) {
                findViewById<TextView>(R.id.tv_remark_service).setText(customerInfo.orderRemark)
            }
            if (TextUtil.textNotEmpty(customerInfo.hopeHomeTime)) {
                findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).setVisibility(
                    View.VISIBLE
                )
                findViewById<TextView>(R.id.tv_hope_time).setText(customerInfo.hopeHomeTime)
            }
            // These take the stored values first; clickYesElevator or clickNoElevator below may
            // set elevator again to the same value.
            elevator = customerInfo.elevator
            floor = customerInfo.floor

            // For delivery orders, the elevator buttons are restored when the stored status is 1
            // or an elevator value exists. Normal_Elevator selects yes and hides the floor row.
            // No_Elevator fills et_floor, selects no, and then shows or hides both rows by
            // isNeedDeliveryUp, because clickNoElevator always shows ll_floor.
            if (orderModel?.isDelivery!!) {
                if (TextUtil.textNotEmpty(customerInfo.elevatorStatus) && customerInfo.elevatorStatus == "1"
                    || TextUtil.textNotEmpty(customerInfo.elevator)
                ) {
                    if (customerInfo.elevator == "Normal_Elevator") {
                        clickYesElevator()
                    } else if (customerInfo.elevator == "No_Elevator") {
                        findViewById<EditText>(R.id.et_floor).setText(customerInfo.floor)
                        clickNoElevator()
                        if (orderModel?.isDelivery!!) {
                            if (orderModel?.isNeedDeliveryUp == true) {
                                findViewById<LinearLayout>(R.id.ll_elevator)
                                    .setVisibility(View.VISIBLE)
                                findViewById<LinearLayout>(R.id.ll_floor)
                                    .setVisibility(View.VISIBLE)
                            } else {
                                findViewById<LinearLayout>(R.id.ll_elevator)
                                    .setVisibility(View.GONE)
                                findViewById<LinearLayout>(R.id.ll_floor)
                                    .setVisibility(View.GONE)
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.ll_elevator)
                                .setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.ll_floor).setVisibility(View.GONE)
                        }
                    }
                }
            }

            // A stored extension turns the toggle on and fills the field. Without one, the toggle
            // is turned off and the field is hidden and cleared, matching the iv_virturl_btn
            // toggle in onClick.
            if (TextUtil.textNotEmpty(customerInfo.phoneExtension)) {
                isSelectVirturl = true
                findViewById<EditText>(R.id.et_phone_extension).setVisibility(View.VISIBLE)
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.circle_select_orange
                    )
                )
                findViewById<EditText>(R.id.et_phone_extension).setText(customerInfo.phoneExtension)
                findViewById<TextView>(R.id.tv_virturl_tip).setVisibility(View.VISIBLE)
            } else {
                isSelectVirturl = false
                findViewById<EditText>(R.id.et_phone_extension).setVisibility(View.INVISIBLE)
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.circle_unselect_gray
                    )
                )
                findViewById<EditText>(R.id.et_phone_extension).setText("")
                findViewById<TextView>(R.id.tv_virturl_tip).setVisibility(View.GONE)
            }
        }
        val contactsInfo = orderModel?.contactsInfo
        if (contactsInfo != null) {
            contacts = contactsInfo.orderContacts
            contactsPhone = contactsInfo.orderContactsPhone
            techContacts = contactsInfo.guidance
            techContactsPhone = contactsInfo.guidancePhone
            // The label is the name, a space, and then the phone.
            findViewById<TextView>(R.id.tv_order_contactor).setText(contacts.toString() + " " + contactsPhone)
        }
        // Logistics values are restored only for orders that are neither delivery nor measure. The
        // tracking-number row is shown only when a number was saved; for other order types both
        // rows stay hidden.
        val deliveryInfo = orderModel?.deliveryInfo
        if (deliveryInfo != null) {
            if (!orderModel?.isDelivery!!) {
                if (!orderModel?.isMeasure!!) {
                    if (TextUtil.textNotEmpty(deliveryInfo.expressNo)) {
                        findViewById<EditText>(R.id.et_logistics).setText(deliveryInfo.expressNo)
                        findViewById<LinearLayout>(R.id.ll_logistics_id).setVisibility(
                            View.VISIBLE
                        )
                    }
                    if (TextUtil.textNotEmpty(deliveryInfo.expressCompany)) {
                        findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setVisibility(
                            View.VISIBLE
                        )
                        findViewById<TextView>(R.id.tv_logistics).setText(deliveryInfo.expressCompany)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_logistics_id).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.ll_logistics)
                        .setVisibility(View.GONE)
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_logistics_id).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_logistics).setVisibility(View.GONE)
            }
        }
        // The order contact is fetched when either its name or its phone is missing. The technical
        // contact is fetched only when both are missing: a technical name with no phone triggers
        // no technical fetch.
        if (!TextUtil.textNotEmpty(contacts) || !TextUtil.textNotEmpty(contactsPhone)) {
            getMerchantOrderContacts()
        }
        if (!TextUtil.textNotEmpty(techContacts) && !TextUtil.textNotEmpty(techContactsPhone)) {
            getMerchantTechnicalContacts()
        }
        if (TextUtil.textNotEmpty(orderModel?.orderSource)) {
            findViewById<TextView>(R.id.tv_order_from).setText(orderModel?.orderSource)
        }
        if (TextUtil.textNotEmpty(orderModel?.orderSourceNo)) {
            findViewById<EditText>(R.id.et_orderid_from).setText(orderModel?.orderSourceNo)
        }
        // Rebuilds the certification label by joining titles with no separator, as the dialog
        // listener does; with no list, the label is set empty.
        if (orderModel?.certificationList != null) {
            val certificationList = orderModel?.certificationList!!
            if (certificationList.size > 0) {
                for (payload in certificationList) {
                    string += payload.title
                }
            }
        }
        findViewById<TextView>(R.id.tv_require).text = string
        // Continue mode validates immediately. The contact requests started above have not
        // returned yet, so checkInput sees only the contacts restored from contactsInfo; on
        // failure the user stays on the form with the message shown.
        if (getIntent().getBooleanExtra("isContinue", false)) {
            if (!checkInput()) {
                return
            }
            showWaitingDialog()
            // Sends the customer and order contact phones, plus the technical phone only when a
            // technical name is set. Success saves the form and goes straight to the next page,
            // skipping the address-accuracy and customer-phone checks that the next button runs.
            val params: HashMap<String, String?> = HashMap()
            params["customerPhone"] = findViewById<EditText>(R.id.tv_customer_phone).getText().toString().trim()
            params["orderContactPhone"] = contactsPhone
            if (TextUtil.textNotEmpty(techContacts)) {
                params["guidancePhone"] = techContactsPhone
            }
            RetrofitUtils.create(IGoodsApiService::class.java)
                .checkMobilePhone(
                    params
                )
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        saveOrderModel()
                        toNextPage()
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        dismissWaitingDialog()
                        // This path shows the error's msg field, while the next-button path shows
                        // its error field.
                        ToastUtils.show(
                            this@ClientInfoActivity,
                            baseErrorBean.msg
                        )
                    }

                    override fun onComplete() {
                        dismissWaitingDialog()
                        super.onComplete()
                    }
                })
        }
    }


    /**
     * Saves the form into orderModel and the view model, then updates the continueModel entry for
     * this goods category in place. An existing entry is only replaced, never added, so with no
     * stored map or no entry for goodsCategoryId nothing is persisted.
     */
    override fun onPause() {
        super.onPause()
        saveOrderModel()
        if (SPUtils.getHashMapData(
                applicationContext,
                "continueModel",
                OrderAllBean::class.java
            ) != null
        ) {
            // The stored map must come back as a LinkedHashMap or this cast throws. The existing
            // OrderAllBean is kept, and only its goods model is swapped.
            val dataMap = SPUtils.getHashMapData(
                applicationContext,
                "continueModel",
                OrderAllBean::class.java
            ) as LinkedHashMap<String, OrderAllBean>

            if (dataMap.containsKey(orderModel?.goodsCategoryId) && dataMap.get(orderModel?.goodsCategoryId) != null) {
                val orderAllBean: OrderAllBean = dataMap.get(orderModel?.goodsCategoryId)!!
                orderAllBean.setGoodsModel(orderModel)
                dataMap.put(orderModel?.goodsCategoryId!!, orderAllBean)
                SPUtils.setHashMapData(applicationContext, "continueModel", dataMap)
            }
        }
    }

    /**
     * Takes the first element of the response as the order contact. An empty list or an error
     * falls back to setDefaultContactorInfo.
     */
    private fun getMerchantOrderContacts() {
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getMerchantOrderContacts(1, 1)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderContactBean?>() {
                override fun onSuccess(bean: OrderContactBean?) {
                    if (bean != null && bean.payload != null && bean.payload.elementList != null && bean.payload.elementList.size > 0
                    ) {
                        val addresslistBean = bean.payload.elementList[0]
                        contacts = addresslistBean.contacts
                        contactsPhone = addresslistBean.contactsPhone
                        findViewById<TextView>(R.id.tv_order_contactor).setText(
                            (contacts.toString() + " "
                                    + contactsPhone.toString())
                        )
                    } else {
                        setDefaultContactorInfo()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    setDefaultContactorInfo()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Uses the merchant account's nickname and login number as the order contact, but only when
     * both are non-empty. Any other response, or an error, leaves the contact fields unchanged.
     */
    private fun setDefaultContactorInfo() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .getMallAccountInfo()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo?>() {
                override fun onSuccess(bean: GetMallApiAccountInfo?) {
                    if (bean != null && TextUtil.textNotEmpty(bean.getNickname()) && TextUtil.textNotEmpty(
                            bean.getLoginNumber()
                        )
                    ) {
                        contacts = bean.getNickname()
                        contactsPhone = bean.getLoginNumber()
                        findViewById<TextView>(R.id.tv_order_contactor).setText(
                            (contacts.toString() + " "
                                    + contactsPhone.toString())
                        )
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * Stores the first technical contact without touching any view; saveOrderModel later copies it
     * into contactsInfo. An error leaves the fields as they were.
     */
    private fun getMerchantTechnicalContacts() {
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getMerchantTechnicalContacts(1, 1)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderContactBean?>() {
                override fun onSuccess(bean: OrderContactBean?) {
                    if (bean != null && bean.payload != null && bean.payload.elementList != null && bean.payload.elementList.size > 0
                    ) {
                        val addresslistBean = bean.payload.elementList[0]
                        techContacts = addresslistBean.contacts
                        techContactsPhone = addresslistBean.contactsPhone
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }


    //解析地址
    fun identifyLocation(editContent: String, isAuto: Boolean) {
        // Sends the raw text under the address key. The response goes to the observer built by
        // identifyLocationObserver, which is given isAuto and this activity; the tv_shibiedizhi
        // button passes isAuto as false.
        showWaitingDialog()
        val jsonObject = mapOf("address" to editContent)
        RetrofitUtils.create(ILocationApiService::class.java)
            .intellectAnalyzeAddress(RetrofitUtils.convertParams(jsonObject))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(this.identifyLocationObserver(isAuto = isAuto, context = this))
    }

    /**
     * Applies a parsed address to the form. Blank parts become empty strings, and the name, phone,
     * detail and extension fields are overwritten or cleared, so no value from the previous
     * customer remains.
     */
    internal fun setIdentifyData(data: AnalyzeAdressV2.PayloadDTO.DataDTO) {
        val address: AnalyzeAdressV2.PayloadDTO.DataDTO.AddressDTO = data.address
        if (TextUtil.textNotEmpty(address.province)) {
            sheng = address.province
        } else {
            sheng = ""
        }
        if (TextUtil.textNotEmpty(address.city)) {
            shi = address.city
        } else {
            shi = ""
        }
        if (TextUtil.textNotEmpty(address.district)) {
            xian = address.district
        } else {
            xian = ""
        }
        // The label gets the parts separated by spaces: province A, city B and an empty district
        // give A B followed by a space. The label is cleared below if any part is missing.
        val str = "$sheng $shi $xian"
        if (TextUtil.textNotEmpty(data.name)) {
            findViewById<EditText>(R.id.tv_customer).setText(data.name)
        } else {
            findViewById<EditText>(R.id.tv_customer).setText("")
        }
        if (TextUtil.textNotEmpty(data.phone)) {
            findViewById<EditText>(R.id.tv_customer_phone).setText(data.phone.replace("\\s".toRegex(), ""))
        } else {
            findViewById<EditText>(R.id.tv_customer_phone).setText("")
        }
        findViewById<TextView>(R.id.tv_kehudizhi).setText(str)
        if (TextUtil.textNotEmpty(address.detail)) {
            findViewById<EditText>(R.id.et_address_detail).setText(address.detail.trim())
        } else {
            findViewById<EditText>(R.id.et_address_detail).setText("")
        }
        // A parsed extension is kept only when it is 3 to 6 characters long, the same range
        // checkInput enforces; for example, 12 is rejected and 1234 is accepted. Otherwise the
        // toggle still turns on, with an empty field and a toast.
        if (data.hasPhoneExtension != null && data.hasPhoneExtension) {
            isSelectVirturl = true
            findViewById<EditText>(R.id.et_phone_extension).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(resources.getDrawable(
                R.mipmap.circle_select_orange
            ))
            findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_phone_extension).setText("")
            if (TextUtil.textNotEmpty(data.phoneExtension)) {
                if (data.phoneExtension!!.length < 3 || data.phoneExtension!!.length > 6) {
                    ToastUtils.show("请输入正确的分机号")
                } else {
                    findViewById<EditText>(R.id.et_phone_extension).setText(data.phoneExtension)
                }
            } else {
                ToastUtils.show("请输入正确的分机号")
            }
        } else {
            findViewById<EditText>(R.id.et_phone_extension).setText("")
            isSelectVirturl = false
            findViewById<EditText>(R.id.et_phone_extension).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(resources.getDrawable(
                R.mipmap.circle_unselect_gray
            ))
            findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.GONE
        }
        // When all three parts are present, the count lookup runs. A partial result opens the
        // region picker and resets the label and all three names, so the user must pick the region
        // by hand.
        if (TextUtil.textNotEmpty(address.province) && TextUtil.textNotEmpty(address.city) && TextUtil.textNotEmpty(
                address.district
            )
        ) {
            searchLocksmithInfoCount()
        } else {
            getAllProvince()
            findViewById<TextView>(R.id.tv_kehudizhi).setText("")
            sheng = ""
            shi = ""
            xian = ""
        }
    }

    /**
     * Shows a preview of the parsed fields and hides the rows that came back empty. Here the
     * region parts are joined without spaces, unlike in tv_kehudizhi.
     */
    internal fun openIdentifyDialog(data: AnalyzeAdressV2.PayloadDTO.DataDTO) {
        val view: View = View.inflate(this, R.layout.dialog_copy_info, null)
        CustomDialog.show(
            this,
            view
        ) { dialog, v ->
            val ll_name: LinearLayout = v.findViewById(R.id.ll_name)
            val tv_name: TextView = v.findViewById(R.id.tv_name)
            val ll_phone: LinearLayout = v.findViewById(R.id.ll_phone)
            val tv_phone: TextView = v.findViewById(R.id.tv_phone)
            val ll_phone_extention: LinearLayout = v.findViewById(R.id.ll_phone_extention)
            val tv_phone_extention: TextView = v.findViewById(R.id.tv_phone_extention)
            val ll_address: LinearLayout = v.findViewById(R.id.ll_address)
            val tv_address: TextView = v.findViewById(R.id.tv_address)
            val ll_detail: LinearLayout = v.findViewById(R.id.ll_detail)
            val tv_detail: TextView = v.findViewById(R.id.tv_detail)
            val tv_cancel: TextView = v.findViewById(R.id.tv_cancel)
            val tv_confirm: TextView = v.findViewById(R.id.tv_confirm)
            val address: AnalyzeAdressV2.PayloadDTO.DataDTO.AddressDTO = data.address
            if (TextUtil.textNotEmpty(data.name)) {
                ll_name.visibility = View.VISIBLE
                tv_name.text = data.name
            } else {
                ll_name.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.phone)) {
                ll_phone.visibility = View.VISIBLE
                tv_phone.text = data.phone

            } else {
                ll_phone.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.address.detail)) {
                ll_detail.visibility = View.VISIBLE
                tv_detail.text = data.address.detail.trim()
            } else {
                ll_detail.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.phoneExtension)) {
                ll_phone_extention.visibility = View.VISIBLE
                tv_phone_extention.text = data.phoneExtension
            } else {
                ll_phone_extention.visibility = View.GONE
            }
            var str_address = ""
            if (TextUtil.textNotEmpty(address.province)) {
                str_address = address.province!!
            }
            if (TextUtil.textNotEmpty(address.city)) {
                str_address += address.city
            }
            if (TextUtil.textNotEmpty(address.district)) {
                str_address += address.district
            }
            if (TextUtil.textNotEmpty(str_address)) {
                ll_address.visibility = View.VISIBLE
                tv_address.text = str_address
            } else {
                ll_address.visibility = View.GONE
            }
            // Both buttons set the clipboard to an empty string and hide ll_stick; only confirm
            // calls setIdentifyData. The dialog is not cancelable, so one of the two must be
            // pressed.
            tv_cancel.setOnClickListener {
                dialog.doDismiss()
                ClipboardUtils.setText(applicationContext, "")
                findViewById<LinearLayout>(R.id.ll_stick).setVisibility(View.INVISIBLE)
            }
            tv_confirm.setOnClickListener {
                dialog.doDismiss()
                setIdentifyData(data)
                ClipboardUtils.setText(applicationContext, "")
                findViewById<LinearLayout>(R.id.ll_stick).setVisibility(View.INVISIBLE)
            }
        }.setCancelable(false).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Builds the request from the current sheng, shi and xian and from the category id and name
     * stored in SPUtils, then runs it through the retrofit extension. The result handling belongs
     * to searchLocksmithInfoCountRequest.
     */
    private fun searchLocksmithInfoCount() {
        val categoryId = SPUtils.getValue(this, "categoryId", String::class.java)
        val categoryName = SPUtils.getValue(this, "categoryName", String::class.java)
        this.retrofit(searchLocksmithInfoCountRequest(
            mapOf("province" to sheng, "city" to shi, "district" to xian, "skillName" to categoryName, "categoryId" to categoryId),
            this,
            categoryName))
    }


    /**
     * Dispatches by request code: REQUEST_REMARK from RemarkTemplateAct, REQUEST_ORDER_FROM from
     * OrderFromActivity, 666 from the next page, 308 from XuanzewuliugongsiAct, and 111 from
     * HistoryClientAct. Each branch forces data with !!, so it must be present whenever the result
     * is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK) {
            if (data!!.getSerializableExtra("result") != null) {
                val bean = data.getSerializableExtra("result") as RemarkListBean.PayloadDTO.ItemsDTO
                // A template sets both the remark title and its content; the arrow shows only when
                // the content is non-empty.
                findViewById<TextView>(R.id.tv_remark).setText(bean.templateName)
                findViewById<TextView>(R.id.tv_remark_service).setText(bean.templateContent)
                if (TextUtil.textNotEmpty(bean.templateContent)) {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).setVisibility(
                        View.VISIBLE
                    )
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).setVisibility(
                        View.INVISIBLE
                    )
                }
            }
        } else if (requestCode == REQUEST_ORDER_FROM && resultCode == RESULT_OK) {
            val result = data!!.getStringExtra("result")
            findViewById<TextView>(R.id.tv_order_from).setText(result)
        } else if (requestCode == 666 && resultCode == RESULT_OK) {
            // Only the field is replaced and the views keep their text. The next saveOrderModel
            // rebuilds customerInfo, contactsInfo, the source and the logistics fields from the
            // views, so the returned model contributes only its other parts, such as the SKU list
            // and certifications.
            if (data!!.getSerializableExtra("orderModel") != null) {
                orderModel =
                    (data.getSerializableExtra("orderModel") as GoodsModel)
            }
        } else if (requestCode == 308 && resultCode == RESULT_OK) {
            // A chosen company shows the tracking-number row and swaps the arrow for the clear
            // icon; an empty result changes nothing.
            val result = data!!.getStringExtra("result")
            if (TextUtil.textNotEmpty(result)) {
                findViewById<TextView>(R.id.tv_logistics).setText(result)
                findViewById<LinearLayout>(R.id.ll_logistics_id).setVisibility(View.VISIBLE)
                findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).setVisibility(View.GONE)
                findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setVisibility(View.VISIBLE)
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // A history customer fills the name, phone and detail only when they are present, but
            // always overwrites the region names and the label, without the count lookup that the
            // picker path runs.
            if (data!!.getSerializableExtra("history") != null) {
                val bean =
                    data.getSerializableExtra("history") as MerchantCustomBean.PayloadDTO.ElementListDTO
                if (TextUtil.textNotEmpty(bean.customerName)) {
                    findViewById<EditText>(R.id.tv_customer).setText(bean.customerName)
                }
                if (TextUtil.textNotEmpty(bean.customerPhone)) {
                    findViewById<EditText>(R.id.tv_customer_phone).setText(
                        bean.customerPhone?.replace("\\s".toRegex(), "")
                    )
                }
                sheng = bean.customerProvince
                shi = bean.customerCity
                xian = bean.customerDistrict
                if (TextUtil.textNotEmpty(bean.customerAddress)) {
                    findViewById<EditText>(R.id.et_address_detail).setText(bean.customerAddress.trim())
                }
                val str = "$sheng $shi $xian"
                findViewById<TextView>(R.id.tv_kehudizhi).setText(str)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            // Address parsing needs non-blank text in et_address; otherwise a toast is shown and
            // nothing is sent.
            R.id.tv_shibiedizhi -> if (findViewById<EditText>(R.id.et_address).getText().isNullOrBlank()) {
                ToastUtils.show("请填写客户信息")
                return
            } else {
                identifyLocation(findViewById<EditText>(R.id.et_address).getText().toString(), false)
            }
            // Opens the picker at once if its lists are already loaded; otherwise it loads the
            // region lists first.
            R.id.ll_kehudizhi -> getAllProvince()
            // Toggling only changes the flag and the visibility. The typed extension stays in the
            // field and is saved only while the toggle is on.
            R.id.iv_virturl_btn -> if (isSelectVirturl) {
                isSelectVirturl = false
                findViewById<EditText>(R.id.et_phone_extension).setVisibility(View.INVISIBLE)
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.circle_unselect_gray
                    )
                )
                findViewById<TextView>(R.id.tv_virturl_tip).setVisibility(View.GONE)
            } else {
                isSelectVirturl = true
                findViewById<EditText>(R.id.et_phone_extension).setVisibility(View.VISIBLE)
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.circle_select_orange
                    )
                )
                findViewById<TextView>(R.id.tv_virturl_tip).setVisibility(View.VISIBLE)
            }
            R.id.tv_remark, R.id.iv_remark -> {
                val intent = Intent(this, RemarkTemplateAct::class.java)
                intent.putExtra("showUse", true)
                startActivityForResult(intent, REQUEST_REMARK)
            }
            R.id.ll_spread -> if (isSpread) {
                isSpread = false
                findViewById<LinearLayout>(R.id.ll_order_from).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_spread).setText("显示全部")
                findViewById<AppCompatImageView>(R.id.iv_spread).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.arrow_down_gray
                    )
                )
            } else {
                isSpread = true
                findViewById<LinearLayout>(R.id.ll_order_from).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_spread).setText("收起")
                findViewById<AppCompatImageView>(R.id.iv_spread).setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.arrow_up_gray
                    )
                )
            }
            R.id.ll_order_from_content -> {
                startActivityForResult(Intent(this, OrderFromActivity::class.java), REQUEST_ORDER_FROM)
            }
            // This screen is not started for a result, so onActivityResult never receives anything
            // from it.
            R.id.tv_hope_time -> ActivityUtils.startActivity(QiwangshangmenshijianActivity::class.java)
            // Clearing empties the label, which saveOrderModel then stores as an empty
            // hopeHomeTime.
            R.id.iv_hope_time_clean -> {
                findViewById<TextView>(R.id.tv_hope_time).setText("")
                findViewById<AppCompatImageView>(R.id.iv_hope_time_arrow).setVisibility(
                    View.VISIBLE
                )
                findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).setVisibility(
                    View.GONE
                )
            }
            R.id.iv_remark_tips -> {
                TipDialog.with(this)
                    .message(R.string.service_remark_tips)
                    .singleYesBtn()
                    .yesText("我知道了")
                    .onYes {

                    }.show(3)
            }
            R.id.iv_virturl_question -> {
                TipDialog.with(this)
                    .message(R.string.virturl_number_tips)
                    .singleYesBtn()
                    .yesText("好的,知道了")
                    .onYes {

                    }.show(3)
            }
            R.id.ll_order_contact -> showOrderContactDialog()
            R.id.tv_logistics, R.id.iv_logistics_arrow ->
                startActivityForResult(Intent(this, XuanzewuliugongsiAct::class.java), 308)
            // Clearing the company also hides the tracking-number row. The typed number stays in
            // et_logistics, but saveOrderModel copies logistics values only while a company is
            // set.
            R.id.iv_logistics_clean -> {
                findViewById<TextView>(R.id.tv_logistics).setText("")
                findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).setVisibility(
                    View.VISIBLE
                )
                findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setVisibility(
                    View.GONE
                )
                findViewById<LinearLayout>(R.id.ll_logistics_id).setVisibility(View.GONE)
            }
            R.id.tv_yes_elevator -> clickYesElevator()
            R.id.tv_no_elevator -> clickNoElevator()
            R.id.tv_back -> {
                store()
                finish()
            }
            // Next runs a chain: checkInput, a server phone check, saveOrderModel, an
            // address-accuracy check through getCoordinateByAddress, then checkCustomerMobilePhone
            // and toNextPage. A failing step stops the chain with a toast or dialog, except the
            // accuracy check, whose error still continues.
            R.id.tv_next -> {
                if (!checkInput()) {
                    return
                }
                val params1: HashMap<String, String?> = HashMap()
                params1["customerPhone"] = findViewById<EditText>(R.id.tv_customer_phone).getText().toString().trim()
                params1["orderContactPhone"] = contactsPhone
                if (TextUtil.textNotEmpty(techContacts)) {
                    params1["guidancePhone"] = techContactsPhone
                }
                showWaitingDialog()
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .checkMobilePhone(
                        params1
                    )
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(object : BaseObserver<BaseBean>() {
                        override fun onSuccess(bean: BaseBean) {
                            saveOrderModel()
                            // The address is the three names and the detail text concatenated with
                            // no separators: A, B, C and 12 Road give ABC12 Road. The city name is
                            // sent alongside.
                            getCoordinateByAddress(
                                sheng.toString() + shi.toString() + xian.toString() + findViewById<EditText>(
                                    R.id.et_address_detail
                                ).getText(),
                                shi
                            )
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            dismissWaitingDialog()
                            ToastUtils.show(
                                this@ClientInfoActivity,
                                baseErrorBean.error
                            )
                        }

                        override fun onComplete() {
                            dismissWaitingDialog()
                            super.onComplete()
                        }
                    })
            }
            R.id.tv_lishikehu -> startActivityForResult(
                Intent(
                    this,
                    HistoryClientAct::class.java
                ), 111
            )
            else -> {}
        }
    }

    /**
     * Requests one page of saved customers only to decide whether tv_lishikehu is visible; an
     * error leaves its visibility as it was.
     */
    private fun getMerchantCustom() {
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getMerchantCustom(1, 10)
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { }
            .doFinally { }
            .subscribe(object : BaseObserver<MerchantCustomBean>() {
                override fun onSuccess(bean: MerchantCustomBean) {
                    val payload = bean.payload
                    if (payload != null && payload.elementList.size > 0) {
                        findViewById<TextView>(R.id.tv_lishikehu).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_lishikehu).visibility = View.GONE
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * Selects no elevator: it shows the floor row, sets elevator, and swaps text colors and
     * backgrounds so the no button looks selected. clickYesElevator is the mirror image and hides
     * the floor row.
     */
    private fun clickNoElevator() {
        findViewById<LinearLayout>(R.id.ll_floor).setVisibility(View.VISIBLE)
        elevator = "No_Elevator"
        findViewById<TextView>(R.id.tv_yes_elevator).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_yes_elevator).setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.bg_btn_corner_gray
            )
        )
        findViewById<TextView>(R.id.tv_no_elevator).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_no_elevator).setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.bg_btn_corner_orange
            )
        )
    }

    private fun clickYesElevator() {
        findViewById<LinearLayout>(R.id.ll_floor).setVisibility(View.GONE)
        elevator = "Normal_Elevator"
        findViewById<TextView>(R.id.tv_yes_elevator).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_yes_elevator).setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.bg_btn_corner_orange
            )
        )
        findViewById<TextView>(R.id.tv_no_elevator).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_no_elevator).setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.bg_btn_corner_gray
            )
        )
    }

    /**
     * Merges the view text and the fields into orderModel and publishes the result on
     * goodLiveData. customerInfo and contactsInfo are new objects each time, so any of their
     * fields not set here are dropped. deliveryInfo is the existing object, mutated in place.
     */
    private fun saveOrderModel() {
        val customerInfo = GoodsModel.CustomerInfo()
        var deliveryInfo: GoodsModel.DeliveryInfo? = orderModel?.deliveryInfo
        val contactsInfo = GoodsModel.ContactsInfo()
        // The name and address detail are saved untrimmed; the phone is saved with all whitespace
        // removed.
        customerInfo.name = findViewById<EditText>(R.id.tv_customer).getText().toString()
        customerInfo.phone = findViewById<EditText>(R.id.tv_customer_phone).getText().toString().replace("\\s".toRegex(), "")
        customerInfo.province = sheng
        customerInfo.city = shi
        customerInfo.district = xian
        customerInfo.address = findViewById<EditText>(R.id.et_address_detail).getText().toString()
        if (isSelectVirturl) {
            customerInfo.phoneExtension = findViewById<EditText>(R.id.et_phone_extension).getText().trim().toString()
        } else {
            customerInfo.phoneExtension = ""
        }
        // Logistics values are copied only for orders that are neither delivery nor measure, and
        // only while a company is chosen; otherwise deliveryInfo goes back exactly as it was
        // loaded. A missing deliveryInfo is created on demand.
        if (!orderModel?.isDelivery!!) {
            if (!orderModel?.isMeasure!!) {
                if (TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_logistics).getText().toString())) {
                    if (deliveryInfo == null) {
                        deliveryInfo = GoodsModel.DeliveryInfo()
                    }

                    deliveryInfo.expressCompany = findViewById<TextView>(R.id.tv_logistics).getText().toString()
                    if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_logistics).getText().toString())) {
                        var logisticsNum = findViewById<EditText>(R.id.et_logistics).getText().toString()
                        try {
                            // Tracking numbers are cut to 200 characters, so a 250-character entry
                            // keeps its first 200.
                            if (logisticsNum.length > 200) {
                                logisticsNum = logisticsNum.subSequence(0, 200).toString()
                            }
                        } catch (e: Exception) {
                        }
                        deliveryInfo.expressNo = logisticsNum
                    }
                }
            }
        }
        // When the elevator row is required, the status is 1 with the selected value, and floor
        // comes from et_floor only for No_Elevator. Otherwise a stored elevator value is kept
        // together with the stored floor, so it survives a pass through this screen.
        if (orderModel?.isDelivery!! && orderModel?.isNeedDeliveryUp!!) {
            if (!TextUtil.textNotEmpty(elevator)) {
                customerInfo.elevator = ""
                customerInfo.elevatorStatus = ""
            } else {
                customerInfo.elevatorStatus = "1"
                customerInfo.elevator = elevator
                if (elevator == "No_Elevator") {
                    customerInfo.floor = findViewById<EditText>(R.id.et_floor).getText().toString()
                }
            }
        } else {
            if (TextUtil.textNotEmpty(elevator)) {
                customerInfo.elevator = elevator
                customerInfo.elevatorStatus = "1"
                customerInfo.floor = floor
            }
        }
        // The remark title is the label text, set by the template chooser or by initData.
        customerInfo.orderRemarkTitle = findViewById<TextView>(R.id.tv_remark).getText().toString()
        customerInfo.orderRemark = findViewById<TextView>(R.id.tv_remark_service).getText().toString()
        contactsInfo.orderContacts = contacts
        contactsInfo.orderContactsPhone = contactsPhone
        contactsInfo.guidance = techContacts
        contactsInfo.guidancePhone = techContactsPhone
        // An empty hope-time label is stored as an empty string.
        customerInfo.hopeHomeTime = findViewById<TextView>(R.id.tv_hope_time).getText().toString()
        orderModel?.customerInfo = customerInfo
        orderModel?.deliveryInfo = deliveryInfo
        orderModel?.contactsInfo = contactsInfo
        orderModel?.orderSource = findViewById<TextView>(R.id.tv_order_from).getText().toString()
        orderModel?.orderSourceNo = findViewById<EditText>(R.id.et_orderid_from).getText().toString()
        mViewModel.goodLiveData.setValue(orderModel)
    }

    /**
     * Asks the server whether the address resolves accurately. An accurate result goes on to
     * checkCustomerMobilePhone. An inaccurate one asks for confirmation and goes on only when the
     * user continues. An error continues anyway, and a null body stops the chain.
     */
    private fun getCoordinateByAddress(address: String, cityName: String?) {
        showWaitingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getCoordinateByAddress(address, cityName)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<AddressAccurateBean?>() {
                override fun onSuccess(bean: AddressAccurateBean?) {
                    if (bean != null) {
                        if (bean.payload != null && bean.payload.accurate) {
                            checkCustomerMobilePhone()
                        } else {
                            // Only the yes button continues the chain; the other button leaves the
                            // user on the form.
                            TipDialog.with(this@ClientInfoActivity)
                                .message("您下单的地址无法准确获取定位信息，可能会导致无法及时派单，确定要继续提交吗？")
                                .noText("点错了")
                                .yesText("继续提交")
                                .onYes {
                                    checkCustomerMobilePhone()
                                }.show()
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog()
                    checkCustomerMobilePhone()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissWaitingDialog()
                }
            })
    }

    /**
     * Sends the customer phone, with whitespace removed, as the last server check before leaving.
     * A non-null body goes on to toNextPage; an error shows its error text.
     */
    private fun checkCustomerMobilePhone() {
        showWaitingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java)
            .checkCustomerMobilePhone(findViewById<EditText>(R.id.tv_customer_phone).getText().toString().replace("\\s".toRegex(), ""))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean?>() {
                override fun onSuccess(bean: BaseBean?) {
                    if (bean != null) {
                        toNextPage()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissWaitingDialog()
                }
            })
    }

    /**
     * Both targets receive orderModel and the isContinue flag and answer with request code 666,
     * whose result replaces orderModel. An order with any Delivery SKU goes to
     * LogisticsInfoActivity; otherwise it goes to ConfirmOrderActivity.
     */
    private fun toNextPage() {
        val intent: Intent
        if (!checkDelivery()) {
            intent = Intent(this, ConfirmOrderActivity::class.java)
            intent.putExtra("orderModel", orderModel)
            intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
            startActivityForResult(intent, 666)
        } else {
            intent = Intent(this, LogisticsInfoActivity::class.java)
            intent.putExtra("orderModel", orderModel)
            intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
            startActivityForResult(intent, 666)
        }
    }

    /**
     * Returns true as soon as one SKU's serviceProcess equals Delivery. An empty SKU list gives
     * false, and a null list throws on the !!.
     */
    fun checkDelivery(): Boolean {
        for (skuInfo in orderModel?.goodsSkuInfoList!!) {
            if (skuInfo.serviceProcess.equals("Delivery")) {
                return true
            }
        }
        return false
    }

    /**
     * Validates in a fixed order and stops at the first failure. It shows a toast for field errors
     * and a TipDialog for region and contact errors, then returns false.
     */
    private fun checkInput(): Boolean {
        if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.tv_customer).getText().toString())) {
            ToastUtils.show("请输入客户姓名")
            return false
        } else if (findViewById<EditText>(R.id.tv_customer).getText().toString().length > 20) {
            ToastUtils.show("客户姓名最多20个字，请重新输入")
            return false
        } else if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.tv_customer_phone).getText().toString())) {
            ToastUtils.show("请输入客户手机号")
            return false
        } else if (findViewById<EditText>(R.id.tv_customer_phone).getText().length < 11) {
            ToastUtils.show("请输入正确的客户手机号")
            return false
        } else if (isSelectVirturl) {
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone_extension).getText().toString())) {
                ToastUtils.show("请输入分机号")
                return false
            } else if (findViewById<EditText>(R.id.et_phone_extension).getText().trim().length < 3) {
                ToastUtils.show("请输入正确的分机号")
                return false
            } else if (findViewById<EditText>(R.id.et_phone_extension).getText().trim().length > 6) {
                ToastUtils.show("请输入正确的分机号")
                return false
            }
        }
        // All three region names must be non-empty. A partial parse, or a picker that was never
        // confirmed, leaves them empty.
        if (TextUtil.textNotEmpty(sheng) && TextUtil.textNotEmpty(shi)
            && TextUtil.textNotEmpty(xian)
        ) {

        } else {
            TipDialog.with(this)
                .message("请选择客户地址")
                .yesText("确认").singleYesBtn()
                .onYes {

                }.show()
            return false
        }
        // The address detail is required and may have at most 300 characters; the service remark
        // may have at most 400.
        if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_address_detail).getText().toString())) {
            ToastUtils.show("请输入详细地址")
            return false
        } else if (findViewById<EditText>(R.id.et_address_detail).getText().toString().length > 300) {
            ToastUtils.show("详细地址不能超过300个字")
            return false
        } else if (findViewById<TextView>(R.id.tv_remark_service).getText().toString().length > 400) {
            ToastUtils.show("服务备注不能超过400个字")
            return false
        } else {
            // The order contact needs a name of at most 20 characters and a phone of exactly 11.
            // The technical contact is optional, but its name and phone must be given together;
            // the name may have at most 20 characters, and the phone must be 11 when the name is
            // set.
            if (!TextUtil.textNotEmpty(contacts)) {
                TipDialog.with(this)
                    .message("请输入订单联系人")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (contacts.toString().length > 20) {
                TipDialog.with(this)
                    .message("订单联系人姓名最多20个字，请重新输入")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (!TextUtil.textNotEmpty(contactsPhone)) {
                TipDialog.with(this)
                    .message("请输入订单联系人的电话")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (contactsPhone.toString().length != 11) {
                TipDialog.with(this)
                    .message("请输入正确的订单联系人电话号码")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (TextUtil.textNotEmpty(techContacts) && !TextUtil.textNotEmpty(
                    techContactsPhone
                )
            ) {
                TipDialog.with(this)
                    .message("请输入技术指导人的电话")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (!TextUtil.textNotEmpty(techContacts) && TextUtil.textNotEmpty(
                    techContactsPhone
                )
            ) {
                TipDialog.with(this)
                    .message("请输入技术指导人")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (techContacts.toString().length > 20) {
                TipDialog.with(this)
                    .message("技术指导人姓名最多20个字，请重新输入")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            } else if (TextUtil.textNotEmpty(techContacts) && techContactsPhone.toString().length != 11) {
                TipDialog.with(this)
                    .message("请输入正确的技术指导联系电话")
                    .yesText("确认").singleYesBtn()
                    .onYes {

                    }.show()
                return false
            }
            // A logistics company without a tracking number fails. A number without a company
            // passes but is not saved.
            if (!orderModel?.isDelivery!!) {
                if (!orderModel?.isMeasure!!) {
                    if (TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_logistics).getText().toString()) && !TextUtil.textNotEmpty(
                            findViewById<EditText>(R.id.et_logistics).getText().toString()
                        )
                    ) {
                        ToastUtils.show("请输入物流单号")
                        return false
                    }
                }
            }
            // Orders that need delivery upstairs require an elevator choice, and No_Elevator also
            // needs a non-blank floor.
            if (orderModel?.isDelivery!! && orderModel?.isNeedDeliveryUp!!) {
                if (!TextUtil.textNotEmpty(elevator)) {
                    ToastUtils.show("请选择客户楼层电梯")
                    return false
                } else if (elevator == "No_Elevator") {
                    if (findViewById<EditText>(R.id.et_floor).getText().trim().toString().length < 1) {
                        ToastUtils.show("请输入客户所在楼层")
                        return false
                    }
                }
            }
            // The source order number is optional but may have at most 100 characters.
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_orderid_from).getText().toString()) && findViewById<EditText>(
                    R.id.et_orderid_from
                ).getText().toString().length > 100
            ) {
                ToastUtils.show("来源订单号不能超过100个字")
                return false
            }
            return true
        }
    }

    /**
     * Edits both contacts in a bottom dialog. Confirm first checks the typed phones on the server
     * and only then stores all four values, so a rejected phone changes nothing.
     */
    private fun showOrderContactDialog() {
        val view: View = View.inflate(this, R.layout.dialog_order_contact, null)
        CustomDialog.show(
            this,
            view
        ) { dialog, v ->
            val et_contact: EditText = v.findViewById(R.id.et_contact)
            if (TextUtil.textNotEmpty(contacts)) {
                et_contact.setText(contacts)
            }
            val et_contact_number: EditText = v.findViewById(R.id.et_contact_number)
            if (TextUtil.textNotEmpty(contactsPhone)) {
                et_contact_number.setText(contactsPhone)
            }
            val et_tech_contact: EditText = v.findViewById(R.id.et_tech_contact)
            if (TextUtil.textNotEmpty(techContacts)) {
                et_tech_contact.setText(techContacts)
            }
            val et_tech_contact_number: EditText = v.findViewById(R.id.et_tech_contact_number)
            if (TextUtil.textNotEmpty(techContactsPhone)) {
                et_tech_contact_number.setText(techContactsPhone)
            }
            val iv_cancel: AppCompatImageView = v.findViewById(R.id.iv_cancel)
            val tv_confirm: TextView = v.findViewById(R.id.tv_confirm)
            iv_cancel.setOnClickListener { dialog.doDismiss() }
            tv_confirm.setOnClickListener {
                showWaitingDialog()
                val params: HashMap<String, String> = HashMap()
                // The order contact phone is always sent, even when empty; the technical phone is
                // sent only when typed.
                params["orderContactPhone"] = et_contact_number.getText().toString().trim()
                if (TextUtil.textNotEmpty(et_tech_contact_number.getText().toString().trim())) {
                    params["guidancePhone"] = et_tech_contact_number.getText().toString().trim()
                }
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .checkMobilePhone(
                        params
                    )
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(object : BaseObserver<BaseBean?>() {
                        override fun onSuccess(bean: BaseBean?) {
                            // The old phones are kept to detect a change. A new order contact
                            // phone asks for verification as type 1 with its old value; otherwise
                            // a new technical phone with a technical name set asks as type 2. For
                            // example, an unchanged order phone and a technical phone going from
                            // empty to 13900000000 gives type 2 with an empty oldPhone.
                            val oldContactPhone = contactsPhone
                            val oldTechPhone = techContactsPhone
                            contacts = et_contact.getText().toString().trim()
                            contactsPhone =
                                et_contact_number.getText().toString().replace("\\s".toRegex(), "")
                            techContacts = et_tech_contact.getText().toString().trim()
                            techContactsPhone =
                                et_tech_contact_number.getText().toString().replace("\\s".toRegex(), "")
                            var isTrigger = false //联系人是否修改 触发手机号验证码
                            if (contactsPhone != oldContactPhone) {
                                isTrigger = true
                            } else {
                                if (TextUtil.textNotEmpty(techContacts) && techContactsPhone != oldTechPhone) {
                                    isTrigger = true
                                }
                            }
                            if (isTrigger) {
                                showCodeverifyDialog(
                                    if (contactsPhone != oldContactPhone) et_contact_number else et_tech_contact_number,
                                    if (contactsPhone != oldContactPhone) 1 else 2,
                                    if (contactsPhone != oldContactPhone) oldContactPhone else oldTechPhone
                                )
                            }
                            // The contact dialog closes on success whether or not verification is
                            // pending; the verify dialog opens on its own.
                            dialog.doDismiss()
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            dismissWaitingDialog()
                            // This dialog shows the error's msg field.
                            ToastUtils.show(this@ClientInfoActivity, baseErrorBean.msg)
                        }

                        override fun onComplete() {
                            dismissWaitingDialog()
                            super.onComplete()
                        }
                    })
            }
        }.setCancelable(false).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * type 1 is for the order contact phone and any other value for the technical phone; it
     * selects the hint text and the phone that closing without verifying puts back to oldPhone.
     * The code is sent to and verified for phoneStr, the number typed in the contact dialog.
     */
    private fun showCodeverifyDialog(et_contact_number: EditText, type: Int, oldPhone: String?) {
        // Shows a code-entry dialog for the changed phone. The number is read once from the passed
        // field when the dialog opens, so phoneStr is the value that both sendCaptcha and
        // verifyCaptchaAndSave use.
        val view = View.inflate(this, R.layout.dialog_phone_code_verify, null)
        CustomDialog.show(
            this,
            view
        ) { dialog, v ->
            var isClickble = false
            val tv_sure: TextView = v.findViewById(R.id.tv_ok)
            val iv_close: AppCompatImageView = v.findViewById(R.id.iv_close)
            val et_code: EditText = v.findViewById(R.id.et_code)
            val countDownTextView: CountDownTextView = v.findViewById(R.id.tv_get_code)
            val tv_code_hint: TextView = v.findViewById(R.id.tv_code_hint)
            var hintContent = ""
            if (type == 1) {
                hintContent = " 您输入的订单联系人电话为新号码，需验证后才能提交。 "
            } else {
                hintContent = " 您输入的技术指导电话为新号码，需验证后才能提交。 "
            }
            val hintSpan = spannable {
                codeverifyHintSpannable(
                    context = this@ClientInfoActivity,
                    hint = hintContent
                )
            }
            tv_code_hint.text = hintSpan
            val tv_phone_number: TextView = v.findViewById(R.id.tv_phone_number)
            val phoneStr = et_contact_number.getText().trim().toString()
            // The number is shown through AllUtils.phone only when it is longer than 7 characters;
            // shorter numbers leave the view's default text.
            if (!StringUtils.isEmpty(phoneStr) && phoneStr.length > 7) {
                tv_phone_number.setText(AllUtils.phone(phoneStr))
            }
            iv_close.setOnClickListener { v ->
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                dialog.doDismiss()
                // Only the phone reverts: the name set in the contact dialog stays, and the passed
                // field in the already closed contact dialog is cleared.
                et_contact_number.setText("")
                // Closed without verifying: the phone goes back to the one it replaced.
                if (type == 1) contactsPhone = oldPhone else techContactsPhone = oldPhone
            }
            val watcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Confirm becomes active only for a non-blank code of exactly 6 characters: 12345
                // keeps it grey and 123456 enables it.
                override fun afterTextChanged(s: Editable) {
                    if (TextUtil.textNotEmpty(s.toString().trim()) && s.toString().length == 6) {
                        isClickble = true
                        tv_sure.setTextColor(resources.getColor(R.color.neirong))
                    } else {
                        isClickble = false
                        tv_sure.setTextColor(resources.getColor(R.color.zhushi))
                    }
                }
            }
            et_code.removeTextChangedListener(watcher)
            et_code.addTextChangedListener(watcher)
            // Taps while inactive do nothing. A success response closes the dialog only when its
            // code is 0; the contact values set earlier stay either way.
            tv_sure.setOnClickListener { v ->
                if (isClickble) {

                    val params: HashMap<String, String> = HashMap()
                    params["phoneNumber"] = phoneStr
                    params["captcha"] = et_code.getText().trim().toString()
                    RetrofitUtils.create(IGoodsApiService::class.java)
                        .verifyCaptchaAndSave(
                            RetrofitUtils.convertParams(
                                params,
                                "application/json;charset=utf-8".toMediaTypeOrNull()
                            )
                        )
                        .compose(RxSchedulersHelper.schedulerThread())
                        .subscribe(object : BaseObserver<BaseBean>() {
                            override fun onSuccess(bean: BaseBean) {
                                if (bean.code.equals("0")) {
                                    dialog.doDismiss()
                                }
                            }

                            override fun onError(baseErrorBean: BaseErrorBean) {
                                dismissWaitingDialog()
                                ToastUtils.show(baseErrorBean.error)
                            }

                            override fun onComplete() {
                                dismissWaitingDialog()
                                super.onComplete()
                            }
                        })
                }
            }
            // The get-code view counts down 60 seconds, is not clickable while counting, and
            // changes its label when the countdown ends. A code is requested only while
            // SettingsUtil.getPhone is non-empty; otherwise the tap does nothing.
            countDownTextView.setNormalText("获取验证码").setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false).setCountDownClickable(false)
                .setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownFinishListener { countDownTextView.setNormalText("重新获取") }
                .setOnClickListener { v ->
                    if (!StringUtils.isEmpty(SettingsUtil.getPhone())) {
                        countDownTextView.startCountDown(60)
                        RetrofitUtils.create(IGoodsApiService::class.java)
                            .sendCaptcha(phoneStr)
                            .compose(RxSchedulersHelper.schedulerThread())
                            .subscribe(object : BaseObserver<BooleanBean>() {
                                override fun onSuccess(bean: BooleanBean) {
                                    if (bean.payload) {

                                    }
                                }

                                override fun onError(baseErrorBean: BaseErrorBean) {
                                    dismissWaitingDialog()
                                }

                                override fun onComplete() {
                                    dismissWaitingDialog()
                                    super.onComplete()
                                }
                            })
                    }
                }
        }.setCancelable(false).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Fills the hope-time label and swaps the arrow for the clear icon; iv_hope_time_clean in
     * onClick undoes both.
     */
    override fun qiwangshangmenshijan(qiwangshangmenshijian: String?) {
        findViewById<TextView>(R.id.tv_hope_time).setText(qiwangshangmenshijian)
        findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).setVisibility(View.VISIBLE)
        findViewById<AppCompatImageView>(R.id.iv_hope_time_arrow).setVisibility(View.GONE)
    }

    /**
     * System back stores the form into the result first, as the toolbar icon and tv_back do.
     */
    override fun onBackPressedSupport() {
        store()
        super.onBackPressedSupport()
    }

    /**
     * Saves the form and sets it as an OK result, so the screen that started this one receives the
     * edited orderModel even when the user just goes back.
     */
    fun store() {
        saveOrderModel()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(RESULT_OK, intent)
    }

    /**
     * Builds the three-wheel region picker once. Confirming takes the names from the current lists
     * at the chosen indices and runs the count lookup; the change listener reloads cities and
     * districts as the wheels move.
     */
    fun initPicker() {
        pvOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                sheng = options1Items!![options1]
                shi = options2Items!![option2]
                xian = options3Items!![options3]
                val str = "$sheng $shi $xian"
                // The label uses spaces between the parts, matching the other places that set
                // tv_kehudizhi.
                findViewById<TextView>(R.id.tv_kehudizhi).setText(str)
                searchLocksmithInfoCount()
            }).setTitleText("请选择")
            .setTitleBgColor(Color.WHITE)
            .setDividerColor(resources.getColor(R.color.fengexian))
            .setTextColorCenter(Color.BLACK)
            .setSelectOptions(l1, l2, l3)
            .setTitleSize(16)
            .setSubCalSize(16)
            .setContentTextSize(20)
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setCancelColor(resources.getColor(R.color.ciyaoneirong))
            .isRestoreItem(false)
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                // A move that changes only the district returns before l3 is updated. For example,
                // with indices 2,1,0, a move to 2,1,3 returns at once, while a move to 5,1,0 sets
                // isProvinceChanged and reloads the cities for province 5.
                override fun onOptionsSelectChanged(
                    select1: Int,
                    select2: Int,
                    select3: Int
                ) {

                    //省份和城市都没变、只切换了区县时不做处理
                    if (l1 == select1 && l2 == select2 && l3 != select3) return

                    //是否切换了省份
                    val isProvinceChanged = l1 != select1
                    //是否切换了城市
                    val isCityChanged = l2 != select2

                    l1 = select1
                    l2 = select2
                    l3 = select3
                    // The city name passed is taken from the old city list at the new index. After
                    // a province change, getCityByProvinceName ignores it and uses the first city,
                    // so it matters only when the province stayed the same.
                    if (options1Items!!.size > select1 && options2Items!!.size > select2) {
                        getCityByProvinceName(
                            options1Items!![select1], options2Items!![select2],
                            isProvinceChanged, isCityChanged, false
                        )
                    }


                }

            }).build<Any>()
    }

    /**
     * With all three lists loaded, it just shows the picker. Otherwise it fetches the provinces,
     * then the cities and districts of the first province, marked as a province change so l2 and
     * l3 reset; the fetched district response is what shows the picker.
     */
    private fun getAllProvince() {
        if (options1Items!!.size > 0 && options2Items!!.size > 0 && options3Items!!.size > 0
        ) {
            pvOptions?.show()
            return
        }
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(ILocationApiService::class.java).getAllProvince()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean?>() {
                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        options1Items = bean.payload
                        getCityByProvinceName(
                            options1Items!![0],
                            null,
                            true,
                            false,
                            true)
                    }
                }
            })
    }

    /**
     * On a cache hit, districts are loaded for cityName when given and the province is unchanged,
     * otherwise for the first city.
     * On a miss, the first city of the fetched list is always used. isFirst only controls the
     * loading dialog.
     */
    private fun getCityByProvinceName(
        provinceName: String, cityName: String?, isProvinceChanged: Boolean,
        isCityChanged: Boolean, isFirst: Boolean,
    ) {
        if (isFirst) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        // On a cache hit, options2Items is swapped before the district loader runs, so that loader
        // can look up the city's index in the new list.
        if (cityMap[provinceName] != null && cityMap[provinceName]!!.size > 0) {
            options2Items = cityMap[provinceName]!!
            if (TextUtil.textNotEmpty(cityName) && !isProvinceChanged) {
                getDistrictByCityName(
                    cityName!!,
                    isProvinceChanged,
                    isCityChanged,
                    false)
            } else {
                getDistrictByCityName(
                    options2Items!![0],
                    isProvinceChanged,
                    isCityChanged,
                    false
                )
            }
            return
        }
        RetrofitUtils.create(ILocationApiService::class.java)
            .getCityByProvinceName(provinceName)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean?>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        // Caches the fetched list by province name and asks the district loader to
                        // show its own loading dialog.
                        cityMap[provinceName] = bean.payload
                        options2Items = bean.payload
                        getDistrictByCityName(
                            options2Items!![0],
                            isProvinceChanged,
                            isCityChanged,
                            true
                        )

                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Loads the districts for a city, from districtMap or from the server. A cache hit updates the
     * indices and lists on the picker without showing it; a fetch resets the indices and shows the
     * picker.
     */
    private fun getDistrictByCityName(
        cityName: String, isProvinceChanged: Boolean,
        isCityChanged: Boolean, showLoding: Boolean,
    ) {
        if (showLoding) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        if (districtMap[cityName] != null && districtMap[cityName]!!.size > 0) {
            options3Items = districtMap[cityName]!!
            // After a province change both lower wheels go back to the first entry. After a city
            // change, l2 follows the city's position: a city at position 3 of options2Items gives
            // l2 3 and l3 0.
            if (isProvinceChanged) {
                l3 = 0
                l2 = l3
            } else if (isCityChanged) {
                l2 = options2Items!!.indexOf(cityName)
                l3 = 0
            }
            pvOptions!!.setSelectOptions(l1, l2, l3)
            pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
            return
        }
        RetrofitUtils.create(ILocationApiService::class.java).getDistrictByCityName(
            cityName
        )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean?>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        // A fetched district list resets l3 to 0, and l2 too after a province
                        // change, and shows the picker. On the first load, this is what opens it.
                        options3Items = bean.payload
                        districtMap[cityName] = bean.payload
                        if (isProvinceChanged) {
                            l2 = 0
                        }
                        l3 = 0
                        showNPickerView()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Applies the indices and the lists, then shows the picker; only the fetched-district branch
     * calls it.
     */
    fun showNPickerView() {
        pvOptions!!.setSelectOptions(l1, l2, l3)
        pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        pvOptions!!.show()
    }


    //判断字符串是否全为汉字
    fun isChinese(str: CharSequence): Boolean {
        // Searches for any character outside U+4E00 to U+9FA5 and returns true only when none is
        // found. An empty string therefore gives true, and any string with a Latin letter or digit
        // gives false.
        val pattern = Pattern.compile("[^\\u4e00-\\u9fa5]")
        val isNum = pattern.matcher(str).find() || pattern.matcher(str).matches()
        return !isNum
    }

    //按正则过滤后去除首尾空白字符
    @Throws(PatternSyntaxException::class)
    fun StringFilter(str: String): String {
        // Removes every match of regEx from str, then trims leading and trailing characters up to
        // and including space.
        val regEx = "/[\\u4E00-\\u9FA5]/ig"
        val pattern = Pattern.compile(regEx)
        val m = pattern.matcher(str)
        var s = m.replaceAll("")
        s = s.trim { it <= ' ' }
        return s
    }

    /**
     * Drops an insertion only when its source is exactly one space. Longer text that contains
     * spaces, such as a pasted number, passes through, because returning null keeps the input
     * unchanged.
     */
    class SpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            return if (source == " ") "" else  // null相当于不过滤
                null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_client_info;
    }

    companion object {
        /**
         * Request codes for the remark-template and order-source screens; the other screens here
         * use the literals 666, 308 and 111.
         */
        private const val REQUEST_REMARK: Int = 303
        private const val REQUEST_ORDER_FROM: Int = 304
    }
}
