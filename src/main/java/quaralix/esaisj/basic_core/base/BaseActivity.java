/*
 * Runs a fixed start-up sequence in onCreate: layout and view binding, optional event-bus
 * registration, presenter creation and attach, then initView, initListen and loadData. onDestroy
 * ends the presenter and unregisters from the bus. Back presses go through onBackPressedSupport,
 * which subclasses can override.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * MVP 页面基类：设置布局、绑定 ButterKnife、创建并绑定 Presenter，
 * 然后依次调用 initView()、initListen()、loadData()。
 * 同时提供加载框和简单的 Fragment 管理（loadRootFragment / findFragment 在 BaseRobotVerifyActivity，onBackPressedSupport）。
 */
public abstract class BaseActivity<P extends MvpPresenter> extends BaseRobotVerifyActivity implements BaseView {

    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // 布局 id 为 0 时不设置布局
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding runs only after a layout is set, because it looks up that layout's views.
            ButterKnife.bind(this);
        }
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        // The presenter is attached before initView, so all three init hooks can use it.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        initListen();
        loadData();
    }

    /**
     * 布局 id，0 表示不设置布局
     */
    protected abstract int getLayoutId();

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
        // Read in both onCreate and onDestroy, so it must return the same value for the whole life
        // of the activity to keep register and unregister paired.
        return false;
    }

    public BaseActivity<P> getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getContext_2() {
        return this;
    }

    public void showLoadingDialog() {
        LoadingFragmentKt.showWaitingDialog(this);
    }

    public void dismissLoadingDialog() {
        LoadingFragmentKt.dismissWaitingDialog(this);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * 返回键：有 Fragment 回退栈时先出栈，否则关闭页面
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected void onDestroy() {
        // A BasePresenter is ended through its own onDestroy; any other presenter is only
        // detached.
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
