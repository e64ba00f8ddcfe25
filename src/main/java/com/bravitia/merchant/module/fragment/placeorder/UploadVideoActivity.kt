/*
 * Lets the user pick one local video, checks its extension, duration and size, asks the server for
 * an upload policy, then posts the file as a multipart form straight to an object-storage bucket
 * while a progress bar runs. The three layouts rl_wait, rl_uploading and rl_check stand for the
 * picking, uploading and uploaded states, and the code keeps just one of them visible. Control
 * runs from the rl_wait tap through the permission request and picker (request 101), then
 * onActivityResult, getOssPostObject and uploadVideoNet. The shared fields isUploading,
 * resultBackUrl and localBackUrl decide what back, delete, preview and submit do, and submit hands
 * the remote URL back to the caller.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.luck.picture.lib.entity.LocalMedia
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OssPostObjectBean
import com.bravitia.merchant.databinding.ActUploadVideoBinding
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.http.UploadFileRequestBody
import com.bravitia.merchant.module.activity.video.PlayVideoActivity
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IUploadService
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.TLogServiceUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.utils.VideoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import per.goweii.actionbarex.common.ActionBarCommon
import retrofit2.Response

class UploadVideoActivity : BaseActivity<ActUploadVideoBinding>(R.layout.act_upload_video) {
    /**
     * Set true by the first progress callbacks and set false when the upload gets a response or an
     * error. While it is true, back shows the cancel dialog and submit is refused.
     */
    var isUploading = false
    /**
     * Remote URL built only after a 200 response. When it is non-empty the upload has finished,
     * and submit returns it under "result".
     */
    var resultBackUrl = ""
    /**
     * Local path of the uploaded file, kept so the thumbnail can replay it. It is set at the same
     * moment as resultBackUrl.
     */
    var localBackUrl = ""
    /**
     * Stored in doOnSubscribe so that onDestroy can dispose the upload request. Finishing from a
     * cancel dialog therefore also stops the transfer.
     */
    private var uploadDisposable: Disposable? = null

    override fun initView() {
        // Preview works only after a successful upload, because localBackUrl is set nowhere else.
        findViewById<ImageView>(R.id.img_video).setOnClickListener {
            if (TextUtil.textNotEmpty(localBackUrl)){
                var intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(PlayVideoActivity.KEY_INTENT_PATH, localBackUrl)
                startActivity(intent)
            }
        }
        // The picker opens only once permission is granted. The 101 passed here must match the
        // requestCode branch in onActivityResult.
        findViewById<RelativeLayout>(R.id.rl_wait).setOnClickListener {
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(this, false) {
                PictureSelectorUtils.ofVideo(
                    this, false, 101, 0, 1
                )
            }
        }
        // There are three cases. After a finished upload the user confirms discarding it, during
        // an upload the cancel dialog shows, and otherwise the screen closes at once.
        findViewById<ActionBarCommon>(R.id.abc).setOnLeftIconClickListener {
            if (TextUtil.textNotEmpty(resultBackUrl)){
                CommonDialog.Builder(this).setContent("确定放弃添加视频吗？")
                    .setLeft("取消")
                    .isRightButtonBlack(true)
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun leftClick() {}
                        override fun rightClick() {

                            // Closes without calling setResult, so the caller gets the default
                            // cancelled result and no URL.
                            finish()
                        }
                    })
                    .create()
                    .show()
            }else{
                if (isUploading){
                    showCancelDialog()
                }else{
                    finish()
                }
            }
        }
        // Confirming resets the view to the picking state and clears both URLs. After that, submit
        // refuses and tapping the thumbnail does nothing.
        findViewById<LinearLayout>(R.id.ll_del).setOnClickListener {
            CommonDialog.Builder(this).setContent("确定放弃添加视频吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun leftClick() {}
                    override fun rightClick() {
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = GONE
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = VISIBLE
                        resultBackUrl=""
                        localBackUrl = ""
                    }
                })
                .create()
                .show()
        }
        // The uploading check comes first, so a transfer still in progress can never be submitted.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (isUploading){
                ToastUtils.show("请等待视频上传完成")
                return@setOnClickListener
            }
            if (TextUtil.textNotEmpty(resultBackUrl)){
                var intent = Intent()
                // The caller reads the remote object URL from the "result" extra.
                intent.putExtra("result",resultBackUrl)
                setResult(RESULT_OK,intent)
                finish()
            }else{
                ToastUtils.show("请先上传安装视频")
            }

        }
    }

    /**
     * Shared by the title-bar back and hardware back while isUploading is true. Confirming
     * finishes the activity, and onDestroy then disposes the upload.
     */
    private fun showCancelDialog(){
        CommonDialog.Builder(this).setContent("视频正在上传，您确定要取消吗？")
            .setLeft("取消")
            .isRightButtonBlack(true)
            .setRight("确定")
            .setClickListener(object : CommonDialog.IClickListener {
                override fun leftClick() {}
                override fun rightClick() {

                    finish()
                }
            })
            .create()
            .show()
    }
    override fun initData() {
        // Builds the tip text from three colour spans, with the count in the primary colour. Each
        // setSpan applies a 13 dp size span, where true selects dip units.
        findViewById<TextView>(R.id.tv_tips).text = "".addSpan("最多可上传",
                ColorSpan(resources.getColor(R.color.ciyaoneirong)))
                .setSpan(AbsoluteSizeSpan(13, true))
                .addSpan(" 1 ", ColorSpan(resources.getColor(R.color.colorPrimary)))
                .setSpan(AbsoluteSizeSpan(13, true))
                .addSpan("个视频，仅支持MP4格式，大小不超过100M，时长不超过15分钟。",
                        ColorSpan(resources.getColor(R.color.ciyaoneirong)))
                .setSpan(AbsoluteSizeSpan(13, true))
    }

    /**
     * Disposing before super stops the upload observer from touching views after the activity is
     * gone.
     */
    override fun onDestroy() {
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Hardware back shows the cancel dialog only while uploading. Unlike the title-bar back, it
     * does not ask for confirmation after an upload has finished.
     */
    override fun onBackPressedSupport() {
        if (isUploading){
            showCancelDialog()
        }else{
            super.onBackPressedSupport()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
      101 -> {//上传视频
          // A null list ends the handling, and only the first selected item is used from here on.
          val selectList = PictureSelectorUtils.forResult(this, resultCode, data)
          if (selectList == null) return
          // Integer division turns the size into whole MB. For example, 105,000,000 bytes /
          // 1,048,576 gives 100, which still passes the > 100 check, while 106,000,000 bytes gives
          // 101 and is rejected.
          val length = File(selectList[0].realPath).length() / (1024 * 1024)
          //获取扩展名
          val extension = getFileExtensionFromUrl(selectList[0].realPath)
          // The check ignores case, so "MP4" passes. A path with no dot yields null, and null !=
          // true rejects it.
          if (extension?.contains("mp4", true) != true){
              ToastUtils.show("视频文件格式不支持")
              return
          }
          val videoDuration = VideoUtils.getVideoDuration(selectList[0].realPath)
          // The checks run in a fixed order of extension, duration and size, and each failure
          // returns before any network call is made.
          if (videoDuration > 900) {//15分钟
              CommonDialog.Builder(this)
                  .setContent("视频时长已超过15分钟，\n请剪辑后重新上传")
                  .setRight("知道了")
                  .setClickListener(object : CommonDialog.IClickListener {
                      override fun leftClick() {}
                      override fun rightClick() {}
                  })
                  .create()
                  .show()
              return
          }
          if (length > 100) {
              ToastUtils.show("视频文件大小不能超过100M")
              return
          }
          //获取oss上传凭证
          getOssPostObject(selectList)
      }
  }
    }
    //获取oss上传凭证
    private fun getOssPostObject(selectList: List<LocalMedia>) {
        // Fetches the signed upload policy. The loading dialog appears on subscribe, and doFinally
        // dismisses it on success and on error alike.
        RetrofitUtils.create(IUploadService::class.java)
                .ossPostObject("VIDEO", "installVideo")
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
                .subscribe(object : BaseObserver<OssPostObjectBean>() {
                    override fun onSuccess(bean: OssPostObjectBean) {
                        // Only a successful policy response leads on to the actual upload.
                        uploadVideoNet(selectList, bean.payload)
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }
    //阿里云上传视频
    private fun uploadVideoNet(selectList: List<LocalMedia>, bean: OssPostObjectBean.PayloadDTO) {
        // The extension is taken again from the file name. The earlier mp4 check ensures the name
        // contains a dot.
        var file = File(selectList[0].realPath)
        val name = file.name
        val substring = name.substring(name.lastIndexOf(".") + 1)
        //创建自定义的请求体
        val progressRequestBody = UploadFileRequestBody(file, object : UploadFileRequestBody.ProgressListener {
            override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                // Converts bytes written into a whole percentage, so 30 of 120 bytes gives 25. The
                // visibility switch runs inside a Main-dispatcher coroutine.
                val progress = hasWrittenLen * 100 / totalLen
                findViewById<ProgressBar>(R.id.pb).progress = progress.toInt()
                GlobalScope.launch(Dispatchers.Main) {
                    // Only callbacks sent before the last one switch into the uploading state. The
                    // final state is left to the response handlers.
                    if (!hasFinish) {
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = VISIBLE
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = GONE
                        isUploading = true
                    }
                }
            }
        })
        // Builds a form-style POST upload. The key, policy, signature and access-key fields come
        // from the server payload, and the file part is added after all of them.
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // A random UUID with its dashes removed, plus the original extension, gives a 32-character
        // name such as "<32 hex>.mp4". This keeps uploads from overwriting each other.
        val remoteFileName = UUID.randomUUID().toString().replace("-", "") + "." + substring
        builder.addFormDataPart("key",bean.dir+"/"+remoteFileName)
        builder.addFormDataPart("policy", bean.policy)
        builder.addFormDataPart("signature", bean.signature)
        builder.addFormDataPart("oSSAccessKeyId", bean.accessKeyId)
        // Asks the storage service to answer 200 on success, which is the exact code onSuccess
        // checks for.
        builder.addFormDataPart("success_action_status", "200")
        // Makes the object publicly readable, so the returned URL can be fetched without signing.
        builder.addFormDataPart("x-oss-object-acl", "public-read")
        builder.addFormDataPart("file", file.name, progressRequestBody)
        val uploadUrl = "https://" + bean.bucket + "." + bean.ossEndpoint
        // The work runs on an io thread and results come back on the main thread, so the callbacks
        // can change views directly.
        RetrofitUtils.create(IUploadService::class.java)
                .uploadVideo(uploadUrl, builder.build().parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { uploadDisposable = it }
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(respose: Response<Void>) {
                        Log.i("Achilde", "onSuccess:$respose")
                        // Any code other than 200, even one the observer treats as success, is
                        // handled as a failure.
                        if (respose.code() == 200) {
                            ToastUtils.show("视频上传成功")
                            findViewById<RelativeLayout>(R.id.rl_wait).visibility = GONE
                            findViewById<RelativeLayout>(R.id.rl_uploading).visibility = GONE
                            findViewById<RelativeLayout>(R.id.rl_check).visibility = VISIBLE
                            resultBackUrl = uploadUrl+"/"+bean.dir+"/"+remoteFileName
                            localBackUrl = selectList[0].realPath
                            isUploading = false
                        } else {
                            // The failure is logged only when the storage response carries a
                            // request id header.
                            if (respose.headers().get("x-oss-request-id") != null){
                                TLogServiceUtils.uploadVideoTLog(respose.code().toString(), respose.errorBody()?.string(),
                                    respose.headers().get("x-oss-request-id"))
                            }

                            // Returns to the picking state so the user can choose a video again.
                            dismissLoadingDialog()
                            findViewById<RelativeLayout>(R.id.rl_uploading).visibility = GONE
                            findViewById<RelativeLayout>(R.id.rl_check).visibility = GONE
                            findViewById<RelativeLayout>(R.id.rl_wait).visibility = VISIBLE
                            isUploading = false
                            CommonDialog.Builder(this@UploadVideoActivity)
                                    .setContent("视频上传失败，请稍后重试")
                                    .isRightButtonBlack(true)
                                    .setRight("确定")
                                    .setClickListener(object : CommonDialog.IClickListener {

                                        override fun rightClick() {

                                        }

                                        override fun leftClick() {

                                        }
                                    })
                                    .create().show()
                        }
                    }

                    // A transport or observer error resets the state in the same way as a non-200
                    // response, but nothing is logged.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        dismissLoadingDialog()
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = GONE
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = VISIBLE
                        isUploading = false
                        CommonDialog.Builder(this@UploadVideoActivity)
                                .setContent("视频上传失败，请稍后重试")
                                .isRightButtonBlack(true)
                                .setRight("确定")
                                .setClickListener(object : CommonDialog.IClickListener {

                                    override fun rightClick() {

                                    }

                                    override fun leftClick() {

                                    }
                                })
                                .create().show()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })
    }

    //获取文件扩展名
    fun getFileExtensionFromUrl(url: String?): String? {
        // Returns the text after the last dot. For example, "/a/clip.MP4" gives "MP4", a path with
        // no dot gives null, and a trailing dot gives an empty extension.
        if (url == null) {
            return null
        }
        val dotIndex = url.lastIndexOf('.')
        return if (dotIndex == -1) null else url.substring(dotIndex + 1)
    }

}
