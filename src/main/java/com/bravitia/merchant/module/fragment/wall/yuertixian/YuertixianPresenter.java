/*
 * Runs the withdrawal screen's network requests and passes each parsed result to the attached
 * YuertixianView. It uses two client styles. EasyHttp calls receive the raw JSON string and parse
 * it with Gson, while Retrofit calls run as RxJava streams on the io scheduler and deliver to the
 * main thread through BaseObserver. Most requests carry a bearer token read from SettingsUtil.
 * Several methods show a loading dialog when they start and dismiss it when they finish or fail.
 * Caller-supplied tags (type, WithdrawType, trim, s) are never sent to the server; they are handed
 * back to the view, which can then tell which action caused the reply.
 */
package com.bravitia.merchant.module.fragment.wall.yuertixian;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.AliPayAuthorizeCallback;
import com.bravitia.merchant.bean.AlipayAuthorizationData;
import com.bravitia.merchant.bean.CalculateWithdrawalPoundage;
import com.bravitia.merchant.bean.GetAuthorizationBindingList;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.bean.VerifyCaptchaBean;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.service.IVerifyApiService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class YuertixianPresenter extends BasePresenter<YuertixianView> {

  /**
   * Loads the list of bound withdrawal accounts without a loading dialog and hands the parsed list
   * to the view.
   */
  public void getAuthorizationBindingList() {
    EasyHttp.get("api/Wallet/GetAuthorizationBindingList")
        .headers("Authorization", "Bearer " + SettingsUtil.getToken())
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onStart() {
          }

          @Override
          public void onError(ApiException e) {
            // EasyHttp failures reach the view only as a message string through Error.
            getBaseView().Error(e.getMessage());
          }

          @Override
          public void onSuccess(String s) {
            // The whole response body is parsed into the bean in a single Gson call.
            GetAuthorizationBindingList authorizationBindingList = GsonUtils.fromJson(s, GetAuthorizationBindingList.class);
            getBaseView().getAuthorizationBindingList(authorizationBindingList);

          }


          @Override
          public void onCompleted() {

          }
        });
  }

  /**
   * 获取支付宝授权所需的请求参数
   *
   * @param token token
   */
  public void AlipayRequestParameters(String token) {

    // Unlike the other requests, the token here travels as a query parameter named token instead
    // of an Authorization header.
    EasyHttp.get("merchant/withdrawAccountService/alipayAuthorizationForApp")
      .params("token", token)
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
          // The dialog is dismissed in both the error and completion callbacks, so it closes
          // whichever one ends the request.
          dismissLoadingDialog();
          getBaseView().Error(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
          AlipayAuthorizationData data = GsonUtils.fromJson(s, AlipayAuthorizationData.class);
          getBaseView().alipayRequestParameters(data);
        }
      });
  }


  /**
   * 拿到支付宝授权码后，提交授权码
   *
   * @param auth_code auth_code
   */
  public void AliPayAuthorizeCallback(String auth_code) {
    // Posts the authorization code returned by the Alipay client and passes the server's reply to
    // aliPayAuthorizeCallback.
    EasyHttp.post("api/Wallet/AliPayAuthorizeCallback")
      .headers("Authorization", "Bearer " + SettingsUtil.getToken())
      .params("auth_code", auth_code)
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
          getBaseView().Error(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
          AliPayAuthorizeCallback aliPayAuthorizeCallback = GsonUtils.fromJson(s, AliPayAuthorizeCallback.class);
          getBaseView().aliPayAuthorizeCallback(aliPayAuthorizeCallback);
        }
      });

  }


  /**
   * 获取商城账户信息
   */
  public void getMallApiAccountInfo(String type) {

    // Passes type back unchanged with the account info so the view knows which of its actions
    // asked.
    EasyHttp.get("/merchant/mallAccountInfoService/getMallAccountInfo")
      .headers("Authorization", "Bearer " + SettingsUtil.getToken())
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
          getBaseView().Error(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
          GetMallApiAccountInfo mallApiAccountInfo = GsonUtils.fromJson(s, GetMallApiAccountInfo.class);
          getBaseView().getMallApiAccountInfo(mallApiAccountInfo, type);

        }
      });
  }


  /**
   * 计算提现金额的手续费
   *
   * @param price price
   */
  public void calculateWithdrawalPoundage(String price, String WithdrawType) {
    // price is sent as the amount parameter; WithdrawType goes only to the view, alongside the fee
    // result.
    EasyHttp.get("api/Wallet/CalculateWithdrawalPoundage")
      .headers("Authorization", "Bearer " + SettingsUtil.getToken())
      .params("amount", price)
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
          getBaseView().Error(e.getMessage());
        }

        @Override
        public void onSuccess(String s) {
          CalculateWithdrawalPoundage calculateWithdrawalPoundage = GsonUtils.fromJson(s, CalculateWithdrawalPoundage.class);
          getBaseView().calculateWithdrawalPoundage(calculateWithdrawalPoundage, WithdrawType);
        }
      });

  }


  /**
   * 发送短信验证码
   */
  public void sendSmsCaptcha() {
    // Because of subscribeOn io and observeOn mainThread, the network call runs off the UI thread
    // and the callbacks may touch views and toasts.
    RetrofitUtils.INSTANCE.create(IVerifyApiService.class)
      .sendSmsCaptcha()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<BaseBean>() {

        @Override
        public void onSuccess(BaseBean baseBean) {
          // If the view has detached, for example when the screen closed during the request, the
          // response is dropped.
          if (!isAttach()) {
            return;
          }

          if (baseBean != null) {
            // Success is the string code "0". For any other code the server's msg is shown, or the
            // generic fallback when msg is blank or only whitespace; for example, code "1001" with
            // msg "  " shows the fallback.
            if (StringUtils.equals("0", baseBean.getCode())) {
              getBaseView().sendSmsCaptchaSuccess(baseBean);
            } else {
              String tips = baseBean.getMsg();
              if (StringUtils.isTrimEmpty(tips)) {
                ToastUtils.show("系统异常，请稍后重试");
              } else {
                ToastUtils.show(tips);
              }
            }
          } else {
            // A null body is treated like a system error.
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

        @Override
        public void onError(BaseErrorBean baseErrorBean) {
          if (!isAttach()) {
            return;
          }

          // Failure handling mirrors the non-zero code path: show the server message, or the
          // fallback when it is blank or missing.
          if (baseErrorBean != null) {
            String tips = baseErrorBean.getMsg();
            if (StringUtils.isTrimEmpty(tips)) {
              ToastUtils.show("系统异常，请稍后重试");
            } else {
              ToastUtils.show(tips);
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }
      });
  }


  /**
   * 短信验证码-获取语音验证码
   */
  public void sendVoiceCaptcha() {
    // Follows the same flow as sendSmsCaptcha; only the endpoint and the success callback
    // sendVoiceCaptchaSuccess differ.
    RetrofitUtils.INSTANCE.create(IVerifyApiService.class)
      .sendVoiceCaptcha()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<BaseBean>() {

        @Override
        public void onSuccess(BaseBean baseBean) {
          if (!isAttach()) {
            return;
          }

          if (baseBean != null) {
            if (StringUtils.equals("0", baseBean.getCode())) {
              getBaseView().sendVoiceCaptchaSuccess(baseBean);
            } else {
              String tips = baseBean.getMsg();
              if (StringUtils.isTrimEmpty(tips)) {
                ToastUtils.show("系统异常，请稍后重试");
              } else {
                ToastUtils.show(tips);
              }
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

        @Override
        public void onError(BaseErrorBean baseErrorBean) {
          if (!isAttach()) {
            return;
          }

          if (baseErrorBean != null) {
            String tips = baseErrorBean.getMsg();
            if (StringUtils.isTrimEmpty(tips)) {
              ToastUtils.show("系统异常，请稍后重试");
            } else {
              ToastUtils.show(tips);
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }
      });
  }


  /**
   * 验证验证码
   *
   * @param verifyCode 验证码
   */
  public void verifyCaptcha(String verifyCode) {

    // Builds a one-key map that convertParams turns into a JSON request body, for example
    // {"verifyCode":"123456"}.
    Map<String, String> params = new HashMap<>();
    params.put("verifyCode", verifyCode);
    RetrofitUtils.INSTANCE.create(IVerifyApiService.class)
      .verifyCaptcha(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<VerifyCaptchaBean>() {

        @Override
        public void onSuccess(VerifyCaptchaBean verifyCaptchaBean) {
          if (!isAttach()) {
            return;
          }

          if (verifyCaptchaBean != null) {
            if (StringUtils.equals("0", verifyCaptchaBean.getCode())) {
              // The view hears about the result only on code "0"; every other outcome ends in a
              // toast.
              getBaseView().verifyCaptchaSuccess(verifyCaptchaBean);
            } else {
              String tips = verifyCaptchaBean.getMsg();
              if (StringUtils.isTrimEmpty(tips)) {
                ToastUtils.show("系统异常，请稍后重试");
              } else {
                ToastUtils.show(tips);
              }
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

        @Override
        public void onError(BaseErrorBean baseErrorBean) {
          if (!isAttach()) {
            return;
          }

          if (baseErrorBean != null) {
            String tips = baseErrorBean.getMsg();
            if (StringUtils.isTrimEmpty(tips)) {
              ToastUtils.show("系统异常，请稍后重试");
            } else {
              ToastUtils.show(tips);
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

      });
  }

  /**
   * 获取用户认证情况
   */
  public void getMerchantCertification(String trim, String s) {
    // The dialog is shown directly before subscribing, since there is no onStart hook, and is
    // dismissed in onError and onComplete.
    showLoadingDialog();
    RetrofitUtils.INSTANCE.create(IAccountApiService.class)
      .getMerchantCertification()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<MerchantCertificationBean>() {
        @Override
        public void onSuccess(MerchantCertificationBean bean) {
          if (!isAttach()) {
            return;
          }

          if (bean != null) {
            // The bean goes to the view without checking its code, unlike the captcha methods, so
            // the view has to interpret the certification state itself.
            getBaseView().onMerchantCertification(bean, trim, s);
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

        @Override
        public void onError(BaseErrorBean baseErrorBean) {
          if (!isAttach()) {
            return;
          }
          dismissLoadingDialog();
          if (baseErrorBean != null) {
            String tips = baseErrorBean.getMsg();
            if (StringUtils.isTrimEmpty(tips)) {
              ToastUtils.show("系统异常，请稍后重试");
            } else {
              ToastUtils.show(tips);
            }
          } else {
            ToastUtils.show("系统异常，请稍后重试");
          }
        }

        @Override
        public void onComplete() {
          // super.onComplete runs first, then the dialog opened at the start of this method is
          // dismissed.
          super.onComplete();
          dismissLoadingDialog();
        }
      });
  }
}
