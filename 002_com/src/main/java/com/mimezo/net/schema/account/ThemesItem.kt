/*
 * Carries a hash and a list of Theme values as one Themes variant. encodeBody writes the hash and
 * then a TL vector, and encodedSize totals those same bytes. The companion decodes them in that
 * order and rejects a wrong vector marker.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Theme
import com.mimezo.tgnet.AbstractSerializedData

data class ThemesItem(
    val hash: Long,
    val themes: ArrayList<Theme>
) : Themes {
    override val constructor: Int
        get() = -1707242387

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(hash);
        // TL vector: constructor, element count, elements
        stream.writeInt32(481674261);
        stream.writeInt32(themes.size);
        for (theme in themes) {
            theme.encodeFull(stream);
        }
    }

    override val encodedSize: Int
        get() {
            // 8 covers the vector constructor and count. The final 12 adds this type's constructor
            // and the 8-byte hash, so an empty list gives 20.
            var themesSize = 8
            for (theme in themes) {
                themesSize += theme.encodedSize
            }
            return 12 + themesSize
        }

    companion object : TlMessageDecoder<ThemesItem> {
        override val constructor: Int
            get() = -1707242387

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ThemesItem {
            val hash = stream.readInt64(true);
            val vectorConstructor = stream.readInt32(true);
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261));
            }
            val count = stream.readInt32(true);
            val themes = ArrayList<Theme>();
            // A zero or negative count runs no iterations and yields an empty list.
            for (i in 0 until count) {
                themes.add(Theme.unsafeDecodeFull(stream));
            }
            return ThemesItem(
                hash = hash,
                themes = themes
            );
        }
    }
}
