/*
 * Drives the account-cancellation flow. onCreated creates one BaseLiveData per step, each seeded
 * with a loading wrapper around an empty bean. Each request method then hands the matching field
 * to CancelAccountRepository to fill. Screens observe these public fields, so onCreated must run
 * before any field is observed or any request method is called; otherwise the fields are still
 * null. Repeated calls reuse the same field, so a step's results arrive on one stream instead of a
 * new object per call. Only the cancel-account stream gets a loading message and error toasts.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.CancelAccountBean;
import com.bravitia.merchant.bean.CheckCancelAccountBean;
import com.bravitia.merchant.bean.DoAlipayPenalty;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.PendingSettlementOrdersBean;
import com.bravitia.merchant.bean.SendVerifyCodeBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.bean.WalletPayPenalty;
import com.bravitia.merchant.repository.CancelAccountRepository;

public class CancelAccountViewModel extends BaseViewModel<CancelAccountRepository> {

  /**
   * Carries the agreement text as a plain String, seeded with an empty string while loading.
   */
  public BaseLiveData<BaseLiveDataWrapper<String>> liveDataAgreement;
  public BaseLiveData<BaseLiveDataWrapper<CheckCancelAccountBean>> liveDataCheck;
  public BaseLiveData<BaseLiveDataWrapper<WaitHandleTraderPenaltys>> liveDataTraderPenalty;
  public BaseLiveData<BaseLiveDataWrapper<GetFinanceAccount>> liveDataMyAccount;
  public BaseLiveData<BaseLiveDataWrapper<DoAlipayPenalty>> liveDataDoAlipay;
  public BaseLiveData<BaseLiveDataWrapper<WalletPayPenalty>> liveDataWalletPay;
  public BaseLiveData<BaseLiveDataWrapper<PendingSettlementOrdersBean>> liveDataList;
  public BaseLiveData<BaseLiveDataWrapper<SendVerifyCodeBean>> liveDataCode;
  public BaseLiveData<BaseLiveDataWrapper<CancelAccountBean>> liveDataCancelAccount;
  public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveDataDrawalsCondition;


  /**
   * The repository is bound to the owner's lifecycle, so mLifecycleOwner must be set before this
   * runs.
   */
  @Override protected CancelAccountRepository initRepository() {
    return new CancelAccountRepository(mLifecycleOwner.getLifecycle());
  }

  /**
   * All streams are created here, in one place, before the screen subscribes.
   */
  @Override protected void onCreated() {
    liveDataAgreement =
        new BaseLiveData<>(BaseLiveDataWrapper.loading(""), true);
    liveDataCheck = new BaseLiveData<>(
        BaseLiveDataWrapper.loading(new CheckCancelAccountBean()), true);
    liveDataTraderPenalty = new BaseLiveData<>(
        BaseLiveDataWrapper.loading(new WaitHandleTraderPenaltys()), true);
    liveDataMyAccount = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GetFinanceAccount()),
        true);
    liveDataDoAlipay = new BaseLiveData<>(BaseLiveDataWrapper.loading(new DoAlipayPenalty()),
        true);
    liveDataWalletPay = new BaseLiveData<>(BaseLiveDataWrapper.loading(new WalletPayPenalty()),
        true);
    liveDataList = new BaseLiveData<>(
        BaseLiveDataWrapper.loading(new PendingSettlementOrdersBean()), true);
    liveDataCode = new BaseLiveData<>(BaseLiveDataWrapper.loading(new SendVerifyCodeBean()),
        true);
    liveDataCancelAccount = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CancelAccountBean()),
        true);
    // Only the final cancel request shows a "processing" message while it is in flight.
    liveDataCancelAccount.setShowLoadingMsg("正在处理...");
    // Error toasts are switched on for this stream alone; failures on the other streams depend on
    // how the observer handles them.
    liveDataCancelAccount.setShowErrorToast(true);
    liveDataDrawalsCondition = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BooleanBean()), true);

  }

  public void getCheckCancelAccount() {
    mRepository.getCheckCancelAccount(liveDataCheck);
  }

  public void getWaitHandleTraderPenalty() {
    mRepository.getWaitHandleTraderPenalty(liveDataTraderPenalty);
  }

  public void getMyAccount() {
    mRepository.getMyAccount(liveDataMyAccount);
  }

  public void getCancelAccountAgreementPolicy() {
    mRepository.getCancelAccountAgreementPolicy(liveDataAgreement);
  }

  /**
   * The phone number is passed unchanged; the send result arrives on liveDataCode.
   */
  public void postSendSmsCaptcha(String phone) {
    mRepository.postSendSmsCaptcha(liveDataCode, phone);
  }

  /**
   * The verification code and reason go to the repository as given, and the outcome lands on
   * liveDataCancelAccount, which carries the loading message and error toast set up in onCreated.
   */
  public void postCancelAccount(String code, String reason) {
    mRepository.postCancelAccount(liveDataCancelAccount, code, reason);
  }

  /**
   * The result is posted to liveDataDrawalsCondition as a BooleanBean.
   */
  public void validateWithdrawalsCondition() {
    mRepository.validateWithdrawalsCondition(liveDataDrawalsCondition);
  }


}
