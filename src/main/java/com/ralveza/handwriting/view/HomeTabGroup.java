/*
 * A horizontal bottom tab bar that inflates item_home_tab into itself and keeps one tab selected
 * by its view id. Taps on tab_layout1 and tab_layout2 go through one shared click listener. That
 * listener notifies an OnTabCheckChangedListener and then calls onChecked. onChecked stores the id
 * at once but posts the visual update through a Handler, so check() runs later on the looper and
 * marks each tab's first two views selected or not.
 */
package com.ralveza.handwriting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralveza.handwriting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeTabGroup　首页底部导航栏
 */
public class HomeTabGroup extends LinearLayout {
    View mainView = null;
    private ViewGroup layout;
    private OnTabCheckChangedListener mOnTabCheckChangedListener;

    private List<String> mImgs_nor = new ArrayList<>();
    private List<String> mImgs_check = new ArrayList<>();
    /**
     * Holds the view id of the chosen tab, not an index; -1 only until initView selects the first
     * tab.
     */
    private int mCheckedId = -1;
    Context mContext;

    /**
     * Bound to the looper of the thread that builds the view; message 1 carries the tab id as a
     * boxed Integer, unboxed by the cast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                check((int) msg.obj);
            }
        }
    };

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId(); // 要跳转到的目标tab

            // A tap on the tab already checked does nothing. The listener runs before onChecked,
            // so inside it mCheckedId still holds the previous tab.
            if (mCheckedId != id) {
                if (mOnTabCheckChangedListener != null) {
                    mOnTabCheckChangedListener.onTabCheckChanged(layout, view.getId());
                }

                onChecked(id);
            }
        }
    };

// ======constructor ====================================================================================
    public HomeTabGroup(Context context) {
        super(context);
        mContext = context;
        setOrientation(HORIZONTAL);
        init();
    }

    public HomeTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        init();
    }

// ===初始化===========================================================================
    private void init() {
        initView();
    }

    public void setOnTabCheckChangedListener(OnTabCheckChangedListener onTabCheckChangedListener) {
        this.mOnTabCheckChangedListener = onTabCheckChangedListener;
    }

    private void initView() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab, this);
        layout = mainView.findViewById(R.id.tab_layout);

        mainView.findViewById(R.id.tab_layout1).setOnClickListener(mOnClickListener);
        mainView.findViewById(R.id.tab_layout2).setOnClickListener(mOnClickListener);

        // Chosen during construction; the selected look arrives later through the handler.
        onChecked(R.id.tab_layout1);
    }

    /**
     * 设置模板数据
     *
     * @param imgs
     */
    public void setThemeData(List<String> imgs) {
        // imgs needs at least 11 entries: indices 1 to 5 fill the normal list and 6 to 10 the
        // checked one, while index 0 is skipped. Each call appends, so a second call doubles both
        // lists.
        for (int i = 1; i < 6; i++) {
            mImgs_nor.add(imgs.get(i));
        }

        for (int i = 6; i < 11; i++) {
            mImgs_check.add(imgs.get(i));
        }
        onChecked(mCheckedId);
    }

    // 更新各tab的选中状态
    private void check(int checkedId) {
        Log.e("TAG", "homeTabGroup:" + checkedId);
        if (layout != null && layout.getChildCount() > 0) {
            int count = layout.getChildCount();
            for (int i = 0; i < count; i++) {
                // Each child must be a ViewGroup with at least two children, or the cast or
                // getChildAt(1) fails.
                ViewGroup view = (ViewGroup) layout.getChildAt(i);

                // tab item ids are consecutive resource ids
                mainView.findViewById(2131363271 + i)
                        .setBackgroundColor(mContext.getResources().getColor(R.color.white));

                // Only the child whose id matches is selected; an id matching no child clears them
                // all.
                if (view.getId() == checkedId) {
                    view.getChildAt(0).setSelected(true);
                    view.getChildAt(1).setSelected(true);
                } else {
                    view.getChildAt(0).setSelected(false);
                    view.getChildAt(1).setSelected(false);
                }
            }
        }
    }

    public void onChecked(int checkedId) {
        mCheckedId = checkedId;
        Message message = new Message();
        message.what = 1;
        message.obj = checkedId;
        // Posted, not applied directly, so several calls before the looper runs each queue a
        // check, applied in order.
        mHandler.sendMessage(message);
    }

    public void setClickEnable(boolean clickable){
        if (layout != null && layout.getChildCount() > 0) {
            for(int i=0; i<layout.getChildCount(); i++){
                layout.getChildAt(i).setClickable(clickable);
            }
        }
    }


    /**
     * Clicking tab_layout1 or tab_layout2 this way runs the same listener as a tap; an i past the
     * last child is ignored.
     */
    public void onPerformClick(int i){
        if (layout != null && layout.getChildCount() > i) {
            layout.getChildAt(i).performClick();
        }
    }
    /**
     * Gives -1 when there is no layout or i is past the last child.
     */
    public int getChildId(int i){
        if (layout != null && layout.getChildCount() > i) {
            return layout.getChildAt(i).getId();
        }
        return -1;
    }

    public interface OnTabCheckChangedListener {
        void onTabCheckChanged(ViewGroup group, int checkedId);
    }
}
