/*
 * Shows the service center screen, where two rows start a phone-call flow and one opens an
 * online-service web page that is handed the account info. The account info comes from the
 * launching intent's "accountInfo" extra when it is present. Otherwise a network request fetches
 * it and saves it through SPUtils, with a loading dialog shown until the request ends. Calling
 * first shows a confirm dialog and then requests CALL_PHONE. If that permission has been denied
 * for good, an alert offers to open the app's permission settings.
 */
package com.bravitia.merchant.module.activity.service

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.PhoneUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.GetMallApiAccountInfo
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.dialog.ServicePhoneDialog
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.SPUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class ServiceCenterActivity : BaseDesignActivity() {

    /**
     * Passed to the online-service page when that row is clicked; initData assigns it only from
     * the intent extra.
     */
    var accountInfo: GetMallApiAccountInfo? = null

    override fun initData() {
        // A present extra is cast straight to GetMallApiAccountInfo; a missing one starts the
        // network fetch instead.
        if (intent.getSerializableExtra("accountInfo") != null) {
            val serializableExtra = intent.getSerializableExtra("accountInfo")
            accountInfo = serializableExtra as GetMallApiAccountInfo
        } else {
            getMallApiAccountInfo()
        }
        val llt_service_phone = findViewById<LinearLayout>(R.id.llt_service_phone)
        val llt_online_service = findViewById<LinearLayout>(R.id.llt_online_service)
        val ll_hot_line = findViewById<LinearLayout>(R.id.ll_hot_line)
        // The service-phone row and the hotline row run the same call flow.
        llt_service_phone.setOnClickListener(View.OnClickListener { callPhone() })
        // The lambda reads accountInfo when the row is clicked, not when the listener is set, so
        // it passes whatever the field holds at click time.
        llt_online_service.setOnClickListener { OnlineServiceActivity.startUrl(this, "http://service.example/api/mobileweb/home?channel_id=CHANNEL_ID&channel_key=CHANNEL_KEY&wechatapp_id=WECHAT_APP_ID&key=API_KEY", null, accountInfo) }
        ll_hot_line.setOnClickListener(View.OnClickListener { callPhone() })
    }

    /**
     * Nothing is requested until the dialog's OK button is pressed; cancel does nothing.
     */
    private fun callPhone() {
        val tipDialogFragment = ServicePhoneDialog.Builder(this)
            .setInputText(null, null, null).build() as ServicePhoneDialog
        tipDialogFragment.show(supportFragmentManager)
        //设置弹窗监听
        tipDialogFragment.setOnButtonClickListener(object : ServicePhoneDialog.OnDialogButtonClickListener {
            override fun okButtonClick() {
                val list: MutableList<String> = ArrayList()
                list.add(Manifest.permission.CALL_PHONE)
                // The lambda given to PermissionRequestUtil starts a runtime request through
                // AndPermission, and the number is dialled only from its onGranted callback.
                PermissionRequestUtil.requestPermission(this@ServiceCenterActivity, list) {
                    AndPermission
                        .with(this@ServiceCenterActivity)
                        .runtime()
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted { permissions -> PhoneUtils.call("4000000000") }
                        .onDenied { permissions ->
                            //如果申请的权限被总是拒绝，则弹窗提示去设置开启
                            if (AndPermission.hasAlwaysDeniedPermission(this@ServiceCenterActivity, permissions)) {
                                // A plain denial does nothing; only a permission the user has
                                // always denied opens the settings alert.
                                showSettingDialog(this@ServiceCenterActivity, permissions)
                            }
                        }.start()
                }
            }

            override fun cancelButtonClick() {}
        })
    }

    /**
     * Shows a non-cancelable alert naming the denied permissions; the positive button opens the
     * permission settings page with request code 1, and the negative button only closes it.
     */
    fun showSettingDialog(context: Context, permissions: List<String?>?) {
        val permissionNames: List<String?> = Permission.transformText(context, permissions)
        // The readable permission names are joined with newlines after a fixed prefix and inserted
        // into the format string; then the hint suffix is appended.
        var message = context.getString(R.string.message_permission_always_failed, "需开启" + TextUtils.join("\n", permissionNames))
        message += context.getString(R.string.message_permission_hint_suffix)
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(context.getString(R.string.message_permission_hint))
            .setMessage(message)
            .setPositiveButton(R.string.message_permission_positive) { dialog, which -> AndPermission.with(this@ServiceCenterActivity).runtime().setting().start(1) }
            .setNegativeButton(R.string.message_permission_negation) { dialog, which -> }
            .show()
    }

    /**
     * Shows the loading dialog before subscribing; onError and onComplete both dismiss it, so
     * either way the request ends, the dialog closes.
     */
    fun getMallApiAccountInfo() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getMallAccountInfo()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo?>() {
                override fun onSuccess(bean: GetMallApiAccountInfo?) {
                    // A null body is ignored; a non-null one is stored through SPUtils under the
                    // key "GetMallApiAccountInfo".
                    if (bean != null) SPUtils.setObject(this@ServiceCenterActivity, "GetMallApiAccountInfo", bean!!)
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

    override fun getLayoutResId(): Int =
        R.layout.activity_service_center

}
