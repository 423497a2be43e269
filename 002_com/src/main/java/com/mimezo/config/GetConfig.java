/*
 * Builds a config request carrying an int hash and decodes its reply. parseResponse reads a
 * constructor id and returns either the shared ConfigNotModified or a new ConfigItem. For a
 * ConfigItem, the config and hash are read in the order ConfigItem.writeBody writes them. Any
 * other id raises UnknownConstructorException.
 */
package com.mimezo.config;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.contacts.ObjectCodec;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class GetConfig implements TlMethod {

    public final int hash;

    public static final ObjectCodec typeId = new ObjectCodec(29);

    public GetConfig(int hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        stream.writeInt32(this.hash);
    }

    @Override
    public final int getSize() {
        // This is fixed at 8: the 4-byte hash written by writeBody plus the same 4 bytes that the
        // body-less ConfigNotModified reports.
        return 8;
    }

    @Override
    public final int getConstructorId() {
        return 767924626;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetConfig)) {
            return false;
        }
        return this.hash == ((GetConfig) other).hash;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.hash);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetConfig(hash=");
        return ToStringHelper.appendAndBuild(sb, this.hash, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // 787425522 is ConfigNotModified, 1329850746 is ConfigItem
        int id = stream.readInt32(true);
        // Example: id 1329850746 skips the not-modified return, decodes a DataJSON through
        // DataJSON.FACTORY, then reads an int32 hash. Id 787425522 returns the singleton without
        // reading anything further.
        if (id != 787425522) {
            if (id == 1329850746) {
                DataJSON config = (DataJSON) Serializer.readObject(DataJSON.FACTORY, stream);
                int hash = stream.readInt32(true);
                ConfigItem item = new ConfigItem();
                item.config = config;
                item.hash = hash;
                return item;
            }
            // Any other id stops decoding here, before any body bytes are read.
            throw new UnknownConstructorException(id, new int[0]);
        }
        return ConfigNotModified.INSTANCE;
    }
}
