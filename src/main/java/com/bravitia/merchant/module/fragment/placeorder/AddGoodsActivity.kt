/*
 * Shows one row per SKU of the passed GoodsModel, where the user can add pictures and a remark,
 * and shows a live total for fixed-price orders. Rows are built by showGoods and showPics. Remarks
 * and picture lists are written straight into the SKU objects, so whoever later receives
 * orderModel sees the edits. Pictures flow from choosePic (which records picPosition) to the
 * picker, then onActivityResult, uploadFiles and the upload observer, which calls addPics. Pricing
 * is chained: refreshPrice asks for coupons, each coupon response triggers calTradeOrderPrice, and
 * each price response updates the total through setTotalMoney. Before leaving in either direction,
 * saveDraft copies the edited model into an existing draft.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.itxca.spannablex.spannable
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.DiscountAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.CalPriceBean
import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.GoodsDiscountListBean
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.bean.UsableCouponBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.databinding.ActAddGoodsBinding
import com.bravitia.merchant.dialog.NewBottomSheetDialog
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.service.IUploadService
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 添加商品页：下单模式页（OrderModelActivity）选好商品和模式后进入，为每个商品上传图片、填写备注，
 * 一口价单实时计价并显示可用优惠券，再进入客户信息页（ClientInfoActivity）。
 *
 * Extras it reads: "orderModel" (the GoodsModel with goodsSkuInfoList filled) and "isContinue".
 * ClientInfoActivity hands the edited model back under "orderModel" (request 666); this screen
 * passes its own model back the same way when it is left.
 */
class AddGoodsActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActAddGoodsBinding>(), View.OnClickListener {

    companion object {
        /**
         * Request codes are matched in onActivityResult. MAX_PICS caps pictures per SKU in
         * choosePic, addPics and showPics.
         */
        const val REQUEST_PICK_PIC = 188
        const val REQUEST_CLIENT_INFO = 666
        const val MAX_PICS = 9
    }

    /**
     * Filled in initView. The screen finishes at once if it is missing or has no SKUs.
     */
    var orderModel: GoodsModel? = null

    /**
     * 合计金额，合计行的 span（AddGoodsTotalSpanLambda 等）在生成时读取它
     */
    var gp: String = "￥0"

    /**
     * 安装视频入口是否开放“上传视频”（installVideoEntrance），AcGridImageTianAdapter 读取
     */
    private var showUploadVideo = false

    /**
     * 正在选图的商品序号，选图结果和上传结果都记在这一项上
     */
    private var picPosition = 0

    /**
     * checkIdInCache 找不到类目时只重新拉一次类目列表
     */
    private var picListFetched = false

    /**
     * 本页上传过的图片（按 url 去重）
     */
    val addToGalleryPics: MutableList<CmlGoodsImg> = ArrayList()

    /**
     * These are Ref holders, so the coupon span lambda reads their current element. observePrice
     * rewrites them on every coupon response.
     */
    private val couponName = Ref.ObjectRef<String>()
    private val da = Ref.ObjectRef<String>()

    override fun getLayoutId(): Int {
        return R.layout.act_add_goods
    }

    override fun onBoundViewModel() {
        // act_add_goods declares no variables; the views are reached through binding and ids.
    }

    override fun initView(savedInstanceState: Bundle?) {
        // as? yields null for a missing or differently typed extra, which the check below handles.
        orderModel = intent.getSerializableExtra("orderModel") as? GoodsModel
        couponName.element = ""
        da.element = ""
        binding.abc.getTitleTextView().setText("添加商品")
        binding.abc.setOnLeftIconClickListener { onBackPressed() }
        val model = orderModel
        if (model == null || model.goodsSkuInfoList == null || model.goodsSkuInfoList.isEmpty()) {
            ToastUtils.show("请先选择商品")
            finish()
            return
        }
        // Every SKU gets a list up front, so adding pictures always has a list to append to.
        for (info in model.goodsSkuInfoList) {
            if (info.pics == null) {
                info.pics = ArrayList()
            }
        }
        // Any orderType other than 0 or 1 is shown as a reward order.
        findViewById<TextView>(R.id.tv_order_type).text = when (model.orderType) {
            0 -> "一口价下单"
            1 -> "报价下单"
            else -> "悬赏下单"
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.iv_discount).setOnClickListener(this)
        showGoods()
        // Observers are attached before refreshPrice fires the first request.
        observePrice()
        refreshPrice()
        loadVideoEntrance()
        // The discount badge is requested only when the model has a category id.
        if (TextUtil.textNotEmpty(model.goodsCategoryId)) {
            getGoodsDiscountLabel(model.goodsCategoryId)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_next -> toClientInfo()
            R.id.iv_discount -> {
                val categoryId = orderModel?.goodsCategoryId
                if (TextUtil.textNotEmpty(categoryId)) {
                    getFixedAndQuotedGoodsDiscountList(categoryId!!)
                }
            }
        }
    }

