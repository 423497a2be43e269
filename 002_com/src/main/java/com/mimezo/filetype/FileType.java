/*
 * Marker interface that groups the file-type objects as TL payloads; it adds no members.
 */
package com.mimezo.filetype;

import com.mimezo.tl2.TlPayload;

public interface FileType extends TlPayload {
}
