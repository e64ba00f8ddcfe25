/*
 * Subclasses supply three hooks. PermissUtils calls onNext when the action is allowed and, on
 * denial, checks for this type before calling the other two.
 */
package com.bravitia.merchant.pay;

import com.bravitia.merchant.permission.PermissUtils;

/**
 * 支付前权限检查的回调：有权限走 mhasPermiss；没有权限时先 cancelAllDialog（关掉支付弹窗）再 mhasntPermiss
 */
public abstract class BaseDialogCallbackAreClear implements PermissUtils.IListener {

    @Override
    public void onNext() {
        mhasPermiss();
    }

    public abstract void mhasPermiss();

    public abstract void mhasntPermiss();

    public abstract void cancelAllDialog();
}
