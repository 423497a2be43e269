package com.mimezo.net.custom

import android.graphics.drawable.BitmapDrawable
import com.mimezo.messenger.ImageLoader
import com.mimezo.net.schema.ChatPhotoItem
import com.mimezo.tgnet.TLRPC

/**
 * This is a plain class, so two instances are equal only if they are the same object.
 */
class ChatPhotoItemCustom(
    var photoSmall: TLRPC.FileLocation?,
    var photoBig: TLRPC.FileLocation?,
    val strippedBitmap: BitmapDrawable?,
) {
    companion object {
        fun create(source: ChatPhotoItem): ChatPhotoItemCustom {
            val photoSmall = TLRPC.TL_fileLocationToBeDeprecated()
            // Both locations take the negated photo id and differ only in local_id: 97 for small,
            // 99 for big.
            photoSmall.volume_id = -source.photoId
            photoSmall.local_id = 97
            val photoBig = TLRPC.TL_fileLocationToBeDeprecated()
            photoBig.volume_id = -source.photoId
            photoBig.local_id = 99
            val strippedThumb = source.strippedThumb
            // With no stripped thumb, strippedBitmap stays null.
            val drawable =
                if (strippedThumb != null) BitmapDrawable(
                    ImageLoader.getStrippedPhotoBitmap(
                        strippedThumb,
                        "b"
                    )
                ) else null
            return ChatPhotoItemCustom(photoSmall, photoBig, drawable)
        }
    }
}
