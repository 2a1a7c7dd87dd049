/*
 * Built-in template tab: shows the templates from FontTypeDataUtils in a two-column grid and
 * remembers the one the user tapped. A tap broadcasts event 1004 so the other tab drops its
 * choice, then marks only the tapped item as selected. Receiving 1004 clears every mark here. The
 * host reads the choice through getCurrentModelType.
 */
package com.ralveza.handwriting.fragment.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.ModelTypeListAdapter;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.FontTypeDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  默认样式
 */
public class Step02LeftFragment extends BasePaperFragment {

    private RecyclerView mModelTextRecycleView;
    private ModelTypeListAdapter mModelTypeListAdapter;

    /**
     * Replaced in initData; the click listener reads whichever list is current, so taps before
     * initData see an empty list.
     */
    private List<ModelTypeBean> mModelTypeData = new ArrayList<>();
    private ModelTypeBean mCurrentModelType = null;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {

        mModelTextRecycleView = fvbi(R.id.modelTextRecycleView);
        mModelTextRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter is kept across view recreation and created only once.
        if (mModelTypeListAdapter == null) {
            mModelTypeListAdapter = new ModelTypeListAdapter();
        }
        mModelTextRecycleView.setAdapter(mModelTypeListAdapter);

        mModelTypeListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Tells the other tab to clear its choice; the loop below then selects only the tapped
            // position here.
            EventBusUtils.sendEvent(new BaseEvent(1004));
            for (int i = 0; i < mModelTypeData.size(); i++) {
                if (i == position) {
                    mCurrentModelType = mModelTypeData.get(i);
                    mModelTypeData.get(i).setSelect(true);
                } else {
                    mModelTypeData.get(i).setSelect(false);
                }
            }

            // Selection is stored on the beans themselves; a full redraw is what makes the flags
            // visible.
            mModelTypeListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initClick() {


    }

    @Override
    protected void initData() {

        mModelTypeData = FontTypeDataUtils.getModelTypeData();
        mModelTypeListAdapter.setNewData(mModelTypeData);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_step_02_left;
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        if (event.getType() == 1004) {
            //外部有其他的模板被选中了，取消该类的所有效果
            for (int i = 0; i < mModelTypeData.size(); i++) {
                mModelTypeData.get(i).setSelect(false);
            }
            // With the choice cleared, getCurrentModelType returns null until the next tap in this
            // tab.
            mCurrentModelType = null;
            mModelTypeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ModelTypeBean getCurrentModelType() {
        return mCurrentModelType;
    }
}
