package com.meldatra.tmyl.callback;

/**
 * Marks an object that receives the outcome of a payment flow.
 */
public interface PayCallback {
}
