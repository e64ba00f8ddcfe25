/*
 * Lets a user reset an account password using a verification code sent to a phone number supplied
 * by the launching Intent. The companion's changePassword starts the screen with a title and
 * phone, and initData binds the click handlers and configures the countdown view. Tapping the
 * countdown requests a code through an Rx observable and starts a 60-second countdown on success.
 * submit checks the inputs in a fixed order, then sends the new password and code through the
 * retrofit helper. On success it saves the phone to preferences, forces a logout through Router,
 * opens LoginActivity and finishes.
 */
package com.bravitia.merchant.module.activity.zhpasswrod

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.ResetPasswordBean
import com.bravitia.merchant.bean.SendVerifyCodeBean
import com.bravitia.merchant.module.activity.login.LoginActivity
import com.bravitia.merchant.router.LogoutRouter
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.DecodeUtil
import com.bravitia.merchant.utils.ToastUtils

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_forget_password.*

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.Allutils

import per.goweii.actionbarex.common.ActionBarCommon

class ChangePasswordActivity : BaseDesignActivity(), View.OnClickListener {

    companion object {
        const val INTENT_EXTRA_TITLE = "intent_title"

        const val INTENT_EXTRA_PHONE = "intent_phone"

        /**
         * Both extras are written even when null, so the receiving side reads null for a missing
         * title or phone.
         */
        @JvmStatic
        fun changePassword(context: Context, title: String?, phone: String?) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TITLE, title)
            intent.putExtra(INTENT_EXTRA_PHONE, phone)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access and reused after that. It is null if the Intent has no phone
     * extra. Both code sending and submit check this value, not the text in et_phone.
     */
    val phone: String? by lazy { intent.getStringExtra(INTENT_EXTRA_PHONE) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initData() {
        tv_sent_hint.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        iv_again_show_password.setOnClickListener(this)
        tv_count_down.setOnClickListener(this)
        intent.getStringExtra(INTENT_EXTRA_TITLE)?.let {
            abc.titleTextView.text = it
        }
        // The masked phone is shown and the field locked only for a number of at least 11
        // characters. A shorter value leaves et_phone editable, but it is still the value that
        // gets used.
        if (!phone.isNullOrEmpty() && phone!!.length >= 11) {
            et_phone.setText(Allutils.phone3(phone!!))
            et_phone.isEnabled = false
        }
        // With the interval unit set to seconds, startCountDown(60) in sendVerifyCode runs a
        // 60-second countdown. When it finishes, codeCountDownFinish replaces the text with the
        // send-again label.
        tv_count_down.setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)//在此设置为秒
            .setOnCountDownStartListener { }
            .setOnCountDownTickListener { }
            .setOnCountDownFinishListener {
                codeCountDownFinish()
            }
            .setOnClickListener {
                sendVerifyCode()
            }
    }

    override fun onClick(v: View?) {
        // There is no branch for tv_sent_hint or tv_count_down, so a click from either that
        // reaches this method does nothing here.
        when (v?.id) {
            R.id.tv_submit -> {
                submit()
            }
            R.id.iv_show_password -> {
                et_password?.let {
                    switchEditTextTextPasswordVisible(it, iv_show_password)
                }
            }
            R.id.iv_again_show_password -> {
                et_again_password?.let {
                    switchEditTextTextPasswordVisible(it, iv_again_show_password)
                }
            }
        }
    }

    /**
     * Only the first failing check shows a toast. For example, a 5-character password with an
     * empty confirmation reports the length rule, not the missing confirmation. A password is
     * accepted only if its length is between 6 and 20 inclusive.
     */
    private fun submit() {
        val code = et_code?.text.toString()
        val password = et_password?.text.toString()
        val againPassword = et_again_password?.text.toString()
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            }
            TextUtils.isEmpty(code) -> {
                ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            }
            TextUtils.isEmpty(password) -> {
                ToastUtils.show(resources.getString(R.string.account_forget_password_new_password_hint))
            }
            password.length < 6 || password.length > 20 -> {
                ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            }
            TextUtils.isEmpty(againPassword) -> {
                ToastUtils.show(resources.getString(R.string.account_forget_password_again_password_hint))
            }
            !TextUtils.equals(password, againPassword) -> {
                ToastUtils.show(resources.getString(R.string.account_forget_password_password_non_equals))
            }
            else -> {
                // The phone number is not part of this request body. Only the value returned by
                // DecodeUtil.RSAEncrypt for the password and the raw code are sent, after passing
                // through RetrofitUtils.convertParams.
                mapOf(
                    "newPassword" to DecodeUtil.RSAEncrypt(password),
                    "verifyCode" to code
                ).let { map ->
                    showWaitingDialog()
                    retrofit<ResetPasswordBean> {
                        build(
                            RetrofitUtils.create(IAccountApiService::class.java).resetPassword(
                                RetrofitUtils.convertParams(
                                    map
                                )
                            )
                        )
                        // The phone is saved under "phone_number" before the forced logout and the
                        // switch to the login screen. finish then removes this screen from the
                        // back stack.
                        onSuccess {
                            ToastUtils.show(resources.getString(R.string.account_forget_password_success))
                            PreferencesHelper.putString(this@ChangePasswordActivity,
                                    "phone_number", phone)
                            Router.instance().getReceiver(LogoutRouter::class.java).onForceLogout()
                            LoginActivity.startActivity(this@ChangePasswordActivity)
                            finish()
                        }
                        onFailure { msg, _ ->
                            ToastUtils.show(msg)
                        }
                        // The waiting dialog opened just before the request is closed here,
                        // whether the request succeeded or failed.
                        onComplete {
                            dismissWaitingDialog()
                        }
                    }
                }
            }
        }

    }

    /**
     * Each call flips the field between masked and plain text, using the current transformation as
     * the state and updating the eye icon to match.
     */
    private fun switchEditTextTextPasswordVisible(et: EditText, ivEye: ImageView) {
        if (et.transformationMethod is PasswordTransformationMethod) {
            ivEye.setImageResource(R.mipmap.openeyes)
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            ivEye.setImageResource(R.mipmap.closeeyes)
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the transformation changes.
        et.setSelection(et.text.length)
    }

    private fun sendVerifyCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
        } else {
            showWaitingDialog()
            // The non-null assertion holds because the empty check above has already ruled out a
            // null phone.
            RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCodebyObservable(phone!!)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<SendVerifyCodeBean>() {
                    override fun onSuccess(t: SendVerifyCodeBean?) {
                        // The countdown starts only when the response body is non-null. A null
                        // body shows no toast and leaves the button in its normal state.
                        t?.let {
                            ToastUtils.show(resources.getString(R.string.account_register_sent))
                            tv_count_down?.startCountDown(60)
                        }
                    }

                    // The dialog is dismissed here as well as in onComplete, so it closes whether
                    // the stream ends in an error or completes normally.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        dismissWaitingDialog()
                        ToastUtils.show(baseErrorBean.error)
                    }

                    override fun onComplete() {
                        dismissWaitingDialog()
                        super.onComplete()
                    }
                })
        }

    }

    private fun codeCountDownFinish() {
        tv_count_down?.text = resources.getString(R.string.account_register_send_again_code)
    }
}
