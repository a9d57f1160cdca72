/*
 * Feeds a ViewPager one anchor-ranking sub-fragment per rank type, handing the type to each
 * fragment through its arguments.
 */
package com.meldatra.tmyl.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.fragment.AnchorRinkingSubFragment;

/**
 * ViewPager的PagerAdapter
 */
public final class RankingPagerAdapter extends FragmentStatePagerAdapter {

    private RankType[] rankTypes;

    public RankingPagerAdapter(FragmentManager fm, RankType[] rankTypes) {
        super(fm);
        this.rankTypes = rankTypes;
    }

    /**
     * A fresh fragment is built on every call, and the enum name goes into the arguments Bundle
     * under key "type" because arguments survive the state adapter saving and recreating the
     * fragment.
     */
    @Override
    public final Fragment getItem(int i) {
        AnchorRinkingSubFragment subFragment = new AnchorRinkingSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", rankTypes[i].name());
        subFragment.setArguments(bundle);
        return subFragment;
    }

    @Override
    public final int getCount() {
        return rankTypes.length;
    }
}
