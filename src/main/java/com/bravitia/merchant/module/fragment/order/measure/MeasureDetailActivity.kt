/*
 * Shows the details of one measurement record for an order, in one of two layouts chosen by the
 * launching intent's "type" extra. For curtain measurements it fetches the merchant's measure list
 * by payOrderId, picks the element whose id matches the intent's "id" extra, and fills in and
 * reveals only the rows whose values are present, previewing the first image of each picture group
 * with Glide. Otherwise it fetches a generic field list by tradeOrderId and id, drops the
 * sequence-number field, and feeds the rest to a CommonMeasureAdapter in a RecyclerView. Each
 * request opens a waiting dialog that its observer closes in onError or onComplete. Tapping a
 * preview opens DutuxianshiActivity with the URL list built by getDataTuPian.
 */
package com.bravitia.merchant.module.fragment.order.measure

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.CommonMeasureAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.CommonMeasureDetailBean
import com.bravitia.merchant.bean.OrderMeasureListBean
import com.bravitia.merchant.databinding.ActMeasureDetailBinding
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import com.bravitia.merchant.service.IOrderApiService
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.OrderManageViewModel

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * The base class supplies the view model, the data binding and the lifecycle hooks used here; the
 * layout comes from getLayoutId.
 */
class MeasureDetailActivity : BaseDataBindingActivity<OrderManageViewModel, ActMeasureDetailBinding>() {
    /**
     * Records which branch initView took: "Curtain_Measure" or "Common_Measure". Code here only
     * writes it.
     */
    var type = ""
    /**
     * Initialised only in the common branch of initView, so touching it after the curtain branch
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var measureAdapter: CommonMeasureAdapter

    /**
     * Hands the view model and this activity to the layout's binding variables, so layout
     * expressions can refer to them.
     */
    override fun onBoundViewModel() {
        binding.orderManageViewModel = mViewModel
        binding.measureDetailActivity = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title is replaced only when the extra is present; otherwise the toolbar keeps the
        // title set in the layout.
        if (intent.getStringExtra("title") != null) {
            findViewById<ActionBarCommon>(R.id.abc_toolbar).titleTextView.text = intent.getStringExtra("title")
        }

        // Only the exact value "Curtain_Measure" selects the curtain layout; a missing extra or
        // any other value falls through to the common list.
        if (intent.getStringExtra("type") != null && "Curtain_Measure" == intent.getStringExtra("type")) {
            type = "Curtain_Measure"
            findViewById<ScrollView>(R.id.curtain_measure).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_common_measure).visibility = View.GONE
            // The caller must supply "payOrderId"; if it is missing, the !! throws a
            // NullPointerException before any request is made.
            getMeasurementData(intent.getStringExtra("payOrderId")!!)
        } else {
            type = "Common_Measure"
            findViewById<ScrollView>(R.id.curtain_measure).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_common_measure).visibility = View.VISIBLE

