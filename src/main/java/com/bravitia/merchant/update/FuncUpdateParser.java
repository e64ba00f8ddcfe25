/*
 * Builds an XUpdate UpdateEntity from the version-check JSON in the same way as
 * CustomUpdateParser, with two differences. It never compares against the installed app's version
 * code, so the server's updateStatus alone decides whether an update is offered. The server's
 * change notes are replaced by a fixed prompt saying that the current feature needs the latest app
 * version. The channel listener must be set before parsing when a channel may be present.
 */
package com.bravitia.merchant.update;

import com.bravitia.merchant.utils.GsonUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import quaralix.esaisj.basic_utils.TextUtil;

public class FuncUpdateParser implements IUpdateParser {
    OnDataListener listener;

    public FuncUpdateParser setListener(OnDataListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json) {
        AppVersionBean appVersionBean = GsonUtil.json2Bean(json, AppVersionBean.class);
        if (appVersionBean != null && appVersionBean.payload != null) {
            AppVersionBean.PayloadBean update = appVersionBean.payload;
            // The listener is called only with true, and only when the channel is non-empty.
            if (TextUtil.textNotEmpty(update.channel)) { //是否渠道区分
                listener.onChannelType(true);
            }

            // Because there is no installed-version check, a status of 1 is reported as an update
            // even when the server's version code equals the installed one.
            boolean hasUpdate = update.updateStatus == 1 || update.updateStatus == 2;
            return new UpdateEntity()
                    .setHasUpdate(hasUpdate)
                    .setForce(update.updateStatus == 2)
                    .setIsIgnorable(update.updateStatus ==2 ? false : true)//是否可忽略更新
                    .setVersionCode(update.versionCode)
                    .setVersionName(update.versionName)
                    .setUpdateContent("当前功能需要将APP升级到最新版本才可以使用，请点击立即升级按钮进行升级哦")
                    .setDownloadUrl(update.downloadUrl)
                    .setMd5(update.apkMd5)
                    .setSize(update.apkSize);
        }
        // Null for unparseable JSON or a missing payload, matching CustomUpdateParser.
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    public interface OnDataListener {

        void onChannelType(boolean type);
    }
}
