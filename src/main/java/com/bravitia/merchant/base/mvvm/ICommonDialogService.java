/*
 * Contract for the loading, toast and error-dialog calls that repositories make, plus default
 * loading and confirm-button texts.
 */
package com.bravitia.merchant.base.mvvm;

/**
 * 负责 全局dialog显示服务
 */
public interface ICommonDialogService {

    String DEFAULT_LOADING_MSG       = "";
    String DEFAULT_ERROR_CONFIRM_MSG = "好的";

    void showLoading (String msg);

    void hideLoading ();

    void showToast (String msg);

    void showErrorDialog (String msg, String confirmMsg);
}
