/*
 * Writes a vector of nested objects followed by two 32-bit counters, pts and ptsCount, and
 * computes the matching size. Each element writes itself, so the list must hold only TlObject
 * instances, or the cast in writeBody and getSize fails. getFolderPeers returns the field's own
 * list object, so changes made through it change this update.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateFolderPeers implements TlUpdate {
    public ArrayList folderPeers;
    public int pts;
    public int ptsCount;
    public static final ConstructorFactory factory = new ConstructorFactory(14);

    @Override
    public int getConstructorId() {
        return 422972864;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public final ArrayList getFolderPeers() {
        return this.folderPeers;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // folderPeers must be non-null here, although getSize counts a null list as 0 bytes.
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.folderPeers);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.folderPeers;
        int i;
        if (arrayList == null) {
            i = 0;
        } else {
            Iterator it = arrayList.iterator();
            // 8 bytes for the vector header; for example, two elements of 20 and 24 bytes bring
            // this to 52.
            i = 8;
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        // 12 covers pts, ptsCount and 4 bytes outside writeBody, so the example above totals 64.
        return i + 12;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFolderPeers)) {
            return false;
        }
        UpdateFolderPeers updateFolderPeers = (UpdateFolderPeers) other;
        return Intrinsics.areEqual(this.folderPeers, updateFolderPeers.folderPeers) && this.pts == updateFolderPeers.pts && this.ptsCount == updateFolderPeers.ptsCount;
    }

    @Override
    public int hashCode() {
        // folderPeers must be non-null here.
        return (((this.folderPeers.hashCode() * 31) + this.pts) * 31) + this.ptsCount;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UpdateFolderPeers(folderPeers=").append(this.folderPeers).append(", pts=").append(this.pts).append(", ptsCount="), this.ptsCount, ')');
    }
}
