/*
 * Three control states: none, outgoing or remote.
 */
package com.mimezo.call2;

public enum ControlState {
    NONE,
    OUTGOING,
    REMOTE
}
