/*
 * Marker type for the CDN file-part results that GetCdnFile.parseResponse can return.
 */
package com.mimezo.cdn;

import com.mimezo.tl2.TlPayload;

public interface CdnFile extends TlPayload {
    }
