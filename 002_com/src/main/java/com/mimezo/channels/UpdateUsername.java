/*
 * Builds a request that pairs a channel with a username string, written channel first and string
 * second. parseResponse decodes the reply itself. It reads one int, maps one value to
 * BoolTrue.INSTANCE and another to BoolFalse.INSTANCE, and throws UnknownConstructorException for
 * any other value. getSize adds the channel's size, 4 fixed bytes and the padded string.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.UnsupportedObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUsername implements TlMethod {
    public static final UpdateReaderFactory CONSTRUCTOR = new UpdateReaderFactory(0);
    public GroupCallBase channel;
    public String username;

    public UpdateUsername() {
        // The default uses UnsupportedObject.INSTANCE and an empty username, so a blank request
        // still has a non-null channel for writeBody and hashCode.
        this(UnsupportedObject.INSTANCE, "");
    }

    public UpdateUsername(GroupCallBase channel, String username) {
        // Only channel is checked; username is stored as given.
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.username = username;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        channel.write(stream);
        stream.writeString(username);
    }

    @Override
    public int getConstructorId() {
        return 890549214;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateUsername)) return false;
        UpdateUsername other = (UpdateUsername) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject result;
        // Only this one int is read from the reply, and the result is a shared singleton rather
        // than a new object.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1720552011: {
                result = BoolTrue.INSTANCE;
                break;
            }
            case -1132882121: {
                result = BoolFalse.INSTANCE;
                break;
            }
            default: {
                // For any other value, parsing stops with an exception that carries the value
                // read, so the caller never gets a null result.
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode();
        // The username is folded into the channel's hash with the usual multiplier of 31, matching
        // the two fields equals compares.
        result = 31 * result + username.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeString(new StringBuilder("UpdateUsername(channel=").append(channel).append(", username="), username, ')');
    }

    @Override
    public int getSize() {
        int result = 0;
        TlObject obj = channel;
        if (obj != null) {
            result += obj.getSize();
        }
        // writeBody writes only the channel and the string, so this 4 accounts for the int from
        // getConstructorId.
        result += 4;
        String str = username;
        if (str != null) {
            int stringLength = Utf8Utils.utf8Length(str);
            // The prefix is one byte under 254 UTF-8 bytes and four otherwise, padded to a
            // multiple of 4. For example, "abc" takes 3 + 1 = 4 with no padding, and a 300-byte
            // name gives 304, which is already aligned.
            if (stringLength < 254) {
                stringLength += 1;
            } else {
                stringLength += 4;
            }
            result += stringLength + (stringLength % 4 == 0 ? 0 : 4 - stringLength % 4);
        }
        return result;
    }
}
