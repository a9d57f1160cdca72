package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.comm.lib.ui.FileUtils;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.VideoMessage;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

/** App start: SApplication.onCreate restores the saved user, registers the IM types, connects IM and makes the log folders. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static String tag(Class<?> type) {
        return type.getAnnotation(MessageTag.class).value();
    }

    @Test
    public void savedUserIsRestoredAndImConnectsWithTheTokenTheBackendIssued() throws Exception {
        UserInfoBean user = StartSupport.login("13800000002");

        StartSupport.saveUserAndRestart(user);

        UserManager userManager = UserManager.InstanceHolder.getInstance();
        assertEquals("10002", userManager.userInfo.getId());
        assertEquals(user.getToken(), userManager.userInfo.getToken());
        assertEquals(GiftMessage.class, RongIMClient.getRegisteredMessageType(tag(GiftMessage.class)));
        assertEquals(MsgDeleteMessage.class, RongIMClient.getRegisteredMessageType(tag(MsgDeleteMessage.class)));
        assertNotNull(RongIM.getMessageTemplate(GiftMessage.class));
        assertNotNull(RongIM.getMessageTemplate(VideoMessage.class));
        assertTrue(StartSupport.await(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 5000));
        assertTrue(BackendServer.isIssuedImToken(userManager.userInfo.getRcToken()));
        assertEquals("10002", RongIMClient.getInstance().getCurrentUserId());
        File logs = new File(FileUtils.getFilesFilePath(StartSupport.app(), "log"));
        assertTrue(new File(logs, "xlog").isDirectory());
        assertTrue(new File(logs, "xlog1").isDirectory());
    }
}
