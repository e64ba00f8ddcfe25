/*
 * Runs a phone-and-verification-code sign-up screen. initData wires the click handlers, hides the
 * password, company name and account type rows, sets up the countdown send-code button and text
 * watchers, and builds the agreement text with three tappable links. The register button's
 * background follows whether both the phone and code fields hold text, and, through the checkbox
 * handler, whether the agreement is ticked; register checks these again before calling the
 * network. A successful code request starts a 60-second countdown, and when it ends a voice-code
 * link appears that restarts the same countdown.
 */
package com.bravitia.merchant.module.activity.register

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.module.activity.webview.WebViewNativeActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.IdentyUtil
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.widget.BottomSheetDialogUtil

import java.util.concurrent.TimeUnit

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil

/**
 * One onClick handles every view registered in initData by switching on its id, while the
 * countdown button and the voice-code link use their own lambdas.
 */
class RegisterActivity : BaseDesignActivity(), View.OnClickListener {
    /**
     * Set to 0 or 1 by showAccountTypeDialog, matching the picked index; register does not read
     * it.
     */
    private var accountType = 0
    override fun getLayoutResId(): Int {
        return R.layout.activity_register_new
    }

    /**
     * Lazy, so resources are read on first use; showAccountTypeDialog indexes entries 0 and 1, so
     * the array needs at least two items.
     */
    private val accountTypeArray by lazy {
        resources.getStringArray(R.array.account_user_type)
    }
    /**
     * Starts false and changes only in switchProtocolCheckbox, so register refuses to submit until
     * the checkbox has been tapped once.
     */
    private var isAgree = false

