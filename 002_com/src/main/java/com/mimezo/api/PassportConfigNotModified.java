/*
 * Fieldless "not modified" form of the passport config. It uses one shared INSTANCE and the class
 * acts as its own bare factory: read returns that instance without touching the stream, and the
 * create methods hand off to Serializer with this object as the factory.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class PassportConfigNotModified implements TlPayload, BareFactory {
	public static final PassportConfigNotModified INSTANCE = new PassportConfigNotModified();

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");

	}

	@Override
	public TlObject read(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		return PassportConfigNotModified.INSTANCE;
	}

	@Override
	public int getConstructorId() {
		return -1078332329;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj instanceof PassportConfigNotModified;
	}

	@Override
	public TlObject create(int constructorNumber, AbstractSerializedData stream, boolean exception) {
		return Serializer.createObject(this, constructorNumber, stream, exception);
	}

	@Override
	public TlObject createPartial(int constructorNumber, AbstractSerializedData stream) {
		return Serializer.createPartialObject(this, constructorNumber, stream);
	}

	@Override
	public int hashCode() {
		// A constant hash agrees with equals, which accepts any instance of the class.
		return 1487251343;
	}

	@Override
	public TlObject readPartial(int constructorNumber, AbstractSerializedData stream) {
		return Serializer.createPartialObject(this, constructorNumber, stream);
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "PassportConfigNotModified";
	}

	@Override
	public int getSize() {
		// Header only, because the body is empty.
		return 4;
	}

}
