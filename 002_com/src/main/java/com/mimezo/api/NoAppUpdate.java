/*
 * Fieldless "no update" value. A single shared INSTANCE serves every use, and the class is its own
 * bare factory, so reading returns that instance without consuming any bytes.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class NoAppUpdate implements AppUpdate, BareFactory {
	public static final NoAppUpdate INSTANCE = new NoAppUpdate();

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
	}

	@Override
	public TlObject read(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		return INSTANCE;
	}

	@Override
	public int getConstructorId() {
		return -1000708810;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj instanceof NoAppUpdate;
	}

	@Override
	public TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
		// The result of Serializer.createObject is cast to NoAppUpdate, so a helper result of any
		// other type fails here with a ClassCastException.
		return (NoAppUpdate) Serializer.createObject(this, i, tlStream, z);
	}

	@Override
	public TlObject createPartial(int i, AbstractSerializedData tlStream) {
		return (NoAppUpdate) Serializer.createPartialObject(this, i, tlStream);
	}

	@Override
	public int hashCode() {
		// A constant hash agrees with equals, which treats all instances as equal.
		return -1663974096;
	}

	@Override
	public TlObject readPartial(int i, AbstractSerializedData tlStream) {
		return (NoAppUpdate) Serializer.createPartialObject(this, i, tlStream);
	}

	@Override
	public void write(AbstractSerializedData tlStream) {
		Serializer.writeObject(this, tlStream);
	}

	public String toString() {
		return "NoAppUpdate";
	}

	@Override
	public int getSize() {
		// 4 bytes covers the header alone, since writeBody writes nothing.
		return 4;
	}
}