    override fun initData() {
        findViewById<LinearLayout>(R.id.llt_account_type).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_agree).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_show_password).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_phone).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_clear_code).setOnClickListener(this)
        // These rows start hidden; showAccountTypeDialog is the only code that shows the company
        // name row again.
        findViewById<LinearLayout>(R.id.llt_password).setHide(true)
        findViewById<RelativeLayout>(R.id.llt_company_name).setHide(true)
        findViewById<LinearLayout>(R.id.llt_account_type).setHide(true)
        // Taps are ignored while counting down, ticks are whole seconds, the finish listener swaps
        // in the resend state, and a tap on the idle button requests an SMS code.
        findViewById<CountDownTextView>(R.id.tv_count_down)
            .setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener {
            }
            .setOnCountDownTickListener {
            }
            .setOnCountDownFinishListener {
                codeCountDownFinish()
            }
            .setOnClickListener { sendVerifyCode() }
        // Installed before any input arrives, so the register button background reacts from the
        // first keystroke.
        textWatcher()
        val firstText = getString(R.string.login_privacy_and_protocol_dialog_protocol)
        val twielyText = getString(R.string.login_privacy_and_protocol_dialog_privacy)
        val fourthText = getString(R.string.login_privacy_and_protocol_dialog_third_part_safety)
        val totalText = getString(R.string.register_privacy)
        // The three link titles fill the template's placeholders, and indexOf finds each title so
        // the spans cover exactly that title; each title must occur in the result, and if one also
        // appears earlier in the template, the first occurrence gets the span.
        val textStr = String.format(totalText, firstText, twielyText, fourthText)
        val firstStartIndex = textStr.indexOf(firstText)  //可点击文字1开始的索引
        val twielyStartIndex = textStr.indexOf(twielyText) //可点击文字2开始的索引
        val fourthStartIndex = textStr.indexOf(fourthText) //可点击文字3开始的索引
        //设置SpannableString
        val spannableString = SpannableString(textStr)
        // Colours each title; with start index 10 and a 6-character title the span covers 10 up to
        // 16, the end being exclusive.
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.colorPrimary)
            ),
            firstStartIndex,
            firstStartIndex + firstText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.colorPrimary)
            ),
            twielyStartIndex,
            twielyStartIndex + twielyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.colorPrimary)
            ),
            fourthStartIndex,
            fourthStartIndex + fourthText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Each clickable span opens WebViewNativeActivity with a "type" extra naming which
        // document to show, and updateDrawState drops the underline so the links are marked only
        // by colour.
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班服务协议")
                startActivity(intent)
            }
        }, firstStartIndex, firstStartIndex + firstText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班隐私政策")
                startActivity(intent)
            }
        }, twielyStartIndex, twielyStartIndex + twielyText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班安全协议")
                startActivity(intent)
            }
        }, fourthStartIndex, fourthStartIndex + fourthText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the press flash, and LinkMovementMethod is required for
        // ClickableSpan.onClick to fire at all.
        findViewById<TextView>(R.id.tv_privacy).highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明
        findViewById<TextView>(R.id.tv_privacy).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_privacy).includeFontPadding = false
        findViewById<TextView>(R.id.tv_privacy).text = spannableString
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear_code -> {
                findViewById<EditText>(R.id.et_code)?.setText("")
            }
            R.id.iv_clear_phone -> {
                findViewById<EditText>(R.id.et_phone)?.setText("")
            }
            R.id.llt_account_type -> {
                showAccountTypeDialog()
            }
            R.id.iv_agree -> {
                switchProtocolCheckbox()
            }
            R.id.tv_register -> {
                register()
            }
        }
    }

    /**
     * Sends the phone number, the code and a device key to the account service's login call, then
     * routes the user by merchant status.
     */
    private fun register() {
        val phone = findViewById<EditText>(R.id.et_phone)?.text.toString()
        val verifyCode = findViewById<EditText>(R.id.et_code)?.text.toString()
        // Returns silently when either field is empty, even though the button may still look
        // tappable.
        if (!TextUtil.textNotEmpty(phone) || !TextUtil.textNotEmpty(verifyCode)) return
        if (!isAgree) {
            ToastUtils.show(resources.getString(R.string.account_register_protocol_hint))
            return
        }
        // Only an 11-character number passes; for example, a 10-digit entry shows a toast and
        // nothing is sent.
        if (!TextUtil.textNotEmpty(phone) || phone.length != 11) {
            ToastUtils.show("请输入正确的手机号码")
            return
        }
        val params = mutableMapOf<String, Any>()
        params["phoneNumber"] = phone
        params["verifyCode"] = verifyCode
        params["userKey"] = IdentyUtil.getUUID(this@RegisterActivity)
        // The waiting dialog opened here is closed in onComplete, whatever the outcome.
        showWaitingDialog(this@RegisterActivity)
        retrofit<com.bravitia.merchant.bean.LoginBean>(this) {
            build(
                RetrofitUtils.create(
                    IAccountApiService::class.java
                ).login(
                    RetrofitUtils.convertParams(
                        params
                    )
                )
            )
            onSuccess {
                // The old token is cleared before the new user info is stored as JSON.
                SettingsUtil.removeToken()
                SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                // The phone is read again from the field when the reply arrives, so an edit made
                // during the request is what gets saved.
                SettingsUtil.setPhone(findViewById<EditText>(R.id.et_phone)?.text.toString())
                // A missing merchant or an "Incomplete" identity status opens certification and
                // keeps this screen on the stack; otherwise every other activity is finished
                // before the main screen opens and this one closes.
                if (it.payload.merchant == null || it.payload.merchant?.identityStatus == "Incomplete") {
                    ActivityUtils.startActivity(EnterpriseCertificationActivity::class.java)
                } else {
                    ActivityUtils.finishOtherActivities(RegisterActivity::class.java)
                    ActivityUtils.startActivity(MainActivity::class.java)
                    finish()
                }
            }
            // Shows a dialog only when the failure text is non-empty; both button callbacks are
            // empty.
            onFailure { text, _ ->
                if (TextUtil.textNotEmpty(text))
                    CommonDialog.Builder(this@RegisterActivity)
                        .setContent(text)
                        .setRight("知道了")
                        .isRightButtonBlack(true)
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun leftClick() {
                            }

                            override fun rightClick() {
                            }
                        })
                        .create()
                        .show()
            }
            onComplete { dismissWaitingDialog(this@RegisterActivity) }
        }
    }

    /**
     * 展示账号类型选择框
     */
    private fun showAccountTypeDialog() {
        // Index 0 picks type 0 and shows the company name row, and any other index picks type 1
        // and hides it; both branches clear the company name.
        BottomSheetDialogUtil.init(
            this,
            accountTypeArray,
            resources.getString(
                R.string
                    .account_register_account_type_dialog_title
            )
        ) { _, which ->
            if (which == 0) {
                accountType = 0
                findViewById<TextView>(R.id.tv_account_type)?.text = accountTypeArray[0]
                findViewById<RelativeLayout>(R.id.llt_company_name)?.setHide(false)
                findViewById<EditText>(R.id.et_company_name)?.setText("")
            } else {
                accountType = 1
                findViewById<TextView>(R.id.tv_account_type)?.text = accountTypeArray[1]
                findViewById<RelativeLayout>(R.id.llt_company_name)?.setHide(true)
                findViewById<EditText>(R.id.et_company_name)?.setText("")
            }
        }.show()
    }

    /**
     * Ticking makes the button primary only when both fields hold text, while unticking always
     * greys it. The text watchers ignore isAgree, which is why register checks it again.
     */
    private fun switchProtocolCheckbox() {
        isAgree = !isAgree
        if (isAgree) {
            findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.mipmap.ic_select_pic)
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString()) && TextUtil.textNotEmpty(
                    findViewById<EditText>(R.id.et_code)?.text.toString()
                )
            ) {
                findViewById<TextView>(R.id.tv_register)
                    .setBackgroundResource(R.drawable.bg_color_primary)
            }
        } else {
            findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.mipmap.ic_unselect_pic)
            findViewById<TextView>(R.id.tv_register)
                .setBackgroundResource(R.drawable.bg_unclickable)
        }
    }

    /**
     * 发送短信
     */
    private fun sendVerifyCode() {
        // Checks only that the field is non-empty; the 11-character rule applies only in register.
        val phone = findViewById<EditText>(R.id.et_phone)?.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }

        showWaitingDialog(this)
        retrofit(this) {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCode(phone))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // Starts the 60-second countdown and hides the voice-code hint row in case an
                // earlier countdown had shown it.
                findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60)
                findViewById<LinearLayout>(R.id.ll_sent_hint).setHide(true)
            }
            onFailure { text, _ ->
                ToastUtils.show(text)
            }
            onComplete { dismissWaitingDialog(this@RegisterActivity) }
        }
    }

    /**
     * 验证码倒计时结束时要操作的方法
     */
    private fun codeCountDownFinish() {
        // Called by the countdown's finish listener; it switches the label to the resend text and
        // offers the voice-code path.
        findViewById<CountDownTextView>(R.id.tv_count_down)
            ?.setText(resources.getString(R.string.account_register_send_again_code))
        showVoiceSms()
    }

    private fun showVoiceSms() {
        // Shows the hint row and sets the link's click listener again on every finish, each time
        // replacing the previous one.
        findViewById<TextView>(R.id.tv_voice_sms).paintFlags = 9
        findViewById<LinearLayout>(R.id.ll_sent_hint).setHide(false)
        findViewById<TextView>(R.id.tv_voice_sms).setOnClickListener { sendVoiceSms() }
    }

    private fun sendVoiceSms() {
        val phone = findViewById<EditText>(R.id.et_phone)?.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        // Unlike the other requests, this waiting dialog passes its own message and sets the back
        // button to clickable.
        showWaitingDialog(this, message = "发送中...", isBackButtonClickable = true)
        retrofit(this) {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVoiceCaptcha(phone))
            onSuccess {
                // Success restarts the same 60-second countdown with no toast and hides the hint
                // again, so each finish offers the voice link once more.
                findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60)
                findViewById<LinearLayout>(R.id.ll_sent_hint).setHide(true)
            }
            onFailure { text, _ ->
                ToastUtils.show(text)
            }
            onComplete { dismissWaitingDialog(this@RegisterActivity) }
        }
    }

    /**
     * 输入框监听
     */
    private fun textWatcher() {
        // Both watchers apply one rule: the clear icon is visible while its own field has text,
        // and the register button is primary only while both fields have text.
        findViewById<EditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //判断输入框的内容
                if (TextUtil.textNotEmpty(s.toString())) {
                    findViewById<AppCompatImageView>(R.id.iv_clear_code).visibility = View.VISIBLE
                    if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString())) {
                        findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_color_primary)
                    } else {
                        findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_unclickable)
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_clear_code).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Mirrors the code watcher with the fields swapped, so the button state is correct
        // whichever field is edited last.
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //判断输入框的内容
                if (TextUtil.textNotEmpty(s.toString())) {
                    findViewById<ImageView>(R.id.iv_clear_phone).visibility = View.VISIBLE
                    //判断验证码是否为空不为空则验证
                    if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_code)?.text.toString())) {
                        findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_color_primary)
                    } else {
                        findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_unclickable)
                    }
                } else {
                    findViewById<ImageView>(R.id.iv_clear_phone).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_register).setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
}
