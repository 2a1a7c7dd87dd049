/*
 * Switches fragments in one container as the tabs of a HomeTabGroup change. The constructor adds
 * the starting tab's fragment, selects that tab and registers itself as the group's listener.
 * After that, each onTabCheckChanged finds the tapped tab's position and runs one transaction that
 * hides the current fragment and adds or shows the target. Fragments once added stay added and are
 * only hidden; currentTab is the index they share.
 */
package com.ralveza.handwriting.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tab position i in the group maps to fragments.get(i), so both must stay in the same order.
 * Each fragment is added under its class name with a lower-case first letter ("homeFragment").
 */
public class FragmentTabController implements HomeTabGroup.OnTabCheckChangedListener {
    private List<Fragment> fragments;
    private HomeTabGroup homeTabGroup;
    private FragmentActivity fragmentActivity;
    private int fragmentContentId;
    private int currentTab;

    private OnTabChangedListener onTabChangedListener;

    public FragmentTabController(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, HomeTabGroup homeTabGroup, int showTab) {
        this.fragments = fragments;
        this.homeTabGroup = homeTabGroup;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        currentTab = showTab;
        //desired first show tab；
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // Skipped when the fragment is already added; the transaction is committed either way.
        if (!fragments.get(showTab).isAdded()) {
            transaction.add(fragmentContentId, fragments.get(showTab), tagOf(fragments.get(showTab)));
        }

        // Lets the commit run even after the activity saved its state, at the cost that the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
        homeTabGroup.selectTab(homeTabGroup.getTabIdAt(showTab));
        homeTabGroup.setOnTabCheckChangedListener(this);
    }

    /**
     * Only swaps the list: fragments already added stay in the container and currentTab is kept,
     * so the new list must keep the same positions.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setShowTab(int showTab){
        // Goes through the tab's click handling, so the group's listener and the fragment switch
        // run just as on a tap.
        homeTabGroup.findViewById(homeTabGroup.getTabIdAt(showTab)).performClick();
    }

    private void showTab(int idx, FragmentTransaction transaction){
        // The current fragment is hidden in the same transaction that shows the target, so one
        // fragment is visible after commit.
        Fragment from = fragments.get(currentTab);
        if(from!=null){
            transaction.hide(from);
        }
        currentTab = idx; // 更新目标tab为当前tab
        Fragment to = fragments.get(idx);
        if(to!=null) {
            // The first visit to a tab adds its fragment, and later visits only show it. Going
            // from tab 0 to 1 and back hides 0 and adds 1, then hides 1 and shows 0.
            if(!to.isAdded()){
                // The tag is made of the class simple name, so two tabs of the same class share a tag.
                transaction.add(fragmentContentId, to, tagOf(to));
                if(to.isDetached()){ // 若to已经被detached，再重新attach下
                    transaction.attach(to);
                }
            }else {
                transaction.show(to);
            }
        }
    }
    /**
     * The index is unused; each call starts a new transaction.
     */
    private FragmentTransaction obtainFragmentTransaction(int index){
        return fragmentActivity.getSupportFragmentManager().beginTransaction();
    }

    public  int getCurrentTab(){
        return currentTab;
    }
    public Fragment getCurrentFragment(){
        return fragments.get(currentTab);
    }

    public OnTabChangedListener getOnTabChangedListener() {
        return onTabChangedListener;
    }

    public void setOnTabChangedListener(
            OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
    }

    @Override
    public void onTabCheckChanged(ViewGroup group, int checkedId) {
        // Maps the checked view id to its position; an id matching no child changes nothing.
        for(int i=0; i< group.getChildCount(); i++){
            if(group.getChildAt(i).getId() == checkedId){
                FragmentTransaction transaction = obtainFragmentTransaction(i);

                // Called before showTab, so getCurrentTab inside the callback still returns the
                // old tab.
                if(onTabChangedListener!=null){
                    onTabChangedListener.onTabChanged(group, checkedId, i);
                }

                showTab(i, transaction);
                transaction.commitAllowingStateLoss();
                break;
            }
        }
    }

    private static String tagOf(Fragment fragment) {
        String name = fragment.getClass().getSimpleName();
        // For example, HomeFragment becomes homeFragment.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * A class with an empty method, so a subclass overrides it only when it needs the callback.
     */
    public static class OnTabChangedListener {
        public void onTabChanged(ViewGroup group, int checkedId, int index) {
        }
    }
}
