/*
 * Represents a config reply holding a DataJSON config and an int hash. writeBody emits the config
 * and then the hash, and GetConfig.parseResponse reads them back in that same order. write hands
 * the whole object to Serializer. Two items are equal only when both fields match.
 */
package com.mimezo.config;

import com.mimezo.contacts.ObjectCodec;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import java.util.Objects;

public final class ConfigItem implements ConfigMessage {

    public DataJSON config;

    public int hash;

    public static final ObjectCodec typeId = new ObjectCodec(28);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.config, stream);
        stream.writeInt32(this.hash);
    }

    @Override
    public final int getSize() {
        DataJSON current = config;
        if (current != null) {
            // Adds the config's own size to the fixed 8. The 8 covers the 4-byte hash plus the 4
            // bytes that the empty-bodied ConfigNotModified also reports. A null config adds
            // nothing.
            return 8 + current.getSize();
        }
        return 8;
    }

    @Override
    public final int getConstructorId() {
        return 1329850746;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigItem)) {
            return false;
        }
        ConfigItem configItem = (ConfigItem) other;
        if (!Objects.equals(this.config, configItem.config)) {
            return false;
        }
        return this.hash == configItem.hash;
    }

    public final int hashCode() {
        // Gives 31 times the hash of the config's data (0 when config is null) plus the hash
        // field; a null config with hash 5 gives 5.
        return Integer.hashCode(this.hash) + (((this.config == null ? 0 : this.config.data.hashCode()) + 0) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigItem(config=");
        sb.append(this.config);
        sb.append(", hash=");
        return ToStringHelper.appendAndBuild(sb, this.hash, ')');
    }
}
