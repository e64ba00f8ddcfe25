/*
 * Runs the personal real-name certification screen: the user photographs each side of an ID card,
 * and each photo is uploaded and then read by OCR before the result is submitted. The camera
 * result goes through onActivityResult to uploadImage, which stores the server URL for that side
 * and calls ocrDoubleImage. Once both URLs exist, ocrImage reads the front and then the back. When
 * both OCR results are present, the submit button appears, and identifyPerson switches the screen
 * to the passed state. The isCertificateFail flag changes both back actions so they reopen the
 * upload form instead of closing the screen.
 */
package com.bravitia.merchant.module.activity.certification

import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.IdentifyOCRBean
import com.bravitia.merchant.bean.MerchantCertificationBean
import com.bravitia.merchant.databinding.ActCertificatePersonalBinding
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.SensitiveInfoUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.CertificationViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import quaralix.esaisj.basic_utils.TextUtil
import per.goweii.actionbarex.common.ActionBarCommon

class PersonalCertificationActivity :
    BaseDataBindingActivity<CertificationViewModel, ActCertificatePersonalBinding>(),
    View.OnClickListener {
    /**
     * Request codes passed to the camera and matched again in onActivityResult: LEFT is the
     * portrait side (upload type 0, fontUrl) and RIGHT is the emblem side (type 1, backUrl).
     */
    private var REQUEST_CAMERA_LEFT = 23
    private var REQUEST_CAMERA_RIGHT = 24
    /**
     * Each flag is set true only after the OCR for its side succeeds, and nothing in this class
     * resets it.
     */
    var isLeftUpload = false
    var isRightUpload = false
    /**
     * Server URLs returned by uploadImage. OCR starts only when both are non-empty, and a
     * re-upload replaces just its own side.
     */
    var fontUrl: String? = null
    var backUrl: String? = null

    /**
     * Set only from the "isTakeCash" intent extra and not read in this class.
     */
    var isTakeCash = false
    /**
     * OCR results for each side. The name and ID number shown come from fontBean. A null value
     * means that side has no valid result yet or has just failed.
     */
    var fontBean: IdentifyOCRBean.PayloadBean.WordsResultBean? = null
    var backBean: IdentifyOCRBean.PayloadBean.WordsResultBean? = null

    /**
     * Existing certification data from the caller. If it carries realNameInfo, the screen opens
     * already in the passed state.
     */
    var typeModel: MerchantCertificationBean.PayloadBean? = null

    /**
     * While true, both the toolbar icon and system back call reSubmit instead of leaving.
     */
    var isCertificateFail = false
    override fun getLayoutId(): Int = R.layout.act_certificate_personal

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.rl_negative).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_positive).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_resubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        val contentTV: TextView = findViewById(R.id.tv_content)
        // Builds two differently coloured sentences on an empty string, with text sizes given in
        // dp because the second AbsoluteSizeSpan argument is true.
        contentTV.text = "".addSpan(
            "按国家电子商务法要求，出于保障您的资金安全的考虑，请进行实名认证。", ColorSpan(resources.getColor(R.color.neirong))
        ).setSpan(AbsoluteSizeSpan(16, true))
            .addSpan(
                "仅按规定进行实名认证，身份信息不作其他用途。", ColorSpan(resources.getColor(R.color.fuzhuse_hong))
            ).setSpan(AbsoluteSizeSpan(16, true))
        // A red asterisk followed by the upload label, both at 15dp.
        findViewById<TextView>(R.id.tv_must_input).text = "".addSpan(
            "*", ColorSpan(resources.getColor(R.color.fuzhuse_hong))
        ).setSpan(AbsoluteSizeSpan(15, true))
            .addSpan(
                "上传身份证照片",
                ColorSpan(resources.getColor(R.color.neirong))
            )
            .setSpan(AbsoluteSizeSpan(15, true))
        if (intent.getBooleanExtra("isTakeCash", false)) {
            isTakeCash = true
        }
        // The cast is nullable, so a missing extra leaves typeModel null and the upload form stays
        // visible.
        typeModel =
            intent.getSerializableExtra("typeModel") as MerchantCertificationBean.PayloadBean?
        if (typeModel != null && typeModel?.realNameInfo != null) {
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_id_name_pass).text = typeModel!!.realNameInfo.identityName
            findViewById<TextView>(R.id.tv_id_no_pass).text =
                typeModel!!.realNameInfo.identityNumber
        }
        findViewById<ActionBarCommon>(R.id.abc_toolbar).leftIconView.setOnClickListener {
            if (isCertificateFail) {
                reSubmit()
            } else {
                finish()
            }
        }
    }


    /**
     * Exposes this activity and the view model to the layout's binding variables.
     */
    override fun onBoundViewModel() {
        binding.personalCertificationActivity = this
        binding.personalCertificateViewModel = mViewModel
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_negative -> {
                PictureSelectorUtils.openCamera(this@PersonalCertificationActivity, REQUEST_CAMERA_LEFT)
            }
            R.id.rl_positive -> {
                PictureSelectorUtils.openCamera(this@PersonalCertificationActivity, REQUEST_CAMERA_RIGHT)
            }
            R.id.tv_resubmit -> {
                reSubmit()
            }
            R.id.tv_submit -> {
                identifyPerson()
            }
            R.id.tv_back -> {
                finish()
            }
        }
    }

    /**
     * Restores the upload form and clears the failure flag. The URLs and OCR beans are kept, so
     * earlier uploads remain and ocrDoubleImage can run again after one side is re-taken.
     */
    private fun reSubmit() {
        findViewById<TextView>(R.id.tv_resubmit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
        isCertificateFail = false
    }

    /**
     * The view model call receives no arguments from this activity. On success the form is
     * replaced by the passed view, with the name and ID number masked by SensitiveInfoUtils, plus
     * a back button. On failure only the error text is toasted, and the form stays as it was.
     */
    private fun identifyPerson() {
        mViewModel.identifyPerson().observe(this@PersonalCertificationActivity) {
            if (it.isOk()) {
                findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_id_name_pass).text =
                    SensitiveInfoUtils.chineseName(it.data.payload.identityName)
                findViewById<TextView>(R.id.tv_id_no_pass).text =
                    SensitiveInfoUtils.idCard(it.data.payload.identityNumber)
            } else {
                it.errorBean?.let {
                    ToastUtils.show(it.error)
                }
            }
        }
    }

    /**
     * Non-OK results are ignored. Only the first picked item's compressed path is used, and an
     * empty list, null item or empty path ends the flow without any message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA_LEFT && resultCode == RESULT_OK) {
            val result = PictureSelectorUtils.forResult(this, resultCode, data)
            if (result != null && result[0] != null && TextUtil.textNotEmpty(result[0].compressPath)) {
                val path = result[0].compressPath
                uploadImage(path, 0)
            }
        } else if (requestCode == REQUEST_CAMERA_RIGHT && resultCode == RESULT_OK) {
            val result = PictureSelectorUtils.forResult(this, resultCode, data)
            if (result != null && result[0] != null && TextUtil.textNotEmpty(result[0].compressPath)) {
                val path = result[0].compressPath
                uploadImage(path, 1)
            }
        }
    }

    /**
     * On a successful upload with a non-empty URL, the local file is shown with centerCrop, the
     * tip changes to a re-upload prompt, the cover overlay appears, and the URL is stored before
     * ocrDoubleImage is tried. For example, uploading only the left side sets fontUrl, and
     * ocrDoubleImage does nothing until backUrl also exists.
     */
    private fun uploadImage(path: String, type: Int) {
        mViewModel.uploadImage(path).observe(this@PersonalCertificationActivity) {
            if (it.isOk() && it.data[0] != null && TextUtil.textNotEmpty(it.data[0].url)) {
                if (type == 0) {
                    Glide.with(this).load(path).centerCrop()
                        .into(findViewById<AppCompatImageView>(R.id.aiv_negative))
                    findViewById<TextView>(R.id.tv_left_tips)
                        .text = "重新上传人像面"
                    findViewById<AppCompatImageView>(R.id.aiv_negative_cover).visibility =
                        View.VISIBLE
                    fontUrl = it.data[0].url
                } else {
                    Glide.with(this).load(path).centerCrop()
                        .into(findViewById<AppCompatImageView>(R.id.aiv_positive))
                    findViewById<TextView>(R.id.tv_right_tips)
                        .text = "重新上传国徽面"
                    findViewById<AppCompatImageView>(R.id.aiv_positive_cover).visibility =
                        View.VISIBLE
                    backUrl = it.data[0].url
                }
                ocrDoubleImage()
            } else {
                it.errorBean?.let {
                    ToastUtils.show(it.msg)
                }
            }
        }
    }

    // Once both sides are uploaded, OCR the front; the back follows after the front succeeds.
    fun ocrDoubleImage() {
        // Submit and the info block are hidden for the whole round. Only backBean is cleared,
        // because fontBean is overwritten when the front OCR returns.
        if (TextUtil.textNotEmpty(fontUrl) && TextUtil.textNotEmpty(backUrl)) {
            backBean = null
            findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
            ocrImage("front", fontUrl!!)
        }
    }

    /**
     * Front and back are read in sequence, with the back requested only from the front's success
     * branch. If the front fails, the back is never read in that round. A response that is neither
     * OK with a payload nor carries an errorBean changes nothing.
     */
    private fun ocrImage(idCardSide: String, url: String) {
        mViewModel.idCardOCR(idCardSide, url).observe(this@PersonalCertificationActivity) {
            if (it.isOk() && it.data.payload != null) {
                if (idCardSide == "front") {
                    isLeftUpload = true
                    fontBean = it.data.payload.wordsResult
                    // For example, after re-taking the back photo: backBean is cleared, the front
                    // is read again and fontBean is replaced, the back is then requested, and
                    // submit appears only when the new backBean arrives.
                    if (TextUtil.textNotEmpty(backUrl))
                        ocrImage("back", backUrl!!)
                } else {
                    isRightUpload = true
                    backBean = it.data.payload.wordsResult
                }
                // The name and ID number come only from the front bean. The back bean must also be
                // present before submit is offered. A new round clears the back bean first, so
                // this check waits for the new back result.
                if (fontBean != null && backBean != null) {
                    findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_id_card_name).text = fontBean!!.name.words
                    findViewById<TextView>(R.id.tv_id_card_no).text = fontBean!!.idNo.words
                }
            } else if (it.errorBean != null) {
                // Clearing the failed side's bean keeps submit hidden until a later round fills
                // that side again.
                if (idCardSide == "front") {
                    ToastUtils.show("人像面识别失败，请重新上传")
                    fontBean = null
                } else {
                    ToastUtils.show("国徽面识别失败，请重新上传")
                    backBean = null
                }
                findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
            }
        }
    }

    /**
     * Returns the channel size of an existing regular file. It returns 0 for a missing path, a
     * directory, an IO error or an empty file, so callers cannot tell these cases apart.
     */
    fun getFileSize(filePath: String): Long {
        var fc: FileChannel? = null
        try {
            val f = File(filePath)
            if (f.exists() && f.isFile) {
                val fis = FileInputStream(f)
                fc = fis.channel
                return fc.size()
            } else {
                Log.e("getFileSize", "file doesn't exist or is not a file")
            }
        } catch (e: FileNotFoundException) {
            Log.e("getFileSize", "")
        } catch (e: IOException) {
        } finally {
            // Only the channel is closed here, and any error from that close is swallowed.
            if (null != fc) {
                try {
                    fc.close()
                } catch (e: IOException) {
                }
            }
        }
        return 0
    }

    /**
     * onActivityResult compares against the current values, so changing a code while the camera is
     * open means its result no longer matches and is ignored.
     */
    fun getREQUEST_CAMERA_LEFT(): Int {
        return REQUEST_CAMERA_LEFT
    }

    fun setREQUEST_CAMERA_LEFT(REQUEST_CAMERA_LEFT: Int) {
        this.REQUEST_CAMERA_LEFT = REQUEST_CAMERA_LEFT
    }

    fun getREQUEST_CAMERA_RIGHT(): Int {
        return REQUEST_CAMERA_RIGHT
    }

    fun setREQUEST_CAMERA_RIGHT(REQUEST_CAMERA_RIGHT: Int) {
        this.REQUEST_CAMERA_RIGHT = REQUEST_CAMERA_RIGHT
    }

    /**
     * Same rule as the toolbar icon: in the failed state, back restores the upload form instead of
     * closing the screen.
     */
    override fun onBackPressedSupport() {
        if (isCertificateFail) {
            reSubmit()
        } else {
            super.onBackPressedSupport()
        }
    }
}
