package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.itxca.spannablex.spannable
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.GoodsInfoAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.CalPriceBean
import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.GoodsDiscountListBean
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.bean.UsableCouponBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.databinding.ActAddGoodsBinding
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.service.IUploadService
import com.bravitia.merchant.utils.ImageLoader
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 添加商品：列出订单里的各组商品，点一组可为它上传图片（没有图片的组先按商品名取类目的默认图），
 * 显示类目的折扣标签和折扣说明，一口价订单按可用优惠券算出合计，下一步去填写客户信息。
 *
 * Extras: "orderModel"（GoodsModel，必传）、"isContinue"（原样传给客户信息页）。
 * 返回时总以 RESULT_OK 带回当前的 "orderModel"；客户信息页以请求码 666 返回的模型替换本页的模型。
 */
class AddGoodsActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActAddGoodsBinding>() {

    var orderModel: GoodsModel? = null

    /**
     * 合计金额的展示文本，如 "¥120"；没有价格时为空串
     */
    var gp: String = ""

    lateinit var goodsInfoAdapter: GoodsInfoAdapter

    /**
     * 本页上传过的图片，按上传顺序
     */
    private val gallery: MutableList<CmlGoodsImg> = ArrayList()

    private val galleryAdapter = object : BaseQuickAdapter<CmlGoodsImg, BaseViewHolder>(R.layout.item_gallery_pic) {
        override fun convert(holder: BaseViewHolder, item: CmlGoodsImg) {
            ImageLoader.image(holder.getView<ImageView>(R.id.iv_pic), fullUrl(item.url))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_add_goods
    }

    override fun onBoundViewModel() {
        // act_add_goods declares no variables.
    }

    override fun initView(savedInstanceState: Bundle?) {
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        if (orderModel?.goodsSkuInfoList == null) {
            orderModel?.goodsSkuInfoList = ArrayList()
        }
        binding.abc.titleTextView.text = "添加商品"
        binding.abc.leftIconView.setOnClickListener {
            store()
            finish()
        }
        goodsInfoAdapter = GoodsInfoAdapter(this, orderModel?.orderType ?: 0, orderModel?.goodsSkuInfoList)
        val rvGoods = findViewById<RecyclerView>(R.id.rv_goods)
        rvGoods.layoutManager = LinearLayoutManager(this)
        rvGoods.adapter = goodsInfoAdapter
        goodsInfoAdapter.setOnItemClickListener { _, _, position -> choosePics(position) }
        val rvGallery = findViewById<RecyclerView>(R.id.rv_gallery)
        rvGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvGallery.adapter = galleryAdapter
        findViewById<RelativeLayout>(R.id.iv_discount).setOnClickListener { getFixedAndQuotedGoodsDiscountList() }
        findViewById<TextView>(R.id.tv_next).setOnClickListener { toClientInfo() }

        mViewModel.couponLiveData.observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                selectCoupons(wrapper.data as UsableCouponBean)
                mViewModel.calTradeOrderPrice(orderModel, true)
            } else if (wrapper.errorBean != null) {
                AddGoodsClearTotalLambda(this).invoke()
            }
        })
        mViewModel.priceLiveData.observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                val payload = (wrapper.data as CalPriceBean).payload
                setTotalMoney(payload?.payTotalPrice ?: payload?.totalPrice)
            } else if (wrapper.errorBean != null) {
                AddGoodsClearTotalLambda(this).invoke()
            }
        })

        getGoodsDiscountLabel()
        loadDefaultPics()
        refreshPrice()
    }

    /**
     * 只有一口价订单按优惠券和商品算合计，其他订单不显示合计
     */
    private fun refreshPrice() {
        if (orderModel?.orderType == 0 && !orderModel?.goodsSkuInfoList.isNullOrEmpty()) {
            mViewModel.prePayOrderUsableCoupons(orderModel, true)
        } else {
            AddGoodsClearTotalLambda(this).invoke()
        }
    }

    /**
     * 自动选中服务端标为已选（checkStatus 0）的券，多张用逗号连接
     */
    private fun selectCoupons(usableCouponBean: UsableCouponBean) {
        val ids = ArrayList<String>()
        usableCouponBean.payload?.coupons?.forEach { coupon ->
            if (coupon.checkStatus == 0) {
                ids.add(coupon.id)
            }
        }
        orderModel?.couponList = ids.joinToString(",")
    }

    /**
     * total 为 null 时清空合计
     */
    fun setTotalMoney(total: Double?) {
        val tvTotal = findViewById<TextView>(R.id.tv_total)
        if (total == null) {
            gp = ""
            tvTotal.text = ""
            return
        }
        gp = "¥" + ArithUtil.doubleToString(total)
        tvTotal.text = spannable(AddGoodsTotalSpanLambda(this))
    }

    private fun getGoodsDiscountLabel() {
        val topGoodsId = orderModel?.goodsCategoryId ?: return
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsDiscountLabel()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsDiscountLabelObserver(this, topGoodsId))
    }

    private fun getFixedAndQuotedGoodsDiscountList() {
        val categoryId = orderModel?.goodsCategoryId ?: return
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getFixedAndQuotedGoodsDiscountList(categoryId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsFixedDiscountObserver(this))
    }

    /**
     * 一口价商品的折后价和报价的折扣说明
     */
    fun showDiscountDialog(payload: GoodsDiscountListBean.PayloadBean) {
        val message = StringBuilder()
        payload.fixedGoodsDiscount?.goodsDiscountList?.forEach { goods ->
            message.append(goods.goodsName ?: "")
            if (goods.discountPrice != null) {
                message.append("：¥").append(ArithUtil.doubleToString(goods.discountPrice))
            }
            if (goods.originalPrice != null) {
                message.append("（原价¥").append(ArithUtil.doubleToString(goods.originalPrice)).append("）")
            }
            message.append("\n")
        }
        val quoted = payload.quotedGoodsDiscount
        if (quoted != null && TextUtil.textNotEmpty(quoted.categoryDiscountDescribe)) {
            message.append(quoted.categoryDiscountDescribe)
            if (TextUtil.textNotEmpty(quoted.startTime) && TextUtil.textNotEmpty(quoted.endTime)) {
                message.append("\n").append(quoted.startTime).append(" 至 ").append(quoted.endTime)
            }
        }
        if (message.isEmpty()) {
            return
        }
        TipDialog.with(this)
            .title("优惠说明")
            .message(message.toString().trim())
            .singleYesBtn()
            .yesText("我知道了")
            .onYes { }
            .show()
    }

    /**
     * 没有图片的商品组用类目默认图：缓存里有类目图时直接查，没有时先取一次
     */
    private fun loadDefaultPics() {
        val list = orderModel?.goodsSkuInfoList ?: return
        for (i in list.indices) {
            val sku = list[i]
            if (!sku.pics.isNullOrEmpty() || !TextUtil.textNotEmpty(sku.productName)) {
                continue
            }
            if (SPUtils.getObject(applicationContext, "goodsPicList") != null) {
                checkIdInCache(sku.productName, i)
            } else {
                CmlLoadingDialog.showLoadingDialog(this)
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .getGoodsPicList()
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(AddGoodsPicListObserver(this, sku.productName, i))
                return
            }
        }
    }

    /**
     * 在缓存的类目图（"goodsPicList"）里按名称找图，找到且该组还没有图片时用作它的图片
     */
    fun checkIdInCache(otherGoodsName: String, itemPosition: Int) {
        val cached = SPUtils.getObject(applicationContext, "goodsPicList") as? List<*> ?: return
        val list = orderModel?.goodsSkuInfoList ?: return
        if (itemPosition < 0 || itemPosition >= list.size) {
            return
        }
        for (item in cached) {
            val bean = item as? GoodsPicListBean.PayloadBean ?: continue
            if (bean.name == otherGoodsName && TextUtil.textNotEmpty(bean.pic)) {
                val sku = list[itemPosition]
                if (sku.pics.isNullOrEmpty()) {
                    sku.pics = arrayListOf(bean.pic)
                    goodsInfoAdapter.notifyItemChanged(itemPosition)
                }
                break
            }
        }
    }

    /**
     * 为第 position 组选图片并上传
     */
    private fun choosePics(position: Int) {
        val size = orderModel?.goodsSkuInfoList?.getOrNull(position)?.pics?.size ?: 0
        if (size >= MAX_PICS) {
            return
        }
        PictureSelectorUtils.ofImage(this, true, size, MAX_PICS, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val paths = ArrayList<String>()
                result?.forEach { media ->
                    val path = if (TextUtil.textNotEmpty(media.compressPath)) media.compressPath else media.realPath
                    if (TextUtil.textNotEmpty(path)) {
                        paths.add(path)
                    }
                }
                if (paths.isNotEmpty()) {
                    uploadPics(position, paths)
                }
            }

            override fun onCancel() {
            }
        })
    }

    private fun uploadPics(position: Int, paths: List<String>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            val file = File(path)
            builder.addFormDataPart("files", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        RetrofitUtils.create(IUploadService::class.java)
            .uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(AddGoodsUploadObserver(this, position))
    }

    /**
     * 上传后的图片地址加到第 type 组商品的图片里
     */
    fun addPics(type: Int, list: MutableList<String>) {
        val sku = orderModel?.goodsSkuInfoList?.getOrNull(type) ?: return
        val pics = if (sku.pics == null) ArrayList() else ArrayList(sku.pics)
        pics.addAll(list)
        sku.pics = pics
        goodsInfoAdapter.notifyItemChanged(type)
    }

    fun addToGallery(goodsImg: List<CmlGoodsImg>) {
        gallery.addAll(goodsImg)
        galleryAdapter.setNewInstance(ArrayList(gallery))
        findViewById<RecyclerView>(R.id.rv_gallery).visibility = if (gallery.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun fullUrl(url: String?): String? {
        if (url == null || url.startsWith("http")) {
            return url
        }
        return Config.IMGURL + url
    }

    private fun toClientInfo() {
        if (orderModel?.goodsSkuInfoList.isNullOrEmpty()) {
            TipDialog.with(this).message("请先添加商品").singleYesBtn().yesText("确定").onYes { }.show()
            return
        }
        val intent = Intent(this, ClientInfoActivity::class.java)
        intent.putExtra("orderModel", orderModel)
        intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
        startActivityForResult(intent, 666)
    }

    fun store() {
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(RESULT_OK, intent)
    }

    override fun onBackPressedSupport() {
        store()
        super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == RESULT_OK) {
            val model = data?.getSerializableExtra("orderModel")
            if (model != null) {
                orderModel = model as GoodsModel
                goodsInfoAdapter.setNewInstance(orderModel?.goodsSkuInfoList)
                refreshPrice()
            }
        }
    }

    companion object {
        private const val MAX_PICS = 9
    }
}
