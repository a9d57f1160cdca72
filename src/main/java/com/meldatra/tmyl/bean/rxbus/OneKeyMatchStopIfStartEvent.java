package com.meldatra.tmyl.bean.rxbus;

public class OneKeyMatchStopIfStartEvent {
}
