/*
 * Lets the merchant pick goods in a category and an order mode, then builds the GoodsModel for the
 * following pages. initView settles topCategoryId from the extras and pre-selects goods from a
 * quick order or a saved draft. It then loads either the reorder's skus followed by the category's
 * goods, or the goods alone, alongside the announcement, discount and reward-range requests.
 * selectedGoods, keyed by sku id, is the shared selection that addGoods, the picker, loadGoods and
 * restoreDraft all edit. Tapping a mode runs toNextPage, which writes the model, stores it as this
 * category's draft under continueModel via SPUtils, and opens AddGoodsActivity.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.GoodTemplateListBean
import com.bravitia.merchant.bean.GoodsBean
import com.bravitia.merchant.bean.GoodsModel
import com.bravitia.merchant.bean.OrderAllBean
import com.bravitia.merchant.bean.QuickOrderListBean
import com.bravitia.merchant.bean.SearchBean
import com.bravitia.merchant.databinding.ActOrderModelBinding
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.PlaceOrderViewModel
import quaralix.esaisj.basic_utils.TextUtil
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 下单模式页：选择类目下的商品和下单模式（一口价、报价、悬赏），再去填写客户信息并确认订单。
 *
 * Extras it reads: "topCategoryId" or "categoryId" (the category), "isContinue" (reopen the saved
 * draft of that category), "isSearch" (a SearchBean), "quickOrder" (a quick-order element),
 * "payOrderId" / "reCreateOrder" / "changeOrderType" (order again from a paid order), and the
 * category flags "isOther" / "isLock".
 */
class OrderModelActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActOrderModelBinding>(), View.OnClickListener {

    /**
     * 一级类目 id
     */
    var topCategoryId: String? = null

    /**
     * 0 一口价，1 报价，2 悬赏
     */
    var orderType = 0
    /**
     * Null until a draft is restored or toNextPage builds one; toNextPage reuses it, so later mode
     * taps update the same object.
     */
    var orderModel: GoodsModel? = null

    /**
     * 类目下可选的商品
     */
    val goodsList: MutableList<GoodTemplateListBean.PayloadBean.ElementListBean> = ArrayList()

    /**
     * 已选商品，按 goodsSkuId 去重，保持选择顺序
     */
    val selectedGoods: LinkedHashMap<String, GoodsModel.GoodsSkuInfo> = LinkedHashMap()
    var isOther = false
    var isLock = false
    var payOrderId: String? = null
    var reCreateOrder: String? = null
    var changeOrderType: String? = null

    override fun getLayoutId(): Int {
        return R.layout.act_order_model
    }

    override fun onBoundViewModel() {
        // act_order_model declares no variables; the views are reached through binding.
    }

