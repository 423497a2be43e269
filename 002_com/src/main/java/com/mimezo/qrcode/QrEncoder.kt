package com.mimezo.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import kotlin.math.min

/**
 * Draws a QR code as a square bitmap the size of the smaller side: zxing's encoder lays out the
 * modules (the hints' QR_VERSION and ERROR_CORRECTION apply; a text too long for the version
 * throws [WriterException]), each dark module is a rounded square with corners of [radiusFactor]
 * of half a module, around a quiet zone of 4 modules. Without [includeSideQuads] the three finder
 * squares are drawn whole as rounded rings with their centres instead of module by module.
 */
class QrEncoder {

    @Throws(WriterException::class)
    fun encode(
        contents: String,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
        bitmap: Bitmap?,
        radiusFactor: Float,
        backgroundColor: Int,
        color: Int,
        includeSideQuads: Boolean,
    ): Bitmap? {
        val level = hints?.get(EncodeHintType.ERROR_CORRECTION) as? ErrorCorrectionLevel ?: ErrorCorrectionLevel.L
        val matrix = Encoder.encode(contents, level, hints).matrix
        val modules = matrix.width
        val side = min(width, height)
        val moduleSize = side / (modules + 2 * QUIET_ZONE)
        if (moduleSize <= 0) return null
        val offset = (side - modules * moduleSize) / 2f

        val result = bitmap ?: Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(backgroundColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        val radius = moduleSize / 2f * radiusFactor
        val rect = RectF()
        for (y in 0 until modules) {
            for (x in 0 until modules) {
                if (matrix.get(x, y).toInt() != 1 || (!includeSideQuads && isInFinder(x, y, modules))) continue
                rect.set(offset + x * moduleSize, offset + y * moduleSize, offset + (x + 1) * moduleSize, offset + (y + 1) * moduleSize)
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
        }
        if (!includeSideQuads) {
            for ((fx, fy) in listOf(0 to 0, modules - FINDER to 0, 0 to modules - FINDER)) {
                val left = offset + fx * moduleSize
                val top = offset + fy * moduleSize
                // The ring: the whole square, its inside cleared, then the centre square.
                for ((inset, fill) in listOf(0 to color, 1 to backgroundColor, 2 to color)) {
                    paint.color = fill
                    rect.set(left + inset * moduleSize, top + inset * moduleSize, left + (FINDER - inset) * moduleSize, top + (FINDER - inset) * moduleSize)
                    canvas.drawRoundRect(rect, radius * (3 - inset), radius * (3 - inset), paint)
                }
            }
        }
        return result
    }

    private fun isInFinder(x: Int, y: Int, modules: Int) =
        (x < FINDER && y < FINDER) || (x >= modules - FINDER && y < FINDER) || (x < FINDER && y >= modules - FINDER)

    private companion object {
        const val QUIET_ZONE = 4
        const val FINDER = 7
    }
}
