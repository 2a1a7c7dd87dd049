package com.ralveza.handwriting.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment, titled from the title list (what TabLayout.setupWithViewPager shows). The
 * pages get the user-visible hint the old BaseFragment loads its data on.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private String[] titleList;

    public MyFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitleList(String[] titleList) {
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? null : titleList[position];
    }
}
