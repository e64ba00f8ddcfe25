/*
 * Lists goods categories in a three-column grid and opens the order screen for a tapped category.
 * The list is read first from a cache in SPUtils, then refreshed from IGoodsApiService, after
 * which discount labels are fetched and merged into the same items. A price button loads fixed and
 * quoted discounts for one category and shows them in a custom dialog. A banner offers to resume a
 * saved order, picked from the "continueModel" map using the category id stored when a category
 * was last opened. Router callbacks re-run initData after an order is created and open the order
 * screen from a search result.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.DiscountAdapter
import com.bravitia.merchant.adapter.PlaceOrderAdapter
import com.bravitia.merchant.bean.DiscountLabelBean
import com.bravitia.merchant.bean.GoodsBean
import com.bravitia.merchant.bean.GoodsDiscountListBean
import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.bean.OrderAllBean
import com.bravitia.merchant.bean.SearchBean
import com.bravitia.merchant.databinding.FragPlaceOrderBinding
import com.bravitia.merchant.module.activity.search.SearchGoodsActivity
import com.bravitia.merchant.nova.BaseFragment
import com.bravitia.merchant.router.PushOrderSearchRouter
import com.bravitia.merchant.router.createOrder
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.utils.GsonUtil
import com.bravitia.merchant.utils.SPUtils
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.frag_place_order.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import kotlin.jvm.JvmStatic

/**
 * Implements createOrder and PushOrderSearchRouter so that the router registered in initView can
 * deliver createGoodsSuccess and onSearchCallback here.
 */
class PlaceOrderFragment : BaseFragment<FragPlaceOrderBinding>(R.layout.frag_place_order), createOrder, PushOrderSearchRouter {

    companion object {
        const val REQUEST_CODE_PUSH_ORDER_SEARCH = 2006

        @JvmStatic
        fun create(): PlaceOrderFragment {
            return PlaceOrderFragment()
        }
    }

    private val viewModel by lazy { }

    /**
     * Stays null until initView runs, so every later use goes through the safe-call operator or a
     * non-null assertion.
     */
    private var placeOrderAdapter: PlaceOrderAdapter? = null

    /**
     * Key into the saved "continueModel" map; getContinueUI overwrites it with the stored
     * "categoryId" preference whenever that preference is non-empty.
     */
    public var categoryId: String? = null

    override fun initView() {
        // Without this registration the router has no reference to this fragment and cannot call
        // createGoodsSuccess or onSearchCallback on it.
        Router.instance().register(this)
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)
        rv.layoutManager = gridLayoutManager
        // Starts with no data; initData or getGoodsPicList supplies the list later.
        placeOrderAdapter = PlaceOrderAdapter(null, context)
        rv.adapter = placeOrderAdapter

        rl_search.setOnClickListener {
            val intent =
                Intent(context, SearchGoodsActivity::class.java)
            startActivity(intent)
        }

