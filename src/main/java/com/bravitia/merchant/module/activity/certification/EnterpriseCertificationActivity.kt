/*
 * Runs the business-license certification screen: the user picks a license photo, it is uploaded
 * and run through OCR, the recognized company fields are shown, and submitting asks the server to
 * verify the enterprise. Most user actions first go through checkResult, which reads the current
 * review status and then either blocks the action, runs it, or shows the rejected state. A
 * successful verification goes to certificationSuccess, which stores a minimal login record and
 * fetches the certification to show the passed panel. Several fields are shared between these
 * steps: certificationId comes from OCR responses and is sent with manual-review requests, isLogin
 * changes how leaving the screen works, and manualReviewShow keeps the manual-review panel
 * visible.
 */
package com.bravitia.merchant.module.activity.certification

import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.luck.picture.lib.entity.LocalMedia
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.EnterPriseBean
import com.bravitia.merchant.bean.IdentifyOCRBean
import com.bravitia.merchant.bean.ImageBean
import com.bravitia.merchant.bean.LoginBean
import com.bravitia.merchant.bean.MerchantCertificationBean
import com.bravitia.merchant.databinding.ActCertificateEnterpriseBinding
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.TRToastUtil
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.CertificationViewModel
import com.bravitia.merchant.widget.BottomSheetDialogUtil

import java.util.Objects

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper.schedulerThread
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * Screen for the certification flow; it is its own click listener for the views wired in initView.
 */
