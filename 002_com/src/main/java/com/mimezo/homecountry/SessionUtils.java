/*
 * Reads fields from call objects by their concrete type. getSessionId returns accessHash for
 * PhoneCallWaiting, Requested, Accepted and Item, and null for anything else. isSessionActive
 * returns the video flag for Waiting, Requested, Accepted and Discarded, and false for anything
 * else. The two methods check different sets of types.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.LongIdentified;

import com.mimezo.schema.PhoneCallAccepted;
import com.mimezo.schema.PhoneCallAcceptedType;
import com.mimezo.schema.PhoneCallDiscarded;
import com.mimezo.schema.PhoneCallItem;
import com.mimezo.schema.PhoneCallRequested;
import com.mimezo.schema.PhoneCallWaiting;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionUtils {
    /**
     * A null call fails every instanceof test and returns null. If one of these types extends
     * another, the first matching check wins.
     */
    public static final Long getSessionId(LongIdentified call) {
        if (call instanceof PhoneCallWaiting) {
            return ((PhoneCallWaiting) call).accessHash;
        }
        if (call instanceof PhoneCallRequested) {
            return ((PhoneCallRequested) call).accessHash;
        }
        if (call instanceof PhoneCallAccepted) {
            return ((PhoneCallAccepted) call).accessHash;
        }
        if (call instanceof PhoneCallItem) {
            return ((PhoneCallItem) call).accessHash;
        }
        return null;
    }

    /**
     * Returns the matching type's video field. PhoneCallItem is not checked here, so it falls
     * through to false, and a null argument throws from the Kotlin check.
     */
    public static final boolean isSessionActive(LongIdentified phoneCallAcceptedType) {
        Intrinsics.checkNotNullParameter(phoneCallAcceptedType, "<this>");
        if (phoneCallAcceptedType instanceof PhoneCallWaiting) {
            return ((PhoneCallWaiting) phoneCallAcceptedType).video;
        }
        if (phoneCallAcceptedType instanceof PhoneCallRequested) {
            return ((PhoneCallRequested) phoneCallAcceptedType).video;
        }
        if (phoneCallAcceptedType instanceof PhoneCallAccepted) {
            return ((PhoneCallAccepted) phoneCallAcceptedType).video;
        }
        if (phoneCallAcceptedType instanceof PhoneCallDiscarded) {
            return ((PhoneCallDiscarded) phoneCallAcceptedType).video;
        }
        return false;
    }
}
