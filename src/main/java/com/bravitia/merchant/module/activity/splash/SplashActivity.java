/*
 * Decides where the app goes at launch. It first runs the privacy and protocol check, then sends
 * the user to the login screen or the main screen based on the stored user info, closing the
 * splash screen on every path.
 */
package com.bravitia.merchant.module.activity.splash;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.utils.PrivacyAndProtocolUtil;
import com.bravitia.merchant.utils.SettingsUtil;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class SplashActivity extends BaseActivity {
    private boolean isFirstBoot;

    @Override
    protected int getLayoutId() {
        // Returns 0, so no layout resource is supplied for this screen.
        return 0;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // If the check returns true, the login state is checked at once. Otherwise it is checked
        // only when the dialog's positive button is pressed, and any other button leaves the
        // splash screen open.
        if (PrivacyAndProtocolUtil.checkPrivacyAndProtocol(this, (dialog, which) -> {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                checkLoginState();
            }
        })) {
            runOnUiThread(this::checkLoginState);
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 跳转到登录页面
     */
    private void jumpNextPage() {
        ActivityUtils.startActivity(this, LoginActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void jumpNextPageMain() {

        ActivityUtils.startActivity(this, MainActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * With no stored user info, the login page opens. With user info but isImperfect() false,
     * LoginActivity's own start method is used. Only when isImperfect() is true does the main
     * screen open.
     */
    private void checkLoginState() {
        if (SettingsUtil.getUserInfo() == null) {
            jumpNextPage();
        } else {
            if (!SettingsUtil.isImperfect()) {
                LoginActivity.startActivity(this);
                finish();
            } else {
                jumpNextPageMain();
            }
        }
    }
}
