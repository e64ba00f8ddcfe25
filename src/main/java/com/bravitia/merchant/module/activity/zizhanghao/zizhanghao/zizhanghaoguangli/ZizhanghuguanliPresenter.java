/*
 * Presenter created by ZizhanghaoguanliFragment; it holds only a skipCount starting at 1 and adds
 * no methods.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShoushouguanliView;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ZizhanghuguanliPresenter extends BasePresenter<ShoushouguanliView> {

    private int skipCount=1;




    public ZizhanghuguanliPresenter() {
    }



}
