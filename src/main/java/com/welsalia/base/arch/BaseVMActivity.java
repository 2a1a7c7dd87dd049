package com.welsalia.base.arch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.util.BindingUtil;

/**
 * An activity with its binding, inflated from the binding class named as VB, and its view model;
 * subclasses set up their views in initView.
 */
public abstract class BaseVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected VB mViewBinding;

    public abstract VM getViewModel();

    public VB getBinding() {
        return mViewBinding;
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = BindingUtil.inflate(this, getLayoutInflater(), null);
        setContentView(mViewBinding.getRoot());
        if (isTitleBarEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        getViewModel().onCreate(getIntent().getExtras());
        initView(savedInstanceState);
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);
}
