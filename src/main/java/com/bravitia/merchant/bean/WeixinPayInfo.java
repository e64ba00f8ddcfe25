/*
 * Declares no fields of its own and carries only what BaseBean provides.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class WeixinPayInfo extends BaseBean {
}
