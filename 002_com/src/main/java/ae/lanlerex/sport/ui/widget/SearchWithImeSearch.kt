/*
 * A search box that reports a submitted query when the keyboard's search action or a hardware
 * Enter key-down arrives, and reports each text change as it happens. Both listeners get the
 * trimmed text, or null when it is blank. The text watcher is removed on detach and re-added on
 * attach, and the removal comes first so the watcher that init already added is not registered
 * twice.
 */
package ae.lanlerex.sport.ui.widget

import ae.lanlerex.shared.databinding.TwSharedSearchBinding
import ae.lanlerex.shared.utils.AbstractTextWatcher
import ae.lanlerex.shared.utils.setVisible
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout

class SearchWithImeSearch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = TwSharedSearchBinding.inflate(LayoutInflater.from(context), this)

    var queryListener: ((String?) -> Unit)? = null
    var queryTextChangeListener: ((String?) -> Unit)? = null

    val textWatcher: AbstractTextWatcher = object: AbstractTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button shows only while the raw text has non-blank characters, so it stays
            // hidden for "  ".
            binding.clearButton.setVisible(!s.isNullOrBlank())
            // Sends the trimmed query, not s, so " ab " arrives as "ab" and blank text as null.
            queryTextChangeListener?.invoke(query)
        }
    }

    init {
        binding.clearButton.setOnClickListener {
            clear()
        }
        binding.editText.addTextChangedListener(textWatcher)

        binding.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH

        binding.editText.setOnEditorActionListener { v, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the action so the editor takes no default step.
                invokeListenerAndHideKeyboard(v)
                true
            } else false
        }
        // Reacts only to key-down, so one Enter press submits once rather than also on key-up.
        binding.editText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                invokeListenerAndHideKeyboard(v)
                true
            } else false
        }
    }

    private fun invokeListenerAndHideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before the listener runs.
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        val query = query

        queryListener?.invoke(query)
    }

    // Trimmed text, or null when it is blank
    private var query: String?
        get() = binding.editText.text?.trim()?.takeIf { it.isNotBlank() }?.toString()
        set(value) {
            binding.editText.setText(value ?: "")
        }

    /**
     * The raw, untrimmed text, unlike query.
     */
    val searchText: String
        get() = binding.editText.text.toString()

    fun clear() {
        // While attached, this fires the watcher, which sends null to queryTextChangeListener, and
        // the change listener is then called again with "".
        binding.editText.text.clear()
        queryListener?.invoke(null)
        queryTextChangeListener?.invoke("")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.editText.removeTextChangedListener(textWatcher)
        binding.editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editText.removeTextChangedListener(textWatcher)
    }

}
