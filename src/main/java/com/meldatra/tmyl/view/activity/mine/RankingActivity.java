package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.adapter.RankPagerAdapter;
import com.meldatra.tmyl.view.adapter.RankingPagerAdapter;

/**
 * 排行榜：财富榜（RankPagerAdapter）和主播榜（RankingPagerAdapter），每个榜按 RankType 一页。
 */
public class RankingActivity extends BaseActivity {
    private ViewPager rankingViewpager;
    private View[] boards;
    private View[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.ranking);
        rankingViewpager = (ViewPager) findViewById(R.id.ranking_viewpager);
        boards = new View[]{findViewById(R.id.ranking_rich), findViewById(R.id.ranking_anchor)};
        tabs = new View[]{findViewById(R.id.ranking_month), findViewById(R.id.ranking_total)};
        for (int i = 0; i < boards.length; i++) {
            final int board = i;
            boards[i].setOnClickListener(v -> showBoard(board));
            tabs[i].setOnClickListener(v -> rankingViewpager.setCurrentItem(board));
        }
        rankingViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(tabs, position);
            }
        });
        showBoard(0);
    }

    private void showBoard(int board) {
        select(boards, board);
        select(tabs, 0);
        rankingViewpager.setAdapter(board == 0 ? new RankPagerAdapter(getSupportFragmentManager(), RankType.values())
                : new RankingPagerAdapter(getSupportFragmentManager(), RankType.values()));
    }

    private static void select(View[] views, int index) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == index);
        }
    }
}
