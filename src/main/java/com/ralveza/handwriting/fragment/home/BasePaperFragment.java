/*
 * Base for the two step-two tabs, so the host can read the chosen template from whichever tab is
 * shown.
 */
package com.ralveza.handwriting.fragment.home;

import com.welsalia.common.base.BaseFragment;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

public abstract class BasePaperFragment extends BaseFragment {

    /**
     * 获取当前的模板
     */
    public abstract ModelTypeBean getCurrentModelType();
}
