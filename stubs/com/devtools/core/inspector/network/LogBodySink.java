// Stand-in for the network inspector API (Stetho-style NetworkEventReporter with renamed classes) com.devtools.core.inspector.network.LogBodySink: an OutputStream that counts the bytes written through it.
package com.devtools.core.inspector.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LogBodySink extends FilterOutputStream {
    public long byteCount;

    public LogBodySink(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        byteCount++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        byteCount += len;
    }
}
