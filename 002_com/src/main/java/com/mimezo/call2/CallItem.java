/*
 * Empty marker interface that call items and events share as a common type.
 */
package com.mimezo.call2;

public interface CallItem {
}