    override fun initView(savedInstanceState: Bundle?) {
        topCategoryId = intent.getStringExtra("topCategoryId")
        // The category comes from "topCategoryId" first, then the MainActivity category extra,
        // then the search bean and then the quick order, each used only when the earlier ones left
        // it empty.
        if (TextUtils.isEmpty(topCategoryId)) {
            topCategoryId = intent.getStringExtra(MainActivity.INTENT_CATEGORY_ID)
        }
        isOther = intent.getBooleanExtra("isOther", false)
        isLock = intent.getBooleanExtra("isLock", false)
        payOrderId = intent.getStringExtra("payOrderId")
        reCreateOrder = intent.getStringExtra("reCreateOrder")
        changeOrderType = intent.getStringExtra("changeOrderType")

        // 搜索结果：带上类目和商品
        val searchBean = intent.getSerializableExtra("isSearch") as? SearchBean
        if (searchBean != null && TextUtils.isEmpty(topCategoryId)) {
            topCategoryId = searchBean.topCategoryId
        }
        // 快速下单：直接选中该 sku
        val quickOrder = intent.getSerializableExtra("quickOrder") as? QuickOrderListBean.PayloadBean.ElementListBean
        if (quickOrder != null) {
            if (TextUtils.isEmpty(topCategoryId)) {
                topCategoryId = quickOrder.topCategoryId
            }
            // The quick-order sku is selected before restoreDraft runs, so a draft entry with the
            // same sku id replaces it.
            addGoods(quickOrder.skuId, quickOrder.skuName, quickOrder.goodsRemark)
        }
        // 继续下单：恢复该类目保存的草稿
        if (intent.getBooleanExtra("isContinue", false)) {
            // Needs topCategoryId already resolved, since drafts are keyed by category.
            restoreDraft()
        }

        binding.abc.getTitleTextView().setText("选择下单模式")
        binding.abc.setOnLeftIconClickListener { finish() }
        binding.rlYikoujia.setOnClickListener(this)
        binding.rlBaojia.setOnClickListener(this)
        binding.rlXuanshang.setOnClickListener(this)
        binding.tvRechoose.setOnClickListener(this)
        binding.llChoice.setOnClickListener(this)
        binding.ivGuide.setOnClickListener(this)
        binding.aivClose.setOnClickListener(this)
        binding.llXianshiZhekou.visibility = View.GONE
        binding.llMerchantCount.visibility = View.GONE
        binding.llAdvertisement.visibility = View.GONE
        // 改为报价单时只能选报价
        if (isChangeToQuote()) {
            binding.rlYikoujia.visibility = View.GONE
            binding.rlXuanshang.visibility = View.GONE
        }
        // Shows the quick-order or draft selection at once, before any request returns.
        showSelectedGoods()

        if (TextUtil.textNotEmpty(payOrderId)) {
            // The reorder path calls loadGoods itself once its response arrives, so the goods list
            // can use a category and skus learned from that order.
            loadOrderAgain(payOrderId!!, searchBean)
        } else {
            loadGoods(searchBean)
        }
        // loadAnnounce and loadDiscount use the category known at this moment and send nothing
        // without one.
        loadAnnounce()
        loadDiscount()
        loadRewardThreshold()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_yikoujia -> toNextPage(0)
            R.id.rl_baojia -> toNextPage(1)
            R.id.rl_xuanshang -> toNextPage(2)
            // Both the rechoose text and the goods row open the same picker.
            R.id.tv_rechoose, R.id.ll_choice -> showGoodsPicker()
            R.id.iv_guide -> binding.ivGuide.visibility = View.GONE
            R.id.aiv_close -> binding.llAdvertisement.visibility = View.GONE
        }
    }

    private fun isChangeToQuote(): Boolean {
        // True for any non-empty value other than "0" and "false": "1" or "true" restrict the page
        // to the quote mode.
        return TextUtil.textNotEmpty(changeOrderType) && changeOrderType != "0" && changeOrderType != "false"
    }

    /**
     * 类目下的商品（历史 sku 记录）
     */
    private fun loadGoods(searchBean: SearchBean?) {
        if (TextUtils.isEmpty(topCategoryId)) {
            ToastUtils.show("未获取到服务类目")
            return
        }
        // Only the first 100 records are fetched, so the picker offers at most 100 goods.
        mViewModel.getTradeOrderSkuRecordsPaging(1, 100, topCategoryId, "")
            .observe(this, Observer { wrapper ->
                if (wrapper.isOk) {
                    // goodsList is rebuilt on each response; its item ids are matched against the
                    // sku ids in selectedGoods.
                    goodsList.clear()
                    val elementList = wrapper.data?.payload?.elementList
                    if (elementList != null) {
                        goodsList.addAll(elementList)
                    }
                    // 已选商品（快速下单、再次下单）补上服务流程
                    for (item in goodsList) {
                        val info = selectedGoods[item.id]
                        // Fills serviceProcess only where the selection has none, so a value
                        // already set by an earlier step is kept.
                        if (info != null && TextUtils.isEmpty(info.serviceProcess)) {
                            info.serviceProcess = item.serviceProcess ?: ""
                        }
                    }
                    // 搜索进来的商品若在列表里，直接选中
                    if (searchBean != null && TextUtil.textNotEmpty(searchBean.goodsId)) {
                        for (item in goodsList) {
                            if (item.id == searchBean.goodsId) {
                                addGoods(item.id, item.goodsName, null)?.serviceProcess = item.serviceProcess ?: ""
                            }
                        }
                        showSelectedGoods()
                    }
                    // Opens the picker on its own when nothing is selected yet but there is
                    // something to choose.
                    if (selectedGoods.isEmpty() && goodsList.isNotEmpty()) {
                        showGoodsPicker()
                    }
                } else if (wrapper.errorBean != null) {
                    ToastUtils.show(wrapper.errorBean.msg)
                }
            })
    }

    /**
     * 再次下单：取原订单的商品
     */
    private fun loadOrderAgain(payOrderId: String, searchBean: SearchBean?) {
        mViewModel.getOrderAgainByPayOrderId(payOrderId).observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                val skuList = wrapper.data?.payload?.skuList
                if (skuList != null) {
                    for (sku in skuList) {
                        // The first sku carrying a category fills topCategoryId when none came in
                        // the extras.
                        if (TextUtils.isEmpty(topCategoryId)) {
                            topCategoryId = sku.topCategoryId
                        }
                        val info = addGoods(sku.skuId, sku.sku?.skuBaseInfo?.skuName, sku.goodsRemark)
                        // Each service item of the old order is copied into a fresh ServiceInfo,
                        // and the new list replaces the sku's serviceList.
                        if (info != null && sku.orderServiceItemList != null) {
                            val serviceList = ArrayList<GoodsModel.ServiceInfo>()
                            for (item in sku.orderServiceItemList) {
                                val serviceInfo = GoodsModel.ServiceInfo()
                                serviceInfo.itemId = item.itemId
                                serviceInfo.serviceCatId = item.serviceCatId
                                serviceInfo.name = item.itemName
                                serviceInfo.amount = item.amount
                                serviceInfo.userInput = item.userInput
                                serviceInfo.subItemCode = item.subItemCode
                                serviceList.add(serviceInfo)
                            }
                            info.serviceList = serviceList
                        }
                    }
                }
                showSelectedGoods()
            } else if (wrapper.errorBean != null) {
                ToastUtils.show(wrapper.errorBean.msg)
            }
            // Runs after success and failure alike, so the goods list loads once this response is
            // in.
            loadGoods(searchBean)
        })
    }

    private fun loadAnnounce() {
        if (TextUtils.isEmpty(topCategoryId)) {
            return
        }
        mViewModel.getAnnounceList(topCategoryId).observe(this, Observer { wrapper ->
            val announce = wrapper.data?.payload
            if (wrapper.isOk && announce != null && announce.isNotEmpty()) {
                val first = announce[0]
                // Only the first announcement is shown, by its content, or by its title when the
                // content is blank.
                binding.tvTips.text = if (TextUtil.textNotEmpty(first.content)) first.content else first.title
            }
        })
    }

    /**
     * 限时折扣
     */
    private fun loadDiscount() {
        if (TextUtils.isEmpty(topCategoryId)) {
            return
        }
        mViewModel.getGoodsDiscountList(topCategoryId).observe(this, Observer { wrapper ->
            val discounts = wrapper.data?.payload
            if (wrapper.isOk && discounts != null && discounts.isNotEmpty()) {
                val text = StringBuilder()
                for (item in discounts) {
                    if (text.isNotEmpty()) {
                        text.append("\n")
                    }
                    // Each discount takes one line; goodsName "A", discountPrice 199 and
                    // originalPrice 299 give "A 限时价199元（原价299元）", and the bracketed part is left
                    // out when originalPrice is null.
                    text.append(item.goodsName).append(" 限时价").append(item.discountPrice).append("元")
                    if (item.originalPrice != null) {
                        text.append("（原价").append(item.originalPrice).append("元）")
                    }
                }
                binding.tvXianshiZhekou.text = text
                binding.llXianshiZhekou.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 悬赏金额范围
     */
    private fun loadRewardThreshold() {
        mViewModel.getRewardAmountThreshold().observe(this, Observer { wrapper ->
            val payload = wrapper.data?.payload
            // Shown only when both bounds are present; 10 and 50 give "悬赏 10-50元".
            if (wrapper.isOk && payload != null && payload.rewardMinPrice != null && payload.rewardMaxPrice != null) {
                binding.tvCoupon3.text = "悬赏 " + payload.rewardMinPrice + "-" + payload.rewardMaxPrice + "元"
            }
        })
    }

    /**
     * Returns null for an empty sku id. Otherwise it updates the existing entry, keeping its
     * service list and other fields, or creates a new one. The name goes into both skuName and
     * productName, and remark is only overwritten when it is non-null.
     */
    private fun addGoods(goodsSkuId: String?, name: String?, remark: String?): GoodsModel.GoodsSkuInfo? {
        if (TextUtils.isEmpty(goodsSkuId)) {
            return null
        }
        val info = selectedGoods[goodsSkuId!!] ?: GoodsModel.GoodsSkuInfo()
        info.goodsSkuId = goodsSkuId
        info.skuName = name
        info.productName = name
        if (info.serviceProcess == null) {
            info.serviceProcess = ""
        }
        if (remark != null) {
            info.remark = remark
        }
        // Putting an existing key back into a LinkedHashMap keeps its original position, so
        // reselecting a sku does not reorder the list.
        selectedGoods[goodsSkuId] = info
        return info
    }

    private fun showSelectedGoods() {
        if (selectedGoods.isEmpty()) {
            binding.tvGoodsName.text = "请选择商品"
            binding.tvRechoose.text = "选择商品"
        } else {
            val names = StringBuilder()
            for (info in selectedGoods.values) {
                if (names.isNotEmpty()) {
                    names.append("、")
                }
                // Names are joined with "、", falling back to the sku id; skus A and B show "A、B".
                names.append(info.skuName ?: info.goodsSkuId)
            }
            binding.tvGoodsName.text = names
            binding.tvRechoose.text = "重新选择"
        }
    }

    /**
     * 多选类目下的商品
     */
    private fun showGoodsPicker() {
        // With nothing to choose, only a toast appears; this also covers the picker fallback in
        // toNextPage.
        if (goodsList.isEmpty()) {
            ToastUtils.show("该类目暂无可选商品")
            return
        }
        // names and checked share goodsList's indices, which the confirm handler relies on.
        val names = arrayOfNulls<String>(goodsList.size)
        // checked is a local copy that the dialog edits, so Cancel leaves selectedGoods untouched.
        val checked = BooleanArray(goodsList.size)
        for (i in goodsList.indices) {
            names[i] = goodsList[i].goodsName
            checked[i] = selectedGoods.containsKey(goodsList[i].id)
        }
        AlertDialog.Builder(this)
            .setTitle("选择商品")
            .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val kept = LinkedHashMap(selectedGoods)
                // Rebuilt in goodsList order: entries that stay selected keep their previous
                // objects and data, new ones get the item's serviceProcess, and any selected sku
                // not in goodsList is dropped.
                selectedGoods.clear()
                for (i in goodsList.indices) {
                    if (checked[i]) {
                        val item = goodsList[i]
                        val old = kept[item.id]
                        if (old != null) {
                            selectedGoods[item.id] = old
                        } else {
                            addGoods(item.id, item.goodsName, null)?.serviceProcess = item.serviceProcess ?: ""
                        }
                    }
                }
                showSelectedGoods()
            }
            .show()
    }

    /**
     * 保存的草稿（continueModel，按类目 id）
     */
    private fun restoreDraft() {
        // Missing storage, no draft for this category, or a draft without a model leaves the page
        // as it was.
        val map = SPUtils.getHashMapData(this, "continueModel", OrderAllBean::class.java) ?: return
        val draft = map[topCategoryId] ?: return
        val model = draft.goodsModel ?: return
        orderModel = model
        // Restores the mode chosen last time, along with every selected sku that has an id.
        orderType = model.orderType
        if (model.goodsSkuInfoList != null) {
            for (info in model.goodsSkuInfoList) {
                if (TextUtil.textNotEmpty(info.goodsSkuId)) {
                    selectedGoods[info.goodsSkuId] = info
                }
            }
        }
    }

    /**
     * 选好模式后去填写客户信息，客户信息页再进入确认订单页（ConfirmOrderActivity）
     */
    private fun toNextPage(type: Int) {
        // A mode can only be chosen with at least one good selected.
        if (selectedGoods.isEmpty()) {
            ToastUtils.show("请先选择商品")
            showGoodsPicker()
            return
        }
        orderType = type
        val model = orderModel ?: GoodsModel()
        model.orderType = type
        model.goodsCategoryId = topCategoryId
        // The list is a copy of the selection at this moment, in selection order.
        model.goodsSkuInfoList = ArrayList(selectedGoods.values)
        model.changeToQuoteType = isChangeToQuote()
        var isDelivery = false
        var isMeasure = false
        // The flags are independent across goods: one "Delivery" item and one "Common_Measure"
        // item set both, and other serviceProcess values set neither.
        for (info in selectedGoods.values) {
            if (info.serviceProcess == "Delivery") {
                isDelivery = true
            } else if (info.serviceProcess == "Curtain_Measure" || info.serviceProcess == "Common_Measure") {
                isMeasure = true
            }
        }
        model.isDelivery = isDelivery
        model.isMeasure = isMeasure
        orderModel = model
        // The draft is written before the next page opens, so a continued order finds the latest
        // selection.
        saveDraft(model)
        // Also remembers this category id under "categoryId".
        SPUtils.setValue(this, "categoryId", topCategoryId)

        val intent = Intent(this, AddGoodsActivity::class.java)
        intent.putExtra("orderModel", model)
        intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
        startActivity(intent)
    }

    /**
     * 草稿存进 continueModel，供下单页“继续下单”和后续页面更新
     */
    private fun saveDraft(model: GoodsModel) {
        // Without a category id, no draft is written.
        val key = model.goodsCategoryId ?: return
        // The whole map is read, copied, changed and written back, so other categories' drafts
        // survive.
        val stored = SPUtils.getHashMapData(this, "continueModel", OrderAllBean::class.java)
        val map = LinkedHashMap<String, OrderAllBean>()
        if (stored != null) {
            map.putAll(stored)
        }
        val beanList = ArrayList<GoodsBean>()
        for (info in selectedGoods.values) {
            val bean = GoodsBean()
            bean.goodsSkuId = info.goodsSkuId
            bean.productName = info.productName
            bean.goodsCategoryId = key
            // Each saved good is recorded with amount 1.
            bean.amount = 1
            beanList.add(bean)
        }
        val orderAllBean = OrderAllBean()
        orderAllBean.goodsModel = model
        orderAllBean.beanList = beanList
        // 最新的草稿放在最后
        map.remove(key)
        // Because the key was removed just above, this put lands last; a put on a key still
        // present would keep its old position.
        map[key] = orderAllBean
        SPUtils.setHashMapData(this, "continueModel", map)
    }
}
