/*
 * Picks the reachable upload URLs from the default and fallback addresses through NetworkState. It
 * stores them as TraceUploader's primary and secondary URLs, then asks TraceHub to schedule an
 * upload.
 */
package com.fentenix.c.tracer;

import com.fentenix.device.NetworkState;

final class UrlRefreshTask implements Runnable {
	@Override
	public final void run() {
		String primary = TraceUploader.defaultUrl;
		String secondary = TraceUploader.fallbackUrl;
		NetworkState.getInstance();
		String[] bestUrls = NetworkState.selectReachableUrl(primary, secondary);
		TraceUploader.primaryUrl = bestUrls[0];
		TraceUploader.secondaryUrl = bestUrls[1];
		TraceHub.scheduleUpload();
	}
}
