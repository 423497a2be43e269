/*
 * Builds a small and a big file location and an optional preview drawable for a user profile
 * photo, in the same way as for chat photos. As a data class, its equality and hashCode cover both
 * locations and the drawable.
 */
package com.mimezo.net.custom

import android.graphics.drawable.BitmapDrawable
import com.mimezo.location4.FileLocation
import com.mimezo.messenger.ImageLoader
import com.mimezo.net.schema.UserProfilePhotoItem

data class UserProfilePhotoItemCustom(
    var photoSmall: FileLocation?,
    var photoBig: FileLocation?,
    val strippedBitmap: BitmapDrawable?,
) {
    companion object {
        fun create(source: UserProfilePhotoItem): UserProfilePhotoItemCustom {
            val photoSmall = FileLocation(0)
            // Both locations take the negated photo id and differ only in localId: 97 for small,
            // 99 for big.
            photoSmall.volumeId = -source.photoId
            photoSmall.localId = 97
            val photoBig = FileLocation(0)
            // For photoId 42 both volumeIds become -42, so only localId separates the small and
            // big locations.
            photoBig.volumeId = -source.photoId
            photoBig.localId = 99
            val strippedThumb = source.strippedThumb
            // When the profile photo has no stripped thumbnail, strippedBitmap is null, so code
            // reading it must allow for a missing preview.
            val drawable =
                if (strippedThumb != null) BitmapDrawable(
                        ImageLoader.getStrippedPhotoBitmap(
                            strippedThumb,
                            "b"
                        )
                    ) else null
            return UserProfilePhotoItemCustom(photoSmall, photoBig, drawable)
        }
    }
}
