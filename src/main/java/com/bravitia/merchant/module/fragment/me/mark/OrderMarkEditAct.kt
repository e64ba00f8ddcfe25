/*
 * Creates or edits one common order mark, depending on whether a "mark" extra was passed. initView
 * sets up both modes: the title, the creator line, and a delete button that asks for confirmation
 * first. saveMark sends the trimmed content, plus the id when editing, and deleteMark sends the id
 * as a JSON body. Both close the screen on success without setting a result.
 */
package com.bravitia.merchant.module.fragment.me.mark

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.bravitia.merchant.R
import com.bravitia.merchant.base.OrderMarkListBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.databinding.ActOrderMarkEditBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 新增 / 编辑一条常用订单标记。extra "mark" 为要编辑的标记，没有则为新增。
 */
class OrderMarkEditAct :
    BaseActivity<ActOrderMarkEditBinding>(R.layout.act_order_mark_edit) {

    private val maxLength = 50
    /**
     * Null means add mode; set once from the intent in initView.
     */
    private var mark: OrderMarkListBean.PayloadDTO.ElementListDTO? = null

    override fun initView() {
        // An extra of any other type, or no extra, opens add mode.
        mark = intent.getSerializableExtra("mark") as? OrderMarkListBean.PayloadDTO.ElementListDTO
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also runs for the setText below, so an edited mark's counter starts at its
                // current length.
                binding.tvCount.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        // Copied into a local val so the lambdas below can use it as non-null.
        val editing = mark
        if (editing == null) {
            binding.abc.titleTextView.text = "新增常用标记"
            // In add mode the creator line and the delete button are hidden.
            binding.tvPeople.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
        } else {
            binding.abc.titleTextView.text = "编辑常用标记"
            binding.etContent.setText(editing.labelInfo?.labelContent ?: "")
            // The creator line shows only when a creator name is present; otherwise it is hidden.
            if (TextUtil.textNotEmpty(editing.creatorName)) {
                binding.tvPeople.text = "创建人：" + editing.creatorName
            } else {
                binding.tvPeople.visibility = View.GONE
            }
            binding.tvDelete.setOnClickListener {
                TipDialog.with(this).message("确定删除该标记吗？")
                    .yesText("删除").noText("取消").lianggelanseBtn()
                    .onYes { deleteMark(editing.id) }.show()
            }
        }
        binding.tvSave.setOnClickListener { saveMark() }
    }

    override fun initData() {
    }

    private fun saveMark() {
        val content = binding.etContent.text.toString().trim()
        // Whitespace-only content is rejected, since the text is trimmed first.
        if (content.isEmpty()) {
            ToastUtils.show("请输入标记内容")
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["labelContent"] = content
        // The request carries an id only when editing a mark that has one; otherwise the body
        // holds just labelContent.
        mark?.id?.let { params["id"] = it }
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .saveMerchantCommonOrderLabel(params)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    ToastUtils.show("保存成功")
                    // The screen closes without setting a result.
                    finish()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun deleteMark(id: String?) {
        if (id == null) {
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        showLoadingDialog()
        // The id map is sent as a JSON body with an explicit UTF-8 content type.
        RetrofitUtils.create(IAccountApiService::class.java)
            .deleteMerchantCommonOrderLabel(
                RetrofitUtils.convertParams(
                    params,
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    dismissLoadingDialog()
                    // A successful request still counts as a failure unless its payload is true;
                    // the screen then stays open.
                    if (bean.payload == true) {
                        ToastUtils.show("删除成功")
                        finish()
                    } else {
                        ToastUtils.show("删除失败")
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}
