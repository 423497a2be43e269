/*
 * Builds a StaticLayout over the whole source, using StaticLayout.Builder on API 23 and above and
 * the older constructor below that.
 */
package com.mimezo.ui.framework.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

@SuppressLint("ObsoleteSdkInt")
fun createStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    align: Layout.Alignment,
    spacingMultiplier: Float,
    spacingAdd: Float,
    includePad: Boolean,
): StaticLayout {
    return if (Build.VERSION.SDK_INT >= 23) {
        // The builder's setLineSpacing takes the extra spacing first and the multiplier second,
        // the reverse of the constructor's order.
        val builder = StaticLayout.Builder
            .obtain(source, 0, source.length, paint, width)
            .setAlignment(align)
            .setLineSpacing(spacingAdd, spacingMultiplier)
            .setIncludePad(includePad)
        builder.build()
    } else {
        StaticLayout(
            source,
            paint,
            width,
            align,
            spacingMultiplier,
            spacingAdd,
            includePad
        )
    }
}
