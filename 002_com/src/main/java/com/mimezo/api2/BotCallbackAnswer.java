/*
 * Serializable answer record with three boolean options, an optional message, an optional url and
 * a cache time. writeBody packs the booleans and the presence of the two strings into one flags
 * int. It then writes only the strings that are set, followed by the cache time. getSize has to
 * follow that layout byte for byte so that a buffer sized from it holds exactly what is written.
 * equals, hashCode and toString cover all six fields.
 */
package com.mimezo.api2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class BotCallbackAnswer implements TlSerializable, TlObject {
    public static final SchemaReader reader = new SchemaReader(6);
    public boolean alert;
    public int cacheTime;
    public boolean hasUrl;
    public boolean nativeUi;
    public String message;
    public String url;

    @Override
    public int getConstructorId() {
        return 911761060;
    }

    @Override
    public int getSize() {
        // The size is 4 for the constructor id, 4 for the flags, each present string, then 4 for
        // cacheTime. A null string adds 0 because it is not written. Example: message "ok" is 2
        // bytes, 3 with its prefix, padded to 4; with no url the total is 8 + 4 + 0 + 4 = 16.
        String message = this.message;
        int messageSize;
        if (message == null) {
            messageSize = 0;
        } else {
            // length prefix plus padding to a multiple of 4 bytes
            int length = Utf8Utils.utf8Length(message);
            length += length < 254 ? 1 : 4;
            int remainder = length & 3;
            messageSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int size = 8 + messageSize;
        String url = this.url;
        int urlSize = 0;
        if (url != null) {
            int length = Utf8Utils.utf8Length(url);
            length += length < 254 ? 1 : 4;
            int remainder = length & 3;
            urlSize = length + (remainder != 0 ? 4 - remainder : 0);
        }
        return size + urlSize + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        boolean alert = this.alert;
        boolean hasUrl = this.hasUrl;
        boolean nativeUi = this.nativeUi;
        String message = this.message;
        String url = this.url;
        // Flag bits are message 1, alert 2, url 4, hasUrl 8 and nativeUi 16. The message and url
        // bits come from non-null strings and the others from the booleans, so hasUrl is set
        // independently of url. Example: a message with alert true and nothing else gives 1 | 2 =
        // 3.
        int messageFlag = message != null ? 1 : 0;
        int urlFlag = url != null ? 4 : 0;
        int hasUrlFlag = 0;
        if (hasUrl) {
            hasUrlFlag = 8;
        }
        int alertFlag = 0;
        if (alert) {
            alertFlag = 2;
        }
        int nativeUiFlag = 0;
        if (nativeUi) {
            nativeUiFlag = 16;
        }
        stream.writeInt32(messageFlag | urlFlag | hasUrlFlag | alertFlag | nativeUiFlag);
        // The strings follow the flags in message-then-url order, and cacheTime comes last; the
        // flags tell a reader which strings to expect.
        if (message != null) {
            stream.writeString(message);
        }
        if (url != null) {
            stream.writeString(url);
        }
        stream.writeInt32(this.cacheTime);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotCallbackAnswer)) {
            return false;
        }
        BotCallbackAnswer botCallbackAnswer = (BotCallbackAnswer) obj;
        if (this.alert != botCallbackAnswer.alert) {
            return false;
        }
        if (this.hasUrl != botCallbackAnswer.hasUrl) {
            return false;
        }
        if (this.nativeUi != botCallbackAnswer.nativeUi) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, botCallbackAnswer.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, botCallbackAnswer.url)) {
            return false;
        }
        return this.cacheTime == botCallbackAnswer.cacheTime;
    }

    public int hashCode() {
        // Booleans hash to 1231 or 1237 and null strings to 0, combined in a multiply-by-31 chain.
        return ((((((((((this.alert ? 1231 : 1237) * 31) + (this.hasUrl ? 1231 : 1237)) * 31) + (this.nativeUi ? 1231 : 1237)) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.url != null ? this.url.hashCode() : 0)) * 31) + this.cacheTime;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BotCallbackAnswer(alert=");
        sb.append(this.alert);
        sb.append(", hasUrl=");
        sb.append(this.hasUrl);
        sb.append(", nativeUi=");
        sb.append(this.nativeUi);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", cacheTime=");
        return com.mimezo.core4.ToStringHelper.appendInt(sb, this.cacheTime, ')');
    }
}
