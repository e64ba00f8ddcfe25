/*
 * Shows the merchant's account and security settings and routes each row to the screen or dialog
 * that changes that setting. initView wires every row to onClick, fills the labels from an
 * optional "accountInfo" extra, and switches the layout into a restricted mode when the stored
 * user info carries a non-empty subAccountId. Each onResume then fetches the account info and the
 * certification state through AccountSaveViewModel, and their observers overwrite the labels and
 * the accountInfo and typeModel fields. onClick reads those two fields to decide which sheet or
 * dialog to show and what extras to send. Logging out goes through logout, which clears the
 * session through LogoutRouter and opens LoginActivity.
 */
package com.bravitia.merchant.module.activity.account

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper
import com.bravitia.merchant.bean.GetAuthorizationBindingList
import com.bravitia.merchant.bean.GetMallApiAccountInfo
import com.bravitia.merchant.bean.MerchantCertificationBean
import com.bravitia.merchant.databinding.ActAccountSafeBinding
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity
import com.bravitia.merchant.module.activity.certification.PersonalCertificationActivity
import com.bravitia.merchant.module.activity.login.LoginActivity
import com.bravitia.merchant.module.activity.phone.ChangePhoneActivity
import com.bravitia.merchant.module.activity.zhpasswrod.ChangePasswordActivity
import com.bravitia.merchant.module.activity.zhpasswrod.ForgetPasswordActivity
import com.bravitia.merchant.module.fragment.me.denglumima.DenglumimaActivity
import com.bravitia.merchant.router.LogoutRouter
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.viewmodel.AccountSaveViewModel
import com.bravitia.merchant.widget.BottomSheetDialogUtil

import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.basic_utils.TextUtil

/**
 * The activity is its own click listener, so every row registered in initView lands in the single
 * onClick dispatcher below.
 */
