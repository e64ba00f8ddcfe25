/*
 * Holds the view for an MVP presenter and decides who draws the loading dialog: the
 * LoadingFragment helpers on an activity, or the view's own show and dismiss methods. With the
 * no-arg constructor the page must call attach and detach itself. The activity constructors attach
 * at once and register as a lifecycle observer, so ON_DESTROY runs onDestroy, which detaches and
 * unregisters. getContext tries the stored activity first, then the view if it is an Activity or
 * Fragment, and the dialog methods use that context when they draw the dialog themselves.
 */
package quaralix.esaisj.basic_core.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * Presenter 基类。
 * 由页面的 initPresenter() 创建时，页面负责 attach / detach；
 * 传入 activity 创建时，立即绑定视图，并在 activity 销毁时自动 onDestroy。
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V>, LifecycleObserver {

    /**
     * Null before attach and after detach; isAttach reports exactly this, so callers can skip view
     * callbacks once the page is gone.
     */
    private V mView;
    private FragmentActivity mActivity;
    /**
     * true：加载框由 Presenter 自己显示在 activity 上；false：交给视图（BaseActivity / BaseFragment）显示
     */
    private boolean mOwnLoading = true;

    public BasePresenter() {
    }

    public BasePresenter(FragmentActivity activity, V view) {
        this(activity, view, true);
    }

    public BasePresenter(FragmentActivity activity, V view, boolean ownLoading) {
        this.mActivity = activity;
        this.mOwnLoading = ownLoading;
        attach(view);
        // A null activity is accepted; the presenter then never receives ON_DESTROY and the caller
        // has to detach it.
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void attach(V view) {
        this.mView = view;
    }

    @Override
    public void detach() {
        this.mView = null;
    }

    public V getBaseView() {
        return mView;
    }

    public boolean isAttach() {
        return mView != null;
    }

    /**
     * 当前页面：创建时传入的 activity，否则为视图所在的 activity
     */
    public Context getContext() {
        if (mActivity != null) {
            return mActivity;
        }
        if (mView instanceof Activity) {
            return (Activity) mView;
        }
        if (mView instanceof Fragment) {
            // Can be null while the fragment is not attached to an activity.
            return ((Fragment) mView).getActivity();
        }
        return null;
    }

    public void showLoadingDialog() {
        // The view draws the dialog when ownLoading is false or no activity was stored; if the
        // view is neither BaseActivity nor BaseFragment, control falls through to the
        // activity-based dialog below.
        if (!mOwnLoading || mActivity == null) {
            if (mView instanceof BaseActivity) {
                ((BaseActivity<?>) mView).showLoadingDialog();
                return;
            }
            if (mView instanceof BaseFragment) {
                ((BaseFragment<?>) mView).showLoadingDialog();
                return;
            }
        }
        Context context = getContext();
        // Nothing is shown when the context is null or is not a FragmentActivity.
        if (context instanceof FragmentActivity) {
            LoadingFragmentKt.showWaitingDialog((FragmentActivity) context);
        }
    }

    public void dismissLoadingDialog() {
        // Uses the same test as showLoadingDialog, and the fields it reads are set only in
        // constructors, so the dismiss reaches whoever showed the dialog.
        if (!mOwnLoading || mActivity == null) {
            if (mView instanceof BaseActivity) {
                ((BaseActivity<?>) mView).dismissLoadingDialog();
                return;
            }
            if (mView instanceof BaseFragment) {
                ((BaseFragment<?>) mView).dismissLoadingDialog();
                return;
            }
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            LoadingFragmentKt.dismissWaitingDialog((FragmentActivity) context);
        }
    }

    /**
     * 页面销毁：解绑视图，不再回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removing the observer stops the activity's lifecycle from keeping a reference to this
        // presenter.
        detach();
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(this);
        }
    }
}
