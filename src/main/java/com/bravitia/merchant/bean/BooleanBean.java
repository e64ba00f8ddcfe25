/*
 * Response whose payload is one Boolean, which may be null.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class BooleanBean extends BaseBean {



    /**
     * responseAt : null
     * payload : false
     */

    public Boolean payload;
}
