package com.fentenix.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.comm.lib.app.BaseApplication;
import com.fentenix.alpha.DeviceInfo;
import com.fentenix.alpha.utils.channel.ChannelUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay SDK's channel, read from the installed APK: its signing block's JSON, else a META-INF/iu1 entry's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChannelReaderTest {

    /** A small APK: a manifest, an optional META-INF entry and, with a payload, an APK signing block holding it. */
    private static Context installed(String metaInf, String payload) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(1);
            if (metaInf != null) out.putNextEntry(new ZipEntry(metaInf));
        }
        byte[] apk = zip.toByteArray();
        if (payload != null) {
            ByteBuffer eocd = ByteBuffer.wrap(apk, apk.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
            int cd = eocd.getInt(16);
            byte[] value = payload.getBytes(StandardCharsets.UTF_8);
            long size = 8 + 4 + value.length + 8 + 16;
            ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            block.putLong(size).putLong(4 + value.length).putInt(1768972665).put(value).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            eocd.putInt(16, cd + block.capacity());
            ByteBuffer signed = ByteBuffer.allocate(apk.length + block.capacity());
            signed.put(apk, 0, cd).put(block.array()).put(apk, cd, apk.length - cd);
            apk = signed.array();
        }
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk);
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = file.getPath();
        return app;
    }

    @Test
    public void signingBlockChannelComesFirst() throws Exception {
        assertEquals("huawei", ChannelReader.getChannel(installed("META-INF/iu1xiaomi", "{\"channel\":\"huawei\",\"ad\":\"7\"}")));
    }

    @Test
    public void metaInfEntryNamesTheChannelWithoutASigningBlock() throws Exception {
        assertEquals("xiaomi", ChannelReader.getChannel(installed("META-INF/iu1xiaomi", null)));
        assertNull(ChannelReader.getChannel(installed("META-INF/CERT.SF", null)));
    }

    /** The stored channel wins unless it is the default 999; with none anywhere it is 999. */
    @Test
    public void storedChannelThenTheApkThen999() throws Exception {
        Context app = installed("META-INF/iu1oppo", null);
        DeviceInfo.getInstance().context = app;
        assertEquals("oppo", ChannelUtils.getChannel());
        app.getSharedPreferences("fentenix", Context.MODE_PRIVATE).edit().putString("channel", "999").commit();
        assertEquals("oppo", ChannelUtils.getChannel());
        app.getSharedPreferences("fentenix", Context.MODE_PRIVATE).edit().putString("channel", "vivo").commit();
        assertEquals("vivo", ChannelUtils.getChannel());
        app.getSharedPreferences("fentenix", Context.MODE_PRIVATE).edit().clear().commit();
        installed(null, null);
        assertEquals("999", ChannelUtils.getChannel());
    }
}