        // The search tip is shown unless the value stored under key "1" is exactly "1", which only
        // the close button below writes, so dismissing it once hides it on later visits.
        if (TextUtils.isEmpty(PreferencesHelper.getString(context, "1")) || PreferencesHelper.getString(context, "1") != "1") {
            ll_tip_search.visibility = View.VISIBLE
        }
        v_tip_close.setOnClickListener {
            ll_tip_search.visibility = View.GONE
            PreferencesHelper.putString(context, "1", "1")
        }
    }

    /**
     * Also runs from onResume and createGoodsSuccess, so the continue banner and the cached list
     * are rebuilt each time and the item click listener is set again.
     */
    override fun initData() {
        getContinueUI()
        // A cached list fills the grid at once with no loading dialog; only when nothing is cached
        // is the list fetched with a loading dialog shown.
        if (SPUtils.getObject(context, "goodsPicList") != null) {
            val goodsPicListBean: List<GoodsPicListBean.PayloadBean>? = SPUtils.getObject(context, "goodsPicList") as List<GoodsPicListBean.PayloadBean>?
            placeOrderAdapter?.setList(goodsPicListBean)
            placeOrderAdapter?.notifyDataSetChanged()
        } else {
            getGoodsPicList(true)
        }
        placeOrderAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Items are looked up by adapter position in the adapter's current data, so the
                // list must not change between the click and this lookup.
                val bean = placeOrderAdapter!!.data[position]
                when (view.getId()) {
                    R.id.lin_xiadan -> {
                        val itemBean = placeOrderAdapter!!.data[position]
                        // These preferences are what getContinueUI later reads to choose which
                        // saved order the continue banner shows.
                        SPUtils.setValue(context, "categoryId", itemBean?.id)
                        SPUtils.setValue(context, "categoryName", itemBean?.name)
                        val intent =
                            Intent(
                                this@PlaceOrderFragment.context,
                                OrderModelActivity::class.java
                            )
                        intent.putExtra("topCategoryId", itemBean?.id)
                        // Only the values "OTHER" and "LOCK" add a flag; a null or any other
                        // customType opens the order screen with just the category id.
                        if (itemBean.customType != null && itemBean.customType.equals("OTHER")) {
                            intent.putExtra("isOther", true)
                        } else if (itemBean.customType != null && itemBean.customType.equals("LOCK")) {
                            intent.putExtra("isLock", true)
                        }
                        startActivity(intent)
                    }
                    R.id.btn_price -> {
                        val id = bean.id
                        // Uses the id of the clicked item; the dialog opens only if the request
                        // returns a payload.
                        getFixedAndQuotedGoodsDiscountList(id, true)
                    }
                }
            }
        })
    }

    /**
     * Fills the dialog in two independent sections: the fixed list is shown only when non-empty,
     * and the quoted block only when quotedGoodsDiscount is non-null, so either, both or neither
     * may appear.
     */
    fun showDiscountDialog(data: GoodsDiscountListBean.PayloadBean) {
        val customView: View = View.inflate(context, R.layout.dialog_discount_tips, null)
        // The cast requires the fragment to be attached to an AppCompatActivity; otherwise it
        // throws.
        CustomDialog.show(context as AppCompatActivity, customView) { dialog, v ->
            val rv: RecyclerView = v.findViewById(R.id.rv)
            val tvOK = v.findViewById<TextView>(R.id.tv_ok)
            tvOK.setOnClickListener(View.OnClickListener { dialog.doDismiss() })

            val topLayout: LinearLayout = v.findViewById(R.id.ll_top)
            val tvTime = v.findViewById<TextView>(R.id.tv_middle_time)
            val middleLayout = v.findViewById<LinearLayout>(R.id.ll_middle)
            val quotedLayout = v.findViewById<LinearLayout>(R.id.ll_quoted)
            val tvQuoted = v.findViewById<TextView>(R.id.tv_quoted)
            val tvQuotedZhe = v.findViewById<TextView>(R.id.tv_quoted_zhe)

            if (data.fixedGoodsDiscount != null && data.fixedGoodsDiscount.goodsDiscountList != null && data.fixedGoodsDiscount.goodsDiscountList.size > 0) {
                rv.visibility = View.VISIBLE
                topLayout.visibility = View.VISIBLE
                rv.layoutManager = LinearLayoutManager(context)
                val discountAdapter = DiscountAdapter(data.fixedGoodsDiscount.goodsDiscountList)
                rv.adapter = discountAdapter
            } else {
                rv.visibility = View.GONE
                topLayout.visibility = View.GONE
            }

            if (data.quotedGoodsDiscount != null) {
                middleLayout.visibility = View.VISIBLE
                quotedLayout.visibility = View.VISIBLE

                if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.categoryDiscountDescribe)) {
                    var spannableString: SpannableString? = null
                    val categoryDiscountDescribe: String = data.quotedGoodsDiscount.categoryDiscountDescribe
                    val separate = "报价下单"
                    // Inserts the separate text before the marker and colors just that inserted
                    // text; descriptions without the marker are shown unchanged.
                    if (categoryDiscountDescribe.contains("限时")) {
                        val actualText = categoryDiscountDescribe.replace("限时", separate + "限时")
                        spannableString = SpannableString(actualText)
                        val start: Int = actualText.indexOf(separate)
                        // The separate text is four characters long, so with start = 5 the span
                        // covers indices 5 to 9.
                        val end: Int = start + 4
                        if (start != -1) {
                            val colorPrimary: Int = getResources().getColor(R.color.colorPrimary)
                            val colorSpan = ForegroundColorSpan(colorPrimary)
                            spannableString.setSpan(colorSpan, start, end, 0)
                        }
                        tvQuoted.setText(spannableString)
                    } else {
                        tvQuoted.setText(data.quotedGoodsDiscount.categoryDiscountDescribe)
                    }
                }
                if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.discount)) {
                    tvQuotedZhe.setText(data.quotedGoodsDiscount.discount)
                }
                // Stays empty unless both times are present, e.g. start "A" and end "B" give
                // "(A—B)"; the empty value also clears any earlier text in tvTime.
                var startEndTime = ""
                if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.startTime) && TextUtil.textNotEmpty(data.quotedGoodsDiscount.endTime)) {
                    startEndTime = "(" + data.quotedGoodsDiscount.startTime + "—" + data.quotedGoodsDiscount.endTime + ")"
                }
                tvTime.setText(startEndTime)
            } else {
                middleLayout.visibility = View.GONE
                quotedLayout.visibility = View.GONE
            }
        }.setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Each of onSuccess, onError and onComplete dismisses the loading dialog, so it closes
     * whichever way the request ends.
     */
    private fun getFixedAndQuotedGoodsDiscountList(categoryId: String, isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingDialog()
        }
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getFixedAndQuotedGoodsDiscountList(categoryId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsDiscountListBean>() {
                override fun onSuccess(goodsDiscountListBean: GoodsDiscountListBean) {
                    dismissLoadingDialog()
                    if (goodsDiscountListBean.payload != null) {
                        showDiscountDialog(goodsDiscountListBean.payload)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Shows the banner only when the chosen saved order has a non-null first GoodsBean that gives
     * a non-empty title; every other path hides it.
     */
    private fun getContinueUI() {
        val objectLinkedHashMap = SPUtils.getHashMapData(context, "continueModel", OrderAllBean::class.java)
        if (objectLinkedHashMap != null) {
            val map = SPUtils.getHashMapData(context, "continueModel", OrderAllBean::class.java) as LinkedHashMap<String, OrderAllBean>

            // A stored empty or missing "categoryId" leaves the field at its previous value rather
            // than clearing it.
            if (SPUtils.getValue(context, "categoryId", String::class.java) != null && !TextUtils.isEmpty(SPUtils.getValue(context, "categoryId", String::class.java))) {
                categoryId = SPUtils.getValue(context, "categoryId", String::class.java)
            }
            val key: String? = categoryId
            // Prefer the saved order of the current category, otherwise the most recently saved one
            val orderAllBean: OrderAllBean? = if (TextUtil.textNotEmpty(key) && map.containsKey(key) && map[key] != null) {
                map[key]
            } else {
                getTail(map)?.value
            }
            if (orderAllBean != null && orderAllBean.beanList != null && orderAllBean.beanList.size > 0 && orderAllBean.beanList[0] != null) {
                val beanName: GoodsBean = orderAllBean.beanList[0]
                // Parts are appended only when present: productName "A", thirdName "B",
                // serviceNames "C" give "A>B-C"; with productName empty the title starts with ">".
                var title = ""
                if (TextUtil.textNotEmpty(beanName.productName)) {
                    title = beanName.productName
                }
                if (TextUtil.textNotEmpty(beanName.thirdName)) {
                    title += ">" + beanName.thirdName
                }
                if (TextUtil.textNotEmpty(beanName.serviceNames)) {
                    title += "-" + beanName.serviceNames
                }
                if (TextUtil.textNotEmpty(title)) {
                    tv_continue_title.setText(title)
                    rl_continue_order.visibility = View.VISIBLE
                } else {
                    rl_continue_order.visibility = View.GONE
                }
                // Listeners are set again each time the banner is rebuilt and capture the first
                // bean of the order chosen at that moment.
                rl_continue_order.setOnClickListener {
                    val intent: Intent = Intent(context, OrderModelActivity::class.java)
                    intent.putExtra("topCategoryId", beanName.goodsCategoryId)
                    intent.putExtra("isContinue", true)
                    startActivity(intent)
                }
                aiv_continue_close.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        rl_continue_order.visibility = View.GONE
                        // Stores an empty map; if it reads back as an empty map, no key matches
                        // and getTail returns null, so the banner stays hidden on the next
                        // rebuild.
                        SPUtils.setHashMapData(v.context, "continueModel", HashMap<Any?, Any?>())
                    }
                })
            } else {
                rl_continue_order.visibility = View.GONE
            }
        } else {
            rl_continue_order.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list without a loading dialog, then initData redraws from the cache and
        // the continue banner.
        getGoodsPicList(false)
        initData()
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    /**
     * An empty or null payload leaves both the cache and the grid as they were.
     */
    private fun getGoodsPicList(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingDialog()
        }
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsPicList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsPicListBean>() {
                override fun onSuccess(goodsPicListBean: GoodsPicListBean) {
                    dismissLoadingDialog()
                    if (goodsPicListBean.payload != null && goodsPicListBean.payload.size > 0) {
                        // Falls back to the application context when the fragment has no context,
                        // so the cache is still written after the fragment detaches.
                        if (context != null) {
                            SPUtils.setObject(context, "goodsPicList", goodsPicListBean.payload)
                        } else if (activity != null && activity!!.applicationContext != null) {
                            SPUtils.setObject(activity!!.applicationContext, "goodsPicList", goodsPicListBean.payload)
                        }
                        placeOrderAdapter?.setList(goodsPicListBean.payload)
                        placeOrderAdapter?.notifyDataSetChanged()
                        // Labels are merged only after a successful list load, because the merge
                        // matches against the adapter's current items.
                        getGoodsDiscountLabel(true)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Matches each adapter item against every label by id; when several labels share an id, the
     * last one in the payload wins, and items with no match keep their old label.
     */
    private fun getGoodsDiscountLabel(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoadingDialog()
        }
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsDiscountLabel()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<DiscountLabelBean>() {
                override fun onSuccess(discountLabelBean: DiscountLabelBean) {
                    dismissLoadingDialog()
                    if (discountLabelBean.payload != null && discountLabelBean.payload.size > 0) {
                        val data: MutableList<GoodsPicListBean.PayloadBean> = placeOrderAdapter?.data as MutableList<GoodsPicListBean.PayloadBean>
                        if (data != null) {
                            for (bean in data) {
                                for (labelBean in discountLabelBean.payload) {
                                    if (bean.id.equals(labelBean.id)) {
                                        bean.discountLabel = labelBean.label
                                    }
                                }
                            }
                        }
                        // The items were changed in place, so setting the same list is what makes
                        // the grid redraw with the new labels.
                        placeOrderAdapter?.setList(data)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Walks the whole entry set and keeps the last entry, so it returns the entry at the end of
     * the map's iteration order, or null for an empty map.
     */
    fun getTail(map: LinkedHashMap<String, OrderAllBean>): Map.Entry<String, OrderAllBean>? {
        var entry: Map.Entry<String, OrderAllBean>? = null
        val it: MutableIterator<Map.Entry<String, OrderAllBean>> = map.entries.iterator()
        while (it.hasNext()) {
            entry = it.next()
        }
        return entry
    }

    override fun createGoodsSuccess() {
        //更新继续下单
        initData()
        super.createGoodsSuccess()
    }

    /**
     * Nothing happens if the JSON does not parse into a SearchBean or the fragment has no context.
     */
    override fun onSearchCallback(json: String?) {
        val bean = GsonUtil.json2Bean(json, SearchBean::class.java)
        if (bean != null && context != null) {
            val intent = Intent(context, OrderModelActivity::class.java)
            // The whole SearchBean goes under the "isSearch" key as a Serializable, next to its
            // topCategoryId.
            intent.putExtra("isSearch", bean as Serializable)
            intent.putExtra("topCategoryId", bean.topCategoryId)
            this@PlaceOrderFragment.startActivity(intent)
        }
    }
}
