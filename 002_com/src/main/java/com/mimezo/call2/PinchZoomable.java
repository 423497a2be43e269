/*
 * Marker type: a CallItem that adds no members of its own.
 */
package com.mimezo.call2;

public interface PinchZoomable extends CallItem {}
