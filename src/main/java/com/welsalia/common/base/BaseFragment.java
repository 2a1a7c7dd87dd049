/*
 * Base fragment that loads its data lazily: the layout is inflated once and cached, and initData
 * runs only the first time the fragment becomes visible. Visibility arrives from
 * setUserVisibleHint for pager pages, onHiddenChanged for show and hide, and onResume and onPause.
 * All of them go through dispatchUserVisibleHint, which acts only on a change of state. EventBus
 * registration is opt-in and happens on the first resume after a view is created.
 */
package com.welsalia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    /**
     * Paging defaults for subclasses: page 1, ten items per page.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private View view;
    protected Context mContext;

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {//防止多次创建实例
            view = inflater.inflate(setLayout(), container, false);
        }
        // initView and initClick run on every onCreateView, even when the cached view is reused,
        // so they must tolerate running twice on the same views.
        initView();
        initClick();
        isViewCreated = true;
        // !isHidden() 默认为 true
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        return view;
    }


    boolean isViewCreated = false; // view 是否被创建
    boolean mIsFirstVisible = true;
    boolean currentVisibleState = false;

    // 描述：setUserVisibleHint 调用在 onCreateView 之前
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 实例初始化在 onCreateView 中, 当视图未创建时直接返回，后续结合 !isHidden() 调用
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !currentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Example: true from onCreateView sets the state and calls initData; a later true from
     * onResume is dropped as unchanged. False from onPause flips it back, and the next true shows
     * the page without reloading because mIsFirstVisible is already false.
     */
    private void dispatchUserVisibleHint(boolean visible) {

        // 可见状态未变化时不重复分发，首次可见时加载数据
        if (currentVisibleState == visible) {
            return;
        }

        currentVisibleState = visible;
        if (visible && mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * Fragment 显示后会执行到这个方法
     */
    private void onFragmentFirstVisible() {
        initData();
    }

    /**
     * 用于 childFragment 动态隐藏显示，这个方法才会被调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        // onResume 时，需要判断当前 Fragment ,因为可能是重 TabFragment hide show 切换
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
        // isFirstLoad is set again in onDestroyView, so registration is attempted on the first
        // resume after each new view.
        if (isFirstLoad) {
            if (isRegisterEventBus()) {
                EventBusUtils.register(this);
            }
            isFirstLoad = false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        // Marks the page hidden so the next resume can dispatch visible again.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
        isViewCreated = false;
        // mIsFirstVisible is kept: a re-created view reuses the cached one, and initData runs
        // on its first visibility only if it has not run yet.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegistEventBus();
    }

    protected void unRegistEventBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Searches the cached root view, so it is valid only after onCreateView has inflated it.
     */
    protected <T extends View> T fvbi(@IdRes int id) {
        return view.findViewById(id);
    }

    boolean isFirstLoad = true;

    /**
     * Off by default here, unlike BaseActivity; subclasses return true to receive BaseEvent posts.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(BaseEvent event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStickyEvent(BaseEvent event) {

    }


    protected void toClass(Context context, Class<? extends BaseActivity> cls) {
        toClass(context, cls, null);
    }

    protected void toClass(Context context, Class<? extends BaseActivity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    /**
     * Launched through the fragment, so the result returns to this fragment's onActivityResult.
     */
    protected void toClass(Context context, Class<? extends BaseActivity> cls, int code) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, code);
    }


    /**
     * Launched through the host activity, so the result goes to the activity's onActivityResult
     * rather than this fragment's.
     */
    protected void toClass(Context context, Class<? extends BaseActivity> cls, Bundle bundle, int code) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivityForResult(intent, code);
    }

    /**
     * The bundle is passed to putExtras without a null check, and the given context starts the
     * activity.
     */
    protected void toCalss(Context context, String className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void toCalss(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        context.startActivity(intent);
    }
}
