/*
 * A value object that locates a file by dcId, volumeId, localId and fileReference bytes. of()
 * derives one from a document and a photo size type. equals and hashCode compare all four fields,
 * with the reference compared by its contents. toString formats the reference bytes through
 * ByteArrayFormatter.
 */
package com.mimezo.location4;

import android.text.TextUtils;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.PhotoSizeType;
import com.mimezo.schema.TlDocument;
import com.mimezo.schema.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FileLocation {
    public int dcId = 0;
    public long volumeId = 0;
    public int localId = 0;
    public byte[] fileReference = null;

    /**
     * The int argument is ignored, and every field keeps the initial value declared above.
     */
    public FileLocation(int ignored) {}

    public static final FileLocation of(TlDocument fileRefOwner, PhotoSizeType photoSize) {
        // A null argument, or a type that is null or empty, yields null rather than a location.
        if (fileRefOwner == null || photoSize == null) return null;
        String type = photoSize.getType();
        if (TextUtils.isEmpty(type)) return null;

        final FileLocation fileLocation = new FileLocation(0);
        // Only a DocumentItem supplies dcId and fileReference. Any other owner leaves them at 0
        // and null.
        if (fileRefOwner instanceof DocumentItem base) {
            fileLocation.dcId = base.dcId;
            fileLocation.fileReference = base.fileReference;
        }
        // volumeId is the owner's id negated, so an id of 5 gives -5.
        fileLocation.volumeId = -fileRefOwner.getId();
        // localId is 1000 plus the character code of the type's first character. For example, "s"
        // (code 115) gives 1115.
        fileLocation.localId = 1000 + type.charAt(0);

        return fileLocation;
    }

    /**
     * Returns the code of the first character of the type. A null photoSize fails the check, and
     * an empty type makes charAt(0) throw.
     */
    public static final int typeCode(PhotoSizeType photoSize) {
        Intrinsics.checkNotNullParameter(photoSize, "photoSize");
        String type = photoSize.getType();
        return type.charAt(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FileLocation)) {
            return false;
        } else {
            boolean result;
            // Any mismatch of dcId, volumeId or localId returns false early. Control leaves this
            // block only when all three match, and the result then rests on Arrays.equals over the
            // reference bytes, where two nulls count as equal.
            sameFields:
            {
                FileLocation other = (FileLocation) obj;
                if (this.dcId == other.dcId) {
                    if (this.volumeId == other.volumeId) {
                        if (this.localId != other.localId) {
                            return false;
                        }

                        result = Arrays.equals(this.fileReference, other.fileReference);
                        break sameFields;
                    }

                    return false;
                }

                return false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.dcId * 31;
        long volumeId = this.volumeId;
        // Each field is mixed in with a multiplier of 31, and the long volumeId is folded by
        // XOR-ing its high and low halves.
        hash = ((hash + (int) (volumeId ^ volumeId >>> 32)) * 31 + this.localId) * 31;
        byte[] fileReference = this.fileReference;
        int referenceHash;
        // A null reference contributes 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        if (fileReference != null) {
            referenceHash = Arrays.hashCode(fileReference);
        } else {
            referenceHash = 0;
        }

        return hash + referenceHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("FileLocation(dcId=")).append(this.dcId).append(", volumeId=").append(this.volumeId).append(", localId=").append(this.localId).append(", fileReference=");
        return ByteArrayFormatter.appendArray(this.fileReference, builder, ')');
    }
}
