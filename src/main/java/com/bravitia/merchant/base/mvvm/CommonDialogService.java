/*
 * Shows loading dialogs, toasts and single-button error dialogs on whichever activity is currently
 * on top, so one service can serve any screen. Each constructor registers the service on the given
 * lifecycle. At ON_DESTROY, the loading dialog is hidden and the service unregisters itself.
 * Loading calls act only when the top activity is a FragmentActivity. Dialogs are skipped when the
 * host activity is missing, destroyed or finishing.
 */
package com.bravitia.merchant.base.mvvm;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.base.CmlLoadingDialog;
import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_ui.dialog.TipDialog;

/**
 * 负责 全局dialog显示服务
 */
public class CommonDialogService implements ICommonDialogService,
        LifecycleObserver {

    /**
     * Private, so a lifecycle is always supplied and observed.
     */
    private CommonDialogService () {

    }

    private Lifecycle lifecycle;

    /**
     * The lifecycle must be non-null, because addObserver is called on it at once.
     */
    public CommonDialogService (Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.lifecycle.addObserver(this);
    }

    public CommonDialogService (FragmentActivity activity) {
        this.lifecycle = activity.getLifecycle();
        this.lifecycle.addObserver(this);
    }

    @Override
    public void showLoading (String msg) {
        // The FragmentActivity check uses ActivityUtils, while the dialog host comes from QbApp's
        // top activity. Both must agree for a dialog to appear.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            Activity mActivity =
                    QbApp.getInstance().getTopActivity();
            if (mActivity == null) {
                return;
            }
            // Skips activities that are going away, so no dialog window is attached to them.
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                CmlLoadingDialog.showDialog(mActivity, msg);
            }
        }
    }


    @Override
    public void hideLoading () {
        // Uses the same FragmentActivity gate as showLoading, so a dismiss is only tried where a
        // show could have happened.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            CmlLoadingDialog.dismissDialog();
        }
    }

    @Override
    public void showToast (String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showErrorDialog (String msg, String confirmMsg) {
        Activity mActivity =
                QbApp.getInstance().getTopActivity();
        if (mActivity == null) {
            return;
        }
        if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {

            // Each call builds a new TipDialog and overwrites the stored reference. Earlier
            // dialogs are not dismissed here.
            singleCommonDialog = new TipDialog(mActivity);
            singleCommonDialog.message(msg).yesText(confirmMsg)
                              .singleYesBtn().onYes(v -> {
                       }
                     ).show();

        }
    }

    /**
     * Hides loading at destroy so the dialog does not stay on screen after its owner ends.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed () {
        hideLoading();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Holds only the most recently shown error dialog.
     */
    private TipDialog singleCommonDialog;
}
