/*
 * Serializable base for view objects built on BaseDataBindingVO.
 */
package com.bravitia.merchant.base.mvvm;

import java.io.Serializable;

public class BaseVO extends BaseDataBindingVO implements Serializable {
}
