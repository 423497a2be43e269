/*
 * A crash action named "crashed" that carries an optional message. It supplies no params of its
 * own, and equality, hashing and text form depend on the message alone.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class AppCrashedEvent extends Action {
    public final String message;

    public AppCrashedEvent(String message) {
        super("crashed");
        this.message = message;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppCrashedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((AppCrashedEvent) o).message);
    }

    public int hashCode() {
        String str = this.message;
        // A null message hashes to 0, which matches equals, since areEqual treats two null
        // messages as equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return Serializer.appendStringAndChar(new StringBuilder("AppCrashedEvent(message="), this.message, ')');
    }
}
