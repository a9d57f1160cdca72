/*
 * Supplies a ViewPager with pages created by reflection from an array of fragment classes, each
 * paired by index with a tab title.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager的PagerAdapter
 */
public final class FragmentClassPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private Class<?>[] fragmentClasses;

    /**
     * Both arrays are matched by index and the page count comes from titles, so fragmentClasses
     * must be at least as long as titles.
     */
    public FragmentClassPagerAdapter(FragmentManager fm, Class<?>[] fragmentClasses, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public final Fragment getItem(int i) {
        try {
            // Each class needs an accessible no-argument constructor and must be a
            // SupportFragment, otherwise the cast throws; the two reflection exceptions are only
            // logged and null is returned.
            return (me.yokeyword.fragmentation.SupportFragment) fragmentClasses[i].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public final int getCount() {
        return titles.length;
    }
}
