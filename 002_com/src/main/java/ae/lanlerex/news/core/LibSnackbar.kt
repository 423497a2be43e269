/*
 * Builds Snackbars for failed loading, favorite and filter operations without showing them, so
 * callers must call show() on the result.
 */
package ae.lanlerex.news.core

import ae.lanlerex.news.R
import android.view.View
import com.google.android.material.snackbar.Snackbar

object LibSnackbar {
    /**
     * Stays on screen until dismissed or until the retry action is tapped, which runs onRetry.
     */
    fun cannotLoadItems(view: View, onRetry: () -> Unit): Snackbar {
        return Snackbar
            .make(view, R.string.twnews_snackbar_cannot_load_items, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.twnews_snack_button_retry) { onRetry() }
    }

    /**
     * Long-duration messages with no action; the view is only used to find a parent for the
     * Snackbar.
     */
    fun cannotAddToFavorite(view: View): Snackbar {
        return Snackbar
            .make(view, R.string.twnews_snackbar_cannot_add_to_favorite, Snackbar.LENGTH_LONG)
    }

    fun cannotRemoveFromFavorite(view: View): Snackbar {
        return Snackbar.make(
            view,
            R.string.twnews_snackbar_cannot_remove_from_favorite,
            Snackbar.LENGTH_LONG
        )
    }

    fun cannotSaveFilter(view: View): Snackbar {
        return Snackbar.make(view, R.string.twnews_snackbar_cannot_save_filter, Snackbar.LENGTH_LONG)
    }

    fun cannotDeleteFilter(view: View): Snackbar {
        return Snackbar
            .make(view, R.string.twnews_snackbar_cannot_remove_filter, Snackbar.LENGTH_LONG)
    }
}
