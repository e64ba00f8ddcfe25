/*
 * Lets the user pick a coupon for a quote or for a prepayment order. The "Baojia" extra chooses
 * the mode, and the caller passes the request parameters as a SerializableHashMap under "map". The
 * map is posted to one of two coupon-check endpoints, and the reply refills the adapter that
 * matches the mode. Each tap on a row's select view edits that same map and posts it again. The
 * confirm button returns the current choice through setResult and closes the screen.
 */
package com.bravitia.merchant.module.fragment.me.coupon

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.BaojiaCouponAdapter
import com.bravitia.merchant.adapter.YouhuiSelectAdapter
import com.bravitia.merchant.bean.CouponSelectBean
import com.bravitia.merchant.bean.OptimalCombinCoupons
import com.bravitia.merchant.bean.OptimalCombineCouponBean
import com.bravitia.merchant.bean.SerializableHashMap
import com.bravitia.merchant.databinding.ActCouponSelectBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.ICouponApiService
import com.bravitia.merchant.utils.ToastUtils

import kotlinx.android.synthetic.main.act_coupon_select.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class CouponSelectedAct :
    BaseActivity<ActCouponSelectBinding>(layoutId = R.layout.act_coupon_select), OnItemChildClickListener {

    override fun initData() {
    }

    /**
     * Quote-mode adapter whose rows are OptimalCombinCoupons.DataBean; the prepayment adapter
     * below holds CouponSelectBean coupon rows.
     */
    lateinit var baojiaCouponAdapter: BaojiaCouponAdapter

    lateinit var youhuiSelectAdapter:YouhuiSelectAdapter
    override fun initView() {

        val extras = intent.extras
        // The caller must supply both the extras and "map". mapx is shared by both click handlers
        // and the confirm button, so every edit to its map carries over into later requests and
        // into the result.
        val mapx = extras!!.get("map") as SerializableHashMap?
        val layoutManager = LinearLayoutManager(this)

        rv.layoutManager = layoutManager


        // Both adapters are built whatever the mode so their click handlers can be registered.
        // Only the one set on rv ever receives data.
        youhuiSelectAdapter= YouhuiSelectAdapter(0,null,this)
        youhuiSelectAdapter.addChildClickViewIds(R.id.iv_coupon_get)
        baojiaCouponAdapter= BaojiaCouponAdapter(null,this)
        baojiaCouponAdapter.addChildClickViewIds(R.id.iv_coupon_get)

        // True selects the quote adapter and isCouponsAvailable. Otherwise the prepayment adapter
        // and prePaymentOrderCouponsVerify are used. The confirm handler reads the same extra
        // again to decide what to return.
        if (extras!!.getBoolean("Baojia", false)){
            rv.adapter =baojiaCouponAdapter
            val map=mapx!!.map
            isCouponsAvailable(map)
        } else{
            rv.adapter =youhuiSelectAdapter
            val map=mapx!!.map
            prePaymentOrderCouponsVerify(map!!)
        }
        baojiaCouponAdapter.setOnItemChildClickListener{
                adapter, view, position ->
          if(view.id==R.id.aiv_select){
              val bean:OptimalCombinCoupons.DataBean=baojiaCouponAdapter.data[position]
              // The row's checkStatus picks the action. 0 drops "couponsList" and re-sends the
              // map. 1 replaces the selection with just this coupon's id, removes "sorted" and
              // re-sends. 2 only shows a hint to deselect first. Any other value does nothing. For
              // example, tapping a status-1 row with id A sends couponsList = [A].
              if (bean.checkStatus==0){
                  mapx.map.remove("couponsList")
                  isCouponsAvailable(mapx.map)
              }else if (bean.checkStatus==1){
                  val list=ArrayList<String>()
                  list.add(bean.id)
                  mapx.map.remove("sorted")
                  mapx.map["couponsList"]=list
                  isCouponsAvailable(mapx.map)

              }else if (bean.checkStatus==2){
                  ToastUtils.show("请先取消已勾选优惠券再进行选择")

              }
          }

        }
        // Same three-way rule as the quote list, applied to the prepayment rows and the
        // "couponIds" key, with prePaymentOrderCouponsVerify as the request.
        youhuiSelectAdapter.setOnItemChildClickListener{
                adapter, view, position ->
            if(view.id==R.id.aiv_select){
                val dto:CouponSelectBean.PayloadDTO.CouponsDTO=youhuiSelectAdapter.data[position]
                if (dto.checkStatus==0){
                    mapx.map.remove("couponIds")
                    prePaymentOrderCouponsVerify(mapx.map)
                }else if (dto.checkStatus==1){
                    val list=ArrayList<String>()
                    list.add(dto.id)
                    mapx.map.remove("sorted")
                    mapx.map["couponIds"]=list
                    prePaymentOrderCouponsVerify(mapx.map)
                }else if (dto.checkStatus==2){
                    ToastUtils.show("请先取消已勾选优惠券再进行选择")
                }
            }

        }
        // In quote mode, the adapter's whole current list is wrapped in an OptimalCombinCoupons as
        // "result". Otherwise "result" is the couponIds list from the map, or null when none was
        // chosen. Both paths report RESULT_OK.
        tv_ok.setOnClickListener {

            if (extras!!.getBoolean("Baojia", false)){
                val intent = Intent()
                val bean=OptimalCombinCoupons()
                bean.setData(baojiaCouponAdapter.data)

                intent.putExtra("result",bean)
                setResult(RESULT_OK, intent)
            }else{
                val intent = Intent()
                if(mapx.map["couponIds"]!=null){
                    intent.putStringArrayListExtra("result", mapx.map["couponIds"] as java.util.ArrayList<String>)
                }else{
                    intent.putStringArrayListExtra("result", null)
                }

                setResult(RESULT_OK, intent)


            }

            finish()
        }

    }

    /**
     * Posts the map as JSON to the quote coupon check. The loading dialog shows on subscribe and
     * is hidden in doFinally. A reply with a null payload leaves the current rows in place.
     */
    private fun isCouponsAvailable(map: HashMap<String, Any>) {
        RetrofitUtils.create(ICouponApiService::class.java)
            .isCouponsAvailable(RetrofitUtils.convertParamsByJson(map))
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OptimalCombineCouponBean?>() {
                override fun onSuccess(it: OptimalCombineCouponBean?) {

                    if (it!!.payload!= null) {
                       baojiaCouponAdapter.setNewData(it.payload)

                    }
                }
                // The server message is shown and the list keeps its previous rows, while the map
                // keeps whatever edit was sent.
                override fun onError(baseErrorBean: BaseErrorBean) {

                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
    /**
     * Prepayment counterpart of isCouponsAvailable. It uses the same threading and dialog
     * handling, but the adapter receives only the coupons inside the payload.
     */
    private fun prePaymentOrderCouponsVerify(map: HashMap<String, Any>) {
        RetrofitUtils.create(ICouponApiService::class.java)
            .prePaymentOrderCouponsVerify(RetrofitUtils.convertParamsByJson(map))
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<CouponSelectBean?>() {
                override fun onSuccess(it: CouponSelectBean?) {

                    if (it!!.payload!= null) {
                        youhuiSelectAdapter.setNewData(it.payload.coupons)
                    }
                }
                override fun onError(baseErrorBean: BaseErrorBean) {

                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Required by OnItemChildClickListener but left empty; the lambdas set on each adapter handle
     * the row clicks.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
     
    }
}
