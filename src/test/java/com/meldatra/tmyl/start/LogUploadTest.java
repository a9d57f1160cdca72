package com.meldatra.tmyl.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.lib.ui.FileUtils;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** App start with a logged-in user whose last run left logs in xlog: they are zipped and uploaded to OSS. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static String uploadedLog() {
        for (String path : StartSupport.uploads()) {
            if (path.contains("log/10002/") && path.endsWith(".zip")) {
                return path;
            }
        }
        return null;
    }

    @Test
    public void lastRunLogsAreZippedAndUploadedThenRemoved() throws Exception {
        UserInfoBean user = StartSupport.login("13800000002");
        File logs = new File(FileUtils.getFilesFilePath(StartSupport.app(), "log"));
        File xlog = new File(logs, "xlog");
        File xlog1 = new File(logs, "xlog1");
        xlog.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(xlog, "2026-12-16"))) {
            out.write("INFO | 10002 | last run".getBytes(StandardCharsets.UTF_8));
        }

        StartSupport.saveUserAndRestart(user);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(StartSupport.await(() -> uploadedLog() != null, 15000));
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(BackendServer.uploaded(uploadedLog())))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        assertTrue(entries.toString(), entries.contains("2026-12-16"));
        assertTrue(StartSupport.await(() -> xlog.list().length == 0, 5000));
        assertTrue(xlog1.isDirectory());
        assertTrue(StartSupport.requests().contains("POST /api/2/other/v1/ossToken"));
        assertFalse(new File(logs, uploadedLog().substring(uploadedLog().lastIndexOf('/') + 1)).exists());
    }
}
