/*
 * Builds its views in onCreate, then moves through states driven by the download listener. It
 * starts idle with an update button, disables that button and shows a progress bar while
 * downloading, and then either closes or, in forced mode, waits on an install button.
 * downloadedFile is the only state carried between clicks, and the force flag decides at each step
 * whether the dialog may be closed.
 */
package com.bravitia.merchant.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.ToastUtils;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 版本更新弹窗（CustomUpdatePrompter、FuncUpdatePrompter 共用）：显示新版本号和更新内容，
 * 点"立即更新"通过 IUpdateProxy 下载并显示进度；强制更新时不能关闭
 */
class UpdateDialog extends Dialog {

    private final UpdateEntity updateEntity;
    private final IUpdateProxy updateProxy;
    private final PromptEntity promptEntity;
    private final boolean force;

    private TextView btnUpdate;
    private TextView tvIgnore;
    private ProgressBar pbProgress;
    /**
     * Set only after a forced download completes; while it is non-null, the update button installs
     * this file instead of downloading again.
     */
    private File downloadedFile;

    UpdateDialog(@NonNull Context context, UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity, boolean force) {
        super(context, R.style.CommonDialogStyle);
        this.updateEntity = updateEntity;
        this.updateProxy = updateProxy;
        this.promptEntity = promptEntity;
        this.force = force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ImageView ivTop = findViewById(R.id.iv_update_top);
        TextView tvTitle = findViewById(R.id.tv_update_title);
        TextView tvContent = findViewById(R.id.tv_update_content);
        btnUpdate = findViewById(R.id.btn_update);
        tvIgnore = findViewById(R.id.tv_update_ignore);
        pbProgress = findViewById(R.id.pb_update_progress);

        // The top image is hidden unless a prompt entity supplies a drawable, so a null
        // promptEntity is allowed.
        if (promptEntity != null && promptEntity.getTopDrawable() != null) {
            ivTop.setImageDrawable(promptEntity.getTopDrawable());
        } else {
            ivTop.setVisibility(View.GONE);
        }
        String versionName = updateEntity.getVersionName();
        // An empty or null version name leaves the title without a version; otherwise the name
        // follows a "V".
        tvTitle.setText(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 V" + versionName);
        tvContent.setText(updateEntity.getUpdateContent());

        // A theme colour of 0 counts as unset and keeps the layout's background; the 20 is in dp,
        // so at density 3 the corner radius is 60 px.
        if (promptEntity != null && promptEntity.getThemeColor() != 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(promptEntity.getThemeColor());
            bg.setCornerRadius(getContext().getResources().getDisplayMetrics().density * 20);
            btnUpdate.setBackground(bg);
        }
        if (promptEntity != null && promptEntity.getButtonTextColor() != 0) {
            btnUpdate.setTextColor(promptEntity.getButtonTextColor());
        }

        // The ignore link is the only close control inside the dialog, and forced updates hide it.
        tvIgnore.setVisibility(force ? View.GONE : View.VISIBLE);
        tvIgnore.setOnClickListener(v -> dismiss());
        btnUpdate.setOnClickListener(v -> {
            if (downloadedFile != null) {
                _XUpdate.startInstallApk(getContext(), downloadedFile);
            } else {
                startDownload();
            }
        });

        // Back closes only non-forced dialogs; tapping outside never closes either kind.
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
    }

    private void startDownload() {
        // Disabling the button stops a second download from starting while the first runs, and the
        // close link is removed for the duration.
        btnUpdate.setEnabled(false);
        tvIgnore.setVisibility(View.GONE);
        updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                pbProgress.setVisibility(View.VISIBLE);
                pbProgress.setProgress(0);
                btnUpdate.setText("正在下载...");
            }

            @Override
            public void onProgress(float progress, long total) {
                // The fraction is scaled to a whole percent, e.g. 0.456 becomes 46 for both the
                // bar and the label.
                pbProgress.setProgress(Math.round(progress * 100));
                btnUpdate.setText("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public boolean onCompleted(File file) {
                // A non-forced dialog simply closes once the file is ready; a forced one stays
                // open and turns the button into an install action for the saved file.
                if (!force) {
                    dismiss();
                } else {
                    downloadedFile = file;
                    btnUpdate.setEnabled(true);
                    btnUpdate.setText("安装");
                }
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // throwable 为空：已跳转应用市场，不在应用内下载
                pbProgress.setVisibility(View.GONE);
                // Restores the idle state so the user can retry, bringing the ignore link back
                // only when the update is optional.
                btnUpdate.setEnabled(true);
                btnUpdate.setText("立即更新");
                tvIgnore.setVisibility(force ? View.GONE : View.VISIBLE);
                if (throwable != null) {
                    ToastUtils.show("下载失败，请稍后重试");
                } else if (!force) {
                    dismiss();
                }
            }
        });
    }
}
