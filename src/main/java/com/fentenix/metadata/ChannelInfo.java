/*
 * Holds a channel name together with the other payload entries as extras.
 */
package com.fentenix.metadata;

import java.util.Map;

public final class ChannelInfo {
	public final String channel;
	private final Map extras;

	public ChannelInfo(String channel, Map map) {
		this.channel = channel;
		this.extras = map;
	}
}
