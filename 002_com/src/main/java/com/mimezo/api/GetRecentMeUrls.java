/*
 * Describes a request carrying one referer string and decodes its reply as RecentMeUrls through
 * Serializer.readObject. writeBody writes only that string, and getSize adds its padded length to
 * 4 bytes.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetRecentMeUrls implements TlMethod {

    public static final SchemaFactory CREATOR = new SchemaFactory(15);
    /**
     * Needs to be non-null before hashCode runs, since hashCode calls referer.hashCode() directly.
     */
    public String referer;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.referer);
    }

    @Override
    public final int getConstructorId() {
        return 1036054804;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof GetRecentMeUrls) && Intrinsics.areEqual(this.referer, ((GetRecentMeUrls) obj).referer));
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply is read against RecentMeUrls.constructorId and then cast, so an object of any
        // other class would throw ClassCastException.
        return (RecentMeUrls) Serializer.readObject(RecentMeUrls.constructorId, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        return this.referer.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return Serializer.appendWithSuffix(new StringBuilder("GetRecentMeUrls(referer="), this.referer, ')');
    }

    @Override
    public final int getSize() {
        // For referer "abc": 3 bytes plus a 1-byte prefix is 4, already aligned, and adding 4
        // gives 8. From 254 bytes up, the prefix grows to 4 bytes.
        int calculateUtf8Length = Utf8Utils.utf8Length(this.referer);
        if (calculateUtf8Length < 254) {
            calculateUtf8Length++;
        } else {
            calculateUtf8Length += 4;
        }
        int i = calculateUtf8Length & 3;
        return calculateUtf8Length + (i == 0 ? 0 : 4 - i) + 4;
    }
}
