/*
 * A phone-number input cell that lays out a "+" label, a country-code field, a thin divider and a
 * phone field in one row inside an outlined container. Edits to the code field go through
 * proceedNewCode. It keeps only the digits, looks them up in codesMap, updates codeState and
 * reports the country found, or null, to the country listener. When more than four digits arrive,
 * it moves everything after the matched prefix into the phone field. The phone field's watcher
 * reformats its digits by inserting spaces where the current hint has them, and it tries to keep
 * the cursor next to the digit the user edited. A backspace in an empty phone field is handed back
 * to the code field.
 */
package com.mimezo.ui.auth.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AnimatedPhoneNumberEditText
import com.mimezo.countrysearch.Country
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.hideKeyboard
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.performHapticFeedback
import com.mimezo.ui.framework.utils.shakeViewSpring
import com.mimezo.ui.framework.utils.showKeyboard
import com.mimezo.ui.framework.utils.withOpacityFloat
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.OutlineContainerView
import kotlin.math.min

/**
 * codesMap is looked up with digit-only strings: the full code when it has at most four digits, or
 * prefixes of four down to one digit when it is longer.
 */
class InputPhoneNumberCell(
    context: Context,
    private val resourcesProviderField: Theme.ResourcesProvider?,
    private val codesMap: HashMap<String, Country>,
) : OutlineContainerView(context, resourcesProviderField) {

    /**
     * Records what the last single edit in the phone field was, so afterTextChanged can choose how
     * to move the cursor and whether a deleted space should also remove the digit before it.
     */
    private enum class CharacterAction {
        None,
        AddChar,
        RemoveChar,
        RemoveSpace,
    }

    /**
     * Empty when the code field has no digits, Set when codesMap had an entry for the code,
     * Invalid otherwise; showKeyboard and updatePhoneHint branch on it.
     */
    var codeState: CodeState = CodeState.Empty
        private set

    private val phoneFieldView: PhoneFieldView
    private val codeFieldView: CodeFieldView

    val codeText get() = codeFieldView.text.toString()
    val phoneText get() = phoneFieldView.text.toString()

    /**
     * Shared re-entry guard: proceedNewCode sets it while it rewrites the fields, so the text
     * changes it causes skip processing. While a caller holds it through setIgnoreTextChanges,
     * code edits leave codeState unchanged and no country is reported.
     */
    private var ignoreOnTextChange = false

    private var onNewCountryDelegate: ((Country?) -> Unit)? = null
    private var onNextPressedDelegate: (() -> Unit)? = null
    private var onPhoneFocusChangedDelegate: ((Boolean) -> Unit)? = null

    fun setOnNextClickedListener(listener: () -> Unit) {
        onNextPressedDelegate = listener
    }

    fun shakeError() {
        shakeViewSpring(getDpf(3.5f))
        performHapticFeedback(this)
    }

    fun setOnCountrySelectedListener(listener: (Country?) -> Unit) {
        onNewCountryDelegate = listener
    }

    fun setOnPhoneFocusChangedListener(listener: (Boolean) -> Unit) {
        onPhoneFocusChangedDelegate = listener
    }

    /**
     * The code field gets focus only when both the phone text is empty and no code digits are
     * present; otherwise the phone field does. Either way the cursor goes to the end of the text.
     */
    fun showKeyboard() {
        var v: AnimatedPhoneNumberEditText = phoneFieldView

        if (phoneText.isEmpty() && codeState == CodeState.Empty) {
            v = codeFieldView
        }

        v.requestFocus()
        v.setSelection(v.length())
        v.showKeyboard()
    }

    fun hideKeyboard() {
        findFocus().hideKeyboard()
    }

    init {
        layoutParams = createLinear(
            LayoutParams.MATCH_PARENT,
            getDp(58),
            getDp(24),
            getDp(8),
            getDp(24),
        )
        forceAlwaysSelected = true
        hintText = getString(R.string.PhoneNumber)
        val viewGroup = LinearLayout(context)
        viewGroup.orientation = LinearLayout.HORIZONTAL
        addView(
            viewGroup,
            createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL,
                getDp(16),
                getDp(8), getDp(16), getDp(8),
            ),
        )
        val hintTextView = AppTextView(context, resourcesProvider)
        hintTextView.text = "+"
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        hintTextView.isFocusable = false
        hintTextView.setTextColor(hintTextView.getThemedColor("app_onBackground"))
        viewGroup.addView(hintTextView, createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        phoneFieldView = PhoneFieldView(context)
        codeFieldView = CodeFieldView(context)

        // IME Next in the code field moves straight to the phone field with the cursor at the end,
        // instead of leaving focus to the default navigation.
        codeFieldView.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_NEXT) {
                phoneFieldView.requestFocus()
                phoneFieldView.setSelection(phoneFieldView.length())
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        phoneFieldView.setOnFocusChangeListener { _, b ->
            onPhoneFocusChangedDelegate?.invoke(b)
        }

        // The code field is a fixed 55dp wide. Its -9dp margin is placed on opposite sides for RTL
        // and LTR layouts, so the offset follows the layout direction.
        viewGroup.addView(
            codeFieldView,
            createLinear(
                getDp(55),
                getDp(36),
                if (isRtl()) 0 else getDp(-9),
                0,
                if (isRtl()) getDp(-9) else 0,
                0,
            ),
        )

        // A 1dp divider in the outline color at 20% opacity, shown between the code field and the
        // phone field.
        val view = View(context)
        view.setBackgroundColor(getColor("app_outline", resourcesProvider).withOpacityFloat(0.2f))
        viewGroup.addView(view, createLinear(getDp(1), LayoutParams.MATCH_PARENT, getDp(4), getDp(8), getDp(12), getDp(8)))

        viewGroup.addView(phoneFieldView, createFrame(LayoutParams.MATCH_PARENT, getDp(36)))

        // IME Next is consumed even when no next listener has been set.
        phoneFieldView.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_NEXT) {
                onNextPressedDelegate?.invoke()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    override val resourcesProvider: Theme.ResourcesProvider?
        get() = resourcesProviderField

    fun setIgnoreTextChanges(ignore: Boolean) {
        ignoreOnTextChange = ignore
    }

    /**
     * The Set state here is provisional: setText fires the code watcher, and proceedNewCode
     * replaces the state with the codesMap result unless text changes are being ignored. The phone
     * field takes focus before the text changes.
     */
    fun setCodeText(code: String) {
        codeState = CodeState.Set
        phoneFieldView.requestFocus()
        codeFieldView.setText(code)
    }

    /**
     * The hint also decides where the phone watcher inserts spaces; once a valid code is set, the
     * cursor moves to the end of the phone field.
     */
    fun updatePhoneHint(hint: String?) {
        phoneFieldView.setHintText(hint)

        if (codeState == CodeState.Set) {
            phoneFieldView.requestFocus()
            phoneFieldView.setSelection(phoneFieldView.length())
        }
    }

    private inner class PhoneTextChangedListener(private val field: AnimatedPhoneNumberEditText) : TextWatcher {
        private var characterAction = CharacterAction.None
        private var actionPosition = 0
        private var ignoreOnPhoneChange = false

        /**
         * A one-character insert counts as AddChar. A one-character delete of a space that is not
         * at index 0 counts as RemoveSpace and remembers the index of the character before the
         * space; any other one-character delete is RemoveChar. Pastes and replacements become
         * None.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (count == 0 && after == 1) {
                characterAction = CharacterAction.AddChar
            } else if (count == 1 && after == 0) {
                if (s[start] == ' ' && start > 0) {
                    characterAction = CharacterAction.RemoveSpace
                    actionPosition = start - 1
                } else {
                    characterAction = CharacterAction.RemoveChar
                }
            } else {
                characterAction = CharacterAction.None
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        /**
         * Worked example with hint "00 000": typing 3 after "12" gives digits "123" with the
         * cursor at 3. At index 2 the hint has a space, so "12 3" is built, and because the action
         * is AddChar the cursor moves from 3 to 4. Deleting a character never moves the cursor
         * forward.
         */
        override fun afterTextChanged(s: Editable) {
            // field.setText below fires this watcher again, so the flag stops the nested call from
            // reformatting a second time.
            if (ignoreOnPhoneChange) return
            var start: Int = field.getSelectionStart()
            var phone: String = field.getText().toString()
            // Deleting a space also drops the digit before it. For example, "12 3" with the space
            // at index 2 removed gives "123", which becomes "13", and the cursor moves from 2 to
            // 1.
            if (characterAction == CharacterAction.RemoveSpace) {
                val oldPhone = phone.substring(0, actionPosition)
                val newPhone = phone.substring(actionPosition + 1)
                phone = oldPhone + newPhone
                start--
            }
            val builder = StringBuilder(phone.length)
            var a = 0
            while (a < phone.length) {
                val ch = phone.substring(a, a + 1)
                if ("0123456789".contains(ch)) {
                    builder.append(ch)
                }
                a++
            }
            ignoreOnPhoneChange = true
            val hint = field.getHintText()
            if (hint != null) {
                var a = 0
                while (a < builder.length) {
                    if (a < hint.length) {
                        if (hint[a] == ' ') {
                            builder.insert(a, ' ')
                            a++
                            if (start == a && characterAction != CharacterAction.RemoveChar && characterAction != CharacterAction.RemoveSpace) {
                                start++
                            }
                        }
                    } else {
                        builder.insert(a, ' ')
                        if (start == a + 1 && characterAction != CharacterAction.RemoveChar && characterAction != CharacterAction.RemoveSpace) {
                            start++
                        }
                        break
                    }
                    a++
                }
            }
            field.setText(builder)
            // The selection start can be -1, which is then not applied; min keeps the cursor
            // within the rebuilt text.
            if (start >= 0) {
                field.setSelection(min(start, field.length()))
            }
            field.onTextChange()
            ignoreOnPhoneChange = false
        }
    }

    private inner class PhoneFieldView(context: Context) : AnimatedPhoneNumberEditText(context) {
        init {
            this.inputType = InputType.TYPE_CLASS_NUMBER
            setPadding(0, 0, 0, 0)
            setCursorSize(getDp(20))
            setCursorWidth(1.5f)
            setCursorColor(this@InputPhoneNumberCell.getThemedColor("app_outline"))
            setTextColor(this@InputPhoneNumberCell.getThemedColor("app_onBackground"))
            setHintTextColor(this@InputPhoneNumberCell.getThemedColor("app_onBackground").withOpacityFloat(0.3f))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setMaxLines(1)
            setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            setBackground(null)
            id = R.id.phoneView
            showSoftInputOnFocus = true
            contentDescription = getString(R.string.PhoneNumber)
            addTextChangedListener(PhoneTextChangedListener(this))
        }

        /**
         * A backspace in an empty phone field moves focus to the end of the code field and replays
         * the key event there, so the same press deletes the last code digit. The event is still
         * passed to super.
         */
        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL && length() == 0) {
                codeFieldView.requestFocus()
                codeFieldView.setSelection(codeFieldView.length())
                codeFieldView.dispatchKeyEvent(event)
            }

            return super.onKeyDown(keyCode, event)
        }

        /**
         * On a touch down, if showKeyboard() returns false, focus is cleared and requested again
         * before normal touch handling runs.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!this.showKeyboard()) {
                    clearFocus()
                    requestFocus()
                }
            }

            return super.onTouchEvent(event)
        }
    }

    private inner class CodeFieldView(context: Context) : AnimatedPhoneNumberEditText(context) {
        init {
            setId(R.id.countryCodeView)
            this.inputType = InputType.TYPE_CLASS_NUMBER
            setCursorSize(getDp(20))
            setCursorWidth(1.5f)
            setCursorColor(this@InputPhoneNumberCell.getThemedColor("app_outline"))
            setTextColor(this@InputPhoneNumberCell.getThemedColor("app_onBackground"))
            setPadding(getDp(10), 0, 0, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setMaxLines(1)
            setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            setBackground(null)
            showSoftInputOnFocus = true
            contentDescription = getString(R.string.LoginAccessibilityCountryCode)

            addTextChangedListener(
                makeTextWatcher(null, null) { _, editable ->
                    proceedNewCode(editable.toString())
                },
            )
        }

        /**
         * Runs on every code edit. Its own setText calls on this field come back through the
         * watcher and return at once because of the guard; the phoneFieldView.setText call goes
         * through the phone watcher and gets reformatted. Each path that finds digits reports the
         * country found, or null, to the country listener; the empty path always reports null.
         */
        fun proceedNewCode(code: String) {
            if (ignoreOnTextChange) return
            ignoreOnTextChange = true
            val builder = StringBuilder()
            var a = 0
            while (a < code.length) {
                val ch = code[a]
                if (Character.isDigit(ch)) {
                    builder.append(ch)
                }
                a++
            }
            var fixedCode = builder.toString()
            // No digits clears the phone hint and resets the state to Empty.
            if (fixedCode.isEmpty()) {
                phoneFieldView.setHintText(null)
                codeState = CodeState.Empty
                onNewCountryDelegate?.invoke(null)
            } else {
                // Example: if codesMap has "44" but neither "4412" nor "441", the input "44123"
                // leaves "44" in the code field and puts "123" in front of the existing phone
                // text.
                if (fixedCode.length > 4) {
                    var country: Country? = null
                    var phone: String? = null

                    // Try the longest known country code prefix first, moving the rest into the phone field
                    for (a in 4 downTo 1) {
                        val sub = fixedCode.substring(0, a)

                        country = codesMap[sub]

                        if (country == null) continue

                        phone = fixedCode.substring(a) + phoneFieldView.text

                        fixedCode = sub

                        break
                    }

                    // With no known prefix at all, only the first digit stays as the code and the
                    // rest moves into the phone field, giving the Invalid state.
                    if (country == null) {
                        phone = fixedCode.substring(1) + phoneFieldView.text
                        fixedCode = fixedCode.substring(0, 1)
                    }

                    setText(fixedCode)

                    if (phone != null) {
                        phoneFieldView.setText(phone)
                    }

                    if (country != null) {
                        codeState = CodeState.Set
                    } else {
                        codeState = CodeState.Invalid
                        phoneFieldView.setHintText(null)
                        // For an unknown code, the hint is cleared so the phone digits are not
                        // spaced to an old country's pattern, and the cursor is placed at the end
                        // of the code.
                        setSelection(fixedCode.length)
                    }
                    onNewCountryDelegate?.invoke(country)
                } else {
                    // Four digits or fewer must match a codesMap key exactly; a known shorter
                    // prefix does not count. For example, "449" is Invalid even when "44" is
                    // present.
                    val country = codesMap[fixedCode]
                    setText(fixedCode)
                    if (country != null) {
                        codeState = CodeState.Set
                    } else {
                        codeState = CodeState.Invalid
                        phoneFieldView.setHintText(null)
                        setSelection(fixedCode.length)
                    }
                    onNewCountryDelegate?.invoke(country)
                }
            }
            ignoreOnTextChange = false
        }
    }

    /**
     * The three states of the country-code field, recomputed by proceedNewCode from its digits.
     */
    enum class CodeState {
        Empty,
        Set,
        Invalid,
    }

    companion object
}
