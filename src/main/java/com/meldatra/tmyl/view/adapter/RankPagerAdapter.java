/*
 * Ranking pager with one page per RankType in the given array, in array order. Each page is a new
 * RichRinkingSubFragment that learns its ranking type from its arguments.
 */
package com.meldatra.tmyl.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.fragment.RichRinkingSubFragment;

public final class RankPagerAdapter extends FragmentStatePagerAdapter {

    private RankType[] rankTypes;

    public RankPagerAdapter(FragmentManager fm, RankType[] rankTypes) {
        super(fm);
        this.rankTypes = rankTypes;
    }

    @Override
    public Fragment getItem(int position) {
        RichRinkingSubFragment fragment = new RichRinkingSubFragment();
        Bundle bundle = new Bundle();
        // The type goes in as the enum constant's name under the key "type", so the argument is a
        // plain string rather than a serialized enum.
        bundle.putString("type", rankTypes[position].name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of tabs equals the number of rank types passed in, so an empty array shows no
        // pages.
        return rankTypes.length;
    }
}
