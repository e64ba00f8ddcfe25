/*
 * Shows the user's referral code, its QR image and a count, loaded from two marketing endpoints
 * with a bearer token from SettingsUtil. loadData starts both GET requests together. The loading
 * dialog belongs only to the reference-code request: it is shown in that request's onStart and
 * dismissed in its onError and onCompleted, while the count request runs without one. Each
 * response arrives as a raw string that Gson parses, and views are updated only when the numeric
 * code is 0. A ButterKnife click handler saves an image, opens WodetuijianActivity, or copies the
 * displayed code to the clipboard.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli

import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.GetReferenceCode
import com.bravitia.merchant.bean.ReferenceTraderCount
import com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity
import com.bravitia.merchant.utils.AllUtils
import com.bravitia.merchant.utils.ImageLoader
import com.bravitia.merchant.utils.SettingsUtil
import com.bravitia.merchant.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_tuijianfanli.*
import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.basic_core.base.BasePresenter

class TuijianfanliActivitk : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_tuijianfanli
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Returning null means this screen has no presenter and makes its network calls directly.
     */
    override fun initPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Neither request waits for the other, so the responses can arrive in either order; each one
     * writes to different views.
     */
    override fun loadData() {
        getReferenceCode()
        referenceTraderCount()
    }

    /**
     * onStart, onError and onCompleted are empty here, so this request shows no dialog and a
     * failure leaves tv_geshu with whatever it already shows.
     */
    private fun referenceTraderCount() {
        EasyHttp.get("api/Marketing/ReferenceTraderCount")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(object : SimpleCallBack<String>() {
                    override fun onStart() {

                    }

                    override fun onError(e: ApiException) {

                    }

                    override fun onSuccess(s: String) {
                        val userinfobean = GsonUtils.fromJson(s, ReferenceTraderCount::class.java)
                        // A non-zero code shows the server's msg and leaves the count view as it
                        // was.
                        if (userinfobean.code == 0) {
                            // The value is turned into text with a string template, so a count of
                            // 3 is shown as "3".
                            tv_geshu.text = "${userinfobean.data}"

                        } else {
                            ToastUtils.show(userinfobean.msg)
                        }
                    }

                    override fun onCompleted() {

                    }
                })
    }

    /**
     * The Authorization header is built on each call, so the token current at that moment is sent.
     */
    private fun getReferenceCode() {
        EasyHttp.get("api/Marketing/GetReferenceCode")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(object : SimpleCallBack<String>() {
                    override fun onStart() {
                        showLoadingDialog()
                    }

                    // On failure the dialog opened in onStart is closed here as well as in
                    // onCompleted, and no error message is shown.
                    override fun onError(e: ApiException) {
                        dismissLoadingDialog()
                    }

                    override fun onSuccess(s: String) {
                        val userinfobean = GsonUtils.fromJson(s, GetReferenceCode::class.java)
                        if (userinfobean.code == 0) {
                            // tv_fuzhi copies this text later, so copying before this response
                            // arrives copies whatever the layout shows.
                            tv_tuijianma.text = userinfobean.data.referenceCode
                            // The image at qrCode is loaded into img_erweima through the same
                            // helper used for user icons.
                            ImageLoader.userIcon(img_erweima, userinfobean.data.qrCode)
                        } else {
                            ToastUtils.show(userinfobean.msg)
                        }
                    }

                    override fun onCompleted() {
                        dismissLoadingDialog()
                    }
                })
    }

    override fun initListen() {

    }

    /**
     * ButterKnife binds these three ids to this method, so a new button needs its id in both this
     * annotation and the when below.
     */
    @OnClick(R.id.lin_baocuntupian, R.id.tv_chakanwodetuijian, R.id.tv_fuzhi)
    fun onViewClicked(view: View) {
        when(view.id) {
            // AllUtils.saveImg receives only the context, not img_erweima.
            R.id.lin_baocuntupian->{

                //保存图片
                AllUtils.saveImg(getContext())
            }
            R.id.tv_chakanwodetuijian->{
                //我的推荐
                ActivityUtils.startActivity(WodetuijianActivity::class.java)
            }
            // Copies the trimmed code text currently shown in tv_tuijianma.
            R.id.tv_fuzhi->{
                //复制推荐码
                AllUtils.SystemCopy(getContext(),tv_tuijianma.text.toString().trim())
                // The toast is shown straight after the copy call, without checking whether the
                // copy succeeded.
                ToastUtils.show("复制成功")
            }
        }
    }
}
