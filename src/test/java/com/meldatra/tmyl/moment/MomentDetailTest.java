package com.meldatra.tmyl.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A moment's detail as 阿明 (10002) sees it: 30001 is 小雨's, 30002 his own. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private MomentDetailActivity detail;

    /** The app's own API (made after the backend stand-in runs, so that it trusts it). */
    private static SAPI api() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }

    private void open(String momentId) throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        detail = Robolectric.buildActivity(MomentDetailActivity.class, new Intent().putExtra("momentId", momentId)).setup().get();
        assertTrue(StartSupport.await(() -> text(R.id.view_actionbar_righttext).length() > 0, 8000));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String comments() {
        ViewGroup list = detail.findViewById(R.id.momentdetail_comments);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) all.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        return all.toString();
    }

    private void comment(String content) {
        ((EditText) detail.findViewById(R.id.momentdetail_input)).setText(content);
        detail.findViewById(R.id.momentdetail_send).performClick();
    }

    @Test
    public void showsTheMomentWithItsCommentsAndACommentAdds() throws Exception {
        open("30002");
        assertEquals("周末有人一起去爬山吗？", text(R.id.item_moment_content));
        assertEquals("晓晓：拍得真好看\n", comments());

        comment("我也想去");
        assertTrue(StartSupport.await(() -> comments().endsWith("阿明：我也想去\n"), 8000));
        assertEquals("评论 2", text(R.id.item_moment_comment));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void ownMomentIsDeletedOthersIsReported() throws Exception {
        open("30001");
        assertEquals("举报", text(R.id.view_actionbar_righttext));
        detail.findViewById(R.id.view_actionbar_righttext).performClick();
        Intent report = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("30001", report.getStringExtra("momentId"));
        assertEquals("10001", report.getStringExtra("uid"));

        open("30002");
        assertEquals("删除", text(R.id.view_actionbar_righttext));
        detail.findViewById(R.id.view_actionbar_righttext).performClick();
        assertTrue(StartSupport.await(() -> detail.isFinishing(), 8000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertFalse(api().momentFilter(new MomentRequest()).blockingFirst().getData().toString().contains("30002"));
        assertTrue(api().momentDetail("30002").blockingFirst().getStatus() != 0);
    }

    @Test
    public void chargedCommentWithTooFewCoinsOpensTheRechargeEntry() throws Exception {
        open("30001");
        // A gift of 99 leaves 阿明 1 coin; a comment costs 10.
        api().sendGift(new SendGiftRequest("10001", "4")).blockingFirst();

        comment("你好");
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/other/v2/coins"), 8000));
        assertEquals("", comments());
        assertEquals("还没有评论", text(R.id.momentdetail_no_comment));
    }
}
