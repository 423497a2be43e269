/*
 * Drives a screen for creating, changing, confirming and checking an app PIN or passcode, shown as
 * a list of cells with a bottom status view and a floating next button. A single State of mode and
 * variant decides which cells exist and what they say, and the inner Adapter keeps references to
 * the input cells and turns input into processNext calls. Create and Update move to Confirm with
 * the first entry kept in State. Confirm stores a salted SHA-256 hash in SharedConfig, and Check
 * verifies against it under a retry timeout. Errors show in the bottom view and clear after 5000
 * ms or on the next PIN edit.
 */
package com.mimezo.ui.passcode

import android.content.Context
import android.os.SystemClock
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.Utilities
import com.mimezo.messenger.eventbus.OnPasscodeSet
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.auth.views.CodeFieldCell
import com.mimezo.ui.framework.adapter.MutableSimpleAdapter
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityMain
import com.mimezo.ui.framework.navigation.activityPasscodeSettings
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.cancelRunOnUiThread
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.performHapticFeedback
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.PasswordOutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.passcode.views.PasscodeBottomView
import kotlin.math.ceil

/**
 * mode and variant are only starting values, and later code reads state instead, except
 * createActionButton, which still checks the constructor mode.
 */
class PasscodeActivity(
    private val mode: Mode,
    private val variant: Variant,
) : KotlinFragment() {
    // region properties

    constructor() : this(
        mode =
            if (SharedConfig.passcodeType == 0) {
                // passcodeType 0 is the value processConfirm writes for a PIN, so the no-argument
                // constructor checks in the last saved mode; any other value means Passcode.
                Mode.PinCode
            } else {
                Mode.Passcode
            },
        variant = Variant.Check,
    )

    /**
     * Replaced as a whole via copy on each transition: processUpsert sets variant Confirm plus the
     * first entry, and the mode switch flips mode. The adapter reads it on every bind, so it must
     * change before notifying.
     */
    private var state: State = State(mode = mode, variant = variant)

    // endregion
    // region lazy properties

    private val adapter: Adapter by lazy { Adapter() }

    // endregion
    // region debounce

    private val debounceContext = DebounceContext(1000L)

    // endregion
    // region private

    private val restoreAfterErrorAction =
        Runnable {
            // Puts the bottom view back to its idle state after an error: Check shows the
            // forgot-passcode state, the other variants show nothing. processError schedules it
            // and forceRestoreAfterErrorAction runs it early; the nullable cast makes it a no-op
            // when no views exist.
            val bottomViewState =
                when (state.variant) {
                    Variant.Create,
                    Variant.Update,
                    Variant.Confirm,
                    -> PasscodeBottomView.State.Nothing

                    Variant.Check -> PasscodeBottomView.State.ForgotPasscode
                }
            (views as Views?)?.bottomView?.setState(bottomViewState)
        }

    // endregion
    // region override

    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context)
        actionBar.setupBackButton()
        actionBar.setActionBarMenuOnItemClick(
            object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                override fun onItemClick(id: Int) {
                    // -1 is the id handled for the back button set up above, and it simply closes
                    // this screen.
                    when (id) {
                        -1 -> finishFragment()
                    }
                }
            },
        )
        return actionBar
    }

    override fun createActionButton(context: Context): View =
        FabMaterial3(context, resourceProvider).apply {
            setIcon(R.drawable.ic_arrow_right_24)
            // A PIN submits itself once all four digits are filled, so the button starts hidden;
            // the mode switch shows it later.
            if (mode == Mode.PinCode) {
                visibility = View.GONE
                isAppearing = false
            }
            setOnClickListener {
                // getText is null when the current mode's field was never created, and then the
                // click does nothing.
                adapter.getText()?.let { processNext(it) }
            }
        }

    override fun createViews(context: Context): Views {
        val listView =
            PasscodeListView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PasscodeActivity.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                setSelectorType(-1)
            }
        val buttonView =
            PasscodeBottomView(context, resourceProvider).apply {
                // Only shows an explanatory dialog; no passcode state is reset here.
                setOnForgotClickedListener {
                    AlertDialog.Builder(this@PasscodeActivity.getParentActivity())
                        .setTitle(this@PasscodeActivity.getString(R.string.Warning))
                        .setMessage(this@PasscodeActivity.getString(R.string.ForgotPasscodeInfo))
                        .setPositiveButton(this@PasscodeActivity.getString(R.string.OK), null)
                        .create()
                        .show()
                }
            }
        // The list fills the whole frame and the bottom view is laid over its lower edge.
        return Views(
            fragmentView =
                FrameLayout(context).apply {
                    addView(
                        listView,
                        createFrame(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.TOP,
                        ),
                    )
                    addView(
                        buttonView,
                        createFrame(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0,
                            0,
                            getDp(32),
                        ),
                    )
                },
            listView = listView,
            bottomView = buttonView,
        )
    }

    // endregion
    // region private

    private fun getModeText(mode: Mode) = getString(
        if (mode == Mode.PinCode) R.string.PinCode else R.string.Passcode,
    )

    /**
     * Names the mode the user would switch to; e.g. while in PinCode the button offers Passcode.
     */
    private fun getSwitchModeActionText(state: State): String {
        val newMode =
            if (state.mode == Mode.PinCode) {
                Mode.Passcode
            } else {
                Mode.PinCode
            }
        return formatString(R.string.PasscodeSwitchModeActionText, getModeText(newMode))
    }

    private fun getTitle(state: State): String =
        when (state.variant) {
            Variant.Create -> formatString(R.string.PasscodeTitleCreate, getModeText(state.mode))
            Variant.Update -> formatString(R.string.PasscodeTitleUpdate, getModeText(state.mode))
            Variant.Confirm ->
                formatString(
                    R.string.PasscodeTitleConfirm,
                    getModeText(state.mode),
                )

            Variant.Check -> formatString(R.string.PasscodeTitleCheck, getModeText(state.mode))
        }

    /**
     * Create and Update share one subtitle that depends only on mode, while Confirm and Check put
     * the mode name into their text.
     */
    private fun getSubtitle(state: State): String =
        when (state.variant) {
            Variant.Create,
            Variant.Update,
            ->
                if (state.mode == Mode.PinCode) {
                    getString(
                        R.string.PasscodeSubtitleCreatePin,
                    )
                } else {
                    getString(R.string.PasscodeSubtitleCreatePassword)
                }

            Variant.Confirm ->
                formatString(
                    R.string.PasscodeSubtitleConfirm,
                    getModeText(state.mode),
                )

            Variant.Check -> formatString(R.string.PasscodeSubtitleCheck, getModeText(state.mode))
        }

    // endregion
    // region resume/pause

    override fun onResume() {
        super.onResume()
        // Deferred by 150 ms; if the input cell has not been created yet, requestFocus finds a
        // null reference and does nothing.
        runOnUiThread(150) {
            adapter.requestFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.removeFocus()
    }

    // endregion
    // region logic

    private fun processNext(text: String) {
        // Submissions from the FAB and from a filled PIN field both end here, and the variant at
        // the moment the debounced block runs decides which step handles the text.
        debounceContext.debounce {
            runOnUiThread {
                when (state.variant) {
                    Variant.Create -> processUpsert(text)
                    Variant.Update -> processUpsert(text)
                    Variant.Confirm -> processConfirm(text)
                    Variant.Check -> processCheck(text)
                }
            }
        }
    }

    private fun processCheck(code: String) {
        // Empty input and a PIN that is not exactly 4 characters are rejected before any lockout
        // or hash check, so they are not counted as bad tries.
        if (code.isEmpty()) {
            processError(formatString(R.string.PasscodeErrorEmpty, getModeText(state.mode)))
            return
        }
        if (state.mode == Mode.PinCode) {
            if (code.length != 4) {
                processError(getString(R.string.PasscodeErrorPinCodeSize))
                return
            }
        }

        // Lockout: while lastUptimeMillis plus passcodeRetryInMs is still ahead of
        // elapsedRealtime, the code is not checked at all.
        if (SharedConfig.passcodeRetryInMs > 0) {
            val currentTime = SystemClock.elapsedRealtime()
            val lastTime = SharedConfig.lastUptimeMillis + SharedConfig.passcodeRetryInMs

            if (lastTime > currentTime) {
                // The bottom view gets the whole retry period rounded up to seconds; e.g. 2500 ms
                // gives ceil(2.5) = 3 and so setTimeout(3000).
                val timeout = ceil(SharedConfig.passcodeRetryInMs / 1000.0).toInt()
                val fullTimeout = maxOf(1, timeout)
                // Input is locked during the error animation and reopened by its callback.
                adapter.setInteractionEnabled(false)
                adapter.animateError { adapter.setInteractionEnabled(true) }
                (views as Views?)?.bottomView?.setTimeout(fullTimeout * 1000)
                return
            }
        }

        val result = SharedConfig.checkPasscode(code)
        if (!result) {
            // A wrong code is counted in SharedConfig before the error is shown, and input comes
            // back after the error animation.
            SharedConfig.increaseBadPasscodeTries()
            processError(formatString(R.string.PasscodeErrorInvalid, getModeText(state.mode)))
        } else {
            // Input stays disabled on success, because this screen moves on once the success
            // animation finishes.
            adapter.setInteractionEnabled(false)
            SharedConfig.badPasscodeTries = 0
            // A locked app opens the main screen; the check before the passcode settings opens them.
            val unlock = SharedConfig.appLocked
            // appLocked is read before it is cleared so that the navigation below still knows
            // which screen to open.
            SharedConfig.appLocked = false
            // Saved before the animation, so the cleared lock and reset counter are stored even if
            // the screen is left during it.
            SharedConfig.saveConfig()
            adapter.animateSuccessAndExecute {
                presentFragment(if (unlock) activityMain(false, null) else activityPasscodeSettings(), true)
            }
        }
    }

    private fun processError(text: String) {
        // Shared error path: it locks input, plays the mode's error animation, shows the message
        // and schedules the bottom view reset after 5000 ms. Input is reopened by the animation
        // callback, not by the reset.
        adapter.setInteractionEnabled(false)
        adapter.animateError {
            adapter.setInteractionEnabled(true)
        }
        (views as Views?)?.bottomView?.setError(text)
        runOnUiThread(5000, restoreAfterErrorAction)
    }

    private fun forceRestoreAfterErrorAction() {
        // Called when the PIN text changes. If an error is still displayed, the pending reset is
        // cancelled and run now, so the message clears as soon as the user edits.
        val currentState = (views as Views?)?.bottomView?.currentState
        if (currentState == PasscodeBottomView.State.Error) {
            cancelRunOnUiThread(restoreAfterErrorAction)
            restoreAfterErrorAction.run()
        }
    }

    /**
     * Create and Update only validate and remember the first entry, and nothing is written to
     * SharedConfig until Confirm matches.
     */
    private fun processUpsert(code: String) {
        if (code.isEmpty()) {
            processError(formatString(R.string.PasscodeErrorEmpty, getModeText(state.mode)))
            return
        }
        if (state.mode == Mode.PinCode) {
            if (code.length != 4) {
                processError(getString(R.string.PasscodeErrorPinCodeSize))
                return
            }
        }
        adapter.setInteractionEnabled(false)
        adapter.animateSuccessAndExecute {
            // state is updated before refreshToConfirmVariant so the rebinds it triggers already
            // read the Confirm title and subtitle.
            state = state.copy(variant = Variant.Confirm, passcode = code)
            adapter.refreshToConfirmVariant()
            adapter.setInteractionEnabled(true)
        }
    }

    private fun processConfirm(code: String) {
        if (code.isEmpty()) {
            processError(formatString(R.string.PasscodeErrorEmpty, getModeText(state.mode)))
            return
        }
        if (state.mode == Mode.PinCode) {
            if (code.length != 4) {
                processError(getString(R.string.PasscodeErrorPinCodeSize))
                return
            }
        }
        // The second entry must equal the one kept in state by processUpsert; a mismatch reports
        // an error and stays on the Confirm step.
        if (code != state.passcode) {
            processError(formatString(R.string.PasscodeErrorEquality, getModeText(state.mode)))
            return
        }
        adapter.setInteractionEnabled(false)
        // Read before the hash is overwritten: an empty hash means no passcode existed, which
        // decides the navigation at the end.
        val wasEmpty = SharedConfig.passcodeHash.isEmpty()
        try {
            // Hash input is salt, then the UTF-8 code, then the salt again. For "1234" the array
            // is 32 + 4 = 36 bytes, with salt at 0..15, digits at 16..19 and salt at 20..35. Its
            // SHA-256 is stored as hex, with the salt stored beside it.
            val passcodeSalt = ByteArray(16)
            Utilities.random.nextBytes(passcodeSalt)
            val passcodeBytes = code.toByteArray(charset("UTF-8"))
            val bytes = ByteArray(32 + passcodeBytes.size)
            System.arraycopy(passcodeSalt, 0, bytes, 0, 16)
            System.arraycopy(passcodeBytes, 0, bytes, 16, passcodeBytes.size)
            System.arraycopy(passcodeSalt, 0, bytes, passcodeBytes.size + 16, 16)
            val passcodeHash = Utilities.bytesToHex(Utilities.computeSHA256(bytes, 0, bytes.size))
            SharedConfig.passcodeHash = passcodeHash
            SharedConfig.passcodeSalt = passcodeSalt
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
        }
        SharedConfig.allowScreenCapture = true
        // 0 and 1 are the values the no-argument constructor reads back to choose PinCode or
        // Passcode.
        SharedConfig.passcodeType =
            if (state.mode == Mode.PinCode) {
                0
            } else {
                1
            }
        SharedConfig.saveConfig()
        // OnPasscodeSet is posted after the success animation. A first-time setup continues to
        // passcode settings, while a change just closes this screen.
        adapter.animateSuccessAndExecute {
            globalEventBus.post(OnPasscodeSet)
            if (wasEmpty) {
                presentFragment(activityPasscodeSettings(), true)
            } else {
                finishFragment()
            }
        }
    }

    // endregion
    // region types

    enum class Mode {
        PinCode,
        Passcode,
    }

    enum class Variant {
        Create,
        Update,
        Check,
        Confirm,
    }

    /**
     * passcode is null until processUpsert stores the first entry for processConfirm to compare
     * against.
     */
    data class State(val mode: Mode, val variant: Variant, val passcode: String? = null)

    /**
     * Other methods reach bottomView by casting views to Views?, so they do nothing while no views
     * exist.
     */
    data class Views(
        override val fragmentView: View,
        private val listView: RecyclerListView,
        val bottomView: PasscodeBottomView,
    ) : IFragmentViews

    /**
     * cellMap keys these entries by their ordinal.
     */
    enum class CellType {
        Unknown,
        Animation,
        Title,
        Subtitle,
        EnterPinCodeView,
        EnterPasscodeView,
        SwitchModeAction,
    }

    // endregion
    // region private types

    inner class Adapter : MutableSimpleAdapter<CellType>(cellMap()) {

        /**
         * These reference the most recently created input cells. Every mode-dependent adapter
         * method goes through them and does nothing while they are null.
         */
        private var passwordOutlinedEditText: PasswordOutlineEditText? = null
        private var codeFieldCell: CodeFieldCell? = null

        // region public

        /**
         * @return null when the input field for the current mode has not been created
         */
        fun getText(): String? =
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.getCode()
            } else {
                passwordOutlinedEditText?.text
            }

        /**
         * Only the PIN cell is disabled or enabled, so in Passcode mode this call has no effect.
         */
        fun setInteractionEnabled(isEnabled: Boolean) {
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.setInteractionEnabled(isEnabled)
            }
        }

        /**
         * The switch action is removed first with notifyItemRemoved, so positions looked up
         * afterwards match the shorter list. getItemPosition returns null for types not in the
         * list, and those are skipped, such as the other mode's input type.
         */
        fun refreshToConfirmVariant() {
            val switchModePosition = getItemPosition(CellType.SwitchModeAction)
            if (switchModePosition != null) {
                items.removeAt(switchModePosition)
                notifyItemRemoved(switchModePosition)
            }
            listOf(
                CellType.Title,
                CellType.Subtitle,
                CellType.EnterPinCodeView,
                CellType.EnterPasscodeView,
            )
                .forEach { cellType ->
                    val position = getItemPosition(cellType) ?: return@forEach
                    notifyItemChanged(position)
                }
        }

        fun requestFocus() {
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.focus()
            } else {
                passwordOutlinedEditText?.focusOnEnd()
                passwordOutlinedEditText?.openKeyboard()
            }
        }

        fun removeFocus() {
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.removeFocus()
            } else {
                passwordOutlinedEditText?.removeFocus()
            }
        }

        /**
         * Only the PIN cell has a success animation; for a passcode, block runs immediately.
         */
        fun animateSuccessAndExecute(block: () -> Unit) {
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.animateSuccessAndExecute(block)
            } else {
                block()
            }
        }

        /**
         * PIN errors add haptic feedback before the animation, while a passcode field shakes
         * instead. In both cases block is the callback after the animation, used to reopen input.
         */
        fun animateError(block: (() -> Unit)?) {
            if (state.mode == Mode.PinCode) {
                codeFieldCell?.performHapticFeedback()
                codeFieldCell?.animateError(block)
            } else {
                passwordOutlinedEditText?.let { it.animateShakingError(true, null, block) }
            }
        }

        // endregion
        // region override

        override fun getDefaultItems(): List<CellType> = getAvailableCells(state)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: CellType?,
        ): ViewHolder {
            val context = parent.context
            val view: View =
                when (type) {
                    CellType.Animation -> createAnimationCell(context)
                    CellType.Title -> createTitleCell(context, resourceProvider)
                    CellType.Subtitle -> createSubtitleCell(context, resourceProvider)
                    CellType.EnterPinCodeView -> createPinCodeFieldCell(context, resourceProvider)
                    CellType.EnterPasscodeView -> createPasscodeCell(context, resourceProvider)
                    CellType.SwitchModeAction -> createSwitchModeActionCell(context, resourceProvider)
                    else -> EmptyCell(context)
                }
            // A null type falls through to EmptyCell and is recorded as Unknown, so a holder's
            // viewType is never null.
            return ViewHolder(view, type ?: CellType.Unknown)
        }

        private fun createAnimationCell(context: Context): View =
            LottieImageView(context).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                setAutoRepeat(false)
                scaleType = ImageView.ScaleType.CENTER
                setAnimation(LottieDrawable(R.raw.passcode_setup_lottie, "passcode_setup", getDp(148), getDp(148), true, null))
                // Playback waits for the first layout when the view has not been laid out or has a
                // pending layout; otherwise it starts now and taps replay it.
                if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                    addOnLayoutChangeListener(AnimationCellLayoutListener(this))
                } else {
                    playAnimation()
                    setOnClickListener(AnimationCellClickListener(this))
                }
            }

        private fun createTitleCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ): View =
            AppTextView(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                        0,
                        getDp(24),
                        0,
                        0,
                    )
                setStyle(AppTextView.Style.Subtitle1)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = typefaceMedium()
                gravity = Gravity.CENTER_HORIZONTAL
            }

        private fun createSubtitleCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ): View =
            AppTextView(context, resourceProvider).apply {
                val padding = getDp(8)
                layoutParams =
                    createFrame(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                        getDp(16) * 2,
                        padding,
                        getDp(16) * 2,
                        0,
                    )
                setStyle(AppTextView.Style.Subtitle3)
                gravity = Gravity.CENTER_HORIZONTAL
            }

        private fun createPinCodeFieldCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ): View =
            CodeFieldCell(context, resourceProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY)
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                setPadding(paddingLeft, paddingTop + getDp(25), paddingRight, paddingBottom + getDp(2))
                // Filling all four digits submits through processNext, which is why the FAB starts
                // hidden for PIN mode. Any change clears a shown error early.
                setOnFilledListener { text -> this@PasscodeActivity.processNext(text) }
                setOnChangedListener { forceRestoreAfterErrorAction() }
                setLength(4)
                // Kept so the adapter's focus, text and animation methods act on this cell; a
                // newer cell replaces the reference.
                codeFieldCell = this
            }

        private fun createPasscodeCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ): View =
            PasswordOutlineEditText(context, resourceProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY)
                setPadding(paddingLeft + getDp(24), paddingTop + getDp(16), paddingRight + getDp(24), paddingBottom)
                setHintText(this@PasscodeActivity.getString(R.string.Passcode))
                setOnActionNext {}
                // Like codeFieldCell, the adapter's passcode methods act on the latest created
                // field.
                passwordOutlinedEditText = this
            }

        private fun createSwitchModeActionCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ): View =
            SwitchModeActionCell(context, resourceProvider).apply {
                layoutParams =
                    createFrame(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                        0,
                        getDp(16),
                        0,
                        getDp(16) * 3,
                    )
            }

        override fun isEnabled(holder: ViewHolder): Boolean = true

        /**
         * Only Title, Subtitle and the switch button take text from state here. Input and
         * animation cells bind nothing.
         */
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            if (holder.viewType == CellType.Title) {
                val titleView = holder.itemView
                if (titleView is AppTextView) {
                    titleView.text = this@PasscodeActivity.getTitle(this@PasscodeActivity.state)
                    return
                }
            }
            if (holder.viewType == CellType.Subtitle) {
                val subtitleView = holder.itemView
                if (subtitleView is AppTextView) {
                    subtitleView.text = replaceTags(this@PasscodeActivity.getSubtitle(this@PasscodeActivity.state))
                    return
                }
            }
            if (holder.viewType == CellType.SwitchModeAction) {
                val switchModeActionCell = holder.itemView
                if (switchModeActionCell is SwitchModeActionCell) {
                    switchModeActionCell.appButton.setText(
                        this@PasscodeActivity.getSwitchModeActionText(this@PasscodeActivity.state))
                }
            }
        }

        // endregion
        // region private types

        inner class SwitchModeActionCell(
            context: Context,
            resourceProvider: Theme.ResourcesProvider?,
        ) : FrameLayout(context) {
            val appButton: AppButtonView =
                AppButtonView(context, resourceProvider).apply {
                    val self = this@PasscodeActivity
                    setNewStyle(AppMaterialComponents.Style.Text)
                    setOnClickListener {
                        self.debounceContext.debounce {
                            runOnUiThread {
                                // Flips the mode and swaps the single input cell in place, so the
                                // item at the input position becomes the other field type.
                                val mode =
                                    if (self.state.mode == Mode.PinCode) {
                                        Mode.Passcode
                                    } else {
                                        Mode.PinCode
                                    }

                                val type =
                                    if (self.state.mode == Mode.PinCode) {
                                        CellType.EnterPasscodeView
                                    } else {
                                        CellType.EnterPinCodeView
                                    }

                                // indexOfFirst returns -1 when items hold no input cell;
                                // getAvailableCells always adds one.
                                val insertPosition =
                                    items.indexOfFirst {
                                        it == CellType.EnterPinCodeView ||
                                            it == CellType.EnterPasscodeView
                                    }
                                // state changes before the notifications so that Title, Subtitle
                                // and the switch button rebind with the new mode. The swapped
                                // position is reported as changed so the list shows the new field.
                                self.state = self.state.copy(mode = mode)
                                items[insertPosition] = type
                                listOf(
                                    CellType.Title,
                                    CellType.Subtitle,
                                    CellType.EnterPinCodeView,
                                    CellType.EnterPasscodeView,
                                    CellType.SwitchModeAction,
                                )
                                    .forEach { cellType ->
                                        val modeChangedPosition = getItemPosition(cellType) ?: return@forEach
                                        notifyItemChanged(modeChangedPosition)
                                    }
                                // The cast holds because createActionButton builds a FabMaterial3.
                                // Switching makes the FAB visible even for PinCode, with
                                // isAppearing true only for Passcode.
                                val fab = self.getFab() as FabMaterial3
                                fab.visibility = View.VISIBLE
                                fab.isAppearing = mode == Mode.Passcode
                            }
                        }
                    }
                }

            init {
                addView(appButton, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }

        // endregion
    }

    // endregion

    companion object {
        /**
         * Maps each ordinal to its entry; e.g. 0 maps to Unknown and 1 to Animation.
         */
        private fun cellMap(): Map<Int, CellType> = CellType.entries.associateBy { it.ordinal }

        /**
         * The list always holds Animation, Title, Subtitle and one input cell, plus the switch
         * button only for Create and Update. E.g. Create with PinCode gives five items ending in
         * EnterPinCodeView and SwitchModeAction, while Check with Passcode gives four.
         */
        private fun getAvailableCells(state: State): List<CellType> {
            val result = mutableListOf<CellType>()
            result.add(CellType.Animation)
            result.add(CellType.Title)
            result.add(CellType.Subtitle)

            val enterCelltype =
                if (state.mode == Mode.PinCode) {
                    CellType.EnterPinCodeView
                } else {
                    CellType.EnterPasscodeView
                }

            result.add(enterCelltype)
            if (state.variant == Variant.Create || state.variant == Variant.Update) {
                result.add(CellType.SwitchModeAction)
            }
            return result
        }
    }
}
