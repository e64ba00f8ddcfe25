/*
 * Converts the server's version-check JSON into an XUpdate UpdateEntity by deserializing it with
 * GsonUtil into AppVersionBean and mapping the payload fields across. Both parseJson overloads
 * delegate to the same getParseResult, and isAsyncParser reports false. Whether an update is
 * offered depends on both the server's updateStatus and the version code of the installed app. A
 * listener set through setListener is told when the payload carries a channel, so it must be set
 * before parsing any response whose channel may be non-empty.
 */
package com.bravitia.merchant.update;

import com.bravitia.merchant.utils.GsonUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import quaralix.esaisj.basic_utils.TextUtil;

/**
 * @描述 自定义版本更新信息解析
 */
public class CustomUpdateParser implements IUpdateParser {
    /**
     * Only ever receives true, and only when the payload's channel text is non-empty.
     */
    OnDataListener listener;

    public CustomUpdateParser setListener(OnDataListener dataListener) {
        this.listener = dataListener;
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


            if(TextUtil.textNotEmpty(update.channel)){ //是否渠道区分
                listener.onChannelType(true);
            }

            // Status 1 gives an optional update and 2 a forced one; any other status gives no
            // update. For example, status 2 yields hasUpdate true, force true and ignorable false.
            boolean hasUpdate = update.updateStatus == 1 || update.updateStatus == 2;
            // The installed version wins even over a forced status: a server version 105 against
            // an installed 105 sets hasUpdate to false, while force still follows updateStatus.
            if (update.versionCode <= UpdateUtils.getVersionCode(XUpdate.getContext())) {
                hasUpdate = false; //服务器配置的版本号，小于或者等于当前安装的APP版本更新
            }
            return new UpdateEntity()
                    .setHasUpdate(hasUpdate)
                    .setForce(update.updateStatus == 2)
                    .setIsIgnorable(update.updateStatus ==2 ? false : true)//是否可忽略更新
                    .setVersionCode(update.versionCode)
                    .setVersionName(update.versionName)
                    .setUpdateContent(update.modifyContent)
                    .setDownloadUrl(update.downloadUrl)
                    .setMd5(update.apkMd5)
                    .setSize(update.apkSize);
        }
        // Returned when the JSON does not deserialize or has no payload object.
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // The callback receives the same result as the single-argument overload, including null.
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
