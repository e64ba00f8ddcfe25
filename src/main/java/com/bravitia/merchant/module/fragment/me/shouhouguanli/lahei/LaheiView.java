/*
 * Callback contract for LaheiPresenter: getBlockList receives a page of blocked workers, or null
 * on failure.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.lahei;

import com.bravitia.merchant.bean.WorkerStatusListData;

import quaralix.esaisj.basic_core.base.BaseView;

public interface LaheiView extends BaseView {
    void getBlockList(WorkerStatusListData workerStatusListData);
}
