/*
 * Asks the server to send a password recovery code to an email address. A list whose rows cannot
 * be selected shows a title, a subtitle and an email field, and a floating button starts the
 * request. Each tap goes through a debounce. The adapter then reads the email field it stored when
 * it created that row, checks the address and sends SendPasswordRecoveryCode. On success it opens
 * the email-code screen with the code length, the remaining time and the transaction hash; on any
 * failure it shows an alert. The list, the focus logic and the button all share one lazily built
 * adapter, and the email field can only be read after its row has been created.
 */
package com.mimezo.business.ui.auth

import android.content.Context
import android.text.InputType
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.net.schema.auth.PasswordRecoverySentCodeItem
import com.mimezo.net.schema.auth.SendPasswordRecoveryCode
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.BaseAuthorizationFragment
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.activityResetPasswordEnterEmailCode
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView

class ResetPasswordActivity : BaseAuthorizationFragment(AuthorizationVariant.ExistingAccount) {

    /**
     * Unknown is not in availableCells. It is only the fallback when onCreateViewHolder receives a
     * null type.
     */
    enum class CellType { Unknown, Title, Subtitle, Email }

    data class Views(
        override val fragmentView: View,
        val listView: RecyclerListView
    ) : IFragmentViews

    companion object {
        /**
         * The rows appear in this fixed order, and focusCell finds the email row's position
         * through this list.
         */
        private val availableCells = listOf(CellType.Title, CellType.Subtitle, CellType.Email)
    }

    /**
     * A single instance lives as long as the fragment, so the debounce can span separate taps on
     * the button.
     */
    private val debounceContext = DebounceContext()

