package ae.lanlerex.shared.utils

import android.text.Editable
import android.text.TextWatcher

/** [TextWatcher] with empty callbacks; subclasses override the ones they need. */
abstract class AbstractTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
