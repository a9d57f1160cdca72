// Stand-in for RongCloud CallKit 2.x io.rong.callkit.util.BluetoothUtil (Bluetooth SCO on/off via AudioManager).
package io.rong.callkit.util;

import android.content.Context;
import android.media.AudioManager;

public class BluetoothUtil {
    public static void startBlueToothSco(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.startBluetoothSco();
            am.setBluetoothScoOn(true);
        }
    }

    public static void stopBlueToothSco(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && am.isBluetoothScoOn()) {
            am.setBluetoothScoOn(false);
            am.stopBluetoothSco();
        }
    }
}
