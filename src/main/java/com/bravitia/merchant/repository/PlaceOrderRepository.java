/*
 * Wraps the goods API calls used while placing an order into BaseLiveData results that a caller
 * can observe. Most methods create a fresh BaseLiveData, start the request through one of the
 * BaseRepository helpers (rxjava, rxjavaWithLoading or rxjavaCustomer), and return at once, so the
 * value arrives later through success(bean) or error(...). Two methods, prePayOrderUsableCoupons
 * and calTradeOrderPrice, instead write into a BaseLiveData the caller passes in and return
 * nothing. The methods keep no state between calls; each reaches the server through apiService().
 * Requests that need a JSON body build a map from a model object and pass it to
 * RetrofitUtils.convertParams.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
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
import com.bravitia.merchant.bean.getCalPriceBean;
import com.bravitia.merchant.service.IGoodsApiService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

// 定义一个PlaceOrderRepository类，继承自BaseRepository，泛型为IGoodsApiService
public class PlaceOrderRepository  extends BaseRepository<IGoodsApiService> {

    // 定义一个PlaceOrderRepository类的构造方法，参数为lifecycle
    public PlaceOrderRepository(Lifecycle lifecycle) {
        // The Lifecycle goes only to BaseRepository, and this class declares no fields of its own,
        // so every request method below relies on the base class for apiService() and for the
        // helper it calls.
        super(lifecycle);
    }



    // 获取商品折扣列表
    public BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> getGoodsDiscountList(String categoryId) {
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<GoodDiscountBean>> liveData = new BaseLiveData<>();

        // 调用rxjavaWithLoading方法，传入getGoodsDiscountList方法的返回值和一个BaseObserver对象
        rxjavaWithLoading(apiService().getGoodsDiscountList(categoryId),  new BaseObserver<GoodDiscountBean>() {
            // 当请求成功时，调用onSuccess方法，将返回的数据放入liveData中
            @Override
            public void onSuccess(GoodDiscountBean bean) {
                // Only a null bean is filtered here and the payload is never inspected, so a
                // response with an empty payload still reaches observers as success.
                if (bean != null) {
                    liveData.setValue(success(bean));
                }
            }
            // 当请求失败时，调用onError方法，将错误信息放入liveData中
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Failures are passed on unchanged, so observers read the server's BaseErrorBean
                // from the wrapper that error() builds.
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;
    }


    // 获取奖励金额范围
    public BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> getRewardAmountThreshold() {
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<RewardAmountBean>> liveData = new BaseLiveData<>();
        // 调用rxjava方法，传入apiService().getRewardAmountThreshold()和BaseObserver<RewardAmountBean>
        rxjava(apiService().getRewardAmountThreshold(), new BaseObserver<RewardAmountBean>() {
            // onSuccess方法，传入RewardAmountBean对象
            @Override
            public void onSuccess(RewardAmountBean bean) {
                // 如果bean的payload不为空，则设置liveData的value为success(bean)
                if (bean.payload != null) {
                    // This path reads bean.payload directly and posts nothing when it is null, so
                    // observers get no value at all for that response, not an error.
                    liveData.setValue(success(bean));
                }
            }
            // onError方法，传入BaseErrorBean对象
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 设置liveData的value为error(baseErrorBean)
                liveData.setValue(error(baseErrorBean));
            }
        });
        // Returned before the request completes; the value appears only after one of the observer
        // callbacks runs.
        return liveData;
    }

    // 获取高赞列表
    public BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> getPromoteHighOpinionList(){
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<HignOpinionListBean>> liveData = new BaseLiveData<>();
        // 调用rxjavaWithLoading方法，传入getPromoteHighOpinionList方法的返回值和一个BaseObserver对象
        rxjavaWithLoading(apiService().getPromoteHighOpinionList(),  new BaseObserver<HignOpinionListBean>() {
            // 实现onSuccess方法，当请求成功时调用
            @Override
            public void onSuccess(HignOpinionListBean bean) {
                // 如果返回的bean不为空，则将其设置到liveData中
                if (bean != null) {
                    // This uses the same null-bean guard as the discount list, but sends the
                    // request through rxjavaWithLoading instead of the plain rxjava used for the
                    // reward threshold.
                    liveData.setValue(success(bean));
                }
            }
            // 实现onError方法，当请求失败时调用
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 将错误信息设置到liveData中
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;
    }



    // 安装视频入口
    public  BaseLiveData<BaseLiveDataWrapper<BooleanBean>> installVideoEntrance(){
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData = new BaseLiveData<>();
        // 调用rxjava方法，传入IGoodsApiService的installVideoEntrance方法和BaseObserver
        rxjava(apiService().installVideoEntrance(),  new BaseObserver<BooleanBean>() {
            // 当请求成功时，调用onSuccess方法，传入BooleanBean对象
            @Override
            public void onSuccess(BooleanBean bean) {
                // 如果bean不为空，则将其设置为liveData的值
                if (bean != null) {
                    // The check is on the bean itself, so whatever its payload holds is posted as
                    // success, and callers must read the payload to learn the result.
                    liveData.setValue(success(bean));
                }
            }
            // 当请求失败时，调用onError方法，传入BaseErrorBean对象
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 将错误信息设置为liveData的值
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;
    }



    // 验证手机号
    public  BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkMobilePhone(HashMap<String, String> map){
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>();
        // 调用rxjavaWithLoading方法，传入apiService().checkMobilePhone(map)和BaseObserver<BaseBean>()
        rxjavaWithLoading(apiService().checkMobilePhone(map),  new BaseObserver<BaseBean>() {
            // 实现onSuccess方法,当请求成功时调用
            @Override
            public void onSuccess(BaseBean bean) {
                // 如果返回的bean不为空,则将其设置为liveData的值
                if (bean != null) {
                    // The caller's map is passed to the service as given. Any non-null BaseBean
                    // counts as success, and callers read any status it carries.
                    liveData.setValue(success(bean));
                }
            }
            // 实现onError方法,当请求失败时调用
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 将错误信息设置为liveData的值
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData对象
        return liveData;
    }



    // 获取允许加急费用额度
    public  BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> getExpeditedFeeQuota(){
        // 创建一个BaseLiveData对象,泛型为BaseLiveDataWrapper<FeeQuotaBean>
        BaseLiveData<BaseLiveDataWrapper<FeeQuotaBean>> liveData = new BaseLiveData<>();
        // 调用rxjavaCustomer方法,传入liveData,apiService().getExpeditedFeeQuota(),BaseObserver<FeeQuotaBean>对象
        rxjavaCustomer(liveData,apiService().getExpeditedFeeQuota(),  new BaseObserver<FeeQuotaBean>() {
            // 重写onSubscribe方法
            @Override
            public void onSubscribe(Disposable d) {
                // This only delegates to super, so subscription handling stays as BaseObserver
                // defines it.
                super.onSubscribe(d);
            }
            // 重写onSuccess方法,传入FeeQuotaBean对象
            @Override
            public void onSuccess(FeeQuotaBean bean) {
                // 如果bean的payload不为空,则将liveData的value设置为success(bean)
                if (bean.payload!=null){
                // rxjavaCustomer also receives liveData, unlike the rxjava and rxjavaWithLoading
                // calls above. The value is still set here, and a null payload posts nothing.
                liveData.setValue(success(bean));
                }
            }
            // 重写onError方法,传入BaseErrorBean对象
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 将liveData的value设置为error(baseErrorBean)
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;
    }


    // 过滤方法
    public  BaseLiveData<BaseLiveDataWrapper<FilterBean>> filter(String filterStr){
        // 创建一个BaseLiveData对象
        BaseLiveData<BaseLiveDataWrapper<FilterBean>> liveData = new BaseLiveData<>();
        // 调用rxjavaCustomer方法，传入liveData、filter方法的返回值和BaseObserver对象
        rxjavaCustomer(liveData,apiService().filter(filterStr),  new BaseObserver<FilterBean>() {
            // 重写onSubscribe方法，传入Disposable对象
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
            // 重写onSuccess方法，传入FilterBean对象
            @Override
            public void onSuccess(FilterBean bean) {
                // 如果bean的payload不为空，则将其设置到liveData中
                if (bean.payload!=null){
                // filterStr is sent as given. A response without a payload leaves liveData with no
                // value for this call.
                liveData.setValue(success(bean));
                }
            }
            // 重写onError方法，传入BaseErrorBean对象
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // 将错误信息设置到liveData中
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;

    }


    // 获取支付订单可用优惠券
    public void prePayOrderUsableCoupons(BaseLiveData<BaseLiveDataWrapper<UsableCouponBean>> liveData, GoodsModel goodsModel,Boolean isAddGoodPage){
        // 调用rxjava方法，传入IGoodsApiService的prePayOrderUsableCoupons方法的参数，BaseObserver监听
        rxjava(liveData,apiService().prePayOrderUsableCoupons(RetrofitUtils.convertParams(goodsModel.transformToGetCoupon(isAddGoodPage),MediaType.parse("application/json;charset=utf-8"))),
                // BaseObserver监听，监听请求的结果
                new BaseObserver<UsableCouponBean>() {
                    // 订阅时调用
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    // onSuccess方法，处理请求成功的结果
                    @Override
                    public void onSuccess(UsableCouponBean bean) {
                        // 如果bean.payload不为空，则将其设置为liveData的值
                        if (bean.payload!=null){
                        // Results land in the liveData the caller passed in, so each successful
                        // call sets a new value on that same object. The request body is the map
                        // from goodsModel.transformToGetCoupon(isAddGoodPage), converted by
                        // RetrofitUtils.convertParams with a JSON UTF-8 media type.
                        liveData.setValue(success(bean));
                        }
                    }
                    // onError方法，处理请求失败的结果
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // 将liveData的值设置为失败
                        liveData.setValue(error(baseErrorBean));
                    }
                });
    }



    // 计算订单价格
    public  void calTradeOrderPrice(BaseLiveData<BaseLiveDataWrapper<CalPriceBean>> liveData, getCalPriceBean model){
        // 调用rxjava方法，传入liveData、IGoodsApiService的calTradeOrderPrice方法的返回值和BaseObserver
        rxjava(liveData,apiService().calTradeOrderPrice(RetrofitUtils.convertParams(model.transformCalPriceBeanToMap(),MediaType.parse("application/json;charset=utf-8"))   ),  new BaseObserver<CalPriceBean>() {
            // The price request body is the map from model.transformCalPriceBeanToMap(), wrapped
            // the same way as the coupon request. As with the coupon lookup, the caller owns
            // liveData and observes it across repeated calls.
            @Override
            public void onSuccess(CalPriceBean bean) {
                // A null payload produces no update, so any value set on liveData by an earlier
                // call stays in place.
                if (bean.payload!=null){
                liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }


    // 根据商品id获取订单改价时间
    public  BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>> getDefaultChangeQuoteTimeByGoodsIds(String goodsId){
        // 创建一个BaseLiveData对象，泛型为BaseLiveDataWrapper<OrderChangeTimeBean>
        BaseLiveData<BaseLiveDataWrapper<OrderChangeTimeBean>> liveData = new BaseLiveData<>();
        // 调用rxjava方法，传入IGoodsApiService的getDefaultChangeQuoteTimeByGoodsIds方法，传入goodsId参数，传入BaseObserver对象
        rxjava(apiService().getDefaultChangeQuoteTimeByGoodsIds(goodsId),  new BaseObserver<OrderChangeTimeBean>() {
            // 实现onSuccess方法，传入OrderChangeTimeBean对象
            @Override
            public void onSuccess(OrderChangeTimeBean bean) {
                // 判断bean.payload是否为空，如果不为空，则将liveData.setValue(success(bean))
                if (bean.payload!=null){
                liveData.setValue(success(bean));
                }else {
                    // A response without a payload becomes an error carrying an empty
                    // BaseErrorBean, so each onSuccess call here sets a value, either success or
                    // error.
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }
            // 实现onError方法，传入BaseErrorBean对象
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        // 返回liveData
        return liveData;
    }


    // 创建订单
    public  BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> createTradeOrder(GoodsModel goodsModel){
        // 创建一个BaseLiveData对象，泛型为BaseLiveDataWrapper<CreateOrderBean>
        BaseLiveData<BaseLiveDataWrapper<CreateOrderBean>> liveData = new BaseLiveData<>();
        // 调用rxjavaCustomer方法，传入liveData，IGoodsApiService的createTradeOrder方法，传入GoodsModel的transformToCreateOrder方法转换后的参数，传入MediaType.parse("application/json;charset=utf-8")
        rxjavaCustomer(liveData,apiService().createTradeOrder(RetrofitUtils.convertParams(goodsModel.transformToCreateOrder(),MediaType.parse("application/json;charset=utf-8"))   ),  new BaseObserver<CreateOrderBean>() {
            // The order body comes from goodsModel.transformToCreateOrder(), converted to JSON. It
            // follows the same contract as the change-time lookup: a missing payload becomes
            // error(new BaseErrorBean()), which carries none of the server's details.
            @Override
            public void onSuccess(CreateOrderBean bean) {
                if (bean.payload!=null){
                liveData.setValue(success(bean));
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Transport or server failures arrive here with the server's error bean, unlike
                // the empty bean posted above for a missing payload.
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }











    // 根据交易订单id获取支付单id
    public  BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> getLegacyPayOrderId(String tradeOrderId){
        BaseLiveData<BaseLiveDataWrapper<PayOrderIdBean>> liveData = new BaseLiveData<>();
        rxjava(apiService().getLegacyPayOrderId(tradeOrderId),  new BaseObserver<PayOrderIdBean>() {
            @Override
            public void onSuccess(PayOrderIdBean bean) {
                // This maps a trade order id to its pay order id. A null payload posts nothing, so
                // observers see no value for that case.
                if (bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }


    // 下单联动获取列表
    public  BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> getQuickOrderData(int page,int pageSize,String topCategoryId){
        BaseLiveData<BaseLiveDataWrapper<QuickOrderListBean>> liveData = new BaseLiveData<>();
        // page and pageSize are forwarded with no checks or defaults, so paging is left to the
        // caller; for example, page 2 with pageSize 20 simply asks the service for that page.
        rxjava(apiService().getQuickOrderData(page,pageSize,topCategoryId),  new BaseObserver<QuickOrderListBean>() {
            @Override
            public void onSuccess(QuickOrderListBean bean) {
                if (bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

   // 根据支付订单获取再来一单数据
    public BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> getOrderAgainByPayOrderId(String payOrderId){
        // The again-order and same-order lookups below share one shape: the loading variant, a
        // payload guard and a fresh liveData per call. Each caller observes the object returned by
        // its own call.
        BaseLiveData<BaseLiveDataWrapper<OrderAgainBean>> liveData = new BaseLiveData<>();
        rxjavaWithLoading(apiService().getOrderAgainByPayOrderId(payOrderId),  new BaseObserver<OrderAgainBean>() {
            @Override
            public void onSuccess(OrderAgainBean bean) {
                if (bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }


    // 根据支付订单获取重下一单
    public BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> getOrderSameByPayOrderId(String payOrderId){
        BaseLiveData<BaseLiveDataWrapper<OrderSameBean>> liveData = new BaseLiveData<>();
        // Same contract as getOrderAgainByPayOrderId, differing only in the service method called
        // with payOrderId.
        rxjavaWithLoading(apiService().getOrderSameByPayOrderId(payOrderId),  new BaseObserver<OrderSameBean>() {
            @Override
            public void onSuccess(OrderSameBean bean) {
                if (bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }



    // 获取公告列表
    public BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> getAnnounceList(int announcementType, String categoryId){
        BaseLiveData<BaseLiveDataWrapper<AnnounceListBean>> liveData = new BaseLiveData<>();
        rxjava(apiService().getAnnounceList(announcementType,categoryId),  new BaseObserver<AnnounceListBean>() {
            @Override
            public void onSuccess(AnnounceListBean bean) {
                // This method checks both the bean and its payload, so neither a null response nor
                // a null payload reaches observers.
                if (bean!=null&&bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }


    // 检测订单是否已付款
    public BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> checkOrderPaidByOrderIds(String ids){
        BaseLiveData<BaseLiveDataWrapper<PayStatusBean>> liveData = new BaseLiveData<>();
        Map<String, String> map = new HashMap<>();
        // ids is sent as one map entry under the key "ids", so the string is passed through as a
        // single value.
        map.put("ids", ids);
        rxjavaWithLoading(apiService().checkOrderPaidByOrderIds(map),  new BaseObserver<PayStatusBean>() {
            @Override
            public void onSuccess(PayStatusBean bean) {
                // payload is read as a boolean. Success is posted only when the bean exists and
                // payload is true; a false payload or a null bean goes to the String overload of
                // error(). An unpaid result and a missing response therefore both arrive as
                // errors.
                if (bean!=null&&bean.payload){
                    liveData.setValue(success(bean));
                }else {
                    liveData.setValue(error(""));
                }

            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }



    // 分页获取下单商品记录
    public  BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> getTradeOrderSkuRecordsPaging(int page, int pageSize, String topCategoryId, String key){
        BaseLiveData<BaseLiveDataWrapper<GoodTemplateListBean>> liveData = new BaseLiveData<>();
        // Object values let page and pageSize stay integers while the optional filters stay
        // strings.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page",page);
        params.put("pageSize",pageSize);
        // Optional filters are added only when TextUtil.textNotEmpty accepts them. For example,
        // page 2, pageSize 20, topCategoryId "c1" and key "shirt" give four entries; if the key is
        // rejected, the IntegratedQuery entry is left out entirely.
        if (TextUtil.textNotEmpty(topCategoryId)){
            params.put("topCategoryId",topCategoryId);
        }
        if (TextUtil.textNotEmpty(key)){
            // The search text is sent under the request name IntegratedQuery, not under key.
            params.put("IntegratedQuery",key);
        }

        rxjavaWithLoading(apiService().getTradeOrderSkuRecordsPaging(params),  new BaseObserver<GoodTemplateListBean>() {
            @Override
            public void onSuccess(GoodTemplateListBean bean) {
                // Paged records also use the payload guard, so a page whose payload is null
                // produces no value.
                if (bean.payload!=null){
                    liveData.setValue(success(bean));
                }
            }
            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        // The params map is built fresh on each call, so separate page requests never share
        // parameters.
        return liveData;
    }


}
