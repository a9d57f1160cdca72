/*
 * Holds one SoundPool built in the constructor, allowing at most ten simultaneous streams on the
 * system audio stream; InstanceHolder keeps one eagerly created shared instance.
 */
package com.meldatra.tmyl.helper;

import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundManager {

    public SoundManager() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    public static final class InstanceHolder {
        private static final SoundManager instance = new SoundManager();

        public static SoundManager getInstance() {
            return instance;
        }
    }

    public SoundManager instance;

    public SoundPool soundPool;


}
