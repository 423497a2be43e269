package com.mimezo.model;

/**
 * The client-side state a reply header carries beside its wire fields (schema.MessageReplyHeader
 * creates one per instance; it takes no part in writeBody, equals or hashCode): the random id of the
 * message replied to, 0 until the sender sets it.
 */
public final class UnknownFields {
    public long replyToRandomId;
}
