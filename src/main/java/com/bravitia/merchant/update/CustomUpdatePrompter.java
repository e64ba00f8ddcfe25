/*
 * Shows the update dialog on whichever activity is on top, because a dialog needs an activity
 * window; when no activity exists or the top one is finishing, no prompt is shown at all.
 */
package com.bravitia.merchant.update;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * 检查更新的提示：有新版本时在当前页面弹出更新弹窗，是否强制更新由接口返回的 UpdateEntity 决定
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    private final Context context;

    public CustomUpdatePrompter(Context context) {
        this.context = context;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Forced mode follows the UpdateEntity, so this one prompter covers both optional and
        // required updates.
        new UpdateDialog(activity, updateEntity, updateProxy, promptEntity, updateEntity.isForce()).show();
    }
}
