/*
 * Searches services by keyword, page by page, and shows hot search words while no result is
 * listed. initView wires the result list, load-more, the hot-word grid and the search triggers,
 * and initData fetches the hot words once. Every search goes through startSearch, which stores the
 * keyword and asks for page 1. Load-more then asks for page + 1 with that stored keyword. Each
 * response updates page and the load-more state, and a tapped result is sent out through the
 * router before the page closes.
 */
package com.bravitia.merchant.module.activity.search

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.SearchBean
import com.bravitia.merchant.bean.SearchGoodsListBean
import com.bravitia.merchant.bean.SearchHotWordsBean
import com.bravitia.merchant.databinding.ActGoodsSearchBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.router.PushOrderSearchRouter
import com.bravitia.merchant.service.IGoodsApiService
import com.bravitia.merchant.utils.GsonUtil
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import java.util.HashMap

/**
 * 下单页的服务搜索：按关键词分页搜索服务（product/goodsSearch/searchGoodsPaging），输入为空时显示热门搜索词。
 * 选中一条结果后，把它的 topCategoryId / categoryId / goodsId 以 SearchBean 的 JSON 交给
 * PushOrderSearchRouter.onSearchCallback（下单页据此打开下单模式页），然后关闭本页。
 */
class SearchGoodsActivity : BaseActivity<ActGoodsSearchBinding>(R.layout.act_goods_search) {

    companion object {
        /**
         * Sent as pageSize on every search request. HOT_WORDS_LIMIT is the number of words asked
         * of the hot-word service.
         */
        const val PAGE_SIZE = 20
        const val HOT_WORDS_LIMIT = 12
    }

    private lateinit var etSearch: EditText
    private lateinit var llHot: LinearLayout
    private lateinit var tvEmpty: TextView

    /** One-based; page 1 replaces the list, later pages append to it. */
    private var page = 1

    /** The keyword of the list on screen; load-more keeps using it even if the input changes. */
    private var keyword = ""

    /**
     * Holds every loaded page in order. getHotWords checks whether this list is empty to decide if
     * hot words may show.
     */
    private val goodsAdapter = SearchGoodsAdapter()

    private val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_hot) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_hot_word, item)
        }
    }

    override fun initView() {
        binding.abc.setOnLeftIconClickListener { finish() }
        etSearch = findViewById(R.id.et_search)
        llHot = findViewById(R.id.ll_hot)
        tvEmpty = findViewById(R.id.tv_empty)

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener { _, _, position ->
            onGoodsChosen(goodsAdapter.data[position])
        }
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            searchGoods(keyword, page + 1)
        }
        // With this off, load-more is not triggered when the first page does not fill the screen.
        goodsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        val rvHot = findViewById<RecyclerView>(R.id.rv_hot)
        rvHot.layoutManager = GridLayoutManager(this, 3)
        rvHot.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position ->
            val word = hotAdapter.data[position]
            // The word goes into the input first because startSearch reads its text from there.
            // The cursor is moved to the end.
            etSearch.setText(word)
            etSearch.setSelection(word.length)
            startSearch()
        }

        findViewById<View>(R.id.tv_search).setOnClickListener { startSearch() }
        // Handles both the keyboard's search action and a hardware Enter press. Only the Enter
        // key-down counts, so one press searches once. Returning true consumes the event.
        etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                startSearch()
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        getHotWords()
    }

    private fun startSearch() {
        val text = etSearch.text.toString().trim()
        // Blank or spaces-only input shows the hint as a toast and changes neither the keyword nor
        // the list.
        if (!TextUtil.textNotEmpty(text)) {
            ToastUtils.show(getString(R.string.search_goods_hint))
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // keyword is set before the request, so the check in searchGoods accepts this search's
        // answers and drops any earlier ones.
        keyword = text
        searchGoods(text, 1)
    }

    private fun getHotWords() {
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getHotWords(HOT_WORDS_LIMIT)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SearchHotWordsBean>() {
                override fun onSuccess(bean: SearchHotWordsBean) {
                    // Hot words are shown only while no search result is on screen.
                    if (bean.payload != null && bean.payload.isNotEmpty()) {
                        hotAdapter.setList(bean.payload)
                        llHot.visibility = if (goodsAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    llHot.visibility = View.GONE
                }
            })
    }

    /**
     * Requests one page. page and pageSize go as query parameters, and the keyword goes as a JSON
     * body.
     */
    private fun searchGoods(text: String, pageNum: Int) {
        // Only a new search shows the blocking loading dialog; load-more shows none.
        if (pageNum == 1) {
            showLoadingDialog()
        }
        val query = HashMap<String, Int>()
        query["page"] = pageNum
        query["pageSize"] = PAGE_SIZE
        val body = HashMap<String, Any>()
        body["keyword"] = text
        RetrofitUtils.create(IGoodsApiService::class.java)
            .searchGoodsPaging(query, RetrofitUtils.convertParamsByJson(body))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SearchGoodsListBean>() {
                override fun onSuccess(bean: SearchGoodsListBean) {
                    // The dialog is closed before the stale check, so a dropped response never
                    // leaves it open.
                    dismissLoadingDialog()
                    // A response for a keyword that is no longer on screen is dropped.
                    if (text != keyword) return
                    val payload = bean.payload
                    val list = payload?.elementList ?: emptyList()
                    if (pageNum == 1) {
                        goodsAdapter.setList(list)
                        llHot.visibility = View.GONE
                        tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        goodsAdapter.addData(list)
                    }
                    // page moves only on an accepted response, so a failed load-more retries the
                    // same page + 1.
                    page = pageNum
                    // Paging ends on a missing payload, an empty page or the last page. With
                    // totalPages 3, page 3 ends it, while page 2 allows more.
                    if (payload == null || list.isEmpty() || payload.totalPages <= pageNum) {
                        goodsAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        goodsAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    // A failed first page leaves the current list and the empty view untouched.
                    // Only a failed load-more is reported to the adapter.
                    if (pageNum > 1) {
                        goodsAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Hands the chosen service to whoever listens (the place-order tab) and closes the search.
     */
    private fun onGoodsChosen(item: SearchGoodsListBean.PayloadBean.ElementListBean) {
        // Only the three ids are copied, so the names shown in the list are not part of what the
        // receiver gets.
        val bean = SearchBean()
        bean.topCategoryId = item.topCategoryId
        bean.categoryId = item.categoryId
        bean.goodsId = item.goodsId
        Router.instance().getReceiver(PushOrderSearchRouter::class.java).onSearchCallback(GsonUtil.toJson(bean))
        finish()
    }

    /**
     * 搜索结果：服务名，下面是 一级类目 > 服务分类。
     */
    private class SearchGoodsAdapter :
        BaseQuickAdapter<SearchGoodsListBean.PayloadBean.ElementListBean, BaseViewHolder>(R.layout.item_search_goods),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: SearchGoodsListBean.PayloadBean.ElementListBean) {
            // A missing or empty name shows as blank.
            holder.setText(R.id.tv_goods_name, if (TextUtil.textNotEmpty(item.goodsName)) item.goodsName else "")
            // Builds the line from whichever names are present. Top A and category B give "A > B",
            // only B gives "B", and neither gives an empty line.
            var path = ""
            if (TextUtil.textNotEmpty(item.topCategoryName)) {
                path = item.topCategoryName
            }
            if (TextUtil.textNotEmpty(item.categoryName)) {
                path = if (path.isEmpty()) item.categoryName else path + " > " + item.categoryName
            }
            holder.setText(R.id.tv_category_path, path)
        }
    }
}
