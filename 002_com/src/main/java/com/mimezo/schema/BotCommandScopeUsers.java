/*
 * Holds a schema object with no fields as one shared instance, so writeBody writes nothing and
 * getSize reports only the 4-byte constructor id. The read methods (create, createPartial,
 * readPartial) pass this factory to the Serializer helpers and cast the result back, and read
 * itself returns INSTANCE. Because every instance carries the same empty state, equals matches by
 * type alone and hashCode is a constant.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class BotCommandScopeUsers implements BotCommandScope, com.mimezo.tl2.BareFactory {
	public static final BotCommandScopeUsers INSTANCE = new BotCommandScopeUsers();

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        // No fields to serialize.
    }

	@Override
	public final TlObject read(AbstractSerializedData stream) {
        // Consumes no bytes, since the body is empty, and hands back the singleton rather than a
        // new object.
        return INSTANCE;
    }

	@Override
	public final int getConstructorId() {
		return 1011811544;
	}

	public final boolean equals(Object other) {
		if (this == other) {
            return true;
        } else if (!(other instanceof BotCommandScopeUsers)) {
            return false;
        } else {
            return true;
        }
	}

	@Override
	public final int getSize() {
		byte size = 4;

        return size;
	}

	@Override
	public final TlObject create(int constructorId, AbstractSerializedData stream, boolean mustRestoreFactories) {
		return (BotCommandScopeUsers) Serializer.readObject(this, constructorId, stream, mustRestoreFactories);
	}

	@Override
	public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
		return (BotCommandScopeUsers) Serializer.readBareObject(this, constructorId, stream);
	}

	@Override
	public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BotCommandScopeUsers) Serializer.readBareObject(this, constructorId, stream);
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {
		return "BotCommandScopeUsers";
	}

	public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats all instances as
        // equal.
        int size = 1952383948;

        return size;
    }
}
