/*
 * Member-less TlPayload subtype, used for UpdateChannelParticipant's previous and new participant
 * fields.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface ChannelParticipant extends TlPayload {
}
