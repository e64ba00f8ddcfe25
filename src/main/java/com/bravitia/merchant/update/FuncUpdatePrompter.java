/*
 * Shows the same update dialog as the normal prompter, on the top activity, but always passes true
 * for force, whatever the UpdateEntity says. The ignore link is therefore hidden and back cannot
 * close the dialog. Nothing is shown when there is no live activity.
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
 * 服务端要求升级（HTTP 426）时的提示：必须更新，弹窗不能关闭
 */
public class FuncUpdatePrompter implements IUpdatePrompter {

    private final Context context;

    public FuncUpdatePrompter(Context context) {
        this.context = context;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new UpdateDialog(activity, updateEntity, updateProxy, promptEntity, true).show();
    }
}
