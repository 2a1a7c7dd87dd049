package com.welsalia.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.util.BindingUtil;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A page: a fragment with its binding, inflated from the binding class named as VB, and its view
 * model. Shown alone in FragmentContainerActivity, which hands it the back key.
 */
public abstract class BaseVMFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment implements CoroutineScope {

    protected VB mViewBinding;

    public abstract VM getViewModel();

    public VB getBinding() {
        return mViewBinding;
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = BindingUtil.inflate(this, inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewModel().onCreate(getArguments());
    }

    /** Whether the container shows a title bar above this page. */
    public boolean isTitleBarEnabled() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean isNeedLoadingView() {
        return true;
    }

    public boolean isStatusBarDark() {
        return true;
    }

    /** The back key and the header's back arrow; closes the page unless overridden. */
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
