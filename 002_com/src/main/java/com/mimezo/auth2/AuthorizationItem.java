/*
 * Holds one authorization result and serializes it as a flags word followed by only the fields
 * that are present. writeBody derives the flag bits from the nullable Integer fields and the
 * booleans, writes the optional integers in a fixed order, and then writes the user object.
 * getSize repeats the same presence tests, so its count stays in step with writeBody. equals,
 * hashCode and toString each cover all seven instance fields.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable6;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class AuthorizationItem
implements AuthorizationObject {
    public static final ObjectReader FACTORY = new ObjectReader(3);
    /**
     * Reaches the wire only as bit value 2, and only when otherwiseReloginDays is also non-null.
     * When this is false, otherwiseReloginDays is not written even if it is set.
     */
    public boolean setupPasswordRequired;
    /**
     * Nullable; it is written after the flags word only under the condition described for
     * setupPasswordRequired.
     */
    public Integer otherwiseReloginDays;
    /**
     * Nullable; a non-null value sets bit value 1 and its integer is written after the relogin
     * value.
     */
    public Integer tmpSessions;
    public Identifiable6 user;
    public boolean accountRestored;
    public boolean passwordUpdate;
    public boolean phoneRequire;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Integer tmpSessions = this.tmpSessions;
        Integer otherwiseReloginDays = this.otherwiseReloginDays;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Bit value 2 needs both conditions, and the same flag decides below whether the value is
        // written, so the flag and the payload always agree.
        int reloginFlag = this.setupPasswordRequired && otherwiseReloginDays != null ? 2 : 0;
        int sessionsFlag = tmpSessions != null ? 1 : 0;
        // Bit values are 1 for tmpSessions, 2 for relogin days, 4 for accountRestored, 8 for
        // passwordUpdate and 16 for phoneRequire; the last three carry no payload. Example:
        // tmpSessions=5, setupPasswordRequired=true with 30 days, and passwordUpdate=true gives
        // 1|2|8 = 11.
        tlStream.writeInt32(reloginFlag | sessionsFlag | (this.accountRestored ? 4 : 0) | (this.passwordUpdate ? 8 : 0) | (this.phoneRequire ? 16 : 0));
        // Optional values follow the flags with the relogin days first, so a reader must consume
        // them in that same order.
        if (reloginFlag != 0) {
            Serializer.writeInteger(otherwiseReloginDays, tlStream);
        }
        if (sessionsFlag != 0) {
            Serializer.writeInteger(tmpSessions, tlStream);
        }
        this.user.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 872119224;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthorizationItem)) {
            return false;
        }
        if (this.setupPasswordRequired != ((AuthorizationItem)object).setupPasswordRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherwiseReloginDays, ((AuthorizationItem)object).otherwiseReloginDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmpSessions, ((AuthorizationItem)object).tmpSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((AuthorizationItem)object).user)) {
            return false;
        }
        if (this.accountRestored != ((AuthorizationItem)object).accountRestored) {
            return false;
        }
        if (this.passwordUpdate != ((AuthorizationItem)object).passwordUpdate) {
            return false;
        }
        if (this.phoneRequire != ((AuthorizationItem)object).phoneRequire) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
        // folded in with the usual multiply-by-31 step, and a null Integer contributes 0.
        int hash = (this.setupPasswordRequired ? 1231 : 1237) * 31;
        Integer otherwiseReloginDays = this.otherwiseReloginDays;
        int reloginHash = (hash + (otherwiseReloginDays == null ? 0 : otherwiseReloginDays.hashCode())) * 31;

        Integer tmpSessions = this.tmpSessions;
        int sessionsHash = (reloginHash + (tmpSessions != null ? tmpSessions.hashCode() : 0)) * 31;
        return (((this.user.hashCode() + sessionsHash) * 31 + (this.accountRestored ? 1231 : 1237)) * 31 + (this.passwordUpdate ? 1231 : 1237)) * 31 + (this.phoneRequire ? 1231 : 1237);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AuthorizationItem(setupPasswordRequired=");
        stringBuilder.append(this.setupPasswordRequired);
        stringBuilder.append(", otherwiseReloginDays=");
        stringBuilder.append(this.otherwiseReloginDays);
        stringBuilder.append(", tmpSessions=");
        stringBuilder.append(this.tmpSessions);
        stringBuilder.append(", user=");
        stringBuilder.append(this.user);
        stringBuilder.append(", accountRestored=");
        stringBuilder.append(this.accountRestored);
        stringBuilder.append(", passwordUpdate=");
        stringBuilder.append(this.passwordUpdate);
        stringBuilder.append(", phoneRequire=");
        stringBuilder.append(this.phoneRequire);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        Integer tmpSessions = this.tmpSessions;
        // The 8 covers the flags word plus the 4 bytes that every getSize in these classes adds
        // beyond the body. Each present optional integer adds 4, so the example in writeBody gives
        // 16 plus the user's size.
        int size = (tmpSessions == null ? 0 : 4) + 8;
        int reloginSize = 4;
        // This mirrors the condition in writeBody exactly; changing one without the other would
        // make the reported size disagree with the bytes written.
        if (!this.setupPasswordRequired || this.otherwiseReloginDays == null) {
            reloginSize = 0;
        }
        TlObject user = this.user;
        // A null user counts as 0 bytes here.
        return size + reloginSize + (user != null ? user.getSize() : 0);
    }
}
