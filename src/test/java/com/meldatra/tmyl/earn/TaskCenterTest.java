package com.meldatra.tmyl.earn;

import static com.meldatra.tmyl.earn.EarnSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TaskInfo;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.SignInActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;
import com.meldatra.tmyl.view.adapter.TaskCenterV2Adapter;
import com.meldatra.tmyl.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendServer;

/** The task centres: v1's rows, v2's task lists with states, where each task type leads, WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    /** Taps a task of that type as a row of the task centre's list would. */
    private static Intent tap(TaskCenterV2Activity tasks, String type) {
        TaskCenterV2Adapter adapter = new TaskCenterV2Adapter();
        adapter.setNewData(Collections.singletonList(new Gson().fromJson("{\"taskType\":\"" + type + "\"}", TaskInfo.class)));
        tasks.onItemClick(adapter, null, 0);
        return Shadows.shadowOf(tasks).getNextStartedActivity();
    }

    @Test
    public void v1ShowsTheBoundPhoneTheCoinExchangeAndOpensSignIn() throws Exception {
        TaskCenterActivity tasks = EarnSupport.open("13800000003", TaskCenterActivity.class).get();
        assertEquals("已绑定", text(tasks, R.id.taskcenter_bindphone));
        assertEquals("13800000003", text(tasks, R.id.taskcenter_phone));

        tasks.findViewById(R.id.taskcenter_getcoin).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        StartSupport.await(() -> false, 200);
        tasks.findViewById(R.id.taskcenter_login_look).performClick();

        assertEquals(SignInActivity.class.getName(), StartSupport.nextScreen(tasks));
    }

    @Test
    public void v2ListsNewbieAndDailyTasksWithTheirStates() throws Exception {
        TaskCenterV2Activity tasks = EarnSupport.open("13800000002", TaskCenterV2Activity.class).get();
        RecyclerView newbie = (RecyclerView) tasks.findViewById(R.id.taskcenterv2_list1);
        assertTrue(StartSupport.await(() -> newbie.getAdapter().getItemCount() == 6, 5000));
        assertEquals(8, ((RecyclerView) tasks.findViewById(R.id.taskcenterv2_list2)).getAdapter().getItemCount());

        assertEquals("已完成", ((TextView) newbie.getChildAt(0).findViewById(R.id.item_taskcenterv2_state)).getText().toString());
        assertEquals("+20金币", ((TextView) newbie.getChildAt(1).findViewById(R.id.item_taskcenterv2_state)).getText().toString());
    }

    @Test
    public void eachTaskTypeLeadsWhereItIsDone() throws Exception {
        TaskCenterV2Activity tasks = EarnSupport.open("13800000002", TaskCenterV2Activity.class).get();
        Object[][] routes = {{"UPLOAD_AVATAR", EditUserInfoActivity.class, null}, {"MODIFY_PROFILE", EditUserInfoActivity.class, null},
                {"UPLOAD_PHOTO", MyAlbumActivity.class, null}, {"FACE_VER", RealnameAuthActivity.class, null}, {"CHECK_IN", SignInActivity.class, null},
                {"NEW_MOMENT", PublishMomentActivity.class, null}, {"COMMENT_MOMENT", MainActivity.class, "TAG_MOMENT"},
                {"VOICE_CALL", MainActivity.class, "TAG_HOME"}, {"VIDEO_CALL", MainActivity.class, "TAG_HOME"},
                {"TEXT_MSG", MainActivity.class, "TAG_MSG"}, {"CHAT_ROOM", MainActivity.class, "TAG_ROOMCHAT"}, {"ONE_KEY_MATCH", MainActivity.class, null}};
        for (Object[] route : routes) {
            Intent next = tap(tasks, (String) route[0]);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals((String) route[0], route[2] != null, route[2] != null && next.getBooleanExtra((String) route[2], false));
        }
        // A phone already bound is only told.
        assertEquals(null, tap(tasks, "BIND_MOBILE"));
        assertEquals("已绑定手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneKeyMatchTaskStartsTheMatchOnTheMainScreen() throws Exception {
        Shadows.shadowOf(StartSupport.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        TaskCenterV2Activity tasks = EarnSupport.open("13800000002", TaskCenterV2Activity.class).get();
        Robolectric.buildActivity(MainActivity.class).setup();

        tap(tasks, "ONE_KEY_MATCH");

        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/home/v1/oneKeyMatch"), 5000));
    }

    @Test
    public void weChatTaskSendsTheLoginRequestAndWeChatsReplyBindsTheAccount() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(StartSupport.app().getPackageManager()).installPackage(weChat);
        TaskCenterV2Activity tasks = EarnSupport.open("13800000002", TaskCenterV2Activity.class).get();
        tap(tasks, "BIND_WECHAT");
        assertTrue(ShadowToast.getTextOfLatestToast(), StartSupport.await(() -> Shadows.shadowOf(tasks).peekNextStartedActivity() != null, 5000));
        assertEquals("com.tencent.mm", Shadows.shadowOf(tasks).getNextStartedActivity().getComponent().getPackageName());

        StartSupport.weChatReply(tasks, "wx-code-1");
        Intent reply = Shadows.shadowOf(tasks).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();

        assertTrue(StartSupport.await(() -> ShadowToast.showedToast("绑定成功"), 5000));
        assertEquals("wx-wx-code-1", BackendServer.user("10002").get("wxOpenid").getAsString());
    }
}
