package com.meldatra.tmyl.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.lib.ui.FileUtils;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The two log folders take turns at app start: which one is uploaded and which one becomes live. */
@RunWith(RobolectricTestRunner.class)
public class LogFolderSwapTest {
    private File xlog;
    private File xlog1;

    @Rule
    public final TestRule start = StartSupport.rule();

    @Before
    public void setUp() throws Exception {
        File logs = new File(FileUtils.getFilesFilePath(StartSupport.app(), "log"));
        xlog = new File(logs, "xlog");
        xlog1 = new File(logs, "xlog1");
        // The first start (no user) made xlog live and writes its header there; let it land, then clear it.
        StartSupport.await(() -> xlog.list() != null && xlog.list().length > 0, 3000);
        Thread.sleep(500);
        FileUtils.deleteRecursively(xlog);
        xlog.mkdirs();
    }

    private static void write(File dir, String name) throws Exception {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write("INFO | last run".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean logUploaded() {
        for (String path : StartSupport.uploads()) {
            if (path.contains("log/")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logsInTheSecondFolderAreUploadedAndTheFirstBecomesLive() throws Exception {
        UserInfoBean user = StartSupport.login("13800000003");
        write(xlog1, "2026-12-15");

        StartSupport.saveUserAndRestart(user);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(StartSupport.await(() -> logUploaded() && xlog1.list().length == 0, 15000));
        assertTrue(StartSupport.await(() -> xlog.list() != null && xlog.list().length > 0, 5000));
    }

    @Test
    public void withoutALoggedInUserNothingIsUploadedAndTheLogsStay() throws Exception {
        write(xlog, "2026-12-15");

        StartSupport.app().onCreate();
        Robolectric.buildActivity(SplashActivity.class).setup();

        File logs = xlog.getParentFile();
        assertFalse(StartSupport.await(() -> !new File(xlog, "2026-12-15").exists()
                || logs.list((dir, name) -> name.endsWith(".zip")).length > 0, 2000));
        assertArrayEquals(new String[0], xlog1.list());
    }
}
