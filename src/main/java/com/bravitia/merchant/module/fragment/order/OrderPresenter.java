/*
 * Requests order-list pages and order deletions from the server and hands the parsed results to
 * OrderView while one is attached. OrderListForApp keeps the current page number in skipCount. A
 * refresh restarts at page 1, a load-more moves to the next page, and a failed load-more steps
 * back so the same page can be retried. Both requests send the stored token as a Bearer
 * Authorization header.
 */
package com.bravitia.merchant.module.fragment.order;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * This is a page number, not an item offset: it starts at 1 and is sent as SkipCount with a
     * page size of 10. Example: after a refresh it is 1, and two load-mores make it 2 then 3. If
     * the second load-more fails, it returns to 2, so the next load-more asks for 3 again.
     */
    private int skipCount = 1;
    public void OrderListForApp( String OrderStatus, String SynSearch, boolean isRefres) {

        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount = skipCount + 1;
        }
        // OrderStatus and SynSearch are sent exactly as the caller passes them. Only SkipCount
        // depends on the stored paging state.
        PostRequest postRequest = EasyHttp.post("api/OrderManage/OrderListForApp")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("OrderStatus", OrderStatus)
                .params("MaxResultCount", String.valueOf(10))
                .params("SkipCount", String.valueOf(skipCount))
                .params("SynSearch", SynSearch);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // A failed next-page load gives back its page number so it can be asked for again.
                if (!isRefres) {
                    skipCount = skipCount - 1;
                }
                if (isAttach()) {

                    getBaseView().getError(e.getMessage());
                }

            }

            @Override
            public void onSuccess(String t) {
                com.bravitia.merchant.bean.OrderListForApp result = GsonUtils.fromJson(t, com.bravitia.merchant.bean.OrderListForApp.class);

                if (isAttach()) {
                    // The page number is read when the response arrives, not when the request was
                    // sent, and is delivered together with the parsed list.
                    getBaseView().getOrderListForApp(result, skipCount);
                }
            }
        });
    }
    //删除订单
    public void DeleteOrderByPayOrderId (String PayOrderId) {
        PostRequest postRequest = EasyHttp.post("api/OrderManage/DeleteOrderByPayOrderId?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderIds", PayOrderId);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {
                // Unlike the list load, deletion covers the screen with a loading dialog from
                // start until completion.
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();

            }

            @Override
            public void onError(ApiException e) {
                // Failures close the dialog and are shown as a toast; the view's getError is for
                // list loads and would replace the list with the empty state.
                dismissLoadingDialog();
                ToastUtils.show(e.getMessage());

            }

            @Override
            public void onSuccess(String t) {
                DeleteOrderByPayOrderId result = GsonUtils.fromJson(t, DeleteOrderByPayOrderId.class);

                if (isAttach()) {

                    // The parsed result reaches the view only while it is attached. The dialog has
                    // already been handled by the callbacks above.
                    getBaseView().deleteOrderByPayOrderId(result);
                }
            }
        });
    }
}
