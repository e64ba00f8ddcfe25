/*
 * Exposes a set of order operations to views by forwarding each call unchanged to an
 * OrderManageRepository built for the owner's lifecycle. Every public method is a single return of
 * the same-named repository method with the same arguments. All request work and result delivery
 * therefore happen in the repository and reach callers through the returned BaseLiveData wrappers.
 * The class keeps no fields of its own; it relies on the inherited mRepository and
 * mLifecycleOwner, and its creation hook does nothing.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.AddFeeStatusBean;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.DeleteOrderBean;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.IncreaseFeeButtonBean;
import com.bravitia.merchant.bean.IncreaseIdBean;
import com.bravitia.merchant.bean.MeasureServiceObjectData;
import com.bravitia.merchant.bean.OrderAdditionalDetail;
import com.bravitia.merchant.bean.OrderAfterCouponBean;
import com.bravitia.merchant.bean.OrderBodyBean;
import com.bravitia.merchant.bean.OrderDynamicBean;
import com.bravitia.merchant.bean.OrderItemServiceListBean;
import com.bravitia.merchant.bean.OrderListBean;
import com.bravitia.merchant.bean.PromoteHighOpinionStatus;
import com.bravitia.merchant.bean.ReDeliver;
import com.bravitia.merchant.bean.TabCountBean;
import com.bravitia.merchant.bean.UrgeProviderToService;
import com.bravitia.merchant.bean.remeasureToPayBean;
import com.bravitia.merchant.bean.urgerBean;
import com.bravitia.merchant.repository.OrderManageRepository;

import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Thin pass-through layer: adding an operation means adding the repository method first, then a
 * one-line forwarder here with the same argument order.
 */
public class OrderManageViewModel extends BaseViewModel<OrderManageRepository> {
    @Override
    protected OrderManageRepository initRepository() {
        // Passes the owner's Lifecycle into the repository, so the repository is bound to whatever
        // owner mLifecycleOwner holds when this runs; if mLifecycleOwner is still null at that
        // point, getLifecycle() throws a NullPointerException.
        return new OrderManageRepository(mLifecycleOwner.getLifecycle());
    }


    /**
     * Left empty: unlike PlaceOrderViewModel, this class prepares no shared holders, so each
     * caller observes whatever holder the repository returns for that particular call.
     */
    @Override
    protected void onCreated() {
    }

    /**
     * 领单人修改权限校验
     *
     * @param orderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkWorkerChangePermission(String orderId) {
        // No null or empty check on orderId happens here; the repository receives it exactly as
        // the caller passed it.
        return mRepository.checkWorkerChangePermission(orderId);
    }

    /**
     * 获取增费按钮
     *
     * @param orderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> getIncreaseFeeButton(String orderId) {
        return mRepository.getIncreaseFeeButton(orderId);
    }

    /**
     * 保存增费
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> saveOrderIncreaseFee(RequestBody body) {
        // The RequestBody is built by the caller and passed through as-is, so its fields and
        // encoding must already match what the repository sends.
        return mRepository.saveOrderIncreaseFee(body);
    }

    /**
     * 优惠后金额
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> getOrderAfterCouponPrice(RequestBody body) {
        return mRepository.getOrderAfterCouponPrice(body);
    }

    /**
     * 订单列表
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderListBean>> getOrderPageList(OrderBodyBean orderBodyBean) {
        return mRepository.getOrderPageList(orderBodyBean);
    }

    /**
     * 订单tab 数量
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<TabCountBean>> getOrderState(OrderBodyBean orderBodyBean) {
        return mRepository.getOrderState(orderBodyBean);
    }

    /**
     * 催接单
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> UrgeProviderToService(String payOrderId, int scene) {
        // scene is an int handed on unchanged; this class gives it no meaning or range, so callers
        // must use the values the repository expects.
        return mRepository.UrgeProviderToService(payOrderId, scene);
    }

    /**
     * SKU下架或锁定校验
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<String>> SKUSoldOutOrLockByPayOrderId(String payOrderId) {
        return mRepository.SKUSoldOutOrLockByPayOrderId(payOrderId);
    }

    /**
     * 删除订单
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> DeleteOrderByPayOrderId(String payOrderId) {
        // Two deletion calls exist: this one yields a DeleteOrderByPayOrderId result, while
        // realDeleteOrderByPayOrderId below yields a DeleteOrderBean, and each goes to its own
        // repository method.
        return mRepository.DeleteOrderByPayOrderId(payOrderId);
    }

    /**
     * 取消退款
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> cancelRefund(String payOrderId, int source) {
        // source, like scene above, is forwarded as a raw int without checks.
        return mRepository.cancelRefund(payOrderId, source);
    }

    /**
     * 好评推广状态
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> PromoteHighOpinionStatus(String payOrderId) {
        return mRepository.PromoteHighOpinionStatus(payOrderId);
    }

    /**
     * 订单附加信息
     *
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> OrderAdditionalDetail(String payOrderId) {
        return mRepository.OrderAdditionalDetail(payOrderId);
    }

    /**
     * 确认订单
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> ConfirmOrder(String payOrderId) {
        return mRepository.ConfirmOrder(payOrderId);
    }

    /**
     * @param serviceObjectCode
     * 按编码查询丈量服务对象
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> queryMeasureServiceObjectByCode(String serviceObjectCode) {
        return mRepository.queryMeasureServiceObjectByCode(serviceObjectCode);
    }

    /**
     * 获取确认码
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> GetConfirmCode(String  payOrderId) {
        return mRepository.GetConfirmCode(payOrderId);
    }

    /**
     * 订单动态
     * @param page
     * @param pageSize
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> getOrderDynamicList(String payOrderId,int page, int pageSize) {
        // page and pageSize reach the repository exactly as given; no default, lower bound or zero
        // check is applied, so the page numbering base is set by the repository.
        return mRepository.getOrderDynamicList(payOrderId,page,pageSize);
    }

    /**
     *  重新转派
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<ReDeliver>> ReDeliver(String  payOrderId) {
        return mRepository.ReDeliver(payOrderId);
    }

    /**
     *真删除订单
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> realDeleteOrderByPayOrderId(String  payOrderId) {
        return mRepository.realDeleteOrderByPayOrderId(payOrderId);
    }


    /**
     * 催施工
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<urgerBean>> urgeConstruction(String payOrderId) {
        return mRepository.urgeConstruction(payOrderId);
    }
    /**
     * 撤回修改
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> revokeChangeWorker(String payOrderId) {
        return mRepository.revokeChangeWorker(payOrderId);
    }
    /**
     * 甲方由丈量订单-》 待支付订单
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> remeasureToPay(String payOrderId) {
        return mRepository.remeasureToPay(payOrderId);
    }

    /**
     * 支付结果
     * @param ids
     * @param extensionPayId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> getPayStatus(String  ids,String  extensionPayId){
        // ids is a single String rather than a list, so any joining of several ids must be done by
        // the caller before this call.
        return mRepository.getPayStatus(ids,extensionPayId);
    }

    /**
     * 订单服务项列表
     *
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> getOrderItemServiceList() {
        // Takes no order id, so the result does not depend on any particular order chosen by the
        // caller.
        return mRepository.getOrderItemServiceList();
    }

}
