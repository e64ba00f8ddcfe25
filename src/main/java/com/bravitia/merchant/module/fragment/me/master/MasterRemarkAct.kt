/*
 * Lets the user enter or edit a text remark for a worker and submits it to one of two account API
 * endpoints. initView reads the intent extras: "isModify" changes the title and prefills the text,
 * "legacyId" is stored in a field, and "isFavor" decides which endpoint the submit button calls.
 * Both submit methods show a loading dialog and send the trimmed text on the schedulers from
 * RxSchedulersHelper. The screen closes only when the response code is the string "0"; otherwise
 * the server message is toasted and the user can retry.
 */
package com.bravitia.merchant.module.fragment.me.master

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.UpdateWorkerRelationshipStatusData
import com.bravitia.merchant.databinding.ActMasterRemarkBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils
import kotlinx.android.synthetic.main.act_master_remark.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class MasterRemarkAct :
    BaseActivity<ActMasterRemarkBinding>(R.layout.act_master_remark) {
    /**
     * Set in initView before the submit listener exists, and passed as the first argument to both
     * update calls.
     */
    var legacyId = ""
    override fun initData() {}
    override fun initView() {
        // A missing "isModify" extra defaults to false, which keeps the layout's own title and an
        // empty field.
        if (intent.getBooleanExtra("isModify", false)) {
            abc.titleTextView.text = "修改备注"
            // Prefill is skipped when there is no "content" extra, so the field stays empty.
            if (intent.getStringExtra("content") != null) {
                et_content.setText(intent.getStringExtra("content") as String)
            }
        }
        legacyId = intent.getStringExtra("legacyId") as String

        tv_submit.setOnClickListener {
            // "isFavor" is read on each click rather than cached. If it is missing it defaults to
            // false, so the block endpoint is used.
            if (intent.getBooleanExtra("isFavor", false)) {
                updateFavoriteRemark()
            } else {
                updateBlockRemark()
            }
        }
    }

    /**
     * Sends the trimmed field text unchanged, so an empty field is submitted as an empty string.
     */
    private fun updateFavoriteRemark() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .updateFavoriteRemark(legacyId, et_content.text.toString().trim())
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(it: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    // Any code other than "0" keeps the screen open and shows it.msg.
                    if(it.code == "0") {
                        ToastUtils.show("操作成功")
                        finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                // This runs after onSuccess has already dismissed the dialog, so a successful
                // response dismisses it twice before the base onComplete is called.
                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
    /**
     * Same flow as updateFavoriteRemark apart from the endpoint, so any change to the response
     * handling must be made in both methods.
     */
    private fun updateBlockRemark() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .updateBlockRemark(legacyId, et_content.text.toString().trim())
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(it: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    if(it.code == "0") {
                        ToastUtils.show("操作成功")
                        finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
