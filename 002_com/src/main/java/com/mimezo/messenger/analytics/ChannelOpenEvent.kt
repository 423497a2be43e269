/*
 * Chat open event for a channel, whose id is stored under channel_id.
 */
package com.mimezo.messenger.analytics

internal data class ChannelOpenEvent(
    val channelId: Long
) : ChatOpenBaseEvent() {

    override val properties = props()
        .put("channel_id", channelId)
}
