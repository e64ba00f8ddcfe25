/*
 * Backs the order-placing screens by forwarding requests to a PlaceOrderRepository tied to the
 * owner's lifecycle and by holding two shared result holders, couponLiveData and priceLiveData.
 * Most methods return the repository's BaseLiveData directly. Coupon lookup and price calculation
 * instead hand the current shared holder to the repository and return nothing, so views observe
 * those fields. onCreated fills both holders in a loading state; the two setters swap in new
 * holders with error toasts turned off, so the instance a field holds can change between calls.
 */
package com.bravitia.merchant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.AnnounceListBean;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.CalPriceBean;
import com.bravitia.merchant.bean.CreateOrderBean;
import com.bravitia.merchant.bean.FeeQuotaBean;
import com.bravitia.merchant.bean.FilterBean;
import com.bravitia.merchant.bean.GoodDiscountBean;
import com.bravitia.merchant.bean.GoodTemplateListBean;
import com.bravitia.merchant.bean.GoodsModel;
import com.bravitia.merchant.bean.HignOpinionListBean;
import com.bravitia.merchant.bean.OrderAgainBean;
import com.bravitia.merchant.bean.OrderChangeTimeBean;
import com.bravitia.merchant.bean.OrderSameBean;
import com.bravitia.merchant.bean.PayOrderIdBean;
import com.bravitia.merchant.bean.PayStatusBean;
import com.bravitia.merchant.bean.QuickOrderListBean;
import com.bravitia.merchant.bean.RewardAmountBean;
import com.bravitia.merchant.bean.UsableCouponBean;
import com.bravitia.merchant.repository.PlaceOrderRepository;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PlaceOrderViewModel extends BaseViewModel<PlaceOrderRepository> {
    //刷新优惠券
    public BaseLiveData<BaseLiveDataWrapper<UsableCouponBean>> couponLiveData;

    //刷新订单金额
    public BaseLiveData<BaseLiveDataWrapper<CalPriceBean>> priceLiveData;

    /**
     * Created with the object, unlike the two holders above, which stay null until onCreated or a
     * setter runs; it starts with no value, so observers see nothing until a GoodsModel is set.
     */
    public MutableLiveData<GoodsModel> goodLiveData = new MutableLiveData<>();

    @Override
    protected PlaceOrderRepository initRepository() {
        // Same lifecycle binding as the other view models: the repository gets the owner's
        // Lifecycle at creation time.
        return new PlaceOrderRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
        // Must run before prePayOrderUsableCoupons or calTradeOrderPrice unless a setter already
        // ran, otherwise those methods pass a null holder to the repository.
        initData();
    }

    private void initData() {
        // Both holders start as loading wrappers around empty beans with the flag true;
        // setShowErrorToast is not called here, so error toasts keep the BaseLiveData default.
        couponLiveData = new BaseLiveData<>(BaseLiveDataWrapper.<UsableCouponBean>loading(new UsableCouponBean()), true);
        priceLiveData = new BaseLiveData<>(BaseLiveDataWrapper.<CalPriceBean>loading(new CalPriceBean()), true);
    }

    /**
     * 安装视频入口
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> installVideoEntrance() {
        return mRepository.installVideoEntrance();
    }

    public void setCouponLiveDataLoading(boolean isLoading) {
        // Replaces the holder instead of updating it: observers registered on the previous
        // instance are not attached to the new one, so a view has to observe couponLiveData again
        // after calling this.
        couponLiveData = new BaseLiveData<>(BaseLiveDataWrapper.<UsableCouponBean>loading(new UsableCouponBean()), isLoading);
        // Error toasts are turned off on every replacement holder, unlike the initial one from
        // initData.
        couponLiveData.setShowErrorToast(false);
    }

    /**
     * Same replacement rule as setCouponLiveDataLoading, applied to priceLiveData.
     */
    public void setPriceLiveDataLoading(boolean isLoading) {
        priceLiveData = new BaseLiveData<>(BaseLiveDataWrapper.<CalPriceBean>loading(new CalPriceBean()), isLoading);
        priceLiveData.setShowErrorToast(false);
    }

    /**
     * 商品优惠列表
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> getGoodsDiscountList(String categoryId) {
        return mRepository.getGoodsDiscountList(categoryId);
    }

    /**
     * 筛选框
     *
     * @param filterStr
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<FilterBean>> filter(String filterStr) {
        return mRepository.filter(filterStr);
    }

    /**
     * 根据商品参数列表获取可用优惠券
     *
     * @param goodsModel
     * @param isAddGoodPage 是否是追加商品模版使用优惠券
     */
    public void prePayOrderUsableCoupons(GoodsModel goodsModel, Boolean isAddGoodPage) {
        // Returns nothing: the repository receives whichever couponLiveData instance the field
        // holds at call time, together with the raw goodsModel and the flag.
        mRepository.prePayOrderUsableCoupons(couponLiveData, goodsModel, isAddGoodPage);
    }


    /**
     * 交易单实时计算金额
     *
     * @param goodsModel
     * @param isAddGoodPage 是否是追加商品模版使用优惠券
     */
    public void calTradeOrderPrice(GoodsModel goodsModel, Boolean isAddGoodPage) {
        // goodsModel is converted here with transformToCalPriceOrder before the repository sees
        // it, so a null goodsModel throws a NullPointerException in this method; the isAddGoodPage
        // flag is used only in that conversion.
        mRepository.calTradeOrderPrice(priceLiveData, goodsModel.transformToCalPriceOrder(isAddGoodPage));
    }


    /**
     * 适用促销活动-获取追加时长信息
     *
     * @param goodsId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>> getDefaultChangeQuoteTimeByGoodsIds(String goodsId) {
        return mRepository.getDefaultChangeQuoteTimeByGoodsIds(goodsId);
    }

    /**
     * 创建交易单
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> createTradeOrder(GoodsModel goodsModel) {
        return mRepository.createTradeOrder(goodsModel);
    }

    /**
     * 兼容老逻辑创建支付单号
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> getLegacyPayOrderId(String tradeOrderId) {
        return mRepository.getLegacyPayOrderId(tradeOrderId);
    }

    /**
     * 快速报价列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> getQuickOrderData(int page, int pageSize, String topCategoryId) {
        return mRepository.getQuickOrderData(page, pageSize, topCategoryId);
    }

    /**
     * 再次下单
     *
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> getOrderAgainByPayOrderId(String payOrderId) {
        return mRepository.getOrderAgainByPayOrderId(payOrderId);
    }

    /**
     * 一样下单
     *
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> getOrderSameByPayOrderId(String payOrderId) {
        return mRepository.getOrderSameByPayOrderId(payOrderId);
    }

    /**
     * 公告列表
     *
     * @param categoryId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> getAnnounceList(String categoryId) {
        // Supplies the constant 1 as the repository's first argument, so callers choose only
        // categoryId.
        return mRepository.getAnnounceList(1, categoryId);
    }


    /**
     * 根据工单装填回显支付
     *
     * @param ids
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> checkOrderPaidByOrderIds(String ids) {
        return mRepository.checkOrderPaidByOrderIds(ids);
    }

    /**
     * 获取历史SKU记录
     *
     * @param page
     * @param pageSize
     * @param topCategoryId
     * @param key
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> getTradeOrderSkuRecordsPaging(int page, int pageSize, String topCategoryId, String key) {
        return mRepository.getTradeOrderSkuRecordsPaging(page, pageSize, topCategoryId, key);
    }

    /**
     * 打赏增加文案
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> getRewardAmountThreshold() {
        return mRepository.getRewardAmountThreshold();
    }

    /**
     * 预留手机号校验
     *
     * @param map
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkMobilePhone(HashMap<String, String> map) {
        // The caller builds the key/value map; this method adds or checks no entries.
        return mRepository.checkMobilePhone(map);
    }

    /**
     * Same pass-through shape as the documented methods: no arguments, and the repository's holder
     * is returned directly.
     */
    public BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> getExpeditedFeeQuota() {
        return mRepository.getExpeditedFeeQuota();
    }
    /**
     * 好评推广列表
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> getPromoteHighOpinionList() {
        return mRepository.getPromoteHighOpinionList();
    }

}
