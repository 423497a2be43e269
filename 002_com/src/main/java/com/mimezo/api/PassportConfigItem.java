/*
 * Payload that pairs an int hash with a JSON data object. writeBody writes the hash and then
 * passes the object to Serializer.writeObject, and getSize adds up the 4-byte header, the 4-byte
 * hash and the object's own size.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;

public final class PassportConfigItem implements TlPayload {
	public static final SchemaFactory FACTORY = new SchemaFactory(21);
	public DataJSON countriesLangs;
	public int hash;

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		stream.writeInt32(this.hash);
		Serializer.writeObject(this.countriesLangs, stream);
	}

	@Override
	public int getConstructorId() {
		return -1600596305;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;

		if (!(obj instanceof PassportConfigItem)) {
			return false;
		}
		PassportConfigItem other = (PassportConfigItem) obj;
		if (this.hash != other.hash) {
			return false;
		}
		if (!Intrinsics.areEqual(this.countriesLangs, other.countriesLangs)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int i = 31 * this.hash;
		// Hashes countriesLangs.data rather than the object itself, so countriesLangs must be
		// non-null here.
		return i + this.countriesLangs.data.hashCode();
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		return "PassportConfigItem(hash=" + this.hash +
				", countriesLangs=" + this.countriesLangs +
				")";
	}

	@Override
	public int getSize() {
		int i = 4;
		// j already includes 4 for the hash, and returning i + j adds the 4-byte header. Example:
		// a 20-byte countriesLangs gives 4 + 24 = 28; a null countriesLangs counts as 0.
		int j = i + (countriesLangs == null ? 0 : countriesLangs.getSize());
		return i + j;
	}
}
