/*
 * Lists the merchant's remark templates page by page and lets the user add, edit and delete them
 * through a bottom dialog. page and pageSize drive getNoteTemplateList, which either replaces the
 * adapter data (page 1) or appends to it, and then decides whether more pages may load. Adding
 * first asks the server how many templates may still be created; the dialog is opened only if the
 * limit is not used up. A successful add, update or delete closes the dialog and calls initData,
 * which reloads from page 1. When opened with showUse, tapping an item's use button returns that
 * item to the caller.
 */
package com.bravitia.merchant.module.fragment.me

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.RemarkAdapter
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.RemarkLimitBean
import com.bravitia.merchant.bean.RemarkListBean
import com.bravitia.merchant.databinding.ActRemarkTemplateBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 常用备注（备注模板）列表：分页加载，可新增、编辑、删除。
 * "showUse" 为 true 时（从客户信息页进入）每条显示“使用”，点击后以 "result"
 * （RemarkListBean.PayloadDTO.ItemsDTO）带 RESULT_OK 返回。
 */
@SuppressLint("CheckResult")
class RemarkTemplateAct : BaseActivity<ActRemarkTemplateBinding>(R.layout.act_remark_template) {

    /**
     * Set in initView; every load writes to it, so initView must run before any request.
     */
    lateinit var remarkAdapter: RemarkAdapter
    /**
     * 1-based page index. Load-more increments it before the request, initData resets it to 1, and
     * a failed later page rolls it back.
     */
    var page = 1
    /**
     * Sent as the page size and also used to detect a short, final page.
     */
    val pageSize = 10

