/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.meldatra.tmyl.listener;

public interface Callback2 {
}
