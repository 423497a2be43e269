/*
 * Immutable holder for one AbstractEntrySet result, whose reference is fixed at construction.
 */
package com.mimezo.mlkit.support;

import com.mimezo.entries.AbstractEntrySet;

public final class ResultHolder {
    public final AbstractEntrySet result;

    public ResultHolder(AbstractEntrySet result) {
        this.result = result;
    }
}
