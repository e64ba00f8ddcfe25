/*
 * Supplies a ShootVideoRepository bound to the owner's lifecycle and exposes no operations, and
 * its creation hook is empty.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.repository.ShootVideoRepository;

public class PlayVideoViewModel extends BaseViewModel<ShootVideoRepository> {

    @Override
    protected ShootVideoRepository initRepository() {
        return new ShootVideoRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
    }


}
