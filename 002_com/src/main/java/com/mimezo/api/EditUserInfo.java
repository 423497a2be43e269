/*
 * Request that sends a user reference, a message and its entity list, and decodes one of two reply
 * forms. writeBody writes userId, message and entities in that order with no flags, so every field
 * is mandatory; getSize mirrors that layout and adds a 4-byte header. parseResponse reads the
 * reply's constructor number first, then either returns a shared empty result or passes the rest
 * of the stream to TypeFactory.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditUserInfo implements TlMethod {
	public static final SchemaFactory FACTORY = new SchemaFactory(8);
	public ArrayList entities;
	public String message;
	public InputPaymentCredentialsBase userId;

	@Override
	public void writeBody(AbstractSerializedData stream) {
		Intrinsics.checkNotNullParameter(stream, "stream");
		this.userId.write(stream);
		stream.writeString(this.message);
		// The entities are always written as a vector, even when the list is empty, so the list
		// must be non-null and must hold only TlObjects; beginVector takes the stream first and
		// the list last.
		Iterator itr = Serializer.beginVector(stream, 481674261, this.entities);
		while (itr.hasNext()) {
			((TlObject) itr.next()).write(stream);
		}

	}

	@Override
	public int getConstructorId() {
		return 1723407216;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EditUserInfo)) {
			return false;
		}
		EditUserInfo edituserinfo = (EditUserInfo) obj;
		if (!Intrinsics.areEqual(this.userId, edituserinfo.userId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.message, edituserinfo.message)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.entities, edituserinfo.entities)) {
			return false;
		}
		return true;
	}

	@Override
	public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
		Intrinsics.checkNotNullParameter(stream, "stream");
		int constructorId = stream.readInt32(true);
		switch (constructorId) {
			case -206688531:
				return UserInfoEmpty.INSTANCE;
			case 32192344:
				// The constructor number has already been read, so readTermsInfo receives the
				// stream positioned just after it.
				return TypeFactory.readTermsInfo(stream);
			default:
				throw new UnknownConstructorException(constructorId, new int[0]);
		}
	}

	@Override
	public int hashCode() {
		int i = 31 * this.userId.hashCode();
		// Folds in userId, message and entities in the order equals compares them; none of them
		// may be null here.
		int j = Serializer.combineHash(i, 31, this.message);
		return j + this.entities.hashCode();
	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EditUserInfo");
		sb.append("(");
		sb.append("userId");
		sb.append("=");
		sb.append(this.userId);
		sb.append(", ");
		sb.append("message");
		sb.append("=");
		sb.append(this.message);
		sb.append(", ");
		sb.append("entities");
		sb.append("=");
		sb.append(this.entities);
		sb.append(")");
		return sb.toString();
	}

	@Override
	public int getSize() {
		int i = 4 + this.userId.getSize();
		// length prefix, then padding to a multiple of 4
		int j = Utf8Utils.utf8Length(this.message);
		j += j < 254 ? 1 : 4;
		j += (j & 3) == 0 ? 0 : 4 - (j & 3);
		i += j;
		// 8 bytes of vector header come before the entities, so an empty list still costs 8; two
		// entities of 12 bytes each give k = 32.
		int k = 8;
		for (TlObject tObj : (ArrayList<TlObject>) this.entities) {
			k += tObj.getSize();
		}
		return i + k;
	}

}
