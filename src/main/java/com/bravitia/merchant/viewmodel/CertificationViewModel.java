/*
 * Handles identity and enterprise certification requests. It uploads an image as multipart form
 * data, runs ID-card and licence OCR, and queries person and enterprise identification. It also
 * switches a case to manual review and checks the certification result. Except for uploadImage,
 * which builds its multipart parts locally, each method forwards its arguments to
 * CertificationRespository and returns that repository's BaseLiveData unchanged.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.EnterPriseBean;
import com.bravitia.merchant.bean.EnterpriseCertificationResultBean;
import com.bravitia.merchant.bean.IdentifyOCRBean;
import com.bravitia.merchant.bean.IdentifyResultBean;
import com.bravitia.merchant.bean.ImageBean;
import com.bravitia.merchant.repository.CertificationRespository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * @name:实名认证
 */

public class CertificationViewModel extends BaseViewModel<CertificationRespository> {
    @Override
    protected CertificationRespository initRepository() {
        return new CertificationRespository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {

    }


    /**
     * Wraps one local file path into multipart parts before delegating; the path is not checked
     * for existence here.
     */
    public BaseLiveData<BaseLiveDataWrapper<List<ImageBean>>> uploadImage(String realPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The list always holds exactly one file, so the loop adds exactly one part.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(realPath));
        for (File file : fileList) {
            // Every part is labelled image/jpeg, whatever the file's real format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The form field is named "files", and the part's filename is the file's base name
            // without directories.
            builder.addFormDataPart("files", file.getName(), requestBody);
        }
        // build() would throw IllegalStateException with no parts, which cannot happen here. Only
        // the parts list reaches the repository, so the built body's boundary is not reused.
        return mRepository.uploadImage(builder.build().parts());
    }

    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> idCardOCR(String id,String realPath) {
        return mRepository.idCardOCR(id,realPath);
    }


    public BaseLiveData<BaseLiveDataWrapper<IdentifyOCRBean>> licenseOCR(String realPath) {
        return mRepository.licenseOCR(realPath);
    }

    public BaseLiveData<BaseLiveDataWrapper<IdentifyResultBean>> identifyPerson() {
        return mRepository.identifyPerson();
    }

    public BaseLiveData<BaseLiveDataWrapper<EnterPriseBean>> identifyEnterprise() {
        return mRepository.identifyEnterprise();
    }

    /**
     * company is a boxed Long and is forwarded as is, including null.
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> transferToManual(Long company) {
        return mRepository.transferToManual(company);
    }

    public BaseLiveData<BaseLiveDataWrapper<EnterpriseCertificationResultBean>> checkResult() {
        return mRepository.checkResult();
    }
}
