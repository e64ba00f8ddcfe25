/*
 * Shows the merchant's uploaded goods pictures in a four-column grid, fetched from
 * GoodMapViewModel 50 at a time. The user can pick pictures to return to the calling activity,
 * upload new ones through the picture picker, or delete pictures in edit mode. The first page
 * builds a new GoodMapAdapter, re-attaches the child click listeners and installs the load-more
 * handler; later pages are appended to that adapter. Selection counts pass through Router's
 * PicMapData in both directions: outgoing counts via goodToSystemCount, incoming counts via
 * systemToGoodCount, and systemToGood merges both selections and finishes the activity. A
 * successful upload or delete reloads from page 1.
 */
package com.bravitia.merchant.module.fragment.placeorder.goodmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.GoodMapAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingFragment
import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.GoodMapBean
import com.bravitia.merchant.databinding.FragGoodPicBinding
import com.bravitia.merchant.dialog.NewBottomSheetDialog
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import com.bravitia.merchant.router.PicMapData
import com.bravitia.merchant.service.IUploadService
import com.bravitia.merchant.utils.FullyGridLayoutManager
import com.bravitia.merchant.utils.PermissionRequestUtil
import com.bravitia.merchant.utils.PictureSelectorUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.GoodMapViewModel

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.frag_good_pic.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil

/**
 * Description:商品图片Fragment
 */
