/*
 * Callbacks DenglumimaPresenter uses to report code-send outcomes, the code request count and
 * password results to the screen.
 */
package com.bravitia.merchant.module.fragment.me.denglumima;

import com.bravitia.merchant.bean.Result;

import quaralix.esaisj.basic_core.base.BaseView;

public interface DenglumimaView extends BaseView {
    void getVcodeWxSuccess(String string);
    void getCodeCount(int i);
    void getVcodeWxFail(String msg);
    void getResult(Result msg);
}
