/*
 * Wraps the certification and image upload endpoints of IUploadService, and each method returns a
 * BaseLiveData that the caller observes for the outcome. Every method builds its live data first,
 * seeded with a loading wrapper around an empty bean (except checkResult). It then starts the
 * request through one of the base class's rxjava helpers and returns that live data. The observer
 * later replaces the value with success holding the parsed bean, or with an error, and null or
 * incomplete responses become an error built from a default BaseErrorBean. The methods share no
 * fields of their own, so they can be called in any order.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.bean.EnterPriseBean;
import com.bravitia.merchant.bean.EnterpriseCertificationResultBean;
import com.bravitia.merchant.bean.IdentifyOCRBean;
import com.bravitia.merchant.bean.IdentifyResultBean;
import com.bravitia.merchant.bean.ImageBean;
import com.bravitia.merchant.service.IUploadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * Each call builds a fresh live data and observer, so two calls never write to the same object.
 */
public class CertificationRespository extends BaseRepository<IUploadService> {
    /**
     * The lifecycle is handed unchanged to BaseRepository, and this class keeps no copy of it.
     */
    public CertificationRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 资质更新--上传照片
     * @param parts
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> uploadImage(List<MultipartBody.Part> parts) {
        // The loading wrapper holds an empty list, so an observer sees an empty image list rather
        // than null until the upload answers.
        BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new ArrayList<>()),false);
        // Loading display is switched off both here and through the false first argument to
        // rxjavaWithLoading below.
        liveData.setShowLoading(false);
        liveData.setShowErrorToast(true);
        // All parts go out in a single uploadImg call, and the returned list reaches onSuccess as
        // one value.
        rxjavaWithLoading(false,apiService().uploadImg(parts), new BaseObserver<List<ImageBean>>() {

            @Override
            public void onSuccess(List<ImageBean> imageBeans) {
                // A null list is reported as an error, while an empty non-null list still counts
                // as success.
                if (imageBeans!=null){
                    liveData.setValue(success(imageBeans));
                }else {
                    // A new BaseErrorBean carries no server message or code, so observers get a
                    // generic error.
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                // The failure bean is forwarded whole, unlike identifyPerson and
                // identifyEnterprise, which copy out its message and code.
                liveData.setValue(error(errorBean));
            }
        });
        return liveData;
    }

    /**
     * 资质更新--ocr识别
     * @param idCardSide
     * @param realPath
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> idCardOCR(String idCardSide,String realPath){
        // Same flags as uploadImage, but the second constructor argument here is true instead of
        // false.
        BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyOCRBean()),true);
        liveData.setShowErrorToast(true);
        liveData.setShowLoading(false);
        // Both values go into one map, which RetrofitUtils.convertParams turns into the request
        // body with the JSON UTF-8 media type. A side value plus an image path therefore gives an
        // object with exactly the two keys idCardSide and url.
        Map<String, String> params = new HashMap<>();
        params.put("idCardSide", idCardSide);
        params.put("url", realPath);
        rxjavaWithLoading(false,apiService().idCardOCR(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"))), new BaseObserver<IdentifyOCRBean>() {
            @Override
            public void onSuccess(IdentifyOCRBean identifyOCRBean) {
                if (identifyOCRBean!=null){
                    liveData.setValue(success(identifyOCRBean));
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 资质申请---个人实名信息
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyPerson(){
        // Only the error toast flag is set here. The request goes through rxjavaCustomer, which
        // also receives this live data.
        BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyResultBean()),true);
        liveData.setShowErrorToast(true);
        rxjavaCustomer(liveData,apiService().identifyPerson(), new BaseObserver<IdentifyResultBean>() {
            @Override
            public void onSuccess(IdentifyResultBean identifyResultBean) {
                if (identifyResultBean!=null){
                    // Success needs a payload and a true certificationResult. A false result or a
                    // missing payload yields the same generic error as a null response, so the
                    // value alone does not tell these cases apart.
                    if (identifyResultBean.payload!=null&&identifyResultBean.payload.certificationResult){
                        liveData.setValue(success(identifyResultBean));
                    }else {
                        liveData.setValue(error(new BaseErrorBean()));
                    }
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Message and code are copied out of the failure bean into a new error value
                // instead of forwarding the bean itself.
                liveData.setValue(error(baseErrorBean.getError(),baseErrorBean.getCode()));
            }
        });
        return liveData;
    }

    /**
     * 企业认证--营业执照ocr识别
     * @param realPath
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> licenseOCR(String realPath){
        // Unlike idCardOCR, this method passes false to the constructor, leaves the loading flag
        // unset, sends only the url key and uses the plain rxjava helper.
        BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IdentifyOCRBean()),false);
        liveData.setShowErrorToast(true);
        Map<String, String> params = new HashMap<>();
        params.put("url", realPath);
        rxjava(apiService().licenseOCR(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"))), new BaseObserver<IdentifyOCRBean>() {
            @Override
            public void onSuccess(IdentifyOCRBean identifyOCRBean) {
                if (identifyOCRBean!=null){
                    liveData.setValue(success(identifyOCRBean));
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 企业认证--企业资质实名信息
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<EnterPriseBean>> identifyEnterprise(){
        BaseLiveData<BaseLiveDataWrapper<EnterPriseBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new EnterPriseBean()),true);
        liveData.setShowErrorToast(true);
        // Same shape as identifyPerson: the live data is handed to rxjavaCustomer, and failures
        // keep their message and code.
        rxjavaCustomer(liveData,apiService().identifyEnterprise(), new BaseObserver<EnterPriseBean>() {
            @Override
            public void onSuccess(EnterPriseBean enterPriseBean) {
                // A non-null payload is enough for success here, and no field inside it is
                // checked.
                if (enterPriseBean!=null&&enterPriseBean.payload!=null){
                    liveData.setValue(success(enterPriseBean));
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // As in identifyPerson, a new error value is built from the failure's message and
                // code.
                liveData.setValue(error(baseErrorBean.getError(),baseErrorBean.getCode()));
            }
        });
        return liveData;
    }

    /**
     * 转人工审核
     * @param id
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> transferToManual(Long id){
        // The id is stored as an Object value, so a null Long still goes into the map under the
        // key id.
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BaseBean()),true);
        // This request turns the error toast off and loading on, the reverse of the upload and OCR
        // calls.
        liveData.setShowErrorToast(false);
        liveData.setShowLoading(true);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        rxjavaWithLoading(false,apiService().transferToManual(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"))), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean!=null){
                    liveData.setValue(success(baseBean));
                }else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 查询企业认证的结果
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<EnterpriseCertificationResultBean>> checkResult(){
        // No loading wrapper is passed in, unlike the other methods, so this method supplies no
        // placeholder bean.
        BaseLiveData<BaseLiveDataWrapper<EnterpriseCertificationResultBean>> liveData = new BaseLiveData<>();
        liveData.setShowErrorToast(false);
        liveData.setShowLoading(true);
        rxjavaWithLoading(false,apiService().checkResult(), new BaseObserver<EnterpriseCertificationResultBean>() {
            @Override
            public void onSuccess(EnterpriseCertificationResultBean bean) {
                // Any non-null bean counts as success, and its certification outcome is left for
                // the observer to read.
                if (bean!=null){
                    liveData.setValue(success(bean));
                }    else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean errorBean) {
                liveData.setValue(error(errorBean));
            }
        });
        // The result is only delivered through setValue on this object, so callers must observe
        // it.
        return liveData;
    }
}
