/*
 * Lets the user set a new account password, either replacing a temporary password or resetting
 * without one, and then moves on to the post-login screen. The constructor's mode ordinal and the
 * companion's stored temporary password decide which list cells appear. Those cells are built once
 * by the inner Adapter and read back through their view holders when the Save button is tapped.
 * The typed values are checked by validatePassword, then tryChangeTemporaryPassword or
 * tryResetPassword fetches the salts, hashes locally and sends UpdatePassword. Any failure is
 * shown by onError. The companion's temporary password must be set before construction and is
 * cleared on success and when the fragment is destroyed.
 */
package com.mimezo.business.ui.auth

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.core.Crypto
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.messenger.validation.UserValidation
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.InputPasswordEmpty
import com.mimezo.net.schema.InputPasswordItem
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.RpcError
import com.mimezo.net.schema.auth.GetPasswordSalts
import com.mimezo.net.schema.auth.PasswordSalts
import com.mimezo.net.schema.auth.UpdatePassword
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.auth.checkCompanyInfo
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityAfterLogin
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getCurrentActionBarHeight
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.PasswordOutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView

/**
 * Screen for creating a password.
 *
 * Two modes:
 *  - Change temporary password
 *  - Reset password
 */
class CreatePasswordActivity(modeOrdinal: Int, bundle: Bundle?) : KotlinFragment(bundle) {
    /**
     * Lazy because the adapter's defaultItems call getAvailableCells, which reads
     * askTemporaryPassword. An eager initializer here would run before currentMode and
     * askTemporaryPassword below are assigned, so it would see their default values and build the
     * wrong cell list.
     */
    private val adapter by lazy(::Adapter)

    private val currentMode: Mode = Mode.fromOrdinal(modeOrdinal)

    /**
     * True only in ChangeTemporaryPassword mode when no temporary password was handed over through
     * the companion. Because it is read once at construction, setTemporaryPassword must be called
     * before the fragment is created.
     */
    private val askTemporaryPassword: Boolean = temporaryPassword.isNullOrEmpty() && currentMode == Mode.ChangeTemporaryPassword

    /**
     * Holds the animator attached to the Save button in createActionButton and stays null until
     * that method runs.
     */
    private var fabVerticalPositionAnimator: VerticalPositionAutoAnimator? = null

