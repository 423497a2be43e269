/*
 * Empty marker type extending TlPayload, implemented by TopPeersItem, TopPeersDisabled and
 * TopPeersNotModified.
 */
package com.mimezo.contacts;

import com.mimezo.tl2.TlPayload;

public interface TopPeers extends TlPayload {

}
