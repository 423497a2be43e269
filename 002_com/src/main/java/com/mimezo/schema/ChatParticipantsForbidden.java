/*
 * Describes a chat whose participant list is withheld. It stores the chat id and an optional
 * self-participant. writeBody emits a flags word, then the id, then the participant only when
 * present. getSize mirrors that layout, equals and hashCode treat a null participant as a normal
 * value, and getId exposes the chat id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChatParticipantsForbidden implements ChatParticipants {
	public static final TlObjectFactory CREATOR = new TlObjectFactory(29);
	public long chatId;
	/**
	 * May be null; null means the field is absent from the serialized form.
	 */
	public LongValueSource selfParticipant;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
		LongValueSource selfParticipant = this.selfParticipant;
		boolean hasSelfParticipant = selfParticipant != null;
		// Flags: bit 0 marks a present selfParticipant.
		stream.writeInt32(hasSelfParticipant ? 1 : 0);
		stream.writeInt64(chatId);
		// Written only when flag bit 0 is set, so the reader knows whether to expect it.
		if (hasSelfParticipant) {
			selfParticipant.write(stream);
		}

	}

	@Override
	public final int getConstructorId() {
		return -2023500831;
	}

	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ChatParticipantsForbidden)) return false;
		ChatParticipantsForbidden that = (ChatParticipantsForbidden) other;

		if (!(this.chatId == that.chatId)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selfParticipant, that.selfParticipant)) return false;
		return true;
	}

	public final int hashCode() {
		long chatId = this.chatId;
		LongValueSource selfParticipant = this.selfParticipant;
		int participantHash;
		if (selfParticipant == null) {
			participantHash = 0;
		} else {
			participantHash = selfParticipant.hashCode();
		}

		// Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in the
		// participant hash. A null participant contributes 0.
		return (int) (chatId ^ chatId >>> 32) * 31 + participantHash;
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	@Override
	public final long getId() {
		// Identifies the object by the chat it describes.
		return this.chatId;
	}

	public final String toString() {
		return "ChatParticipantsForbidden(chatId=" + this.chatId + ", selfParticipant=" + this.selfParticipant + ')';
	}

	@Override
	public final int getSize() {
		LongValueSource selfParticipant = this.selfParticipant;
		int participantSize;
		if (selfParticipant == null) {
			participantSize = 0;
		} else {
			participantSize = selfParticipant.getSize();
		}

		// The 16 bytes are the constructor id, the flags word (4 each) and the 8-byte chatId; the
		// participant adds its own size when present.
		return participantSize + 16;
	}
}
