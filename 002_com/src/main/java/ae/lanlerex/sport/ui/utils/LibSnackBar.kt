package ae.lanlerex.sport.ui.utils

import ae.lanlerex.sport.R
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The module's snackbars: a load failure with a retry action, and a plain error text.
 */
object LibSnackBar {

    fun cannotLoadItems(view: View, retry: () -> Unit): Snackbar =
        Snackbar.make(view, R.string.tw_sport_snackbar_cannot_load_items, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.tw_sport_snackbar_retry) { retry() }

    fun snackBarError(view: View, text: String): Snackbar? =
        Snackbar.make(view, text, Snackbar.LENGTH_LONG)
}
