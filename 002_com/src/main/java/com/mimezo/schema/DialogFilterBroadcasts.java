/*
 * Holds an immutable dialog filter with a hide switch, an int id and an optional pinned-peer list,
 * all set once in the constructor. writeBody packs presence and hide into one flags word, writes
 * the id, and then writes the list as a vector of objects. getSize predicts the same layout, and
 * getItems exposes the list as the ItemList contract.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class DialogFilterBroadcasts implements ItemList {
	public static final TypedObjectFactory CREATOR = new TypedObjectFactory(18);
	public final boolean hide;
	public final int id;
    public final ArrayList pinnedPeers;

	/**
	 * pinnedPeers may be null, which serializes as absent rather than as an empty vector.
	 */
	public DialogFilterBroadcasts(int id, ArrayList pinnedPeers, boolean hide) {
        this.hide = hide;
        this.id = id;
        this.pinnedPeers = pinnedPeers;
    }

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        int hideFlag = 0;
        ArrayList pinnedPeers = this.pinnedPeers;
        boolean hasPinnedPeers;
        if (pinnedPeers != null) {
            hasPinnedPeers = true;
        } else {
            hasPinnedPeers = false;
        }
        int flags;

        // Flags: bit 26 marks pinnedPeers, bit 0 marks hide.
        if (hasPinnedPeers) {
            // 67108864 is 1 << 26, the presence bit for pinnedPeers.
            flags = 67108864;
        } else {
            flags = 0;
        }

        if (this.hide) {
            hideFlag = 1;
        }

        // With hide true and peers present the word is 67108864 | 1 = 67108865.
        stream.writeInt32(flags | hideFlag);
        stream.writeInt32(this.id);
        if (hasPinnedPeers) {
            // Serializer writes the vector header, and the returned iterator then drives writing
            // each peer as a full object.
            Iterator iterator = Serializer.beginObjectVector(pinnedPeers, stream, 481674261);

            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

	@Override
	public final int getConstructorId() {
		return -1404681406;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogFilterBroadcasts)) {
            return false;
        }
        DialogFilterBroadcasts that = (DialogFilterBroadcasts) other;
        if (this.hide != that.hide) {
            return false;
        } else if (this.id != that.id) {
            return false;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.pinnedPeers, that.pinnedPeers)) {
            return true;
        } else {
            return false;
        }
    }

	public final int hashCode() {
        int result;
        if (this.hide) {
            // 1231 and 1237 are the same values that Boolean.hashCode uses for true and false.
            result = 1231;
        } else {
            result = 1237;
        }

        result = result * 31 + this.id;
        ArrayList pinnedPeers = this.pinnedPeers;
        int peersHash;
        if (pinnedPeers == null) {
            peersHash = 0;
        } else {
            peersHash = pinnedPeers.hashCode();
        }

        return result * 31 + peersHash;
    }

	@Override
	public final ArrayList getItems() {
		// Returns the stored list itself, which is null when there are no pinned peers.
		return this.pinnedPeers;
	}

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "DialogFilterBroadcasts(hide=" + this.hide + ", id=" + this.id + ", pinnedPeers=" + this.pinnedPeers + ')';

        return text;
    }

	@Override
	public final int getSize() {
		Iterable pinnedPeers = this.pinnedPeers;
        int size;
        if (pinnedPeers == null) {
            size = 0;
        } else {
            // The 8 bytes cover the vector header and are counted only when the list exists.
            size = 8;
            for (Object peer : pinnedPeers) {
                size += ((TlObject) peer).getSize();
            }
        }

        // The 12 bytes are the constructor id, the flags word and id. Two peers of 12 bytes each
        // give 8 + 24 + 12 = 44.
        return size + 12;
    }
}
