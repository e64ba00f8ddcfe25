/*
 * Shows a developer dialog that chooses the backend environment, a dev API address and an H5 path.
 * The values are stored in blankj's default SPUtils file. The dialog is filled from the saved
 * values, and the values are written back only when the user taps save.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.Config;

/**
 * 开发者选项：切换后端环境（url_option = Production / Test / Dev），
 * Dev 时可填接口地址 dev_url，Dev/Test 时可填 H5 页面路径 cml_url。
 * 保存在 blankj SPUtils 默认文件里，Config.initUrl() 和 CmlUrl 启动时读取，重启应用后生效
 */
public class DevUtil {

    /**
     * These key and option strings are public so that other code reading the same preferences uses
     * identical spellings.
     */
    public static final String KEY_URL_OPTION = "url_option";
    public static final String KEY_DEV_URL = "dev_url";
    public static final String KEY_CML_URL = "cml_url";
    public static final String OPTION_PRODUCTION = "Production";
    public static final String OPTION_TEST = "Test";
    public static final String OPTION_DEV = "Dev";

    private final Activity activity;

    public DevUtil(Activity activity) {
        this.activity = activity;
    }

    public void setDevOptions() {
        // The dialog is skipped for a missing or finishing activity, because showing an
        // AlertDialog on a finishing activity can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SPUtils sp = SPUtils.getInstance();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dev_options, null);
        final RadioGroup rgOption = view.findViewById(R.id.rg_url_option);
        final EditText etDevUrl = view.findViewById(R.id.et_dev_url);
        final EditText etCmlUrl = view.findViewById(R.id.et_cml_url);

        // Any saved value other than Test or Dev, including a missing one, checks the Production
        // button.
        String option = sp.getString(KEY_URL_OPTION, OPTION_PRODUCTION);
        if (OPTION_TEST.equals(option)) {
            rgOption.check(R.id.rb_test);
        } else if (OPTION_DEV.equals(option)) {
            rgOption.check(R.id.rb_dev);
        } else {
            rgOption.check(R.id.rb_production);
        }
        // When no dev address has been saved, the field is filled with Config.URL_DEV, so saving
        // without edits stores that default address.
        etDevUrl.setText(sp.getString(KEY_DEV_URL, Config.URL_DEV));
        etCmlUrl.setText(sp.getString(KEY_CML_URL, ""));

        new AlertDialog.Builder(activity)
                .setTitle("开发者选项")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    int checked = rgOption.getCheckedRadioButtonId();
                    String newOption = checked == R.id.rb_dev ? OPTION_DEV
                            : checked == R.id.rb_test ? OPTION_TEST : OPTION_PRODUCTION;
                    // The option is written on every save. The button-to-value mapping matches the
                    // one used when the dialog is filled, so reopening shows the same choice.
                    sp.put(KEY_URL_OPTION, newOption);
                    String devUrl = etDevUrl.getText().toString().trim();
                    if (TextUtils.isEmpty(devUrl)) {
                        // An empty field removes the key instead of storing "", so reads of the
                        // key get their own default again.
                        sp.remove(KEY_DEV_URL);
                    } else {
                        // 接口地址以 "/" 结尾，后面直接拼接口路径
                        sp.put(KEY_DEV_URL, devUrl.endsWith("/") ? devUrl : devUrl + "/");
                    }
                    String cmlUrl = etCmlUrl.getText().toString().trim();
                    if (TextUtils.isEmpty(cmlUrl)) {
                        sp.remove(KEY_CML_URL);
                    } else {
                        sp.put(KEY_CML_URL, cmlUrl);
                    }
                    // The new values are only persisted here. The toast tells the user a restart
                    // is needed before they take effect.
                    ToastUtils.show("已切换到 " + newOption + "，重启应用后生效");
                })
                .show();
    }
}