    /**
     * 上传视频的入口是否打开
     */
    fun isShowUploadVideo(): Boolean {
        return showUploadVideo
    }

    private fun loadVideoEntrance() {
        mViewModel.installVideoEntrance().observe(this, Observer { wrapper ->
            if (wrapper.isOk && wrapper.data != null) {
                // Comparing with true treats a null payload as false. A failed call keeps the
                // previous value.
                showUploadVideo = wrapper.data.payload == true
            }
        })
    }

    /**
     * 每个商品一行：名称、服务、图片和备注
     */
    private fun showGoods() {
        val container = findViewById<LinearLayout>(R.id.ll_goods_list)
        // Rows are rebuilt from scratch. Child index i is SKU i, which showPics relies on.
        container.removeAllViews()
        val list = orderModel?.goodsSkuInfoList ?: return
        for (i in list.indices) {
            val info = list[i]
            val item = LayoutInflater.from(this).inflate(R.layout.item_add_goods_sku, container, false)
            item.findViewById<TextView>(R.id.tv_goods_name).text =
                if (TextUtil.textNotEmpty(info.skuName)) info.skuName else info.productName
            val tvService = item.findViewById<TextView>(R.id.tv_goods_service)
            if (info.serviceList != null && info.serviceList.isNotEmpty()) {
                val names = StringBuilder()
                for (service in info.serviceList) {
                    if (names.isNotEmpty()) {
                        names.append("、")
                    }
                    // Builds text like "A x2、B x1" from each service's name and amount.
                    names.append(service.name).append(" x").append(service.amount)
                }
                tvService.text = names
                tvService.visibility = View.VISIBLE
            } else {
                tvService.visibility = View.GONE
            }
            val etRemark = item.findViewById<EditText>(R.id.et_goods_remark)
            // Text is set before the watcher is attached, so filling in the saved remark does not
            // trigger a write-back.
            etRemark.setText(info.remark)
            etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Stores the trimmed remark on the SKU inside orderModel, so it travels to
                    // ClientInfoActivity and into the draft.
                    info.remark = s?.toString()?.trim()
                }
            })
            item.findViewById<TextView>(R.id.tv_add_pic).setOnClickListener { choosePic(i) }
            container.addView(item)
            showPics(i)
        }
    }

    /**
     * 第 position 个商品的图片缩略图，点图片可删除
     */
    private fun showPics(position: Int) {
        val container = findViewById<LinearLayout>(R.id.ll_goods_list)
        // position must match a row created by showGoods.
        if (position < 0 || position >= container.childCount) {
            return
        }
        val info = orderModel?.goodsSkuInfoList?.get(position) ?: return
        val pics = info.pics ?: ArrayList()
        // Row and SKU share the same index.
        val item = container.getChildAt(position)
        val picLayout = item.findViewById<LinearLayout>(R.id.ll_goods_pics)
        val addView = item.findViewById<TextView>(R.id.tv_add_pic)
        picLayout.removeAllViews()
        // Thumbnails are 72dp square with an 8dp gap. At density 3 that is 216px and 24px.
        val size = (72 * resources.displayMetrics.density).toInt()
        val margin = (8 * resources.displayMetrics.density).toInt()
        for (j in pics.indices) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(size, size)
            params.rightMargin = margin
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(this).load(pics[j]).into(imageView)
            imageView.setOnClickListener {
                quaralix.esaisj.basic_ui.dialog.TipDialog.with(this).message("确定删除这张图片吗?").onYes {
                    // j was fixed when the row was built. After a deletion the row is rebuilt with
                    // fresh indices, and the size check ignores a tap on an index that no longer
                    // exists.
                    if (j < pics.size) {
                        pics.removeAt(j)
                        showPics(position)
                    }
                }.show()
            }
            picLayout.addView(imageView)
        }
        // The add button disappears once a SKU reaches 9 pictures.
        addView.visibility = if (pics.size < MAX_PICS) View.VISIBLE else View.GONE
        // The removeAllViews above also took out the add button, so it is appended again to stay
        // after the thumbnails.
        picLayout.addView(addView)
        // Shows a counter such as "3/9".
        item.findViewById<TextView>(R.id.tv_pic_count).text = "${pics.size}/$MAX_PICS"
    }

    private fun choosePic(position: Int) {
        val info = orderModel?.goodsSkuInfoList?.get(position) ?: return
        val count = info.pics?.size ?: 0
        if (count >= MAX_PICS) {
            ToastUtils.show("最多上传${MAX_PICS}张图片")
            return
        }
        // The picker result arrives in onActivityResult without the SKU index, so the index is
        // kept here.
        picPosition = position
        NewBottomSheetDialog.openCameraOrExternalStorage(this) { isCamera ->
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(this, isCamera) {
                // The picker receives both the current count and the cap.
                PictureSelectorUtils.ofImage(this, isCamera, REQUEST_PICK_PIC, count, MAX_PICS)
            }
        }
    }

    /**
     * 上传选好的图片，结果由 AddGoodsUploadObserver 交给 addPics / addToGallery
     */
    private fun uploadFiles(type: Int, paths: List<String>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            val file = File(path)
            // Every file is sent as a part named "files" with type image/jpeg.
            builder.addFormDataPart("files", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        RetrofitUtils.create(IUploadService::class.java)
            .uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsUploadObserver(this, type))
    }

    /**
     * 把上传好的图片加到第 type 个商品上，重复的 url 不再添加
     */
    fun addPics(type: Int, list: List<String>) {
        val skuList = orderModel?.goodsSkuInfoList ?: return
        // An index outside the SKU list is ignored.
        if (type < 0 || type >= skuList.size) {
            return
        }
        val info = skuList[type]
        if (info.pics == null) {
            info.pics = ArrayList()
        }
        var repeat = false
        // URLs already on the SKU raise one toast, and new ones are added until the cap. Example:
        // with 8 pictures and two new URLs, the first is added and the second is dropped without a
        // message.
        for (url in list) {
            if (info.pics.contains(url)) {
                repeat = true
            } else if (info.pics.size < MAX_PICS) {
                info.pics.add(url)
            }
        }
        if (repeat) {
            ToastUtils.show("请勿添加相同图片")
        }
        showPics(type)
    }

    /**
     * 记下本页上传过的图片，已记录的 url 不重复记录
     */
    fun addToGallery(urls: List<CmlGoodsImg>) {
        // Each incoming URL is checked against addToGalleryPics as it was before this call, not
        // against other items in the same batch.
        val pics: MutableList<CmlGoodsImg> = ArrayList()
        for (img in urls) {
            var exists = false
            for (pic in addToGalleryPics) {
                if (TextUtils.equals(img.url, pic.url)) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                pics.add(img)
            }
        }
        addToGalleryPics.addAll(pics)
    }

    /**
     * 一口价先查可用优惠券再计价；报价和悬赏单没有固定价，合计清空
     */
    private fun refreshPrice() {
        val model = orderModel ?: return
        // Only orderType 0 has a fixed price to calculate.
        if (model.orderType == 0) {
            mViewModel.prePayOrderUsableCoupons(model, true)
        } else {
            AddGoodsClearTotalLambda(this).invoke()
        }
    }

    private fun observePrice() {
        mViewModel.couponLiveData.observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                // On success the data is cast to UsableCouponBean.
                val payload = (wrapper.data as UsableCouponBean).payload
                // Cleared first, so a response with no usable coupon removes coupon text left from
                // an earlier one.
                couponName.element = ""
                da.element = ""
                if (payload != null && payload.coupons != null) {
                    for (bean in payload.coupons) {
                        // The first coupon the server marks usable (checkStatus 0) is shown with
                        // the amount it takes off.
                        if (bean.checkStatus == 0) {
                            couponName.element = " " + bean.name + " "
                            // The amount text appears only when discountAmount is above zero.
                            // Otherwise the coupon name shows alone.
                            if (payload.discountAmount != null && payload.discountAmount > 0) {
                                da.element = "-￥" + ArithUtil.doubleToString(payload.discountAmount)
                            }
                            break
                        }
                    }
                }
                // The price is recalculated after every coupon response, successful or failed. The
                // total therefore always follows the latest coupon state.
                mViewModel.calTradeOrderPrice(orderModel, true)
            } else if (wrapper.errorBean != null) {
                couponName.element = ""
                da.element = ""
                mViewModel.calTradeOrderPrice(orderModel, true)
            }
        })
        mViewModel.priceLiveData.observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                setTotalMoney((wrapper.data as CalPriceBean).payload)
            } else if (wrapper.errorBean != null) {
                AddGoodsClearTotalLambda(this).invoke()
            }
        })
    }

    /**
     * 合计行。null 时显示 0；有优惠券时在合计前显示券名和优惠金额
     */
    fun setTotalMoney(payload: CalPriceBean.PayloadBean?) {
        val tvTotal = findViewById<TextView>(R.id.tv_total)
        if (payload == null) {
            // gp is set before building the span, because the span lambdas read it.
            gp = "￥0"
            tvTotal.text = spannable { AddGoodsTotalSpanLambda2(this@AddGoodsActivity).invoke(this) }
            return
        }
        // payTotalPrice is used first, then totalPrice, then 0.0.
        val total = payload.payTotalPrice ?: payload.totalPrice ?: 0.0
        gp = "￥" + ArithUtil.doubleToString(total)
        // The coupon layout is used only when observePrice found a usable coupon.
        if (TextUtil.textNotEmpty(couponName.element)) {
            tvTotal.text = spannable { AddGoodsCouponSpanLambda(this@AddGoodsActivity, couponName, da).invoke(this) }
        } else {
            tvTotal.text = spannable { AddGoodsTotalSpanLambda(this@AddGoodsActivity).invoke(this) }
        }
    }

    /**
     * 本类目的限时折扣角标
     */
    private fun getGoodsDiscountLabel(topGoodsId: String) {
        // The request is not filtered by category; topGoodsId is handed to the observer along with
        // the response.
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsDiscountLabel()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsDiscountLabelObserver(this, topGoodsId))
    }

    private fun getFixedAndQuotedGoodsDiscountList(categoryId: String) {
        // The loading dialog opens before the request; the response is handled by
        // AddGoodsFixedDiscountObserver.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getFixedAndQuotedGoodsDiscountList(categoryId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsFixedDiscountObserver(this))
    }

    /**
     * 一口价和报价的优惠说明
     */
    fun showDiscountDialog(data: GoodsDiscountListBean.PayloadBean) {
        val customView: View = View.inflate(this, R.layout.dialog_discount_tips, null)
        CustomDialog.show(this as AppCompatActivity, customView) { dialog, v ->
            val rv: RecyclerView = v.findViewById(R.id.rv)
            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dialog.doDismiss() }
            val topLayout: LinearLayout = v.findViewById(R.id.ll_top)
            val tvTime = v.findViewById<TextView>(R.id.tv_middle_time)
            val middleLayout = v.findViewById<LinearLayout>(R.id.ll_middle)
            val quotedLayout = v.findViewById<LinearLayout>(R.id.ll_quoted)
            val tvQuoted = v.findViewById<TextView>(R.id.tv_quoted)
            val tvQuotedZhe = v.findViewById<TextView>(R.id.tv_quoted_zhe)
            // The fixed-price section appears only when the discount list has entries.
            if (data.fixedGoodsDiscount != null && data.fixedGoodsDiscount.goodsDiscountList != null && data.fixedGoodsDiscount.goodsDiscountList.size > 0) {
                rv.visibility = View.VISIBLE
                topLayout.visibility = View.VISIBLE
                rv.layoutManager = LinearLayoutManager(this)
                rv.adapter = DiscountAdapter(data.fixedGoodsDiscount.goodsDiscountList)
            } else {
                rv.visibility = View.GONE
                topLayout.visibility = View.GONE
            }
            if (data.quotedGoodsDiscount != null) {
                middleLayout.visibility = View.VISIBLE
                quotedLayout.visibility = View.VISIBLE
                val describe = data.quotedGoodsDiscount.categoryDiscountDescribe
                if (TextUtil.textNotEmpty(describe)) {
                    val separate = "报价下单"
                    // Every "限时" gets "报价下单" inserted before it, and only the first "报价下单" is
                    // colored. Example: "限时8折" becomes "报价下单限时8折" with the first four characters
                    // in colorPrimary.
                    if (describe.contains("限时")) {
                        val actualText = describe.replace("限时", separate + "限时")
                        val spannableString = SpannableString(actualText)
                        val start = actualText.indexOf(separate)
                        if (start != -1) {
                            spannableString.setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                                start, start + separate.length, 0
                            )
                        }
                        tvQuoted.text = spannableString
                    } else {
                        tvQuoted.text = describe
                    }
                }
                // An empty discount leaves the layout's existing text.
                if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.discount)) {
                    tvQuotedZhe.text = data.quotedGoodsDiscount.discount
                }
                var startEndTime = ""
                // The range is shown only when both ends are present; otherwise the time text is
                // cleared.
                if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.startTime) && TextUtil.textNotEmpty(data.quotedGoodsDiscount.endTime)) {
                    startEndTime = "(" + data.quotedGoodsDiscount.startTime + "—" + data.quotedGoodsDiscount.endTime + ")"
                }
                tvTime.text = startEndTime
            } else {
                middleLayout.visibility = View.GONE
                quotedLayout.visibility = View.GONE
            }
        }.setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * 按名称在缓存的类目列表（"goodsPicList"）里找类目，找到就去该类目的下单模式页；缓存里没有时
     * 重新拉一次列表（AddGoodsPicListObserver 存好后再调回这里）。
     *
     * @param otherGoodsName 类目名称
     * @param itemPosition   发起查找的商品序号
     */
    fun checkIdInCache(otherGoodsName: String, itemPosition: Int) {
        // as? gives null when the stored object is not a List, and that case falls through to the
        // fetch below.
        val cached = SPUtils.getObject(applicationContext, "goodsPicList") as? List<GoodsPicListBean.PayloadBean>
        if (cached != null) {
            for (bean in cached) {
                // The first category whose name matches exactly wins.
                if (bean.name == otherGoodsName) {
                    val intent = Intent(this, OrderModelActivity::class.java)
                    intent.putExtra("topCategoryId", bean.id)
                    // customType "OTHER" adds isOther, "LOCK" adds isLock, and any other value
                    // adds neither.
                    if (bean.customType != null && bean.customType == "OTHER") {
                        intent.putExtra("isOther", true)
                    } else if (bean.customType != null && bean.customType == "LOCK") {
                        intent.putExtra("isLock", true)
                    }
                    startActivity(intent)
                    return
                }
            }
        }
        // The list is fetched at most once per activity. A later miss shows a toast instead of
        // another request.
        if (!picListFetched) {
            picListFetched = true
            CmlLoadingDialog.showLoadingDialog(this)
            RetrofitUtils.create(IGoodsApiService::class.java)
                .getGoodsPicList()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(AddGoodsPicListObserver(this, otherGoodsName, itemPosition))
        } else {
            ToastUtils.show("未找到“$otherGoodsName”的服务类目")
        }
    }

    /**
     * Only checks that there are SKUs; pictures and remarks are optional.
     */
    private fun checkInput(): Boolean {
        val list = orderModel?.goodsSkuInfoList
        if (list == null || list.isEmpty()) {
            ToastUtils.show("请先选择商品")
            return false
        }
        return true
    }

    private fun toClientInfo() {
        if (!checkInput()) {
            return
        }
        // The draft is updated before leaving, so it holds the current pictures and remarks.
        saveDraft()
        val intent = Intent(this, ClientInfoActivity::class.java)
        intent.putExtra("orderModel", orderModel)
        // isContinue is passed on unchanged from this screen's own intent.
        intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
        startActivityForResult(intent, REQUEST_CLIENT_INFO)
    }

    /**
     * 草稿（continueModel，按类目 id）里的订单模型换成本页编辑后的
     */
    private fun saveDraft() {
        val model = orderModel ?: return
        // An existing draft is updated only when the model has a category id. If the map or the
        // entry for that id is missing, nothing is saved and no new draft is created.
        val key = model.goodsCategoryId ?: return
        val map = SPUtils.getHashMapData(this, "continueModel", com.bravitia.merchant.bean.OrderAllBean::class.java) ?: return
        val draft = map[key] ?: return
        draft.goodsModel = model
        // The whole map is written back with the one entry replaced.
        SPUtils.setHashMapData(this, "continueModel", map)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PIC) {
            // Nothing is uploaded when forResult returns null.
            val result = PictureSelectorUtils.forResult(this, resultCode, data) ?: return
            val paths: MutableList<String> = ArrayList()
            for (media in result) {
                // Compressed paths are uploaded when the picker made them.
                paths.add(if (TextUtil.textNotEmpty(media.compressPath)) media.compressPath else media.realPath)
            }
            if (paths.isNotEmpty()) {
                // The pictures go to the SKU chosen in choosePic.
                uploadFiles(picPosition, paths)
            }
        } else if (requestCode == REQUEST_CLIENT_INFO && resultCode == RESULT_OK) {
            val model = data?.getSerializableExtra("orderModel") as? GoodsModel
            if (model != null) {
                // Customer, logistics and contact info come back from the next screens; the goods
                // stay as edited here.
                val skuList = orderModel?.goodsSkuInfoList
                // The returned model replaces the local one, but it keeps the SKU list edited on
                // this screen.
                orderModel = model
                if (skuList != null) {
                    model.goodsSkuInfoList = skuList
                }
            }
        }
    }

    /**
     * The caller (OrderModelActivity) receives the edited model, as ClientInfoActivity does.
     */
    override fun onBackPressedSupport() {
        // Leaving backwards also updates the draft.
        saveDraft()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        // Back always reports RESULT_OK together with the current model.
        setResult(RESULT_OK, intent)
        super.onBackPressedSupport()
    }
}
