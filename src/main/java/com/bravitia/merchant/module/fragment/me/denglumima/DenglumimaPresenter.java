/*
 * Sends the screen's network requests with EasyHttp, each with a Bearer token from SettingsUtil,
 * and reports back to the attached DenglumimaView. Every call shows the loading dialog on start
 * and dismisses it on completion or error; errors produce no view callback. Responses are parsed
 * from JSON with Gson into VerificationCode or Result. The exception is getCodeCount, which reads
 * the body as a plain integer. Password values are RSA-encrypted with DecodeUtil before sending.
 */
package com.bravitia.merchant.module.fragment.me.denglumima;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.Result;
import com.bravitia.merchant.bean.VerificationCode;
import com.bravitia.merchant.utils.DecodeUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class DenglumimaPresenter extends BasePresenter<DenglumimaView> {


    /**
     * GET request for a text code. Status 1 goes to getVcodeWxSuccess and anything else to
     * getVcodeWxFail, each with the server's message. imgCode is empty unless the image-code
     * dialog was shown.
     */
    public void getVcodeWx(String phoneNumber, String imgCode) {
        GetRequest getRequest = EasyHttp.get("/merchant/accountManage/verificationCode");
        getRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("phoneNumber", phoneNumber)
                .params("imgCode", imgCode)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only close the dialog, so the user sees no message and the
                        // countdown does not start.
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String response) {
                        VerificationCode VerificationCode = GsonUtils.fromJson(response,VerificationCode.class);
                        if(VerificationCode.getStatus()==1){
                            // isAttach keeps the reply from reaching a view that was detached
                            // before it arrived.
                            if(isAttach()){
                                getBaseView().getVcodeWxSuccess(VerificationCode.getResult());
                            }
                        }else{
                            if(isAttach()){
                                getBaseView().getVcodeWxFail(VerificationCode.getResult());
                            }
                        }
                    }

                });
    }
    /**
     * Requests a voice code by POST and reports through the same success and fail callbacks as
     * getVcodeWx, so the countdown starts the same way.
     */
    public void sentVoiceCode(String PhoneNumber, String imgCode) {
        PostRequest postRequest = EasyHttp.post("api/AccountManage/SentVoiceCode");
        postRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PhoneNumber", PhoneNumber)
                .params("imgCode", imgCode)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String response) {
                        VerificationCode VerificationCode = GsonUtils.fromJson(response,VerificationCode.class);
                        if(VerificationCode.getStatus()==1){
                            if(isAttach()){
                                getBaseView().getVcodeWxSuccess(VerificationCode.getResult());
                            }
                        }else{
                            if(isAttach()){
                                getBaseView().getVcodeWxFail(VerificationCode.getResult());
                            }
                        }
                    }

                });
    }
    /**
     * Login-password change. The activity passes an empty OldPassword, which is encrypted like any
     * other value.
     */
    public void changePassword(String NewPassWord, String OldPassword,String Code, String phoneNumber) {

        // The try covers building the request. If RSAEncrypt throws, execute is never reached, the
        // exception is only printed, and the view gets no callback.
        try {
            PostRequest postRequest = EasyHttp.post("api/AccountManage/ChangePassword");
            postRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber",phoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("OldPassword", DecodeUtil.RSAEncrypt(OldPassword))
                    .params("Code", Code)
                    .execute(new SimpleCallBack<String>() {


                        @Override
                        public void onStart() {
                            showLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissLoadingDialog();

                        }

                        @Override
                        public void onSuccess(String response) {
                            Result Result = GsonUtils.fromJson(response,Result.class);
                            // The Result goes to the view whatever its status; the activity
                            // decides from getStatus.
                            if(isAttach()){
                                getBaseView().getResult(Result);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same endpoint as changePassword but leaves out OldPassword.
     */
    public void SubmitForgotPassword(String NewPassWord,String Code, String phoneNumber) {
        try {
            PostRequest postRequest = EasyHttp.post("api/AccountManage/ChangePassword");
            postRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber",phoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("Code", Code)
                    .execute(new SimpleCallBack<String>() {


                        @Override
                        public void onStart() {
                            showLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissLoadingDialog();

                        }

                        @Override
                        public void onSuccess(String response) {
                            Result Result = GsonUtils.fromJson(response,Result.class);
                            if(isAttach()){
                                getBaseView().getResult(Result);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Pay-password change. The activity sets Type to 1 when an old password is required and 2
     * otherwise, and OldPassword may be empty.
     */
    public void changePayPassword(String NewPassWord, String OldPassword, String Code, String phoneNumber,int Type) {
        try {
            PostRequest postRequest = EasyHttp.post("api/AccountManage/ChangePayPassword");
            postRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken())
                    .params("PhoneNumber",phoneNumber)
                    .params("NewPassWord", DecodeUtil.RSAEncrypt(NewPassWord))
                    .params("OldPassword", DecodeUtil.RSAEncrypt(OldPassword))
                    .params("Code", Code)
                    .params("Type", String.valueOf(Type))
                    .execute(new SimpleCallBack<String>() {


                        @Override
                        public void onStart() {
                            showLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissLoadingDialog();

                        }

                        @Override
                        public void onSuccess(String response) {
                            Result Result = GsonUtils.fromJson(response,Result.class);
                            if(isAttach()){
                                getBaseView().getResult(Result);
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getCodeCount() {
        PostRequest postRequest = EasyHttp.post("api/WeixinOpen/GetCodeCount");
        postRequest.headers("Authorization", "Bearer " + SettingsUtil.getToken()).execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();

            }

            @Override
            public void onSuccess(String response) {
                if(isAttach()){
                    // The body is parsed as a bare integer, which the activity compares against 3.
                    getBaseView().getCodeCount(Integer.parseInt(response));
                }
            }

        });
    }
}
