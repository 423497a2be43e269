package com.mimezo.model;

import com.mimezo.schema.UserItem;

/**
 * The client-side state a full user carries beside its wire fields (schema.UserFull creates one per
 * instance; it takes no part in writeBody, equals or hashCode): the user it describes, null until set.
 */
public final class UnknownFieldSet {
    public UserItem value;
}
