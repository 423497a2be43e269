/*
 * Same JSON-bound shape as TileInfo: four string fields tied by AlternateName to keys of the same
 * name, with getters for version, signature and download URL.
 */
package com.mimezo.tilestore;

import com.mimezo.binding.AlternateName;

public class TileItem {
    public TileItem() {
    }

    @AlternateName("downloadUrl")
    private String downloadUrl;

    @AlternateName("ver")
    private String ver;

    @AlternateName("signature")
    private String signature;

    @AlternateName("fileId")
    private String fileId;

    public final String getVer() {
        return ver;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }
}