class EnterpriseCertificationActivity :
    BaseDataBindingActivity<CertificationViewModel, ActCertificateEnterpriseBinding>(),
    View.OnClickListener {

    /**
     * Stays null until ocrImage stores an id from an OCR success payload or from an error
     * payload's "id" entry; transferToManual sends whatever value it holds at that time.
     */
    private var certificationId: Long? = null
    /**
     * Holds the first image URL returned by a successful upload.
     */
    var enterPriseUrl: String? = null
    /**
     * One request code is used for both the camera and the gallery, so onActivityResult treats
     * both the same way and both lead to uploadImage.
     */
    var REQUEST_CAMERA: Int = 25
    /**
     * While true, both the toolbar back icon and the system back call reSubmit and stay on the
     * screen; reSubmit sets it back to false.
     */
    var isCertificateFail: Boolean = false
    /**
     * Set by certificationSuccess; once true, leaving the screen clears the other activities and
     * opens MainActivity.
     */
    var isLogin = false
    var isTakeCash = false
    /**
     * Certification payload taken from the intent; if it already contains business license info,
     * the screen opens straight in the passed state and no status query is made.
     */
    var typeModel: MerchantCertificationBean.PayloadBean? = null
    /**
     * Set when the user picks the left button of the manual-review dialog; after that, later
     * upload successes and 1115 identify errors show the manual-review panel again and hide the
     * bottom bar.
     */
    var manualReviewShow = false


    override fun getLayoutId(): Int {
        return R.layout.act_certificate_enterprise
    }

    /**
     * Wires the listeners, builds the styled notice texts, reads the intent extras and chooses the
     * first panel set before any network result arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_resubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_enterprise).setOnClickListener(this)
        val decodeTips = findViewById<TextView>(R.id.tv_content)
        // Two sentences in different colors, both sized 14 with the second AbsoluteSizeSpan
        // argument set to true, which makes the size dip rather than pixels.
        decodeTips.setText(
            "".addSpan("按国家电子商务法要求，出于保障您的资金安全的考虑，请进行企业认证。",
                ColorSpan(resources.getColor(R.color.neirong))
            ).setSpan(AbsoluteSizeSpan(14, true))
                .addSpan("仅按规定进行企业认证，企业信息不作其他用途。",
                    ColorSpan(resources.getColor(R.color.fuzhuse_hong_CC00))
                ).setSpan(AbsoluteSizeSpan(14, true))
        )
        val tvMustInput = findViewById<TextView>(R.id.tv_must_input)
        // A colored asterisk followed by the label, both at size 15 dip.
        tvMustInput.setText(
            "".addSpan("*",
                ColorSpan(resources.getColor(R.color.fuzhuse_hong))
            ).setSpan(AbsoluteSizeSpan(15, true))
                .addSpan("上传企业信息照片:",
                    ColorSpan(resources.getColor(R.color.neirong))
                ).setSpan(AbsoluteSizeSpan(15, true))
        )

        if (intent.getBooleanExtra("isTakeCash", false)) {
            isTakeCash = true
        }

        // A cast to a nullable type, so a missing extra gives null instead of throwing.
        typeModel =
            intent.getSerializableExtra("typeModel") as MerchantCertificationBean.PayloadBean?;
        // With no license on record, the status is queried with showReviewing false and source -1;
        // -1 matches no branch and false suppresses the toast, so this call only restores panels
        // and never starts an action.
        if (typeModel == null || typeModel!!.businessLicenseInfo == null) {
            checkResult(showReviewing = false, source = -1)
        } else {
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_business_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
            val companyName = findViewById<TextView>(R.id.tv_company_name_pass)
            companyName.text = typeModel!!.businessLicenseInfo.companyName
            val socialCode = findViewById<TextView>(R.id.tv_social_code_pass)
            socialCode.text = typeModel!!.businessLicenseInfo.creditCode
            val representative = findViewById<TextView>(R.id.tv_representative_pass)
            representative.text = typeModel!!.businessLicenseInfo.legalPerson
        }


        // Does the same as onBackPressedSupport, but when isLogin is false it finishes directly.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).getLeftIconView().setOnClickListener {
            if (isCertificateFail) {
                reSubmit()
            } else if (isLogin) {
                ActivityUtils.finishOtherActivities(EnterpriseCertificationActivity::class.java)
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            } else {
                finish()
            }

        }

    }

    /**
     * Hands the activity and view model to the layout's binding variables so layout expressions
     * can reach them.
     */
    override fun onBoundViewModel() {
        binding.setEnterpriseCertificationActivity(this)
        binding.setEnterpriseCertificateViewModel(mViewModel)
    }


    /**
     * Option 0 opens the camera and option 1 opens the gallery; the permission helper gets
     * position == 0 so it can choose which permission to request, and the picker is only opened
     * inside its callback.
     */
    private fun selectPicture() {
        BottomSheetDialogUtil.init(this,
            arrayOf(
                "拍照",
                "从相册上传"
            ), ""
        ) { adapterView, position ->
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(this,
                position == 0
            ) {
                if (position == 0) {
                    PictureSelectorUtils.openCamera(this, REQUEST_CAMERA)
                } else {
                    PictureSelectorUtils.ofImage(
                        this,
                        false,
                        REQUEST_CAMERA,
                        0,
                        1
                    )
                }
            }
        }.show()
    }

    /**
     * Each action goes through checkResult with showReviewing true, so a review that is still
     * pending stops it with a toast; source 2 leads to identifyCompany, 0 to selectPicture and 1
     * to transferToManual.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit -> {
                checkResult(true, 2)
            }
            R.id.tv_show_camera -> {
                checkResult(true, 0)
            }
            R.id.tv_manual_review -> {
                checkResult(true, 1)

            }
            // Does nothing unless certification has already succeeded in this screen.
            R.id.tv_back -> {
                if (isLogin) {
                    ActivityUtils.finishOtherActivities(EnterpriseCertificationActivity::class.java)
                    ActivityUtils.startActivity(MainActivity::class.java)
                    finish()
                }
            }
            R.id.tv_resubmit -> {
                reSubmit()
            }
        }
    }

    /**
     * Goes back from the failed view to the input view: it hides the fail panel and resubmit
     * button and shows the content, info and submit views again.
     */
    private fun reSubmit() {
        findViewById<TextView>(R.id.tv_resubmit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_business_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
        isCertificateFail = false
    }

    /**
     * On success, the payload is passed to certificationSuccess. On error, code 1133 opens the
     * manual-review dialog with the error text, and 1115 opens a notice showing msg. Any other
     * code shows the error as a toast. If errorBean is null, nothing is shown.
     */
    private fun identifyCompany() {
        mViewModel.identifyEnterprise().observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                val payloadDTO = (wrapper.data as EnterPriseBean).payload
                certificationSuccess(payloadDTO)
            } else {
                if (wrapper.errorBean != null) {
                    if (textNotEmpty(wrapper.errorBean.code) && (wrapper.errorBean.code == "1115" || wrapper.errorBean.code == "1133")) {
                        if (wrapper.errorBean.code == "1133") {
                            manualReviewDialog(wrapper.errorBean.error)
                        } else {
                            CommonDialog.Builder(this@EnterpriseCertificationActivity)
                                .setTitle("温馨提示")
                                .setContent(wrapper.errorBean.msg)
                                .setLeft("知道了")
                                .setRight("重新上传")
                                .setClickListener(object :
                                    CommonDialog.IClickListener {
                                    // Both button handlers are empty, so the 1115 dialog only
                                    // informs the user.
                                    override fun leftClick() {
                                    }

                                    override fun rightClick() {

                                    }
                                }).create().show()
                            // Once the user has chosen manual review before, the manual-review
                            // panel replaces the bottom bar after this notice.
                            if (manualReviewShow) {
                                binding.llManualReview.visibility = View.VISIBLE
                                binding.bottom.visibility = View.GONE
                                binding.llManualReviewFail.visibility = View.GONE
                            }
                        }

                    } else {
                        ToastUtils.show(wrapper.errorBean.error)
                    }
                }
            }

        })
    }

    /**
     * Only handles REQUEST_CAMERA with RESULT_OK and uses the compressed path of the first media
     * item; if the list is null or that path is empty, it returns without uploading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                val localMedia: MutableList<LocalMedia>? =
                    PictureSelectorUtils.forResult(this, resultCode, data)
                if (localMedia == null || localMedia[0] == null || !textNotEmpty(
                        localMedia[0].compressPath
                    )
                ) {
                    return
                }
                val filePath = localMedia[0].compressPath
                uploadImage(filePath)
            }
        }
    }

    /**
     * Continues only if the upload succeeded and its first ImageBean has a non-empty url. OCR is
     * started with the remote URL, while the preview is loaded from the local file path.
     */
    private fun uploadImage(path: String) {
        mViewModel.uploadImage(path).observe(this, Observer { wrapper ->
            if (wrapper.isOk && (wrapper.data as List<ImageBean>)[0] != null && textNotEmpty((wrapper.data as List<ImageBean>)[0].url)) {
                val imageUrl = (wrapper.data as List<ImageBean>)[0].url
                ocrImage(imageUrl)
                Glide.with(this)
                    .load(path)
                    .centerCrop()
                    .into(findViewById<AppCompatImageView>(R.id.aiv_enterprise))

                // Once an image is shown, the tip text becomes a re-upload prompt.
                findViewById<TextView>(R.id.tv_tips).text =
                    "重新上传营业执照"
                findViewById<AppCompatImageView>(R.id.aiv_enterprise_cover).visibility =
                    View.VISIBLE
                enterPriseUrl = (wrapper.data as List<ImageBean>)[0].url
                binding.llManualReviewFail.visibility = View.GONE
                if (manualReviewShow) {
                    binding.llManualReview.visibility = View.VISIBLE
                    binding.bottom.visibility = View.GONE
                }
            } else {
                if (wrapper.errorBean != null) {
                    ToastUtils.show(wrapper.errorBean.error)
                }
            }
        })
    }

    /**
     * The loading indicator stays up until the success toast's callback or the error branch hides
     * it. If errorBean is null on failure, nothing hides it here.
     */
    private fun ocrImage(url: String) {
        TRToastUtil.showLoading(this, "识别中")
        mViewModel.licenseOCR(url).observe(this, Observer { wrapper ->
            if (wrapper.isOk && (wrapper.data as IdentifyOCRBean).payload != null) {
                TRToastUtil.success(this, "识别成功") {
                    TRToastUtil.hideLoading()
                    // The recognized fields are filled in only after the success toast finishes,
                    // and only when wordsResult is present.
                    if ((wrapper.data as IdentifyOCRBean).payload.wordsResult != null) {
                        val wordsResultDTO = (wrapper.data as IdentifyOCRBean).payload.wordsResult
                        findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_business_info).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_company_name).text =
                            wordsResultDTO.companyName.words
                        findViewById<TextView>(R.id.tv_social_code).text =
                            wordsResultDTO.creditCode.words
                        findViewById<TextView>(R.id.tv_representative).text =
                            wordsResultDTO.legalPerson.words
                    }
                }
                // Runs right away, outside the toast callback, so certificationId is already
                // updated before the recognized fields appear.
                setId((wrapper.data as IdentifyOCRBean).payload.id.toLong())
            } else {
                if (wrapper.errorBean != null) {
                    TRToastUtil.hideLoading()
                    // A failed OCR hides submit and the info block, so the user cannot submit
                    // without recognized data.
                    findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_business_info).visibility = View.GONE
                    if ("1133" == wrapper.errorBean.code) {
                        manualReviewDialog(wrapper.errorBean.error)
                    } else if ("1132" == wrapper.errorBean.code) {
                        // For 1132, status is re-read with showReviewing false and source -1,
                        // which only refreshes the panels.
                        checkResult(showReviewing = false, source = -1)
                    } else {
                        ToastUtils.show(wrapper.errorBean.error)
                    }

                    // The id is saved even on error so that a later manual-review request can
                    // refer to this upload; the value is cast to String and then parsed.
                    if (wrapper.errorBean.payload != null) {
                        if (wrapper.errorBean.payload["id"] != null) {
                            setId((wrapper.errorBean.payload["id"] as String).toLong())
                        }
                    }
                }
            }

        })
    }

    /**
     * In the failed state, back only goes back to the input view. When logged in, it clears the
     * stack, opens MainActivity and finishes, and then super.onBackPressedSupport still runs.
     */
    public override fun onBackPressedSupport() {
        if (isCertificateFail) {
            reSubmit()
            return
        }
        if (isLogin) {
            ActivityUtils.finishOtherActivities(EnterpriseCertificationActivity::class.java)
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
        }
        super.onBackPressedSupport()
    }

    /**
     * Removes the stored token and saves a LoginBean that holds only the phone, id and an identity
     * status of "complete". It then sets isLogin and fetches the merchant certification to switch
     * to the passed panel.
     */
    private fun certificationSuccess(payloadDTO: EnterPriseBean.PayloadDTO) {
        SettingsUtil.removeToken()
        val loginBean = LoginBean()
        val loginBeanPayloadEntity = LoginBean.PayloadEntity()
        val merchantEntity = LoginBean.PayloadEntity.MerchantEntity()
        merchantEntity.setIdentityStatus("complete")
        loginBeanPayloadEntity.setPhoneNumber(payloadDTO.phone)
        loginBeanPayloadEntity.setId(payloadDTO.id)
        loginBean.setPayload(loginBeanPayloadEntity)
        loginBean.getPayload().setMerchant(merchantEntity)
        SettingsUtil.setUserInfo(GsonUtils.toJson(loginBean))
        SettingsUtil.setPhone(payloadDTO.phone)
        isLogin = true
        // The request is disposed when the activity reaches ON_DESTROY, so its callbacks do not
        // touch views after that. Errors are ignored, which leaves the current panels unchanged.
        RetrofitUtils.create(IAccountApiService::class.java)
            .getMerchantCertification()
            .compose(schedulerThread())
            .`as`(
                autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle, Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : BaseObserver<MerchantCertificationBean>() {
                // Changes the panels only if the response carries business license info; the
                // passed view shows the back button and hides submit.
                override fun onSuccess(certificationBean: MerchantCertificationBean) {
                    if (certificationBean.payload.businessLicenseInfo != null) {
                        findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_business_info).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                        val businessLicenseInfoDTO =
                            certificationBean.payload.businessLicenseInfo
                        findViewById<TextView>(R.id.tv_company_name_pass).text =
                            businessLicenseInfoDTO.companyName
                        findViewById<TextView>(R.id.tv_social_code_pass).text =
                            businessLicenseInfoDTO.creditCode
                        findViewById<TextView>(R.id.tv_representative_pass).text =
                            businessLicenseInfoDTO.legalPerson
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * Hub for user actions. Example: tapping submit calls (true, 2). If status is "2" (rejected),
     * the fail panel and reason are shown and identifyCompany runs. If status is "0", the
     * reviewing panel and a toast appear and nothing runs. If status is null, identifyCompany
     * runs. Statuses "1" and "3" do nothing. If a login response is present, certificationSuccess
     * handles it and all the other steps are skipped.
     */
    private fun checkResult(showReviewing: Boolean = false, source: Int) {
        mViewModel.checkResult().observe(this, Observer { wrapper ->
            if (wrapper.isOk) {
                val loginResponse =
                    wrapper.data?.payload?.accountLoginResponse
                if (loginResponse != null) {
                    certificationSuccess(loginResponse)
                } else {
                    val checkStatus =
                        wrapper.data?.payload?.checkStatus
                    val checkReason =
                        wrapper.data?.payload?.checkReason
                    if (checkStatus != null) {
                        when (checkStatus) {
                            "1" -> {

                            }
                            "0" -> {
                                binding.llManualReviewIng.visibility = View.VISIBLE
                                binding.tvTips.visibility = View.GONE
                                binding.bottom.visibility = View.VISIBLE
                                binding.llManualReviewFail.visibility = View.GONE
                                binding.llManualReview.visibility = View.GONE
                                if (showReviewing) {
                                    ToastUtils.show("营业执照审核中，请勿频繁提交")
                                }
                            }
                            "2" -> {
                                binding.llManualReviewFail.visibility = View.VISIBLE
                                if (textNotEmpty(checkReason)) {
                                    // The reason line is shown only when the server sends a
                                    // non-empty checkReason.
                                    binding.tvManualReviewFailReason.text = "(原因：$checkReason)"
                                    binding.tvManualReviewFailReason.visibility = View.VISIBLE
                                } else {
                                    binding.tvManualReviewFailReason.visibility = View.GONE
                                }

                                binding.llManualReview.visibility = View.GONE
                                binding.bottom.visibility = View.GONE
                                binding.llManualReviewIng.visibility = View.GONE
                                binding.tvTips.visibility = View.VISIBLE
                                binding.tvTips.text = "重新上传营业执照"
                                when (source) {
                                    0 -> {
                                        selectPicture()
                                    }
                                    1 -> {
                                        transferToManual()

                                    }
                                    2 -> {
                                        identifyCompany()
                                    }
                                }
                            }
                            "3" -> {

                            }
                        }
                    } else {
                        // With no status on record, only calls made by the user (showReviewing
                        // true) go on to the requested action; the initial call with source -1
                        // does not.
                        if (showReviewing) {
                            when (source) {
                                0 -> {
                                    selectPicture()
                                }
                                1 -> {
                                    transferToManual()

                                }
                                2 -> {
                                    identifyCompany()
                                }
                            }
                        }
                    }

                    // Must run after the status block, because it reads the visibility the status
                    // block just set: submit is hidden while a review is pending or has failed,
                    // even though the recognized fields are shown.
                    val businessLicenseInfo =
                        wrapper.data?.payload?.ocrBusinessResult
                    if (businessLicenseInfo != null) {
                        if (binding.llManualReviewIng.visibility == View.VISIBLE || binding.llManualReviewFail.visibility == View.VISIBLE) {
                            binding.tvSubmit.visibility = View.GONE
                        }
                        binding.llBusinessInfo.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_company_name).text =
                            businessLicenseInfo.getCompanyName()
                        findViewById<TextView>(R.id.tv_social_code).text =
                            businessLicenseInfo.getCreditCode()
                        findViewById<TextView>(R.id.tv_representative).text =
                            businessLicenseInfo.getLegalPerson()
                    } else {
                        val checkStatus =
                            wrapper.data?.payload?.checkStatus
                        // Objects.equals returns false when checkStatus is null, so only an
                        // explicit "0" hides the info block and submit.
                        if (Objects.equals("0", checkStatus)) {
                            binding.llBusinessInfo.visibility = View.GONE
                            binding.tvSubmit.visibility = View.GONE
                        }
                    }
                    val url = wrapper.data?.payload?.url
                    if (url != null) {
                        // Shows the previously uploaded license image, giving the load a 10000 ms
                        // timeout.
                        Glide.with(this).load(url).centerCrop().timeout(10000)
                            .into(
                                binding.aivEnterprise
                            )
                        binding.aivEnterpriseCover.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Sends the current certificationId. On success it shows the reviewing panel and hides submit
     * and the manual-review panel; on error it shows the error as a toast.
     */
    private fun transferToManual() {
        mViewModel.transferToManual(certificationId).observe(this, Observer {
            if (it.isOk) {
                binding.llManualReviewIng.visibility = View.VISIBLE
                binding.tvTips.visibility = View.GONE
                binding.bottom.visibility = View.VISIBLE
                binding.llManualReview.visibility = View.GONE
                binding.llManualReviewFail.visibility = View.GONE
                binding.tvSubmit.visibility = View.GONE
            } else {
                if (it.errorBean != null) {
                    ToastUtils.show(it.errorBean.error)
                }
            }
        })
    }

    /**
     * The left button keeps the user on the input flow with the manual-review panel shown and sets
     * manualReviewShow. The right button goes through checkResult(true, 1), so a pending review
     * blocks it and otherwise it reaches transferToManual.
     */
    private fun manualReviewDialog(content: String) {
        CommonDialog.Builder(this).setTitle("温馨提示").setContent(content)
            .setLeft("知道了").setRight("人工审核")
            .setClickListener(object : CommonDialog.IClickListener {
                override fun leftClick() {
                    binding.llManualReview.visibility = View.VISIBLE
                    binding.bottom.visibility = View.GONE
                    binding.llManualReviewFail.visibility = View.GONE
                    manualReviewShow = true
                }

                override fun rightClick() {
                    checkResult(true, 1)
                }
            }).create().show()
    }

    /**
     * Accessor for certificationId.
     */
    fun getId(): Long? {
        return this.certificationId
    }

    /**
     * Called by ocrImage with ids from both success and error responses.
     */
    fun setId(id: Long?) {
        this.certificationId = id
    }
}
