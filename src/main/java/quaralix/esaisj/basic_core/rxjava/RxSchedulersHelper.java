/*
 * Supplies an ObservableTransformer, applied with compose, that subscribes upstream on the RxJava
 * io scheduler and delivers every emission on the Android main thread.
 */
package quaralix.esaisj.basic_core.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换
 */
public class RxSchedulersHelper {

    private RxSchedulersHelper() {
    }

    /**
     * 在 io 线程订阅，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulerThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
