/*
 * Shows the coupon screen: a list of coupons that can still be claimed on top, and below it a
 * paged list of claimed coupons filtered by three tabs. The three tabs map to `status` 0, 1 and 2.
 * The fields `status` and `page` are shared by every path that loads the paged list: tab clicks,
 * both load-more listeners and a successful claim. Each of these sets them first and then calls
 * `findCouponPaging`, whose callback replaces the list for page 1 and appends for later pages.
 * `getCouponCount` writes the per-tab counts into the tab labels. Tapping a claimed coupon's use
 * button hands control to `PublishPermissionListener` through a permission check.
 */
package com.bravitia.merchant.module.fragment.me.coupon

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.CouponUnreceivedAdapter
import com.bravitia.merchant.adapter.YouhuiAdapter
import com.bravitia.merchant.bean.CouponPageBean
import com.bravitia.merchant.bean.CouponPostResponse
import com.bravitia.merchant.bean.CouponStatisticsBean
import com.bravitia.merchant.bean.CouponUnreceivedBean
import com.bravitia.merchant.databinding.ActCouponCenterBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.permission.PermissUtils
import com.bravitia.merchant.service.ICouponApiService
import com.bravitia.merchant.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * The activity is also the child-click listener for the unclaimed adapter, so claim-button taps
 * arrive in its own `onItemChildClick`.
 */
