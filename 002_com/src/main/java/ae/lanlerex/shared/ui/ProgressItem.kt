/*
 * Wraps an inflated progress row for a RecyclerView and exposes its visibility as a boolean.
 */
package ae.lanlerex.shared.ui

import ae.lanlerex.shared.R

import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class ProgressItem(val view: View) {

    /**
     * Reads true only for VISIBLE, so INVISIBLE reads false; setting false hides the view with
     * GONE.
     */
    var visible: Boolean
        get() = view.visibility == View.VISIBLE
        set(value) {
            view.isVisible = value
        }

    companion object {

        fun create(parent: RecyclerView, vertical: Boolean): ProgressItem {
            @LayoutRes val layoutRes = if (vertical) R.layout.tw_shared_item_progress_vertical else R.layout.tw_shared_item_progress_horizontal
            // Inflated with the parent's layout params but not attached, since RecyclerView
            // attaches it.
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)

            return ProgressItem(view)
        }

    }

}
