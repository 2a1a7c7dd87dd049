/*
 * Runs a three-step wizard inside one screen: step 1 takes text, step 2 picks a model type
 * (paper), and step 3 previews and exports. Taps on the step indicators and the bottom button go
 * to onClick, which checks that earlier steps are filled in before it calls setStepState.
 * setStepState recolors the indicators, relabels the button, creates the step's child fragment on
 * first use and shows it through switchFragmentContent. currStepNum and mCurrFragment are shared
 * by these paths and must match what is on screen. On step 3 the button checks permissions and
 * opens a download dialog, and onDownLoad passes the chosen file type and option to the step 3
 * fragment.
 */
package com.ralveza.handwriting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welsalia.common.base.BaseFragment;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.welsalia.common.AhzyLib;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.dialog.DownLoadDialog;
import com.ralveza.handwriting.fragment.home.Step01Fragment;
import com.ralveza.handwriting.fragment.home.Step02Fragment;
import com.ralveza.handwriting.fragment.home.Step03Fragment;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.constant.Constants;

import me.jessyan.autosize.AutoSizeCompat;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout layout_step_01;
    private RelativeLayout layout_step_02;
    private RelativeLayout layout_step_03;

    private TextView tv_step_num_01;
    private TextView tv_step_num_02;
    private TextView tv_step_num_03;

    private TextView tv_step_title_01;
    private TextView tv_step_title_02;
    private TextView tv_step_title_03;

    private TextView tv_sure;

    /* fragment 切换 */
    private Step01Fragment step01Fragment;
    private Step02Fragment step02Fragment;
    private Step03Fragment step03Fragment;
    /**
     * Holds 1, 2 or 3 and decides what tv_sure does; only setStepState changes it.
     */
    private int currStepNum = 1; //当前处于哪一步，和步骤上一致

    /**
     * Filled from step 2 when step 3 is entered, with step 1's text written into it, and then
     * handed to the step 3 fragment.
     */
    private ModelTypeBean mCurrModelType = null; //当前选择的样式


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the global density adaptation in onCreate, so sizes read through getResources()
        // later use the adapted values.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
    }

    @Override
    protected void initView() {
        layout_step_01 = fvbi(R.id.layout_step_01);
        layout_step_02 = fvbi(R.id.layout_step_02);
        layout_step_03 = fvbi(R.id.layout_step_03);

        tv_step_num_01 = fvbi(R.id.tv_step_num_01);
        tv_step_num_02 = fvbi(R.id.tv_step_num_02);
        tv_step_num_03 = fvbi(R.id.tv_step_num_03);

        tv_step_title_01 = fvbi(R.id.tv_step_title_01);
        tv_step_title_02 = fvbi(R.id.tv_step_title_02);
        tv_step_title_03 = fvbi(R.id.tv_step_title_03);

        tv_sure = fvbi(R.id.tv_sure);


        // Step 1 is added directly because nothing is shown yet, and mCurrFragment must be set so
        // the first switch has a fragment to hide.
        if (step01Fragment == null) {
            step01Fragment = new Step01Fragment();
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.add(R.id.layout_fragment, step01Fragment);
        beginTransaction.commitAllowingStateLoss();
        mCurrFragment = step01Fragment;


    }

    @Override
    protected void initClick() {
        tv_sure.setOnClickListener(this);
        layout_step_01.setOnClickListener(this);
        layout_step_02.setOnClickListener(this);
        layout_step_03.setOnClickListener(this);
    }

    /**
     * The child fragment now visible; switchFragmentContent hides it and then replaces it, and
     * initView sets its first value.
     */
    private Fragment mCurrFragment;

    /**
     * 点击时候切换当前界面
     */
    private void switchFragmentContent(Fragment fragment) {
        // Tapping the step already shown starts no transaction. Otherwise the current fragment is
        // hidden, and the target is added on its first visit or shown again later. Nothing is ever
        // removed, so each step keeps its text and selection.
        if (mCurrFragment != fragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(mCurrFragment).add(R.id.layout_fragment, fragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(mCurrFragment).show(fragment).commitAllowingStateLoss();
            }
            mCurrFragment = fragment;
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returning to step 1 has no precondition.
        if (id == R.id.layout_step_01) {
            setStepState(1);
            EventBusUtils.sendEvent(new BaseEvent(1006));
        } else if (id == R.id.layout_step_02) {
            // Step 2 needs non-empty text from step 1. With empty text only a toast appears, and
            // currStepNum and the shown fragment stay as they were.
            if (step01Fragment != null) {
                if (Utils.isEmpty(step01Fragment.getEditModelText())) {
                    ToastUtil.show(mContext, "请输入文本信息!~");
                    return;
                }
                setStepState(2);
                EventBusUtils.sendEvent(new BaseEvent(1007));
            }
        } else if (id == R.id.layout_step_03) {
            // Step 3 needs both the text and a chosen type. While step 2 has never been opened,
            // step02Fragment is null and this tap changes nothing.
            if (step01Fragment != null && Utils.isEmpty(step01Fragment.getEditModelText())) {
                ToastUtil.show(mContext, "请先输入文本信息!~");
                return;
            }

            if (step02Fragment != null) {
                if (Utils.isEmpty(step02Fragment.getCurrentModelType())) {
                    ToastUtil.show(mContext, "请先选择纸张!~");
                    return;
                }

                setStepState(3);
                EventBusUtils.sendEvent(new BaseEvent(1007));
            }
        } else if (id == R.id.tv_sure) {
            // The button's meaning follows currStepNum: on 1 it advances to 2, on 2 it advances to
            // 3, and on 3 it starts the export.
            if (currStepNum == 1) {
                if (step01Fragment != null) {
                    if (Utils.isEmpty(step01Fragment.getEditModelText())) {
                        ToastUtil.show(mContext, "请先输入文本信息");
                        return;
                    }
                    setStepState(2);
                    EventBusUtils.sendEvent(new BaseEvent(1007));
                }
            } else if (currStepNum == 2) {
                if (step02Fragment != null) {
                    if (step02Fragment.getCurrentModelType() == null) {
                        ToastUtil.show(mContext, "请先选择纸张!~");
                        return;
                    }
                    setStepState(3);
                    EventBusUtils.sendEvent(new BaseEvent(1007));
                }
            } else if (currStepNum == 3) {//点击弹出弹框
                //检查所需权限
                if (PermissionsUtil.hasPermission(mContext, Constants.MANIFEST_PERMISSIONS)) {
                    showDownLoadDialog();
                } else {
                    PermissionsUtil.requestPermission(requireActivity(), new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            showDownLoadDialog();
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            ToastUtil.show(requireActivity(), "请同意相关权限，否则无法正常使用该功能!~");
                        }
                    }, Constants.MANIFEST_PERMISSIONS, false, null);
                }
            }
        }
    }


    /**
     * 检查并执行下载
     */
    private void showDownLoadDialog() {
        // VIP status is read once when the dialog opens, and both listeners below use this
        // captured value.
        boolean isVip = AhzyLib.INSTANCE.userIsVip(requireActivity());
        DownLoadDialog dialog = DownLoadDialog.newInstance();
        dialog.setMargin(30).showDialog(getChildFragmentManager());
        // The dialog's tab is the file type; its option 1 (tv_down_pic) removes the watermark,
        // which only a VIP gets (a VIP's tab tap downloads straight away).
        dialog.setOnViewClickListener(v -> onDownLoad(dialog, dialog.getSelectedTab(), isVip && v.getId() == R.id.tv_down_pic ? 1 : 2));
        // The download listener passes option 1 whatever the VIP status.
        dialog.setDownloadListener(() -> onDownLoad(dialog, dialog.getSelectedTab(), 1));
    }

    /**
     * Dismisses the dialog first. Type 1 then calls downloadPdf and type 2 calls downloadPhoto;
     * any other value only records the type. Nothing is downloaded while step03Fragment is null.
     */
    private void onDownLoad(DownLoadDialog dialog, int fileType, int option) {

        dialog.dismiss();
        if (step03Fragment != null) {
            step03Fragment.setFileType(fileType);
        }

        if (fileType == 1) { //下载PDF
            if (step03Fragment != null) {
                step03Fragment.downloadPdf(option);
            }
        } else if (fileType == 2) { //下载图片
            if (step03Fragment != null) {
                step03Fragment.downloadPhoto(option);
            }
        }
    }

    /**
     * 根据当前步骤进入不同状态
     *
     * @param step 对应的步骤  1、2、3
     */
    private void setStepState(int step) {
        currStepNum = step;
        // The indicators fill up to the current step: step 1 colors only dot one, step 2 colors
        // dots one and two, and step 3 colors all three and relabels the button.
        if (step == 1) { //文本信息输入
            tv_sure.setText("下一步");
            tv_step_num_01.setBackgroundResource(R.drawable.shape_oval_purple_bg);
            tv_step_num_02.setBackgroundResource(R.drawable.shape_oval_gray_bg);
            tv_step_num_03.setBackgroundResource(R.drawable.shape_oval_gray_bg);

            tv_step_title_01.setTextColor(getResources().getColor(R.color.color_333));
            tv_step_title_02.setTextColor(getResources().getColor(R.color.color_999));
            tv_step_title_03.setTextColor(getResources().getColor(R.color.color_999));

            if (step01Fragment == null) {
                step01Fragment = new Step01Fragment();
            }
            switchFragmentContent(step01Fragment);
        } else if (step == 2) { //选择样式
            tv_sure.setText("下一步");
            tv_step_num_01.setBackgroundResource(R.drawable.shape_oval_purple_bg);
            tv_step_num_02.setBackgroundResource(R.drawable.shape_oval_purple_bg);
            tv_step_num_03.setBackgroundResource(R.drawable.shape_oval_gray_bg);

            tv_step_title_02.setTextColor(getResources().getColor(R.color.color_333));
            tv_step_title_01.setTextColor(getResources().getColor(R.color.color_333));
            tv_step_title_03.setTextColor(getResources().getColor(R.color.color_999));

            if (step02Fragment == null) {
                step02Fragment = new Step02Fragment();
            }
            switchFragmentContent(step02Fragment);
        } else if (step == 3) { //点击导出
            tv_sure.setText("确定");

            tv_step_num_03.setBackgroundResource(R.drawable.shape_oval_purple_bg);
            tv_step_num_02.setBackgroundResource(R.drawable.shape_oval_purple_bg);
            tv_step_num_01.setBackgroundResource(R.drawable.shape_oval_purple_bg);

            tv_step_title_03.setTextColor(getResources().getColor(R.color.color_333));
            tv_step_title_02.setTextColor(getResources().getColor(R.color.color_333));
            tv_step_title_01.setTextColor(getResources().getColor(R.color.color_333));

            // Each time step 3 is entered, the type chosen in step 2 gets the latest step 1 text,
            // or an empty string if step 1 is missing, so the preview never shows stale text.
            if (step02Fragment != null) {
                mCurrModelType = step02Fragment.getCurrentModelType();

                //重新设置编辑的内容信息
                mCurrModelType.setEdit_cont(step01Fragment != null ? step01Fragment.getEditModelText() : "");
            }


            // Step 3 is built once with the model type, and later visits reuse it and refresh it
            // through setPageInfo.
            if (step03Fragment == null) {
                step03Fragment = new Step03Fragment(mCurrModelType);
            } else {
                step03Fragment.setPageInfo(mCurrModelType);
            }

            switchFragmentContent(step03Fragment);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }
}
