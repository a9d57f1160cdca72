/*
 * Extends FileProvider with no overrides, adding no behavior of its own.
 */
package com.meldatra.tmyl.provider;

import android.support.v4.content.FileProvider;

public class RongFileProvider extends FileProvider {
}
