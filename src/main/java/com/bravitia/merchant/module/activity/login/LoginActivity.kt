/*
 * Runs a login screen where a main account signs in with phone and password or SMS code, and a sub
 * account also gives a company name. initData wires the views, builds the clickable agreement text
 * and puts the password field in password mode through switchText. Text watchers and the agreement
 * toggle recolor the login button as fields change, while login() itself re-checks every input
 * before building a request map and calling the account service. On success the user info is
 * stored and the user is routed by merchant identity status; the companion entry point clears
 * token and cookies before opening this screen.
 */
package com.bravitia.merchant.module.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.common.QbApp
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.module.activity.certification.EnterpriseCertificationActivity
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.module.activity.register.RegisterActivity
import com.bravitia.merchant.module.activity.webview.WebViewNativeActivity
import com.bravitia.merchant.module.activity.zhpasswrod.ForgetPasswordActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.AntiShakeUtils
import com.bravitia.merchant.utils.DecodeUtil
import com.bravitia.merchant.utils.DevUtil
import com.bravitia.merchant.utils.IdentyUtil
import com.bravitia.merchant.utils.SPUtils
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.TRToastUtil
import com.bravitia.merchant.utils.ToastUtils
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.cookie.CookieJarImpl
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.HttpCookieUtils
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil

