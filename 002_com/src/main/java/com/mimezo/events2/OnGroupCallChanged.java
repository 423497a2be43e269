/*
 * An event naming a group call by callId plus an optional chatId, sharing one static Companion key
 * across all instances.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;

public final class OnGroupCallChanged implements Event {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final long callId;
	public final Long chatId;

	/**
	 * Arguments come chatId first, then callId, the reverse of the field and toString order.
	 */
	public OnGroupCallChanged(Long chatId, long callId) {
		this.callId = callId;
		this.chatId = chatId;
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
		if (!(o instanceof OnGroupCallChanged)) {
			return false;
		}
		OnGroupCallChanged other = (OnGroupCallChanged) o;
		if (callId != other.callId) {
			return false;
		}
		if (!Intrinsics.areEqual(chatId, other.chatId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		long j = callId;
		// Folds callId's two 32-bit halves together by XOR and scales by 31; with callId 5 and
		// chatId null the result is 155 + 0 = 155.
		int hashCode = ((int) (j ^ (j>>> 32))) * 31;
		Long chatID = chatId;
		return hashCode + (chatID == null ? 0 : chatID.hashCode());
	}

	@Override
	public final String toString() {
		return "OnGroupCallChanged(callId=" + callId + ", chatId=" + chatId + ")";
	}
}
