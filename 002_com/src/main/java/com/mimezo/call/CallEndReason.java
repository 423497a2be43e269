/*
 * Bundles each way a one-to-one call can end with the outcomes fixed for it: the engine stop
 * reason, the server discard reason, an error flag, and a string equal to the constant's own name.
 * Callers pick a constant and read its public final fields. The fields are set once in the
 * constructor and never change.
 */
package com.mimezo.call;

import com.mimezo.messenger.voip.VoipStopReason;
import com.mimezo.schema.PhoneCallDiscardReasonBusy;
import com.mimezo.schema.PhoneCallDiscardReasonDisconnect;
import com.mimezo.schema.PhoneCallDiscardReasonHangup;
import com.mimezo.schema.PhoneCallDiscardReasonMissed;
import com.mimezo.schema.PhoneCallDiscardReasonNoPermissions;
import com.mimezo.schema.TlPhoneCallDiscardReason;

/**
 * Why a one-to-one call ends: the name the end-of-call event reports (endReason), the reason the
 * engine is stopped with (stopReason), the reason DiscardCall tells the server (discardReason), and
 * whether the end is an error (the failure sound plays instead of the end sound).
 */
public enum CallEndReason {
    /**
     * The first five constants are not errors: the decline and remote hang-up cases, the two busy
     * cases and the missed case. Every constant from NoPermissions on is flagged as an error.
     */
    ClickDeclineButton(VoipStopReason.HANG_UP, PhoneCallDiscardReasonHangup.INSTANCE, false),
    RemoteDiscarded(VoipStopReason.DISCARDED, PhoneCallDiscardReasonHangup.INSTANCE, false),
    /**
     * Both busy cases stop with BUSY and send Busy to the server. They differ only in the
     * endReason string they report.
     */
    AnotherCallActive(VoipStopReason.BUSY, PhoneCallDiscardReasonBusy.INSTANCE, false),
    AcceptCallAnotherActive(VoipStopReason.BUSY, PhoneCallDiscardReasonBusy.INSTANCE, false),
    /**
     * An unanswered ring stops as MISSED and tells the server Missed.
     */
    RingingTimeout(VoipStopReason.MISSED, PhoneCallDiscardReasonMissed.INSTANCE, false),
    /**
     * This is the only constant that sends the NoPermissions discard reason. It still stops the
     * engine with the generic ERROR.
     */
    NoPermissions(VoipStopReason.ERROR, PhoneCallDiscardReasonNoPermissions.INSTANCE, true),
    /**
     * This is the only constant that stops with DISCONNECT. The other failures mostly use ERROR
     * with a Disconnect discard.
     */
    ConnectionFailed(VoipStopReason.DISCONNECT, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    ForegroundServiceStartFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    ReceivedCallFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    RequestingFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    RequestingInvalidState(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    AcceptCallInvalidState(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    /**
     * The stop and discard reasons are the same as RemoteDiscarded's, but isError is true here, so
     * the failure sound plays instead of the end sound.
     */
    AcceptCallDiscarded(VoipStopReason.DISCARDED, PhoneCallDiscardReasonHangup.INSTANCE, true),
    /**
     * From here to the last constant, each one pairs ERROR with a Disconnect discard and counts as
     * an error.
     */
    AcceptCallResponseFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    AcceptCallResponseInvalidState(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    PhoneCallAcceptedInvalidState(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    BadGaOrGb(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    HashMismatch(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    InitiateActivePhoneCallInvalid(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    InitiateActiveStateInvalid(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    DhConfigFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    DhBadPrime(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true),
    ConfirmCallFailed(VoipStopReason.ERROR, PhoneCallDiscardReasonDisconnect.INSTANCE, true);

    /**
     * The value is always name(), so renaming a constant changes the reported string. For example,
     * RingingTimeout reports "RingingTimeout".
     */
    public final String endReason;
    public final VoipStopReason stopReason;
    public final TlPhoneCallDiscardReason discardReason;
    public final boolean isError;

    /**
     * No name is passed in. endReason comes from name(), which Enum's constructor has already set
     * by the time this body runs.
     */
    CallEndReason(VoipStopReason stopReason, TlPhoneCallDiscardReason discardReason, boolean isError) {
        this.endReason = name();
        this.stopReason = stopReason;
        this.discardReason = discardReason;
        this.isError = isError;
    }
}
