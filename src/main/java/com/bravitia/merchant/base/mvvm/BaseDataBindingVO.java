package com.bravitia.merchant.base.mvvm;

import androidx.databinding.BaseObservable;

/**
 * Base of the view objects that data-binding layouts show; an observable so a layout can follow
 * changes. Its callback registry is transient, so Gson and Serializable skip it.
 */
public class BaseDataBindingVO extends BaseObservable {
}
