/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 版本检查失败（含已是最新版本）
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
