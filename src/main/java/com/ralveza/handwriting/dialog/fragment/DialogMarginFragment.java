/*
 * Edits the four page margins of the shared ModelTypeBean through drop-down lists. Each margin
 * field opens one reused PopupWindow: top uses FontTypeDataUtils.getMarginTopSpace(), and left,
 * right and bottom use getMarginSpace(). A pick stores the item's Integer value in the matching
 * padding field, shows its name and posts event 1001 with the bean. initData fills the four fields
 * from the bean, so it needs the views and the bean that initView sets.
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
 * 说明：有关页边距
 */
public class DialogMarginFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_margin_left;
    private TextView tv_margin_right;
    private TextView tv_margin_top;
    private TextView tv_margin_bottom;

    private PopupWindow popupWindow = null;
    private View popupView = null;
    private RecyclerView recyclerView;
    private PopupListAdapter listAdapter;

    private ModelTypeBean typeBean;

    public DialogMarginFragment() {
    }

    /**
     * Holds the dialog's own bean object, so padding changes here also feed the top and bottom
     * values DialogFontFragment reads for its line-spacing options.
     */
    public DialogMarginFragment(ModelTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    @Override
    protected void initView() {
        // Recreated by the system through the no-argument constructor, the tab edits the bean of
        // the dialog it sits in.
        if (typeBean == null) {
            typeBean = ((AdjustFontDialog) getParentFragment()).getTypeBean();
        }
        tv_margin_left = fvbi(R.id.tv_margin_left);
        tv_margin_right = fvbi(R.id.tv_margin_right);
        tv_margin_top = fvbi(R.id.tv_margin_top);
        tv_margin_bottom = fvbi(R.id.tv_margin_bottom);
    }


    /**
     * Popup view, recycler and adapter are created once. Each call replaces the data and the click
     * listener, and the listener's captured anchor picks which padding setter runs.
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
                // The popup is closed before the bean is changed, so the list hides even if a
                // setter or the event post throws.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (view.getId() == R.id.tv_margin_left) {
                    tv_margin_left.setText(item.getName());
                    // The cast requires Integer values in the margin lists; another type throws
                    // ClassCastException.
                    typeBean.setPaddingLeft((Integer) item.getValue());

                } else if (view.getId() == R.id.tv_margin_right) {
                    tv_margin_right.setText(item.getName());
                    typeBean.setPaddingRight((Integer) item.getValue());
                } else if (view.getId() == R.id.tv_margin_top) {
                    tv_margin_top.setText(item.getName());
                    typeBean.setPaddingTop((Integer) item.getValue());
                } else if (view.getId() == R.id.tv_margin_bottom) {
                    tv_margin_bottom.setText(item.getName());
                    typeBean.setPaddingBottom((Integer) item.getValue());
                }
                // Posted after every pick, including one that re-selects the current value.
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        });
        if (popupWindow == null) {
            // Sized to the first anchor on creation and resized on each later call, so the list
            // matches the tapped field's width.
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
    protected void initData() {

        // Shows the stored paddings as plain numbers; after a pick the field shows the item's name
        // instead.
        if (Utils.isNotEmpty(typeBean)) {
            tv_margin_left.setText(String.valueOf(typeBean.getPaddingLeft()));
            tv_margin_top.setText(String.valueOf(typeBean.getPaddingTop()));
            tv_margin_right.setText(String.valueOf(typeBean.getPaddingRight()));
            tv_margin_bottom.setText(String.valueOf(typeBean.getPaddingBottom()));
        }
    }

    @Override
    protected void initClick() {
        tv_margin_left.setOnClickListener(this);
        tv_margin_right.setOnClickListener(this);
        tv_margin_top.setOnClickListener(this);
        tv_margin_bottom.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_fragment_margin;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_margin_left) {
            // Each tap fetches a fresh list from FontTypeDataUtils; nothing is cached in this
            // fragment.
            showPopupView(tv_margin_left, FontTypeDataUtils.getMarginSpace());
        } else if (id == R.id.tv_margin_right) {
            showPopupView(tv_margin_right, FontTypeDataUtils.getMarginSpace());
        } else if (id == R.id.tv_margin_top) {
            showPopupView(tv_margin_top, FontTypeDataUtils.getMarginTopSpace());
        } else if (id == R.id.tv_margin_bottom) {
            showPopupView(tv_margin_bottom, FontTypeDataUtils.getMarginSpace());
        }
    }
}
