/*
 * Runs a two-step phone-number change on one screen, and the intent type extra picks the step. In
 * step one (type 1) the stored number passed in the intent is shown read-only, a code is sent to
 * it and verified, and on success the activity relaunches itself with type 0 and closes. In step
 * two the user types a new number, requests a code for it and submits both, and success opens the
 * completion screen. Each request shows a non-cancelable waiting dialog, which its onComplete
 * block dismisses.
 */
package com.bravitia.merchant.module.activity.phone

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.SendVerifyCodeBean
import com.bravitia.merchant.bean.VerifyOldPhoneBean
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_change_phone.*
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.RetrofitCoroutineDSL
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.Allutils

/***
 *     desc   : 修改手机号
 */
class ChangePhoneActivity : BaseDesignActivity(), View.OnClickListener {
    //传递的类型   1：原手机号码验证  其他：新手机号码验证
    val type: Int by lazy {
        // Defaults to 1 when the extra is absent, so a plain launch starts at the old-number step;
        // any other value, such as the 0 passed after verification, selects the new-number step.
        intent.getIntExtra(INTENT_TYPE, 1)
    }

    //传递的手机号码
    val phone: String? by lazy {
        // Null when the extra is not supplied, as in the relaunch for the new-number step; the
        // requests then fall back to an empty string.
        intent.getStringExtra(INTENT_PHONE)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_phone
    }

    override fun initData() {
        tv_complete.setOnClickListener(this)
        if (type == 1) {
            tv_hint1.setHide(false)
            tv_complete.text = resources.getString(R.string.account_change_phone_next)
            et_phone.hint = resources.getString(R.string.account_change_phone_phone_hint)
            // The field is disabled here, so in this step the requests read the phone extra rather
            // than this field's text.
            et_phone.isEnabled = false
            // The masked number is shown only when it has at least 11 characters; a shorter value
            // leaves the field blank, but the requests still use it unchanged.
            phone?.let { phone ->
                if (!TextUtils.isEmpty(phone) && phone.length >= 11) {
                    et_phone.setText(Allutils.phone3(phone))
                }
            }
        } else {
            tv_hint2.setHide(false)
            tv_complete.text = resources.getString(R.string.account_change_phone_submit)
            et_phone.hint = resources.getString(R.string.account_change_phone_new_phone_hint)
        }

        // Counts in seconds and is not clickable while counting; its start and tick listeners do
        // nothing, its finish listener switches the label to the resend text, and its click
        // handler requests a code.
        tv_count_down.apply {

            setNormalText(resources.getString(R.string.account_register_send_code))
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener {
                }.setOnCountDownTickListener {
                    _: Long ->
                }.setOnCountDownFinishListener {
                    codeCountDownFinish()
                }.setOnClickListener {
                    sendVerifyCode()
                }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The one button drives both steps: it verifies the old number when type is 1 and
            // submits the new number otherwise.
            R.id.tv_complete -> {//完成
                if (type == 1){
                    //验证旧手机号
                    verifyOldPhone()
                }else{
                    changePhone()
                }
            }
        }
    }

    //计时器结束
    private fun codeCountDownFinish() {
        tv_count_down?.setText(resources.getString(R.string.account_register_send_again_code))
    }

    //验证旧手机号
    private fun verifyOldPhone() {
        // This is only reached with type 1, so the number comes from the intent extra and not from
        // the disabled field, which holds the masked display form.
        val phoneNumber = if (type == 1) phone?:"" else et_phone.text.toString()
        val verifyCode = et_code.text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_login_phone_empty))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }
        showWaitingDialog(cancelable = false)
        retrofit<VerifyOldPhoneBean> {
            setCall(RetrofitUtils.create(IAccountApiService::class.java).verifySmsCaptcha(phoneNumber = phoneNumber, verifyCode = verifyCode))
            onSuccess{
                // Relaunches with INTENT_TYPE 0 and no phone extra, so the new screen starts empty
                // at the new-number step; finish keeps Back from returning to the verified step.
                startActivity(Intent(this@ChangePhoneActivity,ChangePhoneActivity::class.java).apply {
                    putExtra(INTENT_TYPE,0)
                })
                finish()
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }
        }
    }

    //修改手机号
    private fun changePhone() {
        val phoneNumber = et_phone.text.toString()
        val verifyCode = et_code.text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_login_phone_empty))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }
        showWaitingDialog(cancelable = false)
        // Both values are passed through convertParams, under these keys, as the request body.
        val map = mapOf("phoneNumber" to phoneNumber,
            "verifyCode" to verifyCode)
        retrofit<BaseBean> {
            setCall(RetrofitUtils.create(IAccountApiService::class.java).changePhoneNumber(RetrofitUtils.convertParams(map)))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_change_phone_success))
                startActivity(Intent(this@ChangePhoneActivity,ChangePhoneCompleteActivity::class.java))
                finish()
            }
            onFailure { msg, code ->
                val msgNew = when (code) {
                    HTTP_RESPONSE_ERROR_CODE_1008 -> {
                        getString(R.string.account_change_phone_1008)
                    }
                    HTTP_RESPONSE_ERROR_CODE_1011 -> {
                        getString(R.string.account_change_phone_1011)
                    }
                    else -> {
                        msg
                    }
                }
                ToastUtils.show(msgNew)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }
        }
    }

    //发送验证码
    private fun sendVerifyCode() {
        // This follows the same source rule as the requests: the intent extra in step one, and the
        // typed text in step two.
        val phoneNumber = if (type == 1) {
            phone?:""
        }else{
            et_phone?.text.toString()
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog("发送中...", false)
        retrofit<SendVerifyCodeBean> {
            val iAccountApi = RetrofitUtils.create(IAccountApiService::class.java)
            build(iAccountApi.sendVerifyCode(phoneNumber = phoneNumber))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // With the seconds interval set above, this runs a 60-second countdown, and the
                // button shows the resend text when it ends.
                tv_count_down?.startCountDown(60)
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }
        }
    }

    /**
     * Error-code keys match the code strings that onFailure receives; the intent keys are shared
     * by the launch code and the lazy type and phone fields.
     */
    companion object {
        const val HTTP_RESPONSE_ERROR_CODE_1035 = "1035"
        const val HTTP_RESPONSE_ERROR_CODE_1008 = "1008"
        const val HTTP_RESPONSE_ERROR_CODE_1011 = "1011"

        const val INTENT_TYPE = "intent_type"
        const val INTENT_PHONE = "intent_phone"
    }
}