class AccountSaveActivity : BaseDataBindingActivity<AccountSaveViewModel, ActAccountSafeBinding>(),
    View.OnClickListener {
    /**
     * Starts as the intent extra, if there is one, and is replaced whenever getMallApiAccountInfo
     * succeeds; the password and log-off handlers read it when tapped, so they see the latest
     * successful fetch.
     */
    var accountInfo: GetMallApiAccountInfo? = null
    /**
     * Stays null until getMerchantCertification succeeds, and is passed as the "typeModel" extra
     * to both certification screens, so a tap before the first fetch returns sends null.
     */
    var typeModel: MerchantCertificationBean.PayloadBean? = null
    override fun getLayoutId(): Int {
        return R.layout.act_account_safe
    }

    /**
     * Sets listeners first, then paints labels from the extra, then applies the sub-account
     * layout; the certification rows are left to getMerchantCertification.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.ll_change_phone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_login_pwd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_pay_pwd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identify_personal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identify_enterprise).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_logoff).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)
        // Without the extra the three labels keep their layout text until the onResume fetch fills
        // them.
        if (intent.getSerializableExtra("accountInfo") != null) {
            accountInfo = intent.getSerializableExtra("accountInfo") as GetMallApiAccountInfo
            // The login-password label text is later compared in onClick, so these exact strings
            // decide which sheet opens.
            findViewById<TextView>(R.id.tv_login_pwd).text =
                if (accountInfo!!.isIsExitLoginPw()) "已设置" else "未设置"
            findViewById<TextView>(R.id.tv_pay_pwd).text =
                if (accountInfo!!.isIsExitPayPw()) "已设置" else "未设置"
            // The login number is shown through Allutils.phone3 rather than raw; onClick still
            // sends the unformatted number from accountInfo.
            findViewById<TextView>(R.id.tv_phone).text =
                Allutils.phone3(accountInfo?.getLoginNumber())
        }
        // Each getUserInfo and payload is checked for null before reading subAccountId, so a
        // missing user falls into the full-account else branch.
        if (null != SettingsUtil.getUserInfo() && null != SettingsUtil.getUserInfo().payload
            && TextUtil.textNotEmpty(SettingsUtil.getUserInfo().payload.subAccountId)
        ) {
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            // Only this branch rewrites the row title; the else branch leaves tv_change_phone at
            // its layout text.
            findViewById<TextView>(R.id.tv_change_phone).text = "登录手机号"
            findViewById<LinearLayout>(R.id.ll_change_phone).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_pay_pwd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_logoff).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_change_phone_arrow).visibility = View.GONE
        } else {
            // Restores every setting the sub-account branch changes except the title text, so both
            // states are set explicitly on each call.
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_change_phone).isEnabled = true
            findViewById<LinearLayout>(R.id.ll_pay_pwd).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_logoff).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_change_phone_arrow).visibility = View.VISIBLE
        }
    }

    /**
     * Both fetches run on every resume, so returning from a phone, password or certification
     * screen opened here repaints the labels with fresh data.
     */
    override fun onResume() {
        super.onResume()
        getMallApiAccountInfo()
        getMerchantCertification()
    }

    /**
     * For each entry with bindingType 1 it calls getMerchantCertification once, so two such
     * entries trigger two certification fetches; a null or empty list triggers none.
     */
    private fun getAuthorizationBindingList() {
        mViewModel.getAuthorizationBindingList().observe(this) { getAuthorizationBindingListBaseLiveDataWrapper: BaseLiveDataWrapper<GetAuthorizationBindingList> ->
            if (getAuthorizationBindingListBaseLiveDataWrapper.isOk) {
                if (getAuthorizationBindingListBaseLiveDataWrapper.data.getData() != null && getAuthorizationBindingListBaseLiveDataWrapper.data.getData().size > 0) {
                    for (bean: GetAuthorizationBindingList.DataBean in getAuthorizationBindingListBaseLiveDataWrapper.data.getData()) {
                        if (bean.getBindingType() == 1) {
                            getMerchantCertification()
                        }
                    }
                }
            } else {
                getAuthorizationBindingListBaseLiveDataWrapper.errorBean
            }
        }
    }

    /**
     * On success it replaces accountInfo and repaints the same three labels initView sets, using
     * the same strings so onClick's text comparison keeps working.
     */
    private fun getMallApiAccountInfo() {
        mViewModel.getMallApiAccountInfo().observe(
            this
        ) { getMallApiAccountInfoBaseLiveDataWrapper: BaseLiveDataWrapper<GetMallApiAccountInfo?> ->
            if (getMallApiAccountInfoBaseLiveDataWrapper.isOk) {
                // The wrapper's data type is nullable, and the next lines dereference accountInfo
                // with !!, so a successful response with no data would throw here.
                accountInfo = getMallApiAccountInfoBaseLiveDataWrapper.data
                findViewById<TextView>(R.id.tv_login_pwd).text =
                    if (accountInfo!!.isIsExitLoginPw()) "已设置" else "未设置"
                findViewById<TextView>(R.id.tv_pay_pwd).text =
                    if (accountInfo!!.isIsExitPayPw()) "已设置" else "未设置"
                findViewById<TextView>(R.id.tv_phone).text =
                    Allutils.phone3(accountInfo?.getLoginNumber())
            } else {
                getMallApiAccountInfoBaseLiveDataWrapper.errorBean
            }
        }
    }

    /**
     * Sets each certification row's text, colour and icon from typeModel, then applies the
     * sub-account override below.
     */
    private fun getMerchantCertification() {
        mViewModel.getMerchantCertification().observe(
            this
        ) { merchantCertificationBeanBaseLiveDataWrapper: BaseLiveDataWrapper<MerchantCertificationBean> ->
            if (merchantCertificationBeanBaseLiveDataWrapper.isOk) {
                typeModel = merchantCertificationBeanBaseLiveDataWrapper.data.payload
                // With a payload, personal status follows realNameInfo and enterprise status
                // follows businessLicenseInfo independently.
                if (typeModel != null) {
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility =
                        View.VISIBLE
                    // Verified states use R.color.neirong with the green icon; unverified ones use
                    // R.color.zhushi with the orange icon.
                    if (typeModel!!.realNameInfo != null) {
                        findViewById<TextView>(R.id.tv_personal_status).text = "已实名"
                        findViewById<TextView>(R.id.tv_personal_status).setTextColor(
                            resources.getColor(
                                R.color.neirong
                            )
                        )
                        findViewById<ImageView>(R.id.iv_personal_status).background =
                            resources.getDrawable(R.mipmap.right_circle_green)
                    } else {
                        findViewById<TextView>(R.id.tv_personal_status).text = "未实名"
                        findViewById<TextView>(R.id.tv_personal_status).setTextColor(
                            resources.getColor(
                                R.color.zhushi
                            )
                        )
                        findViewById<ImageView>(R.id.iv_personal_status).background =
                            resources.getDrawable(R.mipmap.attention_circle_orange)
                    }
                    // With a licence present the personal row shows only if realNameInfo also
                    // exists: licence and real name gives both rows, licence without real name
                    // hides the personal row, no licence keeps both rows with enterprise
                    // unverified.
                    if (typeModel!!.businessLicenseInfo != null) {
                        if (typeModel!!.realNameInfo != null) {
                            findViewById<LinearLayout>(R.id.ll_identify_personal).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_identify_personal).visibility =
                                View.GONE
                        }
                        findViewById<TextView>(R.id.tv_enterprise_status).text = "已认证"
                        findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(
                            resources.getColor(
                                R.color.neirong
                            )
                        )
                        findViewById<ImageView>(R.id.iv_enterprise_status).background =
                            resources.getDrawable(R.mipmap.right_circle_green)
                    } else {
                        findViewById<TextView>(R.id.tv_enterprise_status).text = "未认证"
                        findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(
                            resources.getColor(
                                R.color.zhushi
                            )
                        )
                        findViewById<ImageView>(R.id.iv_enterprise_status).background =
                            resources.getDrawable(R.mipmap.attention_circle_orange)
                    }
                } else {
                    // A null payload is painted exactly like an empty one: both rows visible, both
                    // in the orange unverified state.
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_personal_status).text = "未实名"
                    findViewById<TextView>(R.id.tv_personal_status).setTextColor(
                        resources.getColor(
                            R.color.zhushi
                        )
                    )
                    findViewById<ImageView>(R.id.iv_personal_status).background =
                        resources.getDrawable(R.mipmap.attention_circle_orange)
                    findViewById<TextView>(R.id.tv_enterprise_status).text = "未认证"
                    findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(
                        resources.getColor(
                            R.color.zhushi
                        )
                    )
                    findViewById<ImageView>(R.id.iv_enterprise_status).background =
                        resources.getDrawable(R.mipmap.attention_circle_orange)
                }
                // This runs after both branches above, so for a sub-account it overrides the
                // VISIBLE they set and always hides both certification rows. Like initView, it
                // checks getUserInfo and payload for null first.
                if (null != SettingsUtil.getUserInfo() && null != SettingsUtil.getUserInfo().payload
                    && TextUtil.textNotEmpty(SettingsUtil.getUserInfo().payload.subAccountId)
                ) {
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility = View.GONE
                }
            } else {
                merchantCertificationBeanBaseLiveDataWrapper.errorBean
            }
        }
    }

    /**
     * Exposes the activity and view model to the data-binding layout as variables.
     */
    override fun onBoundViewModel() {
        binding.accountSaveActivity = this
        binding.accountSaveViewModel = mViewModel
    }

    /**
     * Each branch matches one view id and returns, so at most one action runs per tap; a null view
     * yields a null id and nothing happens.
     */
    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        // 点击手机号
        if (null != viewId && viewId == R.id.ll_change_phone) {
            val intent_phone = Intent(this, ChangePhoneActivity::class.java)
            // Opens even when accountInfo is still null, in which case the extra carries a null
            // number.
            intent_phone.putExtra("intent_phone", accountInfo?.getLoginNumber())
            startActivity(intent_phone)
            return
        }
        // 点击登录密码
        if (null != viewId && viewId == R.id.ll_login_pwd) {
            // The password sheets need the login number, so taps before any account info exists
            // are ignored.
            if (accountInfo == null) {
                return
            }
            // Chooses the sheet by the label text set earlier rather than by isIsExitLoginPw, so
            // the label and the flag must stay in step.
            if (findViewById<TextView>(R.id.tv_login_pwd).text.equals("未设置")) {
                // The sheet has one option, so the index is not checked and any selection opens
                // ChangePasswordActivity in set mode.
                BottomSheetDialogUtil.init(this, arrayOf("设置登录密码"), "", { view, index ->
                    ChangePasswordActivity.changePassword(
                        this@AccountSaveActivity,
                        "设置登录密码",
                        accountInfo!!.getLoginNumber()
                    )
                })?.show()
            } else {
                // Index 0 opens ChangePasswordActivity to change the password; any other index
                // opens ForgetPasswordActivity to reset it.
                BottomSheetDialogUtil.init(this, arrayOf("修改登录密码", "忘记登录密码"), "", { view, index ->
                    if (index == 0) {
                        ChangePasswordActivity.changePassword(
                            this@AccountSaveActivity,
                            "修改登录密码",
                            accountInfo!!.getLoginNumber()
                        )
                    } else {
                        ForgetPasswordActivity.resetPassword(
                            this@AccountSaveActivity,
                            "忘记登录密码",
                            accountInfo!!.getLoginNumber()
                        )
                    }
                })?.show()

            }
            return
        }
        // 点击支付密码
        if (null != viewId && viewId == R.id.ll_pay_pwd) {
            if (accountInfo == null) {
                return
            }
            // Unlike the login row, this reads the flag on accountInfo directly instead of the
            // displayed label.
            if (accountInfo!!.isIsExitPayPw()) {
                BottomSheetDialogUtil.init(this,
                    arrayOf<String>("修改支付密码", "忘记支付密码"),
                    "",
                    { view, index ->
                        if (index == 0) {
                            // Both branches open DenglumimaActivity and differ only in the "密码"
                            // extra, which names the action; "电话" carries the login number.
                            val intent = Intent(
                                this,
                                DenglumimaActivity::class.java
                            )
                            intent.putExtra("密码", "修改支付密码")
                            intent.putExtra("电话", accountInfo?.getLoginNumber())
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                this,
                                DenglumimaActivity::class.java
                            )
                            intent.putExtra("密码", "忘记支付密码")
                            intent.putExtra("电话", accountInfo?.getLoginNumber())
                            startActivity(intent)
                        }
                    })?.show()
            } else {
                // The one-item sheet still checks index 0, so only that option starts
                // DenglumimaActivity in set mode.
                BottomSheetDialogUtil.init(this,
                    arrayOf<String>("设置支付密码"),
                    "",
                    { view, index ->
                        if (index == 0) {
                            val intent = Intent(
                                this,
                                DenglumimaActivity::class.java
                            )
                            intent.putExtra("密码", "设置支付密码")
                            intent.putExtra("电话", accountInfo?.getLoginNumber())
                            startActivity(intent)
                        }
                    })?.show()
            }
            return
        }
        // 点击个人认证
        if (null != viewId && viewId == R.id.ll_identify_personal) {
            // Forwards the current typeModel, possibly null, so the target screen sees whatever
            // certification data the last fetch produced.
            val personalIntent = Intent(this, PersonalCertificationActivity::class.java)
            personalIntent.putExtra("typeModel", typeModel)
            startActivity(personalIntent)
            return
        }
        // 点击企业认证
        if (null != viewId && viewId == R.id.ll_identify_enterprise) {
            val enterpriseIntent = Intent(this, EnterpriseCertificationActivity::class.java)
            enterpriseIntent.putExtra("typeModel", typeModel)
            startActivity(enterpriseIntent)
            return
        }
        // 点击注销账户
        if (null != viewId && viewId == R.id.ll_logoff) {
            var text =
                SpannableStringBuilder("注销账号后会清空所有账号数据\n将无法恢复，无法申请售后。\n请谨慎操作!")
            // Offsets count UTF-16 chars: the first line is 14 chars plus its newline at 14, so 15
            // up to the newline at 28 bolds exactly the second line of 13 chars.
            text.setSpan(StyleSpan(Typeface.BOLD), 15, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Cancel only dismisses; confirming opens CancelAccount1Activity with the login number
            // as "string_phone", so the account is not removed from this screen.
            CommonDialog.Builder(this)
                .setContent(text)
                .setLeft("取消")
                .isRightButtonBlack(false)
                .setRight("注销")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun leftClick() {}
                    override fun rightClick() {
                        val intent = Intent(
                            this@AccountSaveActivity,
                            CancelAccount1Activity::class.java
                        )
                        intent.putExtra("string_phone", accountInfo?.getLoginNumber())
                        startActivity(intent)
                    }
                })
                .create()
                .show()
            return
        }
        // 点击退出登录
        if (null != viewId && viewId == R.id.tv_logout) {
            // Only confirming with the yes button calls logout; declining leaves the session
            // untouched.
            TipDialog.with(this)
                .message("是否确认退出登录")
                .yesText("是")
                .noText("否")
                .lianggelanseBtn()
                .onYes { logout() }
                .show()
        }
    }

    /**
     * Success, and failure with a non-null errorBean, both force the local logout through
     * LogoutRouter and then open LoginActivity.
     */
    private fun logout() {
        mViewModel.logout().observe(this) { voidBaseLiveDataWrapper ->
            if (voidBaseLiveDataWrapper.isOk) {
                Router.instance()
                    .getReceiver(LogoutRouter::class.java).onForceLogout()
                LoginActivity.startActivity(this)
            } else {
                // A failed result without an errorBean does nothing, leaving the user logged in on
                // this screen.
                if (null != voidBaseLiveDataWrapper.errorBean) {
                    Router.instance()
                        .getReceiver(LogoutRouter::class.java).onForceLogout()
                    LoginActivity.startActivity(this)
                }
            }
        }
    }
}
