/*
 * Keeps at most one loading dialog in a static field. Showing a dialog first dismisses any earlier
 * one; dismissing clears the field, and does nothing when no dialog is held.
 */
package com.bravitia.merchant.cml;

import android.content.Context;

import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

public class CmlLoadingDialog {
    private static LoadingDialog mLoadingDialog;

    public static void showLoadingDialog(Context mContext) {
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

        mLoadingDialog =  LoadingDialog.with(mContext);

        mLoadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


}
