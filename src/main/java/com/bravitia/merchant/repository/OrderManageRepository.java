/*
 * Builds and sends the order-management requests to the IOrderApiService endpoints and reports
 * each outcome through a LiveData the caller observes. Every public method follows the same path:
 * it creates a fresh BaseLiveData, shapes its arguments into a map, a RequestBody or plain
 * parameters, passes the API call and a BaseObserver to the inherited rxjava or rxjavaWithLoading
 * helper, and returns the LiveData. The observer later stores success(result) or error(errorBean)
 * in it. The class declares no fields, so calls share no state here, and callers must observe the
 * exact instance each method returns.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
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
import com.bravitia.merchant.service.IOrderApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

/*
    订单 管理相关
 */
public class OrderManageRepository extends BaseRepository<IOrderApiService> {

    /**
     * The Lifecycle goes straight to BaseRepository; this class keeps no reference to it.
     */
    public OrderManageRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /*
        订单 ----------------------------------->>>>>>>>>>>>begin

      开工前判断是否有更换师傅权限
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkWorkerChangePermission(String orderId) {
        // Each call gets its own LiveData, so two checks for different orders never overwrite each
        // other's result.
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();
        // Here the order id is passed as a plain argument, with no map. Most later methods wrap
        // their ids in a map instead.
        rxjavaWithLoading(apiService().checkWorkerChangePermission(orderId), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // When the call succeeds but the result is null, nothing is set at all. An
                // observer of this LiveData then receives neither success nor error, so callers
                // must not wait on a value in that case.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                // Failures are always delivered, unlike a null success, so the error branch is the
                // only outcome that is guaranteed to reach an observer.
                liveData.setValue(error(errorBean));
            }
        });
        // The LiveData is returned without waiting for the request. It holds a value only once the
        // observer above has been called.
        return liveData;
    }
    /*
        获取上门服务加价按钮
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> getIncreaseFeeButton(String data) {
        BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> liveData = new BaseLiveData<>();
        // The single string argument is forwarded unchanged to getIncreaseFeeButton, and its
        // content is up to the caller.
        rxjavaWithLoading(apiService().getIncreaseFeeButton(data), new BaseObserver<IncreaseFeeButtonBean>() {
            @Override
            public void onSuccess(IncreaseFeeButtonBean result) {
                // As in every other null-checked method here, a null payload leaves the LiveData
                // empty.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }
    /*
           保存订单加价
        */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> saveOrderIncreaseFee(RequestBody params) {
        BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> liveData = new BaseLiveData<>();
        // The caller builds the request body. This method passes it through unmodified.
        rxjavaWithLoading(apiService().saveOrderIncreaseFee(params), new BaseObserver<IncreaseIdBean>() {
            @Override
            public void onSuccess(IncreaseIdBean result) {
                // A null IncreaseIdBean produces no emission, so a screen waiting for the new
                // increase id gets no callback.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }
    /**
     * 使用优惠券
     *
     * @param params
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> getOrderAfterCouponPrice(RequestBody params) {
        BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> baseBeanWrapperBaseLiveData = new BaseLiveData<>();
        // This uses the plain rxjava helper, not rxjavaWithLoading. The same holds for the page
        // list, tab counts and item-service list below.
        rxjava(apiService().getOrderAfterCouponPrice(params), new BaseObserver<OrderAfterCouponBean>() {
            @Override
            public void onSuccess(OrderAfterCouponBean result) {
                // A null price result is dropped silently, in the same way as the other
                // null-checked responses.
                if (null != result) {
                    baseBeanWrapperBaseLiveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                baseBeanWrapperBaseLiveData.setValue(error(errorBean));
            }
        });
        return baseBeanWrapperBaseLiveData;
    }


    /*
        获取订单列表分页
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderListBean>> getOrderPageList(OrderBodyBean params) {
        BaseLiveData<BaseLiveDataWrapper<OrderListBean>> liveData = new BaseLiveData<>();
        // Keys here are mostly PascalCase and must match what getOrderPageList expects.
        // getOrderState sends the same fields under camelCase keys, so the two maps are not
        // interchangeable.
        Map<String, Object> mParams = new HashMap<>();
        // The value comes from the field skipCount while the key is SkipCount. Together with
        // MaxResultCount it sets the page window, so page 3 of 20 items would be SkipCount 40 and
        // MaxResultCount 20.
        mParams.put("SkipCount", params.skipCount);
        mParams.put("MaxResultCount", params.MaxResultCount);
        mParams.put("OrderStatus", params.OrderStatus);
        mParams.put("OrderTab", params.OrderTab);
        mParams.put("OrderType", params.OrderType);
        mParams.put("OrderTime", params.OrderTime);
        // labelColorCode is put in unconditionally, even when null or "-1". getOrderState instead
        // omits it in both of those cases.
        mParams.put("labelColorCode", params.labelColorCode);
        mParams.put("SynSearch", params.SynSearch);
        mParams.put("payOrderId", params.payOrderId);
        // Each field from OrderBodyBean is copied one to one. A null field becomes a null map
        // value, which HashMap accepts.
        mParams.put("IsFetchSingle", params.IsFetchSingle);
        // A null praiseProcessSearchType is replaced by -1. For example, a bean with no praise
        // filter sends praiseProcessSearchType = -1 rather than leaving the key out.
        mParams.put("praiseProcessSearchType", params.praiseProcessSearchType == null ? -1 : params.praiseProcessSearchType);
        // When TextUtil.textNotEmpty rejects serviceTypeId, it is sent as the string "-1". This
        // keeps the key present with the same fallback that getOrderState uses.
        mParams.put("serviceTypeId", TextUtil.textNotEmpty(params.serviceTypeId) ? params.serviceTypeId : "-1");
        // clientVersion is fixed at 1 for every page request and is not taken from the bean.
        mParams.put("clientVersion", 1);
        // The whole map goes to getOrderPageList in one call. A key added here therefore reaches
        // the request without any change to this method's signature.
        rxjava(apiService().getOrderPageList(mParams), new BaseObserver<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean result) {
                // An empty page still arrives as a non-null OrderListBean if the service returns
                // one; only a null result is skipped.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      更新订单状态数量
   */
    public BaseLiveData<BaseLiveDataWrapper<TabCountBean>> getOrderState(OrderBodyBean params) {
        BaseLiveData<BaseLiveDataWrapper<TabCountBean>> liveData = new BaseLiveData<>();
        // These parameters match the list query's filters so that the tab counts agree with the
        // list. Keys here are camelCase.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderStatus", params.OrderStatus);
        mParams.put("orderTab", params.OrderTab);
        mParams.put("orderType", params.OrderType);
        mParams.put("orderTime", params.OrderTime);
        // labelColorCode is included only when it is non-empty and not "-1". A bean with "-1"
        // sends no labelColorCode key, while the same bean in getOrderPageList sends
        // labelColorCode = "-1".
        if (TextUtil.textNotEmpty(params.labelColorCode) && !params.labelColorCode.equals("-1")) {
            mParams.put("labelColorCode", params.labelColorCode);
        }
        // These two fallbacks are the same as in getOrderPageList: a null praiseProcessSearchType
        // becomes -1 and an empty serviceTypeId becomes "-1".
        mParams.put("praiseProcessSearchType", params.praiseProcessSearchType == null ? -1 : params.praiseProcessSearchType);
        mParams.put("serviceTypeId", TextUtil.textNotEmpty(params.serviceTypeId) ? params.serviceTypeId : "-1");
        // The request is sent through rxjava, matching getOrderPageList, which takes the same
        // bean.
        rxjava(apiService().getOrderState(mParams), new BaseObserver<TabCountBean>() {
            @Override
            public void onSuccess(TabCountBean result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
       催促服务商上门服务
    */
    public BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> UrgeProviderToService(String PayOrderID, int scene) {
        BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key is PayOrderId, while other methods use PayOrderID, payOrderID or payOrderId.
        // Each key must stay as written for its own endpoint.
        mParams.put("PayOrderId", PayOrderID);
        // The int scene is sent as text, so scene 2 goes out as "2".
        mParams.put("scene", String.valueOf(scene));
        rxjavaWithLoading(apiService().UrgeProviderToService(mParams), new BaseObserver<UrgeProviderToService>() {
            @Override
            public void onSuccess(UrgeProviderToService result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      检查订单的 支付订单 sku是否是都出状态
   */
    public BaseLiveData<BaseLiveDataWrapper<String>> SKUSoldOutOrLockByPayOrderId(String PayOrderID) {
        // The result type is a raw String rather than a bean.
        BaseLiveData<BaseLiveDataWrapper<String>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key is PayOrderID, with this exact capitalisation.
        mParams.put("PayOrderID", PayOrderID);
        rxjavaWithLoading(apiService().SKUSoldOutOrLockByPayOrderId(mParams), new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // There is no null check here. A null string is wrapped with success, so observers
                // must handle success carrying null.
                liveData.setValue(success(result));
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
     逻辑删除订单 通过支付订单id
  */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> DeleteOrderByPayOrderId(String PayOrderID) {
        BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // A single id is stored under the plural key PayOrderIds. Callers pass whatever string
        // form the endpoint expects for that key.
        mParams.put("PayOrderIds", PayOrderID);
        // This is the logical-delete call. realDeleteOrderByPayOrderId further down uses a
        // different endpoint and key.
        rxjavaWithLoading(apiService().DeleteOrderByPayOrderId(mParams), new BaseObserver<DeleteOrderByPayOrderId>() {
            @Override
            public void onSuccess(DeleteOrderByPayOrderId result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }


    /*
         取消退款申请
      */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> cancelRefund(String PayOrderID, int source) {
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();
        // Values are strings here because RetrofitUtils.convertParams takes a Map of String to
        // String.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("payOrderId", PayOrderID);
        // The int source is turned into text by concatenation, so source 1 becomes "1".
        mParams.put("source", source + "");
        // The map is converted into a JSON RequestBody with the application/json;charset=utf-8
        // media type. Only this method converts its own map; the others pass maps to the service
        // directly.
        rxjavaWithLoading(apiService().cancelRefund(RetrofitUtils.convertParams(mParams, MediaType.parse("application/json;charset=utf-8"))), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // A null BaseBean from the refund cancel leaves the LiveData unset.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }


    /*
  获取推进好评的状态
*/
    public BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> PromoteHighOpinionStatus(String SKUSoldOutOrLockByPayOrderId) {
        // The parameter named SKUSoldOutOrLockByPayOrderId carries the pay order id for this
        // request.
        BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The value is sent under the payOrderID key.
        mParams.put("payOrderID", SKUSoldOutOrLockByPayOrderId);
        rxjavaWithLoading(apiService().PromoteHighOpinionStatus(mParams), new BaseObserver<PromoteHighOpinionStatus>() {
            @Override
            public void onSuccess(PromoteHighOpinionStatus result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }


    /*
      获取订单服务信息
    */
    public BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> OrderAdditionalDetail(String payOrderID) {
        // This method follows the same map-plus-observer shape as the other pay-order lookups.
        BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key is payOrderID, with a capital ID, unlike ConfirmOrder's payOrderId.
        mParams.put("payOrderID", payOrderID);
        rxjavaWithLoading(apiService().OrderAdditionalDetail(mParams), new BaseObserver<OrderAdditionalDetail>() {
            @Override
            public void onSuccess(OrderAdditionalDetail result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      确认订单完成
    */
    public BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> ConfirmOrder(String payOrderId) {
        BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key is payOrderId. A change in capitalisation would send a parameter the endpoint
        // may not read.
        mParams.put("payOrderId", payOrderId);
        rxjavaWithLoading(apiService().ConfirmOrder(mParams), new BaseObserver<ConfirmOrder>() {
            @Override
            public void onSuccess(ConfirmOrder result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
        根据编号查询测量服务对象信息
      */
    public BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> queryMeasureServiceObjectByCode(String serviceObjectCode) {
        BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> liveData = new BaseLiveData<>();
        // The code is passed directly as an argument rather than in a map.
        rxjavaWithLoading(apiService().queryMeasureServiceObjectByCode(serviceObjectCode), new BaseObserver<MeasureServiceObjectData>() {

            @Override
            public void onSuccess(MeasureServiceObjectData result) {
                // A null lookup result emits nothing, so a scan or search screen would see no
                // error for an unknown code unless the service reports one through onError.
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      获取确认码
    */
    public BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> GetConfirmCode(String payOrderId) {
        BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key uses the same payOrderId spelling as ConfirmOrder.
        mParams.put("payOrderId", payOrderId);
        rxjavaWithLoading(apiService().GetConfirmCode(mParams), new BaseObserver<GetConfirmCode>() {
            @Override
            public void onSuccess(GetConfirmCode result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      获取订单动态
    */
    public BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> getOrderDynamicList(String payOrderId, int skipCount, int MaxResultCount) {
        BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> liveData = new BaseLiveData<>();
        // Paging values go straight through as arguments. With skipCount 0 and MaxResultCount 10
        // the first ten entries are requested, and the next page would use skipCount 10.
        rxjavaWithLoading(apiService().getOrderDynamicList(payOrderId, skipCount, MaxResultCount), new BaseObserver<OrderDynamicBean>() {
            @Override
            public void onSuccess(OrderDynamicBean result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      重新推单
    */
    public BaseLiveData<BaseLiveDataWrapper<ReDeliver>> ReDeliver(String PayOrderID) {
        BaseLiveData<BaseLiveDataWrapper<ReDeliver>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // The key is PayOrderID, matching SKUSoldOutOrLockByPayOrderId's spelling.
        mParams.put("PayOrderID", PayOrderID);
        rxjavaWithLoading(apiService().ReDeliver(mParams), new BaseObserver<ReDeliver>() {
            @Override
            public void onSuccess(ReDeliver result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
      删除订单
    */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> realDeleteOrderByPayOrderId(String orderId) {
        // Despite the method name, the request carries an order id under orderId, not a pay order
        // id.
        BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        // orderId is the key used by every call from here on that targets a single order.
        mParams.put("orderId", orderId);
        rxjavaWithLoading(apiService().realDeleteOrderByPayOrderId(mParams), new BaseObserver<DeleteOrderBean>() {
            @Override
            public void onSuccess(DeleteOrderBean result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /**
     * 催单
     */
    public BaseLiveData<BaseLiveDataWrapper<urgerBean>> urgeConstruction(String orderId) {
        // This is the order-level urge. UrgeProviderToService above works on a pay order id with a
        // scene instead.
        BaseLiveData<BaseLiveDataWrapper<urgerBean>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        rxjavaWithLoading(apiService().urgeConstruction(mParams), new BaseObserver<urgerBean>() {
            @Override
            public void onSuccess(urgerBean result) {
                if (null != result) {
                    liveData.setValue(success(result));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /*
    撤销更换工人
    * */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> revokeChangeWorker(String orderId) {
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        // This call uses the same orderId map as urgeConstruction.
        rxjavaWithLoading(apiService().revokeChangeWorker(mParams), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // There is no null check here. A null BaseBean still goes out as success, so
                // callers cannot treat a success value as non-null.
                liveData.setValue(success(result));
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /**
     * 重新测量支付
     *
     * @param orderId
     */
    public BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> remeasureToPay(String orderId) {
        BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> liveData = new BaseLiveData<>();
        // This map is Map of String to String, unlike the Object maps used elsewhere, and its type
        // must match what remeasureToPay in the service accepts.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        rxjavaWithLoading(apiService().remeasureToPay(mParams), new BaseObserver<remeasureToPayBean>() {
            @Override
            public void onSuccess(remeasureToPayBean result) {
                // A null remeasureToPayBean is passed through as success.
                liveData.setValue(success(result));
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }


    /**
     * 获取支付状态
     */
    public BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> getPayStatus(String ids, String extensionPayId) {
        BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> liveData = new BaseLiveData<>();
        // The ids parameter is sent under the orderId key together with extensionPayId. Both are
        // strings and neither is checked before sending.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("orderId", ids);
        mParams.put("extensionPayId", extensionPayId);
        rxjavaWithLoading(apiService().getPayStatus(mParams), new BaseObserver<AddFeeStatusBean>() {
            @Override
            public void onSuccess(AddFeeStatusBean result) {
                // A missing payload counts as failure. Either a null bean or a bean whose payload
                // is null becomes an error wrapper, so a success here always carries a non-null
                // payload.
                if (result == null || result.payload == null) {
                    liveData.setValue(error(""));
                } else {
                    // Only a bean with a payload reaches success, which is the opposite of the
                    // pass-through methods that can report success with null.
                    liveData.setValue(success(result));
                }

            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                // Service failures arrive through the same error wrapper type as the null-payload
                // case above, so observers handle both in one branch.
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /**
     * 类目服务
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> getOrderItemServiceList() {
        BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> liveData = new BaseLiveData<>();
        // This request takes no arguments and is sent through rxjava.
        rxjava(apiService().getOrderItemServiceList(), new BaseObserver<OrderItemServiceListBean>() {
            @Override
            public void onSuccess(OrderItemServiceListBean result) {
                // The result is not null-checked, so an empty response reaches observers as
                // success carrying null.
                liveData.setValue(success(result));
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        // This is the last request method in the class.
        return liveData;
    }
    /*
        订单 ----------------------------------->>>>>>>>>>>>>end
     */
}
