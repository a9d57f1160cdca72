package com.meldatra.tmyl.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.moment.UserMomentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A user's moments, opened from person home, as 阿明 (10002) sees them. */
@RunWith(RobolectricTestRunner.class)
public class UserMomentsTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private RecyclerView open(Intent intent) throws Exception {
        UserMomentsActivity moments = Robolectric.buildActivity(UserMomentsActivity.class, intent).setup().get();
        RecyclerView list = moments.findViewById(R.id.usermoments_recyclerview);
        assertTrue(StartSupport.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null, 8000));
        return list;
    }

    @Test
    public void personHomeOpensTheUsersMomentsWhichTakeLikes() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "10001")).setup().get();
        home.findViewById(R.id.personhome_moments).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(UserMomentsActivity.class.getName(), next.getComponent().getClassName());

        RecyclerView list = open(next);
        assertEquals("小雨", text(list, 0, R.id.item_moment_nickname));
        assertEquals("小雨", text(list, 1, R.id.item_moment_nickname));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_moment_praise).performClick();
        assertTrue(StartSupport.await(() -> text(list, 0, R.id.item_moment_praise).equals("♥ 1"), 8000));
    }

    @Test
    public void onTheUsersOwnPageTheyAreTheirOwn() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        RecyclerView list = open(new Intent().putExtra("uid", "10002"));
        assertEquals("阿明", text(list, 0, R.id.item_moment_nickname));
        assertEquals("周末有人一起去爬山吗？", text(list, 0, R.id.item_moment_content));
    }
}
