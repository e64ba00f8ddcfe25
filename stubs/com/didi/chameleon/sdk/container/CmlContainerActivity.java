/* Stand-in for Chameleon's page container activity, written for this app; not the library's code.
 * Shows the page of EXTRA_URL in a CmlWeexView (as H5 in a WebView) and hands results of the
 * activities a module starts from here to the listener set with setResultListener.
 * It has to be declared in the app's manifest. Built with the app, it is one of the app's screens
 * (BaseRobotVerifyActivity), as the modules that pages call (ModulePay's pay dialog) take it to be. */
package com.didi.chameleon.sdk.container;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.chameleon.weex.container.CmlWeexView;

import java.io.Serializable;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;

public class CmlContainerActivity extends BaseRobotVerifyActivity {
    public static final String EXTRA_URL = "cml_url";
    public static final String EXTRA_OPTIONS = "cml_options";

    public interface IResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private CmlWeexView cmlView;
    private IResultListener resultListener;

    public void setResultListener(IResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cmlView = new CmlWeexView(this);
        setContentView(cmlView);
        cmlView.onCreate();
        Serializable options = getIntent().getSerializableExtra(EXTRA_OPTIONS);
        cmlView.render(getIntent().getStringExtra(EXTRA_URL),
                options instanceof Map ? (Map<String, Object>) options : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        cmlView.onResume();
    }

    @Override
    protected void onPause() {
        cmlView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        cmlView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        cmlView.onDestroy();
        super.onDestroy();
    }
}
