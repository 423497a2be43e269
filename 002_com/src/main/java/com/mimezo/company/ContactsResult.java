/*
 * Common type for ContactsItem and ContactsNotModified, the results that ContactsReader decodes.
 */
package com.mimezo.company;

import com.mimezo.tl2.TlPayload;

public interface ContactsResult extends TlPayload {}
