/*
 * Empty marker type shared by the add, remove and diff change values.
 */
package com.mimezo.listops;

public interface ListChange {
}
