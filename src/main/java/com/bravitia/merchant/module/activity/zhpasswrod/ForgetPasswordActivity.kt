/*
 * Resets an account password by SMS verification code. initData wires the click listeners,
 * optionally pre-fills and locks the phone field from the launch intent, and sets up the countdown
 * button. Tapping the countdown button calls sendVerifyCode; on success it starts a 60-second
 * countdown, and when that finishes the label becomes a "send again" text. submit checks the
 * fields in a fixed order and posts the reset request with an RSA-encrypted password, then closes
 * the screen on success. Callers launch the screen through the companion resetPassword, which
 * supplies the title and phone extras.
 */
package com.bravitia.merchant.module.activity.zhpasswrod

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.ResetPasswordBean
import com.bravitia.merchant.bean.SendVerifyCodeBean
import com.bravitia.merchant.utils.DecodeUtil
import com.bravitia.merchant.utils.ToastUtils

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_forget_password.*

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.Allutils

import per.goweii.actionbarex.common.ActionBarCommon

import com.bravitia.merchant.service.IAccountApiService

class ForgetPasswordActivity : BaseDesignActivity(), View.OnClickListener {

    /**
     * Read from the launch intent once, on first access. It is null when the screen was started
     * without a phone extra.
     */
    val phone: String? by lazy {
        intent.getStringExtra(INTENT_EXTRA_PHONE)
    }

    override fun initData() {
        tv_sent_hint.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        iv_again_show_password.setOnClickListener(this)
        // onClick has no branch for tv_count_down or tv_sent_hint, so clicks that reach onClick
        // from them do nothing. Sending the code is wired by the setOnClickListener call in the
        // run block below, which is made after this one.
        tv_count_down.setOnClickListener(this)
        val title = intent.getStringExtra(INTENT_EXTRA_TITLE)
        title?.let {
            abc.titleTextView.text = it
        }
        phone?.let {
            // Only a phone of at least 11 characters is shown masked through Allutils.phone3 and
            // locked. A shorter one leaves the field empty and editable. submit and sendVerifyCode
            // use phone itself whenever it is non-empty, so the masked text in the field is never
            // sent.
            if (!TextUtils.isEmpty(it) && it.length >= 11) {
                et_phone.setText(Allutils.phone3(it))
                et_phone.isEnabled = false
            }

        }
        tv_count_down.run {
            setNormalText(resources.getString(R.string.account_register_send_code))
            // While counting, the label puts the remaining count between this prefix and suffix.
            // The interval unit is set to seconds below.
            setCountDownText("倒计时(", "s)")
            setCloseKeepCountDown(false)
            setCountDownClickable(false)
            setShowFormatTime(false)
            setIntervalUnit(TimeUnit.SECONDS)
            setOnCountDownStartListener {

            }
            setOnCountDownTickListener {

            }

            setOnCountDownFinishListener {
                codeCountDownFinish()
            }
            setOnClickListener {
                sendVerifyCode()
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_submit -> {
                submit()
            }
            R.id.iv_show_password -> {
                findViewById<EditText>(R.id.et_password)?.let {
                    switchEditTextTextPasswordVisible(it, findViewById(R.id.iv_show_password))
                }
            }
            R.id.iv_again_show_password -> {
                findViewById<EditText>(R.id.et_again_password)?.let {
                    switchEditTextTextPasswordVisible(it, findViewById(R.id.iv_again_show_password))
                }
            }
        }
    }

    /**
     * Checks run in this order: phone, code, new password, length, confirmation, equality. The
     * first one that fails shows its toast and returns before any request is made.
     */
    private fun submit() {
        val verifyCode = et_code?.text.toString()
        val newPassword = et_password?.text.toString()
        val confirmPassword = et_again_password?.text.toString()
        // The phone extra is preferred over the field, because the field may hold only the masked
        // form.
        val phoneNumber = if (TextUtils.isEmpty(phone)) et_phone.text.toString() else phone
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_new_password_hint))
            return
        }
        // Accepts 6 to 20 characters inclusive: a 5-character password is rejected and a
        // 20-character one passes.
        if (newPassword?.length!! < 6 || newPassword.length > 20) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            return
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_again_password_hint))
            return
        }

        if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_password_non_equals))
            return
        }
        // When the phone extra is present, even as an empty string, phoneNumber is left out of the
        // request and only the encrypted password and code are sent.
        val params: Map<String, String> = if (intent.getStringExtra(INTENT_EXTRA_PHONE) != null) {
            mapOf(
                "newPassword" to DecodeUtil.RSAEncrypt(newPassword),
                "verifyCode" to verifyCode!!
            )
        } else {
            mapOf(
                "phoneNumber" to phoneNumber!!,
                "newPassword" to DecodeUtil.RSAEncrypt(newPassword),
                "verifyCode" to verifyCode!!
            )
        }

        // The dialog is closed in onComplete below.
        showWaitingDialog()
        retrofit<ResetPasswordBean> {
            build(
                RetrofitUtils.create(IAccountApiService::class.java)
                    .resetPassword(RetrofitUtils.convertParams(params))
            )
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_forget_password_success))
                // Closes the screen and returns to the caller once the reset succeeds.
                finish()
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }


    private fun switchEditTextTextPasswordVisible(et: EditText, ivEye: ImageView) {
        // Decides by the current transformation. A masked field becomes plain text with the
        // open-eye icon, and anything else becomes masked with the closed-eye icon.
        val method: TransformationMethod = if (et.transformationMethod is PasswordTransformationMethod) {
            ivEye.setImageResource(R.mipmap.openeyes)
            HideReturnsTransformationMethod.getInstance()
        } else {
            ivEye.setImageResource(R.mipmap.closeeyes)
            PasswordTransformationMethod.getInstance()
        }
        et.transformationMethod = method
        // Puts the caret back at the end of the text after the transformation is replaced.
        et.setSelection(et.text.length)
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Uses the same phone source as submit: the extra if it is non-empty, otherwise the typed
        // field text.
        val phoneNumber = if (TextUtils.isEmpty(phone)) et_phone.text.toString() else phone
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog()
        retrofit<SendVerifyCodeBean> {
            build(
                RetrofitUtils.create(IAccountApiService::class.java)
                    .sendVerifyCode(phoneNumber!!)
            )
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // With the interval unit set to seconds in initData, 60 here means a 60-second
                // countdown.
                tv_count_down?.startCountDown(60)
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     *验证码CountDown倒计时结束
     */
    private fun codeCountDownFinish() {
        // Replaces the initial send-code label with the "send again" text once the countdown ends.
        tv_count_down?.setText(resources.getString(R.string.account_register_send_again_code))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_password
    }

    companion object {

        const val INTENT_EXTRA_TITLE = "intent_title"

        const val INTENT_EXTRA_PHONE = "intent_phone"

        /**
         * 用于重新设置密码的入口
         */
        @JvmStatic
        fun resetPassword(context: Context, title: String?, phone: String?) {
            // A null title keeps the layout's own title, and a null phone leaves the phone field
            // editable and adds phoneNumber to the reset request.
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TITLE, title)
            intent.putExtra(INTENT_EXTRA_PHONE, phone)
            context.startActivity(intent)
        }
    }
}
