/*
 * Drives a form for filing or editing a claim application on an order: reason, explanation,
 * amount, payout account, three groups of evidence images, an optional video and recording, and
 * contact details. When the intent carries claimApplyId, the presenter loads that claim and
 * getClaimApplyInfo refills the views. Picked media arrives in onActivityResult by request code.
 * Video and audio are checked, then uploaded by first fetching a signed policy and then posting
 * the file directly to the storage bucket. Submitting validates the form and uploads the image
 * groups in turn through the presenter, and uploadImage1, uploadImage2 and uploadImage3 advance
 * that chain to postClaimApply.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.OnClick
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.WaitDialog
import com.luck.picture.lib.config.SelectMimeType as PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.GridImagecanpingshunhuaiAdapter
import com.bravitia.merchant.adapter.GridImagekehuliaotianiAdapter
import com.bravitia.merchant.adapter.GridImagekehutousuAdapter
import com.bravitia.merchant.bean.AddClaimApply
import com.bravitia.merchant.bean.ClaimApplyInfo
import com.bravitia.merchant.bean.GetClaimApplyReasons
import com.bravitia.merchant.bean.GoodsImg
import com.bravitia.merchant.bean.OssPostObjectBean
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.dialog.NewBottomSheetDialog
import com.bravitia.merchant.http.UploadFileRequestBody
import com.bravitia.merchant.module.activity.record.PlayAudioActivity
import com.bravitia.merchant.module.activity.record.RecordLocalListActivity
import com.bravitia.merchant.module.activity.video.JZVideoActivity
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity
import com.bravitia.merchant.module.fragment.pushorder.xuanzhewuliugongshi.XuzhewuliugongshiActivity
import com.bravitia.merchant.router.Kehugoumai
import com.bravitia.merchant.router.Kehutousu
import com.bravitia.merchant.router.Sangpinshunhuai
import com.bravitia.merchant.router.VideoRouter
import com.bravitia.merchant.router.Wuliugongsi
import com.bravitia.merchant.service.IUploadService
import com.bravitia.merchant.utils.FullyGridLayoutManager
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.utils.VideoUtils
import com.bravitia.merchant.widget.BottomSheetDialogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_shouhoupeichangshenqing.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.Dialogv3Util
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import retrofit2.Response
import java.io.File
import java.util.UUID

/**
 * Besides being the view for its presenter, the class implements the router callbacks Kehugoumai,
 * Kehutousu, Sangpinshunhuai, Wuliugongsi and VideoRouter. It registers for them in initView and
 * unregisters in onDestroy.
 */
