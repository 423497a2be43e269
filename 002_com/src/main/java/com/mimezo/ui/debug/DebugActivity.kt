/*
 * Builds a debug menu screen as a RecyclerView of rows, each row being one CellType that doubles
 * as the adapter's view type. getAvailableCells decides which rows appear from the onboarding mode
 * and the BuildVars log flags. The inner Adapter binds each row, and clicks route through
 * onItemClick, which switches backend servers, opens other debug screens, shows gate dialogs or
 * sends logs. currentServer is the shared state that server changes write, either from a click or
 * from a connection-state notification. The adapter reads currentServer to decide which radio row
 * is checked.
 */
package com.mimezo.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Logger
import com.mimezo.core.manager.LogsManager
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ServerInfo
import com.mimezo.tgnet.ServerType
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Cells.TextRadioCell
import com.mimezo.ui.Components.ActionBarExpandableScrollLayout
import com.mimezo.ui.DebugMenuView
import com.mimezo.ui.framework.adapter.MutableSimpleAdapter
import com.mimezo.ui.framework.bulletin.Bulletin
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.cells.DividerCell
import com.mimezo.ui.framework.cells.ImageSwitchTextCell
import com.mimezo.ui.framework.cells.ImageTextCell
import com.mimezo.ui.framework.cells.NotImplementedCell
import com.mimezo.ui.framework.cells.PlainTextCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityDebugConfigureCalls
import com.mimezo.ui.framework.navigation.activityDebugConfigureLogs
import com.mimezo.ui.framework.navigation.activityDebugFastActions
import com.mimezo.ui.framework.navigation.activityDebugFeatureFlags
import com.mimezo.ui.framework.navigation.activityDebugPermissionDashboard
import com.mimezo.ui.framework.navigation.activityDebugTestPages
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.PasswordOutlineEditText
import com.mimezo.ui.framework.views.RecyclerListView

