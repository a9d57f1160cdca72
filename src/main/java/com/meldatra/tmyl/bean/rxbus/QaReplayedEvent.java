package com.meldatra.tmyl.bean.rxbus;

public class QaReplayedEvent {
}
