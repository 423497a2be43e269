package com.mimezo.ui.auth

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.CaptchaController
import com.mimezo.messenger.R
import com.mimezo.messenger.analytics.OpenEnterCodeEvent
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnSmsCodeReceived
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.auth.views.CodeFieldCell
import com.mimezo.ui.auth.views.EnterCodeBottomView
import com.mimezo.ui.auth.views.EnterCodeSubtitleCell
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.cancelRunOnUiThread
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString as localeString
import com.mimezo.ui.framework.utils.isSmallScreen
import com.mimezo.ui.framework.utils.performHapticFeedback
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView

@Suppress("CanBeParameter")
abstract class BaseEnterCodeActivity(
    variant: AuthorizationVariant,
    arguments: Bundle?,
) : BaseAuthorizationFragment(variant, arguments) {
    /**
     * Each constant's ordinal is also the adapter position that shows it, so reordering these
     * constants reorders the rows on screen.
     */
    enum class Cells {
        Title,
        Subtitle,
        CodeView,
        HelpView,
    }

    data class Views(override val fragmentView: View, val bottomView: EnterCodeBottomView) :
        IFragmentViews

    /**
     * The adapter is lazy, so the abstract getItems is not called until the adapter is first used.
     */
    protected val adapter: Adapter by lazy(::Adapter)

    // Puts the bottom view back into the timer state after an error
    private val restoreAfterErrorAction = Runnable {
        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Timer
    }
    protected var lastError = ""

    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(
            event = OpenEnterCodeEvent(additionalAccount = variant is AuthorizationVariant.AdditionalAccount)
                .withFlowId(flowId),
        )
    }

    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setupBackButton()
            setAllowOverlayTitle(true)
            setBackgroundColor(getThemedColor("app_background"))
            setActionBarMenuOnItemClick(
                ActionBar.ActionBarMenuOnItemClick { id ->
                    if (id == -1) {
                        onBackPressed()
                    }
                },
            )
        }

    override fun createViews(context: Context): Views {
        val fragmentView = FrameLayout(context)
        fragmentView.addView(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = this@BaseEnterCodeActivity.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                clipToPadding = false
            },
            createFrame(MATCH_PARENT, MATCH_PARENT),
        )
        val bottomView = EnterCodeBottomView(context, resourceProvider)
        // The bottom view sits on top of the list, 32 dp above the bottom edge.
        fragmentView.addView(
            bottomView,
            createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, bottomMargin = 32.getDp()),
        )
        return Views(fragmentView, bottomView)
    }

    override fun onResume() {
        super.onResume()
        scheduleOpenKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // Focus is dropped on pause and requested again on the next resume.
        adapter.removeFocus()
    }

    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> = arrayListOf(OnSmsCodeReceived)

    override fun onEvent(event: EventBus.Event) {
        // An incoming SMS code fills the field. If the code cell does not exist yet, this does
        // nothing.
        when (event) {
            is OnSmsCodeReceived -> adapter.setCode(event.code)
        }
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        // Captcha state for this account is cleared when the screen is destroyed.
        CaptchaController.getInstance(currentAccount).reset()
    }

    private fun scheduleOpenKeyboard() =
        runOnUiThread(150L) {
            adapter.requestFocus()
        }

    fun handleConfirmationError(errorText: String) {
        // The raw error text is kept for every error, including the ones that only shake the
        // field.
        lastError = errorText
        val text =
            when (errorText) {
                "EMAIL_CODE_INVALID", "PASSWORD_RECOVERY_EXPIRED", "PHONE_CODE_EMPTY", "PHONE_CODE_INVALID" -> {
                    // Wrong-code errors return early. They shake the field and show no alert, and
                    // the bottom view stays in Error instead of being reset to Timer below.
                    return shakeWrongCode()
                }

                "PHONE_CODE_EXPIRED" -> {
                    // The screen is closed and the alert is still shown afterwards.
                    finishFragment()
                    getString(R.string.CodeExpired)
                }

                "PHONE_NUMBER_BANNED", "USER_DEACTIVATED" -> {
                    finishFragment()
                    getString(R.string.BannedPhoneNumber)
                }

                "PHONE_NUMBER_INVALID" -> {
                    getString(R.string.InvalidPhoneNumber)
                }

                else -> {
                    // This is a substring match, so any error text containing FLOOD_WAIT gets the
                    // generic flood message.
                    if (errorText.contains("FLOOD_WAIT")) {
                        getString(R.string.FloodWait)
                    } else {
                        // For unknown errors, the raw error text is shown under the generic
                        // message.
                        getString(R.string.ErrorOccurred) + "\n" + errorText
                    }
                }
            }
        showAlert(text)
        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Timer
    }

    fun showAlert(text: String?) {
        // A null text shows no dialog.
        text ?: return
        AlertDialog
            .Builder(parentActivity)
            .setTitle(getString(R.string.Sorry))
            .setMessage(text)
            .setPositiveButton(getString(R.string.OK), null)
            .create()
            .show()
    }

    open fun createHelpCell(context: Context) =
        AppTextView(context).apply {
            id = R.id.noCodeView
            setLineSpacing(2.getDpf(), 1f)
            setPadding(0, 8.getDp(), 0, 8.getDp())
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            typeface = typefaceMedium()
            gravity = Gravity.CENTER_HORIZONTAL
            text = localeString(R.string.NoCodeHelpButtonText)
            setTextColor(getThemedColor("app_primary"))
            layoutParams =
                createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.NO_GRAVITY, topMargin = isSmallScreen then 8.getDp() ?: 16.getDp())
        }

    private fun shakeWrongCode() {
        adapter.animateError()
        (views as Views?)?.bottomView?.state = EnterCodeBottomView.State.Error
        // After 5000 ms the bottom view goes back to Timer, unless onCodeChanged restores it
        // sooner.
        runOnUiThread(5000, restoreAfterErrorAction)
    }

    internal fun onCodeChanged() {
        // When the user edits the code during the error display, the pending restore is cancelled
        // and run now, so it cannot fire later against a newer state.
        if ((views as Views?)?.bottomView?.state == EnterCodeBottomView.State.Error) {
            cancelRunOnUiThread(restoreAfterErrorAction)
            restoreAfterErrorAction.run()
        }
    }

    abstract fun getItems(): List<*>

    abstract fun onCodeFilled(code: String)

    abstract fun updateCode(view: CodeFieldCell)

    abstract fun updateTitle(view: AppTextView)

    abstract fun updateSubtitle(view: EnterCodeSubtitleCell)

    inner class Adapter : RecyclerView.Adapter<RecyclerListView.Holder>() {
        override fun getItemCount() = items.size

        var codeFieldCell: CodeFieldCell? = null
            private set

        // getItems is called only once, when the adapter is built. Only its size matters, because
        // rows are chosen by position.
        private val items = this@BaseEnterCodeActivity.getItems()

        // The view type is the position itself, so each row gets its own type and holders are
        // never reused across rows. Positions beyond the last Cells ordinal become EmptyCell.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerListView.Holder {
            val context = parent.context
            val view =
                when (viewType) {
                    Cells.Title.ordinal -> createTitleCell(context)
                    Cells.Subtitle.ordinal -> createSubtitleCell(context)
                    Cells.CodeView.ordinal -> createCodeFieldCell(context)
                    Cells.HelpView.ordinal -> createHelpCell(context)
                    else -> EmptyCell(context)
                }
            return RecyclerListView.Holder(view)
        }

        // Cells are set up once, when they are created, through the update callbacks, so binding
        // has nothing to do.
        override fun onBindViewHolder(
            holder: RecyclerListView.Holder,
            position: Int,
        ) {
        }

        private fun createTitleCell(context: Context): View =
            AppTextView(context, resourceProvider).apply {
                text = localeString(R.string.EnterVerificationCode)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = typefaceMedium()
                setLineSpacing(2.getDpf(), 1f)
                setTextColor(getThemedColor("app_onBackground"))
                layoutParams = createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.NO_GRAVITY, topMargin = 24.getDp())
                updateTitle(this)
            }

        private fun createSubtitleCell(context: Context): EnterCodeSubtitleCell =
            EnterCodeSubtitleCell(context, resourceProvider).also {
                updateSubtitle(it)
                subtitleCell = it
            }

        var subtitleCell: EnterCodeSubtitleCell? = null
            private set

        private fun createCodeFieldCell(context: Context): CodeFieldCell =
            CodeFieldCell(context, resourceProvider)
                .also { cell ->
                    cell.setOnFilledListener(this@BaseEnterCodeActivity::onCodeFilled)
                    cell.setOnChangedListener(this@BaseEnterCodeActivity::onCodeChanged)
                    cell.layoutParams =
                        createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.NO_GRAVITY, topMargin = 24.getDp())
                    // This holds the most recently created code cell, and every Adapter helper
                    // below works through it.
                    codeFieldCell = cell
                    updateCode(cell)
                }

        fun setCode(code: String) = codeFieldCell?.setCode(code)

        fun requestFocus() = codeFieldCell?.focus()

        fun removeFocus() = codeFieldCell?.removeFocus()

        fun animateSuccessAndExecute(action: () -> Unit) = codeFieldCell?.animateSuccessAndExecute(action)

        fun animateError() {
            codeFieldCell?.performHapticFeedback()
            codeFieldCell?.animateError()
        }
    }
}
