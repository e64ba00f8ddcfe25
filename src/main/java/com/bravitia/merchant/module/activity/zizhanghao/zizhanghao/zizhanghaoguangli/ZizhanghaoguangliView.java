/*
 * Callback view for the list screen, adding a getError(msg) report.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ZizhanghaoguangliView extends BaseView {

    void getError(String msg);
}
