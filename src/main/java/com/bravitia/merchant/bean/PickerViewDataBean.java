/*
 * Single-label picker item: the constructor fixes name, and getPickerViewText returns it
 * unchanged, null included.
 */
package com.bravitia.merchant.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerViewDataBean implements IPickerViewData {
    private String name;

    //实现 IPickerViewData 接口，
    //这个用来显示在PickerView上面的字符串，
    //PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Stores the name as given, with no trimming or null check.
     */
    public PickerViewDataBean(String name) {
        this.name = name;
    }
}
