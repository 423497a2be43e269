/*
 * Builds an email-and-password sign-in screen whose content is one RecyclerListView of fixed
 * cells, with a floating sign-in button on top. The inner Adapter creates each cell view and keeps
 * the two text fields in a map. After every text change it reports whether the fields are filled,
 * and that turns the button on or off. Pressing the button, or Done in the password field,
 * validates the fields, asks the server for the account's password salt, hashes the password
 * locally with those parameters and sends only that hash to sign in. Both replies are handled on
 * the UI thread, where server errors become field errors or a dialog.
 */
package com.mimezo.business.ui.auth

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.Crypto
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.validation.UserValidation
import com.mimezo.net.schema.InputLoginEmail
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.GetPasswordSalt
import com.mimezo.net.schema.auth.InputSignInPasswordCredentials
import com.mimezo.net.schema.auth.SignIn
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.BaseAuthorizationFragment
import com.mimezo.ui.auth.createAuthSubtitleView
import com.mimezo.ui.auth.createAuthTitleView
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.activityBusinessSignScanQr
import com.mimezo.ui.framework.navigation.activityDebug
import com.mimezo.ui.framework.navigation.activityResetPassword
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getCurrentActionBarHeight
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.statusBarHeight
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.PasswordOutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView

/**
 * Holds the adapter, the shared DebounceContext and the action button state, and wires the
 * adapter's cell callbacks to navigation and the two-step sign-in request.
 */
