/*
 * Lets the user edit their username, checking each edit locally and, for a changed well-formed
 * name, asking the server whether it is free; the save button then sends the update. The text
 * watcher feeds each edit to checkUserName, whose result goes through updateState, which stores it
 * in _currentState and redraws the message, error outline and save button in updateView. A
 * Checking state holds the delayed check task and its request id, so a newer edit or destroying
 * the fragment can cancel both. Saving re-checks the text and sends a request only when the state
 * is Valid and the name differs from the stored one. FragmentView then places the message and hint
 * below the field.
 */
package com.mimezo.ui.settings

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.account.CheckUsername
import com.mimezo.net.schema.account.UpdateUsername
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.AlertsCreator
import com.mimezo.ui.Components.CodepointsLengthInputFilter
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.SizeNotifierFrameLayout
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.bottomNavigationBarPadding
import com.mimezo.ui.framework.utils.cancelRunOnUiThread
import com.mimezo.ui.framework.utils.displaySize
import com.mimezo.ui.framework.utils.requestAdjustResize
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.showKeyboard
import com.mimezo.ui.framework.utils.vibrateCompat
import com.mimezo.ui.framework.utils.getVibrator
import com.mimezo.ui.framework.utils.shakeView
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.NumberTextView
import com.mimezo.ui.framework.views.OutlineEditText
import kotlin.math.ceil

/** Edits and saves the username of the current user. */
class ChangeUsernameActivity : KotlinFragment() {

    companion object {}

    /**
     * Why a name is rejected; updateView maps each reason to its own message string.
     */
    enum class InvalidReason {
        NumberAtBeginning, TooShort, InUse, Other
    }

    /**
     * The username in every state is kept without a leading "@".
     */
    sealed interface State {
        val username: String

        /**
         * checkReqId stays 0 until the delayed task sends its request. It is mutable so that the
         * task can write the id into this same object, where a later edit or onFragmentDestroy can
         * find it and cancel it.
         */
        data class Checking(
            override val username: String,
            val checkingRunnable: Runnable,
            var checkReqId: Int,
        ) : State

        data class Invalid(
            override val username: String,
            val reason: InvalidReason,
        ) : State

        /**
         * Also used for an empty name and for a name equal to the stored one, neither of which
         * needs the server.
         */
        data class Valid(override val username: String) : State
    }

    private var _currentState: State

    /**
     * Starts Valid with the stored username, or "" when there is no current user, so unchanged
     * text matches the state without a check.
     */
    init {
        val currentUser = userConfig.getCurrentUser()
        val username = currentUser?.username ?: ""
        this._currentState = State.Valid(username)
    }

    private val currentState: State
        get() = _currentState

    /**
     * fragmentView exposes the container as the fragment's root view.
     */
    data class Views(
        private val containerView: FrameLayout,
        val editText: OutlineEditText,
        private val usernamePrefix: AppTextView,
        val hintCell: TextHintCell,
        val availableSymbolsCounterView: NumberTextView,
        val errorTextView: AppTextView,
        val fab: FabMaterial3,
    ) : IFragmentViews {
        override val fragmentView: FrameLayout = containerView
    }

