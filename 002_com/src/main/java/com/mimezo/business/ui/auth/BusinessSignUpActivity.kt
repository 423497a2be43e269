/*
 * Runs a business-account sign-up form and submits it in a chain of network requests. The Adapter
 * builds one row per CellType and records each text field in its inputCells map as the row is
 * created. doSignUp reads values from that map, so it only sees fields whose rows exist. The
 * action button turns on once every required field has text. Submitting validates the fields,
 * fetches the password salt parameters, hashes the password on the device, then sends SignUp.
 * Errors go through processError, which may retry sign-up or start email verification; the OTP
 * screen's OnBusinessEmailOtpPassed event calls doSignUp again. Without company id and hash in the
 * bundle, a progress overlay is shown and the invite link in the arguments is processed.
 */
package com.mimezo.business.ui.auth

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.Crypto
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.deeplinks.BusinessSignUpInviteDeeplinkProcessor
import com.mimezo.messenger.deeplinks.CheckResult
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnBusinessEmailOtpPassed
import com.mimezo.messenger.validation.UserValidation
import com.mimezo.net.RpcError
import com.mimezo.net.schema.InputCompany
import com.mimezo.net.schema.InputCompanyItem
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.GetPasswordSalt
import com.mimezo.net.schema.auth.InputSignUpInviteInfo
import com.mimezo.net.schema.auth.SendVerifyEmailCode
import com.mimezo.net.schema.auth.SentEmailCode
import com.mimezo.net.schema.auth.SignUp
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.BaseAuthorizationFragment
import com.mimezo.ui.auth.createAuthSubtitleView
import com.mimezo.ui.auth.createAuthTitleView
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.activityBusinessEmailOtp
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getCurrentActionBarHeight
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.PasswordOutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.SimpleProgressView

