/*
 * Callbacks that the order-detail presenter uses to hand results and errors back to its view, on
 * top of BaseView. Abstract methods must be implemented by every view. Methods with empty default
 * bodies let an implementer override only the results it uses, and any it leaves out are ignored.
 * Several results arrive in success and failure pairs, such as the measure-data list and
 * urgeConstruction. getError carries plain error text.
 */
package com.bravitia.merchant.module.fragment.order.dingdanxiangqing;

import android.widget.RelativeLayout;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.DeliveryInfoBean;
import com.bravitia.merchant.bean.DynamicStringBean;
import com.bravitia.merchant.bean.ExtraPriceBean;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.GoodsResultBean;
import com.bravitia.merchant.bean.IMMasterBean;
import com.bravitia.merchant.bean.MeasureServiceObjectData;
import com.bravitia.merchant.bean.MerchantMeasureDataListData;
import com.bravitia.merchant.bean.OpenServiceContact;
import com.bravitia.merchant.bean.OrderAdditionalDetail;
import com.bravitia.merchant.bean.OrderDynamicBean;
import com.bravitia.merchant.bean.OrderEvaluateBean;
import com.bravitia.merchant.bean.OrderMarkBean;
import com.bravitia.merchant.bean.OrderMeasureListBean;
import com.bravitia.merchant.bean.PromoteHighOpinionStatus;
import com.bravitia.merchant.bean.ReDeliver;
import com.bravitia.merchant.bean.RefundBean;
import com.bravitia.merchant.bean.RepairInstructionsResponse;
import com.bravitia.merchant.bean.UrgeProviderToService;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.bean.remeasureToPayBean;
import com.bravitia.merchant.bean.urgerBean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface DingdanxiangqingView extends BaseView {
    /**
     * Declared abstract, like every method without a default body, so each implementing view must
     * provide it.
     */
    void getDeliveryInfo(DeliveryInfoBean bean);
    void reDeliver(ReDeliver reDeliver);

    void getEvaluate(OrderEvaluateBean bean);

    void getPickUpGoodsResult(GoodsResultBean bean);

    void getConfirmCode(GetConfirmCode getConfirmCode);

    void confirmOrder(ConfirmOrder confirmOrder);

    void waitHandleTraderPenaltys(WaitHandleTraderPenaltys waitHandleTraderPenaltys);

    void deleteOrderByPayOrderId(DeleteOrderByPayOrderId t);

    void promoteHighOpinionStatus(PromoteHighOpinionStatus t);

    /**
     * The int is delivered with the result, so one callback can serve several request variants.
     */
    void urgeProviderToService(UrgeProviderToService t,int type);

     void getOrderMark(OrderMarkBean.PayloadBean t);

    void orderAdditionalDetail(OrderAdditionalDetail t,String orderId);

    void disApplyRefundOrderByPayOrderId(String t);

    /**
     * Receives the error as a message string. Implementations branch on its exact text.
     */
    void getError(String error);

    void sKUSoldOutOrLockByPayOrderId(String t,String errorMarker);

    void getMallOrdertail(GetMallOrdertail getMallOrdertail);

    void openServiceContact(OpenServiceContact openServiceContact);

    void updateWorkerRelationshipStatus(String payOrderId);

    /**
     * Two separate flags arrive together. One reports whether the lookup succeeded and the other
     * carries the looked-up status.
     */
    void getWorkerRelationshipStatus(boolean success, boolean isGongren);

    /**
     * The empty default body means a view that does not override this ignores the worker's data.
     */
    default void getWorkerTimUserId(IMMasterBean.PayloadBean data){};
    default void onRepairInstructions(List<RepairInstructionsResponse.PayloadDTO> data){};
    default void getOrderDynamicList(OrderDynamicBean.PayloadBean data){};
    default void getDynamicRollingData(DynamicStringBean data){};
    default void onCustomerServiceDetails(GetCustomerServiceDetails data){};
    default void onGetLatestRefund(RefundBean refundBean){};
    default void onCancelRefund(String msg, boolean showDialog){};
    /**
     * Overloaded by parameter type. The BaseErrorBean form carries the failure and the payload
     * form carries the success data.
     */
    default void onRemeasureToPay(BaseErrorBean data){};
    default void onRemeasureToPay(remeasureToPayBean.Payload data){};
    default void onRevokeChangeWorker(BaseBean data){};
    default void onImUserSig(IMUserBean.PayloadBean data){};
    default void queryMeasureServiceObjectByCode(MeasureServiceObjectData data){};
    /**
     * isClickLook is passed through in both the error and success forms, so the view can tell
     * which request caused the result.
     */
    default void onQueryMeasureDataListByMerchantError(BaseErrorBean data, boolean isClickLook){};
    /**
     * A view reference travels with the result so that the implementation can update that view
     * once the data arrives.
     */
    default void onQueryMeasureDataListByMerchant(OrderMeasureListBean data, boolean isClickLook, RelativeLayout tvMeasureDetail){};
    default void queryMerchantMeasureDataListByOrderId(MerchantMeasureDataListData data, boolean isClickLook){};
    /**
     * Reports whether changing the worker is allowed; default implementations ignore it.
     */
    default void onCheckWorkerChangePermission(boolean canChange){};
    default void urgeConstruction(urgerBean data){};
    default void urgeConstructionFail(BaseErrorBean baseErrorBean){};
    /**
     * Abstract, unlike the default methods just above it, so every implementer must handle the
     * extra-price result.
     */
    void onGetExtraPrice(ExtraPriceBean data);
}
