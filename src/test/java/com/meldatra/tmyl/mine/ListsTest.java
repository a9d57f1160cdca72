package com.meldatra.tmyl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BlockUserResponse;
import com.meldatra.tmyl.bean.response.FollowUser;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.mine.BlackListActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.MyKnapsackActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.RankingActivity;
import com.meldatra.tmyl.view.activity.wallet.IntegralDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;
import backend.StoreAccess;

/** 阿明's (10002) lists: 12 followed, 12 fans and 4 visitors seeded, and 晓晓's (10003) 12 blocked; level, points and gifts as the backend computes them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static BaseQuickAdapter<?, ?> adapter(android.app.Activity screen, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter();
    }

    /** The uid a tap on the first row sends to person home. */
    private static String tapFirstRow(android.app.Activity screen, BaseQuickAdapter<?, ?> rows) {
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("uid");
    }

    @Test
    public void blackListPagesAndALongPressUnblocks() throws Exception {
        Mine.login("13800000003");
        BlackListActivity black = Mine.open(BlackListActivity.class);
        BaseQuickAdapter<?, ?> rows = adapter(black, R.id.blacklist_recyclerview);
        assertTrue(StartSupport.await(() -> rows.getData().size() == 10, 5000));
        ((SmartRefreshLayout) black.findViewById(R.id.blacklist_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> rows.getData().size() == 12, 5000));

        assertEquals("诗涵", ((BlockUserResponse) rows.getData().get(0)).getName());
        black.onItemLongClick(rows, null, 0);
        Mine.confirm();
        assertTrue(StartSupport.await(() -> rows.getData().size() == 11, 5000));
        assertEquals("博文", ((BlockUserResponse) rows.getData().get(0)).getName());
        assertFalse(StoreAccess.blocks("10003", "10014"));
    }

    @Test
    public void fansPageAndATapOpensPersonHome() throws Exception {
        Mine.login("13800000002");
        MyFansActivity fans = Mine.open(MyFansActivity.class);
        BaseQuickAdapter<?, ?> rows = adapter(fans, R.id.myfans_recyclerview);
        assertTrue(StartSupport.await(() -> rows.getData().size() == 10, 5000));
        ((SmartRefreshLayout) fans.findViewById(R.id.myfans_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> rows.getData().size() == 12, 5000));
        assertEquals("10004", tapFirstRow(fans, rows));
    }

    @Test
    public void followsPageAndUnfollowRemovesTheRow() throws Exception {
        Mine.login("13800000002");
        MyFollowActivity follows = Mine.open(MyFollowActivity.class);
        BaseQuickAdapter<?, ?> rows = adapter(follows, R.id.myfollow_recyclerview);
        assertTrue(StartSupport.await(() -> rows.getData().size() == 10, 5000));
        ((SmartRefreshLayout) follows.findViewById(R.id.myfollow_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> rows.getData().size() == 12, 5000));
        assertEquals("10006", tapFirstRow(follows, rows));

        follows.onItemChildClick(rows, null, 0);
        assertTrue(StartSupport.await(() -> rows.getData().size() == 11, 5000));
        assertEquals("10007", ((FollowUser) rows.getData().get(0)).getId());
        assertFalse(StoreAccess.follows("10002", "10006"));
    }

    @Test
    public void visitorsShowTheCountAndTheGrid() throws Exception {
        Mine.login("13800000002");
        MyVisitorsActivity visitors = Mine.open(MyVisitorsActivity.class);
        assertTrue(StartSupport.await(() -> adapter(visitors, R.id.myvisitor_recyclerview) != null, 5000));
        BaseQuickAdapter<?, ?> rows = adapter(visitors, R.id.myvisitor_recyclerview);
        assertEquals(4, rows.getData().size());
        View header = rows.getHeaderLayout();
        assertEquals("共有12人看过你", ((android.widget.TextView) header.findViewById(R.id.header_myvisitors_des)).getText().toString());
        assertEquals("10003", tapFirstRow(visitors, rows));
    }

    @Test
    public void levelPointsRecordsAndGiftsAreWhatTheBackendComputes() throws Exception {
        Mine.login("13800000002");
        MyLevelActivity level = Mine.open(MyLevelActivity.class);
        assertTrue(StartSupport.await(() -> Mine.text(level, R.id.mylevel_level).equals("LV.3"), 5000));
        assertEquals("魅力值:317", Mine.text(level, R.id.mylevel_charm));
        assertEquals(5, Mine.rows(level, R.id.mylevel_recyclerview));

        MyIntegralActivity points = Mine.open(MyIntegralActivity.class);
        int total = BackendServer.user("10002").get("point").getAsInt();
        assertTrue(StartSupport.await(() -> Mine.text(points, R.id.myintegral_count).equals("我的积分:" + total), 5000));
        assertEquals("LV.2", Mine.text(points, R.id.myintegral_level_current));
        points.findViewById(R.id.view_actionbar_righttext).performClick();
        IntegralDetailActivity records = Mine.open(IntegralDetailActivity.class, Shadows.shadowOf(points).getNextStartedActivity());
        assertTrue(StartSupport.await(() -> Mine.rows(records, R.id.integraldetail_recyclerview) == 10, 5000));
        assertEquals(String.valueOf(total), Mine.text(records, R.id.integraldetail_coin));
        ((SmartRefreshLayout) records.findViewById(R.id.integraldetail_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> Mine.rows(records, R.id.integraldetail_recyclerview) == 14, 5000));

        MyKnapsackActivity gifts = Mine.open(MyKnapsackActivity.class);
        assertTrue(StartSupport.await(() -> Mine.text(gifts, R.id.myknapsack_giftcount).equals("共4件礼物"), 5000));
        assertEquals(4, Mine.rows(gifts, R.id.myknapsack_recyclerview));
    }

    @Test
    public void rankingShowsBothBoardsByRankTypeAndATapOpensPersonHome() throws Exception {
        Mine.login("13800000002");
        RankingActivity ranking = Mine.open(RankingActivity.class);
        ViewPager pages = ranking.findViewById(R.id.ranking_viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView month = (RecyclerView) pages.getChildAt(0).findViewById(R.id.rankingsub_recyclerview);
        assertTrue(StartSupport.await(() -> month.getAdapter().getItemCount() == 10, 5000));
        assertEquals("10016", tapFirstRow(ranking, (BaseQuickAdapter<?, ?>) month.getAdapter()));

        ranking.findViewById(R.id.ranking_anchor).performClick();
        assertTrue(StartSupport.await(() -> pages.getAdapter() instanceof com.meldatra.tmyl.view.adapter.RankingPagerAdapter, 5000));
        ranking.findViewById(R.id.ranking_total).performClick();
        assertTrue(StartSupport.await(() -> pages.getCurrentItem() == 1, 5000));
    }

    @Test
    public void anAnchorBoardRowsFollowIsDisabledWhileItRunsShowsAFailureAndGoesOnSuccess() throws Exception {
        Mine.login("13800000003");
        RankingActivity ranking = Mine.open(RankingActivity.class);
        ViewPager pages = ranking.findViewById(R.id.ranking_viewpager);
        ranking.findViewById(R.id.ranking_anchor).performClick();
        assertTrue(StartSupport.await(() -> pages.getAdapter() instanceof com.meldatra.tmyl.view.adapter.RankingPagerAdapter && pages.getChildCount() > 0
                && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.rankingsub_recyclerview)).getChildCount() > 0, 5000));
        RecyclerView list = pages.getChildAt(0).findViewById(R.id.rankingsub_recyclerview);
        View follow = list.getChildAt(0).findViewById(R.id.item_ranking_anchor_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        String uid = ((com.meldatra.tmyl.bean.response.RankingUser) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getUser().getId();

        System.setProperty("backend.status", "api/2/user/v1/follow=500");
        try {
            follow.performClick();
            assertFalse(follow.isEnabled());
            assertTrue(StartSupport.await(() -> follow.isEnabled() && "请先完成实名认证".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            System.clearProperty("backend.status");
        }
        follow.performClick();
        assertTrue(StartSupport.await(() -> follow.getVisibility() == View.GONE, 5000));
        assertTrue(StoreAccess.follows("10003", uid));
    }
}