    private val debounceContext = DebounceContext()

    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(OpenEvent(OpenEvent.Target.EnterPassword).withFlowId(flowId))
    }

    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            // The action bar is kept out of the container, so the list's top padding in
            // createViews makes room for it instead.
            setAddToContainer(false)
        }

    override fun createActionButton(context: Context): View {
        val fab = FabMaterial3(context, resourceProvider).apply {
            setIcon(R.drawable.ic_check_default_24)
            setText(getString(R.string.Save))
            setOnClickListener {
                debounceContext.debounce {
                    // getOutlineEditText returns null when the TemporaryPassword cell is not in
                    // the list (askTemporaryPassword false). In that case the password stored in
                    // the companion is used instead.
                    val temporaryPassword = (getOutlineEditText(CellType.TemporaryPassword)?.text ?: Companion.temporaryPassword)

                    val password = getOutlineEditText(CellType.Password)?.text
                    val confirmPassword = getOutlineEditText(CellType.ConfirmPassword)?.text


                    // An Error result highlights only the first failing cell; nothing is sent
                    // until all checks pass.
                    when (val validationResult = validatePassword(temporaryPassword, password, confirmPassword)) {
                        is ValidationResult.Error -> {
                            getOutlineEditText(validationResult.cell)?.showError(validationResult.message)
                        }

                        ValidationResult.Valid -> {
                            // Both flows hash on the client after fetching salts, and they differ
                            // only in what they send as the current password.
                            if (currentMode == Mode.ChangeTemporaryPassword) {
                                tryChangeTemporaryPassword(temporaryPassword, password)
                            } else {
                                tryResetPassword(password)
                            }
                        }
                    }
                }
            }
        }
        fabVerticalPositionAnimator = VerticalPositionAutoAnimator.attach(fab)

        return fab
    }

    override fun createViews(context: Context): Views {
        val root = FrameLayout(context)

        // Selection is disabled both here and through setSelectorType(-1), so tapping a cell shows
        // no list highlight.
        val listView = object : RecyclerListView(context) {
            override fun allowSelectChildAtPosition(child: View): Boolean = false
        }.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CreatePasswordActivity.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setSelectorType(-1)

            // Top padding equals status bar plus action bar height, and clipToPadding is false, so
            // the first cell starts below the overlaid bar but content can scroll under it.
            setPadding(paddingLeft, getStatusBarHeight() + getCurrentActionBarHeight(),paddingRight ,paddingBottom)
        }

        with(root) {
            addView(listView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP))
        }

        return Views(root, listView)
    }

    override fun onResume() {
        super.onResume()
        // findViewHolderForLayoutPosition returns null until the list has laid out, so the focus
        // request is deferred instead of running immediately in onResume.
        runOnUiThread(150) {
            // The first editable cell gets focus: TemporaryPassword when it is shown, otherwise
            // Password.
            focusCell(if (askTemporaryPassword) CellType.TemporaryPassword else CellType.Password)
        }
    }

    /**
     * Request focus on the specified cell
     */
    private fun focusCell(cellType: CellType) {
        // Null when the cell type is not in the adapter's items, for example TemporaryPassword in
        // reset mode, and then nothing is focused.
        val position = adapter.getItemPosition(cellType)
        if (position != null) {
            (views as Views?)?.listView?.findViewHolderForLayoutPosition(position)?.itemView?.apply {
                requestFocus()
                // The keyboard opens only for edit-text cells; focusing another cell type just
                // moves focus.
                if (this is OutlineEditText) {
                    openKeyboard()
                }
            }
        }
    }

    /**
     * Validate temporary password, new password and its confirmation
     *
     * @return [ValidationResult.Valid] if all data is filled and is valid, otherwise the error of the first invalid cell
     */
    private fun validatePassword(
        temporaryPassword: String?,
        password: String?,
        confirmPassword: String?,
    ): ValidationResult {
        // The temporary password is required only when this screen asks for it; a value stored in
        // the companion skips this check.
        if (askTemporaryPassword && temporaryPassword.isNullOrEmpty()) {
            return ValidationResult.Error(CellType.TemporaryPassword, getString(R.string.CreatePasswordValidationEnterTemporary))
        }
        // Rules for the new password come from UserValidation, and its error cause is a string
        // resource resolved here.
        when (val validation = UserValidation.validatePassword(password)) {
            is UserValidation.PasswordValidationResult.Error -> return ValidationResult.Error(CellType.Password, getString(validation.cause))
            else -> {}
        }
        if (confirmPassword.isNullOrEmpty()) {
            return ValidationResult.Error(CellType.ConfirmPassword, getString(R.string.LoginConfirmPassword))
        } else if (!TextUtils.equals(password, confirmPassword)) {
            return ValidationResult.Error(CellType.ConfirmPassword, getString(R.string.PasswordDoNotMatch))
        }

        return ValidationResult.Valid
    }

    /**
     * Needed for CellType.entries. Each view type is the CellType ordinal, so availableTypes maps
     * that int back to the enum.
     */
    @OptIn(ExperimentalStdlibApi::class)
    inner class Adapter : SimpleAdapter<CellType>(
        defaultItems = getAvailableCells(),
        availableTypes = CellType.entries.associateBy { it.ordinal }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, type: CellType?): SimpleAdapter.ViewHolder {
            val view = when (type) {
                CellType.Title -> createTitleCell(parent.context, resourceProvider)
                CellType.Subtitle -> createSubtitleCell(parent.context, resourceProvider)
                CellType.TemporaryPassword -> createTemporaryPasswordCell(
                    context = parent.context,
                    provider = resourceProvider
                )

                CellType.NewPasswordSection -> createNewPasswordSectionCell(parent.context, resourceProvider)
                CellType.Password -> createPasswordCell(parent.context, resourceProvider)
                CellType.PasswordRequirements -> createPasswordRequirementsCell(parent.context, resourceProvider)
                CellType.ConfirmPassword -> createConfirmPasswordCell(parent.context, resourceProvider)
                // An unmapped view type falls back to an empty cell tagged Unknown rather than
                // failing.
                CellType.Unknown, null -> EmptyCell(parent.context)
            }

            return SimpleAdapter.ViewHolder(view, type ?: CellType.Unknown)
        }

        // Every cell gets its text and listeners when it is created and shows no per-position
        // data, so there is nothing to bind.
        override fun onBindViewHolder(
            holder: SimpleAdapter.ViewHolder,
            position: Int
        ) {
            // NOP
        }

        override fun isEnabled(holder: SimpleAdapter.ViewHolder): Boolean = true
    }

    fun createTitleCell(context: Context, provider: Theme.ResourcesProvider?) = AppTextView(context, provider).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        setTextColor(getThemedColor("app_onBackground"))
        text = getTitleString()

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            0,
            getDp(16),
            0
        )
    }

    /**
     * Title and subtitle text follow the mode; the enum has exactly these two cases, so the when
     * needs no else branch.
     */
    private fun getTitleString(): String = when (currentMode) {
        Mode.ChangeTemporaryPassword -> getString(R.string.CreatePasswordTitle)
        Mode.ResetPassword -> getString(R.string.ResetCreatePasswordTitle)
    }

    fun createSubtitleCell(context: Context, provider: Theme.ResourcesProvider?) = AppTextView(context, provider).apply {
        setStyle(AppTextView.Style.Subtitle3)
        text = getSubtitleString()
        setLineSpacing(0.0f, 1.2f)

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            getDp(8),
            getDp(16),
            0
        )
    }

    private fun getSubtitleString(): String = when (currentMode) {
        Mode.ChangeTemporaryPassword -> getString(R.string.CreatePasswordSubtitle)
        Mode.ResetPassword -> getString(R.string.ResetCreatePasswordSubtitle)
    }

    private fun createTemporaryPasswordCell(context: Context, provider: Theme.ResourcesProvider?) = PasswordOutlineEditText(context, provider).apply {
        setHintText(getString(R.string.TemporaryPassword))
        // The keyboard's Next action on this cell moves focus to the new-password field, and
        // Password's Next moves on to ConfirmPassword.
        setOnActionNext {
            focusCell(CellType.Password)
        }

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            getDp(24),
            getDp(16),
            0
        )
    }

    private fun createNewPasswordSectionCell(context: Context, provider: Theme.ResourcesProvider?) = SectionCell(context, provider).apply {
        set(getString(R.string.CreatePasswordNewSection))
    }

    private fun createPasswordCell(context: Context, provider: Theme.ResourcesProvider?) = PasswordOutlineEditText(context, provider).apply {
        setHintText(getString(R.string.LoginPassword))
        setOnActionNext {
            focusCell(CellType.ConfirmPassword)
        }

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            getDp(24),
            getDp(16),
            0
        )
    }

    private fun createPasswordRequirementsCell(context: Context, provider: Theme.ResourcesProvider?) = TextHintCell(context, provider).apply {
        set(getString(R.string.CreatePasswordRequirements))

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            getDp(16),
            getDp(16),
            0
        )
    }

    private fun createConfirmPasswordCell(context: Context, provider: Theme.ResourcesProvider?) = PasswordOutlineEditText(context, provider).apply {
        setHintText(getString(R.string.LoginConfirmPassword))

        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START,
            getDp(16),
            getDp(24),
            getDp(16),
            0
        )
    }

    /**
     * Reset password of the user:
     * request password salts via [GetPasswordSalts],
     * hash the new password and create [InputPasswordItem] with [InputPasswordEmpty] as the old one,
     * send request to change password
     */
    private fun tryResetPassword(newPassword: String?) {
        // Reads as true when the value is null or empty, because a null receiver makes the safe
        // call produce null, which is not equal to false.
        if (newPassword?.isEmpty() != false) {
            onError("New password can't be empty")
            return
        }

        // The salts response callback touches dialogs and navigation, so its handling is posted to
        // the UI thread.
        connectionsManager.sendRequest(GetPasswordSalts) { response: PasswordSalts?, error: RpcError? ->
            runOnUiThread {
                if (error != null) {
                    onError("Can't get password salts: $error", error.message)
                    return@runOnUiThread
                }

                if (response == null) {
                    onError("Unexpected response was received: $response")
                    return@runOnUiThread
                }

                // Only the new-password algorithm is used. Its two salts and iteration count feed
                // the PBKDF2 hash, and only the resulting hash goes into the request, never the
                // plain text.
                val newAlgo = response.new as PasswordKdfAlgoSHA256PBKDF2HMACSHA512
                val newPasswordHash = Crypto.sha256Pbkdf2HmacSha512PasswordHash(
                    newPassword.toByteArray(),
                    newAlgo.salt1,
                    newAlgo.salt2,
                    newAlgo.iterations
                )

                val newPassword = InputPasswordItem(newAlgo, newPasswordHash)

                // InputPasswordEmpty stands in for the current password, since a reset has no old
                // password to prove.
                val updatePasswordRequest = UpdatePassword(
                    current = InputPasswordEmpty,
                    new = newPassword
                )

                connectionsManager.sendRequest(updatePasswordRequest) { response, error ->
                    runOnUiThread {
                        // Only a BoolTrue reply counts as success; any other reply, or an error,
                        // falls through to onError.
                        if (response is BoolTrue) {
                            // Clears the pending password-change flags and persists the config
                            // before moving to the post-login screen.
                            userConfig.authorizationChangePasswordRequired = false
                            userConfig.authorizationChangePasswordMode = -1
                            userConfig.saveConfig(false)
                            checkCompanyInfo(UserConfig.selectedAccount, true)
                            presentFragment(activityAfterLogin(true), true)
                        } else {
                            onError("Can't update password: $response", error?.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Change current temporary password to [newPassword]
     */
    private fun tryChangeTemporaryPassword(temporaryPassword: String?, newPassword: String?) {
        // Only null is rejected here; validatePassword has already refused an empty value when the
        // field was shown.
        if (temporaryPassword == null) {
            onError("Temporary password can't be empty")
            return
        }


        if (newPassword?.isEmpty() != false) {
            onError("New password can't be empty")
            return
        }

        // Same salts round trip as the reset flow, but here both the current and the new algorithm
        // are read from the response.
        connectionsManager.sendRequest(GetPasswordSalts) { response: PasswordSalts?, error: RpcError? ->
            runOnUiThread {
                if (error != null) {
                    onError("Can't get password salts: $error", error.message)
                    return@runOnUiThread
                }

                if (response == null) {
                    onError("Unexpected response was received: $response")
                    return@runOnUiThread
                }

                // The temporary password is hashed with the server's current-password parameters,
                // so the server can check it matches before accepting the new hash.
                val currentAlgo = response.current as PasswordKdfAlgoSHA256PBKDF2HMACSHA512
                val currentPasswordHash = Crypto.sha256Pbkdf2HmacSha512PasswordHash(
                    temporaryPassword.toByteArray(),
                    currentAlgo.salt1,
                    currentAlgo.salt2,
                    currentAlgo.iterations
                )

                val newAlgo = response.new as PasswordKdfAlgoSHA256PBKDF2HMACSHA512
                val newPasswordHash = Crypto.sha256Pbkdf2HmacSha512PasswordHash(
                    newPassword.toByteArray(),
                    newAlgo.salt1,
                    newAlgo.salt2,
                    newAlgo.iterations
                )

                val currentPassword = InputPasswordItem(currentAlgo, currentPasswordHash)
                val newPassword = InputPasswordItem(newAlgo, newPasswordHash)

                val updatePasswordRequest = UpdatePassword(
                    current = currentPassword,
                    new = newPassword
                )

                connectionsManager.sendRequest(updatePasswordRequest) { response, error ->
                    runOnUiThread {
                        if (response is BoolTrue) {
                            // On success the shared temporary password is dropped so a later
                            // instance of this screen does not reuse it.
                            Companion.temporaryPassword = null
                            userConfig.authorizationChangePasswordRequired = false
                            userConfig.authorizationChangePasswordMode = -1
                            userConfig.saveConfig(false)
                            checkCompanyInfo(UserConfig.selectedAccount, true)
                            presentFragment(activityAfterLogin(true, flowId), true)
                        } else {
                            onError("Can't update password: $response", error?.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * The message argument only goes to the log, and only when logging is enabled. The dialog
     * shows detail, which many callers omit, so it can appear with just its title.
     */
    private fun onError(message: String, detail: String? = null) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.e(message)
        }

        AlertDialog.Builder(context, resourceProvider)
            .setTitle(getString(R.string.CreatePasswordError))
            .setMessage(detail)
            .setPositiveButton(getString(R.string.OK)) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Resolves a cell type to its live edit text through the adapter position and the laid-out
     * view holder. It yields null if the type is absent, the holder is not laid out, or the view
     * is not an OutlineEditText.
     */
    private fun getOutlineEditText(cell: CellType) = adapter.getItemPosition(cell)?.let<Int, OutlineEditText?> { position ->
        (views as Views?)?.listView?.findViewHolderForLayoutPosition(position)?.itemView as? OutlineEditText
    }

    /**
     * For example, ChangeTemporaryPassword with no stored password gives seven cells, while the
     * other cases drop TemporaryPassword and NewPasswordSection and give five. listOfNotNull
     * removes the skipped entries while keeping the order.
     */
    private fun getAvailableCells(): List<CellType> {
        val tempPassword = if (askTemporaryPassword) CellType.TemporaryPassword else null
        val newPasswordSection = if (askTemporaryPassword) CellType.NewPasswordSection else null
        return listOfNotNull(
            CellType.Title,
            CellType.Subtitle,
            tempPassword,
            newPasswordSection,
            CellType.Password,
            CellType.PasswordRequirements,
            CellType.ConfirmPassword,
        )
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        // Wipes the shared temporary password when the screen goes away, whether or not the change
        // succeeded.
        temporaryPassword = null
    }

    /**
     * Cell types of the list
     */
    enum class CellType {
        /**
         * Unknown has ordinal 0 and is never in the item list; the adapter uses it only as the
         * fallback for unmapped view types.
         */
        Unknown,
        Title,
        Subtitle,
        TemporaryPassword,
        NewPasswordSection,
        Password,
        PasswordRequirements,
        ConfirmPassword,
    }

    /**
     * Current mode
     */
    enum class Mode {
        ChangeTemporaryPassword,
        ResetPassword;

        companion object {
            /**
             * Maps an ordinal back to [Mode], falling back to [ChangeTemporaryPassword]
             */
            fun fromOrdinal(ordinalValue: Int): Mode = if (ordinalValue == ResetPassword.ordinal) ResetPassword else ChangeTemporaryPassword
        }
    }

    /**
     * Type of validation result:
     *  - [Valid] - all entered passwords are valid;
     *  - [Error] - the [Error.cell] contains an invalid value;
     */
    sealed interface ValidationResult {
        data object Valid : ValidationResult
        data class Error(val cell: CellType, val message: String) : ValidationResult
    }

    /**
     * Pairs the fragment's root view with the list so cell lookups can reach view holders through
     * the views cast.
     */
    data class Views(
        override val fragmentView: View,
        val listView: RecyclerListView
    ) : IFragmentViews

    /**
     * The stored password is static and shared by every instance of this screen. It outlives the
     * fragment object until it is cleared on success or on destroy.
     */
    companion object {
        fun setTemporaryPassword(password: String?) {
            temporaryPassword = password
        }

        private var temporaryPassword: String? = null
    }
}
