// Stand-in for RongCloud CallLib 2.x io.rong.calllib.RongCallCommon (call enums; ordinals follow the SDK order).
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO(1), VIDEO(2);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallMediaType valueOf(int value) {
            return value == 2 ? VIDEO : AUDIO;
        }
    }

    public enum CallDisconnectedReason {
        CANCEL(1), REJECT(2), HANGUP(3), BUSY_LINE(4), NO_RESPONSE(5), ENGINE_UN_SUPPORTED(6), NETWORK_ERROR(7),
        INIT_VIDEO_ERROR(8), OTHER_DEVICE_HAD_ACCEPTED(9),
        REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13), REMOTE_BUSY_LINE(14), REMOTE_NO_RESPONSE(15),
        REMOTE_ENGINE_UN_SUPPORTED(16), REMOTE_NETWORK_ERROR(17);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CallDisconnectedReason valueOf(int value) {
            for (CallDisconnectedReason r : values()) {
                if (r.value == value) {
                    return r;
                }
            }
            return HANGUP;
        }
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND(1), NETWORK_ERROR(2), UNKNOWN(-1);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallStatus {
        OUTGOING, INCOMING, RINGING, CONNECTED, IDLE
    }

    public enum CallPermission {
        PERMISSION_AUDIO, PERMISSION_CAMERA, PERMISSION_AUDIO_AND_CAMERA
    }
}
