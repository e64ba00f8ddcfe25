/*
 * Base view model whose repository is built by the subclass. init() must run before mRepository is
 * used; it creates the repository first and only then calls onCreated.
 */
package com.bravitia.merchant.base.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<V extends BaseRepository<?>> extends ViewModel {

    protected V mRepository;

    protected LifecycleOwner mLifecycleOwner;

    @Override
    protected void onCleared () {
        super.onCleared();
    }

    public void init () {
        this.mRepository = initRepository();
        onCreated();
    }


    protected abstract V initRepository ();

    protected abstract void onCreated ();
}