class BusinessSignInActivity(
    variant: AuthorizationVariant,
) : BaseAuthorizationFragment(variant) {

    /**
     * Kinds of list rows; the adapter maps each constant's ordinal back to the constant, so
     * reordering entries changes the ordinals but not the mapping.
     */
    enum class CellType {
        Title,
        Subtitle,
        EmailEditText,
        PasswordEditText,
        ForgotPasswordButton,
        ScanQrButton,
    }

    /**
     * Bundles the root frame returned from createViews with the list it contains; the list is kept
     * private, so callers only reach fragmentView.
     */
    data class Views(
        override val fragmentView: View,
        private val listView: RecyclerListView,
    ) : IFragmentViews

    companion object {

        /**
         * Every takeIf { true } keeps its entry, so the list is always all six cells in
         * declaration order; replacing a condition is the place to hide a cell.
         */
        private fun getAvailableCells() = listOfNotNull(
            CellType.Title.takeIf { true },
            CellType.Subtitle.takeIf { true },
            CellType.EmailEditText.takeIf { true },
            CellType.PasswordEditText.takeIf { true },
            CellType.ForgotPasswordButton.takeIf { true },
            CellType.ScanQrButton.takeIf { true },
        )
    }

    /**
     * NONE skips locking, so the adapter must only be created and used from one thread; every
     * shown use is in view creation, click handlers or runOnUiThread blocks.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { Adapter() }

    /**
     * Receives the ordered cell list plus a lookup from ordinal to CellType, which gives
     * onCreateViewHolder its typed argument.
     */
    private inner class Adapter : SimpleAdapter<CellType>(
        getAvailableCells(),
        CellType.entries.associateBy { it.ordinal },
    ) {

        // Filled only when the email or password views are created, so it is empty before the list
        // lays them out; insertion order decides the order that validateInputs walks.
        private val inputCells = mutableMapOf<CellType, OutlineEditText>()

        // The else branch covers a null type, which would mean a view type with no CellType behind
        // it.
        override fun onCreateViewHolder(parent: ViewGroup, type: CellType?): ViewHolder {
            return when (type) {
                CellType.Title -> {
                    ViewHolder(createTitleCell(parent.context), type)
                }
                CellType.Subtitle -> {
                    ViewHolder(createSubtitleCell(parent.context), type)
                }
                CellType.EmailEditText -> {
                    val emailEditText = createEmailEditTextCell(parent.context)
                    // Registering the field here, before the holder is returned, makes it visible
                    // to validation, getInputValue and the filled check from the moment it exists.
                    bindInputValueListener(CellType.EmailEditText, emailEditText)
                    ViewHolder(emailEditText, type)
                }
                CellType.PasswordEditText -> {
                    val passwordEditText = createPasswordEditTextCell(parent.context)
                    bindInputValueListener(CellType.PasswordEditText, passwordEditText)
                    ViewHolder(passwordEditText, type)
                }
                CellType.ForgotPasswordButton -> {
                    ViewHolder(createForgotPasswordButtonCell(parent.context), type)
                }
                CellType.ScanQrButton -> {
                    ViewHolder(createScanQrButtonCell(parent.context), type)
                }
                else -> throw IllegalStateException("Cannot create ViewHolder with cell $type")
            }
        }

        // Nothing to bind: every cell is fully set up when created, and the text lives in the
        // views themselves.
        override fun onBindViewHolder(holder: ViewHolder, i: Int) = Unit

        override fun isEnabled(holder: ViewHolder): Boolean {
            return true
        }

        private fun createTitleCell(context: Context): View {
            // Ten taps on the title open the debug menu
            var titleClicksCount = 0
            return createAuthTitleView(context, resourceProvider).apply {
                layoutParams = createFrame(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.NO_GRAVITY,
                    leftMargin = 24.dp,
                    rightMargin = 24.dp,
                )
                setOnClickListener {
                    if (++titleClicksCount >= 10) {
                        onNeedDebugMenu()
                    }
                }
            }
        }

        private fun createSubtitleCell(context: Context) = createAuthSubtitleView(context, resourceProvider).apply {
                layoutParams = createFrame(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    gravity = Gravity.NO_GRAVITY,
                    leftMargin = 24.dp,
                    topMargin = 8.dp,
                    rightMargin = 24.dp,
                )
            }

        private fun createEmailEditTextCell(context: Context) = OutlineEditText(context, resourceProvider).apply {
            layoutParams = createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                gravity = Gravity.NO_GRAVITY,
                leftMargin = 24.dp,
                topMargin = 32.dp,
                rightMargin = 24.dp,
            )
            setHintText(getString(R.string.Email))
            // The safe call does nothing if the password cell has not been created yet.
            setOnActionDone {
                inputCells[CellType.PasswordEditText]?.requestFocus()
            }
        }

        private fun createPasswordEditTextCell(context: Context): OutlineEditText = PasswordOutlineEditText(context, resourceProvider).apply {
            layoutParams = createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                gravity = Gravity.NO_GRAVITY,
                leftMargin = 24.dp,
                topMargin = 16.dp,
                rightMargin = 24.dp,
            )
            setHintText(getString(R.string.LoginPassword))
            // Routing Done through onSignInClicked means the keyboard action obeys the same
            // enabled state and debounce as the button.
            setOnActionDone {
                onSignInClicked()
            }
        }

        private fun createForgotPasswordButtonCell(context: Context) = AppButtonView(context, resourceProvider).apply {
            layoutParams = createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                gravity = Gravity.CENTER_HORIZONTAL,
                leftMargin = 24.dp,
                topMargin = 16.dp,
                rightMargin = 24.dp,
            )
            setNewStyle(AppMaterialComponents.Style.Text)
            setText(getString(R.string.ForgotPassword))
            setOnClickListener {
                onResetPasswordClicked()
            }
        }

        // This is the last cell in the list and the only one with a bottom margin.
        private fun createScanQrButtonCell(context: Context) = AppButtonView(context, resourceProvider).apply {
            layoutParams = createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                gravity = Gravity.CENTER_HORIZONTAL,
                leftMargin = 24.dp,
                topMargin = 16.dp,
                rightMargin = 24.dp,
                bottomMargin = 48.dp,
            )
            setNewStyle(AppMaterialComponents.Style.Text)
            setText(getString(R.string.ScanQrCode))
            setOnClickListener {
                onScanQrClicked()
            }
        }

        // Each watcher re-runs the filled check over all registered fields, not just the edited
        // one.
        private fun bindInputValueListener(type: CellType, editText: OutlineEditText) {
            inputCells[type] = editText
            editText.attachedEditText.addTextChangedListener(
                afterTextChanged = {
                    checkRequiredFieldsFilled()
                },
            )
        }

        fun showEmailInvalid() {
            inputCells[CellType.EmailEditText]?.showError(getString(R.string.InvalidEmail))
        }

        // Does nothing unless both fields exist. The email field is only marked, while the shared
        // message appears under the password. The new watchers clear the marking on both fields as
        // soon as either text changes.
        fun showEmailOrPasswordInvalid() {
            val emailEditText = inputCells[CellType.EmailEditText] ?: return
            val passwordEditText = inputCells[CellType.PasswordEditText] ?: return
            emailEditText.markAsInvalid(true)
            passwordEditText.showError(getString(R.string.InvalidEmailOrPassword))
            emailEditText.attachedEditText.addTextChangedListener(
                makeTextWatcher(onAfterTextChanged = { _, _ ->
                    emailEditText.markAsInvalid(false)
                    passwordEditText.markAsInvalid(false)
                }),
            )
            passwordEditText.attachedEditText.addTextChangedListener(
                makeTextWatcher(onAfterTextChanged = { _, _ ->
                    passwordEditText.markAsInvalid(false)
                    emailEditText.markAsInvalid(false)
                }),
            )
        }

        fun checkRequiredFieldsFilled() {
            val requiredFieldsFilled = inputCells.isEmpty() || inputCells.values.all { it.text.isNotEmpty() }
            onRequiredFieldsFilled(requiredFieldsFilled)
        }

        // Does not stop at the first failure, so both fields can show their errors at once. The
        // password check uses isBlank, so "   " is rejected while any non-blank string passes
        // here.
        fun validateInputs(): Boolean {
            var isValid = true
            inputCells.forEach { entry ->
                val inputValue = entry.value.text
                when (entry.key) {
                    CellType.EmailEditText -> {
                        if (!UserValidation.isEmailValid(inputValue)) {
                            isValid = false
                            entry.value.showError(getString(R.string.InvalidEmail))
                        }
                    }
                    CellType.PasswordEditText -> {
                        if (inputValue.isBlank()) {
                            isValid = false
                            entry.value.showError(getString(R.string.EnterPassword))
                        }
                    }
                    else -> Unit
                }
            }
            return isValid
        }

        // Returns "" when the field has not been created, so callers never get null.
        fun getInputValue(cellType: CellType) = inputCells[cellType]?.text ?: ""
    }

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setAddToContainer(false)
        }
    }

    /**
     * Starts disabled until checkRequiredFieldsFilled sees both fields filled.
     */
    override fun createActionButton(context: Context): View = FabMaterial3(context, resourceProvider).apply {
        setIcon(R.drawable.ic_arrow_right_24)
        text = getString(R.string.SignIn)
        isEnabled = false
        setOnClickListener {
            // The debounce means repeated taps while sign-in is starting do not each launch
            // doSignIn, depending on how DebounceContext spaces calls.
            debounceContext.debounce {
                doSignIn()
            }
        }

        // The auto animator is attached once the button is fully set up.
        VerticalPositionAutoAnimator.attach(this)
    }

    override fun createViews(context: Context): Views {
        val contentView = FrameLayout(context)

        val listView = RecyclerListView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BusinessSignInActivity.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setSelectorType(-1)
            // Top padding of status bar plus action bar height puts the first cell below the bar,
            // and with clipToPadding off the rows still scroll under it.
            setPadding(0, statusBarHeight + getCurrentActionBarHeight(), 0, 0)
        }

        contentView.addView(
            listView,
            createFrame(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.TOP,
            ),
        )

        return Views(contentView, listView)
    }

    /**
     * One instance is shared by the sign-in button and the three navigation callbacks; it is only
     * read from lambdas that run after construction, so its place below createViews is harmless.
     */
    private val debounceContext = DebounceContext()

    // region callbacks

    private fun onNeedDebugMenu() {
        debounceContext.debounce {
            // Reached from the title cell's tap counter once it reaches ten.
            presentFragment(activityDebug(currentAccount))
        }
    }

    private fun onResetPasswordClicked() {
        debounceContext.debounce {
            presentFragment(activityResetPassword())
        }
    }

    private fun onScanQrClicked() {
        debounceContext.debounce {
            presentFragment(activityBusinessSignScanQr())
        }
    }

    private fun onSignInClicked() {
        // performClick reuses the button's debounced listener instead of calling doSignIn
        // directly; when the fields are not filled, Done does nothing.
        if (actionButton?.isEnabled == true) {
            actionButton?.performClick()
        }
    }

    private fun onRequiredFieldsFilled(isFilled: Boolean) {
        // The safe call makes this a no-op if a text change happens before the action button
        // exists.
        actionButton?.isEnabled = isFilled
    }

    private fun doSignIn() {
        // Validate inputs
        if (!adapter.validateInputs()) {
            // Invalid input has already put its error on the field, so no request or progress
            // indicator starts.
            return
        }

        // Both values are read once here and captured by the callbacks, so edits made while the
        // requests run do not change what is hashed or sent.
        val passwordValue = adapter.getInputValue(CellType.PasswordEditText)
        val inputLoginEmail = InputLoginEmail(adapter.getInputValue(CellType.EmailEditText))

        (actionButton as? FabMaterial3)?.setProgress(true)
        // Get password salt
        bindRequest(
            getConnectionsManager().sendRequest(
                GetPasswordSalt(inputLoginEmail),
                onComplete = { response, error ->
                    if (error != null) {
                        // The completion callback may not run on the UI thread, so the error
                        // handling and the progress reset are both posted there.
                        runOnUiThread {
                            handleError(error.message)
                            (actionButton as? FabMaterial3)?.setProgress(false)
                        }
                        // Returns from only the callback lambda, which skips hashing and the
                        // second request.
                        return@sendRequest
                    }
                    if (response !is PasswordKdfAlgoSHA256PBKDF2HMACSHA512) {
                        // Any other salt reply, including null, stops the flow with a dialog that
                        // shows the raw response and turns the progress indicator off.
                        val errorDescription = "unexpected response in GetPasswordSalt: $response"
                        BuildVars.LOGS_ENABLED.takeIf { it }?.let { loggerWrapper.e(errorDescription) }
                        runOnUiThread {
                            AlertDialog.Builder(context, resourceProvider)
                                .setTitle(getString(R.string.SomethingWentWrong))
                                .setMessage(errorDescription)
                                .setPositiveButton(getString(R.string.OK)) { _, _ -> }
                                .create()
                                .show()
                            (actionButton as? FabMaterial3)?.setProgress(false)
                        }
                        return@sendRequest
                    }
                    // Compute password hash
                    val passwordHash = Crypto.sha256Pbkdf2HmacSha512PasswordHash(
                        passwordValue.toByteArray(Charsets.UTF_8),
                        response.salt1,
                        response.salt2,
                        response.iterations,
                    )

                    // Sign in using password
                    val inputSignInPasswordCredentials =
                        InputSignInPasswordCredentials(
                            login = inputLoginEmail,
                            algo = PasswordKdfAlgoSHA256PBKDF2HMACSHA512(
                                response.salt1,
                                response.salt2,
                                response.iterations,
                            ),
                            passwordHash = passwordHash,
                        )
                    bindRequest(
                        getConnectionsManager().sendRequest(
                            SignIn(inputSignInPasswordCredentials),
                            { response, error ->
                                runOnUiThread {
                                    (actionButton as? FabMaterial3)?.setProgress(false)
                                    // Server error codes go through handleError, which may mark
                                    // fields instead of showing a dialog.
                                    if (error != null) {
                                        handleError(error.message)
                                    } else if (response is AuthorizationItem) {
                                        // When the server asks for a password change, the plain
                                        // password is stored in CreatePasswordActivity before
                                        // handleAuthSuccess continues the flow.
                                        response.takeIf { it.passwordUpdate }?.let {
                                            CreatePasswordActivity.setTemporaryPassword(passwordValue)
                                        }
                                        handleAuthSuccess(response, false)
                                    } else {
                                        // Any reply that is neither an error nor an
                                        // AuthorizationItem is shown in a dialog; the progress
                                        // indicator was already turned off above.
                                        val errorDescription = "Unexpected response during sign in was received: $response"
                                        BuildVars.LOGS_ENABLED.takeIf { it }?.let { loggerWrapper.e(errorDescription) }
                                        AlertDialog.Builder(context, resourceProvider)
                                            .setTitle(getString(R.string.SomethingWentWrong))
                                            .setMessage(errorDescription)
                                            .setPositiveButton(getString(R.string.OK)) { _, _ -> }
                                            .create()
                                            .show()
                                    }
                                }
                            },
                            10,
                        ),
                    )
                },
                10,
            ),
        )
    }

    /**
     * Maps server error strings to feedback. The three invalid-login codes put an error under the
     * email field, a wrong login or password marks both fields, and any other string, such as a
     * network failure message, is shown verbatim in an error dialog.
     */
    private fun handleError(errorDescription: String) {
        when (errorDescription) {
            "EMAIL_INVALID", "USERNAME_INVALID", "COMPANY_SHORTNAME_INVALID" -> {
                adapter.showEmailInvalid()
            }
            "LOGIN_OR_PASSWORD_INVALID" -> {
                adapter.showEmailOrPasswordInvalid()
            }
            else -> {
                AlertDialog.Builder(context, resourceProvider)
                    .setTitle(getString(R.string.Error))
                    .setMessage(errorDescription)
                    .setPositiveButton(getString(R.string.OK)) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    // endregion callbacks
}
