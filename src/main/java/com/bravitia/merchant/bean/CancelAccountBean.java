package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 账号注销 校验信息
 */
public class CancelAccountBean extends BaseBean {

    /**
     * responseAt : null
     * payload : true
     */

    public Boolean payload;
}
