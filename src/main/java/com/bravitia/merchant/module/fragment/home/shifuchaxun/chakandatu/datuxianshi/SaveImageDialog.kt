/*
 * A bottom-sheet dialog fragment that offers to cancel or save the media at a URL, chosen between
 * image and video by a flag. instance() packs the URL and flag into the arguments, and initData
 * reads them back and wires the two buttons. Saving first shows a RequestDialog and asks for the
 * storage permissions. Once they are granted, an image is loaded as a Bitmap by Glide and written
 * to the gallery. A video is downloaded on a new thread into the app's external Downloads folder
 * and then copied to the album, with results posted back to the UI thread.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.RequestDialog
import com.bravitia.merchant.utils.AllUtils
import com.bravitia.merchant.utils.DownloadUtil
import com.bravitia.merchant.utils.PhotoUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.utils.download.AndroidDownloadManager
import com.yanzhenjie.permission.AndPermission
import java.io.File
import quaralix.esaisj.basic_core.base.BaseDialogFragment
import quaralix.esaisj.basic_ui.dialog.LoadingDialog

class SaveImageDialog : BaseDialogFragment() {

    var url: String? = null
    var videoUrl:String?= null
    var requestDialog: RequestDialog? = null
    private var loadingDialog: LoadingDialog? = null
    var isPic: Boolean? = true;

    /**
     * Dismisses any earlier RequestDialog first, so at most one created here is on screen and the
     * field always points at the latest one.
     */
    fun showRequestDialog() {
        Log.e("TG", "showRequestDialog: ")
        dismissRequestDialog()
        requestDialog = RequestDialog(requireActivity(), "")
        if (!requestDialog!!.isShowing) requestDialog!!.show()
    }

    fun showRequestDialog(msg: String?) {
        dismissRequestDialog()
        requestDialog = RequestDialog(requireActivity(), msg)
        if (!requestDialog!!.isShowing) requestDialog!!.show()
    }

    /**
     * Only hides the dialog and keeps the reference; dismissRequestDialog is the call that
     * releases it.
     */
    fun hideRequestDialog() {
        if (requestDialog != null) try {
            requestDialog!!.hide()
        } catch (e: Exception) {
            Log.e("TG", "hideRequestDialog: " + e.message)
        }
    }

    fun dismissRequestDialog() {
        if (requestDialog != null) try {
            requestDialog!!.dismiss()
        } catch (e: Exception) {
            Log.e("TG", "dismissRequestDialog: " + e.message)
        }
    }

    override fun initData(view: View) {
        url = arguments?.getString("url")
        // If arguments are missing, isPic becomes null, and both checks below then treat the item
        // as a video.
        isPic = arguments?.getBoolean("isPic")
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }

        val tvSave = view.findViewById<TextView>(R.id.tv_save)

        // Any value other than true, including null, relabels the button for saving a video.
        if (isPic != true) tvSave.text = "保存视频"
        tvSave.setOnClickListener {

            // This dialog stays up only while the permission request runs; each result callback
            // dismisses it first.
            showRequestDialog()
            AndPermission.with(
                requireActivity()
            )
                .runtime()
                .permission(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .onGranted { permissions: List<String?> ->
                    dismissRequestDialog()

                    // The image path runs with no progress dialog. The video path shows one again,
                    // and the download callbacks close it. If url is null, the video path throws
                    // here.
                    if (isPic == true) save()
                    else {
                        showRequestDialog()
                        downLoadVideo(url!!)
                    }

                }.onDenied { permissions: List<String?> ->
                    dismissRequestDialog()
                    // Only a permanent denial sends the user to the settings dialog; an ordinary
                    // denial just closes the progress dialog.
                    if (AndPermission.hasAlwaysDeniedPermission(
                            requireActivity(),
                            permissions
                        )
                    ) {
                        AllUtils.showSettingDialog(
                            requireActivity(), permissions
                        )
                    }
                }.start()
        }
    }

    /**
     * Anchors the window to the bottom of the screen at full width and content height, so it shows
     * as a sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
//设置宽度 为屏宽、靠近屏幕底部。
        val window: Window? = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_save_image
    }

    override fun getTheme(): Int {
        return R.style.MaterialDialogSheet
    }

    /**
     * Whether or not the gallery write succeeds, a toast reports the result and the fragment is
     * closed.
     */
    private fun save() {
        Glide.with(requireActivity()).asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {

                    if (PhotoUtils.saveToGallery(requireContext(), resource)) {
                        requireActivity().runOnUiThread {
                            ToastUtils.show("保存成功!")
                            dismiss()
                        }

                    } else {
                        requireActivity().runOnUiThread {
                            ToastUtils.show("保存失败!")
                            dismiss()
                        }
                    }
                }
            })
    }

    private fun downLoadVideo(videoUrl: String) {
        // Captures the activity before the thread starts, so the background callbacks never call
        // requireActivity on a fragment that may have been detached.
        val activity = requireActivity()
        Thread {
            // The download source is the url field, and the file name comes from the videoUrl
            // argument; at the only call site both are the same string.
            DownloadUtil.get().download(
                url, activity.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )?.path, AndroidDownloadManager.getFileNameByUrl(videoUrl),
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File?) {
                        // The toast and dismissal are posted to the UI thread, so this thread
                        // needs no Looper of its own.
                        Log.i("LZ---", "onDownloadSuccess:....... ..................文件下载成功..............................")
                        // Copies the downloaded file into the album on the download thread; a null
                        // file passes a null path.
                        val saved = SaveUtils.saveVideoToAlbum(activity, file?.path)
                        activity.runOnUiThread {
                            if (saved) {
                                Toast.makeText(activity.applicationContext, "保存成功!", Toast.LENGTH_SHORT)
                                    .show()
                                dismissRequestDialog()
                                // The isAdded check skips dismiss when the fragment is no longer
                                // attached by the time the download ends.
                                if (isAdded) dismiss()
                            } else {
                                Toast.makeText(activity.applicationContext, "保存失败!", Toast.LENGTH_SHORT)
                                    .show()
                                dismissRequestDialog()
                                if (isAdded) dismiss()
                            }
                        }
                        flag = true
                        Log.d("downloadVideo", "onSuccess >>>>$videoUrl")
                    }

                    override fun onDownloading(progress: Int) {
                        Log.i("LZ---", "onDownloading:..............................文件下载中................................")
                    }

                    override fun onDownloadFailed(e: Exception) {
                        // The toast and dismissal are posted to the UI thread, so this thread
                        // needs no Looper of its own.
                        Log.e("lz---", "onDownloadFailed:..........................下载文件失败...............................")
                        // On failure only the progress dialog closes and the sheet stays open, so
                        // the user can press save again.
                        activity.runOnUiThread {
                            dismissRequestDialog()
                            Toast.makeText(
                                activity.applicationContext,
                                "下载失败，请重新下载!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Log.e("downloadVideo", "onFailed", e)
                        flag = true
                    }
                })
        }.start()
    }

    var flag = true;

    companion object {

        @JvmStatic
        fun instance(url: String, isPic: Boolean): SaveImageDialog {
            val dialog = SaveImageDialog()
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("isPic", isPic)
            dialog.arguments = args
            return dialog
        }
    }

}
