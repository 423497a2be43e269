/*
 * Reads type, byte size and dimensions from any PhotoSize subtype, and converts a legacy TLRPC
 * photo into the schema Photo model. The size accessors default to 0 or null for kinds that lack a
 * field, so callers can compare sizes without casting. fromLegacyPhoto copies the scalar fields,
 * rebuilds the video sizes, and maps each legacy size to its schema counterpart by type.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.Photo
import com.mimezo.net.schema.PhotoCachedSize
import com.mimezo.net.schema.PhotoEmpty
import com.mimezo.net.schema.PhotoItem
import com.mimezo.net.schema.PhotoPathSize
import com.mimezo.net.schema.PhotoSize
import com.mimezo.net.schema.PhotoSizeEmpty
import com.mimezo.net.schema.PhotoSizeItem
import com.mimezo.net.schema.PhotoSizeProgressive
import com.mimezo.net.schema.PhotoStrippedSize
import com.mimezo.net.schema.VideoSize
import com.mimezo.tgnet.TLRPC

val PhotoSize.type: String?
    get() = when (this) {
        is PhotoSizeEmpty -> type
        is PhotoSizeItem -> type
        is PhotoCachedSize -> type
        is PhotoStrippedSize -> type
        is PhotoSizeProgressive -> type
        is PhotoPathSize -> type
        else -> null
    }

/**
 * Only full and progressive sizes report bytes; stripped and path sizes give 0 even though they
 * hold inline bytes.
 */
val PhotoSize.size: Int
    get() = when (this) {
        is PhotoSizeItem -> size
        // progressive sizes report the size of their last (full) layer
        is PhotoSizeProgressive -> sizes.lastOrNull() ?: 0
        else -> 0
    }

// stripped thumbnails are treated as 50x50
val PhotoSize.w: Int
    get() = when (this) {
        is PhotoSizeItem -> w
        is PhotoCachedSize -> w
        is PhotoSizeProgressive -> w
        is PhotoStrippedSize -> 50
        else -> 0
    }

/**
 * Mirrors w, so a stripped size reads as a 50 by 50 square.
 */
val PhotoSize.h: Int
    get() = when (this) {
        is PhotoSizeItem -> h
        is PhotoCachedSize -> h
        is PhotoSizeProgressive -> h
        is PhotoStrippedSize -> 50
        else -> 0
    }

@Suppress("DEPRECATION")
fun fromLegacyPhoto(photo: TLRPC.Photo): Photo {
    if (photo is TLRPC.TL_photo) {
        return PhotoItem().apply {
            hasStickers = photo.has_stickers
            id = photo.id
            accessHash = photo.access_hash
            fileReference = photo.file_reference
            date = photo.date
            dcId = photo.dc_id
            // Without legacy video sizes, videoSizes is left untouched.
            if (photo.video_sizes != null) {
                // Presized to the legacy count, so three video sizes allocate exactly three slots.
                videoSizes = ArrayList<VideoSize>(photo.video_sizes.size)
                for (size in photo.video_sizes) {
                    videoSizes?.add(
                        VideoSize(
                            size.type,
                            size.w,
                            size.h,
                            size.size,
                            // a start timestamp of 0 means it is not set
                            if (size.videoStartTs == 0.0) null else size.videoStartTs,
                        ),
                    )
                }
            }
            // sizes is appended to rather than replaced, so it is presized for one entry per
            // legacy size.
            sizes.ensureCapacity(photo.sizes.size)
            photo.sizes.forEach {
                // Unrecognised legacy size kinds become PhotoSizeEmpty and keep their type, so the
                // number of sizes always matches the legacy list.
                when (it) {
                    is TLRPC.TL_photoSizeEmpty -> PhotoSizeEmpty(it.type)
                    is TLRPC.TL_photoSize -> PhotoSizeItem(it.type, it.w, it.h, it.size)
                    is TLRPC.TL_photoStrippedSize -> PhotoStrippedSize(it.type, it.bytes)
                    is TLRPC.TL_photoSizeProgressive -> PhotoSizeProgressive(it.type, it.w, it.h, it.sizes)
                    is TLRPC.TL_photoPathSize -> PhotoPathSize(it.type, it.bytes)
                    else -> PhotoSizeEmpty(it.type)
                }.also { photoSize -> sizes.add(photoSize) }
            }
        }
    }
    return if (photo is TLRPC.TL_photoEmpty) PhotoEmpty(photo.id) else PhotoEmpty(photo.id)
}
