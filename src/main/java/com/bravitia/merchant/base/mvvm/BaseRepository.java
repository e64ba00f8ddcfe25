/*
 * Wraps API observables for view models. It lazily creates a typed API service from the subclass's
 * generic parameter, runs each observable through a shared scheduler transformer, and shows and
 * hides a loading dialog around the subscription. The subscription is bound to the lifecycle, so
 * it is disposed at ON_DESTROY. Results go to a caller-supplied BaseObserver, and one variant also
 * reports errors through a dialog or toast chosen by flags on a BaseLiveData. Each public
 * constructor builds a CommonDialogService on the same lifecycle, and helpers build success and
 * error wrappers.
 */
package com.bravitia.merchant.base.mvvm;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.GenericsUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 数据中心
 */
public class BaseRepository<T> implements LifecycleObserver {

    /**
     * Serves both as the auto-dispose scope and as the lifecycle handed to the dialog service.
     */
    private Lifecycle lifecycle;
    /**
     * Cached API instance, filled on the first apiService() call and reused afterwards.
     */
    private T        apiService;
    /**
     * Text used by the no-argument showLoading(); setDefaultLoadingMsg changes it for later calls.
     */
    private String defaultLoadingMsg = ICommonDialogService.DEFAULT_LOADING_MSG;
    private ICommonDialogService commonLoadingService;

    /**
     * Private, so every repository is built with an activity or a lifecycle.
     */
    private BaseRepository () {

    }

    /**
     * A null activity is rejected with a RuntimeException before any state is set.
     */
    public BaseRepository (FragmentActivity activity) {
        if (activity == null) {
            throw new RuntimeException("BaseModel必须传入activity 不允许null");
        }
        lifecycle = activity.getLifecycle();
        init();
    }

    /**
     * No null check here, but init passes the lifecycle to CommonDialogService, which calls
     * addObserver on it at once, so it must be non-null.
     */
    public BaseRepository (Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        init();
    }

    public String getDefaultLoadingMsg () {
        return defaultLoadingMsg;
    }

    public void setDefaultLoadingMsg (String defaultLoadingMsg) {
        this.defaultLoadingMsg = defaultLoadingMsg;
    }

    /**
     * The dialog service registers itself on the lifecycle, so it is tied to the same ON_DESTROY
     * as this repository's subscriptions.
     */
    private void init () {
        commonLoadingService = new CommonDialogService(lifecycle);
    }

    /**
     * The interface class is resolved from the runtime class of this object, so the call must go
     * through a subclass that fixes T to a concrete API interface. The result is cached for the
     * next call.
     */
    protected T apiService () {
        if (apiService == null) {
            apiService = (T) RetrofitUtils.create(GenericsUtils.getSingleParameterType(getClass()));
        }
        return apiService;
    }

    /**
     * Same pipeline as rxjavaWithLoading, but no loading dialog is shown.
     */
    protected void rxjava (Observable<?> observable, BaseObserver callback) {
        rxjavaWithLoading(false, observable, callback);
    }

    protected void rxjavaWithLoading (Observable<?> observable, BaseObserver callback) {
        rxjavaWithLoading(true, observable, callback);
    }

    /**
     * Order matters: schedulers are applied first, loading shows on subscribe, and loading hides
     * in doFinally. The stream is then bound to ON_DESTROY. Errors run the base observer handling,
     * then reach the callback without any dialog or toast.
     */
    protected void rxjavaWithLoading (boolean loading, Observable<?> observable, BaseObserver callback) {
        observable.compose(RxSchedulersHelper.schedulerThread())
                  .doOnSubscribe(disposable -> {
                      if (loading) {
                          showLoading();
                      }
                  })
                  .doFinally(() -> {
                      if (loading) {
                          dismissLoading();
                      }
                  })
                  .as(bindAutoDispose())
                  .subscribe(new BaseObserver<Object>() {

                      @Override
                      public void onSuccess (Object o) {
                          callback.onSuccess(o);
                      }

                      @Override
                      public void onError (BaseErrorBean baseErrorBean) {
                          // Base error handling runs before the caller sees the error.
                          super.onError(baseErrorBean);
                          callback.onError(baseErrorBean);
                      }
                  });
    }

