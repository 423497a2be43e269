/*
 * Lets callers read and replace the uploaded file, thumbnail and ttlSeconds on any InputMedia
 * without checking its concrete type. Each accessor branches on the subtype, and kinds that lack a
 * field read as null and ignore writes.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.InputMedia
import com.mimezo.net.schema.InputMediaDocument
import com.mimezo.net.schema.InputMediaDocumentExternal
import com.mimezo.net.schema.InputMediaPhoto
import com.mimezo.net.schema.InputMediaPhotoExternal
import com.mimezo.net.schema.InputMediaUploadedDocument
import com.mimezo.net.schema.InputMediaUploadedPhoto

var InputMedia.file: InputFile?
    get() = when (this) {
        is InputMediaUploadedPhoto -> this.file
        is InputMediaUploadedDocument -> this.file
        else -> null
    }
    set(value) {
        // A null value is skipped, so the current file stays; only non-null files are written.
        when (this) {
            is InputMediaUploadedPhoto -> value?.also { file = it }
            is InputMediaUploadedDocument -> value?.also { file = it }
            else -> {}
        }
    }

var InputMedia.thumb: InputFile?
    get() = when (this) {
        is InputMediaUploadedDocument -> thumb
        else -> null
    }
    set(value) {
        // Unlike file, a null value here does clear the document's thumb.
        when (this) {
            is InputMediaUploadedDocument -> thumb = value
            else -> {}
        }
    }

var InputMedia.ttlSeconds: Int?
    get() = when (this) {
        is InputMediaUploadedPhoto -> ttlSeconds
        is InputMediaPhoto -> ttlSeconds
        is InputMediaDocument -> ttlSeconds
        is InputMediaPhotoExternal -> ttlSeconds
        is InputMediaDocumentExternal -> ttlSeconds
        else -> null
    }
    set(value) {
        // Only the five listed kinds take the value; for example, an uploaded document ignores it
        // and still reads null.
        when (this) {
            is InputMediaUploadedPhoto -> ttlSeconds = value
            is InputMediaPhoto -> ttlSeconds = value
            is InputMediaDocument -> ttlSeconds = value
            is InputMediaPhotoExternal -> ttlSeconds = value
            is InputMediaDocumentExternal -> ttlSeconds = value
            else -> {}
        }
    }
