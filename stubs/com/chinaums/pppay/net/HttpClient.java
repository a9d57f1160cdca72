// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.net.HttpClient (vendor SDK, not in source): the plugin's HTTP client; the UMS front server is not reachable, so post() fails with NetworkUnavailableException after reporting CONNECTING.
package com.chinaums.pppay.net;

public class HttpClient {

    public enum Stage {
        CONNECTING, SENDING, RECEIVING
    }

    public static class Progress {
        public Stage state;
        public int percent;

        public Progress(Stage state, int percent) {
            this.state = state;
            this.percent = percent;
        }
    }

    public interface ProgressListener {
        void onProgressChanged(Progress progress);
    }

    public byte[] post(byte[] content, int timeoutMillis, ProgressListener listener) throws Exception {
        if (listener != null) {
            listener.onProgressChanged(new Progress(Stage.CONNECTING, 0));
        }
        throw new NetworkUnavailableException();
    }
}
