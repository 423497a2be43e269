/*
 * Login result naming an extra account number; AuthAdapter adds a sync contacts row to the login
 * list when the host's result is one of these.
 */
package com.mimezo.login;

import com.mimezo.core4.ToStringHelper;

public final class AdditionalAccount implements AuthResult {
    public final int account;

    public AdditionalAccount(int account) {
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdditionalAccount) && this.account == ((AdditionalAccount) obj).account;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the account number itself, so account 3 hashes to 3, which fits equals
        // because equals compares only account.
        return this.account;
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithInt(new StringBuilder("AdditionalAccount(account="), this.account, ')');
    }
}