    override fun createActionBar(context: Context): ActionBar {
        val bar = super.createActionBar(context)
        bar.setupBackButton()
        bar.title = getString(R.string.Username)
        bar.setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick(false) {
            if (bar.id == -1) {
                finishFragment()
            }
        })
        return bar
    }

    private fun saveUsername() {
        val views = getViews() as Views? ?: return
        var s = views.editText.attachedEditText.text.toString()
        if (s.startsWith("@")) {
            s = s.substring(1)
        }
        if (s != currentState.username) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("username changed but not checked")
            }
            updateState(checkUserName(s))
        }
        if (currentState !is State.Valid) {
            return
        }
        val currentUser = userConfig.getCurrentUser()
        val parentActivity = parentActivity
        if (parentActivity == null || currentUser == null) {
            return
        }
        val username = currentUser.username ?: ""
        // An unchanged name just closes the screen without a request.
        if (username == s) {
            finishFragment()
            return
        }
        // The dialog is shown while the request runs; cancelling it cancels the request.
        val dialog = AlertDialog(parentActivity, 3)
        val req = UpdateUsername(s)
        val reqId = connectionsManager.sendRequest(
            req,
            { response, error ->
                runOnUiThread {
                    // Exceptions from dismissing are caught and only logged, so the response is
                    // still handled.
                    try {
                        dialog.dismiss()
                    } catch (ignore: Exception) {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.e(ignore)
                    }
                    // On success the returned user is cached in memory and storage, the config is
                    // saved and interfaces are told to refresh before closing. An error goes to
                    // processError, and any other response only dismisses the dialog.
                    if (response is UserItem) {
                        val users = ArrayList<UserItem>()
                        users.add(response)
                        messagesController.putUsers(users, false)
                        messagesStorage.putUsersAndChats(users, null, false, true)
                        userConfig.saveConfig(true)
                        notificationCenter.postNotificationName(NotificationCenter.updateInterfaces, 1)
                        finishFragment()
                    } else if (error != null) {
                        AlertsCreator.processError(currentAccount, error, this, req)
                    }
                }
            },
            2,
        )
        connectionsManager.bindRequestToGuid(reqId, classGuid)
        dialog.setOnCancelListener { ConnectionsManager.getInstance(currentAccount).cancelRequest(reqId, true) }
        dialog.show()
    }

    override fun createViews(context: Context): Views {
        val view = FragmentView(context)
        val outlineEdit = OutlineEditText(context)
        outlineEdit.forceAlwaysSelected = true
        outlineEdit.hintText = getString(R.string.UsernamePlaceholder)
        // Limits input to 32 code points. When the base filter returns text whose length differs
        // from the source, the input was cut, so the phone vibrates and the counter shakes as
        // feedback.
        val filters = arrayOf<InputFilter>(object : CodepointsLengthInputFilter(32) {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                val filteredText = super.filter(source, start, end, dest, dstart, dend)
                if (filteredText != null && filteredText.length != source.length) {
                    context.getVibrator().vibrateCompat(200)
                    (getViews() as Views?)?.availableSymbolsCounterView?.shakeView(2f, 0)
                }
                return filteredText
            }
        })
        outlineEdit.attachedEditText.filters = filters
        // The keyboard's Done action goes through the save button's click, so both paths share one
        // save route.
        outlineEdit.attachedEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (getViews() as Views?)?.fab?.performClick()
                    return true
                }
                return false
            }
        })
        outlineEdit.attachedEditText.addTextChangedListener(object : TextWatcher {
            // Every edit recomputes the state from the full text, not from the changed range.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateState(checkUserName(outlineEdit.attachedEditText.text.toString()))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows how many code points remain, e.g. "alice" leaves 27. Code points are counted,
            // as the filter does, so a surrogate pair counts once.
            override fun afterTextChanged(s: Editable) {
                (getViews() as Views?)?.availableSymbolsCounterView?.setNumber(
                    32 - java.lang.Character.codePointCount(s, 0, s.length),
                    true,
                )
            }
        })
        outlineEdit.attachedEditText.id = R.id.usernameEditField
        val usernamePrefix = AppTextView(context)
        usernamePrefix.id = R.id.usernameEditPrefix
        usernamePrefix.setStyle(AppTextView.Style.Subtitle1)
        usernamePrefix.text = "link.example/"
        val editText = outlineEdit.attachedEditText
        // The field is forced left-to-right even in RTL layouts, so the prefix drawn at the left
        // edge always sits before the text.
        editText.textDirection = View.TEXT_DIRECTION_LTR
        editText.layoutDirection = View.LAYOUT_DIRECTION_LTR
        editText.gravity = Gravity.LEFT
        // The prefix width is rounded up and added to the field's left padding, so typed text
        // starts right after the prefix; e.g. 83.2 px becomes 84 px.
        val usernamePrefixMeasuredSizePx = ceil(
            usernamePrefix.paint.measureText(usernamePrefix.text.toString()).toDouble(),
        ).toInt()
        // The prefix takes the field's padding from before the widening, so both texts share a
        // baseline.
        usernamePrefix.setPadding(editText.paddingLeft, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        editText.setPadding(
            editText.paddingLeft + usernamePrefixMeasuredSizePx,
            editText.paddingTop,
            editText.paddingRight,
            editText.paddingBottom,
        )
        outlineEdit.addView(usernamePrefix, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val availableSymbolsCounterView = NumberTextView(context)
        availableSymbolsCounterView.setCenterAlign(true)
        availableSymbolsCounterView.setTextSize(16)
        availableSymbolsCounterView.setNumber(32, false)
        availableSymbolsCounterView.setTextColor(getThemedColor("app_outline"))
        availableSymbolsCounterView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        val hintCell = TextHintCell(context, resourceProvider)
        hintCell.setText(formatString(R.string.UsernameHelp, appNameShort()).replaceTags())
        val errorTextView = AppTextView(context)
        errorTextView.id = R.id.usernameCheckView
        errorTextView.setTextColor(getThemedColor("app_error"))
        errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        errorTextView.gravity = if (isRtl) Gravity.RIGHT else Gravity.LEFT
        errorTextView.visibility = View.GONE
        val fab = FabMaterial3(context, resourceProvider)
        fab.setIcon(R.drawable.check)
        fab.text = getString(R.string.Save)
        fab.id = R.id.fabSaveEditProfile
        fab.setOnClickListener { saveUsername() }
        // Starts disabled; updateView enables it only for a Valid name that differs from the
        // stored one.
        fab.isEnabled = false
        VerticalPositionAutoAnimator.attach(fab)

        // Landscape screens get a smaller bottom gap for the button.
        val fabPadding = if (displaySize.x > displaySize.y) {
            6.dp
        } else {
            16.dp
        }
        view.addView(errorTextView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START, 32.dp, 0, 32.dp, 0))
        view.addView(outlineEdit, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP, 16.dp, 10.dp, 16.dp, 0))
        // The counter's 22dp + 10dp top margin includes the same 10dp top margin the field uses,
        // keeping the counter aligned inside the field.
        view.addView(availableSymbolsCounterView, createFrame(20.dp, 20.dp, Gravity.END or Gravity.TOP, 34.dp, 22.dp + 10.dp, 34.dp, 0))
        view.addView(hintCell, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 16.dp, 0, 16.dp, 0))
        view.addView(fab, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, 56.dp, Gravity.END or Gravity.BOTTOM, 16.dp, 0, 16.dp, fabPadding + bottomNavigationBarPadding))
        // Prefers the user from messagesController and falls back to userConfig. Setting the text
        // fires the watcher, which runs checkUserName on it.
        val username = messagesController.getUser(userConfig.getClientUserId())?.username ?: userConfig.getCurrentUser()?.username
        if (!username.isNullOrEmpty()) {
            outlineEdit.attachedEditText.setText(Editable.Factory.getInstance().newEditable(username))
            outlineEdit.attachedEditText.setSelection(outlineEdit.attachedEditText.length())
            // Set without animation because this is the initial value.
            availableSymbolsCounterView.setNumber(32 - java.lang.Character.codePointCount(username, 0, username.length), false)
        }
        return Views(
            view,
            outlineEdit,
            usernamePrefix,
            hintCell,
            availableSymbolsCounterView,
            errorTextView,
            fab,
        )
    }

    override fun getFab(): View? = (getViews() as Views?)?.fab

    override fun onResume() {
        super.onResume()
        requestAdjustResize(parentActivity, classGuid)
    }

    /**
     * A pending check task and any in-flight check request are cancelled, so no result arrives
     * after the fragment is gone.
     */
    override fun onFragmentDestroy() {
        (currentState as? State.Checking)?.let {
            cancelRunOnUiThread(it.checkingRunnable)
            if (it.checkReqId != 0) {
                connectionsManager.cancelRequest(it.checkReqId, true)
            }
        }
        super.onFragmentDestroy()
    }

    /**
     * Focus and keyboard are requested only after the opening transition ends.
     */
    override fun onTransitionAnimationEnd(isOpen: Boolean, backward: Boolean) {
        super.onTransitionAnimationEnd(isOpen, backward)
        if (isOpen) {
            (getViews() as Views?)?.editText?.let { editText ->
                editText.attachedEditText.requestFocus()
                editText.attachedEditText.showKeyboard()
            }
        }
    }

    /**
     * Apart from init, this is the only place the state changes, and each change redraws the
     * views.
     */
    private fun updateState(newState: State) {
        this._currentState = newState
        updateView(newState)
    }

    /**
     * Checks run in a fixed order, so the first match decides the reason: "1abcde" gives
     * NumberAtBeginning, "_ab" gives Other before the length test, "abc" gives TooShort, and
     * "abcd!" passes the length test but fails the character loop with Other. Length counts UTF-16
     * units.
     */
    private fun checkUserName(username: String): State {
        var username = username
        if (username.startsWith("@")) {
            username = username.substring(1)
        }
        val state = currentState
        // Re-checking the same name keeps the running check instead of restarting its delay. A
        // different name cancels the old task and request first.
        if (state is State.Checking) {
            if (state.username == username) {
                return state
            }
            cancelRunOnUiThread(state.checkingRunnable)
            if (state.checkReqId != 0) {
                connectionsManager.cancelRequest(state.checkReqId, true)
            }
        }
        // An empty field is Valid, so it needs no server check.
        if (username.isEmpty()) {
            return State.Valid(username)
        }
        if (username[0] in '0'..'9') {
            return State.Invalid(username, InvalidReason.NumberAtBeginning)
        }
        if (username.startsWith("_") || username.endsWith("_")) {
            return State.Invalid(username, InvalidReason.Other)
        }
        if (username.length < 5) {
            return State.Invalid(username, InvalidReason.TooShort)
        }
        for (i in 0 until username.length) {
            val char = username[i]
            if (char !in '0'..'9' && char !in 'a'..'z' && char !in 'A'..'Z' && char != '_') {
                return State.Invalid(username, InvalidReason.Other)
            }
        }
        // The stored name is Valid without asking the server.
        val currentUser = userConfig.getCurrentUser()
        val currentUsername = currentUser?.username ?: ""
        if (username == currentUsername) {
            return State.Valid(username)
        }
        // Schedule async check
        val capturedUsername = username
        // After 300 ms the task reads the state again and does nothing unless it is still
        // Checking. It cancels any earlier request (the id is 0 on the first run), sends
        // CheckUsername and stores the new id on that state.
        val checkingRunnable = runOnUiThread(300L) {
            val current = currentState
            if (current !is State.Checking) return@runOnUiThread
            connectionsManager.cancelRequest(current.checkReqId, true)
            current.checkReqId = connectionsManager.sendRequest(
                CheckUsername(capturedUsername),
                { response, error ->
                    runOnUiThread {
                        // A reply applies only if the state is still Checking for the same name.
                        // BoolTrue with no error gives Valid; every other outcome, including
                        // network errors, is reported as InUse.
                        val resolved = currentState
                        if (resolved !is State.Checking) return@runOnUiThread
                        if (resolved.username == capturedUsername) {
                            updateState(
                                if (error == null && response is BoolTrue) State.Valid(resolved.username)
                                else State.Invalid(resolved.username, InvalidReason.InUse),
                            )
                        }
                    }
                },
                2,
            )
        }
        // An id of 0 marks that no request has been sent yet.
        return State.Checking(username, checkingRunnable, 0)
    }

    /**
     * A Valid name differing from the stored one shows the "available" message, and an unchanged
     * one shows an empty string.
     */
    fun updateView(state: State) {
        val views = getViews() as Views? ?: return
        val resolvedMessage: String?
        val isErrorState: Boolean
        when (state) {
            is State.Valid -> {
                resolvedMessage = if (userConfig.getCurrentUser()?.username != state.username) {
                    formatString(R.string.UsernameAvailable, state.username)
                } else ""
                isErrorState = false
            }

            is State.Checking -> {
                resolvedMessage = getString(R.string.UsernameChecking)
                isErrorState = false
            }

            is State.Invalid -> {
                resolvedMessage = when (state.reason) {
                    InvalidReason.Other -> getString(R.string.UsernameInvalid)
                    InvalidReason.NumberAtBeginning -> getString(R.string.UsernameInvalidStartNumber)
                    InvalidReason.TooShort -> getString(R.string.UsernameInvalidShort)
                    InvalidReason.InUse -> getString(R.string.UsernameInUse)
                }
                isErrorState = true
            }
        }
        // The message is shown only for a non-empty name that differs from the stored one. The
        // colour key is also kept in the view's tag.
        val isNotTyping = state.username != userConfig.getCurrentUser()?.username
            && state.username.isNotEmpty()
        if (isNotTyping) {
            views.errorTextView.visibility = View.VISIBLE
            val color = if (isErrorState) "app_error" else "app_outline"
            views.errorTextView.text = resolvedMessage
            views.errorTextView.tag = color
            views.errorTextView.setTextColor(getThemedColor(color))
        } else {
            views.errorTextView.visibility = View.GONE
        }
        // Invalid states animate the field's error outline in; other states animate it out.
        views.editText.animateError(if (isErrorState) 1f else 0f)
        // An empty field is Valid too, so it enables the button whenever a username is stored.
        views.fab.isEnabled = state is State.Valid && state.username != userConfig.getCurrentUser()?.username
    }

    /**
     * After the normal layout, the message and hint are moved by hand. With a 56dp field, the
     * message top is 16 + 56 + 10 = 82dp and the hint sits 16dp below the message's bottom. When
     * the message is hidden, the hint takes the message's place at 82dp.
     */
    private inner class FragmentView(context: Context) : SizeNotifierFrameLayout(context) {
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val views = getViews() as Views?
            if (views != null) {
                if (views.errorTextView.visibility != View.GONE) {
                    views.errorTextView.top = 16.dp + views.editText.measuredHeight + 10.dp
                    views.errorTextView.bottom = views.errorTextView.top + views.errorTextView.measuredHeight
                    views.hintCell.top = 16.dp + views.errorTextView.bottom
                    views.hintCell.bottom = views.hintCell.top + views.hintCell.measuredHeight
                } else {
                    views.hintCell.top = 16.dp + views.editText.measuredHeight + 10.dp
                    views.hintCell.bottom = views.hintCell.top + views.hintCell.measuredHeight
                }
            }
        }
    }
}
