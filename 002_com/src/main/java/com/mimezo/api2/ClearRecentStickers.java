/*
 * Describes a request with a single boolean option. writeBody packs that option into a flags word,
 * and getSize reports a fixed byte count. parseResponse turns the reply's leading constructor ID
 * into the shared BoolTrue or BoolFalse instance. equals, hashCode and toString depend only on
 * attached.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ClearRecentStickers implements TlMethod {
	public boolean attached;

	public static final SchemaReader READER = new SchemaReader(18);

	@Override
	public final void writeBody(AbstractSerializedData stream) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
		// Flags word: bit 0 is set when attached
		stream.writeInt32(this.attached ? (1 << 0) : 0);
	}

	@Override
	public final int getConstructorId() {
		return -1986437075;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ClearRecentStickers)) {
			return false;
		}
		return this.attached == ((ClearRecentStickers) other).attached;
	}

	@Override
	public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
		// The reply is told apart by its first 32-bit value alone; no further bytes are read for
		// either boolean.
		int ctor = stream.readInt32(true);
		if (ctor == -1720552011) {
			return BoolTrue.INSTANCE;
		}
		if (ctor == -1132882121) {
			return BoolFalse.INSTANCE;
		}
		// Any other ID raises UnknownConstructorException instead of being read as false.
		throw new UnknownConstructorException(ctor, new int[0]);
	}

	@Override
	public final int hashCode() {
		// Same values as Boolean.hashCode, so requests that are equal by attached hash alike.
		return this.attached ? 1231 : 1237;
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	@Override
	public final String toString() {
		return com.mimezo.schema.ToStringAndHash.appendClosing(new StringBuilder("ClearRecentStickers(attached="), this.attached, ')');
	}

	@Override
	public final int getSize() {
		// Fixed at 8 bytes because the body is one flags word whatever attached is; writeBody
		// supplies 4 of them.
		return 0 + 8;
	}
}
