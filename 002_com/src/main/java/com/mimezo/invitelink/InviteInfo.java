/*
 * Immutable value pairing a signup invite check result with its token and company, with
 * field-by-field equality, hashing and a readable string form.
 */
package com.mimezo.invitelink;

import com.mimezo.auth2.SignUpInviteAvailable;
import com.mimezo.schema.Company;

/**
 * Holds a checked signup invite with its token and company. inviteToken may be null; invite and
 * company are passed to com.mimezo.wn.h.e before they are stored.
 */
public final class InviteInfo {
    public final String inviteToken;
    public final SignUpInviteAvailable invite;
    public final Company company;

    /**
     * Only invite and company are required, because checkNotNullParameter throws when either is
     * null; inviteToken may be null.
     */
    public InviteInfo(String inviteToken, SignUpInviteAvailable invite, Company company) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invite, "invite");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(company, "company");
        this.inviteToken = inviteToken;
        this.invite = invite;
        this.company = company;
    }
    
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InviteInfo)) return false;
        InviteInfo otherInfo = (InviteInfo) other;
        // areEqual compares null-safely, so two infos whose tokens are both null can still be
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(inviteToken, otherInfo.inviteToken)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(invite, otherInfo.invite)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(company, otherInfo.company)) return false;
        return true;
    }
    
    /**
     * Combines the fields with the usual multiplier 31, and a null token counts as 0. With a null
     * token the result is 31 * invite.hashCode() + company.hashCode().
     */
    public final int hashCode() {
        int result = inviteToken == null ? 0 : inviteToken.hashCode();
        result = 31 * result + invite.hashCode();
        result = 31 * result + company.hashCode();
        return result;
    }
    
    public final String toString() {
        return "Info(inviteToken=" + inviteToken + ", invite=" + invite + ", company=" + company + ")";
    }
}