class ShouhoupeichangshenqingActivity : BaseActivity<ShouhoupeichangshenqingPresenter>(),
    Kehugoumai,Kehutousu,Sangpinshunhuai, ShouhoupeichangshenqingView, Wuliugongsi, VideoRouter {

    /**
     * Each adapter shows one evidence group and is handed the matching selectList2_* list by
     * setList whenever that list grows. gridImagekehuliaotianiAdapter displays
     * selectList2_kehugoumai, and gridImagekehutousuAdapter displays selectList2_kehutousu.
     */
    private var gridImagecanpingshunhuaiAdapter: GridImagecanpingshunhuaiAdapter? = null
    private var gridImagekehuliaotianiAdapter: GridImagekehuliaotianiAdapter? = null
    private var gridImagekehutousuAdapter: GridImagekehutousuAdapter? = null

    /**
     * Positions passed to selectCollectionMethod. Each also equals the PaymentAccountType value
     * that method stores: 1, 2 or 3.
     */
    private val POSITION_ZHIFUBAO = 1
    private val POSITION_YINHANGKA = 2
    private val POSITION_QIANBAO = 3
    /**
     * selectList_* holds the latest picker result for a group, or the images loaded from the
     * server when editing. selectList2_* is the accumulated list the grid shows and the submit
     * step checks. New picks are appended from the former to the latter.
     */
    private var selectList_shunhuai: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_shunhuai: MutableList<LocalMedia> = ArrayList()
    private var selectList_kehutousu: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_kehutousu: MutableList<LocalMedia> = ArrayList()
    private var selectList_kehugoumai: MutableList<LocalMedia>? = ArrayList()
    private val selectList2_kehugoumai: MutableList<LocalMedia> = ArrayList()
    /**
     * These hold the remote URLs gathered for one submission. They are filled by upload callbacks
     * or by reusing remote paths. They are cleared on failure and when an image is removed, so the
     * next submit rebuilds them.
     */
    private val DamageImgs: MutableList<String> = ArrayList()//损坏图片
    private val ComplaintImgs: MutableList<String> = ArrayList()//客户投诉
    private val BuyImgs: MutableList<String> = ArrayList()//客户购买
    /**
     * Set only by selectCollectionMethod. 0 means no method has been chosen yet; in that case
     * isCheck is also empty, and submit stops before reading any account fields.
     */
    private var PaymentAccountType: Int = 0//1 支付宝，2 银行卡，3 钱包
    /**
     * Holds the Chinese label of the chosen payout method. The submit branch compares it to decide
     * which account fields to read, and an empty value means nothing is chosen.
     */
    private var isCheck: String = ""
    /**
     * Account, Name, bankName and branchName are filled from the form only at submit time, per
     * payout method, and blanked for methods that do not use them.
     */
    private var Account: String = ""
    private var Name: String = ""
    private var bankName: String? = null//银行名称
    private var branchName: String? = null//银行支行/开户地址
    /**
     * Rebuilt each time the reason list arrives; the bottom sheet's selected index is read back
     * from it.
     */
    private var reasonsList:MutableList<String> = ArrayList()//申请原因列表
    private lateinit var context: Context
    //统计图片的数量
    private var count_shunhuai: Int = 0
    private var count_kehutousu: Int = 0
    private var count_kehugoumai: Int = 0

    override fun initPresenter(): ShouhoupeichangshenqingPresenter {
        return ShouhoupeichangshenqingPresenter()
    }

    /**
     * Sets up the screen once: grids and adapters, styled labels, edit-mode loading, input
     * filters, and the click handlers for the guide, recordings, video, deletion and back
     * navigation.
     */
    override fun initView() {
        // context is lateinit and is used by the adapters and listeners below, so it must be set
        // before anything else here.
        context = this
        // Registers for router callbacks such as image removal and bank selection; onDestroy
        // undoes this.
        Router.instance().register(this)
        // A RecyclerView needs its own LayoutManager instance, so each grid gets a separate one.
        var manager: FullyGridLayoutManager = FullyGridLayoutManager(context, 4, 1, false)
        var manager2: FullyGridLayoutManager = FullyGridLayoutManager(context, 4, 1, false)
        var manager3: FullyGridLayoutManager = FullyGridLayoutManager(context, 4, 1, false)
        recyclerChanpinshunhuai.layoutManager = manager;
        recyclerGoumaijilv.layoutManager = manager2;
        recyclerLiaotianjilv.layoutManager = manager3;
        gridImagecanpingshunhuaiAdapter = GridImagecanpingshunhuaiAdapter(context, onAddPicClickSunhuaiListener)
        gridImagekehutousuAdapter = GridImagekehutousuAdapter(context, onAddPicClickKehutousuListener)
        gridImagekehuliaotianiAdapter = GridImagekehuliaotianiAdapter(context, onAddPicClickKehuliaotianListener)
        // The cap of 9 matches the 9 - count_* limit the gallery pickers use.
        gridImagecanpingshunhuaiAdapter!!.setSelectMax(9)
        gridImagekehutousuAdapter!!.setSelectMax(9)
        gridImagekehuliaotianiAdapter!!.setSelectMax(9)
        recyclerChanpinshunhuai.adapter = gridImagecanpingshunhuaiAdapter
        recyclerGoumaijilv.adapter = gridImagekehuliaotianiAdapter
        recyclerLiaotianjilv.adapter = gridImagekehutousuAdapter
        Dialogv3Util.init()
        // Passes an upper bound of 200000.0 to the amount field, then moves the cursor to the end
        // of whatever text the field holds.
        bindPeichangjiner.setMax(200000.0)
        bindPeichangjiner.setSelection(bindPeichangjiner.text.length)
        // Each label is built from a larger title and a smaller hint in the same colour. The video
        // and recording hints state the limits that onActivityResult enforces.
        SpanUtils.with(tv_tousutishi)
            .append("客户投诉聊天记录").setFontSize(40).setForegroundColor(resources.getColor(R.color.neirong))
            .append("（证明师傅存在的问题和客户的不满）").setFontSize(35).setForegroundColor(resources.getColor(R.color.neirong)).create()
        SpanUtils.with(tv_goumaitishi)
            .append("客户的购买记录").setFontSize(40).setForegroundColor(resources.getColor(R.color.neirong))
            .append("（客户在您店购买订单的截图+实际付款金额明细截图）").setFontSize(35).setForegroundColor(resources.getColor(R.color.neirong)).create()
        SpanUtils.with(tv_sunhuaishi)
            .append("产品损坏现场").setFontSize(40).setForegroundColor(resources.getColor(R.color.neirong))
            .append("（越清晰越好）").setFontSize(35).setForegroundColor(resources.getColor(R.color.neirong)).create()
        SpanUtils.with(tv_posunshipin)
            .append("商品破损视频").setFontSize(40).setForegroundColor(resources.getColor(R.color.neirong))
            .append("(视频时长不超过5分钟，大小不超过100M)").setFontSize(35).setForegroundColor(resources.getColor(R.color.neirong)).create()
        SpanUtils.with(tv_tousuluyin)
            .append("投诉录音文件").setFontSize(40).setForegroundColor(resources.getColor(R.color.neirong))
            .append("(录音时长不超过5分钟，大小不超过10M)").setFontSize(35).setForegroundColor(resources.getColor(R.color.neirong)).create()
        //存在claimApplyId代表修改，不存在代表新增
        if (!StringUtils.isTrimEmpty(intent.getStringExtra("claimApplyId"))) {
            // Loads the claim asynchronously. When getClaimApplyInfo returns, it fills the form
            // and may overwrite fields the user touched in the meantime.
            presenter.getClaimApplyInfo(intent.getStringExtra("claimApplyId"))
        }
        // Both payee-name fields accept only characters from the blocks listed in
        // setChineseOnlyInputFilter.
        setChineseOnlyInputFilter(bindZhifubaoshoukuanmingcheng)
        setChineseOnlyInputFilter(bindShoukuanmingcheng)
        // Opens the guide in information mode. It shows a close icon and hides the confirm and
        // "already know" rows, so it never leads to the recording list.
        ll_leading.setOnClickListener { showLeadDialog(true) }
        rl_wait_audio.setOnClickListener {
            // If preference "2" holds "1", which showLeadDialog writes when the user ticked its
            // box, the guide is skipped and the recording list opens directly. Otherwise the guide
            // is shown in confirm mode.
            var show = PreferencesHelper.getString(this, "2")
            if (show != null && show == "1") {
                jump2RecordListActivity()
            } else {
                showLeadDialog(false)
            }
        }

        // 视频录制功能
        rl_wait.setOnClickListener { PermissionRequestUtil.requestCameraOrExternalStoragePermission(this, false)
        { NewBottomSheetDialog.openCameraOrExternalStorage(this) { isCamera: Boolean ->
            if (isCamera) {
                PictureSelectorUtils.openCamera(this@ShouhoupeichangshenqingActivity, PictureMimeType.ofVideo(), 101)
            } else {
                PictureSelectorUtils.openExternalStorage(this@ShouhoupeichangshenqingActivity, PictureMimeType.ofVideo(), 1, 101)
            }
        } } }
        // Deleting only clears the stored URL and name and restores the waiting view. Nothing here
        // touches the file already posted to storage, and postClaimApply will send an empty video
        // URL.
        ll_del.setOnClickListener { //删除
            CommonDialog.Builder(this)
                .setContent("确定删除该视频吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        resultVideoBackUrl = ""
                        tv_video_name.text = ""
                        rl_wait.visibility = View.VISIBLE
                        rl_uploading.visibility = View.GONE
                        rl_check.visibility = View.GONE
                    }

                    override fun leftClick() {
                    }

                })
                .create().show()
        }
        // Uses the same rule as onBackPressedSupport: while an upload runs, leaving needs
        // confirmation.
        abc.setOnLeftIconClickListener {
            if (isVideoUploading() || isAudioUploading()) {
                showCancelDialog()
            } else {
                finish()
            }
        }
        // Works like the video delete: it clears resultAudioBackUrl and the name and shows the
        // waiting view again.
        ll_del_audio.setOnClickListener { //删除
            CommonDialog.Builder(this)
                .setContent("确定删除该录音吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        resultAudioBackUrl = ""
                        tv_audio_name.text = ""
                        rl_wait_audio.visibility = View.VISIBLE
                        rl_uploading_audio.visibility = View.GONE
                        rl_check_audio.visibility = View.GONE
                    }

                    override fun leftClick() {
                    }

                })
                .create().show()
        }
        // Does nothing until a video URL exists. For addresses that VideoUtils.isQQVideo accepts,
        // the resolved player URL is preferred, and the raw URL is the fallback when resolution
        // yields an empty string.
        img_video.setOnClickListener {//点击视频播放
            if (TextUtil.textNotEmpty(resultVideoBackUrl)) {
                //解决腾讯的视频问题
                if (VideoUtils.isQQVideo(resultVideoBackUrl)) {
                    if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(resultVideoBackUrl))) {
                        JZVideoActivity.startActivity(this, VideoUtils.getVideoPlayerUrl(resultVideoBackUrl))
                    } else {
                        JZVideoActivity.startActivity(this, resultVideoBackUrl)
                    }
                } else {
                    JZVideoActivity.startActivity(this, resultVideoBackUrl)
                }
            }
        }
        img_audio.setOnClickListener {//点击录音播放
            if (TextUtil.textNotEmpty(resultAudioBackUrl)) {
                // Plays the uploaded recording by handing its remote URL to PlayAudioActivity.
                var audio = Intent(this, PlayAudioActivity::class.java)
                audio.putExtra(PlayAudioActivity.KEY_INTENT_PATH, resultAudioBackUrl)
                startActivity(audio)
            }
        }
    }


    /**
     * System back follows the same confirmation rule as the title bar's back icon.
     */
    override fun onBackPressedSupport() {
        if (isVideoUploading() || isAudioUploading()) {
            showCancelDialog()
        } else {
            super.onBackPressedSupport()
        }
    }
    /**
     * The video message takes precedence, so with both uploads running only the video dialog
     * appears. Confirming finishes the activity; declining keeps it open.
     */
    private fun showCancelDialog() {
        if (isVideoUploading()) {
            CommonDialog.Builder(this)
                .setContent("视频正在上传，您确定要取消吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        finish()
                    }

                    override fun leftClick() {
                    }

                })
                .create().show()
        } else if (isAudioUploading()) {
            CommonDialog.Builder(this)
                .setContent("录音正在上传，您确定要取消吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        finish()
                    }

                    override fun leftClick() {
                    }

                })
                .create().show()
        }
    }

    /**
     * Both hooks are left empty; existing-claim data is requested from initView instead.
     */
    override fun loadData() {
    }

    override fun initListen() {
    }

    override fun getLayoutId(): Int {
        return com.bravitia.merchant.R.layout.activity_shouhoupeichangshenqing
    }


    //新增申请聊天记录获取图片
    private val onAddPicClickSunhuaiListener =
        GridImagecanpingshunhuaiAdapter.onAddPicClickListener {
                NewBottomSheetDialog.openCameraOrExternalStorage(this) { isCamera: Boolean ->
                    if (isCamera) {
                        PictureSelectorUtils.openCamera(this, PictureMimeType.ofImage(), 1)
                    } else {
                        PictureSelectorUtils.openExternalStorage(this, PictureMimeType.ofImage(), 9 - count_shunhuai, 1)
                    }
                }
    }
    /**
     * Picker for the complaint group, using request code 2, with the gallery limited by
     * count_kehutousu.
     */
    private val onAddPicClickKehutousuListener =
        GridImagekehutousuAdapter.onAddPicClickListener {
            NewBottomSheetDialog.openCameraOrExternalStorage(this) { isCamera: Boolean ->
                if (isCamera) {
                    PictureSelectorUtils.openCamera(this, PictureMimeType.ofImage(), 2)
                } else {
                    PictureSelectorUtils.openExternalStorage(this, PictureMimeType.ofImage(), 9 - count_kehutousu, 2)
                }
            }
        }

    /**
     * Feeds the group counted by count_kehugoumai, using request code 3, with a gallery limit of 9
     * - count_kehugoumai.
     */
    private val onAddPicClickKehuliaotianListener =
        GridImagekehuliaotianiAdapter.onAddPicClickListener {
                NewBottomSheetDialog.openCameraOrExternalStorage(this) { isCamera: Boolean ->
                    if (isCamera) {
                        PictureSelectorUtils.openCamera(this, PictureMimeType.ofImage(), 3)
                    } else {
                        PictureSelectorUtils.openExternalStorage(this, PictureMimeType.ofImage(), 9 - count_kehugoumai, 3)
                    }
                }
    }

    //损坏的图片
    override fun sangpinshunhuai(index: Int) {
        count_shunhuai--
        selectList2_shunhuai.removeAt(index)
        DamageImgs.clear()
        // notifyItemRemoved alone would leave later items bound to their old positions; the range
        // change that follows rebinds everything from index onward.
        gridImagecanpingshunhuaiAdapter!!.notifyItemRemoved(index)
        gridImagecanpingshunhuaiAdapter!!.notifyItemRangeChanged(index, selectList2_shunhuai.size)
    }

    //客户购买记录
    override fun kehugoumai(index: Int) {
        // Same removal steps for the group shown by gridImagekehuliaotianiAdapter, clearing
        // BuyImgs.
        count_kehugoumai--
        selectList2_kehugoumai.removeAt(index)
        BuyImgs.clear()
        gridImagekehuliaotianiAdapter!!.notifyItemRemoved(index)
        gridImagekehuliaotianiAdapter!!.notifyItemRangeChanged(index, selectList2_kehugoumai.size)
    }
    // 视频录制功能
    var resultVideoBackUrl = ""

    /**
     * True from the moment the signed policy arrives until the upload succeeds or fails. While
     * true, submit is refused and leaving asks for confirmation.
     */
    private var isVideoUploading = false
    fun isVideoUploading(): Boolean {
        return isVideoUploading
    }

    fun setVideoUploading(videoUploading: Boolean) {
        isVideoUploading = videoUploading
    }

    /**
     * Same lifecycle as isVideoUploading, for the recording upload.
     */
    private var isAudioUploading = false
    fun isAudioUploading(): Boolean {
        return isAudioUploading
    }

    fun setAudioUploading(audioUploading: Boolean) {
        isAudioUploading = audioUploading
    }

    /**
     * Remote URL of the uploaded recording; it follows the same rules as resultVideoBackUrl.
     */
    var resultAudioBackUrl = ""

    /**
     * Converts bytes to mebibytes. For example, 104857600 bytes gives 100.0, which still passes
     * the video check because only values above 100 are rejected.
     */
    fun longToMB(bytes: Long): Double {
        return bytes / 1024.0 / 1024
    }

    //客户投诉聊天记录
    override fun kehutousu(index: Int) {
        // Same removal steps for the complaint group, clearing ComplaintImgs.
        count_kehutousu--
        selectList2_kehutousu.removeAt(index)
        ComplaintImgs.clear()
        gridImagekehutousuAdapter!!.notifyItemRemoved(index)
        gridImagekehutousuAdapter!!.notifyItemRangeChanged(index, selectList2_kehutousu.size)
    }

    /**
     * Required by VideoRouter. The routed file is not used here; videos arrive through
     * onActivityResult instead.
     */
    override fun videoFile(file: File, position: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances Router.register in initView so callbacks stop once the screen is gone.
        Router.instance().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1 to 3 come from the three image pickers, 101 from the video picker and
        // 102 from RecordLocalListActivity; other codes fall through untouched.
        when (requestCode) {
            //产品损坏现场
            1 -> {
                // A null or empty result leaves the group unchanged. Otherwise the new items are
                // appended, and the counter grows by the same amount so the next picker limit
                // shrinks.
                selectList_shunhuai = PictureSelectorUtils.forResult(this, resultCode, data)
                if (selectList_shunhuai != null) {
                    if (selectList_shunhuai!!.size > 0) {
                        count_shunhuai += selectList_shunhuai!!.size
                        selectList2_shunhuai.addAll(selectList_shunhuai!!)
                        (gridImagecanpingshunhuaiAdapter as GridImagecanpingshunhuaiAdapter).setList(selectList2_shunhuai)
                        (gridImagecanpingshunhuaiAdapter as GridImagecanpingshunhuaiAdapter).notifyDataSetChanged()
                    }
                }
            }
            //客户投诉的聊天记录
            2 -> {
                selectList_kehutousu = PictureSelectorUtils.forResult(this, resultCode, data)
                if (selectList_kehutousu != null) {
                    if (selectList_kehutousu!!.size > 0) {
                        count_kehutousu += selectList_kehutousu!!.size
                        selectList2_kehutousu.addAll(selectList_kehutousu!!)
                        (gridImagekehutousuAdapter as GridImagekehutousuAdapter).setList(selectList2_kehutousu)
                        (gridImagekehutousuAdapter as GridImagekehutousuAdapter).notifyDataSetChanged()
                    }
                }
            }
            //客户购买记录
            3 -> {
                selectList_kehugoumai = PictureSelectorUtils.forResult(this, resultCode, data)
                if (selectList_kehugoumai != null) {
                    if (selectList_kehugoumai!!.size > 0) {
                        count_kehugoumai += selectList_kehugoumai!!.size
                        selectList2_kehugoumai.addAll(selectList_kehugoumai!!)
                        (gridImagekehuliaotianiAdapter as GridImagekehuliaotianiAdapter).setList(selectList2_kehugoumai)
                        (gridImagekehuliaotianiAdapter as GridImagekehuliaotianiAdapter).notifyDataSetChanged()
                    }
                }
            }
            // 视频录制功能
            101 -> {
                val selectList = PictureSelectorUtils.forResult(this, resultCode, data)
                if (selectList != null) {
                    // Only the first item is used, because the picker was opened with a limit of
                    // one.
                    val videoFile = File(selectList[0].realPath)
                    val size = longToMB(videoFile.length())
                    val extension = getFileExtensionFromUrl(videoFile.path)
                    // A path with no dot yields null and passes this check. The comparison is
                    // case-sensitive, so only a lowercase "mp4" suffix is accepted.
                    if (extension != null && extension != "mp4") {
                        CommonDialog.Builder(this)
                            .setContent("视频文件格式不支持")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }

                            })
                            .create().show()
                        // Returning here skips the duration and size checks, so only one message
                        // appears per pick.
                        return
                    }
                    val videoDuration = VideoUtils.getVideoDuration(selectList[0].realPath)
                    // Duration is compared against 300 while the message says five minutes, so it
                    // is treated as seconds. Duration is checked before size: a 6-minute, 20 MB
                    // clip gets the duration message, and a 3-minute, 150 MB clip gets the size
                    // one. Only a clip that passes both is uploaded.
                    if (videoDuration > 300) {
                        CommonDialog.Builder(this)
                            .setContent("视频时长已超过5分钟，\n请剪辑后重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }

                            })
                            .create().show()
                    } else if (size>100) {
                        CommonDialog.Builder(this)
                            .setContent("视频文件大小不能超过100M")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }

                            })
                            .create().show()
                    } else getOssPostObject(selectList)
                }
            }
            // 录音
            102 -> {
                // The recording list returns the File under the "data" extra. Null data or a
                // missing extra ends processing here.
                val audioFile = data?.getSerializableExtra("data") as File? ?: return
                val size = longToMB(audioFile.length())
                val extension = getFileExtensionFromUrl(audioFile.path)
                // Accepts lowercase mp3, wav and m4a; as with video, a name without a dot passes.
                if (extension != null && extension != "mp3" && extension != "wav" && extension != "m4a") {
                    CommonDialog.Builder(this)
                        .setContent("录音文件格式不支持")
                        .setRight("知道了")
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun rightClick() {
                            }

                            override fun leftClick() {
                            }

                        })
                        .create().show()
                    return
                }
                val videoDuration = VideoUtils.getVideoDuration(audioFile.path)

                // Checks run top to bottom, and only the first failure is shown: too long, over 10
                // MB, under about 50 KB, then 3 seconds or shorter. For example, a 2-second, 40 KB
                // file gets the under-50 KB message, and a file of exactly 3 seconds is still
                // rejected.
                when {
                    videoDuration > 300 -> {
                        CommonDialog.Builder(this)
                            .setContent("录音时长已超过5分钟，\n请剪辑后重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {

                                }

                            })
                            .create().show()
                    }
                    size>10 -> {
                        CommonDialog.Builder(this)
                            .setContent("录音文件大小不能超过10M")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }

                            })
                            .create().show()
                    }
                    size<0.0488281 -> {//0.0488281 M = 50 K
                        CommonDialog.Builder(this)
                            .setContent("录音文件不能小于50K，请重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }

                            })
                            .create().show()
                    }
                    videoDuration <= 3 -> {
                        CommonDialog.Builder(this)
                            .setContent("录音时长不能少于3秒，请重新上传")
                            .setRight("知道了")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {

                                }

                            })
                            .create().show()
                    }
                    else -> {
                        getOssPostObjectAudio(audioFile)
                    }
                }

            }
        }
    }


    // 上传录音到oss
    private fun getOssPostObjectAudio(audioFile: File) {
        // First step of the upload: asks the server for a signed post policy for an "AUDIO" file.
        // The loading dialog covers only this request. On success, the flag is raised and the file
        // is posted directly to storage.
        RetrofitUtils.create(IUploadService::class.java).ossPostObject("AUDIO", "afterSaleFile")
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OssPostObjectBean>() {
                override fun onSuccess(bean: OssPostObjectBean) {
                    isAudioUploading = true
                    uploadAudioNet(audioFile, bean.payload)
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // A failure here happens before any file transfer, so the upload flag was
                    // never set and only the dialog is needed.
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                        .setContent("录音上传失败，请稍后重试")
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
                    super.onComplete()
                }
            })
    }

    /**
     * Posts the recording as a form upload to the bucket named in payload. It reports progress
     * into pb_audio and stores the public URL on success.
     */
    private fun uploadAudioNet(file: File, payload: OssPostObjectBean.PayloadDTO) {
        // Takes the text after the last dot, so "memo.m4a" gives "m4a". With no dot, lastIndexOf
        // returns -1 and the whole name is used.
        val extension = file.name.substring(file.name.lastIndexOf(".") + 1)
        //进度监听
        val requestFile = UploadFileRequestBody(
            file,
            object : UploadFileRequestBody.ProgressListener {
                override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                    // Integer percentage; for example, 512 of 2048 bytes gives 25.
                    val progress = hasWrittenLen * 100 / totalLen
                    pb_audio.progress = progress.toInt()
                    //协程方式刷新UI
                    GlobalScope.launch(Dispatchers.Main) {
                        if (hasFinish) {
                            pb_audio.progress = 100
                        }
                    }
                }
            })

        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A UUID with its dashes removed gives a 32-character hex name, so uploads do not
        // overwrite one another; the original extension is kept.
        var premoteFileName = UUID.randomUUID().toString().replace("-", "") + "." + extension
        // The object key is payload.dir plus the generated name; the same two parts build
        // resultAudioBackUrl on success.
        multipartBodyBuilder.addFormDataPart("key", payload.dir + "/" + premoteFileName)
        multipartBodyBuilder.addFormDataPart("policy", payload.policy)
        multipartBodyBuilder.addFormDataPart("signature", payload.signature)
        multipartBodyBuilder.addFormDataPart("oSSAccessKeyId", payload.accessKeyId)
        // Asks storage to answer with status 200. The public-read setting lets the stored URL be
        // opened without a signature.
        multipartBodyBuilder.addFormDataPart("success_action_status", "200")
        multipartBodyBuilder.addFormDataPart("x-oss-object-acl", "public-read")
        multipartBodyBuilder.addFormDataPart("fileSuffixLimits", "audio/mp4,audio/wav," +
                "audio/mpeg,audio/x-aac")//利用oss的文件后缀类型校验
        // The file part is added last, because form-based object uploads expect the file field
        // after the policy fields.
        multipartBodyBuilder.addFormDataPart("file", file.name, requestFile)

        // Uses a virtual-hosted address, with the bucket as a subdomain of the endpoint. The same
        // base forms the saved URL.
        val url = "https://" + payload.bucket + "." + payload.ossEndpoint
        RetrofitUtils.create(IUploadService::class.java).uploadVideo(
            url,
            multipartBodyBuilder.build().parts
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(respose: Response<Void>) {
                    // Retrofit delivers non-2xx replies as a Response, so they are routed into the
                    // error path here.
                    if (!respose.isSuccessful) {
                        onError(BaseErrorBean())
                        return
                    }
                    this@ShouhoupeichangshenqingActivity.resultAudioBackUrl =
                        "$url/${payload.dir}/${premoteFileName}"
                    rl_wait_audio.visibility = View.GONE
                    rl_uploading_audio.visibility = View.GONE
                    rl_check_audio.visibility = View.VISIBLE
                    // Shows "录音." followed by the extension read from the stored URL.
                    tv_audio_name.text = "录音.${getFileExtensionFromUrl(resultAudioBackUrl)}"
                    isAudioUploading = false
                    ToastUtils.show("录音上传成功")
                }

                // Whether the server replied with an error or the request failed, the recording
                // area returns to its waiting state. The flag is cleared so submit and back work
                // again.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    rl_wait_audio.visibility = View.GONE
                    rl_uploading_audio.visibility = View.GONE
                    rl_check_audio.visibility = View.GONE
                    rl_wait_audio.visibility = View.VISIBLE
                    isAudioUploading = false
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
                        .setContent("录音上传失败，请稍后重试")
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


    /**
     * Video counterpart of getOssPostObjectAudio: requests a "VIDEO" policy and starts
     * uploadVideoNet on success.
     */
    private fun getOssPostObject(selectList: List<LocalMedia>) {
        RetrofitUtils.create(IUploadService::class.java).ossPostObject("VIDEO", "afterSaleFile")
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OssPostObjectBean>() {
                override fun onSuccess(bean: OssPostObjectBean) {
                    isVideoUploading = true
                    uploadVideoNet(selectList, bean.payload)
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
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
                    super.onComplete()
                }
            })
    }

    /**
     * Same form upload as uploadAudioNet, with progress going to pb. It sends no fileSuffixLimits
     * field, so the file type is limited only by the mp4 check in onActivityResult.
     */
    private fun uploadVideoNet(selectList: List<LocalMedia>, payload: OssPostObjectBean.PayloadDTO) {
        val videoFile = File(selectList[0].realPath)
        val extension = videoFile.name.substring(videoFile.name.lastIndexOf(".") + 1)
        //进度监听
        val requestFile = UploadFileRequestBody(
            videoFile,
            object : UploadFileRequestBody.ProgressListener {
                override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                    val progress = hasWrittenLen * 100 / totalLen
                    pb.progress = progress.toInt()
                    //协程方式刷新UI
                    GlobalScope.launch(Dispatchers.Main) {
                        if (hasFinish) {
                            pb.progress = 100
                        }
                    }
                }
            })

        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        var premoteFileName = UUID.randomUUID().toString().replace("-", "") + "." + extension
        multipartBodyBuilder.addFormDataPart("key", payload.dir + "/" + premoteFileName)
        multipartBodyBuilder.addFormDataPart("policy", payload.policy)
        multipartBodyBuilder.addFormDataPart("signature", payload.signature)
        multipartBodyBuilder.addFormDataPart("oSSAccessKeyId", payload.accessKeyId)
        multipartBodyBuilder.addFormDataPart("success_action_status", "200")
        multipartBodyBuilder.addFormDataPart("x-oss-object-acl", "public-read")
        multipartBodyBuilder.addFormDataPart("file", videoFile.name, requestFile)

        val url = "https://" + payload.bucket + "." + payload.ossEndpoint
        RetrofitUtils.create(IUploadService::class.java).uploadVideo(
            url,
            multipartBodyBuilder.build().parts
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(respose: Response<Void>) {
                    if (!respose.isSuccessful) {
                        onError(BaseErrorBean())
                        return
                    }
                    // Builds the URL the same way as the audio upload, from the bucket address,
                    // payload.dir and the generated name.
                    this@ShouhoupeichangshenqingActivity.resultVideoBackUrl =
                        "$url/${payload.dir}/${premoteFileName}"
                    rl_uploading.visibility = View.GONE
                    rl_check.visibility = View.VISIBLE
                    rl_wait.visibility = View.GONE
                    isVideoUploading = false
                    ToastUtils.show("视频上传成功")
                }

                // Whether the reply was non-2xx or the request failed, this restores the waiting
                // state and clears isVideoUploading.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    rl_uploading.visibility = View.GONE
                    rl_check.visibility = View.GONE
                    rl_wait.visibility = View.VISIBLE
                    isVideoUploading = false
                    CommonDialog.Builder(this@ShouhoupeichangshenqingActivity)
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

    /**
     * Shows the recording-upload guide. With isShowClose set, it only informs. Without it, the
     * guide offers a confirm button that leads to the recording list, plus an "already know"
     * toggle if the preference is not yet set.
     */
    private fun showLeadDialog(isShowClose: Boolean) {
        val customView = View.inflate(activity, R.layout.dialog_lead_upload_record, null)
        CustomDialog.show(context as AppCompatActivity, customView,
            CustomDialog.OnBindView { dialog: CustomDialog, v: View ->
                val linKnown = v.findViewById<LinearLayout>(R.id.ll_already_know)
                val imgKnow = v.findViewById<ImageView>(R.id.iv_know)
                val linConfirm = v.findViewById<LinearLayout>(R.id.ll_confirm)
                val ivClose = v.findViewById<ImageView>(R.id.iv_close)
                // Local to each dialog and shadows the isCheck field; it only records whether the
                // toggle is ticked.
                var isCheck = false
                if (isShowClose) {
                    ivClose.visibility = View.VISIBLE
                    linConfirm.visibility = View.GONE
                    linKnown.visibility = View.GONE
                } else {
                    ivClose.visibility = View.INVISIBLE
                    linConfirm.visibility = View.VISIBLE
                }
                // The toggle stays hidden once preference "2" holds "1", and it is never shown in
                // information mode.
                var show = PreferencesHelper.getString(this, "2")
                if (show != null && show == "1") {
                    linKnown.visibility = View.GONE
                } else {
                    if (!isShowClose) linKnown.visibility = View.VISIBLE
                }
                ivClose.setOnClickListener { dialog.doDismiss() }
                linKnown.setOnClickListener {
                    isCheck = !isCheck
                    if (isCheck) {
                        imgKnow.setBackgroundResource(R.mipmap.dagou_cheng)
                    } else {
                        imgKnow.setBackgroundResource(R.drawable.dagou)
                    }
                }
                // Dismisses first, then saves "1" under preference "2" when ticked so later taps
                // skip the guide, then requests storage access and opens the list.
                linConfirm.setOnClickListener {
                    dialog.doDismiss()
                    if (isCheck) PreferencesHelper.putString(this, "2", "1")
                    jump2RecordListActivity()
                }
            })
            .setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    }

    /**
     * RecordLocalListActivity starts for request code 102 only after read-storage permission is
     * granted; its result is validated in onActivityResult.
     */
    private fun jump2RecordListActivity() {
        PermissionRequestUtil.requestReadStoragePermission(this) {
            val audio = Intent(this, RecordLocalListActivity::class.java)
            startActivityForResult(audio, 102)
        }
    }

    /**
     * Installs a filter that keeps only characters from the listed CJK and punctuation blocks and
     * drops the rest.
     */
    private fun setChineseOnlyInputFilter(editText: EditText?) {
        // 设置输入过滤器，仅允许汉字字符
        val chineseFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val builder = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                // 判断字符是否为汉字
                val ub = Character.UnicodeBlock.of(c)
                if (ub === Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION) {
                    builder.append(c)
                }
            }
            // 如果输入字符不全是汉字，则提示用户
            if (builder.length != end - start) {
                ToastUtils.show("只能输入汉字")
            }
            builder.toString()
        }
        // Assigning filters replaces any filters the field already had, such as a length limit
        // from the layout.
        editText!!.filters = arrayOf<InputFilter>(chineseFilter)
    }

    @OnClick(
        R.id.lin_shenqingyuanyin,
        R.id.lin_zhifubao,
        R.id.lin_yinghangka,
        R.id.linZhanghuqianbao,
        R.id.bind_xuanzheyinhang2,
        R.id.re_dibu,
        R.id.btn
    )
    /**
     * Handles the payout options, the reason list, the bank picker and the submit button.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            // Submit validates in this order: reason, explanation, amount, payout method and its
            // fields, at least 3 damage images and 1 of each other group, an 11-character phone,
            // and no upload in progress. WeChat, video and recording are optional. The first
            // failure shows a toast and stops.
            R.id.re_dibu -> {
                if (bindPeichangyuanyin.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastUtils.show("请选择赔偿原因")
                    return
                }
                if (addShenqingshuoming.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastUtils.show("请填写申请说明")
                    return
                }
                if (bindPeichangjiner.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastUtils.show("输入赔偿金额")
                    return
                }
                if (isCheck.isEmpty()) {
                    ToastUtils.show("请选择收款方式")
                    return
                }
                if (StringUtils.equals(isCheck, "支付宝")) {
                    if (bindZhifubaozhanghu.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ToastUtils.show("请输入支付宝账号")
                        return
                    }
                    if (bindZhifubaoshoukuanmingcheng.text.toString().trim { it <= ' ' }
                            .isEmpty()) {
                        ToastUtils.show("请输入支付宝账户或姓名")
                        return
                    }
                    // For the 支付宝 option, the bank fields are blanked so a stale bank entry is not
                    // sent.
                    bankName = ""
                    branchName = ""
                    Account = bindZhifubaozhanghu.text.toString().trim { it <= ' ' }
                    Name = bindZhifubaoshoukuanmingcheng.text.toString().trim { it <= ' ' }
                }

                if (StringUtils.equals(isCheck, "银行卡")) {
                    if (bindXuanzheyinhang.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ToastUtils.show("请选择银行")
                        return
                    }
                    if (bindZhihangmingcheng.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ToastUtils.show("请输入开行支行名称")
                        return
                    }
                    if (bindYinhangkahao.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ToastUtils.show("请输入银行卡号")
                        return
                    }
                    if (bindShoukuanmingcheng.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ToastUtils.show("输入姓名或账户名称")
                        return
                    }
                    Account = bindYinhangkahao.text.toString().trim { it <= ' ' }
                    Name = bindShoukuanmingcheng.text.toString().trim { it <= ' ' }
                    bankName = bindXuanzheyinhang.text.toString().trim { it <= ' ' }
                    branchName = bindZhihangmingcheng.text.toString().trim { it <= ' ' }
                }
                // The 钱包 option sends empty account details.
                if (StringUtils.equals(isCheck, "钱包")) {
                    Account = ""
                    Name = ""
                    bankName = ""
                    branchName = ""
                }
                if (selectList2_shunhuai.size < 3) {
                    ToastUtils.show("请上传至少三张产品损坏凭证")
                    return
                }
                if (selectList2_kehutousu.size == 0) {
                    ToastUtils.show("请上传至少一张客户投诉聊天凭证")
                    return
                }
                if (selectList2_kehugoumai.size == 0) {
                    ToastUtils.show("请上传至少一张客户购买记录凭证")
                    return
                }
                //判断手机号不能为空
                if (!TextUtil.textNotEmpty(et_phone.text.toString().trim{it <= ' '})) {
                    ToastUtils.show("请输入沟通赔偿事宜联系手机号")
                    return
                }
                //判断手机号为11位
                if (et_phone.text.toString().trim{it <= ' '}.length != 11) {
                    ToastUtils.show("联系手机号格式错误，请重新填写")
                    return
                }
                if (isVideoUploading()) {
                    ToastUtils.show("请等待视频上传完成")
                    return
                }
                if (isAudioUploading()) {
                    ToastUtils.show("请等待录音上传完成")
                    return
                }
                // Starts the chained upload. Each upload* method adds remote paths at once and
                // fires presenter uploads for local ones. When a group's URL count already equals
                // its image count, as when every image came from the server, the next group starts
                // right away; otherwise the matching uploadImage callback continues. For example,
                // with 3 remote damage images and 2 local complaint images, damage matches at
                // once. The complaint group then fires 2 uploads and stops, and the second
                // uploadImage2 call reaches 2 and moves on.
                WaitDialog.show(this, "请稍候...")
                uploadDamageImages()
                // These comparisons assume the URL lists were empty at the start. They are cleared
                // after failures and removals, not here.
                if (selectList2_shunhuai.size == DamageImgs.size) {
                    uploadComplaintImages()
                    if (selectList2_kehutousu.size == ComplaintImgs.size) {
                        uploadBuyImages()
                        if (selectList2_kehugoumai.size == BuyImgs.size) {
                            postClaimApply()
                        }
                    }
                }
            }
            R.id.lin_shenqingyuanyin->{
                //查询赔偿申请原因下拉列表
                presenter.getClaimApplyReasons()
            }
            //点击 支付宝
            R.id.lin_zhifubao -> {
                selectCollectionMethod(POSITION_ZHIFUBAO)
            }
            //点击 收款钱包
            R.id.linZhanghuqianbao -> {
                selectCollectionMethod(POSITION_QIANBAO)
            }
            //点击 银行卡
            R.id.lin_yinghangka -> {
                selectCollectionMethod(POSITION_YINHANGKA)
            }
            //选择银行卡
            R.id.bind_xuanzheyinhang2, R.id.lin_xuanzheyinhang, R.id.bind_xuanzheyinhang2 -> {
                // The bank list opens as a plain activity. The chosen name comes back through the
                // routed wuliugongsi callback, not onActivityResult.
                val intent = Intent(context, XuzhewuliugongshiActivity::class.java)
                intent.putExtra("方式", "选择银行")
                startActivity(intent)
            }
        }
    }


    /**
     * Paths containing "http" are already remote, from an edited claim, and are reused as is. For
     * the rest, the compressed file is uploaded under the "损坏" tag, and its URL arrives in
     * uploadImage1. An item without a compressPath is neither added nor uploaded.
     */
    private fun uploadDamageImages() {
        for (i in selectList2_shunhuai.indices) {
            if (!StringUtils.isTrimEmpty(selectList2_shunhuai[i].path) && selectList2_shunhuai[i].path.contains(
                    "http"
                )
            ) DamageImgs.add(selectList2_shunhuai[i].path) else {
                if (TextUtil.textNotEmpty(selectList2_shunhuai[i].compressPath))
                presenter.UploadFile(
                    selectList2_shunhuai[i].compressPath,
                    "损坏"
                )
            }
        }
    }

    /**
     * Remote paths are reused. Anything else, including an item whose path is blank, uploads its
     * compressPath under "投诉" and reports to uploadImage2.
     */
    private fun uploadComplaintImages() {
        for (i in selectList2_kehutousu.indices) {
            if (!StringUtils.isTrimEmpty(selectList2_kehutousu[i].path)) {
                if (selectList2_kehutousu[i].path.contains("http")) ComplaintImgs.add(
                    selectList2_kehutousu[i].path
                )
                else {
                    presenter.UploadFile(
                        selectList2_kehutousu[i].compressPath,
                        "投诉"
                    )
                }
            } else {
                presenter.UploadFile(
                    selectList2_kehutousu[i].compressPath,
                    "投诉"
                )
            }
        }
    }

    /**
     * Follows the same rules as the complaint group, with the "购买" tag and uploadImage3.
     */
    private fun uploadBuyImages() {
        for (i in selectList2_kehugoumai.indices) {
            if (!StringUtils.isTrimEmpty(selectList2_kehugoumai[i].path)) {
                if (selectList2_kehugoumai[i].path.contains("http")) BuyImgs.add(
                    selectList2_kehugoumai[i].path
                ) else {
                    presenter.UploadFile(
                        selectList2_kehugoumai[i].compressPath,
                        "购买"
                    )
                }
            } else {
                presenter.UploadFile(selectList2_kehugoumai[i].compressPath, "购买")
            }
        }
    }

    /**
     * Values are read from the views at send time, so edits made while the images were uploading
     * are included.
     */
    private fun postClaimApply() {
        // Arguments are positional and follow the order of presenter.AddClaimApply's parameters.
        // payOrderId comes from the launching intent.
        presenter.AddClaimApply(
            intent.getStringExtra("payOrderId"),
            bindPeichangyuanyin.text.toString().trim { it <= ' ' },
            addShenqingshuoming.text.toString().trim { it <= ' ' },
            bindPeichangjiner.text.toString().trim { it <= ' ' },
            DamageImgs,
            ComplaintImgs,
            BuyImgs,
            PaymentAccountType,
            Account,
            Name,
            bankName,
            branchName,
            et_phone.text.toString().trim { it <= ' ' },
            et_wechat.text.toString().trim { it <= ' ' },
            // 视频
            resultVideoBackUrl,
            // 录音
            resultAudioBackUrl
        )
    }

    //选择收款方式
    private fun selectCollectionMethod(position: Int) {
        // Updates visibility, checkmarks, isCheck and PaymentAccountType together, so the submit
        // branch and the type sent stay in step. The hint row lin_tishi is hidden only for the 钱包
        // option, and any other position changes nothing.
        if (position == POSITION_ZHIFUBAO) {
            lin_tishi.visibility = View.VISIBLE
            linZhifubaozhanghu.visibility = View.VISIBLE
            linYinhangkazhanghu.visibility = View.GONE
            imgZhifubao.setImageResource(R.mipmap.dagou_cheng)
            imgZhanghuqianbao.setImageResource(R.mipmap.weixuanzhong)
            imgYinghangka.setImageResource(R.mipmap.weixuanzhong)
            isCheck = "支付宝"
            PaymentAccountType = 1
        } else if (position == POSITION_YINHANGKA) {
            lin_tishi.visibility = View.VISIBLE
            linYinhangkazhanghu.visibility = View.VISIBLE
            linZhifubaozhanghu.visibility = View.GONE
            imgYinghangka.setImageResource(R.mipmap.dagou_cheng)
            imgZhanghuqianbao.setImageResource(R.mipmap.weixuanzhong)
            imgZhifubao.setImageResource(R.mipmap.weixuanzhong)
            isCheck = "银行卡"
            PaymentAccountType = 2
        } else if (position == POSITION_QIANBAO) {
            lin_tishi.visibility = View.GONE
            linYinhangkazhanghu.visibility = View.GONE
            linZhifubaozhanghu.visibility = View.GONE
            imgZhanghuqianbao.setImageResource(R.mipmap.dagou_cheng)
            imgZhifubao.setImageResource(R.mipmap.weixuanzhong)
            imgYinghangka.setImageResource(R.mipmap.weixuanzhong)
            isCheck = "钱包"
            PaymentAccountType = 3
        }
    }

    //获取申请售后详情
    override fun getClaimApplyInfo(claimApplyInfo: ClaimApplyInfo) {
        // A null payload leaves the form blank. Text fields are set only when non-empty, and the
        // amount only when positive.
        claimApplyInfo.payload?.let {
            if (!StringUtils.isTrimEmpty(it.applyReasonType)) {
                bindPeichangyuanyin.text = it.applyReasonType
            }
            if (!StringUtils.isTrimEmpty(it.applyInstructions)) {
                addShenqingshuoming.setText(it.applyInstructions)
            }
            if (it.applyAmount>0) {
                // The stored applyAmount is divided by 100 before display.
                bindPeichangjiner.setText(ArithUtil.doubleToString(it.applyAmount.div(100)))
            }
            // An unrecognised paymentAccountType leaves no method selected, so the user must pick
            // one before submitting.
            when (it.paymentAccountType) {
                "Alipay" -> {//Alipay-支付宝
                    selectCollectionMethod(POSITION_ZHIFUBAO)
                    bindZhifubaoshoukuanmingcheng.setText(claimApplyInfo.payload.name)
                    bindZhifubaozhanghu.setText(claimApplyInfo.payload.account)
                }
                "Bank" -> {//Bank-银行卡
                    selectCollectionMethod(POSITION_YINHANGKA)
                    // For "Bank", accountName goes into the bank field and accountsBank into the
                    // branch field.
                    bindXuanzheyinhang.setText(claimApplyInfo.payload.accountName)
                    bindZhihangmingcheng.setText(claimApplyInfo.payload.accountsBank)
                    bindYinhangkahao.setText(claimApplyInfo.payload.account)
                    bindShoukuanmingcheng.setText(claimApplyInfo.payload.name)
                }
                "Internal" -> {//Internal-钱包
                    selectCollectionMethod(POSITION_QIANBAO)
                }
            }
            //图片回显
            claimApplyInfo.payload?.let {
                // Server images are sorted into groups by processTypeName, matched against the
                // same titles the labels show; other names are dropped. Each path is the remote
                // URL, so at submit these images are reused without uploading again.
                if (null != it.images && it.images.size>0) {
                    for (i in it.images.indices) {
                        if (StringUtils.equals(
                                "产品损坏现场",
                                it.images[i].processTypeName
                            )
                        ) LocalMedia().apply {
                            setPath(it.images[i].url)
                            selectList_shunhuai!!.add(this)
                        } else if (StringUtils.equals(
                                "客户投诉聊天记录",
                                it.images[i].processTypeName
                            )
                        ) LocalMedia().apply {
                            setPath(it.images[i].url)
                            selectList_kehutousu!!.add(this)
                        } else if (StringUtils.equals(
                                "客户购买记录",
                                it.images[i].processTypeName
                            )
                        ) LocalMedia().apply {
                            setPath(it.images[i].url)
                            selectList_kehugoumai!!.add(this)
                        }
                    }

                    // The counters grow as well, so the pickers' remaining-slot limit accounts for
                    // these images.
                    if (selectList_shunhuai!!.size > 0 ){
                        count_shunhuai += selectList_shunhuai!!.size
                        selectList2_shunhuai.addAll(selectList_shunhuai!!)
                        (gridImagecanpingshunhuaiAdapter as GridImagecanpingshunhuaiAdapter).setList(selectList2_shunhuai)
                        (gridImagecanpingshunhuaiAdapter as GridImagecanpingshunhuaiAdapter).notifyDataSetChanged()
                    }
                    if (selectList_kehutousu!!.size > 0){
                        count_kehutousu += selectList_kehutousu!!.size
                        selectList2_kehutousu.addAll(selectList_kehutousu!!)
                        (gridImagekehutousuAdapter as GridImagekehutousuAdapter).setList(selectList2_kehutousu)
                        (gridImagekehutousuAdapter as GridImagekehutousuAdapter).notifyDataSetChanged()
                    }
                    if (selectList_kehugoumai!!.size>0) {
                        count_kehugoumai += selectList_kehugoumai!!.size
                        selectList2_kehugoumai.addAll(selectList_kehugoumai!!)
                        (gridImagekehuliaotianiAdapter as GridImagekehuliaotianiAdapter).setList(selectList2_kehugoumai)
                        (gridImagekehuliaotianiAdapter as GridImagekehuliaotianiAdapter).notifyDataSetChanged()
                    }
                }
            }
            // Contact fields are filled only when the server value is non-empty.
            if (TextUtil.textNotEmpty(it.contactPhone)) et_phone.setText(it.contactPhone)
            if (TextUtil.textNotEmpty(it.wechatNumber)) et_wechat.setText(it.wechatNumber)
            // 商品损坏视频
            if (TextUtil.textNotEmpty(it.goodsDamageVideoUrl)) {
                // Restores the video in its uploaded state, so submit sends the same URL unless
                // the user deletes or replaces it.
                resultVideoBackUrl = it.goodsDamageVideoUrl
                rl_wait.visibility = View.GONE
                rl_uploading.visibility = View.GONE
                rl_check.visibility = View.VISIBLE
            }
            if (TextUtil.textNotEmpty(it.audioFilesUrl)) {
                // Restores the recording the same way, with its displayed name built from the
                // URL's extension.
                resultAudioBackUrl = it.audioFilesUrl
                rl_wait_audio.visibility = View.GONE
                rl_uploading_audio.visibility = View.GONE
                rl_check_audio.visibility = View.VISIBLE
                tv_audio_name.text = "录音.${getFileExtensionFromUrl(resultAudioBackUrl)}"
            }
        }
    }

    /**
     * Returns the text after the last dot, or null when there is none, keeping the original case.
     * For example, "/sdcard/a.mp4" gives "mp4" and "/sdcard/rec" gives null.
     */
    fun getFileExtensionFromUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        val lastIndexOf = url.lastIndexOf('.')
        if (lastIndexOf == -1) {
            return null
        }
        return url.substring(lastIndexOf + 1)
    }

    //赔偿申请原因列表
    override fun getClaimApplyReasons(getClaimApplyReasons: List<GetClaimApplyReasons>) {
        // Rebuilds reasonsList and shows a bottom sheet. Choosing an entry writes
        // reasonsList[which] into the reason field, and an empty result shows an empty sheet.
        reasonsList = ArrayList()
        for (i in getClaimApplyReasons.indices) {
            val reason = getClaimApplyReasons[i].reason
            reasonsList.add(reason)
        }
        val strings = reasonsList.toTypedArray()
        val normSheetDialog =
            BottomSheetDialogUtil.init(
                activity, strings, ""
        ) { _, which -> bindPeichangyuanyin.text = reasonsList[which] }
        normSheetDialog.show()

    }

    //新增赔偿申请
    override fun addClaimApply(addClaimApply: AddClaimApply) {
        // Code 0 means success and shows the success dialog. Any other code clears the three URL
        // lists so the next submit starts over, then shows the server message.
        WaitDialog.dismiss()
        if (addClaimApply.code == 0) {
            showSuccessDialog()
        } else {
            DamageImgs.clear()
            ComplaintImgs.clear()
            BuyImgs.clear()
            TipDialog.with(getContext())
                .message(addClaimApply.msg)
                .singleYesBtn()
                .yesText("知道了")
                .onYes { }
                .show()
        }
    }

    override fun uploadImage1(goodsImg: GoodsImg) {
        // Each finished damage upload adds one URL. When the list is complete, the complaint group
        // and then the purchase group start, the same cascade as in the submit handler.
        DamageImgs.add(goodsImg.fullUrl)
        if (selectList2_shunhuai.size == DamageImgs.size) {
            uploadComplaintImages()
            if (selectList2_kehutousu.size == ComplaintImgs.size) {
                uploadBuyImages()
                if (selectList2_kehugoumai.size == BuyImgs.size) {
                    postClaimApply()
                }
            }
        }
    }


    override fun uploadImage2(goodsImg: GoodsImg) {
        // Receives each finished complaint upload. Once the group is complete, it starts the
        // purchase group and then the post.
        ComplaintImgs.add(goodsImg.fullUrl)
        if (selectList2_kehutousu.size == ComplaintImgs.size) {
            uploadBuyImages()
            if (selectList2_kehugoumai.size == BuyImgs.size) {
                postClaimApply()
            }
        }
    }

    override fun uploadImage3(goodsImg: GoodsImg) {
        // Last step: once every purchase image has a URL, the claim is posted.
        BuyImgs.add(goodsImg.fullUrl)
        if (selectList2_kehugoumai.size == BuyImgs.size) {
            postClaimApply()
        }
    }

    override fun showError(msg: String?) {
        // Any presenter error ends the wait dialog and clears the URL lists, so a later submit
        // uploads every local image again.
        ToastUtils.show(msg)
        WaitDialog.dismiss()
        DamageImgs.clear()
        ComplaintImgs.clear()
        BuyImgs.clear()
    }

    //选择物流公司或者账号持有人之后直接调用
    override fun wuliugongsi(wuliugongshi: String) {
        // Routed callback from the selection screen opened in onViewClicked; the text becomes the
        // bank name.
        bindXuanzheyinhang.text = wuliugongshi
    }


    //弹出添加申请成功页面
    fun showSuccessDialog() {
        // Shows the non-cancellable success dialog. Its button opens the details screen with the
        // same payOrderId only for a new claim; for an edit, it just closes.
        val customView = View.inflate(activity, R.layout.dialog_compensate_success, null)
        CustomDialog.show(getContext() as AppCompatActivity, customView,
            CustomDialog.OnBindView { dialog: CustomDialog, v: View ->
                val tvCenter = v.findViewById<TextView>(com.didi.chameleon.web.R.id.tv_ok)
                tvCenter.setOnClickListener {
                    // 新增（无claimApplyId）时跳转赔偿详情
                    if (StringUtils.isTrimEmpty(intent.getStringExtra("claimApplyId"))) {
                        // This local intent shadows the activity's intent, which is why
                        // getIntent() is used to read payOrderId.
                        val intent = Intent(it.context, ShouhoupeichangxiangqingActivity::class.java)
                        intent.putExtra("payOrderId", getIntent().getStringExtra("payOrderId"))
                        startActivity(intent)
                    }
                    dialog.doDismiss()
                    finish()
                }
            }).setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    //查询本机所有录音文件
    fun getAllRecordings(context: Context): ArrayList<File> {
        // Lists audio files from MediaStore by their "_data" path, keeping only files that still
        // exist. A null cursor or no rows gives an empty list, and use closes the cursor.
        val recordings = ArrayList<File>()
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf("_display_name", "_data")
        context.contentResolver.query(uri, projection, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    val file = File(path)
                    if (file.exists()) {
                        recordings.add(file)
                    }
                } while (cursor.moveToNext())
            }
        }
        return recordings
    }
}
