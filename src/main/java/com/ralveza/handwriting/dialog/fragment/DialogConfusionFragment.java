/*
 * Lets the user pick left and right alignment values for the shared ModelTypeBean from a drop-down
 * list. A tap on either field opens one reused PopupWindow filled from
 * FontTypeDataUtils.getFontAlignData(). Picking an item writes its Integer value into the bean,
 * shows the item's name on the tapped field and posts event 1001 with the bean. initView fills the
 * two fields from the bean, initClick wires them, and initData does nothing.
 */
package com.ralveza.handwriting.dialog.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.base.BaseFragment;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.PopupListAdapter;
import com.ralveza.handwriting.dialog.AdjustFontDialog;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.FontTypeDataUtils;

import java.util.List;

/**
 * 说明：有关混乱度（左右对齐）
 */
public class DialogConfusionFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_left_align;
    private TextView tv_right_align;

    private PopupWindow popupWindow = null;
    private View popupView = null;
    private RecyclerView recyclerView;
    private PopupListAdapter listAdapter;
    private ModelTypeBean typeBean;

    /**
     * The system recreates the tab with this constructor; initView then takes the dialog's bean.
     */
    public DialogConfusionFragment() {
    }

    /**
     * Used by AdjustFontDialog, which passes its own bean object rather than a copy, so every
     * setter call here changes what the dialog later sends.
     */
    public DialogConfusionFragment(ModelTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    @Override
    protected void initView() {
        // Recreated by the system through the no-argument constructor, the tab edits the bean of
        // the dialog it sits in.
        if (typeBean == null) {
            typeBean = ((AdjustFontDialog) getParentFragment()).getTypeBean();
        }
        tv_left_align = fvbi(R.id.tv_left_align);
        tv_right_align = fvbi(R.id.tv_right_align);


        // Start values are shown as raw numbers, while later picks show the item's display name,
        // so the same setting can read differently before and after a pick.
        if (Utils.isNotEmpty(typeBean)) {
            tv_left_align.setText(String.valueOf(typeBean.getAlign_left()));
            tv_right_align.setText(String.valueOf(typeBean.getAlign_right()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        tv_left_align.setOnClickListener(this);
        tv_right_align.setOnClickListener(this);
    }


    /**
     * The popup view, recycler and adapter are built once and reused, and only the data and the
     * click listener are replaced on each call. Because the new listener captures this call's
     * anchor, a pick is written to the field whose tap opened the list.
     */
    private void showPopupView(View view, List<FontTypeModel> itemList) {
        if (popupView == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_listview, null);
            recyclerView = popupView.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }

        if (listAdapter == null) {
            listAdapter = new PopupListAdapter();
        }
        recyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(itemList);

        listAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            FontTypeModel item = (FontTypeModel) adapter.getItem(position);
            if (item != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (view.getId() == R.id.tv_left_align) {
                    tv_left_align.setText(item.getName());
                    // The cast assumes the align list holds Integer values; any other type throws
                    // ClassCastException.
                    typeBean.setAlign_left((Integer) item.getValue());

                } else if (view.getId() == R.id.tv_right_align) {
                    tv_right_align.setText(item.getName());
                    typeBean.setAlign_right((Integer) item.getValue());
                }
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        });
        if (popupWindow == null) {
            // Width is taken from the anchor when the popup is first created and refreshed on
            // later calls, so the list lines up with whichever field was tapped.
            popupWindow = new PopupWindow(popupView, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setContentView(popupView);
        } else {
            popupWindow.setWidth(view.getWidth());
        }
        popupWindow.showAsDropDown(view);
    }


    @Override
    protected int setLayout() {
        return R.layout.dialog_fragment_confusion;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left_align) {
            showPopupView(tv_left_align, FontTypeDataUtils.getFontAlignData());
        } else if (id == R.id.tv_right_align) {
            showPopupView(tv_right_align, FontTypeDataUtils.getFontAlignData());
        }
    }
}
