// Stand-in for RxBus2 (MFlisar) com.michaelflisar.rxbus2.rx.RxBusMode (thread the subscriber runs on).
package com.michaelflisar.rxbus2.rx;

public enum RxBusMode {
    Background, Main
}
