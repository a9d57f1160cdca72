// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.GzipSinkFactory: an OutputStream that gunzips what is written into the target stream (on close).
package com.devtools.core.inspector.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class GzipSinkFactory {
    public static OutputStream create(final OutputStream target) {
        return new ByteArrayOutputStream() {
            private boolean closed;

            @Override
            public void close() throws IOException {
                if (closed) {
                    return;
                }
                closed = true;
                InputStream in = new GZIPInputStream(new ByteArrayInputStream(toByteArray()));
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    target.write(buf, 0, n);
                }
                in.close();
                target.close();
            }
        };
    }
}
