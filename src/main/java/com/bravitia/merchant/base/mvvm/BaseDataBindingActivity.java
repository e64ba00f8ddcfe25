package com.bravitia.merchant.base.mvvm;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.silencedut.router.Router;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

/**
 * Base of the MVVM screens. onCreate binds getLayoutId() (binding), creates the view model of the
 * first type argument (mViewModel), gives it this screen as lifecycle owner and calls its init(),
 * then calls onBoundViewModel() and initView(savedInstanceState) in that order, and registers the
 * screen with Router until it is destroyed.
 */
public abstract class BaseDataBindingActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseRobotVerifyActivity {

    protected B binding;
    protected VM mViewModel;
    private LoadingDialog loadingDialog;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void onBoundViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        mViewModel = createViewModel();
        onBoundViewModel();
        initView(savedInstanceState);
        // The screens of this kind receive Router calls (picked visit time, pay results...) without
        // registering themselves.
        Router.instance().register(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<VM> vmClass = (Class<VM>) viewModelClass(getClass());
        VM viewModel = new ViewModelProvider(this).get(vmClass);
        // init() builds the repository on this lifecycle, so the owner is set first.
        viewModel.mLifecycleOwner = this;
        viewModel.init();
        return viewModel;
    }

    /**
     * The first type argument given to BaseDataBindingActivity / BaseDataBindingFragment along the
     * superclass chain of cls.
     */
    static Class<?> viewModelClass(Class<?> cls) {
        Class<?> c = cls;
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                Type raw = pt.getRawType();
                if (raw == BaseDataBindingActivity.class || raw == BaseDataBindingFragment.class) {
                    Type vm = pt.getActualTypeArguments()[0];
                    if (vm instanceof Class) {
                        return (Class<?>) vm;
                    }
                    if (vm instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) vm).getRawType();
                    }
                    break;
                }
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException(cls.getName() + " must name its view model class as the first type argument");
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.with(this);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * What the back key does; screens override it and call super to close.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Router.instance().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.clear();
        }
        super.onDestroy();
    }
}