class BusinessSignUpActivity(
    bundle: Bundle?,
) : BaseAuthorizationFragment(AuthorizationVariant.FirstLogin, bundle) {
    /**
     * Read from the fragment arguments, not the constructor bundle, and falls back to an empty
     * string; it is formatted into the title row.
     */
    private val companyName = arguments?.getString("companyName", "") ?: ""

    /**
     * Built on first access with no locking, for example when createViews assigns it to the list;
     * the form's state lives in its inputCells map.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        Adapter()
    }

    /**
     * Non-null only when both the company id and the access hash in the constructor bundle are
     * non-zero; null makes onFragmentCreate process the invite link and makes createViews add the
     * progress overlay.
     */
    private val inputCompany: InputCompany? = getInputCompany(bundle)

    /**
     * The action button's click goes through this context's debounce call before doSignUp runs.
     */
    private val debounceContext = DebounceContext()

    /**
     * createViews pads the list by status bar height plus action bar height, so the first row
     * starts below this bar.
     */
    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setBackgroundColor(getThemedColor("app_background"))
            setAddToContainer(false)
        }

    /**
     * The ordinal of each entry is also the adapter's view type, through associateBy in Adapter,
     * so both sides of that mapping follow the declared order.
     */
    enum class CellType {
        Title,
        Subtitle,
        FirstNameEditText,
        LastNameEditText,
        EmailEditText,
        PasswordEditText,
        ConfirmPasswordEditText,
        PasswordRequirements,
    }

    /**
     * Turns a server error code into a recovery step or an alert. For example,
     * "EMAIL_NOT_VERIFIED" calls verifyEmail with no dialog, "FLOOD_WAIT_30" matches the contains
     * check and shows the flood-wait text, and an unknown "XYZ" shows the generic text with "XYZ"
     * on a new line. The email argument is only used by the verification branch, and processInvite
     * passes an empty string.
     */
    private fun processError(email: String, errorCode: String) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.w("Error in SendVerifyEmailCode: $errorCode")
        }

        val alertMessage = when (errorCode) {
            "SUBSCRIPTION_QUANTITY_LIMIT" ->
                getString(R.string.SignUpSubscriptionQuantityLimit)

            "EMAIL_ALREADY_VERIFIED" -> {
                // Retries the whole sign-up after a 1000 ms delay on the UI thread; the return
                // skips the alert below.
                runOnUiThread(1_000L) {
                    doSignUp()
                }

                return
            }

            "EMAIL_NOT_VERIFIED" -> {
                // Sends a verification code and opens the OTP screen; once the code passes,
                // onEvent calls doSignUp again.
                verifyEmail(email)
                return
            }

            "EMAIL_OCCUPIED" ->
                getString(R.string.EmailOccupied)

            "INVITE_HASH_EXPIRED" ->
                getString(R.string.SignUpInviteExpired)

            "EMAIL_INVALID" -> {
                // Shows the problem inline on the email field rather than in a dialog.
                adapter.showEmailInvalid()
                return
            }

            else -> when {
                errorCode.contains("FLOOD_WAIT") ->
                    getString(R.string.FloodWait)

                else ->
                    "${getString(R.string.ErrorOccurred)}\n$errorCode"
            }
        }

        // Every code that reaches this point gets a dialog. Only an expired invite closes the
        // screen when OK is pressed, because the form cannot be submitted with that invite.
        AlertDialog
            .Builder(context, resourceProvider)
            .setTitle(formatString(R.string.UnableToSignUp))
            .setMessage(alertMessage)
            .setPositiveButton(getString(R.string.OK)) { _, _ ->
                if (errorCode == "INVITE_HASH_EXPIRED") {
                    finishFragment()
                }
            }.create()
            .show()
    }

    /**
     * Starts disabled; onRequiredFieldsFilled enables it once checkRequiredFieldsFilled finds no
     * empty required field.
     */
    override fun createActionButton(context: Context): View =
        FabMaterial3(context, resourceProvider).apply {
            setIcon(R.drawable.ic_arrow_right_24)
            isEnabled = false

            setOnClickListener {
                debounceContext.debounce {
                    doSignUp()
                }
            }
        }

    /**
     * Builds a full-size list over the root frame. It is padded down by the bar heights, and
     * clipToPadding is false so rows scroll up through the padded area instead of being cut off at
     * it.
     */
    override fun createViews(context: Context): Views {
        val fragmentView = FrameLayout(context)

        val listView = RecyclerListView(context)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        listView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        listView.clipToPadding = false
        listView.setSelectorType(-1)
        listView.setPadding(0, getStatusBarHeight() + getCurrentActionBarHeight(), 0, 0)

        fragmentView.addView(listView, createFrame(-1, -1, 48))

        // Overlays a centred spinner while the screen waits on the invite link, which is when no
        // company was passed in.
        if (inputCompany == null) {
            val progressView = SimpleProgressView(context, resourceProvider)
            fragmentView.addView(progressView, createFrame(-1, -1, Gravity.CENTER))
            progressView.start()
        }

        return Views(fragmentView, listView)
    }

    /**
     * Holds the root view, required by IFragmentViews, and the list, which is kept private.
     */
    data class Views(
        override val fragmentView: View,
        private val listView: RecyclerListView,
    ) : IFragmentViews

    /**
     * Processes the invite only when no company came in the bundle, and does it before the base
     * class finishes creating the fragment.
     */
    override fun onFragmentCreate(): Boolean {
        if (inputCompany == null) {
            arguments
                ?.getString(
                    "invite_link",
                )?.let { processInvite(it) }
        }

        return super.onFragmentCreate()
    }

    /**
     * Subscribes to the OTP-passed event so that a verified email resumes sign-up through onEvent.
     */
    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> =
            arrayListOf(
                OnBusinessEmailOtpPassed,
            )

    override fun onEvent(event: EventBus.Event) {
        if (event is OnBusinessEmailOtpPassed) {
            doSignUp()
        }
    }

    /**
     * The single place that switches the action button on and off; the null-safe call skips it if
     * no button exists yet.
     */
    private fun onRequiredFieldsFilled(isFilled: Boolean) {
        actionButton?.isEnabled = isFilled
    }

    /**
     * Shows the fixed row list from availableCells. Text fields are registered in inputCells when
     * their view holder is created, so validation, value reads and the required-field check all
     * cover only rows that have been created.
     */
    private inner class Adapter : SimpleAdapter<CellType>(
        availableCells,
        CellType.entries.associateBy { it.ordinal },
    ) {
        // Keyed by cell type. If a row's holder is created again, the new field replaces the old
        // entry, so reads use the latest view.
        private val inputCells = mutableMapOf<CellType, OutlineEditText>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: CellType?,
        ): ViewHolder {
            // Each text-field branch registers the new field through bindInputValueListener; the
            // title, subtitle and requirements rows are not registered.
            val view =
                when (type) {
                    CellType.Title -> createTitleCell(parent.context)
                    CellType.Subtitle -> createSubtitleCell(parent.context)
                    CellType.FirstNameEditText ->
                        createFirstNameEditTextCell(parent.context).also { editText ->
                            bindInputValueListener(CellType.FirstNameEditText, editText)
                        }

                    CellType.LastNameEditText ->
                        createLastNameEditTextCell(parent.context).also { editText ->
                            bindInputValueListener(CellType.LastNameEditText, editText)
                        }

                    CellType.EmailEditText ->
                        createEmailEditTextCell(parent.context).also { editText ->
                            bindInputValueListener(CellType.EmailEditText, editText)
                        }

                    CellType.PasswordEditText ->
                        createPasswordEditTextCell(parent.context).also { editText ->
                            bindInputValueListener(CellType.PasswordEditText, editText)
                        }

                    CellType.ConfirmPasswordEditText ->
                        createConfirmPasswordEditTextCell(parent.context).also { editText ->
                            bindInputValueListener(CellType.ConfirmPasswordEditText, editText)
                        }

                    CellType.PasswordRequirements -> createPasswordRequirementsCell(parent.context)

                    else -> throw IllegalStateException("Cannot create ViewHolder with cell $type")
                }

            return ViewHolder(view, type)
        }

        // Left empty because every row is fully set up in onCreateViewHolder, and each type
        // appears once in the list.
        override fun onBindViewHolder(
            holder: ViewHolder,
            i: Int,
        ) {
        }

        // Returns an empty string when that field's row has not been created.
        fun getInputValue(cellType: CellType): String = inputCells[cellType]?.text ?: ""

        fun showEmailInvalid() {
            inputCells[CellType.EmailEditText]?.showError(getString(R.string.InvalidEmail))
        }

        // Checks every registered field and keeps going after a failure, so all errors show at
        // once. Last name is not checked. For example, password "abc" with confirm "abd" shows the
        // password rule error if validatePassword rejects it, also shows the mismatch on the
        // confirm field, and returns false.
        fun validateInputs(): Boolean {
            var inputsValid = true

            inputCells.forEach { (type, inputCell) ->
                val inputValue = inputCell.text

                when (type) {
                    CellType.FirstNameEditText -> {
                        if (!UserValidation.isFirstNameValid(inputValue)) {
                            inputCell.showError(getString(R.string.InvalidFirstName))
                            inputsValid = false
                        }
                    }

                    CellType.EmailEditText -> {
                        if (!UserValidation.isEmailValid(inputValue)) {
                            inputCell.showError(getString(R.string.InvalidEmail))
                            inputsValid = false
                        }
                    }

                    CellType.PasswordEditText -> {
                        val result = UserValidation.validatePassword(inputValue)

                        if (result is UserValidation.PasswordValidationResult.Error) {
                            inputCell.showError(getString(result.cause))
                            inputsValid = false
                        }

                        // The confirm field is compared inside the password branch, so a mismatch
                        // is only flagged when the password field is registered.
                        val passwordConfirm = inputCells[CellType.ConfirmPasswordEditText]

                        if (inputValue != passwordConfirm?.text) {
                            passwordConfirm?.showError(getString(R.string.PasswordDoNotMatch))
                            inputsValid = false
                        }
                    }

                    else -> Unit
                }
            }

            return inputsValid
        }

        // Registers the field for reads and validation, then re-runs the required-field check
        // after each edit.
        private fun bindInputValueListener(
            type: CellType,
            text: OutlineEditText,
        ) {
            inputCells[type] = text
            text.attachedEditText.addTextChangedListener(
                afterTextChanged = { checkRequiredFieldsFilled() },
            )
        }

        // Last name is optional and every other registered field must be non-empty. For example,
        // first name "Ann", an email and both passwords filled with last name empty enables the
        // button, and clearing the email disables it again.
        fun checkRequiredFieldsFilled() {
            val inputs =
                inputCells.filterKeys {
                    it != CellType.LastNameEditText
                }

            val hasEmpty =
                inputs.any { input ->
                    input.value.text.isEmpty()
                }

            onRequiredFieldsFilled(!hasEmpty)
        }

        // The title text is the formatted string with companyName inserted.
        private fun createTitleCell(context: Context): View {
            val result =
                createAuthTitleView(context, resourceProvider).apply {
                    text =
                        formatString(
                            R.string.WelcomeToLanlerex,
                            companyName,
                        )
                }

            result.layoutParams =
                createFrame(
                    -1,
                    -2,
                    Gravity.NO_GRAVITY,
                    24.dp,
                    0,
                    24.dp,
                    0,
                )

            return result
        }

        private fun createSubtitleCell(context: Context): View {
            val result = createAuthSubtitleView(context, resourceProvider)

            result.layoutParams =
                createFrame(
                    -1,
                    -2,
                    Gravity.NO_GRAVITY,
                    24.dp,
                    8.dp,
                    24.dp,
                    0,
                )

            return result
        }

        // The keyboard's done action moves focus along first name, last name, email, password and
        // confirm; on the confirm field it submits through onConfirmClicked.
        private fun createFirstNameEditTextCell(context: Context): OutlineEditText =
            OutlineEditText(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        -1,
                        -2,
                        Gravity.NO_GRAVITY,
                        24.dp,
                        32.dp,
                        24.dp,
                        0,
                    )

                hintText = getString(R.string.FirstNameHint)

                setOnActionDone {
                    focusCell(CellType.LastNameEditText)
                }
            }

        private fun createLastNameEditTextCell(context: Context): OutlineEditText =
            OutlineEditText(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        -1,
                        -2,
                        Gravity.NO_GRAVITY,
                        24.dp,
                        16.dp,
                        24.dp,
                        0,
                    )

                hintText = getString(R.string.LastNameSmall)

                setOnActionDone {
                    focusCell(CellType.EmailEditText)
                }
            }

        private fun createEmailEditTextCell(context: Context): OutlineEditText =
            OutlineEditText(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        -1,
                        -2,
                        Gravity.NO_GRAVITY,
                        24.dp,
                        16.dp,
                        24.dp,
                        0,
                    )

                hintText = getString(R.string.Email)
                // Trims the email when the field loses focus, so validation and doSignUp read it
                // without surrounding spaces; the new text also fires the required-field listener.
                setOnFocusChangedListener { isFocused ->
                    if (!isFocused) {
                        text = text.trim()
                    }
                }

                setOnActionDone {
                    focusCell(CellType.PasswordEditText)
                }
            }

        // A PasswordOutlineEditText subclass returned as OutlineEditText so it can be stored in
        // inputCells like the other fields.
        private fun createPasswordEditTextCell(context: Context): OutlineEditText =
            PasswordOutlineEditText(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        -1,
                        -2,
                        Gravity.NO_GRAVITY,
                        24.dp,
                        16.dp,
                        24.dp,
                        0,
                    )

                hintText = getString(R.string.LoginPassword)

                setOnActionDone {
                    focusCell(CellType.ConfirmPasswordEditText)
                }
            }

        private fun createConfirmPasswordEditTextCell(context: Context): OutlineEditText =
            PasswordOutlineEditText(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        -1,
                        -2,
                        Gravity.NO_GRAVITY,
                        24.dp,
                        16.dp,
                        24.dp,
                        0,
                    )

                hintText = getString(R.string.LoginConfirmPassword)

                // Submitting from the keyboard follows the same enabled check and debounce as
                // tapping the button.
                setOnActionDone(this@BusinessSignUpActivity::onConfirmClicked)
            }

        // Static hint row that shows the password rules text under the password fields.
        private fun createPasswordRequirementsCell(context: Context): View {
            val cell =
                TextHintCell(context, resourceProvider).apply {
                    set(getString(R.string.CreatePasswordRequirements))
                }

            cell.layoutParams =
                createFrame(
                    -1,
                    -2,
                    Gravity.START,
                    16.dp,
                    10.dp,
                    16.dp,
                    0,
                )

            return cell
        }

        // Does nothing if the target row has not been created yet.
        private fun focusCell(type: CellType) {
            inputCells[type]?.requestFocus()
        }

        override fun isEnabled(holder: ViewHolder): Boolean = true
    }

    /**
     * Simulates a tap only when the button is enabled, so keyboard submit cannot skip the
     * required-field check; performClick runs the debounced click handler.
     */
    internal fun onConfirmClicked() {
        if (actionButton?.isEnabled == true) {
            actionButton?.performClick()
        }
    }

    /**
     * A missing key gives 0 from the Bundle getters, which counts as absent. For example, id 5
     * with access hash 0 returns null.
     */
    private fun getInputCompany(bundle: Bundle?): InputCompany? {
        val id = bundle?.getInt("companyId") ?: 0
        val accessHash = bundle?.getLong("companyAccessHash") ?: 0L

        return if (id != 0 && accessHash != 0L) {
            InputCompanyItem(
                id,
                accessHash,
            )
        } else {
            null
        }
    }

    /**
     * Stops at the first failed validation. Otherwise it turns on the button spinner and requests
     * the salt parameters. From the response it derives a PBKDF2 hash, and the SignUp request
     * carries that hash and the algorithm object rather than the typed password. Every failure
     * path turns the spinner off again. On success the spinner stays on and handleAuthSuccess
     * takes over.
     */
    private fun doSignUp() {
        if (!adapter.validateInputs()) {
            return
        }

        // The invite string comes from the arguments, with an empty string when it is missing.
        val invite = arguments?.getString("invite", "") ?: ""
        val email = adapter.getInputValue(CellType.EmailEditText)
        val password = adapter.getInputValue(CellType.PasswordEditText)

        (actionButton as? FabMaterial3)?.setProgress(true)

        val getPasswordSalt = GetPasswordSalt()

        val getPasswordRequestId =
            connectionsManager.sendRequest(
                getPasswordSalt,
                { response, error ->
                    if (error != null) {
                        // Errors are handled on the UI thread because processError may show
                        // dialogs or touch views.
                        runOnUiThread {
                            processError(email, error.message)
                            (actionButton as? FabMaterial3)?.setProgress(false)
                        }
                    } else {
                        when (response) {
                            is PasswordKdfAlgoSHA256PBKDF2HMACSHA512 -> {
                                // Runs in the response callback, using the server's two salts and
                                // iteration count with the typed password bytes.
                                val passwordHash =
                                    Crypto.sha256Pbkdf2HmacSha512PasswordHash(
                                        password.toByteArray(),
                                        response.salt1,
                                        response.salt2,
                                        response.iterations,
                                    )

                                // The name fields are read here when the salt response arrives,
                                // not when the button was pressed.
                                val signUp =
                                    SignUp(
                                        InputSignUpInviteInfo(
                                            adapter.getInputValue(CellType.FirstNameEditText),
                                            adapter.getInputValue(CellType.LastNameEditText),
                                            null,
                                            email,
                                            invite,
                                            response,
                                            passwordHash,
                                        ),
                                    )

                                val signUpRequestId =
                                    connectionsManager.sendRequest(
                                        signUp,
                                        { response, error ->
                                            runOnUiThread {
                                                when {
                                                    // On success, and when the response sets
                                                    // passwordUpdate, the typed password is handed to
                                                    // CreatePasswordActivity before authorization
                                                    // completes.
                                                    response is AuthorizationItem -> {
                                                        if (response.passwordUpdate) {
                                                            CreatePasswordActivity.setTemporaryPassword(
                                                                password,
                                                            )
                                                        }

                                                        handleAuthSuccess(
                                                            response,
                                                            false,
                                                        )
                                                    }

                                                    // Server errors go through processError, which may
                                                    // retry, start email verification or show a dialog;
                                                    // the spinner is turned off afterwards.
                                                    error != null -> {
                                                        processError(email, error.message)
                                                        (actionButton as? FabMaterial3)?.setProgress(
                                                            false,
                                                        )
                                                    }

                                                    else -> {
                                                        // Neither an authorization nor an error: the raw
                                                        // response text is shown to the user, and logged
                                                        // when logging is enabled.
                                                        val message =
                                                            "Unexpected response during sign in was received: $response"

                                                        if (BuildVars.LOGS_ENABLED) {
                                                            loggerWrapper.e(
                                                                message,
                                                            )
                                                        }

                                                        AlertDialog
                                                            .Builder(context, resourceProvider)
                                                            .setTitle(
                                                                getString(R.string.SomethingWentWrong),
                                                            ).setMessage(message)
                                                            .setPositiveButton(
                                                                getString(R.string.OK),
                                                            ) { _, _ -> }
                                                            .create()
                                                            .show()

                                                        (actionButton as? FabMaterial3)?.setProgress(
                                                            false,
                                                        )
                                                    }
                                                }
                                            }
                                        },
                                        10,
                                    )

                                // Links the sign-up request to this screen's classGuid, as is done
                                // for every request made here.
                                connectionsManager.bindRequestToGuid(
                                    signUpRequestId,
                                    classGuid,
                                )
                            }

                            else -> {
                                // Reached when the salt response uses an algorithm other than
                                // SHA256-PBKDF2-HMAC-SHA512, which is the only one that can be
                                // hashed here.
                                val message =
                                    "unexpected response in GetPasswordSalt: $response"

                                // Logged only in debug builds through the debug logger, unlike the
                                // LOGS_ENABLED checks elsewhere.
                                if (BuildVars.DEBUG_VERSION) {
                                    Loggable.getDebugLoggerWrapper(tag).e(message)
                                }

                                runOnUiThread {
                                    AlertDialog
                                        .Builder(context, resourceProvider)
                                        .setTitle(
                                            getString(R.string.SomethingWentWrong),
                                        ).setMessage(message)
                                        .setPositiveButton(getString(R.string.OK)) { _, _ -> }
                                        .create()
                                        .show()

                                    (actionButton as? FabMaterial3)?.setProgress(false)
                                }
                            }
                        }
                    }
                },
                10,
            )

        connectionsManager.bindRequestToGuid(
            getPasswordRequestId,
            classGuid,
        )
    }

    /**
     * On success the processor's action runs. On failure a non-null message goes through
     * processError with an empty email, so a failed invite shows the same dialogs, and
     * "INVITE_HASH_EXPIRED" closes the screen. NeedProcess is ignored here.
     */
    private fun processInvite(link: String) =
        BusinessSignUpInviteDeeplinkProcessor(this).process(link) { result ->
            when (result) {
                is CheckResult.Success -> {
                    // do success action
                    result.action.doAction()
                }

                is CheckResult.Failed -> {
                    runOnUiThread {
                        result.message?.let {
                            processError("", it)
                        }
                    }
                }

                is CheckResult.NeedProcess -> Unit
            }
        }

    /**
     * Asks the server to send an email code. An error turns off the spinner and goes back through
     * processError. A response opens the OTP screen with the transaction hash and code length; a
     * successful OTP later posts the event that resumes doSignUp.
     */
    private fun verifyEmail(email: String) {
        val sendVerifyMail = SendVerifyEmailCode(email)

        val requestId =
            connectionsManager.sendRequest(
                sendVerifyMail,
                { response: SentEmailCode?, error: RpcError? ->
                    runOnUiThread {
                        when {
                            error != null -> {
                                (actionButton as? FabMaterial3)?.setProgress(false)
                                processError(email, error.message)
                            }

                            response != null -> {
                                presentFragment(
                                    activityBusinessEmailOtp(
                                        email,
                                        response.txHash,
                                        response.length,
                                    ),
                                )
                            }
                        }
                    }
                },
                10,
            )

        connectionsManager.bindRequestToGuid(
            requestId,
            classGuid,
        )
    }

    companion object {
        /**
         * A getter, so each access builds a new list; this order sets the rows from top to bottom,
         * and with no null entries listOfNotNull keeps all eight.
         */
        private val availableCells: List<CellType>
            get() =
                listOfNotNull(
                    CellType.Title,
                    CellType.Subtitle,
                    CellType.FirstNameEditText,
                    CellType.LastNameEditText,
                    CellType.EmailEditText,
                    CellType.PasswordEditText,
                    CellType.ConfirmPasswordEditText,
                    CellType.PasswordRequirements,
                )
    }
}
