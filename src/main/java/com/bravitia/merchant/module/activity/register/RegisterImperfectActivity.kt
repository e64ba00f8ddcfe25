/*
 * Finishes an account registration by collecting a password, an account type, a company name and
 * an optional reference code, reusing the registration layout with the phone, code and protocol
 * rows hidden. Clicks go through onClick to submit, the account-type sheet, the password
 * visibility toggle or the clear buttons, while text watchers toggle the clear icons and the
 * submit button's background. submit checks the input, RSA-encrypts the password and posts a
 * nested params map, and on success it stores the returned user as JSON and opens
 * PropagandaActivity. The shared accountType field, set from the bottom sheet, decides whether a
 * company name is required.
 */
package com.bravitia.merchant.module.activity.register

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.LoginBean
import com.bravitia.merchant.module.activity.login.LoginActivity
import com.bravitia.merchant.module.activity.propaganda.PropagandaActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.DecodeUtil
import com.bravitia.merchant.utils.IdentyUtil
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.widget.BottomSheetDialogUtil

import kotlinx.android.synthetic.main.activity_register_new.*

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.HttpCookieUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil

/**
 * @Description:完善注册信息页面
 */
class RegisterImperfectActivity : BaseDesignActivity(), View.OnClickListener {


    /**
     * 0 matches sheet position 0 and makes the company name mandatory in submit; 1 hides that
     * field. Because it starts at 0, a company name is required until the user picks another type.
     */
    private var accountType = 0
    /**
     * Lazy, so resources are read only when first needed; the dialog reads entries 0 and 1 of this
     * array.
     */
    private val accountTypeArray: Array<String> by lazy {
        resources.getStringArray(R.array.account_user_type)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_register_new
    }

    override fun initData() {
        action_bar.titleTextView.setText(R.string.account_register_imperfect_title)
        llt_account_type.setOnClickListener(this)
        iv_agree.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        iv_clear_pwd.setOnClickListener(this)
        iv_clear_company.setOnClickListener(this)
        iv_clear_recommand.setOnClickListener(this)

        llt_phone.setHide(true) //手机号隐藏
        llt_code.setHide(true) //验证码隐藏
        llt_protocol.setHide(true) //协议隐藏
        tv_register.setText(R.string.account_register_imperfect_submit)


        //清除Cookie并返回登录页
        action_bar.leftIconView.setOnClickListener {
            // Drops every stored cookie before opening LoginActivity, so the next login starts
            // without this session's cookies.
            HttpCookieUtils.cleanAllCookie()
            LoginActivity.startActivity(this)
        }
        // Registers the watchers that keep the clear icons and the submit background in step with
        // the fields.
        textWatcher()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?){
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id){
            //选择账户类型
            R.id.llt_account_type -> {
                showAccountTypeDialog()
            }
            R.id.iv_show_password -> {
                switchPasswordVisible()
            }
            R.id.tv_register -> {
                submit()
            }
            R.id.iv_clear_pwd -> {
                et_password?.setText("")
            }
            R.id.iv_clear_company -> {
                et_company_name?.setText("")
            }
            R.id.iv_clear_recommand -> {
                et_recommend_code?.setText("")
            }
        }
    }

    /**
     * 提交信息
     */
    private fun submit() {
        val password = et_password?.text.toString()
        val companyName = et_company_name?.text.toString()
        // Only the reference code is trimmed; the password and company name are sent as typed, so
        // spaces count toward the length check and the empty check.
        val referenceCode = et_recommend_code?.text.toString().trim()

        // An empty password returns without a toast. The watcher only greys the button, so it
        // still receives clicks and this check is the real guard.
        if (!TextUtil.textNotEmpty(password)) return //输入为空的情况

        //判断密码长度是否符合6~20
        if (password.length <6 || password.length >20) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            return
        }

        // The company name is required only for type 0. For type 1 the field was cleared by the
        // sheet, so an empty string is sent.
        if(accountType == 0 && TextUtils.isEmpty(companyName)) {
            ToastUtils.show(resources.getString(R.string.account_register_company_name_hint))
            return
        }

        val merchantBean = mapOf(
            "userType" to accountType,
            "company" to companyName,
            "referenceCode" to referenceCode
        )

        // The password leaves the device only in RSA-encrypted form. The merchant map is nested as
        // one value, and convertParams turns the whole map into the request body.
        val params : Map<String, Any> = mapOf(
            "cryptoPassword" to DecodeUtil.RSAEncrypt(password),
            "merchant" to merchantBean,
            "userKey" to IdentyUtil.getUUID(this)
        )

        // Shown before the request starts and dismissed in onComplete.
        showWaitingDialog()
        retrofit<LoginBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).identityComplete(RetrofitUtils.convertParams(params)))

            onSuccess {
                // Saves the returned LoginBean as JSON, then finishes so that going back does not
                // return to this form.
                SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                ActivityUtils.startActivity(PropagandaActivity::class.java)
                finish()
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                this@RegisterImperfectActivity.dismissWaitingDialog()
            }
        }
    }

    /**
     * 显示账号类型选择弹窗
     */
    private fun showAccountTypeDialog() {
        // Position 0 selects type 0, and any other position selects type 1. Both branches clear
        // the company text, so a name typed under an earlier choice is not sent.
        BottomSheetDialogUtil.init(this, accountTypeArray, resources.getString(R.string.account_register_account_type_dialog_title)) { _, position ->
            if (position == 0) {
                //需要填写公司名称
                accountType = 0
                tv_account_type?.text = accountTypeArray[0]
                llt_company_name?.setHide(false)
                et_company_name?.setText("")
            } else {
                //隐藏公司名称
                accountType = 1
                tv_account_type?.text = accountTypeArray[1]
                llt_company_name?.setHide(true)
                et_company_name?.setText("")
            }
        }.show()
    }


    private fun switchPasswordVisible() {
        // Masked input uses PasswordTransformationMethod; anything else is treated as visible, and
        // the eye icon shows the new state.
        if (et_password?.transformationMethod is PasswordTransformationMethod) {
            et_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            iv_show_password?.setImageResource(R.mipmap.openeyes)
        } else {
            et_password?.transformationMethod = PasswordTransformationMethod.getInstance()
            iv_show_password?.setImageResource(R.mipmap.closeeyes)
        }
        // Changing the transformation method moves the caret, so it is put back at the end of the
        // current text.
        et_password?.setSelection(et_password?.text.toString().length)
    }

    /**
     * 文本输入监听
     */
    private fun textWatcher() {
        et_password.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Non-empty text shows the clear icon and the primary background; empty text hides the
            // icon and shows the unclickable background. This changes only appearance, not whether
            // the button works.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_pwd.visibility = View.VISIBLE
                    tv_register.setBackgroundResource(R.drawable.bg_color_primary)
                } else {
                    iv_clear_pwd.visibility = View.GONE
                    tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

        })

        //公司名称输入监听
        et_company_name.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the company clear icon only while the field has text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_company.visibility = View.VISIBLE
                } else {
                    iv_clear_company.visibility = View.GONE
                }
            }

        })

        //推荐码输入监听
        et_recommend_code.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the reference-code clear icon only while the field has text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_recommand.visibility = View.VISIBLE

                } else {
                    iv_clear_recommand.visibility = View.GONE

                }
            }

        })
    }

}
