/*
 * Defines the callbacks the withdrawal presenter uses to deliver results to the screen. The
 * abstract methods must be implemented by the screen. The captcha, error-dialog and certification
 * callbacks are empty default methods, so an implementer overrides only the ones it needs. Extra
 * String arguments carry back values the caller first gave the presenter.
 */
package com.bravitia.merchant.module.fragment.wall.yuertixian;

import com.bravitia.merchant.bean.AddWithdrawal;
import com.bravitia.merchant.bean.AliPayAuthorizeCallback;
import com.bravitia.merchant.bean.AlipayAuthorizationData;
import com.bravitia.merchant.bean.CalculateWithdrawalPoundage;
import com.bravitia.merchant.bean.GetAuthorizationBindingList;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.GetWithdrawalBaseSetting;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.bean.RemoveBinding;
import com.bravitia.merchant.bean.TenpyaAuthorizationBinding;
import com.bravitia.merchant.bean.VerifyCaptchaBean;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface YuertixianView extends BaseView {

  /**
   * 获取支付宝授权所需的请求参数
   *
   * @param data data
   */
  void alipayRequestParameters(AlipayAuthorizationData data);

  /**
   * 支付宝授权码提交结果
   *
   * @param aliPayAuthorizeCallback aliPayAuthorizeCallback
   */
  void aliPayAuthorizeCallback(AliPayAuthorizeCallback aliPayAuthorizeCallback);

  /**
   * getAuthorizationBindingList
   *
   * @param authorizationBindingList authorizationBindingList
   */
  void getAuthorizationBindingList(GetAuthorizationBindingList authorizationBindingList);


  /**
   * Receives the message of an EasyHttp ApiException; the Retrofit requests show a toast directly
   * instead of calling this.
   */
  void Error(String newTips);


  void getWithdrawalBaseSetting(GetWithdrawalBaseSetting getWithdrawalBaseSetting);


  void addWithdrawal(AddWithdrawal addWithdrawal);


  void tenpyaAuthorizationBinding(TenpyaAuthorizationBinding tenpyaAuthorizationBinding);

  void removeBinding(RemoveBinding removeBinding);

  /**
   * 获取账户信息
   *
   * @param mallApiAccountInfo mallApiAccountInfo
   */
  void getMallApiAccountInfo(GetMallApiAccountInfo mallApiAccountInfo, String type);

  /**
   * 计算提现手续费
   *
   * @param calculateWithdrawalPoundage calculateWithdrawalPoundage
   */
  void calculateWithdrawalPoundage(CalculateWithdrawalPoundage calculateWithdrawalPoundage, String WithdrawType);

  /**
   * 发送短信验证码成功
   *
   * @param baseBean baseBean
   */
  default void sendSmsCaptchaSuccess(BaseBean baseBean) {
  }


  /**
   * 语音验证码发送成功
   *
   * @param baseBean baseBean
   */
  default void sendVoiceCaptchaSuccess(BaseBean baseBean) {
  }


  /**
   * 短信验证码验证成功
   *
   * @param verifyCaptchaBean verifyCaptchaBean
   */
  default void verifyCaptchaSuccess(VerifyCaptchaBean verifyCaptchaBean) {
  }


  default void errorShowDialog(BaseErrorBean baseErrorBean) {
  }


  /**
   * 获取用户认证情况
   *
   * @param bean bean
   */
  default void onMerchantCertification(MerchantCertificationBean bean, String trim, String s) {
  }
}
