package com.bravitia.merchant.base.mvvm;

import quaralix.esaisj.basic_core.base.BaseErrorBean;

/**
 * What a BaseLiveData carries: the data of a finished or loading request, or the error of a failed
 * one. isOk() is true only for success.
 */
public class BaseLiveDataWrapper<T> {

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_ERROR = 2;

    public T data;
    public BaseErrorBean errorBean;
    private final int status;

    private BaseLiveDataWrapper(int status, T data, BaseErrorBean errorBean) {
        this.status = status;
        this.data = data;
        this.errorBean = errorBean;
    }

    public boolean isOk() {
        return status == STATUS_SUCCESS;
    }

    public static <T> BaseLiveDataWrapper<T> loading(T data) {
        return new BaseLiveDataWrapper<>(STATUS_LOADING, data, null);
    }

    public static <T> BaseLiveDataWrapper<T> success(T data) {
        return new BaseLiveDataWrapper<>(STATUS_SUCCESS, data, null);
    }

    /**
     * A null errorBean becomes an empty one, so observers can read errorBean.getCode() safely.
     */
    public static <T> BaseLiveDataWrapper<T> error(BaseErrorBean errorBean) {
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, errorBean == null ? new BaseErrorBean() : errorBean);
    }

    public static <T> BaseLiveDataWrapper<T> error(String errorMessage) {
        BaseErrorBean errorBean = new BaseErrorBean();
        errorBean.setMsg(errorMessage);
        errorBean.setError(errorMessage);
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, errorBean);
    }

    public static <T> BaseLiveDataWrapper<T> error(String errorMessage, String code) {
        BaseErrorBean errorBean = new BaseErrorBean();
        errorBean.setMsg(errorMessage);
        errorBean.setError(errorMessage);
        errorBean.setCode(code);
        return new BaseLiveDataWrapper<>(STATUS_ERROR, null, errorBean);
    }
}
