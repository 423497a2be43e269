/*
 * Extension getters for fields that several PhoneCall subtypes share. Each getter switches on the
 * concrete type with when and returns null, or false for the flags, when the subtype is not
 * listed.
 */
package com.mimezo.net

import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.net.schema.PhoneCall
import com.mimezo.net.schema.PhoneCallAccepted
import com.mimezo.net.schema.PhoneCallDiscarded
import com.mimezo.net.schema.PhoneCallItem
import com.mimezo.net.schema.PhoneCallRequested
import com.mimezo.net.schema.PhoneCallWaiting

fun PhoneCall.getParticipantId() = when (this) {
    is PhoneCallWaiting -> participantId
    is PhoneCallRequested -> participantId
    is PhoneCallAccepted -> participantId
    is PhoneCallItem -> participantId
    else -> null
}

fun PhoneCall.getAdminId() = when (this) {
    is PhoneCallWaiting -> adminId
    is PhoneCallRequested -> adminId
    is PhoneCallAccepted -> adminId
    is PhoneCallItem -> adminId
    else -> null
}

fun PhoneCall.getAccessHash() = when (this) {
    is PhoneCallWaiting -> accessHash
    is PhoneCallRequested -> accessHash
    is PhoneCallAccepted -> accessHash
    is PhoneCallItem -> accessHash
    else -> null
}

/**
 * A missing access hash is sent as 0; id is read directly from PhoneCall.
 */
fun PhoneCall.getInputPhoneCall() = InputPhoneCall(
    id = id,
    accessHash = getAccessHash() ?: 0
)

/**
 * PhoneCallDiscarded is matched here but PhoneCallItem is not, so a PhoneCallItem yields false;
 * getNeedDebug below matches both.
 */
fun PhoneCall.getVideo() = when (this) {
    is PhoneCallWaiting -> video
    is PhoneCallRequested -> video
    is PhoneCallAccepted -> video
    is PhoneCallDiscarded -> video
    else -> false
}

fun PhoneCall.getNeedDebug() = when (this) {
    is PhoneCallWaiting -> needDebug
    is PhoneCallRequested -> needDebug
    is PhoneCallAccepted -> needDebug
    is PhoneCallItem -> needDebug
    is PhoneCallDiscarded -> needDebug
    else -> false
}
