/*
 * Request that answers a callback query by its 64-bit id, with an optional message, an optional
 * url, an alert switch and a cache time. The alert value and the presence of message and url are
 * packed into one flags int. Only the strings that are present are written, so the flags,
 * writeBody and getSize must stay in step. The reply is a boolean mapped to BoolTrue or BoolFalse,
 * and any other leading id throws UnknownConstructorException. There is no constructor: every
 * field is public and set directly.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class SetBotCallbackAnswer implements com.mimezo.tl2.TlMethod {
    public static final TypeReader creator = new TypeReader(11);
    /**
     * Sent only as a flag bit; no body bytes are written for it.
     */
    public boolean alert;
    public int cacheTime;

    /**
     * null marks the string as absent: its flag bit is cleared and nothing is written for it. The
     * same holds for url.
     */
    public String message;
    public long queryId;

    public String url;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean alert = this.alert;
        String message = this.message;
        boolean hasMessage = message != null;
        boolean hasUrl = this.url != null;
        // flags: bit 0 message present, bit 1 alert, bit 2 url present
        stream.writeInt32((alert ? 2 : 0) | (hasMessage ? 1 : 0) | (hasUrl ? 4 : 0));
        // After the flags the order is fixed: queryId, message if flagged, url if flagged, then
        // cacheTime.
        stream.writeInt64(this.queryId);
        if (hasMessage) {
            Intrinsics.checkNotNull(message);
            stream.writeString(message);
        }
        if (hasUrl) {
            String url = this.url;
            Intrinsics.checkNotNull(url);
            stream.writeString(url);
        }
        stream.writeInt32(this.cacheTime);
    }

    @Override
    public final int getConstructorId() {
        return -712043766;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBotCallbackAnswer)) {
            return false;
        }
        SetBotCallbackAnswer setBotCallbackAnswer = (SetBotCallbackAnswer) obj;
        if (this.alert != setBotCallbackAnswer.alert || this.queryId != setBotCallbackAnswer.queryId || !Intrinsics.areEqual(this.message, setBotCallbackAnswer.message) || !Intrinsics.areEqual(this.url, setBotCallbackAnswer.url)) {
            return false;
        }
        return this.cacheTime == setBotCallbackAnswer.cacheTime;
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws com.mimezo.tl2.UnknownConstructorException {
        com.mimezo.tl2.TlObject result;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        if (constructor == -1720552011) {
            result = BoolTrue.INSTANCE;
        } else {
            if (constructor != -1132882121) {
                // An unknown id throws rather than being read as false.
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237 and the long is folded as high XOR low, the same values
        // Boolean.hashCode and Long.hashCode give. Null strings contribute 0, so hashing works
        // when message or url is absent.
        int alertQueryHash = (((this.alert ? 1231 : 1237) * 31) + ((int) (this.queryId ^ (this.queryId >>> 32)))) * 31;
        String message = this.message;
        int messageHash = (alertQueryHash + (message == null ? 0 : message.hashCode())) * 31;
        String url = this.url;
        return ((messageHash + (url != null ? url.hashCode() : 0)) * 31) + this.cacheTime;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("SetBotCallbackAnswer(alert=").append(this.alert)
                .append(", queryId=").append(this.queryId).append(", message=").append(this.message)
                .append(", url=").append(this.url).append(", cacheTime="), this.cacheTime, ')');
    }

    @Override
    public final int getSize() {
        // length prefix is 1 byte below 254, else 4 bytes; each string is padded to a multiple of 4
        String message = this.message;
        int messageSize;
        if (message == null) {
            messageSize = 0;
        } else {
            int length = com.mimezo.homecountry.Utf8Utils.utf8Length(message);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            messageSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int size = 8 + messageSize;
        String url = this.url;
        int urlSize = 0;
        if (url != null) {
            int length = com.mimezo.homecountry.Utf8Utils.utf8Length(url);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                urlSize = 4 - remainder;
            }
            urlSize += length;
        }
        // The first 8 is the queryId; the final 12 covers flags, cacheTime and 4 bytes outside
        // writeBody. For example, the message "ok" (2 + 1 = 3, padded to 4) and no url give 8 + 4
        // + 0 + 12 = 24.
        return size + urlSize + 12;
    }
}
