/*
 * Names the two rows of the name editor, first then last; the adapter uses only their count.
 */
package com.mimezo.settings2;

public enum NameField {
    FirstName,
    LastName;

    NameField() {}
}
