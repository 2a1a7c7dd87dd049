/*
 * Horizontal two-tab selector that inflates its own layout, wires clicks on both tabs and tracks
 * which tab id is checked. A click on a different tab first notifies the registered listener with
 * the new id, then records that id and posts a message so the handler marks the matching tab's
 * first two child views as selected and clears the rest. The checked id changes at once, but the
 * selected look is applied later, when the constructing thread's message loop reaches that
 * message.
 */
package com.ralveza.handwriting.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralveza.handwriting.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTabGroup extends LinearLayout {

    /**
     * Inflating with this as the root attaches the layout to this group and returns this group, so
     * rootView and this are the same view.
     */
    private View rootView = null;

    private ViewGroup tabContainer;

    private List<String> tabNames = new ArrayList<>();
    private List<String> tabTags = new ArrayList<>();

    /**
     * -1 means nothing is checked; initViews replaces it with tab1 before the constructor returns.
     */
    private int checkedTabId = -1;

    public HomeTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_hometab_group, this);
        rootView.setBackgroundColor(Color.parseColor("#00000000"));
        tabContainer = rootView.findViewById(R.id.tabContainer);

        rootView.findViewById(R.id.tab1).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.tab2).setOnClickListener(tabClickListener);

        // Starts with tab1 checked without calling any listener; since checkedTabId now equals
        // tab1, a first click on tab1 is ignored.
        selectTab(R.id.tab1);

    }

    public int getTabIdAt(int i) {
        // Returns -1 when i is not below the child count, e.g. i = 2 with two tabs.
        if (tabContainer != null && tabContainer.getChildCount() > i) {
            return tabContainer.getChildAt(i).getId();
        }
        return -1;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the already-checked tab again fires neither the callback nor a state
            // update.
            if (checkedTabId != v.getId()) {
                if (checkChangedListener != null) {
                    // Runs before selectTab, and the selected-state update is posted after that,
                    // so during the callback the previous tab still looks selected.
                    checkChangedListener.onTabCheckChanged(tabContainer, v.getId());
                }
                selectTab(v.getId());
            }
        }
    };

    /**
     * 切换指定tab
     *
     * @param id
     */
    public void selectTab(int id) {
        // Set immediately, not in the handler, so a fast second click on the same tab is already
        // filtered out.
        checkedTabId = id;
        Message message = new Message();
        message.what = 1;
        message.obj = id;
        tabHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler tabHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int tabId = (int) msg.obj;
                updateSelectedState(tabId);
            }
        }
    };

    private void updateSelectedState(int selectTabId) {
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            ViewGroup group;
            int total = tabContainer.getChildCount();
            for (int i = 0; i < total; i++) {
                // Each child of tabContainer must be a ViewGroup, and any child that has a first
                // view must also have a second, or these calls fail.
                group = (ViewGroup) tabContainer.getChildAt(i);
                if (group.getChildAt(0) != null) {
                    if (group.getId() == selectTabId) {
                        group.getChildAt(0).setSelected(true);
                        group.getChildAt(1).setSelected(true);
                    } else {
                        group.getChildAt(0).setSelected(false);
                        group.getChildAt(1).setSelected(false);
                    }
                }
            }
        }
    }

    public void setClickEnable(boolean isEnable) {
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            int count = tabContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                // Changes clickability of the direct children of tabContainer.
                tabContainer.getChildAt(i).setClickable(isEnable);
            }
        }
    }

    private HomeTabGroup.OnTabCheckChangedListener checkChangedListener;

    public interface OnTabCheckChangedListener {
        void onTabCheckChanged(ViewGroup tabContainer, int checkId);
    }

    public void setOnTabCheckChangedListener(HomeTabGroup.OnTabCheckChangedListener listener) {
        checkChangedListener = listener;
    }
}
