/*
 * Callbacks that SangpinmobanPresenter calls on the template screen for list results, request
 * errors and delete results.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban;

import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.GetListByPage;

import quaralix.esaisj.basic_core.base.BaseView;

public interface SangpinmobanView extends BaseView {

    /**
     * skipCount carries the page index, not a row offset; 0 marks a first-page load.
     */
    void getListByPage(GetListByPage getListByPage, int skipCount);

    void getListByPageError(String message);

    void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates);
}
