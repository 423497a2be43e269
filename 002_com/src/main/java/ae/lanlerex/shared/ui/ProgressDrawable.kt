/*
 * Builds an already-running circular spinner tinted with the shared accent color.
 */
package ae.lanlerex.shared.ui

import ae.lanlerex.shared.R
import ae.lanlerex.shared.utils.toPx

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

object ProgressDrawable {

    /**
     * strokeWidth defaults to 3; both sizes go through toPx before being applied.
     */
    fun create(context: Context, centerRadius: Float, strokeWidth: Float = 3f): CircularProgressDrawable {
        val drawable = CircularProgressDrawable(context)
        drawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.tw_shared_accent))
        drawable.strokeWidth = strokeWidth.toPx()
        drawable.centerRadius = centerRadius.toPx()
        // Started here, so callers get an animating drawable and never call start themselves.
        drawable.start()
        return drawable
    }

}
