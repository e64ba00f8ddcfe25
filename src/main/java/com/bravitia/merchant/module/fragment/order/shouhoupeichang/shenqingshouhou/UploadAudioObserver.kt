/*
 * Handles the response of an audio upload for ShouhoupeichangshenqingActivity. A successful HTTP
 * response hides the wait and uploading layouts, shows the check layout, stores the uploaded
 * file's address in resultAudioBackUrl and clears the audio-uploading flag. A non-2xx response or
 * an onError call both go through showUploadFailed. That method returns to the wait layout, clears
 * the flag and shows a failure dialog. The loading dialog is dismissed both on failure and in
 * onComplete.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OssPostObjectBean
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.utils.ToastUtils

import kotlin.jvm.internal.Ref

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver

import retrofit2.Response

class UploadAudioObserver(
    private val activity: ShouhoupeichangshenqingActivity,
    private val url: Ref.ObjectRef<String>,
    private val bean: OssPostObjectBean.PayloadDTO,
    private val premoteFileName: Ref.ObjectRef<String>,
    private val prefix: String
) : BaseObserver<Response<Void>>() {
    @SuppressLint("SetTextI18n")
    override fun onSuccess(respose: Response<Void>) {
        // A Retrofit Response also arrives for non-2xx status codes, so this check sends such a
        // status to the same failure path as onError.
        if (!respose.isSuccessful) {
            showUploadFailed()
            return
        }
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.VISIBLE
        // The address is built by joining three parts with slashes and nothing is trimmed. For
        // example, "b", "d" and "n.m4a" give "b/d/n.m4a", and a url ending in a slash produces a
        // double slash.
        activity.resultAudioBackUrl = "${url.element}/${bean.dir}/${premoteFileName.element}"
        activity.setAudioUploading(false)
        // The displayed name is a fixed label followed by a dot and prefix, so prefix serves as
        // the file extension.
        activity.findViewById<TextView>(R.id.tv_audio_name)
            .text = "录音.${prefix}"
        ToastUtils.show("录音上传成功")
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        showUploadFailed()
    }

    private fun showUploadFailed() {
        // Also dismissed here, not only in onComplete, so a failed status reported through
        // onSuccess still closes it.
        activity.dismissLoadingDialog()
        activity.setAudioUploading(false)
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.VISIBLE
        CommonDialog.Builder(activity)
            .setContent("录音上传失败，请稍后重试")
            .isRightButtonBlack(true)
            .setRight("确定")
            .setClickListener(object : CommonDialog.IClickListener {
                override fun leftClick() {
                }

                override fun rightClick() {
                }
            })
            .create().show()
    }

    override fun onComplete() {
        activity.dismissLoadingDialog()
        super.onComplete()
    }
}
