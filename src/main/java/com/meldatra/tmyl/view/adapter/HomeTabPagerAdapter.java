/*
 * Home screen pager whose pages are built by reflection from an array of fragment classes indexed
 * by HomeTab values. The MINE position picks its class from the current user's role, so two array
 * entries share one page. Returning POSITION_NONE from getItemPosition makes each
 * notifyDataSetChanged recreate the pages, so a role change can swap that page's class.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.helper.UserManager;

import me.yokeyword.fragmentation.SupportFragment;

public final class HomeTabPagerAdapter extends FragmentStatePagerAdapter {

    protected Class[] fragmentClasses;

    public HomeTabPagerAdapter(FragmentManager fm, Class[] fragmentClasses) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The user manager's userInfo must be set before this page is created. A NORMAL role
            // gets the MINE class; every other role gets MINE_ANCHOR.
            if (position == HomeTab.MINE.getValue()) {
                Role role = UserManager.InstanceHolder.getInstance().userInfo.getRole();
                return (SupportFragment)fragmentClasses[(role == Role.NORMAL ? HomeTab.MINE : HomeTab.MINE_ANCHOR)
                        .getValue()].newInstance();
            }
            return (SupportFragment)fragmentClasses[position].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    // The MINE and MINE_ANCHOR classes share a single page
    @Override
    public int getCount() {
        // For example, five classes give four pages.
        return fragmentClasses.length - 1;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged rebuilds them
        // all through getItem.
        return PagerAdapter.POSITION_NONE;
    }

}
