/*
 * Runs the screen where a user withdraws balance back to the accounts they paid in from. Four
 * requests fill in the screen: the withdrawal rules shown in a popup, the paged list of payment
 * records, the withdrawable balance and the account info that says whether a payment password
 * exists. Tapping a row's withdraw button opens a password dialog. That dialog reads the shared
 * `balance` and `accountInfo` fields and posts the application. On success it reloads everything.
 * The SmartRefreshLayout drives paging, while the adapter's load-more module only shows the footer
 * state.
 */
package com.bravitia.merchant.module.fragment.wall.yuertixian

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.TakeCashAdapter
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.GetFinanceAccount
import com.bravitia.merchant.bean.GetMallApiAccountInfo
import com.bravitia.merchant.bean.TakeCashListBean
import com.bravitia.merchant.bean.TakeCashTipBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.module.activity.account.AccountSaveActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.DecodeUtil
import com.bravitia.merchant.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.MoneyEditText
import quaralix.esaisj.basic_utils.TextUtil

class TakeCashActivity : BaseDesignActivity(), View.OnClickListener {
    /**
     * Created in initView, which initData calls before any request starts, so every response
     * callback can safely touch it.
     */
    private lateinit var takeCashAdapter: TakeCashAdapter
    /**
     * Payload of the latest first-page response. Its totalElements is the total that the load-more
     * guard compares against the rows already shown.
     */
    var payloadBean: TakeCashListBean.Payload? = null
    /**
     * Withdrawable balance from getFinanceAccount. It stays 0.0 until that response arrives. The
     * password dialog uses it as the upper limit and sends it as currentBalance.
     */
    var balance = 0.0
    /**
     * Points at the label inside the most recently opened password dialog and is null before any
     * dialog opens. getMallApiAccountInfo rewrites its text whenever account info reloads, for
     * example in onResume after returning from AccountSaveActivity.
     */
    var tv_forget_password: TextView? = null
    /**
     * Last requested page, starting at 1. Load-more increments it before asking and onError steps
     * it back.
     */
    var page = 1
    var pageSize = 10
    /**
     * Empty instance until the first account-info response replaces it.
     */
    var accountInfo = GetMallApiAccountInfo()

    override fun getLayoutResId(): Int {
        return R.layout.activity_take_cash
    }

    /**
     * initView must run first so the adapter and listeners exist. The four requests then run in
     * parallel, and their responses may arrive in any order.
     */
    override fun initData() {
        initView()
        getWithdrawConfig() //获取用户提现相关限制配置
        getWithdrawalFundLogList(page, pageSize, true) //获取提现列表
        getFinanceAccount() //获取可提现金额
        getMallApiAccountInfo() //获取用户信息
    }

