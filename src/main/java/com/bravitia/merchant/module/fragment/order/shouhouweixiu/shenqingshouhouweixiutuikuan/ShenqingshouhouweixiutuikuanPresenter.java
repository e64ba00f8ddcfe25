/*
 * Drives the refund-application screen for after-sales repair orders. It asks the after-sales
 * model whether intervention is needed and for the order's activist list, uploads one picked image
 * through the upload model, and passes each successful result to the attached view. Both models
 * are built once from the activity passed in and are reused by every call. Depending on the
 * request, an error becomes a dialog, a toast, a view callback, or is left to the base observer.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GetIsNeedIntervene;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.model.AfterSalesModel;
import com.bravitia.merchant.model.IAfterSalesModel;
import com.bravitia.merchant.model.IUploadModel;
import com.bravitia.merchant.model.UploadModel;
import com.bravitia.merchant.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

public class ShenqingshouhouweixiutuikuanPresenter  extends BasePresenter<ShenqingshouweixiutuikuanView> {
    private final IAfterSalesModel afterSalesModel;
    private final IUploadModel uploadModel;

    public ShenqingshouhouweixiutuikuanPresenter(FragmentActivity activity) {
        afterSalesModel = new AfterSalesModel(activity);
        uploadModel = new UploadModel(activity);

    }

    /**
     * On success the bean goes straight to the view. An error that carries HTTP state 200 opens a
     * single-button dialog saying a refund may not be applied for, and its confirm button finishes
     * the screen; this needs getContext() to be a FragmentActivity. Any other error is only
     * toasted.
     */
    public void GetIsNeedIntervene(String shenqingshouhouweixiutuikuanActivity) {
        afterSalesModel.getIsNeedIntervene( shenqingshouhouweixiutuikuanActivity,new BaseObserver<GetIsNeedIntervene>() {
            @Override
            public void onSuccess(GetIsNeedIntervene getIsNeedIntervene) {
                getBaseView().getIsNeedIntervene(getIsNeedIntervene);
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                if (baseErrorBean.getHttpState()==200){
                    TipDialog.with(getContext())
                            .message("师傅反馈产品问题，不允许申请退款！")
                            .yesText("确认")
                            .singleYesBtn()
                            .onYes((v) -> {

                                ((FragmentActivity)getContext()).finish();

                            })
                            .show();
                }else {
                    ToastUtils.show(baseErrorBean.getError());
                }

            }
        } );
    }

    /**
     * Uploads the single file at zutuPath and reports the first returned image's full URL to the
     * view. It passes duoxuan back unchanged alongside the URL. Failures go to showError.
     */
    public void UploadFile(String zutuPath, String duoxuan) {
        List<File> files = new ArrayList<>();
        files.add(new File(zutuPath));
        uploadModel.upload(files, new BaseObserver<List<GoodsImg>>() {
            @Override
            public void onSuccess(List<GoodsImg> goodsImgs) {
                getBaseView().goodsImg(goodsImgs.get(0).getFullUrl(),duoxuan);

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                getBaseView().showError(baseErrorBean.getError());
            }
        });

    }

    /**
     * On failure only the base observer's handling runs, and the view gets no callback.
     */
    public void getActivistOrderList(String id) {
        afterSalesModel.getActivistOrderList(id,new BaseObserver<GetActivistOrderList>() {
            @Override
            public void onSuccess(GetActivistOrderList getActivistOrderList) {
                getBaseView().getActivistOrderList(getActivistOrderList);
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
            }
        } );

    }
}
