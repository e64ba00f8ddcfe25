/*
 * Creates and caches the Retrofit service for the subclass and runs each request through one
 * pipeline: scheduler transform, optional loading dialog, disposal at the activity's ON_DESTROY,
 * then the caller's BaseObserver. rxjava and rxjavaWithLoading differ only in the loading flag
 * they pass to request.
 */
package quaralix.esaisj.basic_core.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.GenericsUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * Presenter 使用的数据层基类。T 为 Retrofit 接口，由子类的泛型参数创建；
 * 请求在 io 线程执行、主线程回调，并在页面销毁时取消
 */
public class BaseModel<T> {

    private final FragmentActivity activity;
    private T apiService;

    public BaseModel(FragmentActivity activity) {
        // The activity is required because both the loading dialog and the disposal scope use it.
        if (activity == null) {
            throw new RuntimeException("BaseModel必须传入activity 不允许null");
        }
        this.activity = activity;
    }

    protected FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 接口实例，第一次使用时创建
     */
    @SuppressWarnings("unchecked")
    protected T apiService() {
        if (apiService == null) {
            // Created on the first call and reused afterwards, so all requests from one model
            // share the same service.
            apiService = (T) RetrofitUtils.create(GenericsUtils.getSingleParameterType(getClass()));
        }
        return apiService;
    }

    /**
     * 发起请求，不显示加载框
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void rxjava(Observable<?> observable, BaseObserver callback) {
        request(false, observable, callback);
    }

    /**
     * 发起请求，请求期间显示加载框
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void rxjavaWithLoading(Observable<?> observable, BaseObserver callback) {
        request(true, observable, callback);
    }

    /**
     * When loading is true, the dialog opens on subscribe, and doFinally closes it on success,
     * error or disposal, so a request cut off at ON_DESTROY does not leave the dialog open.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void request(boolean loading, Observable<?> observable, BaseObserver callback) {
        ((Observable<Object>) observable)
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (loading) {
                        LoadingFragmentKt.showWaitingDialog(activity);
                    }
                })
                .doFinally(() -> {
                    if (loading) {
                        LoadingFragmentKt.dismissWaitingDialog(activity);
                    }
                })
                .as(bindAutoDispose())
                .subscribe(callback);
    }

    /**
     * 页面销毁时取消订阅
     */
    protected <V> AutoDisposeConverter<V> bindAutoDispose() {
        // Scoped to the activity's lifecycle, so a request started from a fragment's model still
        // runs until the activity is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 参数转成 JSON 请求体
     */
    @SuppressWarnings("rawtypes")
    protected RequestBody convertParamsByJson(Map map) {
        return RetrofitUtils.convertParamsByJson(map);
    }
}
