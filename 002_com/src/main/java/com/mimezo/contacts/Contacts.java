/*
 * Empty marker type extending TlPayload, implemented by ContactsItem and ContactsNotModified.
 */
package com.mimezo.contacts;

import com.mimezo.tl2.TlPayload;

public interface Contacts extends TlPayload {

}
