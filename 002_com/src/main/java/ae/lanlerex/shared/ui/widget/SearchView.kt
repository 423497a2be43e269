/*
 * Search field with a clear button. It inflates its layout into itself, shows the clear button
 * only while the text is not blank, and reports each text change as a trimmed query, or as null
 * when the text is blank.
 */
package ae.lanlerex.shared.ui.widget

import ae.lanlerex.shared.databinding.TwSharedSearchBinding
import ae.lanlerex.shared.utils.AbstractTextWatcher
import ae.lanlerex.shared.utils.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TwSharedSearchBinding.inflate(LayoutInflater.from(context), this)

    var searchChangedListener: ((String?) -> Unit)? = null

    init {
        binding.clearButton.setOnClickListener {
            binding.editText.text.clear()
        }

        binding.editText.addTextChangedListener(object : AbstractTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.clearButton.setVisible(s.isNullOrBlank().not())
                searchChangedListener?.invoke(search)
            }
        })
    }

    /**
     * The text is trimmed, so "  ab " yields "ab". Blank or empty text yields null.
     */
    var search: String?
        get() = binding.editText.text?.trim()?.takeIf { it.isNotBlank() }?.toString()
        set(value) {
            // Null becomes empty text. setText fires the text watcher, so the listener is also
            // called on changes made in code.
            binding.editText.setText(value ?: "")
        }
}
