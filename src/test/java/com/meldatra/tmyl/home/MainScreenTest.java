package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.theme.EventBusHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.HomeUserResponseV3;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view_v2.adapter.V3FateAdapter;
import com.meldatra.tmyl.view_v2.fragment.V2MineFragment;
import com.meldatra.tmyl.view_v2.fragment.V2MineFragmentSub;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** The main screen: its tabs, the fate list, the message tab and what it shows on opening. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static ActivityController<MainActivity> main(String mobile, Intent intent) {
        StartSupport.saveUserAndRestart(StartSupport.login(mobile));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static RecyclerView fateList(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.fate_recyclerview);
    }

    private static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    @Test
    public void openingShowsTheFateListTheCheckInAndTheFateOfTheDayWhichGreets() throws Exception {
        MainActivity activity = main("13800000002", new Intent()).get();
        assertTrue(StartSupport.await(() -> fateList(activity).getAdapter().getItemCount() == 20, 10000));
        assertTrue(StartSupport.await(() -> shown(R.id.checkin_daycount) != null && shown(R.id.fateday_sayhello) != null, 5000));

        shown(R.id.fateday_sayhello).findViewById(R.id.fateday_sayhello).performClick();

        assertTrue(StartSupport.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(StartSupport.requests().contains("POST /api/2/home/v1/live/fateDay/sayHello"));
    }

    @Test
    public void fateListLoadsMoreAfterAFullPageUntilAnEmptyPage() throws Exception {
        MainActivity activity = main("13800000002", new Intent()).get();
        assertTrue(StartSupport.await(() -> fateList(activity).getAdapter().getItemCount() == 20, 10000));
        SmartRefreshLayout refresh = (SmartRefreshLayout) activity.findViewById(R.id.fate_refresh);

        assertTrue(refresh.autoLoadMore());
        assertTrue(StartSupport.await(() -> fateList(activity).getAdapter().getItemCount() == 24, 5000));
        assertTrue(StartSupport.await(refresh::autoLoadMore, 2000));
        assertTrue(StartSupport.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(24, fateList(activity).getAdapter().getItemCount());
    }

    @Test
    public void aBlockedUsersRowLeavesTheFateList() throws Exception {
        MainActivity activity = main("13800000002", new Intent()).get();
        assertTrue(StartSupport.await(() -> fateList(activity).getAdapter().getItemCount() == 20, 10000));
        V3FateAdapter adapter = (V3FateAdapter) fateList(activity).getAdapter();
        HomeUserResponseV3 second = adapter.getData().get(1);

        EventBusHelper.post(new HomeUserBlockEvent(0));

        assertTrue(StartSupport.await(() -> adapter.getData().size() == 19, 2000));
        assertEquals(second.getId(), adapter.getData().get(0).getId());
    }

    @Test
    public void eachExtraSelectsItsTabAtStartAndWhenStartedAgain() throws Exception {
        ActivityController<MainActivity> controller = main("13800000002", new Intent().putExtra("TAG_MOMENT", true));
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.main_viewpager);
        assertEquals(HomeTab.MOMENT.getValue(), pager.getCurrentItem());

        String[] tags = {"TAG_MSG", "TAG_ROOMCHAT", "TAG_HOME"};
        HomeTab[] tabs = {HomeTab.MSG, HomeTab.FATEBA, HomeTab.HOME};
        for (int i = 0; i < tags.length; i++) {
            controller.newIntent(new Intent().putExtra(tags[i], true));
            assertEquals(tags[i], tabs[i].getValue(), pager.getCurrentItem());
        }
        controller.newIntent(new Intent());
        assertEquals(HomeTab.HOME.getValue(), pager.getCurrentItem());
    }

    @Test
    public void theMinePageFollowsTheRole() throws Exception {
        ViewPager pager = (ViewPager) main("13800000002", new Intent()).get().findViewById(R.id.main_viewpager);
        assertEquals(V2MineFragmentSub.class, pager.getAdapter().instantiateItem(pager, HomeTab.MINE.getValue()).getClass());
        // The first user's profile answer lands before the second user logs in.
        StartSupport.await(() -> false, 1000);

        ViewPager anchorPager = (ViewPager) main("13800000001", new Intent()).get().findViewById(R.id.main_viewpager);
        assertEquals(V2MineFragment.class, anchorPager.getAdapter().instantiateItem(anchorPager, HomeTab.MINE.getValue()).getClass());
    }

    @Test
    public void theMessageTabListsAnIncomingMessageAndOpensItsConversation() throws Exception {
        MainActivity activity = main("13800000002", new Intent()).get();
        assertTrue(StartSupport.await(() -> RongIMClient.getInstance().getCurrentUserId() != null, 5000));

        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "10001", "10001", TextMessage.obtain("今晚有空吗"));
        TextView msgTab = (TextView) activity.findViewById(R.id.main_tab_msg);
        assertTrue(StartSupport.await(() -> "消息(1)".equals(msgTab.getText().toString()), 5000));
        msgTab.performClick();

        RecyclerView conversations = findRecycler(activity.findViewById(R.id.msg_conversationlist));
        assertTrue(StartSupport.await(() -> conversations.getChildCount() == 1, 5000));
        View row = conversations.getChildAt(0);
        assertTrue(StartSupport.await(() -> texts(row).contains("小雨") && texts(row).contains("今晚有空吗") && texts(row).contains("1"), 5000));
        row.performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        assertEquals("10001", opened.getData().getQueryParameter("targetId"));
        assertEquals("/conversation/private", opened.getData().getPath());
    }

    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