class GoodPicFragment :
    BaseDataBindingFragment<GoodMapViewModel, FragGoodPicBinding>(),
    View.OnClickListener, PicMapData {

    /**
     * Created empty in onViewCreated and replaced on every successful non-empty first-page load.
     * An empty first page keeps the previous instance.
     */
    private lateinit var goodMapAdapter: GoodMapAdapter
    /**
     * True between tapping ll_to_edit and tv_edit_back. While true, the selection limit is skipped
     * and load-more stays off.
     */
    var isEditing = false
    /**
     * Together with systemPicCount this sets how many pictures may be selected here: maxCount -
     * systemPicCount.
     */
    var maxCount = 0
    var systemPicCount = 0
    /**
     * Stored from each first-page response; the load-more listener uses the value it was given
     * when it was set up instead.
     */
    var totalElements = 0

    /**
     * 1-based page index. Load-more raises it, a failed later page lowers it again, and upload or
     * delete resets it to 1.
     */
    var page = 1
    var pageSize = 50
    override fun getLayoutId(): Int {
        return R.layout.frag_good_pic
    }

    override fun initView() {
        // Four columns, vertical scrolling.
        val layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        rv_pic.layoutManager = layoutManager
        (rv_pic.itemAnimator as SimpleItemAnimator).changeDuration = 0
        ll_to_edit.setOnClickListener(this)
        tv_upload_picture.setOnClickListener(this)
        tv_edit_back.setOnClickListener(this)
        tv_select_all.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        // Reads the limit from the hosting activity's intent; it is 4 when the extra is absent.
        maxCount = requireActivity().intent.getIntExtra("maxCount", 4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the lateinit field a value before the first response arrives; this instance is not
        // attached to rv_pic.
        goodMapAdapter = GoodMapAdapter(null)
        //接口获取商品图片
        getMerchantPhotos(page, pageSize, false)
    }

    /**
     * Listeners belong to the adapter instance, so this runs again after every new adapter from a
     * first-page load.
     */
    private fun initLisenter() {
        goodMapAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_pic)
        goodMapAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_check -> {
                    //已选择的数量
                    var chooseCount = 0
                    for (bean in goodMapAdapter.data) {
                        if (bean.isSelected) {
                            chooseCount++
                        }
                    }
                    // The limit applies only outside edit mode and only when a picture is being
                    // selected. Example: maxCount 4, systemPicCount 1, three selected; selecting
                    // one more gives chooseCount 4 > 3, so the toast shows and nothing toggles.
                    if (!isEditing) {
                        //如果不是编辑状态，需要判断选择的图片数量是否够了
                        if (!goodMapAdapter.data[position].isSelected) {

                            chooseCount++
                            if (chooseCount > maxCount - systemPicCount) {
                                ToastUtils.show("最多只能选择${maxCount}张图片!")
                                return@setOnItemChildClickListener
                            }
                        }

                    }
                    (adapter.data[position] as GoodMapBean.PayloadBean.ElementListBean).isSelected =
                        !(adapter.data[position] as GoodMapBean.PayloadBean.ElementListBean).isSelected
                    goodMapAdapter.notifyItemChanged(position)
                    //已选择的数量
                    var selectCount = 0
                    for (bean in goodMapAdapter.data) {
                        if (bean.isSelected) {
                            selectCount++
                        }
                    }
                    // Shows the count and styles the delete button as active only when something
                    // is selected. The count then goes to the PicMapData receiver Router returns.
                    tv_selected.text = selectCount.toString()
                    if (selectCount > 0) {
                        tv_delete.setTextColor(resources.getColor(R.color.white))
                        tv_delete.setBackgroundResource(R.color.colorPrimary)
                    } else {
                        tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                        tv_delete.setBackgroundResource(R.color.bg)
                    }
                    //把图片的选择数量传给系统类型
                    Router.instance().getReceiver(PicMapData::class.java)
                        .goodToSystemCount(selectCount)
                }
                R.id.iv_pic -> {
                    // Opens the large-image viewer with the full URL list and the tapped position.
                    // getDataTuPian keeps list order, so the index points at the same picture.
                    val intent = Intent(context, DutuxianshiActivity::class.java)
                    //把地址转成集合
                    intent.putStringArrayListExtra("图片地址", getDataTuPian(goodMapAdapter.data))
                    intent.putExtra("index", position)
                    startActivity(intent)
                }
                else -> {}
            }
        }
    }

    /**
     * 传入集合获得图片list
     *
     */
    fun getDataTuPian(listBeans: List<GoodMapBean.PayloadBean.ElementListBean>): ArrayList<String> {
        // A URL containing "http" anywhere is kept as is; any other is treated as relative and
        // prefixed. Example: "a/b.jpg" becomes Config.IMGURL + "a/b.jpg".
        val tuPianArray = ArrayList<String>()
        for (elementListBean in listBeans) {
            if (elementListBean.url.contains("http")) {
                tuPianArray.add(elementListBean.url)
            } else {
                tuPianArray.add(Config.IMGURL + elementListBean.url)
            }
        }
        return tuPianArray
    }


    /**
     * 获取商品图片
     */
    private fun getMerchantPhotos(page: Int, pageSize: Int, isEditing: Boolean) {
        // Each call subscribes to the LiveData returned for that page, with the fragment as
        // lifecycle owner. The isEditing parameter shadows the field and is read only on page 1.
        mViewModel.getMerchantPhotos(page, pageSize).observe(this) {
            if (it.isOk) {
                val elementListBeans = it.data.payload.elementList
                // Page 1 replaces the whole list. Later pages are appended.
                if (page == 1) {
                    if (elementListBeans != null && elementListBeans.size > 0) {
                        ll_empty.visibility = View.GONE
                        rv_pic.visibility = View.VISIBLE
                        // A normal load shows the bottom bar. A reload in edit mode, as after a
                        // delete, installs a fresh layout manager and leaves the editing bar
                        // visible.
                        if (!isEditing) {
                            ll_bottom.visibility = View.VISIBLE
                        } else {
                            val layoutManager =
                                FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                            rv_pic.layoutManager = layoutManager
                        }
                        // The new adapter drops any selection flags held by the old one, which is
                        // why listeners are re-registered right after.
                        goodMapAdapter = GoodMapAdapter(elementListBeans)
                        rv_pic.adapter = goodMapAdapter
                        initLisenter()
                    } else {
                        ll_empty.visibility = View.VISIBLE
                        rv_pic.visibility = View.GONE
                        ll_bottom.visibility = View.GONE
                        ll_editing.visibility = View.GONE
                    }
                    // The load-more handler is rebuilt on every first-page response, so it always
                    // holds the latest total.
                    totalElements = it.data.payload.totalElements
                    setLoadMoreListener(it.data.payload.totalElements as Int)
                } else {
                    // Example: total 120 with pageSize 50. Page 2 brings the size to 100 and
                    // loading continues; page 3 reaches 120 >= 120 and marks the end.
                    goodMapAdapter.addData(elementListBeans as MutableList<GoodMapBean.PayloadBean.ElementListBean>)
                    goodMapAdapter.loadMoreModule.loadMoreComplete()
                    if (goodMapAdapter.data.size >= it.data.payload.totalElements as Int) {
                        goodMapAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            } else if (page > 1) {
                this@GoodPicFragment.page -= 1
                goodMapAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    //上拉加载
    private fun setLoadMoreListener(totalElements: Int) {
        // The comparison uses the total captured here, not the field, so it only updates on the
        // next first-page load.
        try {
            goodMapAdapter.loadMoreModule.setOnLoadMoreListener {
                if (goodMapAdapter.data.size >= totalElements) {
                    goodMapAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    page += 1;
                    getMerchantPhotos(page, pageSize, isEditing)
                }
            }
            // Both the "complete" and "end" states show the same tv_load_end view.
            goodMapAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
                override fun getRootView(viewGroup: ViewGroup): View {
                    return View.inflate(context, R.layout.good_map_load_more, null)
                }

                override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
                    return baseViewHolder.getView(R.id.tv_loading)
                }

                override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
                    return baseViewHolder.getView(R.id.tv_load_end)
                }

                override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
                    return baseViewHolder.getView(R.id.tv_load_end)
                }

                override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
                    return baseViewHolder.getView(R.id.tv_load_fail)
                }
            }
            // Load-more starts enabled only when the list was loaded outside edit mode.
            goodMapAdapter.loadMoreModule.isEnableLoadMore =
                !isEditing
        } catch (e: Exception) {

        }

    }

    /**
     * Binds the view model and this fragment for layout expressions.
     */
    override fun onBoundViewModel() {
        binding.goodMapViewModel = mViewModel
        binding.goodMapStorageActivity = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Images chosen in the picker started from onClick come back under request code 1.
        when (requestCode) {
            1 -> {
                val selectList = PictureSelectorUtils.forResult(context, resultCode, data)
                uploadImages(1, selectList)
            }
            else -> {}
        }
    }

    /**
     * For each picture, compressPath is used when non-empty, then realPath, then path; media with
     * none of these is skipped. A null or empty list starts no upload.
     */
    private fun uploadImages(type: Int, selectList: List<LocalMedia>?) {
        val files = ArrayList<String>()
        if (selectList != null && selectList.size > 0) {
            for (media in selectList) {
                if (!TextUtil.textNotEmpty(media.compressPath)) {
                    if (media.realPath != null) {
                        files.add(media.realPath)
                    } else if (media.path != null) {
                        files.add(media.path)
                    }
                } else {
                    files.add(media.compressPath)
                }
            }
            uploadFiles(type, files)
        }
    }


    /**
     * 上传图片
     */
    fun uploadFiles(type: Int, urls: List<String>) {
        // Every file becomes a "files" form part with type image/jpeg, whatever its extension.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (index in urls.indices) {
            val file = File(urls[index])
            val body: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            builder.addFormDataPart("files", file.name, body)
        }
        // Runs the upload with the schedulers from RxSchedulersHelper. On success the returned
        // list is not read; page 1 is reloaded outside edit mode so the new pictures appear.
        RetrofitUtils.create(IUploadService::class.java)
            .uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<List<CmlGoodsImg>>() {
                override fun onSuccess(cmlGoodsImgs: List<CmlGoodsImg>) {
                    page = 1
                    getMerchantPhotos(page, pageSize, false)
                }

                // Upload failures only show the error text; the list is not reloaded.
                override fun onError(e: BaseErrorBean) {
                    ToastUtils.show(e.error)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //上传图片
            R.id.tv_upload_picture -> {
                val activity = requireActivity()
                // The user first chooses camera or storage, then the matching permission is
                // requested, and only after that is the picker opened.
                NewBottomSheetDialog.openCameraOrExternalStorage(activity) { openCameraOrExternalStorage ->
                    PermissionRequestUtil.requestCameraOrExternalStoragePermission(
                        requireActivity(), openCameraOrExternalStorage
                    ) {
                        PictureSelectorUtils.ofImage(
                            this, openCameraOrExternalStorage, 1, 0, 9
                        )
                    }
                }
            }
            //编辑
            R.id.ll_to_edit -> {
                // Entering edit mode hides the confirm bar and stops paging, so the list cannot
                // grow while pictures are being marked for deletion.
                ll_bottom.visibility = View.GONE
                ll_editing.visibility = View.VISIBLE
                goodMapAdapter.loadMoreModule.isEnableLoadMore = false
                isEditing = true
            }
            //编辑完成
            R.id.tv_edit_back -> {
                // Leaving edit mode clears every selection and resets the counter, so selections
                // made for deleting do not carry over to confirming.
                ll_bottom.visibility = View.VISIBLE
                ll_editing.visibility = View.GONE
                goodMapAdapter.loadMoreModule.isEnableLoadMore = true
                isEditing = false
                for (elementListBean in goodMapAdapter.data) {
                    elementListBean.isSelected = false
                }
                goodMapAdapter.notifyDataSetChanged()
                tv_selected.text = "0"
            }
            //全选-取消全选
            R.id.tv_select_all -> {
                // The button's current label decides the direction: "全选" selects all, anything
                // else clears all. The label then switches, so repeated taps alternate.
                for (elementListBean in goodMapAdapter.data) {
                    elementListBean.isSelected = tv_select_all.text == "全选"
                }

                goodMapAdapter.notifyDataSetChanged()
                if (tv_select_all.text == "全选") {
                    tv_selected.text = goodMapAdapter.data.size.toString()
                    tv_select_all.text = "取消全选"
                    tv_delete.setTextColor(resources.getColor(R.color.white))
                    tv_delete.setBackgroundResource(R.color.colorPrimary)
                } else {
                    tv_selected.text = "0"
                    tv_select_all.text = "全选"
                    tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                    tv_delete.setBackgroundResource(R.color.bg)
                }

            }
            //确定
            R.id.tv_confirm -> {
                // Returns the raw stored URLs, without the Config.IMGURL prefix, in the "result"
                // extra with RESULT_OK, then closes the activity.
                val selectList = ArrayList<String>()
                for (bean in goodMapAdapter.data) {
                    if (bean.isSelected) {
                        selectList.add(bean.url)
                    }
                }
                if (selectList.size > 0) {
                    val intent = Intent()
                    intent.putStringArrayListExtra("result", selectList)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else {
                    ToastUtils.show("请先选择图片")
                }
            }
            //删除
            R.id.tv_delete -> {
                // Collects the ids of the selected pictures. Positions are gathered too, but only
                // the ids are sent to the view model.
                val deleteArray = ArrayList<String>()
                val deletePostionArray = ArrayList<Int>()
                for (position in goodMapAdapter.data.indices) {
                    if (goodMapAdapter.data[position].isSelected) {
                        deleteArray.add(goodMapAdapter.data[position].id)
                        deletePostionArray.add(position)
                    }
                }
                if (deleteArray.size > 0) {
                    // Deletion happens only after the user confirms in the dialog.
                    TipDialog.with(context).title("")
                        .message("确定删除所选定的商品图片吗？\n删除后，将无法恢复哦").noText("取消").yesText("确定")
                        .onYes {
                            mViewModel.deleteMerchantImageById(deleteArray)
                                .observe(this) {
                                    if (it.isOk) {
                                        if (TextUtil.textNotEmpty(it.data.payload.message)) {
                                            ToastUtils.show(it.data.payload.message)
                                        }
                                        // Reloads page 1 in edit mode, so the editing bar stays
                                        // and the counter and delete button reset to their idle
                                        // look.
                                        page = 1
                                        getMerchantPhotos(page, pageSize, true)
                                        tv_selected.text = "0"
                                        tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                                        tv_delete.setBackgroundResource(R.color.bg)
                                    } else {
                                        it.errorBean?.let { errorBean -> ToastUtils.show(errorBean.msg) }
                                    }
                                }
                        }.show()
                }
            }
        }

    }

    /**
     * Merges this fragment's selected URLs, listed first, with the list passed in, then finishes
     * like the confirm button. A null or empty list adds nothing.
     */
    override fun systemToGood(list: ArrayList<String>?) {
        super.systemToGood(list)
        val selectList = ArrayList<String>()
        for (bean in goodMapAdapter.data) {
            if (bean.isSelected) {
                selectList.add(bean.url)
            }
        }
        if (list != null && list.size > 0) {
            selectList.addAll(list)
        }
        if (selectList.size > 0) {
            val intent = Intent()
            intent.putStringArrayListExtra("result", selectList)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            ToastUtils.show("请先选择图片")
        }

    }

    /**
     * Stores the count the other receiver reports; the selection limit in initLisenter subtracts
     * it from maxCount.
     */
    override fun systemToGoodCount(i: Int) {
        super.systemToGoodCount(i)
        systemPicCount = i
    }
}
