/*
 * Wraps one inflated button whose label and selected state follow favorite, and reports clicks to
 * an optional listener as add or remove requests. A click does not change favorite itself, so the
 * label stays as it is until a caller assigns favorite again. Each assignment, and the init block,
 * runs updateState, which keeps the text and selection in step with the flag.
 */
package ae.lanlerex.sport.ui.widget

import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportViewFavoriteButtonBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

class FavoriteButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    interface OnFavoriteClickListener {
        fun onAddToFavorites()
        fun onRemoveFromFavroites()
    }

    private val binding = TwSportViewFavoriteButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var onFavoriteClickListener: OnFavoriteClickListener? = null

    var favorite: Boolean = false
    set(value) {
        field = value
        // Re-renders on every assignment, even when the value is unchanged.
        updateState()
    }

    init {
        // Applies the initial false state so the add label shows before any assignment.
        updateState()
        binding.button.setOnClickListener {
            // Chooses the callback from the current flag, so a stale flag sends the opposite
            // request.
            if (favorite) {
                onFavoriteClickListener?.onRemoveFromFavroites()
            } else {
                onFavoriteClickListener?.onAddToFavorites()
            }
        }
    }

    private fun updateState() {
        with (binding) {
            if (favorite) {
                button.text = context.getText(R.string.tw_sport_button_favorite_remove)
                button.isSelected = true
            } else {
                button.text = context.getText(R.string.tw_sport_button_favorite_add)
                button.isSelected = false
            }
        }
    }


}