class LoginActivity : BaseDesignActivity(),
    View.OnClickListener, Handler.Callback {

    /**
     * Makes the status bar transparent through the UltimateBarX extension after the base class has
     * run its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarOnly {
            transparent()
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds; 0 means none
     * yet, so the first press never exits.
     */
    private var exitTime: Long = 0

    /**
     * Taps on the logo counted within a sliding one-second window; handleMessage sets it back to
     * 0.
     */
    private var devClickCount = 0
    /**
     * Built on first use with this activity as its Callback, so every message it delivers ends up
     * in handleMessage.
     */
    private val handler: Handler by lazy { Handler(this) }

    /**
     * Agreement checkbox state; login() refuses to send a request while this is false.
     */
    private var isAgreed = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_new
    }

    /**
     * True while the password field holds an SMS code; it decides the field's filters and input
     * type and which request keys login() sends.
     */
    private var isSmsCodeLogin = false
    /**
     * True for a main account and false for a sub account; it decides which fields are required
     * and whether loginType is 1 or 2.
     */
    private var isMain: Boolean = true
    /**
     * realpwd keeps the trimmed password while the field shows an SMS code, and realsms keeps the
     * trimmed code while it shows a password, so switching modes restores each value.
     */
    var realpwd=""
    var realsms=""

    /**
     * Connects the views to onClick, sets up the code countdown, builds the agreement text, sets
     * the password mode, adds text watchers, fills in a saved phone number and handles the
     * main/sub account toggle.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The system UI flags are set only on API 23 and later, the first level where
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (Build.VERSION.SDK_INT >= 23) {
            // 白色背景，黑色字体
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Each of these clicks goes to onClick, which dispatches on the view id; the repeated
        // iv_agree call just replaces the same listener.
        findViewById<TextView>(R.id.tv_forget_password).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_show_password).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logo).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_switch_type).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_pwd).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_phone).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_agree).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear_company).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_agree).setOnClickListener(this)

        // Countdown text renders as the prefix, the remaining seconds, then the suffix, one step
        // per second; clicking it requests a code, and finishing changes its text and reveals the
        // voice option.
        findViewById<CountDownTextView>(R.id.tv_count_down)
            .setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false).setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener { }
            .setOnCountDownTickListener { }
            .setOnCountDownFinishListener { codeCountDownFinish() }
            .setOnClickListener { sendVerifyCode() }

        val protocol = getString(R.string.login_privacy_and_protocol_dialog_protocol)
        val privacy = getString(R.string.login_privacy_and_protocol_dialog_privacy)

        val thirdpartsafe = getString(R.string.login_privacy_and_protocol_dialog_third_part_safety)

        val privacyDesc1 = getString(R.string.register_privacy)
        // The three titles are formatted into the register_privacy template; each must appear in
        // the result, or its indexOf below returns -1 and setSpan throws.
        val privacyDesc = String.format(privacyDesc1, protocol, privacy, thirdpartsafe)

        // indexOf finds the first occurrence of each title, and that position is where both its
        // color span and its click span begin.
        val protocolStart = privacyDesc.indexOf(protocol)
        val privacyStart = privacyDesc.indexOf(privacy)
        val thirdpartsafeStart = privacyDesc.indexOf(thirdpartsafe)

        // Each title gets a colored span and a clickable span over the same range;
        // INCLUSIVE_EXCLUSIVE lets text inserted at a range's start join the span.
        val spannableString = SpannableString(privacyDesc)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            protocolStart,
            protocolStart + protocol.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            privacyStart,
            privacyStart + privacy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            thirdpartsafeStart,
            thirdpartsafeStart + thirdpartsafe.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Each click span removes the underline and opens the web view activity with a "type"
        // extra that picks which agreement to show.
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班服务协议")
                startActivity(intent)
            }
        }, protocolStart, protocolStart + protocol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班隐私政策")
                startActivity(intent)
            }
        }, privacyStart, privacyStart + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "小象班班安全协议")
                startActivity(intent)
            }
        }, thirdpartsafeStart, thirdpartsafeStart + thirdpartsafe.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // ClickableSpan gets taps only under LinkMovementMethod; the transparent highlight color
        // stops the tapped range from flashing a tint.
        findViewById<TextView>(R.id.tv_privacy).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tv_privacy).movementMethod = LinkMovementMethod.getInstance();
        findViewById<TextView>(R.id.tv_privacy).setIncludeFontPadding(false);

        findViewById<TextView>(R.id.tv_privacy).text = spannableString

        // Runs with isSmsCodeLogin false, so the field begins in password mode with a 20-character
        // limit and the eye icon showing.
        switchText()

        // Watchers are added after switchText, so the setText inside that first switch does not
        // reach them.
        setButtonLight()


        // A phone number stored under "phone_number" is filled into the field and then overwritten
        // with an empty string, so it is used only once.
        var phoneNumberFormLoginOut =
            PreferencesHelper.getString(this, "phone_number")
        if (TextUtil.textNotEmpty(phoneNumberFormLoginOut)) {
            findViewById<EditText>(R.id.et_phone).setText(phoneNumberFormLoginOut)
            PreferencesHelper.putString(this, "phone_number", "")
        }

        // 主账号
        findViewById<AppCompatImageView>(R.id.iv_main).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_main).setBackgroundDrawable(
                resources.getDrawable(
                    R.mipmap.ic_main_select
                )
            )
            findViewById<AppCompatImageView>(R.id.iv_sub).setBackgroundDrawable(
                resources.getDrawable(
                    R.mipmap.ic_sub_unselect
                )
            )
            // Switching to main account hides the company row and shows register and
            // forgot-password; the login button color is not recalculated until a field changes.
            findViewById<LinearLayout>(R.id.ll_company).setVisibility(View.GONE)

            isMain = true
            findViewById<LinearLayout>(R.id.ll_register).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_forget_password).setVisibility(View.VISIBLE)
        }
        // 子账号
        findViewById<AppCompatImageView>(R.id.iv_sub).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_main).setBackgroundDrawable(
                resources.getDrawable(
                    R.mipmap.ic_main_unselect
                )
            )
            findViewById<AppCompatImageView>(R.id.iv_sub).setBackgroundDrawable(
                resources.getDrawable(
                    R.mipmap.ic_sub_select
                )
            )
            // Sub account shows the company row and hides register and forgot-password, so login()
            // will now also require a company name.
            findViewById<LinearLayout>(R.id.ll_company).setVisibility(View.VISIBLE)
            isMain = false
            findViewById<LinearLayout>(R.id.ll_register).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_forget_password).setVisibility(View.GONE)
        }
    }

    /**
     * Adds one watcher per input; after each edit the watcher shows or hides that field's clear
     * icon and sets the login button background from which fields hold text.
     */
    private fun setButtonLight() {
        findViewById<EditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Empty text always shows the button as unclickable; otherwise main mode needs
                // phone too, and sub mode needs phone and company, for example a main account with
                // phone filled and password "a" gives the primary background.
                if (TextUtil.textNotEmpty(p0.toString())) {
                    findViewById<ImageView>(R.id.iv_clear_pwd).setVisibility(View.VISIBLE)
                    if (isMain) {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString())) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(
                                findViewById<EditText>(R.id.et_phone)?.text.toString()
                            )
                            && TextUtil.textNotEmpty(
                                findViewById<EditText>(R.id.et_company)?.text.toString()
                            )
                        ) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }

                } else {
                    findViewById<ImageView>(R.id.iv_clear_pwd).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Same rule seen from the phone field: main mode needs a password too, sub mode needs
        // password and company.
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtil.textNotEmpty(p0.toString())) {
                    findViewById<ImageView>(R.id.iv_clear_phone).setVisibility(View.VISIBLE)
                    if (isMain) {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())
                            && TextUtil.textNotEmpty(
                                findViewById<EditText>(R.id.et_company)?.text.toString()
                            )
                        ) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }

                } else {
                    findViewById<ImageView>(R.id.iv_clear_phone).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


        })
        // Both branches need password and phone, so the result is the same in main and sub mode
        // for company edits.
        findViewById<EditText>(R.id.et_company).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtil.textNotEmpty(p0.toString())) {
                    findViewById<ImageView>(R.id.iv_clear_company).setVisibility(View.VISIBLE)
                    if (isMain) {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())
                            && TextUtil.textNotEmpty(
                                findViewById<EditText>(R.id.et_phone)?.text.toString()
                            )
                        ) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())
                            && TextUtil.textNotEmpty(
                                findViewById<EditText>(R.id.et_phone)?.text.toString()
                            )
                        ) {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }

                } else {
                    findViewById<ImageView>(R.id.iv_clear_company).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

    }

    /**
     * Dispatches clicks by view id; clear icons empty their field, and those edits go through the
     * watchers, which then hide the icon and gray the button.
     */
    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear_pwd -> {
                findViewById<EditText>(R.id.et_password)?.setText("")
            }
            R.id.iv_clear_phone -> {
                findViewById<EditText>(R.id.et_phone)?.setText("")
            }
            R.id.iv_clear_company -> {
                findViewById<EditText>(R.id.et_company)?.setText("")
            }
            R.id.tv_login -> {
                // AntiShakeUtils decides whether this tap comes too soon after the last one; such
                // taps are dropped so login() is not sent twice.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return
                }
                login()
            }
            R.id.tv_switch_type -> {
                // Flips the mode first, because switchText reads isSmsCodeLogin to decide which
                // direction to swap.
                isSmsCodeLogin = !isSmsCodeLogin
                switchText()
            }
            R.id.iv_show_password -> {
                switchPasswordVisible()
            }
            R.id.tv_forget_password -> {
                ActivityUtils.startActivity(ForgetPasswordActivity::class.java)
            }
            R.id.tv_register -> {
                ActivityUtils.startActivity(RegisterActivity::class.java)
            }
            R.id.iv_logo -> {
                trySetDevOption()
            }
            R.id.iv_agree -> {
                switchProtocolCheckbox()
            }
        }
    }

    /**
     * Toggles agreement and its icon; checking lights the button only when phone and password both
     * hold text, while unchecking always grays it.
     */
    @SuppressLint("ResourceAsColor")
    private fun switchProtocolCheckbox() {
        isAgreed = !isAgreed
        if(isAgreed){
            findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.mipmap.ic_select_pic)

            // The company field is not part of this check, so in sub mode the button can light
            // before a company is entered.
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString())
                && TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())){
                findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_color_primary)
            }
            return
        }

        findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.mipmap.ic_unselect_pic)
        findViewById<TextView>(R.id.tv_login).setBackgroundResource(R.drawable.bg_unclickable)
    }

    /**
     * Every delivered message, whatever its what value, ends the logo tap window by clearing the
     * counter.
     */
    override fun handleMessage(msg: Message): Boolean {
        devClickCount = 0
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending counter-reset message so it is not delivered after this activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 登录
     */
    private fun login() {
        // Returns without any feedback when a required field is empty: phone and password for a
        // main account, plus company for a sub account.
        if(isMain){
            if(!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString())
                || !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())){
                return
            }
        }else{
            if(!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone)?.text.toString())
                || !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_password)?.text.toString())
                || !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_company)?.text.toString())){
                return
            }
        }

        // Only this check tells the user why login did not go ahead, through the protocol hint
        // toast.
        if (!isAgreed) {
            ToastUtils.show(resources.getString(R.string.account_register_protocol_hint))
            return
        }

        val phone = findViewById<EditText>(R.id.et_phone)?.text.toString()
        val company = findViewById<EditText>(R.id.et_company)?.text.toString()
        var pwd = findViewById<EditText>(R.id.et_password)?.text.toString()

        // The phone check counts characters only; for example a 10-character entry stops here with
        // a toast, while any 11 characters pass.
        if (TextUtil.textNotEmpty(phone)) {
            if (phone.length != 11) {
                ToastUtils.show("请输入正确的手机号码")
                return
            }
        }

        // The field holds an SMS code or a password, so this branch picks the key: verifyCode in
        // SMS mode, otherwise cryptoPassword or password.
        val params: Map<String, Any> = if (isSmsCodeLogin) {
            // 短信验证码登录
            if(isMain){
                mapOf(
                    "loginType" to 1,
                    "phoneNumber" to phone, "verifyCode" to pwd, "userKey" to IdentyUtil.getUUID(this)
                )
            }else{
                mapOf(
                    "loginType" to 2,"company" to company,
                    "phoneNumber" to phone, "verifyCode" to pwd, "userKey" to IdentyUtil.getUUID(this)
                )
            }

        } else {
            // When DecodeUtil.RSAEncrypt returns a value it is sent as cryptoPassword; when it
            // returns null, the field text is sent under "password".
            val r = DecodeUtil.RSAEncrypt(pwd)
            if (r != null) {
                if(isMain){
                    mapOf(
                        "loginType" to 1,
                        "phoneNumber" to phone, "cryptoPassword" to r, "userKey" to IdentyUtil.getUUID(
                            this
                        )
                    )
                }else{
                    mapOf(
                        "loginType" to 2,"company" to company,
                        "phoneNumber" to phone, "cryptoPassword" to r, "userKey" to IdentyUtil.getUUID(
                            this
                        )
                    )
                }

            } else {
                if(isMain){
                    mapOf(
                        "loginType" to 1,
                        "phoneNumber" to phone, "password" to pwd, "userKey" to IdentyUtil.getUUID(
                            this
                        )
                    )
                }else{
                    mapOf(
                        "loginType" to 2,"company" to company,
                        "phoneNumber" to phone, "password" to pwd, "userKey" to IdentyUtil.getUUID(
                            this
                        )
                    )
                }

            }
        }


        // The loading toast shown here is hidden in onSuccess, onFailure and onComplete, so the
        // calls overlap without harm.
        TRToastUtil.showLoading(this, "登录中")
        retrofit<com.bravitia.merchant.bean.LoginBean> {
            build(
                RetrofitUtils.create(IAccountApiService::class.java)
                    .login(RetrofitUtils.convertParams(params))
            )
            // On success the old token is removed, then the response is saved as JSON user info
            // and the phone is stored twice, once in settings and once as the last successful
            // login phone.
            onSuccess {
                TRToastUtil.hideLoading()
                SettingsUtil.removeToken()

                SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                SettingsUtil.setPhone(findViewById<EditText>(R.id.et_phone)?.text.toString())

                SPUtils.setLoginPhoneValue(
                    applicationContext, "key_string_loginSuccessPhone",
                    findViewById<EditText>(R.id.et_phone)?.text.toString()
                )
                // The literal compared here equals NEED_IMPERFECT_KEY; a missing merchant or the
                // "Incomplete" status sends the user to enterprise certification.
                if (it.payload.getMerchant() != null
                    && "Incomplete" != it.payload.getMerchant().identityStatus
                ) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    // Only the main-screen path finishes this activity; the certification path
                    // leaves login in the back stack.
                    finish()
                } else {
                    ActivityUtils.startActivity(EnterpriseCertificationActivity::class.java)
                }
            }

            onFailure { msg, code ->
                TRToastUtil.hideLoading()
                // Codes "1911" and "1912" show their message as a toast; any other failure with a
                // non-empty message shows it in a one-button dialog, and an empty message shows
                // nothing.
                if (TextUtil.textNotEmpty(code) && (code.equals("1911") || code.equals("1912"))) {
                    ToastUtils.show(msg)
                } else if (TextUtil.textNotEmpty(msg)) {
                    val dialog = CommonDialog.Builder(this@LoginActivity)
                        .setContent(msg)
                        .setRight("知道了")
                        .isRightButtonBlack(true)
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun leftClick() {
                            }

                            override fun rightClick() {
                            }
                        })
                        .create()
                    dialog.show()
                }
            }
            // Hides the loading toast whether the request succeeded or failed.
            onComplete {
                TRToastUtil.hideLoading()
            }
        }
    }

    /**
     * Toggles between masked and plain text by checking the current transformation method and
     * swaps the eye icon to match.
     */
    private fun switchPasswordVisible() {
        if (findViewById<EditText>(R.id.et_password)
                ?.transformationMethod is PasswordTransformationMethod
        ) {
            findViewById<EditText>(R.id.et_password)
                ?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.iv_show_password)
                ?.setImageResource(R.mipmap.openeyes)
        } else {
            findViewById<EditText>(R.id.et_password)
                ?.transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.iv_show_password)
                ?.setImageResource(R.mipmap.closeeyes)
        }
        // Moves the cursor to the end after the transformation method changes, so typing continues
        // after the existing text.
        findViewById<EditText>(R.id.et_password)?.setSelection(
            findViewById<EditText>(R.id.et_password)
                ?.text.toString().length
        )

    }

    /**
     * Counts logo taps; the 16th tap in a row, with each less than a second after the previous
     * one, resets the count and calls DevUtil.setDevOptions.
     */
    private fun trySetDevOption() {
        if (++devClickCount > 15) {
            devClickCount = 0
            DevUtil(this).setDevOptions()
        } else {
            // Removing the pending reset before posting a new one makes the one-second window
            // restart from each tap.
            handler.removeMessages(1)
        }
        // Posted after every tap, including the one that triggers, so a pause of one second always
        // brings the counter back to 0.
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * Joins the question and hint strings and colors only the hint part, then sets the result as
     * the forgot-password text.
     */
    private fun drawForgetPasswordText() {
        val forgetQuestion =
            resources.getString(R.string.account_login_forget_password_question)
        val forgetHint = resources.getString(R.string.account_login_forget_password)
        val question = "$forgetQuestion$forgetHint"
        val stringBuilder = SpannableString(question)
        // The span runs from the end of the question to the end of the string; for example a
        // 5-character question and 4-character hint color indices 5 to 9.
        stringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            forgetQuestion.length, question.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_forget_password).text = stringBuilder
    }

    /**
     * Swaps the password field between password and SMS-code modes by saving its trimmed text for
     * the mode being left and restoring the saved text for the new mode.
     */
    private fun switchText() {
        if (isSmsCodeLogin) {
            // Saves the password before the field is cleared, so switching back restores it
            // through setText(realpwd).
            realpwd= findViewById<EditText>(R.id.et_password).text.toString().trim().toString()
            findViewById<TextView>(R.id.tv_switch_type).text = "密码登录"
            findViewById<EditText>(R.id.et_password).setHint("请输入验证码")
            // A 6-character limit for codes, set before setText, so any restored text is also cut
            // to this limit.
            var filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(6)
            )
            findViewById<EditText>(R.id.et_password).filters = filters;
            findViewById<ImageView>(R.id.iv_show_password)?.let { setHide(it, true) }
            findViewById<CountDownTextView>(R.id.tv_count_down)?.let { setHide(it, false) }
            // Setting the input type replaces the transformation method, so the plain-text method
            // is set again afterwards in the apply block.
            findViewById<EditText>(R.id.et_password).setInputType(InputType.TYPE_CLASS_NUMBER)
            // The voice-SMS row is shown again only if a countdown has already finished, which is
            // when codeCountDownFinish has set the send-again text.
            if (findViewById<CountDownTextView>(R.id.tv_count_down)?.getText().toString()
                    .equals(resources.getString(R.string.account_register_send_again_code))
            ) {
                setHide(findViewById<LinearLayout>(R.id.ll_voice_sms), false)
            }
            // The setText calls here run the password watcher, which recolors the login button for
            // the restored value.
            findViewById<EditText>(R.id.et_password)?.apply {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                setText(realsms)
                setSelection(this.text.toString().length)
            }
        } else {
            // Saves the typed code so switching back to SMS mode restores it.
            realsms= findViewById<EditText>(R.id.et_password).text.toString().trim().toString()
            findViewById<TextView>(R.id.tv_switch_type).text = "验证码登录"
            findViewById<EditText>(R.id.et_password).setHint(R.string.account_login_password)
            var filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(20)
            )
            findViewById<EditText>(R.id.et_password).filters = filters;
            findViewById<ImageView>(R.id.iv_show_password)?.let { setHide(it, false) }
            findViewById<CountDownTextView>(R.id.tv_count_down)?.let { setHide(it, true) }
            // Password mode uses a 20-character limit and the password input variation, with the
            // eye icon reset to closed and the voice-SMS row hidden.
            findViewById<EditText>(R.id.et_password).setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            findViewById<ImageView>(R.id.iv_show_password)?.setImageResource(R.mipmap.closeeyes)
            setHide(findViewById<LinearLayout>(R.id.ll_voice_sms), true)
            // Masking is set after setInputType for the same reason as in SMS mode, and the saved
            // password comes back with the cursor at its end.
            findViewById<EditText>(R.id.et_password)?.apply {
                transformationMethod = PasswordTransformationMethod.getInstance()
                setText(realpwd)
                setSelection(this.text.toString().length)
            }
        }
    }

    /**
     * Runs when the 60-second countdown ends; the send-again text it sets is what switchText
     * checks to decide whether to show the voice row.
     */
    private fun codeCountDownFinish() {
        findViewById<CountDownTextView>(R.id.tv_count_down)?.setText(
            resources.getString(
                R.string.account_register_send_again_code
            )
        )
        showVoiceSms()

    }

    /**
     * Underlines the voice-SMS link and shows its row; paintFlags is replaced outright with
     * anti-alias and underline, not combined with earlier flags.
     */
    private fun showVoiceSms() {
        findViewById<TextView>(R.id.tv_voice_sms).apply {
            paintFlags = (Paint.ANTI_ALIAS_FLAG
                    or Paint.UNDERLINE_TEXT_FLAG)
        }
        setHide(findViewById<LinearLayout>(R.id.ll_voice_sms), false)
        // The listener is set again each time a countdown finishes, replacing the previous one.
        findViewById<TextView>(R.id.tv_voice_sms).setOnClickListener { sendVoiceSms() }
    }

    /**
     * Asks the account service for a voice code for the typed phone; unlike sendVerifyCode it
     * checks only that the phone is not empty, not its length.
     */
    private fun sendVoiceSms() {
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        if (!TextUtil.textNotEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog(this, "发送中...", true)
        retrofit {
            build(
                RetrofitUtils.create(IAccountApiService::class.java).sendVoiceCaptcha(phone)
            )

            onSuccess {
                // Starts a new 60-second countdown and hides the voice row, so it returns only
                // after that countdown ends.
                findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60L)
                setHide(findViewById<LinearLayout>(R.id.ll_voice_sms), true)
            }

            onFailure { msg, code ->
                ToastUtils.show(msg)
            }

            onComplete {
                dismissWaitingDialog(this@LoginActivity)
            }
        }
    }


    /**
     * Requests an SMS code after checking the phone is non-empty and exactly 11 characters; the
     * waiting dialog is dismissed in onComplete on either outcome.
     */
    private fun sendVerifyCode() {
        val phone = findViewById<EditText>(R.id.et_phone)?.text.toString()
        if (!TextUtil.textNotEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }

        // The empty case has already returned, so this length check always runs.
        if (TextUtil.textNotEmpty(phone)) {
            if (phone.length != 11) {
                ToastUtils.show("请输入正确的手机号码")
                return
            }
        }
        showWaitingDialog(this, "发送中...", true)
        retrofit {
            build(
                RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCode(phone)
            )

            // On success the sent toast shows, the countdown starts at 60 seconds and the voice
            // row hides; on failure only the server message is shown.
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60L)
                setHide(findViewById<LinearLayout>(R.id.ll_voice_sms), true)
            }

            onFailure { msg, code ->
                ToastUtils.show(msg)
            }

            onComplete {
                dismissWaitingDialog(this@LoginActivity)
            }
        }

    }

    /**
     * Static entry point for sending the user back to login from anywhere in the app.
     */
    companion object {
        /**
         * Holds the same merchant identityStatus value that login() compares as a literal.
         */
        const val NEED_IMPERFECT_KEY = "Incomplete"
        private var isAgree: Boolean = false

        /**
         * 开启登录
         * @param activity 当前的Activity
         */
        @JvmStatic
        fun startActivity(activity: Activity? = null) {
            // Removes the stored token before the login screen opens.
            SettingsUtil.removeToken()

            // Clears every cookie held by the shared cookie jar, then cleans cookies for the
            // Config.URL host except the one whose name is given.
            CookieJarImpl.getInstance(activity).cookieStore.removeAllCookie()
            //清除过滤"TurnRightSession"的cookie
            HttpCookieUtils.cleanAllCookieIgnoreCookieByName(
                Config.URL.toHttpUrlOrNull(),
                "TurnRightSession"
            )


            // Starts through the application context with FLAG_ACTIVITY_NEW_TASK, which Android
            // requires outside an Activity, so this works even when activity is null.
            QbApp.getInstance().startActivity(
                Intent().setClassName(
                    QbApp.getInstance().packageName,
                    LoginActivity::class.java.name
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        }
    }

    /**
     * Handles the back key as a two-press exit; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms exits; for example presses 1500 ms apart exit, while
            // 2500 ms apart show the toast again and restart the window.
            if (System.currentTimeMillis() - exitTime <= 2000) {
                ActivityUtils.finishAllActivities()
                // After finishing all activities, the process is killed and the JVM exits with
                // status 0.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