    /**
     * Stays null until the adapter creates the email row. While it is null, doResetPassword
     * returns without doing anything.
     */
    private var emailCell: OutlineEditText? = null

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setBackgroundColor(getThemedColor("app_background"))
            setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick {
                // The item id -1 is treated as the back action and closes this fragment.
                if (it == -1) finishFragment()
            })
        }
    }

    override fun createActionButton(context: Context): View {
        val fab = FabMaterial3(context, resourceProvider).apply {
            setIcon(R.drawable.ic_edit_pen_1_square_24)
            setText(getString(R.string.ResetPassword))

            setOnClickListener {
                debounceContext.debounce {
                    // The button is passed in so the request can disable it and show progress
                    // until the reply arrives.
                    adapter.doResetPassword(this)
                }
            }

            VerticalPositionAutoAnimator.attach(this)
        }
        return fab
    }

    override fun createViews(context: Context): Views {
        val root = FrameLayout(context)
        val listView = object : RecyclerListView(context) {
            // Returning false makes no row selectable.
            override fun allowSelectChildAtPosition(child: View): Boolean = false
        }.apply {
            layoutManager = LinearLayoutManager(context)
            // This is the same lazy adapter the button uses, so both read the same emailCell.
            adapter = this@ResetPasswordActivity.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false

            setSelectorType(RecyclerView.NO_POSITION)
        }
        root.addView(listView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP))

        return Views(root, listView)
    }

    override fun onResume() {
        super.onResume()

        // Waits 150 ms so the list has a chance to lay out the email row. If the row is not there
        // yet, focusCell simply does nothing.
        runOnUiThread(150) {
            focusCell(CellType.Email)
        }
    }

    private fun focusCell(cellType: CellType) {
        val position = adapter.getItemPosition(cellType) ?: return
        (views as Views?)?.listView?.findViewHolderForLayoutPosition(position)?.itemView?.apply {
            requestFocus()

            // Only the edit field opens the keyboard; other rows just take focus.
            if (this is OutlineEditText) {
                openKeyboard()
            }
        }
    }

    private val adapter by lazy { Adapter() }

    /**
     * Types are looked up by ordinal: 0 is Unknown, 1 is Title, 2 is Subtitle and 3 is Email.
     */
    inner class Adapter : SimpleAdapter<CellType>(availableCells, CellType.entries.associateBy { it.ordinal }) {
        override fun onCreateViewHolder(parent: ViewGroup, type: CellType?): ViewHolder {
            val view = when (type) {
                CellType.Title -> createTitleCell(parent.context, resourceProvider)
                CellType.Subtitle -> createSubtitleCell(parent.context, resourceProvider)
                // Keeps a reference to the field so doResetPassword can read its text later.
                CellType.Email -> createEmailCell(parent.context, resourceProvider).apply { emailCell = this }

                else -> EmptyCell(parent.context)
            }
            // A null type is stored as Unknown, which matches the EmptyCell built above.
            return ViewHolder(view, type ?: CellType.Unknown)
        }

        override fun isEnabled(holder: ViewHolder): Boolean = true

        // All rows are static, so there is nothing to bind.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        }

        fun doResetPassword(fab: FabMaterial3) {
            val emailCell = emailCell ?: return

            val email = emailCell.attachedEditText.text.toString().trim()

            val emailValid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

            // Runs on every tap. It shows the invalid mark for a bad address and clears it for a
            // good one before any request is sent.
            emailCell.setInvalidAnimated(!emailValid)

            if (emailValid) {
                // The button stays disabled until the reply arrives. The callback turns it back on
                // for success and for failure alike.
                fab.isEnabled = false
                fab.setProgress(true)
                connectionsManager.sendRequest(SendPasswordRecoveryCode(email), { result, error ->
                    runOnUiThread {
                        fab.isEnabled = true
                        fab.setProgress(false)

                        if (error != null) {
                            // The log gets the full error. The dialog shows the localized
                            // invalid-email text for EMAIL_NOT_OCCUPIED and the server message for
                            // anything else.
                            onError("Can't send password recovery code: $error",
                                if (error.message == "EMAIL_NOT_OCCUPIED") getString(R.string.InvalidEmail) else error.message
                            )
                        }
                        else if (result is PasswordRecoverySentCodeItem) {
                            // timeout is compared with the current time in seconds. For example, a
                            // timeout of 1700000120 against 1700000000000 ms gives 120 s, which is
                            // passed on as 120000 ms. A timeout already in the past gives a
                            // negative value.
                            val timeRemaining = (result.timeout - System.currentTimeMillis() / 1000).toInt()

                            presentFragment(
                                activityResetPasswordEnterEmailCode(
                                    variant,
                                    result.length,
                                    timeRemaining * 1000,
                                    email,
                                    result.txHash
                                )
                            )
                        }
                        else {
                            // Uses the same text for the log and for the dialog.
                            onError("Unexpected result while sending password recovery code")
                        }
                    }
                }, 10)
            }
        }
    }

    private fun createTitleCell(context: Context, resourceProvider: Theme.ResourcesProvider?): View {
        val titleView = AppTextView(context, resourceProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            setTextColor(getThemedColor("app_onBackground"))
            text = getString(R.string.ResetPasswordTitle)

            layoutParams = createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START, rightMargin = getDp(24), leftMargin = getDp(24)
            )
        }

        return titleView
    }

    private fun createSubtitleCell(context: Context, resourceProvider: Theme.ResourcesProvider?): View {
        val subtitleView = AppTextView(context, resourceProvider).apply {
            setStyle(AppTextView.Style.Subtitle3)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            text = getString(R.string.ResetPasswordSubtitle)

            setLineSpacing(0f, 1.2f)

            layoutParams = createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START, rightMargin = getDp(24), leftMargin = getDp(24), topMargin = getDp(8)
            )
        }

        return subtitleView
    }

    /**
     * The email input type gives the keyboard its email layout. The 24 dp margin on every side
     * sets the field apart from the text above.
     */
    private fun createEmailCell(context: Context, resourceProvider: Theme.ResourcesProvider?): OutlineEditText {
        val emailCell = OutlineEditText(context, resourceProvider).apply {
            setHintText(com.mimezo.ui.framework.utils.getString(R.string.Email))

            attachedEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            layoutParams = createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP, topMargin = getDp(24), rightMargin = getDp(24), bottomMargin = getDp(24), leftMargin = getDp(24)
            )
        }

        return emailCell
    }

    /**
     * A null message is dropped entirely, with no log and no dialog.
     */
    private fun onError(message: String?) {
        if (message != null) {
            onError(message, message)
        }
    }

    private fun onError(logMessage: String, message: String?) {
        // Logging depends on the build flag, but the dialog below is always shown.
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.e(logMessage)
        }

        // The OK button only dismisses the dialog; no other action follows.
        AlertDialog.Builder(context, resourceProvider)
            .setTitle(getString(R.string.ResetPasswordErrorTitle))
            .setMessage(message)
            .setPositiveButton(getString(R.string.OK)) { _, _ -> }
            .create()
            .show()
    }
}