            val layManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_common_measure).layoutManager = layManager
            //取消Item动画
            (findViewById<RecyclerView>(R.id.rv_common_measure).itemAnimator as SimpleItemAnimator).changeDuration = 0
            // Starts with no data; rows appear only when getCommonMeasurementData calls
            // setNewData.
            measureAdapter = CommonMeasureAdapter(null)
            findViewById<RecyclerView>(R.id.rv_common_measure).adapter = measureAdapter
            // Both "tradeOrderId" and "id" extras are required; either one missing throws at the
            // !!.
            getCommonMeasurementData(intent.getStringExtra("tradeOrderId")!!, intent.getStringExtra("id")!!)
        }
    }

    /**
     * Loads the generic measurement fields for one record and puts them in the RecyclerView. The
     * waiting dialog is shown first and is closed by the observer, not by the caller.
     */
    private fun getCommonMeasurementData(tradeId: String, measureId: String) {
        showWaitingDialog(this)
        RetrofitUtils.create(IOrderApiService::class.java).getMerchantMeasureDataDetailByOrderId(tradeId, measureId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<CommonMeasureDetailBean>() {
                override fun onSuccess(commonMeasureDetail: CommonMeasureDetailBean?) {
                    // With a null or empty payload the adapter is never updated, so the list stays
                    // empty.
                    if (commonMeasureDetail?.payload != null && commonMeasureDetail.payload.size > 0) {
                        val list: MutableList<CommonMeasureDetailBean.PayloadDTO> = java.util.ArrayList()
                        for (mergedListPayloadDTO in commonMeasureDetail.payload) {
                            // Drops the sequence-number entry, matched by key or by display name.
                            // For example, entries keyed "number", "width" and "height" leave only
                            // width and height for the adapter.
                            if (mergedListPayloadDTO.fieldKey == "number" || mergedListPayloadDTO.fieldName == "序号") {

                            } else {
                                list.add(mergedListPayloadDTO)
                            }
                        }
                        // Replaces whatever the adapter held, so calling this again shows only the
                        // latest response.
                        measureAdapter.setNewData(list)
                    }
                }

                // Closes the dialog opened in this method and shows the server's error text as a
                // toast.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog(this@MeasureDetailActivity)
                    ToastUtils.show(baseErrorBean.error)
                }

                // The dialog is closed here after a successful response, because onSuccess itself
                // leaves it open.
                override fun onComplete() {
                    dismissWaitingDialog(this@MeasureDetailActivity)
                    super.onComplete()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.act_measure_detail
    }


    /**
     * Suppresses the lint warning about building display text by string concatenation, as the "CM"
     * suffixes below do.
     */
    @SuppressLint("SetTextI18n")
    private fun getMeasurementData(payOrderId: String) {

        // Loads the merchant's whole measure list for the pay order and shows only the element
        // matching the intent's "id" extra. The dialog lifecycle is the same as in
        // getCommonMeasurementData.
        showWaitingDialog(this)
        RetrofitUtils.create(IOrderApiService::class.java).queryMeasureDataListByMerchant(payOrderId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderMeasureListBean>() {
                override fun onSuccess(orderMeasureBean: OrderMeasureListBean?) {
                    // With a null payload no row is touched, so the screen shows the layout's
                    // defaults.
                    if (orderMeasureBean?.payload != null) {
                        for (bean in orderMeasureBean.payload.elementList) {
                            // The id is compared with the "id" extra on every pass. Because of the
                            // break below, only the first match is shown; if none matches, nothing
                            // changes.
                            if (bean.id == intent.getStringExtra("id")) {
                                //房间
                                if (TextUtil.textNotEmpty(bean.room)) {
                                    findViewById<LinearLayout>(R.id.room).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_room).text = bean.room
                                }
                                //所选窗型
                                if (TextUtil.textNotEmpty(bean.windowsTypeName)) {
                                    findViewById<LinearLayout>(R.id.windowsTypeName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_windowsTypeName).text = bean.windowsTypeName
                                }
                                //所选产品
                                if (TextUtil.textNotEmpty(bean.productName)) {
                                    findViewById<LinearLayout>(R.id.productName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_productName).text = bean.productName
                                }
                                //窗帘尺寸
                                if (TextUtil.textNotEmpty(bean.curtainSizeName)) {
                                    findViewById<LinearLayout>(R.id.curtainSizeName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_curtainSizeName).text = bean.curtainSizeName
                                }
                                //安装方式
                                if (TextUtil.textNotEmpty(bean.installWayName)) {
                                    findViewById<LinearLayout>(R.id.installWayName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_installWayName).text = bean.installWayName
                                }
                                //贴墙
                                if (TextUtil.textNotEmpty(bean.wallName)) {
                                    findViewById<LinearLayout>(R.id.wallName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_wallName).text = bean.wallName
                                }
                                //离地间距
                                if (TextUtil.textNotEmpty(bean.groundClearance)) {
                                    findViewById<LinearLayout>(R.id.groundClearance).visibility = View.VISIBLE
                                    // Values are shown with a "CM" unit added, so a
                                    // groundClearance of "120" displays as "120CM". The two
                                    // curtain box sizes below work the same way.
                                    findViewById<TextView>(R.id.tv_groundClearance).text = bean.groundClearance + "CM"
                                }
                                //粉刷线
                                if (TextUtil.textNotEmpty(bean.plasterLine)) {
                                    findViewById<LinearLayout>(R.id.plasterLine).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_plasterLine).text = bean.plasterLine
                                }
                                //窗帘盒
                                if (TextUtil.textNotEmpty(bean.curtainBox)) {
                                    findViewById<LinearLayout>(R.id.curtainBox).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_curtainBox).text = bean.curtainBox
                                }
                                //窗帘盒宽度
                                if (TextUtil.textNotEmpty(bean.curtainBoxWidth)) {
                                    findViewById<LinearLayout>(R.id.curtainBoxWidth).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_curtainBoxWidth).text = bean.curtainBoxWidth + "CM"
                                }
                                //窗帘盒离地高
                                if (TextUtil.textNotEmpty(bean.curtainBoxHeight)) {
                                    findViewById<LinearLayout>(R.id.curtainBoxHeight).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_curtainBoxHeight).text = bean.curtainBoxHeight + "CM"
                                }
                                //特殊要求
                                if (TextUtil.textNotEmpty(bean.specialRequirement)) {
                                    findViewById<LinearLayout>(R.id.specialRequirement).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_specialRequirement).text = bean.specialRequirement
                                }
                                //窗帘布打开方式
                                if (TextUtil.textNotEmpty(bean.windowOpeningDirection)) {
                                    findViewById<LinearLayout>(R.id.windowOpeningDirection).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_windowOpeningDirection).text = bean.windowOpeningDirection
                                }
                                //草图照片
                                if (bean.inputDataPicture != null) {
                                    findViewById<LinearLayout>(R.id.inputDataPicture).visibility = View.VISIBLE
                                    // Glide is bound to the application context, so the load is
                                    // not tied to this activity's lifecycle.
                                    Glide.with(applicationContext).load(bean.inputDataPicture.fileUrl).centerCrop().into(findViewById<AppCompatImageView>(R.id.iv_inputDataPicture))
                                    // Opens the viewer on the sketch, with index 0 as the starting
                                    // image.
                                    findViewById<AppCompatImageView>(R.id.iv_inputDataPicture).setOnClickListener {
                                        val intent = Intent(this@MeasureDetailActivity, DutuxianshiActivity::class.java)
                                        val imageListDTO: MutableList<OrderMeasureListBean.PayloadBean.MeasureDataVoBean.Images> = java.util.ArrayList()
                                        imageListDTO.add(bean.inputDataPicture)
                                        intent.putStringArrayListExtra("图片地址", getDataTuPian(imageListDTO))
                                        intent.putExtra("index", 0)
                                        startActivity(intent)
                                    }
                                }
                                //现场照片
                                if (bean.scenePictureList != null && bean.scenePictureList.size > 0) {
                                    findViewById<LinearLayout>(R.id.scenePictureList).visibility = View.VISIBLE
                                    Glide.with(applicationContext).load(bean.scenePictureList[0].fileUrl).centerCrop().into(findViewById<AppCompatImageView>(R.id.iv_scenePictureList))
                                    findViewById<AppCompatImageView>(R.id.iv_scenePictureList).setOnClickListener {
                                        val intent = Intent(this@MeasureDetailActivity, DutuxianshiActivity::class.java)
                                        intent.putStringArrayListExtra("图片地址", getDataTuPian(bean.scenePictureList))
                                        intent.putExtra("index", 0)
                                        startActivity(intent)
                                    }
                                }
                                //手绘照片
                                if (bean.handDrawPictureList != null && bean.handDrawPictureList.size > 0) {
                                    findViewById<LinearLayout>(R.id.handDrawPictureList).visibility = View.VISIBLE
                                    Glide.with(applicationContext).load(bean.handDrawPictureList[0].fileUrl).centerCrop().into(findViewById<AppCompatImageView>(R.id.iv_handDrawPictureList))
                                    findViewById<AppCompatImageView>(R.id.iv_handDrawPictureList).setOnClickListener {
                                        val intent = Intent(this@MeasureDetailActivity, DutuxianshiActivity::class.java)
                                        intent.putStringArrayListExtra("图片地址", getDataTuPian(bean.handDrawPictureList))
                                        intent.putExtra("index", 0)
                                        startActivity(intent)
                                    }
                                }
                                // Stops at the first matching element, so later elements with the
                                // same id are ignored.
                                break
                            }
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog(this@MeasureDetailActivity)
                    ToastUtils.show(baseErrorBean.error)
                }

                override fun onComplete() {
                    dismissWaitingDialog(this@MeasureDetailActivity)
                    super.onComplete()
                }
            })
    }

    /**
     * Turns image records into viewer URLs in their original order. Any fileUrl that does not
     * contain "http" is treated as a relative path and gets Config.IMGURL added in front. For
     * example, "img/a.jpg" becomes Config.IMGURL + "img/a.jpg", while a URL that already contains
     * "http" is kept unchanged. An empty input list returns an empty list.
     */
    fun getDataTuPian(listBeans: List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean.Images>): ArrayList<String> {
        val imageList: ArrayList<String> = java.util.ArrayList()
        for (listDTO in listBeans) {
            // The test looks for "http" anywhere in the string, not only at its start, so a
            // relative path that happens to contain that text is left without the prefix.
            if (!listDTO.fileUrl.contains("http")) {
                imageList.add(Config.IMGURL + listDTO.fileUrl)
            } else {
                imageList.add(listDTO.fileUrl)
            }
        }
        return imageList
    }
}
