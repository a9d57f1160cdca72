package com.meldatra.tmyl.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.AddressChooseBean;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** 阿明 (10002) publishes a moment; the picker and the place screen answer as they would. */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private PublishMomentActivity publish;

    private void open() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        publish = Robolectric.buildActivity(PublishMomentActivity.class).setup().get();
    }

    @Test
    public void textPicturesAndPlaceArePublishedAndListed() throws Exception {
        open();
        ((EditText) publish.findViewById(R.id.publishmoment_content)).setText("周末去海边");
        String picture = new File("src/main/res/drawable/bg_placeholder.png").getAbsolutePath();
        publish.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", new ArrayList<>(Arrays.asList(picture, picture))));
        android.support.v7.widget.RecyclerView pictures = publish.findViewById(R.id.publishmoment_recyclerview);
        assertTrue(StartSupport.await(() -> pictures.getAdapter().getItemCount() == 3, 8000));
        AddressChooseBean place = new AddressChooseBean();
        place.setLocation("世界之窗");
        publish.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", place));

        publish.findViewById(R.id.view_actionbar_righttext).performClick();
        assertTrue(StartSupport.await(() -> publish.isFinishing(), 10000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());
        assertEquals(2, StartSupport.mediaUploads().size());
        MomentBean first = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).momentFilter(new MomentRequest()).blockingFirst().getData().get(0);
        assertEquals("周末去海边", first.getContent());
        assertEquals("世界之窗", first.getLocation());
        assertEquals(2, first.getMedias().size());
    }

    @Test
    public void noTextAndNoMediaShowsTheRule() throws Exception {
        open();
        publish.findViewById(R.id.view_actionbar_righttext).performClick();
        StartSupport.await(() -> false, 500);

        assertEquals("请输入动态内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(StartSupport.mediaUploads().isEmpty());
        assertFalse(publish.isFinishing());
    }
}
