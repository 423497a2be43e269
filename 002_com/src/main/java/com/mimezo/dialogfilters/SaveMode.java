/*
 * Two-value choice, Create or Update, for how a filter is saved.
 */
package com.mimezo.dialogfilters;

public enum SaveMode {
   Create,
   Update
}
