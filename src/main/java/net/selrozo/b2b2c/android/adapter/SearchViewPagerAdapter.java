/*
 * Pages a caller-supplied list of fragments for the search and filter screens. The adapter holds
 * the caller's list itself, not a copy, and getCount and getItem read it directly.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 搜索页、筛选页的Fragment分页
 */
public class SearchViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list = new ArrayList<>();

    public SearchViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list must not be null, because getCount calls size() on it as soon as the pager is told.
     */
    public void setList(ArrayList<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
