package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Report: reasons, pictures previewed and deleted, a description; the pictures are uploaded, then the report sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private ReportActivity report;

    @Before
    public void open() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("uid", "10001").putExtra("momentId", "30001")).setup().get();
    }

    @Test
    public void reasonsPicturesAndDescriptionAreReported() throws Exception {
        Screens.tap(report, "聊天内容涉黄");
        Screens.tap(report, "语言暴力/骚扰");
        Screens.tap(report, "添加图片");
        Screens.pick(report, Screens.picture(report, "a.jpg"), Screens.picture(report, "b.jpg"));
        RecyclerView pics = report.findViewById(R.id.report_pic_recyclerview);
        assertTrue(StartSupport.await(() -> pics.getAdapter().getItemCount() == 3, 5000));

        Screens.idle();
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        PhotoViewActivity preview = Screens.follow(report, PhotoViewActivity.class);
        Screens.tap(preview, "删除");
        Screens.back(preview, report);
        assertEquals(2, pics.getAdapter().getItemCount());

        ((EditText) report.findViewById(R.id.report_detail_explain)).setText("聊天时发不雅图片");
        Screens.tap(report, "提交");
        assertTrue(StartSupport.await(report::isFinishing, 10000));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StartSupport.mediaUploads().size());
        assertTrue(StartSupport.requests().contains("POST /api/2/user/v1/report"));
    }

    @Test
    public void withoutAReasonNothingIsSent() {
        Screens.tap(report, "提交");
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertFalse(StartSupport.requests().contains("POST /api/2/other/v1/ossToken"));
    }
}
