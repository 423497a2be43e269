/*
 * Base for a flag or peer edit; isAdded says whether the item was added.
 */
package com.mimezo.dialogfilters;

public abstract class Change {
   public abstract boolean isAdded();
}
