/*
 * Wraps one DataEntry in a final field so that it travels as a single fixed reference.
 */
package com.mimezo.tasks2;

import com.mimezo.data.DataEntry;

public final class ValueHolder {

    public final DataEntry value;

    public ValueHolder(DataEntry value) {
        this.value = value;
    }
}