class DebugActivity(
    onBoardingAccount : Int? = null,
) : KotlinFragment(), NotificationCenter.NotificationCenterDelegate {
    /**
     * Written in init, by switchToServer and by didReceivedNotification. Read only by the
     * radio-row binders to decide which server option shows as checked.
     */
    private lateinit var currentServer: ServerInfo

    /**
     * It falls back to `ServerInfo.prod` so that binding the radio rows never reads an
     * uninitialised `currentServer`.
     */
    init {
        currentServer = connectionsManager.serverInfo ?: ServerInfo.prod
        // A passed account index overrides the inherited currentAccount, so checkPassword later
        // compares against that account's user id.
        onBoardingAccount?.let { currentAccount = it }
    }

    /**
     * True only when an account index was passed. It adds the six server rows and hides the
     * fast-actions row in getAvailableCells.
     */
    private val onBoarding = onBoardingAccount != null

    /**
     * Row order inside each group is only a declaration order. The list order comes from
     * getAvailableCells. Ordinals still matter: the Adapter maps view types by ordinal, and
     * refreshServerOptions uses the ordinals 1 to 4 of the server option constants as list
     * positions.
     */
    enum class CellType {
        // Servers
        ServerSection,
        ServerProductionOption,
        ServerStageOption,
        ServerPreStageOption,
        ServerCustomOption,
        ServerSectionDivider,

        // Debugging
        DebuggingSection,
        DebuggingCopyReportDetails,
        DebuggingFastActions,
        DebuggingFeatureFlags,
        DebuggingPermissionDashboard,
        DebuggingDebugOverlayButton,
        DebuggingCrashApp,
        DebuggingTestPages,
        DebuggingSectionDivider,

        // Configuration
        ConfigureSection,
        ConfigureLogs,
        ConfigureCalls,
        ConfigureSectionDivider,

        // Send
        SendSection,
        SendLogs,
        SendLastLogs,
        SendVoipLogs,
        SendNetworkLogs,
        SendLastNetworkLogs,
        ClearLogs,
        /**
         * View type given to a holder created for a null type, which is bound to a
         * NotImplementedCell.
         */
        Unknown,
    }

    /**
     * onItemClick casts views to this type to reach listView when it updates the debug overlay
     * switch in place.
     */
    data class Views(
        override val fragmentView: View,
        val listView: RecyclerListView,
    ) : IFragmentViews

    /**
     * Built on first use, from createViews or onResume. Its default items come from
     * getAvailableCells, which reads onBoarding, and onBoarding is already set by then.
     */
    private val adapter by lazy { Adapter() }

    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.DebugMenu))
            // On tablets the action bar does not reserve space for the status bar.
            if (AndroidUtilities.isTablet()) {
                setOccupyStatusBar(false)
            }

            // Overlay settings
            setOverlayAlpha(0)
            setOverlayShown(true, false)
            setOverlayColor(getThemedColor("app_surface2"))
            setOverlayAnimationDuration(150)
            allowOverlayTitle = true

            // Container
            addToContainer = false
            setActionBarMenuOnItemClick(
                ActionBar.ActionBarMenuOnItemClick {
                    // Only item id -1 is handled, and it closes the fragment. Any other id does
                    // nothing.
                    when (it) {
                        -1 -> finishFragment()
                    }
                },
            )
        }

    override fun onFragmentCreate(): Boolean {
        // Subscribes so that didReceivedNotification can resync the checked server row.
        // onFragmentDestroy removes the same observer to match this call.
        notificationCenter.addObserver(this, NotificationCenter.didUpdateConnectionState)
        return super.onFragmentCreate()
    }

    override fun onFragmentDestroy() {
        notificationCenter.removeObserver(this, NotificationCenter.didUpdateConnectionState)
        super.onFragmentDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The available rows depend on onBoarding and on BuildVars flags, so the list is rebuilt
        // only when the computed rows differ from the current items.
        adapter.refreshIfNeeded()
    }

    override fun createViews(context: Context): Views {
        val container =
            ActionBarExpandableScrollLayout(context).apply {
                // The action bar goes in first, so the list added below sits after it inside the
                // expandable layout.
                addView(actionBar)
            }

        val listView =
            RecyclerListView(context).apply {
                setAdapter(this@DebugActivity.adapter)
                overScrollMode = View.OVER_SCROLL_NEVER
                clipToPadding = false
                // Change animations are off with zero duration, so notify calls from
                // refreshServerOptions rebind radio rows instantly instead of cross-fading.
                itemAnimator =
                    DefaultItemAnimator().apply {
                        setSupportsChangeAnimations(false)
                        changeDuration = 0
                    }

                // getOrNull ignores clicks on positions outside the current items, for example
                // during a list change.
                setOnItemClickListener { _, position ->
                    this@DebugActivity.adapter.items.getOrNull(position)?.let { cellType ->
                        onItemClick(context, cellType)
                    }
                }
                layoutManager =
                    ActionBarExpandableScrollLayout.LinearLayoutManagerFixed(
                        context,
                        RecyclerView.VERTICAL,
                        false,
                    )
            }
        // The list fills the container. Views keeps both, so onItemClick can look up view holders
        // later.
        container.addView(listView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP))
        return Views(container, listView)
    }


    /**
     * Dialog asking for a custom server address and port.
     */
    private fun customServerDialog(context: Context) {
        // A numeric keyboard limits typed input, but applyServerInput still guards the conversion
        // to Int.
        val portText = OutlineEditText(context, resourceProvider).apply {
            setHintText("Port")
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        val serverText = OutlineEditText(context, resourceProvider).apply {
            setHintText("Server")
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            // Pressing Done in the server field only moves focus to the port field and applies
            // nothing.
            setOnActionDone {
                portText.requestFocus()
            }
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(serverText, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(portText, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, topMargin = getDp(16)))
        }
        // Done in the port field and the OK button both go through applyServerInput, so either
        // path applies the same validation.
        portText.setOnActionDone {
            applyServerInput(serverText, portText)
        }

        val dialog = AlertDialog.Builder(parentActivity).apply {
            setTitle("Custom Server")
            setView(layout)
            setNegativeButton(getString(R.string.Cancel), null)
            setPositiveButton(getString(R.string.OK)) { dialog, _ ->
                applyServerInput(serverText, portText)
            }
        }.create()
        showDialog(dialog)
    }

    private fun applyServerInput(serverText: OutlineEditText, portText: OutlineEditText) {
        // With either field empty the server is left unchanged (an empty host would resolve to
        // this device). A non-numeric port becomes 0 instead of throwing. If `ServerInfo.from`
        // returns null, the server is left unchanged.
        if (serverText.text.isEmpty() || portText.text.isEmpty()) return
        // For example "8080" gives 8080, while "99999999999" overflows Int, so toInt throws and
        // the port becomes 0.
        val port = try {
            portText.text.toInt()
        } catch (e: Throwable) {
            0
        }
        // When a ServerInfo is built, switchToServer updates the local state, the backend and the
        // radio rows, in that order.
        ServerInfo.from(serverText.text, port)?.let(::switchToServer)
    }

    private fun checkFeatureFlagsAccess(context: Context) {
        // The dialog holds a single password field. Its Done action and the OK button both call
        // checkPassword.
        val passwordText = PasswordOutlineEditText(context, resourceProvider).apply {
            setHintText("Enter Password")
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        passwordText.setOnActionDone {
            checkPassword(passwordText)
        }
        val dialog = AlertDialog.Builder(parentActivity).apply {
            setTitle(getString(R.string.DebugMenuFeatureFlagAccess))
            setView(passwordText)
            setNegativeButton(getString(R.string.Cancel), null)
            setPositiveButton(getString(R.string.OK)) { dialog, _ ->
                checkPassword(passwordText)
            }
        }.create()
        showDialog(dialog)
    }

    private fun checkPassword(passwordText: PasswordOutlineEditText) {
        // The expected text is the current account's client user id as a decimal string. For an id
        // of 12345, only the exact text "12345" passes.
        if (passwordText.text == UserConfig.getInstance(currentAccount).clientUserId.toString()) {
            // The unblocked flag is persisted, so later clicks on the feature flags row skip this
            // dialog and open the screen directly.
            SharedConfig.setDebugFeatureFlagsUnblocked(true)
            presentFragment(activityDebugFeatureFlags())
        } else {
            // On a mismatch nothing is stored, and only a bulletin reports the wrong password.
            Bulletin.Builder(this, resourceProvider)
                .setText(getString(R.string.CheckPasswordWrong)).show()
        }
    }

    /**
     * Dispatches a click on a row by its CellType. Headers, dividers and Unknown fall into the
     * empty else branch.
     */
    fun onItemClick(context: Context, cellType: CellType) {
        when (cellType) {
            CellType.ServerProductionOption -> switchToServer(ServerInfo.prod)
            CellType.ServerStageOption -> switchToServer(ServerInfo.stage)
            CellType.ServerPreStageOption -> switchToServer(ServerInfo.preStage)
            CellType.ServerCustomOption -> customServerDialog(context)
            CellType.DebuggingCopyReportDetails -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // If getUsefulMetadata returns null, nothing is copied and no bulletin is shown.
                AndroidUtilities.getUsefulMetadata(true)?.let { metadata ->
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("label", metadata))
                    Bulletin.Builder(this, resourceProvider)
                        .setText(getString(R.string.DebugMenuReportDetailCopied)).show()
                }
            }
            CellType.DebuggingFastActions -> {
                presentFragment(activityDebugFastActions())
            }
            CellType.DebuggingFeatureFlags -> {
                // The password dialog appears only until the flag is set by a correct entry in
                // checkPassword.
                if (!SharedConfig.debugFeatureFlagsUnblocked) {
                    checkFeatureFlagsAccess(context)
                } else {
                    presentFragment(activityDebugFeatureFlags())
                }
            }
            CellType.DebuggingPermissionDashboard -> {
                presentFragment(activityDebugPermissionDashboard())
            }
            CellType.DebuggingDebugOverlayButton -> {
                // The switch is updated in place through its view holder. If no holder is found at
                // that position, neither the toggle nor the switch update happens.
                adapter.getItemPosition(CellType.DebuggingDebugOverlayButton)?.let { position ->
                    val itemView = (views as Views?)?.listView?.findViewHolderForLayoutPosition(position)?.itemView
                    if (itemView != null && itemView is ImageSwitchTextCell) {
                        // The toggle must run first, so that setChecked reads the new
                        // SharedConfig.showDebugButton value and the switch matches it.
                        DebugMenuView.toggle(parentActivity)
                        itemView.setChecked(SharedConfig.showDebugButton, true)
                    }
                }
            }
            CellType.DebuggingCrashApp -> {
                // Throws a RuntimeException from the click handler, and nothing in this method
                // catches it.
                throw RuntimeException("This is a crash, Bye Bye Lanlerex!!!")
            }

            CellType.DebuggingTestPages -> {
                presentFragment(activityDebugTestPages())
            }

            CellType.ConfigureLogs -> {
                // The first time, a warning dialog is shown. Only Proceed stores the unblocked
                // flag and opens the logs screen, while Cancel leaves the flag unset.
                if (!SharedConfig.debugConfigureLogsUnblocked) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(parentActivity)
                    builder.setTitle(getString(R.string.Warning))
                    builder.setMessage(getString(R.string.DebugMenuConfigureLogsEnterWarning))
                    builder.setPositiveButton(getString(R.string.Proceed)) { _, _ ->
                        SharedConfig.setDebugConfigureLogsUnblocked(true)
                        presentFragment(activityDebugConfigureLogs())
                    }
                    builder.setNegativeButton(getString(R.string.Cancel), null)
                    showDialog(builder.create())
                } else {
                    presentFragment(activityDebugConfigureLogs())
                }
            }

            CellType.ConfigureCalls -> {
                presentFragment(activityDebugConfigureCalls())
            }

            CellType.SendLogs -> {
                // With no parent activity, nothing is sent. Across these four rows, the first flag
                // is true for the two Last rows and the second flag is true for the two Network
                // rows.
                parentActivity?.apply {
                    LogsManager.sendLogs(this, false, false)
                }
            }
            CellType.SendLastLogs -> {
                parentActivity?.apply {
                    LogsManager.sendLogs(this, true, false)
                }
            }
            CellType.SendVoipLogs -> {
                parentActivity?.apply {
                    // VoIP logs use their own LogsManager call rather than the two flags.
                    LogsManager.sendVoipLogs(this)
                }
            }
            CellType.SendNetworkLogs -> {
                parentActivity?.apply {
                    LogsManager.sendLogs(this, false, true)
                }
            }
            CellType.SendLastNetworkLogs -> {
                parentActivity?.apply {
                    LogsManager.sendLogs(this, true, true)
                }
            }
            // Runs without a parent activity and without any confirmation dialog.
            CellType.ClearLogs -> Logger.cleanup()
            else -> {
            }
        }
    }

    private fun switchToServer(serverInfo: ServerInfo) {
        // Local state is set before the adapter refresh, because the radio binders read
        // currentServer when the rows are rebound.
        currentServer = serverInfo
        connectionsManager.updateBackend(serverInfo)
        adapter.refreshServerOptions()
    }

    /**
     * Builds the row list in display order, with null entries dropped by listOfNotNull. Without
     * onboarding, with LOGS_ENABLED on and LOGS_NETWORK_ENABLED off, this gives 18 rows.
     * Onboarding adds six server rows and removes fast actions, giving 23.
     */
    private fun getAvailableCells(): MutableList<CellType> {
        return listOfNotNull(
            if (onBoarding) CellType.ServerSection else null,
            if (onBoarding) CellType.ServerProductionOption else null,
            if (onBoarding) CellType.ServerStageOption else null,
            if (onBoarding) CellType.ServerPreStageOption else null,
            if (onBoarding) CellType.ServerCustomOption else null,
            if (onBoarding) CellType.ServerSectionDivider else null,
            CellType.DebuggingSection,
            CellType.DebuggingCopyReportDetails,
            if (!onBoarding) CellType.DebuggingFastActions else null,
            CellType.DebuggingFeatureFlags,
            CellType.DebuggingPermissionDashboard,
            CellType.DebuggingDebugOverlayButton,
            CellType.DebuggingCrashApp,
            CellType.DebuggingTestPages,
            CellType.DebuggingSectionDivider,
            CellType.ConfigureSection,
            CellType.ConfigureLogs,
            CellType.ConfigureCalls,
            if (BuildVars.LOGS_ENABLED || BuildVars.LOGS_NETWORK_ENABLED) CellType.ConfigureSectionDivider else null,
            if (BuildVars.LOGS_ENABLED || BuildVars.LOGS_NETWORK_ENABLED) CellType.SendSection else null,
            if (BuildVars.LOGS_ENABLED) CellType.SendLogs else null,
            if (BuildVars.LOGS_ENABLED) CellType.SendLastLogs else null,
            if (BuildVars.LOGS_ENABLED) CellType.SendVoipLogs else null,
            if (BuildVars.LOGS_NETWORK_ENABLED) CellType.SendNetworkLogs else null,
            if (BuildVars.LOGS_NETWORK_ENABLED) CellType.SendLastNetworkLogs else null,
            if (BuildVars.LOGS_ENABLED) CellType.ClearLogs else null,
        ).toMutableList()
    }

    /**
     * Handles only didUpdateConnectionState. It adopts the connection manager's server when that
     * differs from currentServer and the state equals 3, then rebinds the server rows.
     */
    override fun didReceivedNotification(
        id: Int,
        account: Int,
        vararg args: Any?,
    ) {
        when (id) {
            NotificationCenter.didUpdateConnectionState -> {
                connectionsManager.serverInfo?.let { info ->
                    // 3 is the connected state
                    if (currentServer != info && connectionsManager.connectionState == 3) {
                        currentServer = info
                        adapter.refreshServerOptions()
                    }
                }
            }
        }
    }



    /**
     * The constructor map keys every CellType by its ordinal, so view type integers translate back
     * to CellType values. This is why Unknown must stay in the enum.
     */
    inner class Adapter :
        MutableSimpleAdapter<CellType>(
            CellType.entries.associateBy { it.ordinal },
        ) {
        override fun isEnabled(holder: ViewHolder): Boolean {
            // Returns false for the four section headers and the three section dividers, and true
            // for every other row.
            return when (holder.viewType) {
                CellType.ServerSection,
                CellType.DebuggingSection,
                CellType.ConfigureSection,
                CellType.SendSection,
                CellType.ServerSectionDivider,
                CellType.DebuggingSectionDivider,
                CellType.ConfigureSectionDivider -> false
                else -> true
            }
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            with(holder.itemView) {
                if (this is BaseLineCell) {
                    // A line is drawn under a BaseLineCell only when a next row exists and is not
                    // a section divider. For example, ConfigureCalls followed by
                    // ConfigureSectionDivider gets no line, CopyReportDetails followed by another
                    // row gets one, and the last row gets none.
                    val nextPosition = items.getOrNull(position + 1)
                    val isDivider = nextPosition != null &&
                            nextPosition != CellType.ServerSectionDivider &&
                            nextPosition != CellType.DebuggingSectionDivider &&
                            nextPosition != CellType.ConfigureSectionDivider
                    drawDivider = isDivider
                }
            }

            when (holder.viewType) {
                CellType.ServerSection -> setSectionText(holder, getString(R.string.UseProxyAddress))
                CellType.DebuggingSection -> setSectionText(holder, getString(R.string.DebugMenuSectionDebugging))
                CellType.ConfigureSection -> setSectionText(holder, getString(R.string.DebugMenuSectionConfiguration))
                CellType.SendSection -> setSectionText(holder, getString(R.string.DebugLogsSection))
                // The three preset servers bind through the same helper, each checked by comparing
                // its type with currentServer.type.
                CellType.ServerProductionOption -> setRadioValues(holder, this@DebugActivity, ServerInfo.prod, true)
                CellType.ServerStageOption -> setRadioValues(holder, this@DebugActivity, ServerInfo.stage, true)
                CellType.ServerPreStageOption -> setRadioValues(holder, this@DebugActivity, ServerInfo.preStage, true)
                CellType.ServerCustomOption -> setRadioValuesForCustomOption(holder, this@DebugActivity)
                CellType.DebuggingCopyReportDetails -> setImageText(holder, R.drawable.ic_support_default_24, getString(R.string.DebugMenuCopyReportDetails))
                CellType.DebuggingFastActions -> setImageText(holder, R.drawable.lanlerex_innovation, getString(R.string.DebugMenuFastActions))
                CellType.DebuggingFeatureFlags -> setImageText(holder, R.drawable.lanlerex_flag, getString(R.string.DebugMenuFeatureFlags))
                CellType.DebuggingPermissionDashboard -> setImageText(holder, R.drawable.permissions_icon, getString(R.string.DebugMenuPermissionDashboard))
                CellType.DebuggingCrashApp -> setImageText(holder, R.drawable.lanlerex_ghost, getString(R.string.DebugMenuCrashApp))
                CellType.DebuggingTestPages -> setImageText(holder, R.drawable.lanlerex_image_rounded, getString(R.string.DebugMenuTestPages))
                CellType.ConfigureLogs -> setImageText(holder, R.drawable.lanlerex_setting, getString(R.string.DebugMenuConfigureLogs))
                CellType.ConfigureCalls -> setImageText(holder, R.drawable.lanlerex_setting, getString(R.string.DebugMenuConfigureCalls))
                // The switch state is read from SharedConfig on every bind, so a rebind reflects
                // toggles made elsewhere.
                CellType.DebuggingDebugOverlayButton -> setImageSwitchText(holder, R.drawable.lanlerex_bug, getString(R.string.DebugMenuShowDebugView), SharedConfig.showDebugButton)

                CellType.SendLogs -> setText(holder, getString(R.string.DebugSendLogs))
                CellType.SendLastLogs -> setText(holder, getString(R.string.DebugSendLastLogs))
                CellType.SendVoipLogs -> setText(holder, getString(R.string.DebugSendVoipLogs))
                CellType.SendNetworkLogs -> setText(holder, getString(R.string.DebugSendNetworkLogs))
                CellType.SendLastNetworkLogs -> setText(
                    holder,
                    getString(R.string.DebugSendLastNetworkLogs),
                )

                CellType.ClearLogs -> setText(holder, getString(R.string.DebugClearLogs))
                else -> {
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: CellType?,
        ): ViewHolder {
            // Rows sharing a cell class share a branch, so every CellType except Unknown maps to a
            // concrete cell class. A null type falls to NotImplementedCell.
            val view = when (type) {
                CellType.ServerSection, CellType.DebuggingSection, CellType.ConfigureSection, CellType.SendSection -> SectionCell(
                    parent.context,
                    resourceProvider,
                )
                CellType.ServerSectionDivider, CellType.DebuggingSectionDivider, CellType.ConfigureSectionDivider -> DividerCell(
                    parent.context,
                )
                CellType.ServerProductionOption, CellType.ServerStageOption, CellType.ServerPreStageOption, CellType.ServerCustomOption -> TextRadioCell(
                    parent.context,
                )
                CellType.DebuggingCopyReportDetails, CellType.DebuggingFastActions, CellType.DebuggingFeatureFlags, CellType.DebuggingPermissionDashboard,
                CellType.DebuggingCrashApp, CellType.DebuggingTestPages, CellType.ConfigureLogs, CellType.ConfigureCalls -> ImageTextCell(
                    parent.context,
                    resourceProvider,
                )
                CellType.DebuggingDebugOverlayButton -> ImageSwitchTextCell(
                    parent.context,
                    resourceProvider,
                )
                CellType.SendLogs, CellType.SendLastLogs, CellType.SendVoipLogs, CellType.SendNetworkLogs,
                CellType.SendLastNetworkLogs, CellType.ClearLogs -> PlainTextCell(
                    parent.context,
                    resourceProvider,
                )
                else -> NotImplementedCell(parent.context)
            }
            // A null type is stored as Unknown, so holder.viewType is never null when it reaches
            // onBindViewHolder.
            return ViewHolder(view, type ?: CellType.Unknown)
        }

        // Each set helper uses an as? cast, so a view of another class is left unchanged instead
        // of throwing.
        private fun setSectionText(holder: ViewHolder, text: String) {
            (holder.itemView as? SectionCell)?.set(text)
        }

        private fun setImageText(holder: ViewHolder, drawable: Int, text: String) {
            (holder.itemView as? ImageTextCell)?.set(drawable, text)
        }

        private fun setText(holder: ViewHolder, text: String) {
            (holder.itemView as? PlainTextCell)?.set(text)
        }

        private fun setImageSwitchText(
            holder: ViewHolder,
            drawable: Int,
            text: String,
            checked: Boolean,
        ) {
            (holder.itemView as? ImageSwitchTextCell)?.apply {
                set(drawable, text)
                // The switch state is applied after set, which writes only the icon and the text.
                setChecked(checked, true)
            }
        }

        private fun setRadioValues(
            holder: ViewHolder,
            activity: DebugActivity,
            type: ServerInfo,
            divider: Boolean,
        ) {
            (holder.itemView as? TextRadioCell)?.apply {
                // Shows the server type name and address. The row is checked when the current
                // server's type equals this preset's type, so a custom server of type Other leaves
                // all three presets unchecked.
                setTextAndValueAndCheck(
                    type.type.name,
                    type.addressString,
                    activity.currentServer.type == type.type,
                    false,
                    divider,
                )
            }
        }

        private fun setRadioValuesForCustomOption(holder: ViewHolder, activity: DebugActivity) {
            (holder.itemView as? TextRadioCell)?.apply {
                // Only a current server of type Other checks the Custom row and shows its address.
                // Otherwise the row shows just the label, unchecked.
                if (activity.currentServer.type == ServerType.Other) {
                    setTextAndValueAndCheck("Custom", activity.currentServer.addressString, true, false, false)
                } else {
                    setTextAndCheck("Custom", false, false)
                }
            }
        }

        // Used as the adapter's initial items, so the first list matches what refreshIfNeeded
        // would compute.
        override fun getDefaultItems(): List<CellType> =
            getAvailableCells()

        fun refreshIfNeeded() {
            val availableTypes = getAvailableCells()
            // List equality compares the rows in order, so an unchanged configuration skips the
            // full notifyDataSetChanged.
            if (availableTypes != items) {
                items = availableTypes
                notifyDataSetChanged()
            }
        }

        fun refreshServerOptions() {
            // The arguments are a start position and an item count: start 1 with count 4 covers
            // positions 1 to 4. Those are the four server option rows only in onboarding mode,
            // where ServerSection sits at position 0. In other modes this rebinds whichever rows
            // occupy those positions.
            notifyItemRangeChanged(CellType.ServerProductionOption.ordinal, CellType.ServerCustomOption.ordinal)
        }
    }
}
