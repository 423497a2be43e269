/*
 * Sends a GlobalPrivacySettings object and reads back another one. getSize is the settings' own
 * size plus a fixed 4 bytes, and writeBody passes the settings to Serializer.writeObject.
 * parseResponse builds the reply through Serializer.deserialize with
 * GlobalPrivacySettings.CREATOR.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GlobalPrivacySettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SetGlobalPrivacySettings implements TlMethod {
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(11);
    public GlobalPrivacySettings settings;

    @Override
    public final int getConstructorId() {
        return 517647042;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null settings compare equal through Intrinsics.areEqual; hashCode, however, requires
        // settings to be set.
        return (obj instanceof SetGlobalPrivacySettings) && Intrinsics.areEqual(this.settings, ((SetGlobalPrivacySettings) obj).settings);
    }

    @Override
    public final int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public final String toString() {
        return "SetGlobalPrivacySettings(settings=" + this.settings + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.settings;
        // Null settings count as 0 bytes, giving 4.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply is whatever Serializer.deserialize yields for GlobalPrivacySettings.CREATOR,
        // cast to GlobalPrivacySettings, so a value of another type would fail the cast.
        return (GlobalPrivacySettings) Serializer.deserialize(GlobalPrivacySettings.CREATOR, nativeByteBuffer);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.writeObject(this.settings, tlStream);
    }
}
