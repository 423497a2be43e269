package com.mimezo.cdn;

import com.mimezo.tl2.TlPayload;

/**
 * Common type of FileCdnRedirect and FileItem, the two ids GetFile.parseResponse accepts.
 */
public interface FileResult extends TlPayload {
    }
