package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

/** ImManager.connectRongCloud: a token the IM refuses is refreshed through the backend and IM is connected again. */
@RunWith(RobolectricTestRunner.class)
public class ImTokenRetryTest {
    private static final String REFRESH = "POST /api/2/other/v1/refreshRcToken";

    @Rule
    public final TestRule start = StartSupport.rule();

    private static int refreshes() {
        return Collections.frequency(StartSupport.requests(), REFRESH);
    }

    private static boolean connected() {
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    @Test
    public void wrongTokenIsRefreshedThroughTheBackendAndImReconnects() throws Exception {
        UserInfoBean user = StartSupport.login("13800000002");
        user.setRcToken("im-10002-expired");
        UserManager.InstanceHolder.getInstance().setUserInfo(user);

        ImManager.getInstance().connectRongCloud();

        assertTrue(StartSupport.await(ImTokenRetryTest::connected, 8000));
        assertEquals(1, refreshes());
        String token = UserManager.InstanceHolder.getInstance().userInfo.getRcToken();
        assertNotEquals("im-10002-expired", token);
        assertTrue(BackendServer.isIssuedImToken(token));
        assertTrue(PrefsHelper.SingletonHolder.getInstance().getString("USER", "").contains(token));
    }

    @Test
    public void refusedRefreshedTokensAreRetriedFiveTimesAtMost() throws Exception {
        UserInfoBean user = StartSupport.login("13800000002");
        user.setRcToken("im-10002-expired");
        UserManager.InstanceHolder.getInstance().setUserInfo(user);
        BackendServer.setIssueImTokensOnRefresh(false);
        try {
            ImManager.getInstance().connectRongCloud();

            assertTrue(StartSupport.await(() -> refreshes() >= 5, 10000));
            StartSupport.await(() -> refreshes() > 5, 2000);
            assertEquals(5, refreshes());
            assertFalse(connected());
        } finally {
            BackendServer.setIssueImTokensOnRefresh(true);
        }
    }
}
