/*
 * Request pairing a peer object with notification settings, whose reply is a boolean. writeBody
 * writes the peer first and then the settings. getSize adds both parts' sizes to the 4-byte
 * constructor id. equals and hashCode combine the two fields, and both constructors reject null
 * for either one.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyObject3;
import com.mimezo.schema.InputPeerNotifySettings;
import com.mimezo.schema.ObjectBaseD;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateNotifySettings implements TlMethod {
    /**
     * Shared reader factory for this request type, built with the index 17.
     */
    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(17);
    /**
     * Target of the settings change. The constructors require it to be non-null, but it is a
     * mutable public field.
     */
    public ObjectBaseD peer;
    /**
     * Settings to apply. The constructors require it to be non-null, but like peer it can be
     * reassigned afterwards.
     */
    public InputPeerNotifySettings settings;

    public UpdateNotifySettings() {
        // The default request targets EmptyObject3, with settings whose four fields are all
        // null.
        this(EmptyObject3.INSTANCE, new InputPeerNotifySettings(null, null, null, null));
    }

    public UpdateNotifySettings(ObjectBaseD peer, InputPeerNotifySettings settings) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.peer = peer;
        this.settings = settings;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer must come before the settings. Swapping the two calls would change the byte
        // layout the receiver expects.
        this.peer.write(stream);
        // Unlike peer, the settings go through Serializer.write rather than their own write
        // method.
        Serializer.write(this.settings, stream);
    }

    @Override
    public final int getConstructorId() {
        return -2067899501;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotifySettings)) {
            return false;
        }
        UpdateNotifySettings that = (UpdateNotifySettings) obj;
        if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, that.settings)) {
            return false;
        }
        return true;
    }

    /**
     * Reads a 4-byte constructor id. BOOL_TRUE maps to BoolTrue and BOOL_FALSE to BoolFalse;
     * any other value throws UnknownConstructorException.
     */
    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int int32 = stream.readInt32(true);
        if (int32 == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (int32 != AbstractSerializedData.BOOL_FALSE) {
            constructorId = int32;
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        // Only BOOL_FALSE reaches this point, because BOOL_TRUE and all other ids have already
        // returned or thrown.
        return BoolFalse.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. For example, a peer hash of 2 and a settings hash of
        // 5 give 2 * 31 + 5 = 67.
        return this.settings.hashCode() + (this.peer.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateNotifySettings(peer=" + this.peer + ", settings=" + this.settings + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        int i = 0;
        // A null field counts as 0 bytes here, so getSize does not throw even if a public field
        // was set to null.
        int size = tlObject != null ? tlObject.getSize() : 0;
        TlObject tlObject2 = this.settings;
        if (tlObject2 != null) {
            i = tlObject2.getSize();
        }
        // Peer size, plus 4 for the constructor id, plus settings size. For example, 8 + 4 + 12 =
        // 24.
        return size + 4 + i;
    }
}
