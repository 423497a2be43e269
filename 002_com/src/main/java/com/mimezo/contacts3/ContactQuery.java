/*
 * Holds one search candidate as a user id paired with the text that is matched against a query.
 * describe() returns that text. Equality and the hash both use the id and the text together, so
 * two entries for the same user with different text are not equal.
 */
package com.mimezo.contacts3;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.search.Describable;
import kotlin.jvm.internal.Intrinsics;

public final class ContactQuery implements Describable {
    public final long userId;
    public final String query;

    public ContactQuery(long userId, String query) {
        // Kotlin's null check throws on a null query, so every instance has non-null text.
        Intrinsics.checkNotNullParameter(query, "query");
        this.userId = userId;
        this.query = query;
    }

    @Override
    public final String describe() {
        return query;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactQuery)) {
            return false;
        }
        ContactQuery contactQuery = (ContactQuery) other;
        if (this.userId != contactQuery.userId) {
            return false;
        }
        return Intrinsics.areEqual(this.query, contactQuery.query);
    }

    public final int hashCode() {
        // The XOR with the upper 32 bits folds the long id into an int. For example, userId 5 with
        // query "a" gives 97 + 5 * 31 = 252.
        return this.query.hashCode() + (((int) (this.userId ^ (this.userId >>> 32))) * 31);
    }

    public final String toString() {
        return Serializer.finish(new StringBuilder("Contact(userId=").append(this.userId).append(", query="), this.query, ')');
    }
}
