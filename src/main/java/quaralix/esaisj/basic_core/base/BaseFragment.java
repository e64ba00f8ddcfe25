/*
 * Gives fragments the same start-up sequence as the activity base, but runs it in onViewCreated.
 * As a result, initView, initListen and loadData run each time a view is created, while the
 * presenter is made only once. The class also tracks visibility to the user from resume, pause and
 * hidden changes, checks the parent fragment, and pushes each change down to child fragments of
 * this type. A debounced channel lets code post events with onNextByLifecycleObservable and handle
 * only the last event of a burst in subscribeAndDebounce.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * MVP Fragment 基类：加载布局、绑定 ButterKnife、创建并绑定 Presenter，
 * 然后依次调用 initView()、initListen()、loadData()。
 * 提供可见性回调 onSupportVisible() / onSupportInvisible()：Fragment 处于 resumed、未隐藏且父 Fragment 可见时为可见。
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements BaseView {

    private static final String TAG = "BaseFragment";
    /**
     * subscribeAndDebounce 的防抖间隔
     */
    private static final long DEBOUNCE_MILLIS = 300;

    protected FragmentActivity _mActivity;

    protected P presenter;

    private boolean mSupportVisible;

    private Subject<Object> mLifecycleSubject;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate and onDestroy, not to the view, so it lasts across view
        // recreation.
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        // 布局 id 为 0 时没有视图
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter outlives view recreation, for example when the fragment returns from the
        // back stack, so it is created and attached only with the first view.
        if (presenter == null) {
            presenter = initPresenter();
            if (presenter != null) {
                presenter.attach(this);
            }
        }
        initView();
        initListen();
        loadData();
    }

    /**
     * 布局 id，0 表示没有视图
     */
    protected abstract int getLayoutRes();

    /**
     * 创建 Presenter，没有时返回 null
     */
    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initListen();

    protected abstract void loadData();

    /**
     * 是否注册到消息总线，需要接收消息的页面返回 true
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    public Context getContext_2() {
        return _mActivity != null ? _mActivity : getContext();
    }

    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : view.<T>findViewById(id);
    }

    public void showLoadingDialog() {
        LoadingFragmentKt.showWaitingDialog(_mActivity);
    }

    public void dismissLoadingDialog() {
        LoadingFragmentKt.dismissWaitingDialog(_mActivity);
    }

    // ---------------- 可见性 ----------------

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment, or one whose parent is not visible, stays invisible on resume;
        // onHiddenChanged or the parent's dispatch makes it visible later.
        if (!isHidden() && isParentSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports invisible, and dispatchSupportVisible drops the report if the
        // fragment was already invisible.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide or show before resume is ignored here, because onResume checks isHidden itself.
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentSupportVisible());
        }
    }

    /**
     * 对用户可见
     */
    public void onSupportVisible() {
    }

    /**
     * 对用户不可见
     */
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * With no parent the fragment counts as visible. A parent of this type answers with its
     * tracked flag, and any other parent counts as visible when it is resumed and not hidden.
     */
    private boolean isParentSupportVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof BaseFragment) {
            return ((BaseFragment<?>) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        // Only real changes fire the callbacks, so repeated resume or pause calls do not call
        // onSupportVisible or onSupportInvisible twice.
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children are read only while this fragment is added, since the loop below uses its child
        // fragment manager.
        if (!isAdded()) {
            return;
        }
        // 子 Fragment 跟随父 Fragment 的可见性
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                BaseFragment<?> baseChild = (BaseFragment<?>) child;
                // Hiding reaches every child of this type, while showing skips children that are
                // paused or hidden, matching the checks in onResume.
                if (!visible) {
                    baseChild.dispatchSupportVisible(false);
                } else if (baseChild.isResumed() && !baseChild.isHidden()) {
                    baseChild.dispatchSupportVisible(true);
                }
            }
        }
    }

    // ---------------- 防抖事件 ----------------

    /**
     * 订阅 onNextByLifecycleObservable 发出的事件：连续事件只处理最后一个（防抖），视图销毁时取消订阅
     */
    public void subscribeAndDebounce(Consumer<Object> consumer) {
        // The subject is created on the first subscription, so events posted before any call here
        // are dropped; toSerialized lets onNext be called from several threads.
        if (mLifecycleSubject == null) {
            mLifecycleSubject = PublishSubject.create().toSerialized();
        }
        // Example: events at 0, 100 and 250 ms reach the consumer once, as the 250 ms event, 300
        // ms after it. Each call adds another subscriber, and each subscription ends at the view's
        // ON_DESTROY, so this must be called while the view exists. Errors go to the log instead
        // of being rethrown.
        mLifecycleSubject.debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(consumer, throwable -> Log.e(TAG, "subscribeAndDebounce", throwable));
    }

    /**
     * 发出一个事件给 subscribeAndDebounce 的订阅者
     */
    public void onNextByLifecycleObservable(Object o) {
        // Null events are dropped as well, since RxJava does not accept null values.
        if (mLifecycleSubject != null && o != null) {
            mLifecycleSubject.onNext(o);
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onDestroy() {
        // A BasePresenter gets its own onDestroy; any other presenter is only detached.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).onDestroy();
        } else if (presenter != null) {
            presenter.detach();
        }
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroy();
    }
}
