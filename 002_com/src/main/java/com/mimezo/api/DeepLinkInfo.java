/*
 * Shared payload type implemented by DeepLinkInfoEmpty and DeepLinkInfoItem in this package.
 */
package com.mimezo.api;

public interface DeepLinkInfo extends com.mimezo.tl2.TlPayload {
}
