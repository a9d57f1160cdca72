package com.meldatra.tmyl.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.widget.ninegrid.PhotoInfo;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** The main screen's moment tab as 阿明 (10002) sees it. */
@RunWith(RobolectricTestRunner.class)
public class MomentListTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private MainActivity main;
    private RecyclerView moments;

    private View row(int position, int id) throws Exception {
        moments.scrollToPosition(position);
        assertTrue(StartSupport.await(() -> moments.findViewHolderForAdapterPosition(position) != null, 8000));
        return moments.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void open() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TAG_MOMENT", true)).setup().get();
        moments = main.findViewById(R.id.moment_recyclerview);
    }

    @Test
    public void pictureOpensThePreviewAndAuthorOpensPersonHome() throws Exception {
        open();
        // The fourth moment (若兰's) has two pictures: a tap on the second opens the preview there.
        ((android.view.ViewGroup) row(3, R.id.item_moment_pics)).getChildAt(1).performClick();
        Intent preview = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, 0));
        assertEquals(2, ((List<PhotoInfo>) preview.getSerializableExtra(ImagePreviewActivity.IMAGE_INFO)).size());

        row(3, R.id.item_moment_nickname).performClick();
        Intent home = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10004", home.getStringExtra("uid"));
    }

    @Test
    public void likeTurnsTheHeartAndCountOverAndBack() throws Exception {
        open();
        TextView praise = (TextView) row(1, R.id.item_moment_praise);
        assertEquals("♡ 7", praise.getText().toString());

        praise.performClick();
        assertTrue(StartSupport.await(() -> praise.getText().toString().equals("♥ 8"), 8000));
        assertTrue(praise.isSelected());
        praise.performClick();
        assertTrue(StartSupport.await(() -> praise.getText().toString().equals("♡ 7"), 8000));
        assertTrue(!praise.isSelected());
    }

    @Test
    public void imagePreviewPagesThroughThePictures() throws Exception {
        PhotoInfo a = new PhotoInfo(), b = new PhotoInfo();
        a.bigImageUrl = "a.png";
        b.bigImageUrl = "b.png";
        Intent intent = new Intent().putExtra(ImagePreviewActivity.IMAGE_INFO, new java.util.ArrayList<>(java.util.Arrays.asList(a, b)))
                .putExtra(ImagePreviewActivity.CURRENT_ITEM, 1);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        android.widget.FrameLayout root = (android.widget.FrameLayout) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) root.getChildAt(0);
        TextView index = (TextView) root.getChildAt(1);
        assertEquals("2/2", index.getText().toString());

        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
    }
}