    override fun onClick(v: View?) {
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        // The same RecyclerView is looked up again by id on each line below. No view reference is
        // cached.
        findViewById<RecyclerView>(R.id.rv).setLayoutManager(layoutManager)
        (findViewById<RecyclerView>(R.id.rv).getItemAnimator() as SimpleItemAnimator?)!!.setChangeDuration(
            0
        )
        takeCashAdapter = TakeCashAdapter(null)
        findViewById<RecyclerView>(R.id.rv).setAdapter(takeCashAdapter)
        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        // Pull-to-refresh goes back to page 1 and reloads the balance, the account info and the
        // first page. The finishLoadMore call passes noMoreData = false to clear any earlier "no
        // more data" state, so paging works again after the refresh.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(OnRefreshListener { //刷新回调
            page = 1
            getFinanceAccount()
            getMallApiAccountInfo()
            getWithdrawalFundLogList(page, pageSize, true)
            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
        })
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(OnLoadMoreListener { //加载回调
            // If the rows on screen already reach the total from the last first-page response, the
            // end footer is shown and no request is sent. For example, a total of 20 with 20 rows
            // shown stops here. With no first page loaded yet, the request goes ahead.
            if (payloadBean != null) {
                if (takeCashAdapter.data.size >= payloadBean!!.totalElements!!.toInt()) {
                    takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                    return@OnLoadMoreListener
                }
            }
            page++
            getWithdrawalFundLogList(page, pageSize, false)
        })
        // Auto load-more is off and this listener is empty, so the adapter never asks for pages
        // itself. Only the SmartRefreshLayout listener above does, and the module just shows its
        // footer.
        takeCashAdapter.loadMoreModule.setOnLoadMoreListener { //加载回调
        }
        // Custom footer that maps each load-more state to a view in take_cash_load_more. Both the
        // complete state and the end state use the same tv_load_end view.
        takeCashAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@TakeCashActivity, R.layout.take_cash_load_more, null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }
        takeCashAdapter.loadMoreModule.isEnableLoadMore = true
        takeCashAdapter.loadMoreModule.isAutoLoadMore = false
        takeCashAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        takeCashAdapter.addChildClickViewIds(R.id.tv_take_cash)
        // Only the tv_take_cash child reacts. It opens the password dialog for that row's payment
        // record.
        takeCashAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_take_cash) {
                showPwdDialog(takeCashAdapter.data[position])
            }
        }
    }

    /**
     * Same steps as the pull-to-refresh callback, callable from code. The success tip's button
     * uses it.
     */
    fun onRefresh() {
        page = 1
        getFinanceAccount()
        getMallApiAccountInfo()
        getWithdrawalFundLogList(page, pageSize, true)
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
    }

    /**
     * Reloads account info each time the screen comes back. After the user sets a password in
     * AccountSaveActivity, the open dialog's label then switches to the forgot-password text.
     */
    override fun onResume() {
        super.onResume()
        getMallApiAccountInfo()
    }

    private fun getMallApiAccountInfo() {
        // The loading dialog is dismissed in onError or onComplete.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getMallApiAccountInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo>() {
                override fun onSuccess(bean: GetMallApiAccountInfo) {
                    accountInfo = bean
                    // Only touches the label when a password dialog has been opened at least once.
                    if (tv_forget_password != null) {
                        if (accountInfo.isIsExitPayPw) {
                            tv_forget_password!!.text = "忘记支付密码?"
                        } else {
                            tv_forget_password!!.text = "请先设置支付密码"
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Opens a non-cancelable dialog for one payment record. It shows the target account and the
     * maximum amount, and it keeps the amount field capped at that maximum. Submitting sends the
     * amount, the record's depositFundLogId, the RSA-encrypted password and the current balance. A
     * true payload closes the dialog and offers a refresh.
     */
    private fun showPwdDialog(data: TakeCashListBean.Payload.ElementListDTO) {
        val customView = View.inflate(this, R.layout.dialog_take_cash, null)
        CustomDialog.show(
            this@TakeCashActivity, customView
        ) { dialog, v ->
            //绑定控件
            val tv_account = v.findViewById<TextView>(R.id.tv_account)
            val tv_max = v.findViewById<TextView>(R.id.tv_max)
            val iv_close = v.findViewById<AppCompatImageView>(R.id.iv_close)
            val tv_sub = v.findViewById<TextView>(R.id.tv_sub)
            val met_max = v.findViewById<MoneyEditText>(R.id.met_max)
            val met_password = v.findViewById<MoneyEditText>(R.id.met_password)
            // Stored in the field so a later account-info reload can update this dialog's label.
            // The text is set here only when a password exists. Otherwise the layout's own text
            // stays until a reload sets it.
            tv_forget_password = v.findViewById(R.id.tv_forget_password)
            if (accountInfo.isIsExitPayPw) {
                tv_forget_password!!.text = "忘记支付密码?"
            }
            tv_forget_password!!.setOnClickListener { startActivity(Intent(this@TakeCashActivity,
                AccountSaveActivity::class.java)) }
            //取消事件
            iv_close.setOnClickListener { dialog.doDismiss() }
            // Account label built from the channel name plus the account in full-width brackets.
            // For example, channel "Card" with account "1234" gives "Card（1234）". An empty account
            // gives just the channel, and both empty give an empty label.
            var bankName = ""
            if (TextUtil.textNotEmpty(data.channelName)) {
                bankName = data.channelName
            }
            var cardNumber = bankName
            if (TextUtil.textNotEmpty(data.withdrawalAccount)) {
                cardNumber = bankName + "（" + data.withdrawalAccount + "）"
            }
            tv_account.text = "提现到账户：$cardNumber"
            // Starts with balance as the limit. If the string passes TextUtil.isDouble it is shown
            // through stringSetTrimZero, otherwise as is.
            if (TextUtil.isDouble(balance.toString())) {
                tv_max.text =
                    "提现金额不能超过" + TextUtil.stringSetTrimZero(balance.toString()) + "元"
            } else {
                tv_max.text = "提现金额不能超过" + balance + "元"
            }
            met_max.setTakeCashToast(true)
            // The real cap is the smaller of the record's own limit and the balance. With balance
            // 500 and limit 200, the cap and the label become 200. With limit 800, the cap is 500
            // and the label keeps the balance. With no limit, the cap is the balance.
            val limit = data.withdrawalMoneyLimit
            if (limit != null) {
                if (limit <= balance) {
                    if (TextUtil.isDouble(limit.toString())) {
                        tv_max.text =
                            "提现金额不能超过" + TextUtil.stringSetTrimZero(limit.toString()) + "元"
                    } else {
                        tv_max.text = "提现金额不能超过" + limit.toString() + "元"
                    }
                    met_max.setMax(limit)
                } else {
                    met_max.setMax(balance)
                }
            } else {
                met_max.setMax(balance)
            }
            //提交事件
            tv_sub.setOnClickListener(View.OnClickListener {
                // Both fields are checked after trimming. An empty amount or password shows a
                // toast and sends nothing.
                if (!TextUtil.textNotEmpty(met_max.text.trim().toString())) {
                    ToastUtils.show("请输入提现金额")
                    return@OnClickListener
                }
                if (!TextUtil.textNotEmpty(met_password.text.trim().toString())) {
                    ToastUtils.show("请输入支付密码")
                    return@OnClickListener
                }
                CmlLoadingDialog.showLoadingDialog(this@TakeCashActivity)
                val params: MutableMap<String?, Any?> = HashMap()
                // The amount goes up as the trimmed text typed, not as a number. The balance is
                // sent as its Double string, for example "500.0".
                params["withdrawMoney"] = met_max.text.trim().toString()
                params["depositLogId"] = data.depositFundLogId
                params["password"] =
                    DecodeUtil.RSAEncrypt(met_password.text.trim().toString())
                params["currentBalance"] = balance.toString()
                // The map is converted to a request body with the JSON media type for submitApply.
                val params1 = RetrofitUtils.convertParams(
                    params,
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
                RetrofitUtils.create(IAccountApiService::class.java).submitApply(params1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<BooleanBean?>() {
                        override fun onSuccess(bean: BooleanBean?) {
                            // The dialog closes only when the payload is true. A null or false
                            // payload leaves it open with no message, and the loading dialog still
                            // goes away in onComplete.
                            if (bean?.payload != null) {
                                if (bean.payload) {
                                    dialog.doDismiss()
                                    TipDialog.with(this@TakeCashActivity)
                                        .title("提交成功")
                                        .message("提现申请提交成功，预计72小时后到账")
                                        .singleYesBtn()
                                        .singisLanseBtn()
                                        .yesText("知道了")
                                        .onYes { this@TakeCashActivity.onRefresh() }
                                        .show()
                                }
                            }
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            CmlLoadingDialog.dismissLoadingDialog()
                            // Server failures leave the dialog open and show the error's msg as a
                            // toast.
                            ToastUtils.show(baseErrorBean.msg)
                        }

                        override fun onComplete() {
                            CmlLoadingDialog.dismissLoadingDialog()
                            super.onComplete()
                        }
                    })
            })
        }.setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    /**
     * Loads one page of payment records. The parameter `page` shadows the field, so the branches
     * below follow the page of this request, not whatever the field holds when the response lands.
     */
    private fun getWithdrawalFundLogList(page: Int, pageSize: Int, isOnRefresh: Boolean) {
        if(page == 1 && !isOnRefresh)
            CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java)
            .getWithdrawalFundLogList(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TakeCashListBean?>() {
                override fun onSuccess(bean: TakeCashListBean?) {
                    if (bean?.payload != null) {
                        val payload = bean.payload
                        if (payload.elementList != null) {
                            val list = payload.elementList
                            // The tips header shows whenever a list comes back. It is hidden again
                            // below only for an empty first page.
                            findViewById<TextView>(R.id.tv_title_tips).setVisibility(View.VISIBLE)
                            if (page == 1) { //刷新
                                findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(true)
                                // Only first-page responses update payloadBean, so its total is
                                // the one the load-more guard uses.
                                payloadBean = payload
                                if (list != null && list.size >= 1) {
                                    takeCashAdapter.setNewData(list)
                                } else { //暂无账单信息
                                    // An empty first page clears the list, hides the tips and
                                    // hides the end footer (loadMoreEnd(true)).
                                    takeCashAdapter.setNewData(ArrayList())
                                    findViewById<TextView>(R.id.tv_title_tips).setVisibility(View.INVISIBLE)
                                    takeCashAdapter.loadMoreModule.loadMoreEnd(true)
                                }
                                // With a total of 25 and page size 10, page 1 leaves 10 < 25, so
                                // more data is allowed. After page 3 adds 5 rows, 25 >= 25 marks
                                // the end in both the adapter footer and the refresh layout's
                                // noMoreData flag.
                                if (takeCashAdapter.data.size >= payload.totalElements!!.toInt()) {
                                    takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        true
                                    )
                                } else {
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        false
                                    )
                                }
                            } else { //加载
                                // An empty later page means no more data, even if the count is
                                // still below the total.
                                if (list != null && list.size > 0) {
                                    takeCashAdapter.addData(list)
                                    if (takeCashAdapter.data.size >= payload.totalElements!!.toInt()) {
                                        takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                            0,
                                            true,
                                            true
                                        )
                                    } else {
                                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                            0,
                                            true,
                                            false
                                        )
                                    }
                                } else {
                                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                        0,
                                        true,
                                        true
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    // A failed first page ends the refresh as failed. A failed later page steps
                    // the field back so the next pull asks for the same page again. It steps back
                    // only if no newer request has moved the field since, which the this@
                    // qualifier makes explicit.
                    if (page == 1) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(false)
                    } else {
                        if (this@TakeCashActivity.page == page) {
                            this@TakeCashActivity.page = page - 1
                        }
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
                    }
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    //获取提现基本配置
    private fun getWithdrawConfig() {
        // The rules popup opens only when this request returns a payload. A failure shows nothing.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getWithdrawConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TakeCashTipBean?>() {
                override fun onSuccess(bean: TakeCashTipBean?) {
                    if (bean?.payload != null) {
                        showBeginDialog(bean.payload)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Reads mainBalance, shows it with a "¥" prefix and keeps it in balance for the withdrawal
     * dialog. When result is null, both the label and balance keep their old values.
     */
    private fun getFinanceAccount() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getFinanceAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<GetFinanceAccount?>() {
                override fun onSuccess(bean: GetFinanceAccount?) {
                    if (bean?.result != null) {
                        findViewById<TextView>(R.id.tv_account_left).text =
                            "¥" + ArithUtil.doubleToString(bean.result.mainBalance)
                        balance = bean.result.mainBalance
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    //提现基本配置弹窗
    private fun showBeginDialog(data: TakeCashTipBean.Payload) {
        val customView = View.inflate(this, R.layout.dialog_take_cash_tips, null)
        CustomDialog.show(
            this@TakeCashActivity, customView
        ) { dialog, v ->
            //绑定控件
            val tv_content = v.findViewById<TextView>(R.id.tv_content)
            val iv_close = v.findViewById<TextView>(R.id.tv_sub)

            //取消事件
            iv_close.setOnClickListener { dialog.doDismiss() }
            // The upper limit and the minimum amount are cut to whole numbers by toInt, so 500.9
            // shows as 500. The delay and the free-withdrawal count are shown as they arrive.
            tv_content.text =
                "1、只可提现到充值时的付款账号，提现预计" + data.withdrawDelayReachTime + "小时后到账；" + " \n" + "2、用户每日最高提现金额为" + data.withdrawAmountUpperLimit.toInt() + "元，每月可免费提现" + data.monthlyFreeWithdrawNum + "次，最低提现金额为" + data.minWithdrawAmount.toInt() + "元；" + " \n" + "3、无法通过充值记录提现的，请联系客服提现。"
        }.setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }
}
