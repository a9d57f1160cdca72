package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** My album: the user's photos, one added (picked and uploaded) and one deleted through the preview. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void photosListAddAndDelete() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.myalbum_recyclerview);
        assertEquals(4, grid.getAdapter().getItemCount());

        Screens.tap(album, "添加图片");
        Screens.pick(album, Screens.picture(album, "beach.jpg"));
        assertTrue(StartSupport.await(() -> grid.getAdapter().getItemCount() == 5, 10000));
        assertTrue(StartSupport.mediaUploads().contains("/standin/user/10002/beach.jpg"));
        assertEquals(4, BackendServer.user("10002").getAsJsonArray("photos").size());

        Screens.idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        PhotoViewActivity preview = Screens.follow(album, PhotoViewActivity.class);
        Screens.tap(preview, "删除");
        Screens.back(preview, album);
        assertTrue(StartSupport.await(() -> grid.getAdapter().getItemCount() == 4, 5000));
        assertEquals(3, BackendServer.user("10002").getAsJsonArray("photos").size());
        assertTrue(BackendServer.user("10002").getAsJsonArray("photos").get(2).getAsString().endsWith("/beach.jpg"));
        assertEquals(3, UserManager.InstanceHolder.getInstance().userInfo.getPhotos().size());
    }
}
