/*
 * An event identifying a message by peerId and messageId. Both are primitive, so no null handling
 * is needed, and all instances report the static Companion key.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;

public final class OnUpdateTranscribedAudio implements Event, EventKey {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final long peerId;
	public final int messageId;

	public OnUpdateTranscribedAudio(long peerId, int messageId) {
		this.peerId = peerId;
		this.messageId = messageId;
	}

	@Override
	public final EventKey getKey() {
		return Companion;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnUpdateTranscribedAudio)) {
			return false;
		}
		OnUpdateTranscribedAudio other = (OnUpdateTranscribedAudio) o;
		if (peerId != other.peerId) {
			return false;
		}
		if (messageId != other.messageId) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds peerId to 32 bits by XORing its halves, scales by 31 and adds messageId; peerId 10
		// with messageId 3 gives 10 * 31 + 3 = 313.
		long j = this.peerId;
		return this.messageId + (((int) (j ^ (j >>> 32))) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("OnUpdateTranscribedAudio(peerId=");
		sb.append(this.peerId);
		sb.append(", messageId=");
		return ToStringHelper.appendIntAndChar(sb, this.messageId, ')');
	}
}
