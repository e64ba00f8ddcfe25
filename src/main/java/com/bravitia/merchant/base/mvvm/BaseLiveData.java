package com.bravitia.merchant.base.mvvm;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that also carries how its request is presented: whether a loading dialog is
 * shown (and its text), and whether an error is shown as a dialog or a toast. BaseRepository reads
 * these flags in rxjava(BaseLiveData, ...).
 */
public class BaseLiveData<T> extends MutableLiveData<T> {

    private boolean showLoading = true;
    private String showLoadingMsg = ICommonDialogService.DEFAULT_LOADING_MSG;
    private boolean showErrorDialog = false;
    private String showErrorDialogConfirm = ICommonDialogService.DEFAULT_ERROR_CONFIRM_MSG;
    private boolean showErrorToast = true;

    public BaseLiveData() {
        super();
    }

    /**
     * Starts with value, so observers get it before the request answers.
     */
    public BaseLiveData(T value, boolean showLoading) {
        super(value);
        this.showLoading = showLoading;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getShowLoadingMsg() {
        return showLoadingMsg;
    }

    public void setShowLoadingMsg(String showLoadingMsg) {
        this.showLoadingMsg = showLoadingMsg;
    }

    public boolean isShowErrorDialog() {
        return showErrorDialog;
    }

    public String getShowErrorDialogConfirm() {
        return showErrorDialogConfirm;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }
}
