/*
 * Fragment helpers that show themed alert dialogs. The confirm dialog has Cancel and OK buttons,
 * and the error dialog has only OK. buttonAction runs only on OK, and a null title id shows no
 * title.
 */
package ae.lanlerex.news.utils

import ae.lanlerex.news.R

import android.app.AlertDialog

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

fun Fragment.showConfirmDialog(
    @StringRes title: Int?,
    message: String?,
    buttonAction: () -> Unit
) {
    // requireContext throws if the fragment is not attached.
    val ctx = ContextThemeWrapper(requireContext(), R.style.TwNewsAlertDialog)

    AlertDialog.Builder(ctx)
        .setTitle(title?.let { getString(it) })
        .setMessage(message)
        .setNegativeButton(R.string.twnews_dialog_cancel, null)
        .setPositiveButton(R.string.twnews_dialog_ok) { dialog, _ ->
            buttonAction()
            dialog.dismiss()
        }
        .show()
}

fun Fragment.showErrorDialog(
    @StringRes title: Int?,
    message: String?,
    buttonAction: () -> Unit
) {
    val ctx = ContextThemeWrapper(requireContext(), R.style.TwNewsAlertDialog)

    AlertDialog.Builder(ctx)
        .setTitle(title?.let { getString(it) })
        .setMessage(message)
        .setPositiveButton(R.string.twnews_dialog_ok) { dialog, _ ->
            buttonAction()
            dialog.dismiss()
        }
        .show()
}