class CouponCenterAct :
    BaseActivity<ActCouponCenterBinding>(R.layout.act_coupon_center),
    OnItemChildClickListener {
    var status = 0 //0=未使用 1=已使用 2=已过期
    /**
     * This is a 1-based page number sent as-is to the server. Load-more raises it, a tab switch or
     * claim resets it to 1, and a failed load-more lowers it again.
     */
    var page = 1
    /**
     * This is the number of rows asked for per request. The end of the list is decided by
     * comparing loaded rows with `totalElements`, not by a short page.
     */
    var pageSize = 10
    lateinit var unreceivedAdapter: CouponUnreceivedAdapter
    lateinit var youhuiAdapter: YouhuiAdapter
    /**
     * This is set only from page-1 responses and holds `totalElements` for the current tab. It
     * stays uninitialized until the first page succeeds, which is why both load-more listeners
     * check `isInitialized` before using it.
     */
    lateinit var payloadBean: CouponPageBean.PayloadBean

    override fun initView() {
        val layoutManager1 = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_unreceived).setLayoutManager(layoutManager1)
        val layoutManager2 = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setLayoutManager(layoutManager2)
        // Both adapters start with no data and are filled later by the network callbacks.
        unreceivedAdapter = CouponUnreceivedAdapter(null)
        // Registering the claim button's id is what makes its taps reach `onItemChildClick`. Other
        // taps on the row are not delivered there.
        unreceivedAdapter.addChildClickViewIds(R.id.iv_coupon_get)
        findViewById<RecyclerView>(R.id.rv_unreceived).setAdapter(unreceivedAdapter)
        // The 0 passed here matches the initial `status`, so the adapter starts on the same tab
        // index that the first request uses.
        youhuiAdapter = YouhuiAdapter(0, null, this)
        findViewById<RecyclerView>(R.id.rv).setAdapter(youhuiAdapter)

        // The three tab handlers differ only in which underline and title are highlighted and in
        // the value 0, 1 or 2. That value is written to both `status` and the adapter's current
        // page before the first page is reloaded with the loading dialog.
        findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener {
            findViewById<View>(R.id.v_tab1).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.v_tab2).setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.v_tab3).setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tv_tab1).setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            findViewById<TextView>(R.id.tv_tab2).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            findViewById<TextView>(R.id.tv_tab3).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            status = 0
            // Resetting to page 1 makes the response replace the list instead of appending to rows
            // from the previous tab.
            page = 1
            youhuiAdapter.setCurrentPage(0)
            findCouponPaging(true)
        }
        findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener {
            findViewById<View>(R.id.v_tab1).setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.v_tab2).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.v_tab3).setVisibility(View.INVISIBLE)
            findViewById<TextView>(R.id.tv_tab1).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            findViewById<TextView>(R.id.tv_tab2).setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            findViewById<TextView>(R.id.tv_tab3).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            status = 1
            page = 1
            youhuiAdapter.setCurrentPage(1)
            findCouponPaging(true)
        }
        findViewById<LinearLayout>(R.id.ll_tab3).setOnClickListener {
            findViewById<View>(R.id.v_tab1).setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.v_tab2).setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.v_tab3).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_tab1).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            findViewById<TextView>(R.id.tv_tab2).setTextColor(
                resources.getColor(
                    R.color.neirong
                )
            )
            findViewById<TextView>(R.id.tv_tab3).setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            status = 2
            page = 1
            youhuiAdapter.setCurrentPage(2)
            findCouponPaging(true)
        }
        findViewById<RelativeLayout>(R.id.rlt_rule).setOnClickListener {
            ActivityUtils.startActivity(YouhuiquanTipsAct::class.java)
        }
        // The title is set once here and stays as the empty-state text for every tab.
        findViewById<MultiStateView>(R.id.msv).findViewById<TextView>(R.id.tv_emptyTitle)
            .setText("暂无优惠券")
        unreceivedAdapter.setOnItemChildClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl).autoLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Once the first page has arrived, loaded rows are compared with the server total
                // before any request is made. For example, 10 rows of 10 finishes with no more
                // data and skips the request. Before any first page, the check is skipped.
                if (::payloadBean.isInitialized) {
                    val size = youhuiAdapter.data.size
                    val integer = payloadBean.totalElements
                    if (size >= integer) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, true)
                        return
                    }
                }
                // A next page is requested only when something is already loaded. With an empty
                // list the footer is finished without marking the data as exhausted.
                if (youhuiAdapter.data.size > 0) {
                    page++
                    findCouponPaging(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
                }
            }
        })
        // The adapter's own load-more module runs the same logic as the refresh layout's listener.
        // It also calls `loadMoreEnd` so the adapter footer stops asking once the total is
        // reached.
        youhuiAdapter.loadMoreModule.setOnLoadMoreListener(object : com.chad.library.adapter.base.listener.OnLoadMoreListener {
            override fun onLoadMore() {
                if (::payloadBean.isInitialized) {
                    val size = youhuiAdapter.data.size
                    val integer = payloadBean.totalElements
                    if (size >= integer) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, true)
                        youhuiAdapter.loadMoreModule.loadMoreEnd()
                        return
                    }
                }
                if (youhuiAdapter.data.size > 0) {
                    page++
                    findCouponPaging(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
                }
            }
        })
        // This lets load-more fire even when the first page does not fill the screen.
        youhuiAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        youhuiAdapter.addChildClickViewIds(R.id.tv_use)
        youhuiAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the use button acts. A granted permission continues in
                // `PublishPermissionListener.onNext`, which navigates away.
                if(view.id == R.id.tv_use) {
                    // 触发跳转
                    PermissUtils.hasPermissPublishEx(this@CouponCenterAct, PublishPermissionListener(this@CouponCenterAct))
                }
            }
        })
    }

    /**
     * The three requests start independently and do not wait for each other. Each shows the
     * loading dialog on subscribe and dismisses it when finished, so the dialog can be toggled
     * while the others are still running.
     */
    override fun initData() {
        findUnreceivedCouponList()
        findCouponPaging(true)
        getCouponCount()
    }

    /**
     * This fetches counts for the "DAI_JIN" type and rewrites the three tab titles. A count string
     * of "0" shows the bare title; any other string is appended, so `unusedCountStr` "3" gives
     * "未使用(3张)".
     */
    private fun getCouponCount() {
        RetrofitUtils.create(ICouponApiService::class.java)
            .getCouponStatistics("DAI_JIN")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CouponStatisticsBean>() {
                override fun onSuccess(bean: CouponStatisticsBean?) {
                    // A null bean or payload leaves the tab titles as they were.
                    bean?.let {
                        if (it.payload != null) {
                            if (it.payload!!.unusedCountStr == "0") {
                                findViewById<TextView>(R.id.tv_tab1).setText("未使用")
                            } else {
                                findViewById<TextView>(R.id.tv_tab1).setText("未使用(${it.payload!!.unusedCountStr}张)")
                            }
                            if (it.payload!!.usedCountStr == "0") {
                                findViewById<TextView>(R.id.tv_tab2).setText("已使用")
                            } else {
                                findViewById<TextView>(R.id.tv_tab2).setText("已使用(${it.payload!!.usedCountStr}张)")
                            }
                            if (it.payload!!.expiredCountStr == "0") {
                                findViewById<TextView>(R.id.tv_tab3).setText("已过期")
                            } else {
                                findViewById<TextView>(R.id.tv_tab3).setText("已过期(${it.payload!!.expiredCountStr}张)")
                            }
                        }
                    }
                }

                // A failed count request is silent. The titles keep their previous text.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    //----------------------已经领取过的优惠券------------------------------------------
    private fun findCouponPaging(showLoading: Boolean) {
        // The request's page and status are captured here so the callbacks can tell whether the
        // response is still current. If the user switches tab while it is in flight, `status`
        // changes and the result is dropped.
        val requestPage = page
        val requestStatus = status
        RetrofitUtils.create(ICouponApiService::class.java)
            .getFindCouponPaging("DAI_JIN", page, pageSize, status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { if (showLoading) showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CouponPageBean>() {
                override fun onSuccess(pageBean: CouponPageBean?) {
                    // A response for a tab that is no longer selected, or one with a null payload,
                    // changes nothing on screen.
                    if (pageBean != null && requestStatus == status) {
                        if (pageBean.payload != null) {
                            val elementList = pageBean.payload.elementList
                            // On page 1 the list is replaced and the totals are stored for the
                            // load-more checks. Later pages are appended instead.
                            if (requestPage == 1) {
                                payloadBean = pageBean.payload
                                // An empty first page clears any rows left from another tab and
                                // shows the empty state.
                                if (elementList == null || elementList.size < 1) {
                                    youhuiAdapter.setNewData(ArrayList())
                                    MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))

                                } else {
                                    // The old rows are cleared before the new ones are set, and
                                    // the list scrolls back to the top so a tab switch does not
                                    // keep the old scroll position.
                                    youhuiAdapter.data.clear()
                                    youhuiAdapter.setNewData(elementList)
                                    findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
                                    MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                                    youhuiAdapter.loadMoreModule.loadMoreComplete()
                                }
                                // This decides whether more pages exist. For example, 10 rows with
                                // `totalElements` 10 marks the data as exhausted, while 10 of 25
                                // leaves load-more open.
                                val size = youhuiAdapter.data.size
                                val integer = pageBean.payload.totalElements
                                if (size >= integer) {
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        true
                                    )
                                    youhuiAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        false
                                    )
                                }
                            } else {
                                // For a later page, for example page 3 of 25 rows, the last 5
                                // bring the total to 25 and the end is marked. An empty later page
                                // is also treated as the end.
                                if (elementList != null && elementList.size > 0) {
                                    youhuiAdapter.addData(elementList)
                                    val size = youhuiAdapter.data.size
                                    val integer = pageBean.payload.totalElements
                                    if (size >= integer) {
                                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                            0,
                                            true,
                                            true
                                        )
                                        youhuiAdapter.loadMoreModule.loadMoreEnd()
                                    } else {
                                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                            0,
                                            true,
                                            false
                                        )
                                        youhuiAdapter.loadMoreModule.loadMoreComplete()
                                    }
                                } else {
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        true
                                    )
                                    youhuiAdapter.loadMoreModule.loadMoreEnd()
                                }
                                // The empty or content state follows whatever rows remain after
                                // appending.
                                if (youhuiAdapter.data.size > 0) {
                                    MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                                } else {
                                    MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                                }
                            }
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // The page is rolled back only when this request is still the latest for the
                    // same tab and was a load-more. For example, if page 3 fails, `page` returns
                    // to 2 so the next load-more retries page 3. A failed page 1 changes no footer
                    // state.
                    if (requestPage == page && requestStatus == status && page > 1) {
                        page--
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
                        youhuiAdapter.loadMoreModule.loadMoreFail()
                    }
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    //----------------------未领的优惠券------------------------------------------
    private fun findUnreceivedCouponList() {
        // Threading for this request comes from `RxSchedulersHelper.schedulerThread()` instead of
        // explicit `subscribeOn`/`observeOn` calls.
        RetrofitUtils.create(ICouponApiService::class.java)
            .getUnreceivedCoupon()
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<CouponUnreceivedBean>() {
                override fun onSuccess(unreceivedBean: CouponUnreceivedBean) {
                    // A null payload leaves the section unchanged. A non-empty one shows the
                    // section and replaces its rows, and an empty one hides it.
                    if (unreceivedBean.payload != null) {
                        if (unreceivedBean.payload.size > 0) {
                            unreceivedBean.payload[0]
                            findViewById<RecyclerView>(R.id.rv_unreceived).setVisibility(View.VISIBLE) //单独一个优惠券分支控制显示/隐藏
                            unreceivedAdapter.setNewInstance(unreceivedBean.payload)
                        } else {
                            findViewById<RecyclerView>(R.id.rv_unreceived).setVisibility(View.GONE) //单独一个优惠券分支控制显示/隐藏
                        }
                    }
                }

                // Unlike the other requests, a failure here shows the server's error text to the
                // user.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    //-----------------------------------------优惠券的领取-----------------------------------------------
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the unclaimed adapter's data, so the coupon id belongs to the
        // tapped row.
        val bean: CouponUnreceivedBean.PayloadBean =
            unreceivedAdapter.data.get(position)
        val couponId: String = bean.id
        if (view.id == R.id.iv_coupon_get) {
            postReceivedCoupon(couponId, position)
        }
    }

    fun postReceivedCoupon(couponId: String, position: Int) {
        // The coupon id is sent as a JSON body under the key `couponActivityParticipationId`,
        // built by `RetrofitUtils.convertParams`.
        val params: MutableMap<String, String> = HashMap()
        params["couponActivityParticipationId"] = couponId
        RetrofitUtils.create(ICouponApiService::class.java)
            .postReceivedCoupon(
                RetrofitUtils.convertParams(
                    params,
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<CouponPostResponse>() {
                override fun onSuccess(bean: CouponPostResponse) {
                    // Only code "0" with a non-empty returned id counts as success. Code "11001",
                    // any other code, or an empty id all show the same failure toast.
                    if (bean.code == "11001") {
                        ToastUtils.show("优惠券领取失败")
                    } else if (bean.code == "0") {
                        if (!TextUtils.isEmpty(bean.payload.couponActivityParticipationId)) {
                            ToastUtils.show("优惠券领取成功")
                            // The claimed row is removed at the tapped position, and the section
                            // is hidden once no unclaimed coupons remain.
                            unreceivedAdapter.removeAt(position)
                            unreceivedAdapter.notifyItemChanged(position)
                            if (unreceivedAdapter.data.size < 1) {
                                findViewById<RecyclerView>(R.id.rv_unreceived).setVisibility(View.GONE) //单独一个优惠券分支控制显示/隐藏
                            }
                            // Clicking the first tab runs its handler, which sets the same values,
                            // highlights that tab and reloads page 1. The counts are then fetched
                            // again so the tab titles show the new numbers.
                            status = 0
                            page = 1
                            findViewById<LinearLayout>(R.id.ll_tab1).performClick()
                            getCouponCount()
                        } else {
                            ToastUtils.show("优惠券领取失败")
                        }
                    } else {
                        ToastUtils.show("优惠券领取失败")
                    }
                }

                // A network or server error shows the same failure toast as a rejected claim.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show("优惠券领取失败")
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }
}
