/*
 * Builds the rows of the settings screen and fills each one with its text and icons. The
 * companion's getAvailableCells decides which row types appear, based on the number of activated
 * accounts, the selected account's business state, whether an update is available and the build
 * flags. onCreateViewHolder picks a cell view for each row type, and onBindViewHolder fills it
 * from currentUser, fullUser, string resources and per-account singletons. The setters only store
 * values, so the screen changes only after a rebind. refresh() rebuilds the whole row list from
 * the current global state.
 */
package com.mimezo.ui.settings

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.net.schema.UserFull
import com.mimezo.net.schema.UserItem
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.tgnet.ServerType
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.cells.ImageTextCell
import com.mimezo.ui.framework.cells.ImageTwoLineTextCell
import com.mimezo.ui.framework.cells.NotImplementedCell
import com.mimezo.ui.framework.cells.PlainTextCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.utils.margin
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.settings.cells.AppUpdateCell
import com.mimezo.ui.settings.cells.SettingsAccountCell

/**
 * The superclass gets the initial row list and a map that keys every CellType by its ordinal.
 * currentUser and fullUser may be null while data is still loading, and the phone, username and
 * bio rows show placeholders until they arrive.
 */
class SettingsAdapter(
    @JvmField val currentAccount: Int,
    @JvmField val resourceProvider: Theme.ResourcesProvider?,
    @JvmField var currentUser: UserItem?,
    @JvmField var fullUser: UserFull?
) : SimpleAdapter<CellType>(
    getAvailableCells(),
    CellType.entries.associateBy { it.ordinal }
) {
    companion object {

        fun getAvailableCells(): List<CellType> {
            // A single activated account hides the whole accounts block: its header, the account
            // rows and the limit hint.
            val hasMultipleAccount = UserConfig.getActivatedAccountsCount() > 1
            // Both reads use the selected account. Business mode needs the BUSINESS build flag and
            // a state other than 0 or 4.
            val businessMode = BuildVars.BUSINESS && UserConfig.getInstance(UserConfig.selectedAccount).businessCompanyState != 4 && UserConfig.getInstance(UserConfig.selectedAccount).businessCompanyState != 0

            // listOfNotNull drops each null produced by an `if … else null`, so rows are left out
            // without changing the order of the rest. With one account, no update and no log
            // flags, the list starts SavedMessages, Contacts, HeaderInfo and ends
            // HeaderHelp…Features, BuildInfo.
            return listOfNotNull(
                if (SharedConfig.appUpdateAvailable()) CellType.InAppUpdate else null,
                CellType.SavedMessages,
                CellType.Contacts,

                // Accounts
                if (hasMultipleAccount) CellType.HeaderAccount else null,
                if (hasMultipleAccount && UserConfig.getInstance(0).isClientActivated) CellType.Account1 else null,
                if (hasMultipleAccount && UserConfig.getInstance(1).isClientActivated) CellType.Account2 else null,
                if (hasMultipleAccount && UserConfig.getInstance(2).isClientActivated) CellType.Account3 else null,
                if (hasMultipleAccount) CellType.AccountHint else null,

                if (businessMode) CellType.ManageBusiness else null,

                // Info
                CellType.HeaderInfo,
                CellType.PhoneNumber,
                CellType.Username,
                CellType.Bio,

                // settings
                CellType.HeaderSettings,
                CellType.NotificationsAndSounds,
                CellType.PrivacyAndSecurity,
                CellType.DataAndStorage,
                CellType.ChatSettings,
                CellType.StickersAndEmoji,
                CellType.ChatFolders,
                CellType.Devices,
                CellType.Languages,

                // Help
                CellType.HeaderHelp,
                CellType.AskAQuestion,
                CellType.TermsOfService,
                CellType.PrivacyPolicy,
                CellType.Features,

                // DEBUG

                if (BuildVars.LOGS_ENABLED || BuildVars.DEBUG_PRIVATE_VERSION || BuildVars.LOGS_NETWORK_ENABLED) CellType.HeaderDebug  else null,

                if (BuildVars.LOGS_ENABLED) CellType.DebugSendLogs else null,
                if (BuildVars.LOGS_ENABLED) CellType.DebugSendLastLogs else null,
                if (BuildVars.LOGS_ENABLED) CellType.DebugSendVoipLogs else null,
                if (BuildVars.LOGS_NETWORK_ENABLED) CellType.DebugSendNetworkLogs else null,
                if (BuildVars.LOGS_NETWORK_ENABLED) CellType.DebugSendLastNetworkLogs else null,

                if (BuildVars.LOGS_ENABLED) CellType.DebugClearLogs else null,

                CellType.BuildInfo
            )
        }

        /**
         * A null phone gives null. Otherwise the digits get a leading "+" before formatting, so
         * "12345" is formatted as "+12345".
         */
        fun getPhone(user: UserItem): String? {
            return user.phone?.let {
                PhoneFormat.getInstance().format("+$it")
            }
        }

        fun getUsername(user: UserItem): String? {
            return user.username.takeIf { !it.isNullOrEmpty() }?.let { "@$it" }
        }

    }
    // Read only when the ManageBusiness button is clicked. If it is null, the click does nothing.
    @JvmField var callback: Callback? = null

    // Section headers can't be interacted with. Every other row type is enabled.
    override fun isEnabled(holder: ViewHolder): Boolean {
        return (holder.viewType as CellType).isSectionCell().not()
    }

    fun setCurrentUser(currentUser: UserItem?) {
        this.currentUser = currentUser
    }

    fun setFullUser(fullUser: UserFull?) {
        this.fullUser = fullUser
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }


    // Unlike getPhone, this never returns null. A missing user or a missing phone both show "-".
    val phone get() = currentUser.let {
        if (it == null) return@let null
        (if (it.phone == null) "-" else PhoneFormat.getInstance().format("+" + it.phone))
    } ?: "-"

    // A missing user, or a null or empty username, shows "-". Otherwise "@" is added in front of
    // the name.
    val username get() = currentUser.let {
        if (it == null) return@let null
        it.username.takeIf { !it.isNullOrEmpty() }?.let { "@$it" } ?: "-"
    } ?: "-"

    // Shows one of three states. With fullUser still null, the title is the loading text. With an
    // empty about, the title is the bio label and the subtitle is the hint. Otherwise the about
    // text is shown under the bio label. Any other view type is left as it is.
    fun configureBio(view: View?) {
        when (view) {
            is ImageTwoLineTextCell -> {
                if (fullUser == null) {
                    view.set(R.drawable.ic_info_24,
                        getString(R.string.Loading),
                        getString(R.string.UserBio))
                } else if (fullUser?.about.isNullOrEmpty()) {
                    view.set(R.drawable.ic_info_24,
                        getString(R.string.UserBio),
                        getString(R.string.UserBioDetail))
                } else {
                    view.set(R.drawable.ic_info_24, fullUser?.about ?: "", getString(R.string.UserBio))
                }
            }
        }
    }


    // Like the other set helpers, the `as?` cast leaves a holder unchanged when its view isn't the
    // expected cell type.
    private fun setImageText(holder: ViewHolder, icon: Int, @StringRes text: Int) {
        (holder.itemView as? ImageTextCell)?.set(icon, getString(text))
    }
    private fun setImageText(holder: ViewHolder, icon: Int, text: String) {
        (holder.itemView as? ImageTextCell)?.set(icon, text)
    }

    private fun setSectionText(holder: ViewHolder, text: String) {
        (holder.itemView as? SectionCell)?.set(text)
    }

    private fun setTwoLineText(holder: ViewHolder, icon: Int, value: String, @StringRes text: Int) {
        (holder.itemView as? ImageTwoLineTextCell)?.set(icon, value, getString(text))
    }

    private fun setText(holder: ViewHolder, @StringRes text: Int) {
        (holder.itemView as? PlainTextCell)?.set(getString(text))
    }
    // A null user leaves the account cell as it is. selected marks the account currently in use.
    private fun setAccount(holder: ViewHolder, userItem: UserItem?, selected: Boolean) {
        userItem?.let { (holder.itemView as? SettingsAccountCell)?.set(it, selected) }
    }

    // When the current account is connected to a server whose type is not Prod, a second line with
    // that server's address is added. The version string is asserted non-null, so a null there
    // throws.
    private fun getBuildInfo(adapter: SettingsAdapter): String {
        val info = AndroidUtilities.getAppVersion(true)

        val serverInfo = ConnectionsManager.getInstance(adapter.currentAccount).serverInfo
        if (serverInfo != null && serverInfo.type != ServerType.Prod) {
            return "$info\nTest Server: ${serverInfo.addressString}"
        }

        return info!!
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        index: Int
    ) {
        (holder.itemView as? BaseLineCell)?.let {
            // A divider is drawn only when a next row exists and is not a section header. For
            // example, Bio followed by HeaderSettings gets no divider, and neither does the last
            // row.
            val next = items.getOrNull(index + 1) as? CellType
            val drawDivider = next != null && !next.isSectionCell()
            it.drawDivider = drawDivider
        }
        // The cast relies on onCreateViewHolder always storing a CellType, which it does by
        // falling back to CellType.Unknown.
        when (val cell = holder.viewType as CellType) {
            CellType.SavedMessages -> setImageText(holder, R.drawable.ic_save_2_rounded_24, R.string.SavedMessages)
            CellType.Contacts -> setImageText(holder, R.drawable.ic_user_idcard_rounded_24, R.string.Contacts)
            CellType.NotificationsAndSounds -> setImageText(holder, R.drawable.ic_notification_default_24, R.string.NotificationsAndSounds)
            CellType.PrivacyAndSecurity -> setImageText(holder, R.drawable.ic_lock_close_rounded_24, R.string.PrivacySettings)
            CellType.DataAndStorage -> setImageText(holder, R.drawable.ic_external_storage_rounded_24, R.string.DataSettings)
            CellType.ChatSettings -> setImageText(holder, R.drawable.ic_palette_24, R.string.ChatSettings)
            CellType.StickersAndEmoji -> setImageText(holder, R.drawable.ic_sticker_24, R.string.StickersAndEmoji)
            CellType.ChatFolders -> setImageText(holder, R.drawable.ic_folder_default_rounded_24, R.string.ChatFilters)
            CellType.Devices -> setImageText(holder, R.drawable.ic_devices_common_2_rounded_24, R.string.Devices)
            CellType.Languages -> setImageText(holder, R.drawable.ic_language_default_24, R.string.Language)

            CellType.AskAQuestion -> setImageText(holder, R.drawable.ic_support_default_24, R.string.AskAQuestion)
            CellType.TermsOfService -> setImageText(holder, R.drawable.ic_file_doc_rounded_24, R.string.TermsOfService)
            CellType.PrivacyPolicy -> setImageText(holder, R.drawable.ic_shield_default_24, R.string.PrivacyPolicy)
            // The features label is formatted with the short app name.
            CellType.Features -> setImageText(holder, R.drawable.ic_question_default_24, formatString(R.string.AppFeatures, appNameShort()))

            CellType.HeaderAccount -> setSectionText(holder, getString(R.string.Account))
            CellType.HeaderInfo -> setSectionText(holder, getString(R.string.Info))
            CellType.HeaderSettings -> setSectionText(holder, getString(R.string.Settings))
            CellType.HeaderHelp -> setSectionText(holder, getString(R.string.SettingsHelp))
            CellType.HeaderDebug -> setSectionText(holder, getString(R.string.SettingsDebug))

            CellType.PhoneNumber -> setTwoLineText(holder, R.drawable.ic_call_default_24, phone, R.string.PhoneMobile)
            CellType.Username -> setTwoLineText(holder, R.drawable.ic_email_default_24, username, R.string.Username)
            CellType.Bio -> configureBio(holder.itemView)

            CellType.BuildInfo -> (holder.itemView as? TextHintCell)?.set(getBuildInfo(this@SettingsAdapter))
            // The 3 passed to the hint matches the three account rows, Account1 to Account3.
            CellType.AccountHint -> (holder.itemView as? TextHintCell)?.set(formatString(R.string.AccountLimitHint, 3))

            CellType.DebugSendLogs -> setText(holder, R.string.DebugSendLogs)
            CellType.DebugSendLastLogs -> setText(holder, R.string.DebugSendLastLogs)
            CellType.DebugSendVoipLogs -> setText(holder, R.string.DebugSendVoipLogs)

            CellType.DebugSendNetworkLogs -> setText(holder, R.string.DebugSendNetworkLogs)
            CellType.DebugSendLastNetworkLogs -> setText(holder, R.string.DebugSendLastNetworkLogs)
            CellType.DebugClearLogs -> setText(holder, R.string.DebugClearLogs)

            else -> cell.account?.let {
                setAccount(holder, MessagesController.getInstance(it).getUser(UserConfig.getInstance(it).clientUserId), UserConfig.selectedAccount == it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: CellType?
    ): ViewHolder {
        // The type is matched by membership in arrays of CellType. A type in none of them falls to
        // the NotImplementedCell branch.
        val view = when (type) {

            in arrayOf(
                CellType.SavedMessages,
                CellType.Contacts,
                CellType.NotificationsAndSounds,
                CellType.PrivacyAndSecurity,
                CellType.DataAndStorage,
                CellType.ChatSettings,
                CellType.StickersAndEmoji,
                CellType.ChatFolders,
                CellType.Devices,
                CellType.Languages,
                CellType.AskAQuestion,
                CellType.TermsOfService,
                CellType.PrivacyPolicy,
                CellType.Features,
            ) -> ImageTextCell(parent.context, resourceProvider)
            in arrayOf(
                CellType.HeaderAccount,
                CellType.HeaderInfo,
                CellType.HeaderSettings,
                CellType.HeaderHelp,
                CellType.HeaderDebug,
            ) -> SectionCell(parent.context, resourceProvider)
            in arrayOf(
                CellType.PhoneNumber,
                CellType.Username,
                CellType.Bio,
            ) -> ImageTwoLineTextCell(parent.context, resourceProvider).also { it.setMultilineTitle(type == CellType.Bio) }

            in arrayOf(
                CellType.BuildInfo,
                CellType.AccountHint,
            ) -> TextHintCell(parent.context, resourceProvider).also {
                // BuildInfo gets a 16dp margin on all sides, while AccountHint gets only
                // horizontal margins.
                it.layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START).apply {
                    if (type == CellType.BuildInfo) margin(16.dp) else horizontalMargin(16.dp)
                }
            }

            in arrayOf(
                CellType.DebugSendLogs,
                CellType.DebugSendLastLogs,
                CellType.DebugSendVoipLogs,
                CellType.DebugSendNetworkLogs,
                CellType.DebugSendLastNetworkLogs,
                CellType.DebugClearLogs,
            ) -> PlainTextCell(parent.context, resourceProvider)

            CellType.InAppUpdate -> AppUpdateCell(parent.context, resourceProvider)
            in arrayOf(
                CellType.Account1,
                CellType.Account2,
                CellType.Account3,
            ) -> SettingsAccountCell(parent.context, resourceProvider)
            // The button is fully set up here because binding never touches it.
            CellType.ManageBusiness -> AppButtonView(parent.context, resourceProvider).apply {
                setText(context.getString(R.string.ManageYourCompany))
                setLayoutParams(createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY).horizontalMargin(16.dp))
                // callback is read at click time, so a callback set after the view is created
                // still takes effect.
                setOnClickListener {
                    callback?.openManageCompany()
                }
            }

            else ->  NotImplementedCell(parent.context)
        }.also { if (it is BaseLineCell) it.dividerOpacity = 0.5f }
        // A null type is stored as CellType.Unknown, so later casts in onBindViewHolder and
        // isEnabled don't see null.
        return ViewHolder(view, type ?: CellType.Unknown)
    }

    // Implemented by the screen hosting the adapter. Its one method is triggered only by the
    // ManageBusiness button.
    interface Callback {
        fun openManageCompany()
    }

    // Call this after anything that getAvailableCells reads has changed, such as the account
    // count, update availability or business state. The row list is otherwise fixed from
    // construction.
    fun refresh() {
        this.resetItems(getAvailableCells())
    }

}
