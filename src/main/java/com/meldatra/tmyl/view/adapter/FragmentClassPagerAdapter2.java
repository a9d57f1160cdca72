/*
 * Pager adapter that creates each page by reflection from an array of fragment classes and labels
 * it from a parallel titles array. The page count comes from the class array, so titles must be at
 * least as long.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import me.yokeyword.fragmentation.SupportFragment;

public final class FragmentClassPagerAdapter2 extends FragmentStatePagerAdapter {
    private Class[] fragmentClasses;
    private String[] titles;

    public FragmentClassPagerAdapter2(FragmentManager fm, Class[] fragmentClasses, String[] titles) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs an accessible no-argument constructor and must be a
            // SupportFragment. If reflection fails, the stack trace is printed and getItem falls
            // through to return null.
            return (SupportFragment)fragmentClasses[position].newInstance();
        }catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at a position belongs to the class at the same index.
        return titles[position];
    }

}
