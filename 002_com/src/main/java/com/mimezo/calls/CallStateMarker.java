/*
 * Empty marker interface implemented by the sending and writing file states.
 */
package com.mimezo.calls;

public interface CallStateMarker {}
