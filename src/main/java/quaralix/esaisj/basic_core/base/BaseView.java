/*
 * Gives every MVP view a bindAutoDispose converter, so an Rx subscription can be tied to the
 * view's lifetime through AutoDispose.
 */
package quaralix.esaisj.basic_core.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP 中视图的公共接口
 */
public interface BaseView {

    /**
     * 请求随视图的生命周期结束：视图是 Activity / Fragment 时在 ON_DESTROY 取消订阅，
     * 其他视图（如空实现的匿名视图）不限制
     */
    default <T> AutoDisposeConverter<T> bindAutoDispose() {
        if (this instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this, Lifecycle.Event.ON_DESTROY));
        }
        // UNBOUND never disposes on its own, so such subscriptions run until they finish or are
        // disposed by hand.
        return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
    }
}
