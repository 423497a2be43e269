/*
 * Runtime exception carrying an integer code that each constructor sets. The Parcel constructor
 * appends the parcel's current read position and total size to the message. Code 15 changes how
 * the stack trace is filled in.
 */
package com.mimezo.core;

import android.os.Parcel;

public class ParcelRuntimeException extends RuntimeException {
    public final int code;

    public ParcelRuntimeException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        // With no message or code from the caller, this form always uses code 10.
        this.code = 10;
    }

    private final synchronized Throwable self() {
        return this;
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        // For code 15 the call returns without recording a new stack trace; any other code defers
        // to Throwable.
        switch (this.code) {
            case 15:
                self();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public ParcelRuntimeException(String str, Parcel parcel) {
        super(describe(str, parcel));
        this.code = 17;
    }

    /**
     * For example, str "bad", position 4 and size 10 give "bad Parcel: pos=4 size=10"; a null str
     * is written as "null".
     */
    private static String describe(String str, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        // The capacity is sized exactly: 13 and 6 are the lengths of " Parcel: pos=" and " size=".
        return new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(dataPosition).length() + 6 + String.valueOf(dataSize).length()).append(str).append(" Parcel: pos=").append(dataPosition).append(" size=").append(dataSize).toString();
    }

    public ParcelRuntimeException(int code) {
        this.code = code;
    }

    public ParcelRuntimeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ParcelRuntimeException(int code, String message, Throwable th) {
        super(message, th);
        this.code = code;
    }

    public ParcelRuntimeException(Throwable th, int code) {
        super(th);
        this.code = code;
    }
}
