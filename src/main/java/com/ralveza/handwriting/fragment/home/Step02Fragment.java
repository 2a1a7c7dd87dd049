/*
 * Second step: hosts two child tabs for choosing a template, a built-in list and a list of the
 * user's own photos, inside one container. Each tab is added once and afterwards only hidden or
 * shown, never replaced, so it keeps its own list and selection. mCurrFragment tracks the shown
 * tab, and getCurrentModelType asks only that tab. Switching to the custom tab first requires the
 * permissions in Constants.MANIFEST_PERMISSIONS.
 */
package com.ralveza.handwriting.fragment.home;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welsalia.common.base.BaseFragment;
import toast.ToastUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.constant.Constants;

/**
 * Description  第二步骤：选择模板
 */
public class Step02Fragment extends BaseFragment implements View.OnClickListener {

    private Step02LeftFragment leftFragment;
    private Step02RightFragment rightFragment;
    /**
     * The child currently shown. switchFragmentContent hides it, so it must be set before any
     * switch; initView sets it.
     */
    private Fragment mCurrFragment;

    /**
     * A disabled button marks the active tab, so the user cannot tap the tab that is already
     * shown.
     */
    private Button btn_tab_left;
    private Button btn_tab_right;

    @Override
    protected void initView() {
        btn_tab_left = fvbi(R.id.btn_tab_left);
        btn_tab_right = fvbi(R.id.btn_tab_right);

        // A recreated view (back stack or rotation) finds its tabs still added, the shown one
        // current. Otherwise the left tab is added here directly and made current, so a later
        // switch to it adds nothing.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof Step02LeftFragment) leftFragment = (Step02LeftFragment) fragment;
            if (fragment instanceof Step02RightFragment) rightFragment = (Step02RightFragment) fragment;
            if (!fragment.isHidden()) mCurrFragment = fragment;
        }
        if (leftFragment == null) {
            leftFragment = new Step02LeftFragment();
        }

        if (!leftFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_content, leftFragment);
            // commitAllowingStateLoss lets the add run even after the fragment state was saved, at
            // the cost of losing it if that state is restored.
            transaction.commitAllowingStateLoss();
            mCurrFragment = leftFragment;
        }
    }

    @Override
    protected void initClick() {
        btn_tab_left.setOnClickListener(this);
        // performClick runs before the right listener is set. On a new view mCurrFragment is
        // already the left tab, so this only updates the button states; a recreated view that
        // showed the right tab switches back to the left.
        btn_tab_left.performClick();

        btn_tab_right.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_step_02;
    }

    /**
     * 获取当前选择的字库
     */
    public ModelTypeBean getCurrentModelType() {
        // The cast assumes the shown child is one of the two tab classes. The result is null
        // before initView has set mCurrFragment.
        if (mCurrFragment != null) {
            return ((BasePaperFragment) mCurrFragment).getCurrentModelType();
        }

        return null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_tab_left:
                //默认样式
                if (btn_tab_left.isEnabled()) {
                    btn_tab_left.setEnabled(false);
                    btn_tab_right.setEnabled(true);
                }

                if (leftFragment == null) {
                    leftFragment = new Step02LeftFragment();
                }

                switchFragmentContent(leftFragment);


                break;
            case R.id.btn_tab_right:
                //自定义样式
                if (PermissionsUtil.hasPermission(mContext, Constants.MANIFEST_PERMISSIONS)) {
                    switchRightFragment();
                } else {
                    PermissionsUtil.requestPermission(requireActivity(), new PermissionListener() {
                        //成功的回调，包含同意授权的集合
                        @Override
                        public void permissionGranted(String[] permission) {
                            switchRightFragment();
                        }

                        //失败的回调，包含拒绝授权的集合
                        @Override
                        public void permissionDenied(String[] permission) {
                            ToastUtil.show(requireActivity(), "请同意相关权限，否则无法正常使用该功能!~");
                        }
                    }, Constants.MANIFEST_PERMISSIONS, false, null);
                }

                break;
        }
    }


    /**
     * 切换为右侧的Fragment
     */
    private void switchRightFragment() {
        // Button states flip before the switch; the right tab is created on first use.
        if (btn_tab_right.isEnabled()) {
            btn_tab_right.setEnabled(false);
            btn_tab_left.setEnabled(true);
        }

        if (rightFragment == null) {
            rightFragment = new Step02RightFragment();
        }

        switchFragmentContent(rightFragment);
    }

    private void switchFragmentContent(Fragment targetFragment) {

        // Does nothing if the target is already shown. A target not yet in the child manager is
        // added to the container; otherwise it is only shown. The previous tab is hidden rather
        // than removed, so its state survives.
        if (mCurrFragment != targetFragment) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            if (!targetFragment.isAdded()) {
                transaction.hide(mCurrFragment)
                        .add(R.id.fragment_content, targetFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(mCurrFragment)
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            }

            // Updated right after commit, even though the transaction may run later, so
            // getCurrentModelType already answers for the new tab.
            mCurrFragment = targetFragment;
        }
    }
}
