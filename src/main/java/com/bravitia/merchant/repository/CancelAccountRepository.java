/*
 * Runs the requests behind account cancellation and the withdrawal check: eligibility, outstanding
 * penalties, wallet balance, agreement text, the SMS code, and the final cancel with code and
 * reason. No method creates or returns a LiveData; each writes into the one the caller passes in,
 * so a screen can keep one LiveData per request and call again to retry. Every request goes
 * through the inherited rxjava helper except the withdrawal check, which uses rxjavaCustomer. The
 * SMS and cancel parameters are built as string maps by the private helpers and passed through
 * RetrofitUtils.convertParams before reaching the service.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.CancelAccountBean;
import com.bravitia.merchant.bean.CheckCancelAccountBean;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.SendVerifyCodeBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.service.IAccountApiService;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 注销账号：每个请求把结果放进调用方传入的 BaseLiveData（成功或失败），
 * 加载框和错误提示按该 BaseLiveData 的设置显示。空的回复按失败处理（空的 BaseErrorBean）。
 */
public class CancelAccountRepository extends BaseRepository<IAccountApiService> {

    /**
     * The Lifecycle is handed to BaseRepository, which supplies apiService() and the rxjava
     * helpers used below.
     */
    public CancelAccountRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 注销-检查账号是否能注销（不能注销时返回原因：进行中的订单、余额、推荐资产）
     */
    public void getCheckCancelAccount(BaseLiveData<BaseLiveDataWrapper<CheckCancelAccountBean>> liveData) {
        // The caller must pass a non-null LiveData, since both callbacks call setValue on it.
        rxjava(liveData, apiService().getCheckCancelAccount(), new BaseObserver<CheckCancelAccountBean>() {
            @Override
            public void onSuccess(CheckCancelAccountBean checkCancelAccountBean) {
                // Because of this check, success data reaching the screen is never null.
                if (checkCancelAccountBean != null) {
                    liveData.setValue(success(checkCancelAccountBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 商家欠款详情
     */
    public void getWaitHandleTraderPenalty(BaseLiveData<BaseLiveDataWrapper<WaitHandleTraderPenaltys>> liveData) {
        rxjava(liveData, apiService().getWaitHandleTraderPenalty(), new BaseObserver<WaitHandleTraderPenaltys>() {
            @Override
            public void onSuccess(WaitHandleTraderPenaltys waitHandleTraderPenaltys) {
                if (waitHandleTraderPenaltys != null) {
                    liveData.setValue(success(waitHandleTraderPenaltys));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 我的账户（钱包余额）
     */
    public void getMyAccount(BaseLiveData<BaseLiveDataWrapper<GetFinanceAccount>> liveData) {
        // The method is named for the wallet screen, but the request it sends is the service's
        // getFinanceAccount.
        rxjava(liveData, apiService().getFinanceAccount(), new BaseObserver<GetFinanceAccount>() {
            @Override
            public void onSuccess(GetFinanceAccount getFinanceAccount) {
                if (getFinanceAccount != null) {
                    liveData.setValue(success(getFinanceAccount));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 用户注销协议内容
     */
    public void getCancelAccountAgreementPolicy(BaseLiveData<BaseLiveDataWrapper<String>> liveData) {
        rxjava(liveData, apiService().getCancelAccountAgreementPolicy(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String content) {
                // Only null counts as a failure; an empty agreement string is still delivered as a
                // success.
                if (content != null) {
                    liveData.setValue(success(content));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 发送注销验证码短信
     *
     * @param phone 商家手机号
     */
    public void postSendSmsCaptcha(BaseLiveData<BaseLiveDataWrapper<SendVerifyCodeBean>> liveData, String phone) {
        // The phone number goes to the service as its own argument, while the template code and
        // sign name travel in the converted map from smsParams.
        rxjava(liveData, apiService().sendVerifyCodebyObservable(phone, RetrofitUtils.convertParams(smsParams())), new BaseObserver<SendVerifyCodeBean>() {
            @Override
            public void onSuccess(SendVerifyCodeBean sendVerifyCodeBean) {
                if (sendVerifyCodeBean != null) {
                    liveData.setValue(success(sendVerifyCodeBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 注销账号
     *
     * @param code   短信验证码
     * @param reason 注销原因
     */
    public void postCancelAccount(BaseLiveData<BaseLiveDataWrapper<CancelAccountBean>> liveData, String code, String reason) {
        // The code and reason are not checked here, so any check for empty input must happen
        // before this call.
        rxjava(liveData, apiService().postCancelAccount(RetrofitUtils.convertParams(cancelParams(code, reason))), new BaseObserver<CancelAccountBean>() {
            @Override
            public void onSuccess(CancelAccountBean cancelAccountBean) {
                if (cancelAccountBean != null) {
                    liveData.setValue(success(cancelAccountBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 提现前检验（能否进入提现页面）
     */
    public void validateWithdrawalsCondition(BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData) {
        // The screen shows the server message itself when withdrawal is not allowed.
        rxjavaCustomer(liveData, apiService().validateWithdrawalsCondition(new HashMap<>()), new BaseObserver<BooleanBean>() {
            @Override
            public void onSuccess(BooleanBean booleanBean) {
                // The request carries an empty parameter map; the BooleanBean that comes back is
                // passed on whole for the screen to interpret.
                if (booleanBean != null) {
                    liveData.setValue(success(booleanBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // The error bean is forwarded as is, so the screen gets whatever message it holds.
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * 短信模板参数，与其它发送验证码的请求相同
     */
    private Map<String, String> smsParams() {
        // A new map is built on every call, so a caller cannot alter the fixed template values
        // between requests.
        Map<String, String> map = new HashMap<>();
        // The template code and sign name are fixed strings sent with every SMS request from this
        // class.
        map.put("templateCode", "SMS_200181176");
        map.put("signName", "示例平台");
        return map;
    }

    /**
     * Builds the cancel parameters under the keys verifyCode and reason; HashMap accepts null
     * values, so a null argument is stored as null rather than rejected.
     */
    private Map<String, String> cancelParams(String code, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("verifyCode", code);
        map.put("reason", reason);
        return map;
    }
}
