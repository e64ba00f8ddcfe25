/*
 * A help screen that switches between a video page and a scrollable text page, and fills both from
 * two chained requests. initData calls findOrderTutorial, which keeps the returned link in vUrl
 * for the play button. It then passes the returned id to getOrderTypeDescription, which writes up
 * to three text entries into the page. Both order buttons share jumpOrder, which picks a
 * destination from a stored categoryId.
 */
package com.bravitia.merchant.module.fragment.me.help

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.HelpCourseBean
import com.bravitia.merchant.bean.HelpVideoBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.databinding.ActOrderCourseBinding
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.module.activity.webview.WebViewActivity
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.router.Tiaozhuanfabudingdan
import com.bravitia.merchant.service.IQaApiService
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.VideoUtils

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil

class OrderCourseActivity : BaseActivity<ActOrderCourseBinding>(R.layout.act_order_course) {
    /**
     * Stays empty until the tutorial request returns a non-empty linkUrl, so a tap on the play
     * area before then does nothing.
     */
    var vUrl = ""
    override fun initView() {
        // Tab 1 shows the video page and hides the text page with INVISIBLE rather than GONE, so
        // the hidden page keeps its layout space. It also brightens its own label and underline
        // and dims the other tab's; the tab 2 listener below mirrors this.
        findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_page_1).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.sv_page_2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_tab1).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_tab2).setTextColor(resources.getColor(R.color.white_70))
            findViewById<View>(R.id.v_tab1).visibility = View.VISIBLE
            findViewById<View>(R.id.v_tab2).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_page_1).visibility = View.INVISIBLE
            findViewById<NestedScrollView>(R.id.sv_page_2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tab1).setTextColor(resources.getColor(R.color.white_70))
            findViewById<TextView>(R.id.tv_tab2).setTextColor(resources.getColor(R.color.white))
            findViewById<View>(R.id.v_tab1).visibility = View.INVISIBLE
            findViewById<View>(R.id.v_tab2).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.rl_play).setOnClickListener {
            if (TextUtil.textNotEmpty(vUrl)) {
                // Prefers the player URL that VideoUtils derives from the link, and falls back to
                // opening the raw link when that result is empty.
                if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(vUrl))) {
                    WebViewActivity.startActivity(this, VideoUtils.getVideoPlayerUrl(vUrl))
                } else {
                    WebViewActivity.startActivity(this, vUrl)
                }
            }
        }
        findViewById<TextView>(R.id.tv_order).setOnClickListener {
            jumpOrder()
        }
        findViewById<TextView>(R.id.tv_order_2).setOnClickListener {
            jumpOrder()
        }
    }

    private fun jumpOrder() {
        // The stored categoryId is read three times. Only a value that is both non-null and
        // non-empty leads to the order-model page for that category.
        if (SPUtils.getValue(this, "categoryId", String::class.java) != null
            && !TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String::class.java))
        ) {
            MainActivity.jumpToOrderModelPage(
                this,
                SPUtils.getValue(this, "categoryId", String::class.java)
            )
        } else {
            // With no usable categoryId, MainActivity is started with extra "type" set to
            // "publish", the other activities are finished, and the router receiver's
            // tiaozhuanfabudingdan is called, in that order.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("type", "publish")
            startActivity(intent)
            ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
            Router.instance().getReceiver(Tiaozhuanfabudingdan::class.java)
                .tiaozhuanfabudingdan()
        }
    }

    private fun findOrderTutorial() {
        // The dialog shown here is dismissed in onError or onComplete, so it closes on either
        // outcome.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IQaApiService::class.java)
            .findOrderTutorial()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpVideoBean>() {
                override fun onSuccess(bean: HelpVideoBean?) {
                    // A null bean or payload skips both the link update and the second request. An
                    // empty linkUrl leaves vUrl as it was.
                    bean?.payload?.apply {
                        if (TextUtil.textNotEmpty(linkUrl)) {
                            vUrl = linkUrl
                        }
                        // Called whether or not linkUrl was present; this request shows its own
                        // loading dialog.
                        getOrderTypeDescription(id)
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
     * Runs the first request in the chain; the text page gets its content only after this request
     * succeeds.
     */
    override fun initData() {
        findOrderTutorial()
    }


    fun getOrderTypeDescription(id: String) {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IQaApiService::class.java)
            .getOrderTypeDescription(id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCourseBean>() {
                override fun onSuccess(bean: HelpCourseBean?) {
                    // Entries at positions 0, 1 and 2 map to tv_course1, tv_course2 and
                    // tv_course3. Later entries are ignored, and an empty content leaves its
                    // TextView unchanged. For example, with four entries where the second is
                    // empty, course1 and course3 are set, course2 keeps its layout text, and the
                    // fourth entry is dropped.
                    if (bean?.payload != null && bean.payload.size > 0) {
                        for (i in bean.payload.indices) {
                            if (TextUtil.textNotEmpty(bean.payload[i].content)) {
                                when (i) {
                                    0 -> {
                                        findViewById<TextView>(R.id.tv_course1).text =
                                            bean.payload[0].content
                                    }
                                    1 -> {
                                        findViewById<TextView>(R.id.tv_course2).text =
                                            bean.payload[1].content
                                    }
                                    2 -> {
                                        findViewById<TextView>(R.id.tv_course3).text =
                                            bean.payload[2].content
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                // Closes the dialog opened at the start of this request once the stream finishes
                // normally.
                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

}
