/*
 * Receives one parsed page of favorite or blocked workers from ShifuguanliPresenter.
 */
package com.bravitia.merchant.module.fragment.me.shifuguanli;

import com.bravitia.merchant.bean.WorkerStatusListData;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShifuguanliView extends BaseView {
    void getFavoriteList(WorkerStatusListData workerStatusListData);
    void getBlockList(WorkerStatusListData workerStatusListData);
}
