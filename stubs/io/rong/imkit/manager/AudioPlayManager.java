// Stand-in for RongCloud IMKit 2.x io.rong.imkit.manager.AudioPlayManager (voice playback; keeps the VoIP flag).
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private boolean inVoipMode;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void setInVoipMode(boolean inVoipMode) {
        this.inVoipMode = inVoipMode;
    }

    public boolean isInVoipMode() {
        return inVoipMode;
    }
}
