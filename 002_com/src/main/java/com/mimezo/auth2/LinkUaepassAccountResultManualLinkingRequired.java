/*
 * Carries a first and last name as one ExportAuthResult variant. writeBody writes the two names as
 * TL strings, first name then last name. getSize adds both padded strings to the 4-byte
 * constructor id. The number and order of strings must match in both methods and in whatever reads
 * them back.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class LinkUaepassAccountResultManualLinkingRequired implements ExportAuthResult {
    public static final ApiObjectFactory CONSTRUCTOR = new ApiObjectFactory(3);

    public String firstName;
    public String lastName;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkUaepassAccountResultManualLinkingRequired)) {
            return false;
        }
        LinkUaepassAccountResultManualLinkingRequired linkUaepassAccountResultManualLinkingRequired = (LinkUaepassAccountResultManualLinkingRequired) other;
        // Both names use Kotlin's null-tolerant equality, and both must match.
        return Intrinsics.areEqual(this.firstName, linkUaepassAccountResultManualLinkingRequired.firstName) && Intrinsics.areEqual(this.lastName, linkUaepassAccountResultManualLinkingRequired.lastName);
    }

    @Override
    public int hashCode() {
        // Multiplies the first-name hash by 31 and adds the last-name hash, so swapping the two
        // names changes the hash.
        return (this.firstName.hashCode() * 31) + this.lastName.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("LinkUaepassAccountResultManualLinkingRequired(firstName=")
                .append(this.firstName).append(", lastName="), this.lastName, ')');
    }

    @Override
    public int getConstructorId() {
        return 1030895010;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.firstName);
        stream.writeString(this.lastName);
    }

    @Override
    public int getSize() {
        // TL strings: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
        int firstNameLength = Utf8Utils.utf8Length(this.firstName);
        if (firstNameLength < 254) {
            firstNameLength++;
        } else {
            firstNameLength += 4;
        }
        int firstNameRemainder = firstNameLength & 3;
        // The trailing 4 is the constructor id, counted once here before the second string is
        // added.
        int size = firstNameLength + (firstNameRemainder == 0 ? 0 : 4 - firstNameRemainder) + 4;
        int lastNameLength = Utf8Utils.utf8Length(this.lastName);
        if (lastNameLength < 254) {
            lastNameLength++;
        } else {
            lastNameLength += 4;
        }
        int lastNameRemainder = lastNameLength & 3;
        // Example: a 3-byte first name becomes 4 with no padding, and the id brings it to 8. A
        // 5-byte last name becomes 6 and is padded by 2 to 8, giving 16.
        return lastNameLength + (lastNameRemainder != 0 ? 4 - lastNameRemainder : 0) + size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
