package com.meldatra.tmyl.chatroom.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

/**
 * Utility for querying the presence of headphones.
 */
public final class AudioRouteUtils {

    /**
     * @return Whether wired headset is present.
     */
    public static boolean isWiredHeadsetOn(Context context) {
        // The service lookup is cast and used with no null check, so a context that yields no
        // audio service throws here.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
    }

    /**
     * @return Whether a bluetooth headset is connected.
     */
    public static boolean isBluetoothHeadsetConnected() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and the short-circuit keeps the later
        // calls off it.
        return adapter != null && adapter.isEnabled()
                // Checking for connectivity (not for the actual audio)
                && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                        BluetoothProfile.STATE_CONNECTED;
    }
}
