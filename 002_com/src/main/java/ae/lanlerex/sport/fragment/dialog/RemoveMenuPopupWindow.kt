/*
 * Shows a small popup with one remove action beside an anchor view and reports a tap through a
 * callback. show inflates the layout and wires both the root and the icon to call onRemoveApprove
 * and then dismiss. It sizes the window to the content's measured size and opens it as a dropdown
 * shifted left by its own width. The window is kept in a field so the click handlers can dismiss
 * it.
 */
package ae.lanlerex.sport.fragment.dialog

import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportPopupMenuRemoveBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class RemoveMenuPopupWindow constructor(private val context: Context) {
    /**
     * Null until the first show; each call replaces it, so only the latest window can be dismissed
     * from here.
     */
    private var removePopupWindow: PopupWindow? = null

    interface RemoveItemCallback {
        fun onRemoveApprove()
    }

    fun show(anchorView: View,
             removeItemCallback: RemoveItemCallback) {

        val binding = TwSportPopupMenuRemoveBinding.inflate(
            LayoutInflater.from(context),
            null,
            false)

        binding.root.setOnClickListener {
            removeItemCallback.onRemoveApprove()
            // The field is assigned before the popup is shown, so it is set by the time a tap can
            // arrive.
            removePopupWindow?.dismiss()
        }

        binding.icon.setOnClickListener {
            removeItemCallback.onRemoveApprove()
            removePopupWindow?.dismiss()
        }

        binding.title.text = context.getString(R.string.tw_sport_dialog_remove_favorite_button_positive)

        // UNSPECIFIED lets the content report its natural size, because PopupWindow needs an
        // explicit width and height.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED)

        val measuredHeight = binding.root.measuredHeight
        val measuredWidth = binding.root.measuredWidth

        removePopupWindow = PopupWindow(
            binding.root,
            measuredWidth,
            measuredHeight,
            true)
        removePopupWindow?.elevation = 20F

        removePopupWindow?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // A negative x offset equal to the width moves the popup left of the anchor. For example,
        // with a width of 200 the offset is -200, so the popup's right edge lines up with the
        // anchor's left edge.
        removePopupWindow?.showAsDropDown(anchorView, 0 - measuredWidth, 0)
    }
}
