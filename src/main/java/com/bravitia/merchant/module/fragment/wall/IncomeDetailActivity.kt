/*
 * Shows a merchant's income and expense statistics alongside a paged list of fund log entries,
 * filtered by time and by fee type. initView wires the list, the pull-to-load layout, the
 * adapter's auto load-more and the click handlers, then initData fetches the first page and
 * observes two statistics streams whose results setStat draws for whichever tab is selected. The
 * list request reads the shared page, feeType and tv_time text, and onClick and the time picker
 * change them and refetch from page 1. Each response is dropped if any of those three values
 * changed while it was in flight.
 */
package com.bravitia.merchant.module.fragment.wall

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.IncomeAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.FavourableStatisticsBean
import com.bravitia.merchant.bean.FundLogBean
import com.bravitia.merchant.bean.FundLogDetail
import com.bravitia.merchant.databinding.ActIncomeBinding
import com.bravitia.merchant.permission.PermissUtils
import com.bravitia.merchant.utils.TRToastUtil
import com.bravitia.merchant.viewmodel.AccountSaveViewModel
import com.bravitia.merchant.widget.IncomeTimePickerDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.act_income.*

import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_utils.TextUtil

//收支统计
class IncomeDetailActivity : BaseDataBindingActivity<AccountSaveViewModel, ActIncomeBinding>(),
    View.OnClickListener {
    /**
     * One-based page sent to the server. Every filter change resets it to 1, the load-more
     * listeners raise it only when the list already has rows, and a failed later page lowers it
     * again.
     */
    var page = 1
    /**
     * Rows requested per page; the end-of-data checks compare the accumulated row count with
     * totalElements rather than with this size.
     */
    var pageSize = 20
    private lateinit var incomeAdapter: IncomeAdapter

    //0=全部，1=收入，2=支出
    var feeType = 0
    /**
     * Built in initTimePicker as a year-and-month picker limited to dates up to today.
     */
    var pvTime: TimePickerView? = null
    /**
     * Payload of the latest successful first page; only its totalElements is read, as the cap in
     * the load-more listeners. While null, those listeners skip the cap check and still request
     * the next page.
     */
    var payloadBean: FundLogDetail.PayloadDTO? = null

    //收支统计
    var fundLogBean: FundLogBean? = null

    //本年优惠统计
    var favourableStatisticsBean: FavourableStatisticsBean? = null

    /**
     * Order matters: the adapter and listeners must exist before initData starts the first
     * request, because its callback writes to the adapter and the refresh layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        //布局管理器
        var layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager

        // The cast assumes the RecyclerView's default animator, which is a SimpleItemAnimator; a
        // zero change duration makes updated rows redraw without a cross-fade.
        var itemAnimator = rv.itemAnimator
        (itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Starts with no rows; setNewData and addData fill it from the responses.
        incomeAdapter = IncomeAdapter(null)
        rv.adapter = incomeAdapter

        /**
         * 下拉刷新
         */
        srl.setRefreshHeader(ClassicsHeader(this))
        // Load-more is driven by both the refresh layout and the adapter's load-more module, and
        // the two listeners below repeat the same steps.
        srl.setEnableLoadMore(true)
        srl.setOnRefreshListener {
        }

        /**
         * 上拉加载
         */
        srl.setOnLoadMoreListener {

            // Stops once every server row is shown. For example, with totalElements 45 and
            // pageSize 20, 40 rows after two pages is below 45, so page 3 is requested, and 45
            // rows afterwards ends loading.
            if (payloadBean != null && incomeAdapter.data.size >= payloadBean!!.totalElements!!) {
                srl.finishLoadMore(0, true, true)
                incomeAdapter.loadMoreModule.loadMoreEnd()
                return@setOnLoadMoreListener
            }

            // With an empty list the page stays put and no request is made, so the spinner is just
            // closed.
            if (incomeAdapter.data.size > 0) page++

            if (incomeAdapter.data.size > 0) {
                getFundLogInAndOutDetail(false)
            } else {
                srl.finishLoadMore(0, true, false)
            }

        }

        // Runs automatically near the list end because isAutoLoadMore is set below; it uses the
        // same cap and page logic as the refresh layout's listener.
        incomeAdapter.loadMoreModule.setOnLoadMoreListener {

            if (payloadBean != null && incomeAdapter.data.size >= payloadBean!!.totalElements!!) {
                srl.finishLoadMore(0, true, true)
                incomeAdapter.loadMoreModule.loadMoreEnd()
                return@setOnLoadMoreListener
            }

            if (incomeAdapter.data.size > 0) page++

            if (incomeAdapter.data.size > 0) {
                getFundLogInAndOutDetail(false)
            } else {
                srl.finishLoadMore(0, true, false)
            }

        }

        //自定义加载更多view
        incomeAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(viewGroup: ViewGroup): View {
                return View.inflate(this@IncomeDetailActivity, R.layout.income_load_more, null)
            }

            override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_end)
            }

            override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_fail)
            }

        }
        //加载更多
        incomeAdapter.loadMoreModule.isEnableLoadMore = true
        //设置true全自动加载更多
        incomeAdapter.loadMoreModule.isAutoLoadMore = true

        //******************************时间筛选*************************************//

        //初始化时间选择器
        initTimePicker()

        // All these views go to onClick, which dispatches by view id.
        ll_today_title.setOnClickListener(this)
        ll_time.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        iv_tips.setOnClickListener(this)
        ll_all.setOnClickListener(this)

        ll_in.setOnClickListener(this)
        ll_out.setOnClickListener(this)

        // Called after the time and fee filters have their defaults, since the first request reads
        // tv_time and feeType.
        initData()

        //是否有查看账户余额权限
        if (PermissUtils.zhanghuyue) {
            tv_last_money_title.visibility = View.VISIBLE
            tv_last_money.visibility = View.VISIBLE
        } else {
            tv_last_money_title.visibility = View.INVISIBLE
            tv_last_money.visibility = View.INVISIBLE
        }
    }

    //收支统计 / 本年优惠统计 标签
    private fun initTabLayout() {
        tab_income.findViewById<TextView>(R.id.text).text = "收支统计"

        tab_income.isSelected = true
        tab_income.setBackgroundResource(R.drawable.bg_tab_item_left)
        tab_income.setOnClickListener {
            tab_income.isSelected = true
            tab_favourable.isSelected = false
            setStat()
        }

        tab_favourable.findViewById<TextView>(R.id.text).text = "本年优惠统计"
        tab_favourable.isSelected = false
        tab_favourable.setBackgroundResource(R.drawable.bg_tab_item_right)
        tab_favourable.setOnClickListener {
            tab_favourable.isSelected = true
            tab_income.isSelected = false
            setStat()
        }
    }

    /**
     * Fetches list page 1, then subscribes to both statistics streams. Each stores its bean only
     * when the payload is non-null and redraws, so a result for the hidden tab is kept until that
     * tab is chosen.
     */
    private fun initData() {
        getFundLogInAndOutDetail(false)

        mViewModel.fundLogStatistics.observe(this) {
            when {
                it.isOk() -> {
                    if ((it.data as FundLogBean).payload != null) {
                        fundLogBean = it.data as FundLogBean
                        setStat()
                    }
                }
                else -> {
                    //todo 错误处理
                    val errorBean = it.errorBean
                }
            }
        }

        // Results that are not ok are ignored here; the old bean and its text stay in place.
        mViewModel.favourableStatistics.observe(this) {
            when {
                it.isOk() -> {
                    if (it.data != null) {
                        if ((it.data as FavourableStatisticsBean).payload != null) {
                            favourableStatisticsBean = it.data as FavourableStatisticsBean
                            setStat()
                        }
                    }
                }
            }
        }
    }

    //设置统计数据
    private fun setStat() {
        // If the selected tab's bean is still null, neither branch runs and the four rows keep the
        // other tab's titles and values. An empty field likewise keeps the previous text rather
        // than clearing it.
        if (tab_income.isSelected && fundLogBean != null) {
            val payload = fundLogBean!!.payload
            if (TextUtil.textNotEmpty(payload.currentBalance)) {
                tv_last_money.text = "￥${payload.currentBalance}"
            }
            tv_today_title.text = "今日收支(元)"

            iv_favourable_tips.visibility = View.GONE

            if (TextUtil.textNotEmpty(payload.today)) {
                tv_today.text = payload.today
            }
            tv_week_title.text = "本周收支(元)"
            if (TextUtil.textNotEmpty(payload.thisWeek)) {
                tv_week.text = payload.thisWeek
            }
            tv_month_this_title.text = "本月收支(元)"
            if (TextUtil.textNotEmpty(payload.thisMonth)) {
                tv_month_this.text = payload.thisMonth
            }
            tv_month_last_title.text = "上月收支(元)"
            if (TextUtil.textNotEmpty(payload.lastMonth)) {
                tv_month_last.text = payload.lastMonth
            }

            iv_favourable_tips.visibility = View.GONE
        } else if (tab_favourable.isSelected && favourableStatisticsBean != null) {
            val payload = favourableStatisticsBean!!.payload
            tv_today_title.text = "总优惠金额(元)"
            iv_favourable_tips.visibility = View.GONE
            if (TextUtil.textNotEmpty(payload.totalAmount)) {
                tv_today.text = payload.totalAmount
            }
            tv_week_title.text = "优惠券优惠(元)"
            if (TextUtil.textNotEmpty(payload.couponAmount)) {
                tv_week.text = payload.couponAmount
            }
            tv_month_this_title.text = "赔偿券优惠(元)"
            if (TextUtil.textNotEmpty(payload.compensateAmount)) {
                tv_month_this.text = payload.compensateAmount
            }
            tv_month_last_title.text = "多商品优惠(元)"
            if (TextUtil.textNotEmpty(payload.multiGoodsAmount)) {
                tv_month_last.text = payload.multiGoodsAmount
            }
            iv_favourable_tips.visibility = View.VISIBLE
        }
    }

    //获取时间类型: 收支统计
    private fun getFixedInterval(fixedIntervalString: String?): String {
        //1=本月，2=上月，3=本周，4=今日
        return when (fixedIntervalString) {
            "本月" -> "1"
            "上月" -> "2"
            "本周" -> "3"
            "今日" -> "4"
            else -> "1"
        }
    }

    //获取收支统计-明细
    private fun getFundLogInAndOutDetail(isOnRefresh: Boolean) {
        // Every caller shown here passes false, so each page-1 request shows the loading state;
        // later pages rely on the load-more footer instead.
        if (page == 1 && !isOnRefresh) {
            MultiStateUtils.toLoading(msv)
        }
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // A value containing "-" is a month from the picker (yyyy-MM) and is sent as queryDate;
        // any other text is a preset label and is sent as fixedInterval. Empty text sends neither.
        val s: String = tv_time.text.toString().trim()
        if (s.isNotEmpty()) {
            if (s.contains("-")) {
                params["queryDate"] = s
            } else {
                params["fixedInterval"] = getFixedInterval(s)
            }
        }
        // feeType 0 (all) sends no feeType, so the server's unfiltered list is returned.
        if (feeType == 1 || feeType == 2) {
            params["feeType"] = feeType.toString()
        }

        // Captured at request time. For example, if the user taps income (feeType 1) while page 1
        // for all (feeType 0) is pending, the late response fails the check below and cannot
        // replace the income list.
        val requestPage = page
        val requestFeeType = feeType
        mViewModel.getFundLogInAndOutDetail(params).observe(this) {
            if (requestPage != page || requestFeeType != feeType || s != tv_time.text.toString().trim()) {
                return@observe
            }
            it?.let {
                when {
                    it.isOk() && it.data != null -> {
                        val elementList = (it.data as FundLogDetail).payload.elementList
                        // Page 1 replaces the list and stores the payload whose totalElements the
                        // load-more listeners compare against.
                        if (page == 1) {
                            srl.finishRefresh(true)
                            payloadBean =
                                (it.data as FundLogDetail).payload
                            // No rows: the list is cleared and the empty view's text is chosen by
                            // the active fee filter.
                            if (elementList == null || elementList.size < 1) {
                                incomeAdapter.setNewData(ArrayList<FundLogDetail.PayloadDTO.ElementListDTO>())
                                MultiStateUtils.toEmpty(msv)
                                val emptyView =
                                    msv.getView(MultiStateView.ViewState.EMPTY)
                                val tvContent =
                                    (emptyView as FrameLayout).findViewById<TextView>(com.didi.chameleon.sdk.R.id.tv_content)
                                if (feeType == 0) {
                                    tvContent.text = "暂无收支明细"
                                } else if (feeType == 1) {
                                    tvContent.text = "暂无收入明细"
                                } else if (feeType == 2) {
                                    tvContent.text = "暂无支出明细"
                                }
                            } else {
                                //设置数据
                                incomeAdapter.setNewData(elementList)
                                MultiStateUtils.toContent(msv)
                            }

                            // Marks the end when page 1 already holds every row, for example 12
                            // rows with totalElements 12.
                            if (incomeAdapter.data.size >= (it.data as FundLogDetail).payload!!
                                    .totalElements!!
                            ) {
                                incomeAdapter.loadMoreModule.loadMoreEnd()
                                //加载状态没有更多数据
                                srl.finishLoadMore(0, true, true)
                            } else {
                                srl.finishLoadMore(0, true, false)
                            }
                        } else {
                            //加载后续页
                            if (elementList != null && elementList.size > 0) {
                                //设置数据
                                incomeAdapter.addData(elementList)

                                if (incomeAdapter.data.size >= (it.data as FundLogDetail).payload!!
                                        .totalElements!!
                                ) {
                                    srl.finishLoadMore(0, true, true)
                                    incomeAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    srl.finishLoadMore(0, true, false)
                                    incomeAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                //返回空列表，加载状态没有更多数据
                                srl.finishLoadMore(0, true, true)
                                incomeAdapter.loadMoreModule.loadMoreEnd()
                            }

                            // The multi-state view follows the accumulated list, not only this
                            // page.
                            if (incomeAdapter.data.size > 0) {
                                MultiStateUtils.toContent(msv)
                            } else {
                                MultiStateUtils.toEmpty(msv)
                            }
                        }
                    }
                    else -> {
                        //todo 错误处理
                        val errorBean = it.errorBean
                        // Handled only when errorBean is present. Lowering page undoes the
                        // load-more increment, so the next attempt asks for the same page again.
                        errorBean?.let { bean ->
                            TRToastUtil.show(bean.msg)
                            if (page > 1) {
                                page--
                                incomeAdapter.loadMoreModule.loadMoreFail()
                            }
                            srl.finishRefresh(false)
                            srl.finishLoadMore(false)
                            if (incomeAdapter.data.size > 0) {
                                MultiStateUtils.toContent(msv)
                            } else {
                                MultiStateUtils.toEmpty(msv)
                            }
                        }
                    }
                }
            }
        }
    }

    //初始化时间选择器
    private fun initTimePicker() {
        // The picker's range ends at today's date; confirming writes a yyyy-MM string, which
        // getFundLogInAndOutDetail sends as queryDate, and reloads from page 1.
        val dateNow: Calendar = Calendar.getInstance()
        //开始日期
        var startDate = Calendar.getInstance()
        //结束日期
        var endDate = Calendar.getInstance()
        endDate.set(dateNow.get(Calendar.YEAR), dateNow.get(Calendar.MONTH), dateNow.get(Calendar.DATE))
        startDate.set(2016, 1, 0)
        pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            iv_arrow.background = resources.getDrawable(R.mipmap.ic_arrow_deep_down)
            tv_time.text =
                TimeUtils.date2String(
                    date,
                    SimpleDateFormat("yyyy-MM")
                )
            //重新请求
            page = 1
            getFundLogInAndOutDetail(false)
        }
            //只显示年月
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(dateNow)
            //标题文字
            .setTitleText("").setTitleBgColor(Color.WHITE)
            .setTitleSize(16)
            .setSubCalSize(16)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "", "", "", "")
            .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup?)
            .setCancelColor(resources.getColor(R.color.neirong))
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .addOnCancelClickListener {
                iv_arrow.background = resources.getDrawable(R.mipmap.ic_arrow_deep_down)
            }
            .build()
    }

    /**
     * Layout inflated by the base activity; it provides the synthetic view ids used throughout.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_income
    }

    /**
     * Nothing to bind here; observers are attached in initData and per request.
     */
    override fun onBoundViewModel() {

    }

    /**
     * Every branch that changes a filter resets page to 1 before fetching, so the new list
     * replaces the old one instead of appending.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens IncomeTimePickerDialog; on confirm tv_time gets text, or text2 when text is
            // null, and page 1 is reloaded.
            R.id.ll_time -> {
                iv_arrow.setImageResource(R.mipmap.ic_arrow_deep_up)
                val timePickerDialog = IncomeTimePickerDialog(this)
                timePickerDialog.setOnDismissCallback {
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_deep_down)
                }
                timePickerDialog.setOnConfirmCallback { text: String?, text2: String? ->
                    tv_time.text = text ?: text2
                    page = 1
                    getFundLogInAndOutDetail(false)
                }
                timePickerDialog.show()
            }
            R.id.title, R.id.iv_tips -> {
                //弹框说明
                showTipsDialog()
            }
            // Does something only while iv_favourable_tips is visible, which setStat allows only
            // on the favourable tab once its data has arrived.
            R.id.ll_today_title -> {
                if (iv_favourable_tips.visibility == View.VISIBLE) {
                    showTipsDialog(R.layout.dialog_favourable_tips)
                }
            }
            // The three fee tabs highlight one label and indicator and dim the other two; their
            // feeType values 0, 1 and 2 match the comment on the field.
            R.id.ll_all -> {
                tv_all.setTextColor(resources.getColor(R.color.colorPrimary))
                v_all.visibility = View.VISIBLE

                tv_in.setTextColor(resources.getColor(R.color.neirong))
                v_in.visibility = View.INVISIBLE

                tv_out.setTextColor(resources.getColor(R.color.neirong))
                v_out.visibility = View.INVISIBLE

                feeType = 0
                page = 1
                getFundLogInAndOutDetail(false)
            }
            R.id.ll_in -> {
                tv_all.setTextColor(resources.getColor(R.color.neirong))
                v_all.visibility = View.INVISIBLE

                tv_in.setTextColor(resources.getColor(R.color.colorPrimary))
                v_in.visibility = View.VISIBLE

                tv_out.setTextColor(resources.getColor(R.color.neirong))
                v_out.visibility = View.INVISIBLE

                feeType = 1
                page = 1
                getFundLogInAndOutDetail(false)
            }
            R.id.ll_out -> {
                tv_all.setTextColor(resources.getColor(R.color.neirong))
                v_all.visibility = View.INVISIBLE

                tv_in.setTextColor(resources.getColor(R.color.neirong))
                v_in.visibility = View.INVISIBLE

                tv_out.setTextColor(resources.getColor(R.color.colorPrimary))
                v_out.visibility = View.VISIBLE

                feeType = 2
                page = 1
                getFundLogInAndOutDetail(false)
            }
        }
    }

    //弹窗说明 收支统计-说明
    private fun showTipsDialog(layoutId: Int = R.layout.dialog_income_tips) {
        val contentView = View.inflate(this, layoutId, null)
        CustomDialog.show(this@IncomeDetailActivity, contentView,
            CustomDialog.OnBindView { dialog, v ->
                v.findViewById<TextView>(com.didi.chameleon.web.R.id.tv_ok).setOnClickListener { dialog.doDismiss() }
            })
            .setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
    }


}