    /**
     * Loading flag and message come from the BaseLiveData. On error, the message is shown as a
     * dialog or toast before the callback is told.
     */
    protected void rxjava (BaseLiveData<?> context, Observable<?> observable, BaseObserver callback) {
        observable.compose(RxSchedulersHelper.schedulerThread())
                  .doOnSubscribe(disposable -> {
                      if (context.isShowLoading()) {
                          showLoading(context.getShowLoadingMsg());
                      }
                  })
                  .doFinally(() -> {
                      // The flag is read again at finish time, so it must keep the value it had at
                      // subscribe time for the dialog to be hidden.
                      if (context.isShowLoading()) {
                          dismissLoading();
                      }
                  })
                  .as(bindAutoDispose())
                  .subscribe(new BaseObserver<Object>() {
                      @Override
                      public void onSuccess (Object o) {
                          callback.onSuccess(o);
                      }

                      @Override
                      public void onError (BaseErrorBean baseErrorBean) {
                          super.onError(baseErrorBean);
                          // Goes through showDialogOrToast, which dismisses loading before showing
                          // anything, so the error is not drawn under the loading dialog.
                          BaseRepository.this.showDialogOrToast(context, baseErrorBean.getError());
                          callback.onError(baseErrorBean);
                      }
                  });
    }


    /**
     * Same loading behaviour as rxjava(BaseLiveData, …), but errors are only forwarded to the
     * callback and never shown to the user here.
     */
    protected void rxjavaCustomer (BaseLiveData<?> context, Observable<?> observable, BaseObserver callback) {

        observable
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (context.isShowLoading()) {
                        showLoading(context.getShowLoadingMsg());
                    }
                })
                .doFinally(() -> {
                    if (context.isShowLoading()) {
                        dismissLoading();
                    }
                })
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess (Object t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onError (BaseErrorBean errorBean) {
                        super.onError(errorBean);
                        callback.onError(errorBean);
                    }
                });
    }


    /**
     * Reads the current default message at call time, not the value held at construction.
     */
    protected void showLoading () {
        commonLoadingService.showLoading(getDefaultLoadingMsg());
    }

    protected void showLoading (String msg) {
        commonLoadingService.showLoading(msg);
    }

    protected void dismissLoading () {
        commonLoadingService.hideLoading();
    }

    /**
     * At ON_DESTROY, this repository is removed from the lifecycle's observers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy () {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    public <V> AutoDisposeConverter<V> bindAutoDispose () {
        // Disposal is tied to ON_DESTROY of the stored lifecycle, whatever state it is in when the
        // stream subscribes.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 快速创建一个LiveDataWrapper 并返回成功对象
     *
     * @param data 成功返回对象
     * @param <K>  对象泛型
     * @return 携带对象的成功响应wrapper
     */
    public <K> BaseLiveDataWrapper<K> success (K data) {
        return BaseLiveDataWrapper.success(data);
    }

    /**
     * These error overloads delegate to the matching BaseLiveDataWrapper factories without adding
     * anything.
     */
    public <K> BaseLiveDataWrapper<K> error (BaseErrorBean errorBean) {
        return BaseLiveDataWrapper.error(errorBean);
    }

    public <K> BaseLiveDataWrapper<K> error (String errorMessage) {
        return BaseLiveDataWrapper.error(errorMessage);
    }

    public <K> BaseLiveDataWrapper<K> error (String errorMessage, String code) {
        return BaseLiveDataWrapper.error(errorMessage, code);
    }

    /**
     * 显示错误信息内容
     */

    private void showDialogOrToast (BaseLiveData<?> context, String content) {
        // A null or empty message shows nothing and leaves the loading dialog to doFinally.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The dialog flag wins over the toast flag. If neither is set, the error is not shown at
        // all.
        if (context.isShowErrorDialog()) {
            dismissLoading();
            commonLoadingService.showErrorDialog(content, context.getShowErrorDialogConfirm());
        } else if (context.isShowErrorToast()) {
            dismissLoading();
            commonLoadingService.showToast(content);
        }
    }
}
