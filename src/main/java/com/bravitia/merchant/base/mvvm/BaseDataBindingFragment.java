/*
 * Gives every MVVM fragment one setup order: onCreateView inflates the layout, then onViewCreated
 * ties the binding to the view lifecycle, fetches the view model and hands over to the subclass.
 * The view model is scoped to the fragment while the binding follows the view. A fragment whose
 * view is destroyed and rebuilt therefore keeps its view model but gets a new binding. The loading
 * dialog is made lazily from the host activity and cleared when the view goes away.
 */
package com.bravitia.merchant.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

/**
 * Fragment form of BaseDataBindingActivity: onCreateView binds getLayoutId(); onViewCreated
 * creates the view model, then calls onBoundViewModel() and initView(), so views (also the Kotlin
 * synthetic ones) exist when initView runs.
 */
public abstract class BaseDataBindingFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends Fragment {

    protected B binding;
    protected VM mViewModel;
    private LoadingDialog loadingDialog;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void onBoundViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the view lifecycle as owner, layout observers stop when the view is destroyed, even
        // if the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        mViewModel = createViewModel();
        onBoundViewModel();
        initView();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<VM> vmClass = (Class<VM>) BaseDataBindingActivity.viewModelClass(getClass());
        // The provider returns the same instance for this fragment each time, so after a view is
        // rebuilt, init() runs again on the existing view model.
        VM viewModel = new ViewModelProvider(this).get(vmClass);
        viewModel.mLifecycleOwner = this;
        viewModel.init();
        return viewModel;
    }

    public void showLoadingDialog() {
        // Before the fragment is attached, or after it is detached, there is no activity, so no
        // dialog is made and show is skipped.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = LoadingDialog.with(getActivity());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.clear();
        }
        super.onDestroyView();
    }
}
