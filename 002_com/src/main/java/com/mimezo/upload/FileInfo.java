/*
 * Value holder for a file's hashes and size; AlternateName gives the fields the keys fileMd5,
 * fileSha256 and fileSize, and md5 is always empty.
 */
package com.mimezo.upload;

import com.mimezo.binding.AlternateName;

class FileInfo {
    @AlternateName("fileMd5")
    final String md5;
    @AlternateName("fileSha256")
    final String sha256;
    @AlternateName("fileSize")
    final long size;

    public FileInfo(String sha256, long size) {
        this.md5 = "";
        this.sha256 = sha256;
        this.size = size;
    }
}
