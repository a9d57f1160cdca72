/*
 * Withdrawal record pager with one WithdrawRecordFragment for each withdraw state: all, in
 * process, success and failure. Each page receives its state's name under "type", and its tab
 * title comes from the withdraw string array at the same position.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.view.fragment.WithdrawRecordFragment;

public final class WithdrawPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Array order sets tab order: position 0 is ALL and position 3 is FAILURE.
     */
    private WithdrawStateOld[] withdrawStates = {WithdrawStateOld.ALL, WithdrawStateOld.IN_PROCESS, WithdrawStateOld.SUCCESS, WithdrawStateOld.FAILURE};
    private String[] titles;

    public WithdrawPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // The titles must follow the same order as withdrawStates, since both arrays are indexed
        // by the page position.
        titles = context.getResources().getStringArray(R.array.withdraw);
    }

    @Override
    public Fragment getItem(int position) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", withdrawStates[position].name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the four states, so the withdraw array needs at least four titles
        // for getPageTitle to work.
        return withdrawStates.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
