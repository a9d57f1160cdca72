// Stand-in for RongCloud CallKit 2.x io.rong.callkit.RongCallCustomerHandlerListener (app hooks into call screens).
package io.rong.callkit;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

public interface RongCallCustomerHandlerListener {
    void onCallConnected(RongCallSession callSession);

    void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);
}
