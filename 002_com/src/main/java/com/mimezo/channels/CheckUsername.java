/*
 * Builds a request that pairs a channel with a username and decodes a boolean reply. writeBody
 * emits the channel object and then the username string. getSize predicts those same bytes,
 * including the string's length prefix and padding. parseResponse reads a single int32 and turns
 * one of two known values into BoolTrue or BoolFalse.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.UnsupportedObject;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CheckUsername implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(25);
    public GroupCallBase channel;
    public String username;

    /**
     * Only channel is null-checked; username is stored as given, and hashCode needs it non-null.
     */
    public CheckUsername(GroupCallBase channel, String username) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.username = username;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        stream.writeString(this.username);
    }

    @Override
    public final int getConstructorId() {
        return 283557164;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckUsername)) {
            return false;
        }
        CheckUsername checkUsername = (CheckUsername) o;
        if (!Intrinsics.areEqual(this.channel, checkUsername.channel)) {
            return false;
        }
        return Intrinsics.areEqual(this.username, checkUsername.username);
    }

    @Override
    public final int hashCode() {
        return this.username.hashCode() + ((this.channel.hashCode() + 0) * 31);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Any value other than the two matched below throws UnknownConstructorException with an
        // empty int array, so an unrecognized reply never yields a result.
        int constructor = stream.readInt32(true);
        if (constructor != -1720552011) {
            if (constructor == -1132882121) {
                tlObject = BoolFalse.INSTANCE;
            } else {
                throw new UnknownConstructorException(constructor, new int[0]);
            }
        } else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.channel;
        int size = (tlObject != null ? tlObject.getSize() : 0) + 4;
        String str = this.username;
        if (str != null) {
            // length prefix, then padding to a multiple of 4
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int i = utf8Length & 3;
            if (i != 0) {
                utf8Length += 4 - i;
            }
            size += utf8Length;
        }
        return size;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckUsername(channel=");
        sb.append(this.channel);
        sb.append(", username=");
        return Serializer.appendStringClosing(sb, this.username, ')');
    }

    /**
     * The no-argument form fills channel with UnsupportedObject.INSTANCE and username with an
     * empty string, so both fields are non-null for writeBody and hashCode.
     */
    public CheckUsername() {
        this(UnsupportedObject.INSTANCE, "");
    }
}