    override fun initView() {
        binding.abc.titleTextView.text = "常用备注"
        binding.abc.leftIconView.setOnClickListener { finish() }
        val showUse = intent.getBooleanExtra("showUse", false)
        // showUse is passed to the adapter, which decides from it whether each row shows the use
        // button.
        remarkAdapter = RemarkAdapter(null, showUse)
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = remarkAdapter
        remarkAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RemarkListBean.PayloadDTO.ItemsDTO
            when (view.id) {
                R.id.ll_use -> {
                    val result = Intent()
                    // The item goes back whole as the "result" extra; the caller reads it in its
                    // activity result.
                    result.putExtra("result", item)
                    setResult(RESULT_OK, result)
                    finish()
                }
                R.id.ll_edit -> showEditDialog(item)
            }
        }
        remarkAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request; onError rolls it back so a retry asks for
            // the same page again.
            page++
            getNoteTemplateList()
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener { checkLimitThenAdd() }
    }

    /**
     * Also called after each add, update or delete, so the list is always reloaded from the first
     * page, not patched in place.
     */
    override fun initData() {
        page = 1
        getNoteTemplateList()
    }

    private fun getNoteTemplateList() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .getNoteTemplateList(page, pageSize)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<RemarkListBean>() {
                override fun onSuccess(bean: RemarkListBean) {
                    // A missing payload or item list is treated as an empty page.
                    val items = bean.payload?.items ?: ArrayList()
                    if (page == 1) {
                        // The items are copied into a new list, so the adapter holds its own
                        // mutable list rather than the bean's.
                        remarkAdapter.setNewInstance(ArrayList(items))
                    } else {
                        remarkAdapter.addData(items)
                    }
                    val total = bean.payload?.totalCount ?: 0
                    // Loading ends on a short page or once all items are loaded. With totalCount
                    // 23, pages 1 and 2 return 10 each and complete, and page 3 returns 3, which
                    // ends. With totalCount 20, page 2 already brings data to 20 and ends without
                    // an extra request. A missing totalCount becomes 0, which ends loading after
                    // the first page.
                    if (items.size < pageSize || remarkAdapter.data.size >= total) {
                        remarkAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        remarkAdapter.loadMoreModule.loadMoreComplete()
                    }
                    findViewById<TextView>(R.id.tv_empty).visibility =
                        if (remarkAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // Only later pages roll back and mark load-more as failed; a failed first load
                    // keeps the current list and only shows a toast.
                    if (page > 1) {
                        page--
                        remarkAdapter.loadMoreModule.loadMoreFail()
                    }
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    /**
     * 新增前先查剩余可设置的条数，用完时提示，不打开编辑框
     */
    private fun checkLimitThenAdd() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .getRemarkTemplateLimit()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<RemarkLimitBean>() {
                override fun onSuccess(bean: RemarkLimitBean) {
                    dismissLoadingDialog()
                    // A null remaining count lets the user add; only a known count of 0 or less
                    // blocks the dialog.
                    val remaining = bean.payload?.remainingSetCount
                    if (remaining != null && remaining <= 0) {
                        // For example, remainingSetCount 0 with maxSetCount 20 shows a toast with
                        // 20 and opens nothing.
                        ToastUtils.show("最多可设置" + (bean.payload?.maxSetCount ?: 0) + "条常用备注")
                    } else {
                        showEditDialog(null)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    /**
     * item 为 null 时新增，否则编辑该条（可删除）
     */
    private fun showEditDialog(item: RemarkListBean.PayloadDTO.ItemsDTO?) {
        // A new view is inflated on each call, so no text carries over from a previous dialog.
        val view: View = View.inflate(this, R.layout.dialog_remark_edit, null)
        CustomDialog.show(this, view) { dialog, v ->
            val etName: EditText = v.findViewById(R.id.et_name)
            val etContent: EditText = v.findViewById(R.id.et_content)
            val tvLimit: TextView = v.findViewById(R.id.tv_content_limit)
            val tvDelete: TextView = v.findViewById(R.id.tv_delete)
            // The watcher is added before the setText calls below, so prefilled content updates
            // the counter too. It only shows the count against 400 and does not enforce it.
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    tvLimit.text = "" + s.length + "/400"
                }
            })
            // Edit mode prefills both fields, and only edit mode shows the delete button.
            if (item != null) {
                etName.setText(item.templateName)
                etContent.setText(item.templateContent)
                tvDelete.visibility = View.VISIBLE
            } else {
                tvDelete.visibility = View.GONE
            }
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.doDismiss() }
            tvDelete.setOnClickListener {
                if (item != null) {
                    delNoteTemplate(item.id, dialog)
                }
            }
            v.findViewById<TextView>(R.id.tv_save).setOnClickListener {
                // Both fields are trimmed, so whitespace-only input fails the checks below.
                val name = etName.text.toString().trim()
                val content = etContent.text.toString().trim()
                if (!TextUtil.textNotEmpty(name)) {
                    ToastUtils.show("请输入备注名称")
                } else if (!TextUtil.textNotEmpty(content)) {
                    ToastUtils.show("请输入备注内容")
                } else if (item == null) {
                    addNoteTemplate(name, content, dialog)
                } else {
                    updateNoteTemplate(item.id, name, content, dialog)
                }
            }
        }.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * On success the dialog closes and the list reloads from page 1. On failure the dialog stays
     * open, so the typed text is kept for a retry.
     */
    private fun addNoteTemplate(name: String, content: String, dialog: CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .addNoteTemplate(name, content)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    dialog.doDismiss()
                    initData()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    /**
     * Same flow as addNoteTemplate, but it updates the template with this id.
     */
    private fun updateNoteTemplate(id: String, name: String, content: String, dialog: CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .updateNoteTemplate(id, name, content)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    dismissLoadingDialog()
                    dialog.doDismiss()
                    initData()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    /**
     * The id is sent as a one-entry map. Success closes the edit dialog and reloads the list from
     * page 1.
     */
    private fun delNoteTemplate(id: String, dialog: CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .delNoteTemplateByID(mapOf("id" to id))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    dismissLoadingDialog()
                    dialog.doDismiss()
                    initData()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }
}
