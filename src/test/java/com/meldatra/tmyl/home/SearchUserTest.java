package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.cache.DiskCache;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching users from the main screen's search entry: results, the empty text, a result's home page, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private SearchUserActivity screen;

    @Before
    public void openFromMain() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        DiskCache.get(StartSupport.app()).put("SEARCH_USER_HISTORY", new ArrayList<String>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_search).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(SearchUserActivity.class, next).setup().get();
    }

    private void search(String key) throws Exception {
        ((EditText) screen.findViewById(R.id.searchuser_key)).setText(key);
        screen.findViewById(R.id.searchuser_search).performClick();
        StartSupport.await(() -> false, 300);
    }

    private static List<?> rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    @Test
    public void keywordShowsMatchingUsersOrTheEmptyTextAndARowOpensItsHome() throws Exception {
        search("若兰");
        View results = screen.findViewById(R.id.searchuser_recyclerview);
        assertTrue(StartSupport.await(() -> ((RecyclerView) results).getChildCount() == 1, 8000));
        ((RecyclerView) results).getChildAt(0).performClick();
        Intent home = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10004", home.getStringExtra("uid"));

        search("没有这个人");
        assertTrue(StartSupport.await(() -> screen.findViewById(R.id.searchuser_null).getVisibility() == View.VISIBLE, 8000));
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void historyKeepsTheFiveNewestFirstAndARepeatKeepsItsPlace() throws Exception {
        for (String key : new String[]{"a", "b", "c", "d", "e", "f", "d"}) {
            search(key);
        }
        screen.findViewById(R.id.searchuser_key).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.searchuser_history).getVisibility());
        assertEquals(Arrays.asList("f", "e", "d", "c", "b"), rows(screen.findViewById(R.id.searchuser_history_recyclerview)));
    }
}
