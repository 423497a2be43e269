/*
 * Routes taps on list rows across many unrelated screens through one ItemClickCallback
 * implementation, and the actionType given at construction selects the branch that handles them.
 * Each branch casts target and extra to the screen and helper object it expects, such as a
 * fragment paired with its adapter, context, state or resources provider. It then compares the
 * tapped position or item against that screen's row indices or enum ordinals. The usual result is
 * a new fragment, a dialog or sheet, or a SharedConfig flag that is flipped and committed to
 * preferences before its row is refreshed. The listener keeps no mutable state of its own, so each
 * creator must pair actionType with target and extra of the matching types, or the first cast
 * throws ClassCastException.
 */
package com.mimezo.tasks

import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.SharedConfig
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.util.LongSparseArray
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import com.mimezo.bulletin.BulletinBuilder
import com.mimezo.callbacks.ContactSelectCallback
import com.mimezo.cells.SwitchRowView
import com.mimezo.placeholder2.ToggleRowView
import com.mimezo.chats.ChatListEntry
import com.mimezo.chats.ChatListFragment
import com.mimezo.chats.ChatListState
import com.mimezo.common.HistoryStore
import com.mimezo.common.StringBuilderHelpers
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.AppContext
import com.mimezo.core.AudioEntry
import com.mimezo.core.ChatInfo
import com.mimezo.core.ChatObjectHelper
import com.mimezo.core.Contact
import com.mimezo.core.MessageObject
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.core.Utilities
import com.mimezo.debug.CallsConfigFragment
import com.mimezo.debug.DebugAction
import com.mimezo.debug.DebugFeature
import com.mimezo.debug.DebugFeaturesState
import com.mimezo.debug.DebugMenuFragment
import com.mimezo.debug.DebugMenuFragment2
import com.mimezo.debug.DebugMenuItem
import com.mimezo.debug.DebugMenuViews
import com.mimezo.debug.LogsConfigFragment
import com.mimezo.debug.MenuItemSwitchMap2
import com.mimezo.passcode.DebugScreen
import com.mimezo.debugscreens.DebugScreenAdapter
import com.mimezo.passcode.PasscodeScreen
import com.mimezo.diagnostics.DebugDataTask
import com.mimezo.diagnostics.DebugSnapshotTask
import com.mimezo.contacts2.MessageDialogs
import com.mimezo.errors.UnexpectedCaseException
import com.mimezo.files.FileStorage
import com.mimezo.helpers.Browser
import com.mimezo.support.ChatHelper
import com.mimezo.support.ChatSettingsStore
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.helpers.PeerHelpers
import com.mimezo.helpers.Screens
import com.mimezo.helpers.Strings
import com.mimezo.helpers.UiThread
import com.mimezo.content.DispatchCallable
import com.mimezo.content.EditTextField
import com.mimezo.content.PasswordField
import com.mimezo.language.LanguageScreen
import com.mimezo.ui.Components.LayoutHelper
import com.mimezo.listing.SettingsPosition
import com.mimezo.logging.Logger2
import com.mimezo.messenger.R
import com.mimezo.api2.MessageRequest
import com.mimezo.model.ReactionsRequest
import com.mimezo.navigation.NavigationOptions
import com.mimezo.dns.ServerInfo
import com.mimezo.dns.ServerType
import com.mimezo.passcode.PasswordSubmitListener
import com.mimezo.profile.AccountFragment
import com.mimezo.profile.ByteArrayFormatter
import com.mimezo.profile.RowClickListener
import com.mimezo.profile.SettingsFragment2
import com.mimezo.recycler.ItemAnimatorBase
import com.mimezo.recycler.TouchDragHelper
import com.mimezo.screens.AppearanceScreen
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.tasks.CallbackDispatcher2
import com.mimezo.tasks.ChatActionHolder
import com.mimezo.chatui.ChatFragment
import com.mimezo.chatui.ChatPermissions
import com.mimezo.screens.ChatRightsEditFragment
import com.mimezo.screens.ChatScreen
import com.mimezo.chatui.ChatSelectionFragment
import com.mimezo.screens.ChatSettingsPage
import com.mimezo.screens.ChatSettingsScreen
import com.mimezo.chatui.ContentPanel
import com.mimezo.screens.DevicesScreen
import com.mimezo.screens.ExceptionsScreen
import com.mimezo.screens.FoldersScreen
import com.mimezo.screens.GroupSettingsFragment
import com.mimezo.screens.ImportSelectionDelegate
import com.mimezo.screens.LinkedDevicesScreen
import com.mimezo.screens.MessageDialogs2
import com.mimezo.screens.NotificationsScreen
import com.mimezo.chatui.OptionSelectListener
import com.mimezo.screens.PrivacyControlScreen
import com.mimezo.screens.PrivacyScreen
import com.mimezo.screens.SessionsScreen
import com.mimezo.screens.StatisticsAdapter
import com.mimezo.screens.StickerCollectionFragment
import com.mimezo.chatui.TabController
import com.mimezo.screens.ThemeScreen
import com.mimezo.search.OpenRecentTask
import com.mimezo.search.RecentSearchItem
import com.mimezo.search.ResultSearchItem
import com.mimezo.search.SearchAdapter
import com.mimezo.search.SearchFragment
import com.mimezo.search.SearchHistoryEntry
import com.mimezo.search.SearchItem
import com.mimezo.search.SearchSettingsScreen
import com.mimezo.search.SearchViews
import com.mimezo.searchcells.SearchResultCell
import com.mimezo.settings.EditProfileScreen
import com.mimezo.settings.ListState
import com.mimezo.settings2.SettingsFragment
import com.mimezo.settings.SettingsRow
import com.mimezo.sheets.BottomSheetBuilder
import com.mimezo.storage.AudioCacheCategory
import com.mimezo.storage.CacheCategory
import com.mimezo.storage.ClearCacheSheet
import com.mimezo.storage.DataSettingsScreen
import com.mimezo.storage.DocumentCacheCategory
import com.mimezo.storage.LogsCacheCategory
import com.mimezo.storage.MiscCacheCategory
import com.mimezo.storage.MusicCacheCategory
import com.mimezo.storage.NetworkType
import com.mimezo.storage.PhotoCacheCategory
import com.mimezo.storage.StickerCacheCategory
import com.mimezo.storage.StorageAction
import com.mimezo.storage.StorageActionSwitchMap
import com.mimezo.storage.StorageClearAction
import com.mimezo.storage.StorageRefreshTask
import com.mimezo.storage.StorageUsageFragment
import com.mimezo.storage.VideoCacheCategory
import com.mimezo.text.TextHelpers
import com.mimezo.tl.AdminRights
import com.mimezo.tl.BannedRights
import com.mimezo.tl.BundleFactory
import com.mimezo.schema.ChatAdminWithInvites
import com.mimezo.schema.ChatBannedRights
import com.mimezo.schema.ContentHolder
import com.mimezo.schema.InputStickerSetID
import com.mimezo.tl.MessageModel
import com.mimezo.tl.PeerResult
import com.mimezo.schema.UserItem
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.BottomSheet
import com.mimezo.ui.BottomSheetCell
import com.mimezo.ui.ResourcesProvider
import com.mimezo.clicks.Theme
import com.mimezo.util.BuilderHelpers
import com.mimezo.utils.jni.MiscUtilsJni
import com.mimezo.views.AudioCell
import com.mimezo.views.ChatCell
import com.mimezo.views.CheckCell
import com.mimezo.views.ContextLinkCell
import com.mimezo.views.DocumentCell
import com.mimezo.views.GifCell
import com.mimezo.views.HeaderCell
import com.mimezo.views.LinkCell
import com.mimezo.views.LoadMoreCell
import com.mimezo.views.TextCell

import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The three constructor values are fixed for the listener's lifetime. actionType picks the branch
 * in onItemClick, and target and extra are left untyped so that one class can serve every branch.
 * Their meaning changes with the branch: actionType 8 reads target as a TabController and extra as
 * a RecyclerListView, while actionType 1 reads them as a ContactsLayout and a ResourcesProvider.
 */
class ItemClickListener(val target: Any, val actionType: Int, val extra: Any) : ItemClickCallback {
    /**
     * Handles actionType 8. Only the adapter's resetRow reacts, and every other position is
     * ignored. The adapter is read from the list's current adapter at tap time, so it must be a
     * StatisticsAdapter whenever this listener is attached.
     */
    private fun showResetStatisticsDialog(view: View, position: Int) {
        val tc = target as TabController
        val listView = extra as RecyclerListView
        // Without a parent activity the dialog has no window to attach to, so the whole tap is
        // dropped.
        if (tc.getParentActivity() != null) {
            val adapter = listView.currentAdapter as StatisticsAdapter
            if (position == adapter.resetRow) {
                val activity = tc.getParentActivity()
                val builder = AlertDialog(0, activity, null)
                builder.title = LocaleController.getString("ResetStatisticsAlertTitle", R.string.ResetStatisticsAlertTitle)
                builder.message = LocaleController.getString("ResetStatisticsAlert", R.string.ResetStatisticsAlert)
                val resetText = LocaleController.getString("Reset", R.string.Reset)
                // The reset itself belongs to this listener, built with selector 24 and the
                // adapter, so nothing is reset unless the user confirms. The cancel button carries
                // no listener of its own.
                val onReset = DismissListener(tc, 24, adapter)
                builder.positiveButtonText = resetText
                builder.positiveButtonListener = onReset
                builder.negativeButtonText = LocaleController.getString("Cancel", R.string.Cancel)
                builder.negativeButtonListener = null
                tc.showDialog(builder)
            }
        }
    }

    /**
     * Handles actionType 10 according to the panel's dialogsType. Type 10 opens the row with the
     * bottom sheet's search state, types 11 and 13 turn position 1 into an import flow, and every
     * other combination opens the row plainly. Worked cases: type 11 at position 1 starts the
     * import, while type 11 at position 2 and type 12 at position 1 both reach openItem.
     */
    private fun handleChatAction(view: View, position: Int) {
        val cp = target as ContentPanel
        val bsl = extra as BottomSheetLayout
        val mode = cp.dialogsType
        if (mode == 10) {
            cp.openItemAt(view, position, 0.0f, bsl.searchState, bsl.listAdapter)
            return
        }
        // Read this as: go to openItem unless the mode is 11 or 13 and the row is 1. The early
        // return keeps the import setup below from running for ordinary rows.
        if (mode != 11 && mode != 13 || position != 1) {
            cp.openItem(view, position, bsl.listAdapter)
            return
        }
        // The import selection is seeded with a one-element result array holding the signed-in
        // user's id, and with chat type 4. The title is forwarded only when the panel's arguments
        // supplied one, so a missing importTitle leaves the key absent rather than null.
        val args = BuilderHelpers.booleanBundle("forImport", true)
        args.putLongArray("result", longArrayOf(cp.getUserConfig().getClientUserId()))
        args.putInt("chatType", 4)
        val title = cp.fragmentArguments.getString("importTitle")
        if (title != null) {
            args.putString("title", title)
        }
        val fragment = ChatSelectionFragment(args, null)
        fragment.selectionDelegate = ImportSelectionDelegate(cp)
        cp.presentFragment(fragment)
    }

    /**
     * Handles actionType 11 on an invite-links screen. Positions are matched in a fixed order:
     * creator row, create-link row, active links, revoked links, revoke-all row, then admins. Each
     * range is half-open, running from its start row up to but not including its end row, and the
     * list index is the position minus the start. With linksStartRow 5 and linksEndRow 8, position
     * 6 opens links[1] and position 8 is not a link.
     */
    private fun handleListItemClick(view: View, position: Int) {
        val permissions = target as ChatPermissions
        val con = extra as Context
        val usrMap = permissions.usersMap
        if (position == permissions.creatorRow) {
            // The creator is looked up by the invite's adminId in the screen's user map. If the
            // map lacks that user, the tap does nothing.
            val usrItem = usrMap[permissions.invite.adminId] as UserItem?
            if (usrItem != null) {
                val args = Bundle()
                args.putLong("user_id", usrItem.id)
                // The user object is handed to the selected account's MessagesController before
                // the profile fragment is created, so the controller holds the user whose id is
                // passed as user_id.
                MessagesController.getInstance(UserConfig.selectedAccount).putUser(usrItem, false)
                permissions.presentFragment(ChatFragment(args, null, null))
                return
            }
        } else {
            if (position == permissions.createLinkRow) {
                val chatId = permissions.chatId
                val csp = ChatSettingsPage(0, chatId)
                // The new page shares the screen's chatFullInfo object, set before it is
                // presented.
                csp.info = permissions.chatFullInfo
                permissions.presentFragment(csp)
                return
            }
            val linksStart = permissions.linksStartRow
            if (position >= linksStart && position < permissions.linksEndRow) {
                val permissionT = permissions.links[position - linksStart] as ChatBannedRights
                // The link sheet receives the screen itself, its user map, its chat info, the chat
                // id and the channel flag. The false argument is passed unchanged for both active
                // and revoked links.
                val pct = PhoneCallAcceptedType(con, permissionT, permissions.chatInfo, usrMap, permissions,
                    permissions.chatId, false, permissions.isChannel)
                // The sheet is kept in linkSheet so the screen holds the open sheet. linkMode is
                // copied only for active links; the revoked-link branch below does not copy it.
                permissions.linkSheet = pct
                pct.linkMode = permissions.linkMode
                pct.show()
                return
            }
            val revokedStart = permissions.revokedLinksStartRow
            if (position >= revokedStart && position < permissions.revokedLinksEndRow) {
                val permissionT = permissions.revokedLinks[position - revokedStart] as ChatBannedRights
                PhoneCallAcceptedType(con, permissionT, permissions.chatInfo, usrMap, permissions,
                    permissions.chatId, false, permissions.isChannel)
                    .also { permissions.linkSheet = it }
                    .show()
                return
            }
            if (position == permissions.revokeAllRow) {
                // While a bulk delete of revoked links is already running, the tap is ignored, so
                // a second confirmation dialog is not stacked on the first. The deletion is handed
                // to CallbackDispatcher2 with selector 1, which is attached only to the confirm
                // button.
                if (!permissions.deletingRevokedLinks) {
                    val activity = permissions.getParentActivity()
                    val builder = AlertDialog(0, activity, null)
                    builder.title = LocaleController.getString("DeleteAllRevokedLinks", R.string.DeleteAllRevokedLinks)
                    builder.message = LocaleController.getString("DeleteAllRevokedLinkHelp", R.string.DeleteAllRevokedLinkHelp)
                    val deleteText = LocaleController.getString("Delete", R.string.Delete)
                    val onDelete = CallbackDispatcher2(1, permissions)
                    builder.positiveButtonText = deleteText
                    builder.positiveButtonListener = onDelete
                    builder.negativeButtonText = LocaleController.getString("Cancel", R.string.Cancel)
                    builder.negativeButtonListener = null
                    permissions.showDialog(builder)
                    return
                }
            } else {
                val adminsStart = permissions.adminsStartRow
                // Admin rows open a nested ChatPermissions screen scoped to that admin, carrying
                // the admin's invite count, the chat id and the admin id, with the current chat
                // info set on it. The admin's user is pushed into the messages controller first,
                // but only when the user map has an entry for that id.
                if (position >= adminsStart && position < permissions.adminsEndRow) {
                    val adminWithInvites = permissions.admins[position - adminsStart] as ChatAdminWithInvites
                    if (usrMap.containsKey(adminWithInvites.adminId)) {
                        permissions.getMessagesController().putUser(usrMap[adminWithInvites.adminId] as UserItem?, false)
                    }
                    val chatId = permissions.chatId
                    val adminId = adminWithInvites.adminId
                    val invitesCount = adminWithInvites.invitesCount
                    // Opens the invite links created by the selected admin
                    val adminLinks = ChatPermissions(invitesCount, chatId, adminId)
                    adminLinks.setInfo(permissions.chatInfo, null)
                    permissions.presentFragment(adminLinks)
                }
            }
        }
    }

    /**
     * Handles actionType 12 on the sticker settings screen. Sticker-set rows and featured rows
     * also require a parent activity. The remaining rows are single indices compared one by one,
     * and each branch that acts returns right away.
     */
    private fun handleSettingsClick(view: View, position: Int) {
        val sh = target as ChatActionHolder
        val con = extra as Context
        if (position >= sh.stickerSetsStartRow && position < sh.stickerSetsEndRow && sh.getParentActivity() != null) {
            // While the adapter is in selection mode, a tap adds the row to the selection or
            // removes it, instead of opening the set. This means multi-select editing never opens
            // a dialog.
            if (sh.listAdapter.hasSelection()) {
                sh.listAdapter.toggleSelection(position)
                return
            }
            val msgRT = sh.listAdapter.stickerSets[position - sh.stickerSetsStartRow] as MessageRequest
            // A set whose sticker list is empty opens nothing. Otherwise its alert is built from
            // the cached set object.
            if (!ChatSettingsStore.getStickers(msgRT).isEmpty()) {
                sh.showDialog(StickersAlert(sh.getParentActivity(), sh, null, msgRT, null, null))
                return
            }
        } else {
            if (position >= sh.featuredStartRow && position < sh.featuredEndRow && sh.getParentActivity() != null) {
                val hol = sh.featuredSets[position - sh.featuredStartRow] as ContentHolder
                // Featured sets are opened by their id and access hash rather than by the cached
                // object, and extra actions are switched off on that alert before it is shown.
                val inputSet = InputStickerSetID(hol.getStickerSet().id, hol.getStickerSet().accessHash)
                val alert = StickersAlert(sh.fragmentView.context, sh, inputSet, null, null, null)
                alert.allowExtraActions = false
                alert.installListener = io.sentry.internal.debugmeta.c(sh, inputSet, false, 28)
                sh.showDialog(alert)
                return
            }
            if (position == sh.archivedRow) {
                // The archived sheet is created fresh on every tap, with a loader given the
                // archived type, a ten-slot set array and two empty sparse arrays. It is stored in
                // archivedSheet so the screen keeps a handle to the open sheet.
                ArchivedStickersSheet(con, sh,
                    ArchivedStickersLoader(con, sh.archivedType, arrayOfNulls<ContentHolder>(10), LongSparseArray(),
                        LongSparseArray(), null, null), null)
                    .also { sh.archivedSheet = it }
                    .show()
                return
            }
            if (position == sh.masksRow) {
                sh.presentFragment(StickerCollectionFragment(sh.currentType))
                return
            }
            if (position == sh.suggestRow) {
                if (sh.getParentActivity() != null) {
                    // The current SharedConfig choice is copied into suggestType before the dialog
                    // opens and is used as the preselected index. It lines up with the option
                    // order All, Installed, None as indices 0, 1 and 2. CallbackDispatcher2 with
                    // selector 13 handles the pick.
                    sh.suggestType = SharedConfig.suggestStickers
                    val ds11 = MessageDialogs.createSingleChoiceDialog(sh.getParentActivity(), arrayOf<String>(
                        LocaleController.getString("SuggestStickersAll", R.string.SuggestStickersAll),
                        LocaleController.getString("SuggestStickersInstalled", R.string.SuggestStickersInstalled),
                        LocaleController.getString("SuggestStickersNone", R.string.SuggestStickersNone)),
                        LocaleController.getString("SuggestStickers", R.string.SuggestStickers),
                        sh.suggestType,
                        CallbackDispatcher2(13, sh)
                    )
                    sh.visibleDialog = ds11
                    ds11.show()
                    return
                }
            } else {
                if (position == sh.loopRow) {
                    // Each toggle is flipped in SharedConfig first and then written to the global
                    // settings with commit, which writes synchronously before returning. Only
                    // after that is the row refreshed. The payload 0 here, and 4 for the
                    // large-emoji row, are passed to the adapter unchanged.
                    SharedConfig.loopStickers = !SharedConfig.loopStickers
                    val pref = MessagesController.getGlobalMainSettings().edit()
                    pref.putBoolean("loopStickers", SharedConfig.loopStickers)
                    pref.commit()
                    sh.listAdapter.notifyRowChanged(sh.loopRow, 0)
                    return
                }
                if (position == sh.largeEmojiRow) {
                    SharedConfig.allowBigEmoji = !SharedConfig.allowBigEmoji
                    val pref = MessagesController.getGlobalMainSettings().edit()
                    pref.putBoolean("allowBigEmoji", SharedConfig.allowBigEmoji)
                    pref.commit()
                    sh.listAdapter.notifyRowChanged(sh.largeEmojiRow, 4)
                }
            }
        }
    }

    /**
     * Handles actionType 13. The item is fetched with getOrNull, so a position beyond the menu's
     * items does nothing. Branches are keyed on the DebugMenuItem ordinal, which follows the
     * enum's declaration order, so inserting or reordering enum entries changes which action each
     * row triggers. Ordinals not listed, such as 0, 5, 6, 15, 16, 19 and 20, fall to the empty
     * else.
     */
    private fun handleDebugMenuClick(view: View, index: Int) {
        val screen = target as DebugMenuFragment
        val context = extra as Context
        val host = screen.getMenuState().items.getOrNull(index) as DebugMenuItem?
        if (host != null) {
            when (host.ordinal) {
                // Ordinals 1 to 3 switch to fixed server presets that differ in ServerType and
                // port. Presets 2 and 3 share a host and differ only in type and port.
                1 -> screen.switchServer(
                    ServerInfo(
                        ServerType.Prod,
                        InetAddress.getByName("203.0.113.10"),
                        443
                    )
                )

                2 -> {
                    screen.switchServer(
                        ServerInfo(
                            ServerType.Stage,
                            InetAddress.getByName("203.0.113.20"),
                            9009
                        )
                    )
                    return
                }

                3 -> {
                    screen.switchServer(
                        ServerInfo(
                            ServerType.PreStage,
                            InetAddress.getByName("203.0.113.20"),
                            19009
                        )
                    )
                    return
                }

                4 -> {
                    // Builds a two-field form for a custom server. The server field's done action
                    // is wired to DispatchCallable with the port field. The port field's done
                    // action and the OK button both receive the server field, the port field and
                    // the screen, so pressing done on the port and tapping OK hand the same inputs
                    // onward.
                    val resources = screen.resourcesProvider
                    val port = EditTextField(context, resources)
                    port.setHintText("Port")
                    port.inputType = 524290
                    val server = EditTextField(context, resources)
                    server.setHintText("Server")
                    server.inputType = 532480
                    server.setOnActionDone(DispatchCallable(4, port))
                    val container = LinearLayout(context)
                    // Orientation 1 is LinearLayout.VERTICAL, which stacks the server field above
                    // the port field. Both fields take the full width with wrap-content height,
                    // and the port gets a 16 dp top margin.
                    container.orientation = 1
                    container.addView(server, createLinear(-1, -2, 0, 0, 0, 0))
                    container.addView(port, createLinear(-1, -2, 0, DensityUtils.dp(16), 0, 0))
                    port.setOnActionDone(ByteArrayFormatter(server, port, screen, 6))
                    val activity = screen.getParentActivity()
                    val b = AlertDialog(0, activity, null)
                    b.title = "Custom Server"
                    b.customView = container
                    b.customViewHeight = -2
                    b.customViewOffset = 80
                    b.negativeButtonText = screen.getLocalizedString(R.string.Cancel)
                    b.negativeButtonListener = null
                    val string = screen.getLocalizedString(R.string.OK)
                    val onConfirmClick = ThemeColors(server, port, screen, 10)
                    b.positiveButtonText = string
                    b.positiveButtonListener = onConfirmClick
                    screen.showDialog(b)
                    return
                }

                7 -> {
                    // Copies a multi-line device report to the clipboard. It holds the app
                    // version, Android codename and SDK level, device maker, brand, model and
                    // display build, screen size with density and refresh rate, and the build
                    // fingerprint. It then adds the signing certificate's SHA-256, the package
                    // name, the current and system locale, and the installer when one is known.
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    val report = StringBuilder().append(AndroidUtilities.getVersionString(false))
                        .append("\nAndroid: ")
                    // The codename is the name of the VERSION_CODES field at index SDK_INT in the
                    // reflected field list. The numeric level follows it in parentheses.
                    val versionFields = Build.VERSION_CODES::class.java.fields
                    val sdk = Build.VERSION.SDK_INT
                    val withDevice = report.append(versionFields[sdk].name).append(" (").append(sdk)
                        .append(")\nDevice: ").append(Build.MANUFACTURER).append(" ").append(Build.BRAND)
                        .append(" ").append(Build.MODEL).append(" (").append(Build.DISPLAY)
                        .append(")\nScreen: ")
                    // Screen metrics and refresh rate are read from the application context's
                    // default display rather than from the activity's window.
                    val windowManager = AppContext.applicationContext.getSystemService("window") as WindowManager
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val display = windowManager.defaultDisplay
                    val widthPixels = metrics.widthPixels
                    val heightPixels = metrics.heightPixels
                    val densityDpi = metrics.densityDpi
                    val refreshRate = display.refreshRate
                    val withScreen = withDevice.append(BuilderHelpers.concat("", widthPixels, "x",
                        heightPixels, " (density: ").append(densityDpi).append(", fps: ")
                        .append(refreshRate).append(")").toString()).append("\nBuild: ")
                        .append(Build.FINGERPRINT).append("`\nSHA256_cert_fingerprints: ")
                    val packageManager = AppContext.applicationContext.packageManager
                    val packageName = AppContext.applicationContext.packageName
                    var fingerprint = ""
                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES. The first signature is parsed
                        // as an X.509 certificate, and its encoded form is hashed with SHA-256 and
                        // hex-encoded. Any throwable is swallowed, including the one from a null
                        // signature array, and the report is still copied with no fingerprint
                        // after its label.
                        val signature = packageManager.getPackageInfo(packageName, 64).signatures!![0].toByteArray()
                        val stream = ByteArrayInputStream(signature)
                        val encoded = (CertificateFactory.getInstance("X509")
                            .generateCertificate(stream) as X509Certificate).encoded
                        fingerprint = Utilities.bytesToHex(Utilities.computeSHA256(encoded.size, encoded))
                    } catch (ignored: Throwable) {
                    }
                    // The backticks written before and after the fingerprint enclose that value;
                    // the package name follows on its own line.
                    val withPackage = withScreen.append(fingerprint).append("`\nPackage: ")
                        .append(AppContext.applicationContext.packageName)
                    val currentLocale = LocaleController.getInstance().currentLocale
                    val systemLocale = LocaleController.getInstance().systemLocale
                    val localeInfo = "current: " + currentLocale.toString() + "; system: " + systemLocale.toString()
                    var finalData = TextHelpers.appendAll(withPackage, "\nLocale: $localeInfo", "\n")
                    val installer = AppContext.applicationContext.packageManager
                        .getInstallerPackageName(AppContext.applicationContext.packageName)
                    // The installer line is added only when the package manager reports a
                    // non-empty installer name. One known store package is replaced by a readable
                    // label, and any other installer is written as its package name.
                    if (!TextUtils.isEmpty(installer)) {
                        finalData = StringBuilderHelpers.startWith(finalData, "\nInstaller: ")
                            .append(if ("com.android.vending" == installer) "Google Play" else installer)
                            .toString()
                    }
                    // Once the text is on the clipboard, a bulletin on the debug screen confirms
                    // the copy with a localized message.
                    if (finalData != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("label", finalData))
                        val resources = screen.resourcesProvider
                        val b2 = BulletinBuilder(screen, resources)
                        b2.text = screen.getLocalizedString(R.string.DebugMenuReportDetailCopied)
                        b2.show()
                    }
                }

                8 -> {
                    screen.presentFragment(DebugMenuFragment2())
                    return
                }

                9 -> {
                    // Ordinal 9 opens the passcode screen directly once
                    // SharedConfig.passwordUnlocked is set. Before that it asks for a password,
                    // and both the field's done action and the OK button pass the field and the
                    // screen, with selector 12, to their handlers.
                    if (!SharedConfig.passwordUnlocked) {
                        val c = PasswordField(context, screen.resourcesProvider)
                        c.setHintText("Enter Password")
                        c.setInputKind(524417)
                        c.setOnDoneListener(PasswordSubmitListener(c, 12, screen))
                        val tc2 = screen.getParentActivity()
                        val b2 = AlertDialog(0, tc2, null)
                        b2.title = "Custom Server"
                        b2.customView = c
                        b2.customViewHeight = -2
                        b2.customViewOffset = 80
                        b2.negativeButtonText = screen.getLocalizedString(R.string.Cancel)
                        b2.negativeButtonListener = null
                        val string2 = screen.getLocalizedString(R.string.OK)
                        val onConfirmClick2 = OptionSelectListener(c, 12, screen)
                        b2.positiveButtonText = string2
                        b2.positiveButtonListener = onConfirmClick2
                        screen.showDialog(b2)
                        return
                    }
                    screen.presentFragment(PasscodeScreen(1))
                    return
                }

                10 -> {
                    screen.presentFragment(DebugScreen(2))
                    return
                }

                11 -> {
                    // Ordinal 11 toggles the debug overlay only when four conditions hold: the
                    // overlay row is found in the menu state, the views exist, a holder is bound
                    // for that row, and the holder's view is a SwitchRowView. A row scrolled off
                    // screen has no holder, so nothing toggles. The switch is then set from
                    // SharedConfig after the toggle, so it shows the stored value instead of
                    // simply flipping.
                    val overlayIndex = screen.getMenuState().indexOf(DebugMenuItem.DebuggingDebugOverlayButton)
                    if (overlayIndex != null) {
                        val views = screen.views as DebugMenuViews?
                        if (views != null) {
                            val viewHolder = views.listView.findHolder(overlayIndex, false)
                            if (viewHolder != null) {
                                val itemView = viewHolder.itemView
                                if (itemView != null && itemView is SwitchRowView) {
                                    MessageDialogs2.toggleDebugOverlay(screen.getParentActivity())
                                    val overlayEnabled = SharedConfig.debugOverlayEnabled
                                    itemView.switchView.setChecked(overlayEnabled, true)
                                    return
                                }
                            }
                        }
                    }
                }

                // Throws an uncaught RuntimeException from the click handler. Ordinal 13 instead
                // triggers a crash in native code through MiscUtilsJni.
                12 -> throw RuntimeException("This is a crash, Bye Bye Acme!!!")

                13 -> {
                    MiscUtilsJni.nativeTriggerNativeCrash()
                    return
                }

                14 -> {
                    screen.presentFragment(DebugScreen(7))
                    return
                }

                17 -> {
                    // Until debugConfigureLogsUnblocked is set, the tap only shows a warning, and
                    // CallbackDispatcher2 with selector 18 handles Proceed. Once it is set, the
                    // logs config screen opens directly.
                    if (!SharedConfig.debugConfigureLogsUnblocked) {
                        val tc3 = screen.getParentActivity()
                        val b3 = AlertDialog(0, tc3, null)
                        b3.title = screen.getLocalizedString(R.string.Warning)
                        b3.message = screen.getLocalizedString(R.string.DebugMenuConfigureLogsEnterWarning)
                        val string3 = screen.getLocalizedString(R.string.Proceed)
                        val onConfirmClick3 = CallbackDispatcher2(18, screen)
                        b3.positiveButtonText = string3
                        b3.positiveButtonListener = onConfirmClick3
                        b3.negativeButtonText = screen.getLocalizedString(R.string.Cancel)
                        b3.negativeButtonListener = null
                        screen.showDialog(b3)
                        return
                    }
                    screen.presentFragment(LogsConfigFragment())
                    return
                }

                18 -> {
                    val callsConfig = CallsConfigFragment()
                    callsConfig.selectedIndex = -1
                    screen.presentFragment(callsConfig)
                    return
                }

                21 -> {
                    // Ordinals 21 to 25 run background tasks. Each one shows a progress dialog of
                    // style 3, hands the dialog and the activity to the task, and posts the task
                    // on Utilities.globalQueue. Ordinal 23 posts DebugSnapshotTask. The others
                    // post DebugDataTask with two flags: 21 passes false, false; 22 passes false,
                    // true; 24 passes true, false; 25 passes true, true. With no parent activity
                    // nothing is started.
                    val activity = screen.getParentActivity()
                    if (activity != null) {
                        val progress = AlertDialog(3, activity, null)
                        // The progress dialog is marked non-cancelable, so the user cannot dismiss
                        // it while the posted task is running.
                        progress.cancelable = false
                        progress.show()
                        Utilities.globalQueue.postRunnable(DebugDataTask(false, false, progress, activity, 0))
                        return
                    }
                }

                22 -> {
                    val activity = screen.getParentActivity()
                    if (activity != null) {
                        val progress = AlertDialog(3, activity, null)
                        progress.cancelable = false
                        progress.show()
                        Utilities.globalQueue.postRunnable(DebugDataTask(false, true, progress, activity, 0))
                        return
                    }
                }

                23 -> {
                    val activity = screen.getParentActivity()
                    if (activity != null) {
                        val progress = AlertDialog(3, activity, null)
                        progress.cancelable = false
                        progress.show()
                        Utilities.globalQueue.postRunnable(DebugSnapshotTask(progress, activity, 0))
                        return
                    }
                }

                24 -> {
                    val activity = screen.getParentActivity()
                    if (activity != null) {
                        val progress = AlertDialog(3, activity, null)
                        progress.cancelable = false
                        progress.show()
                        Utilities.globalQueue.postRunnable(DebugDataTask(true, false, progress, activity, 0))
                        return
                    }
                }

                25 -> {
                    val activity = screen.getParentActivity()
                    if (activity != null) {
                        val progress = AlertDialog(3, activity, null)
                        progress.cancelable = false
                        progress.show()
                        Utilities.globalQueue.postRunnable(DebugDataTask(true, true, progress, activity, 0))
                        return
                    }
                }

                26 -> {
                    Logger2.clear()
                    return
                }

                else -> {}
            }
        }
    }

    /**
     * Handles actionType 14. The state is read through stateLazy, which forces the lazy value on
     * first use. The item's ordinal is then translated through MenuItemSwitchMap2.switchMap. A
     * missing item becomes -1 and, like any unmapped value, matches no branch. Toggle branches
     * update the stored flag first and then set the row's switch from that stored value with
     * animation.
     */
    private fun handleDebugToggle(view: View, index: Int) {
        val screen = target as PasscodeScreen
        val context = extra as Context
        val state = (screen.stateLazy as Lazy<*>).value as DebugFeaturesState
        val item = state.items.getOrNull(index) as DebugFeature?
        val action = if (item == null) -1 else MenuItemSwitchMap2.switchMap[item.ordinal]
        when (action) {
            1 -> {
                SharedConfig.alphaFeaturesEnabled = !SharedConfig.alphaFeaturesEnabled
                val e = MessagesController.getGlobalMainSettings().edit()
                e.putBoolean("dbg_enable_alpha_features", SharedConfig.alphaFeaturesEnabled)
                e.commit()
                (view as? ToggleRowView)?.setChecked(SharedConfig.alphaFeaturesEnabled, true)
            }

            2 -> {
                val config = screen.getUserConfig()
                // Beta features use a three-state value: the override wins when it is set,
                // otherwise the default applies. The tap writes the negation of the effective
                // value into the override, so after any tap the override is non-null. Example:
                // with the override null and the default true, enabled is true, so the override
                // becomes false and the row shows unchecked.
                val enabled = config.betaFeaturesOverride ?: config.betaFeaturesDefault
                val updated = screen.getUserConfig()
                updated.betaFeaturesOverride = !enabled
                // This flag is persisted through the UserConfig's own preferences, not through the
                // global main settings that the alpha and fake-update flags use.
                updated.getPreferences().edit().putBoolean("enable_beta_features", updated.betaFeaturesOverride).commit()
                val row = view as? ToggleRowView
                if (row != null) {
                    val current = screen.getUserConfig()
                    row.setChecked(current.betaFeaturesOverride ?: current.betaFeaturesDefault, true)
                    return
                }
            }

            3 -> {
                SharedConfig.fakeInAppUpdateMode = !SharedConfig.fakeInAppUpdateMode
                val prefs = MessagesController.getGlobalMainSettings().edit()
                prefs.putBoolean("dbg_fake_in_app_update_mode", SharedConfig.fakeInAppUpdateMode)
                prefs.commit()
                val row = view as? ToggleRowView
                if (row != null) {
                    row.setChecked(SharedConfig.fakeInAppUpdateMode, true)
                    return
                }
            }

            4 -> {
                // Database sharing sits behind a warning dialog. CallbackDispatcher2 with selector
                // 20 handles Share and DialogAction with selector 9 handles Cancel.
                // ChatHelper.replaceTags is applied to the localized warning text before it is
                // displayed.
                val dialog = AlertDialog(0, context, screen.resourcesProvider)
                dialog.title = screen.getLocalizedString(R.string.Warning)
                dialog.message = ChatHelper.replaceTags(
                    screen.getLocalizedString(R.string.DebugSendDatabaseWarning),
                    null
                )
                val shareText = screen.getLocalizedString(R.string.Share)
                val onShare = CallbackDispatcher2(20, screen)
                dialog.positiveButtonText = shareText
                dialog.positiveButtonListener = onShare
                val cancelText = screen.getLocalizedString(R.string.Cancel)
                val onCancel = DialogAction(9)
                dialog.negativeButtonText = cancelText
                dialog.negativeButtonListener = onCancel
                dialog.show()
                return
            }

            5 -> {
                screen.presentFragment(SettingsFragment2(1))
                return
            }
        }
    }

    /**
     * Handles actionType 16, where the tapped DebugSection ordinal picks the next screen. Ordinals
     * 0 to 4 map to DebugScreen modes 3, 6, 4, 8 and 5. Ordinal 5 opens SettingsFragment2(2), and
     * 6 opens the active account's screen wrapped with the default navigation options. With no
     * active account index, next is null and that null is passed to presentFragment. Any other
     * ordinal throws UnexpectedCaseException.
     */
    private fun onSectionChanged(view: View, position: Int) {
        val screen = target as DebugScreen
        // Items are indexed directly here rather than through getOrNull, so the position must lie
        // inside the adapter's items.
        val next = when (((extra as DebugScreenAdapter).items[position] as DebugSection).ordinal) {
            0 -> DebugScreen(3)
            1 -> DebugScreen(6)
            2 -> DebugScreen(4)
            3 -> DebugScreen(8)
            4 -> DebugScreen(5)
            5 -> SettingsFragment2(2)
            6 -> {
                val accountIndex = UserConfig.getActiveAccountIndex()
                if (accountIndex != null) {
                    Screens.wrap(AccountFragment(accountIndex.toInt()), NavigationOptions.defaults())
                } else {
                    null
                }
            }
            else -> throw UnexpectedCaseException(6)
        }
        screen.presentFragment(next)
    }

    /**
     * Handles actionType 17, where the adapter's view type decides the action: 0 clears the search
     * history, 1 opens a recent item and 2 opens a result. Opening is posted to the UI thread, so
     * it runs after this callback returns. Items are looked up with getOrNull, and a result opens
     * only when the tapped view is a SearchResultCell, which is passed along with the item.
     */
    private fun handleSearchClick(view: View, position: Int) {
        val controller = target as SearchController
        val fragment = extra as SearchFragment
        val adapter = controller.adapter as SearchAdapter
        val viewType = adapter.getViewTypeAt(position)
        if (viewType == 0) {
            controller.clearHistory()
            return
        }
        if (viewType == 1) {
            val item = adapter.items.getOrNull(position) as SearchItem?
            if (item is RecentSearchItem) {
                UiThread.post(OpenRecentTask(controller, fragment, item, position))
                return
            }
        } else if (viewType == 2) {
            val item = adapter.items.getOrNull(position) as SearchItem?
            if (item is ResultSearchItem && view is SearchResultCell) {
                UiThread.post(OpenResultTask(view, item, controller, fragment, position, 5))
            }
        }
    }

    /**
     * Dispatches on actionType. Cases 0 to 7 and the else branch are handled inline. Cases 8, 10
     * to 14, 16 and 17 call the private helpers above, 9 calls a static handler on
     * GroupSettingsFragment, and 15 opens a debug action. Each branch returns after handling.
     */
    override fun onItemClick(view: View, position: Int) {
        when (actionType) {
            0 -> {
                // Case 0 handles the attach menu sheet, and taps are ignored when the parent
                // fragment has no activity. Buttons are told apart by the Int tag on each
                // AttachButton: 1 shows photoLayout, 3 opens the audio layout, 4 the document
                // layout, 5 the contacts layout, 6 the location layout and 9 the poll layout. Any
                // other tag goes to the delegate's didPressButton.
                val sheet = target as AttachMenuSheet
                val resources = extra as ResourcesProvider
                val layouts = sheet.layouts
                val buttonsList = sheet.buttonsListView
                if (sheet.parentFragment.getParentActivity() != null) {
                    if (view is AttachButton) {
                        val activity = sheet.parentFragment.getParentActivity()
                        val tag = view.tag as Int
                        if (tag == 1) {
                            sheet.showLayout(sheet.photoLayout)
                        } else if (tag == 3) {
                            // On API 33 and above, audio needs READ_MEDIA_AUDIO; below that,
                            // READ_EXTERNAL_STORAGE is checked. A result other than 0, which is
                            // PERMISSION_GRANTED, sends a request with code 4 and returns, so this
                            // tap opens nothing.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0) {
                                    activity.requestPermissions(arrayOf("android.permission.READ_MEDIA_AUDIO"), 4)
                                    return
                                }
                            } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                AndroidUtilities.findActivity(sheet.context)
                                    .requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 4)
                                return
                            }
                            sheet.openAudioLayout(true)
                        } else if (tag == 4) {
                            // On API 33 and above, documents need both READ_MEDIA_IMAGES and
                            // READ_MEDIA_VIDEO. If either is missing, both are requested together
                            // under code 4.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0
                                    || activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != 0) {
                                    activity.requestPermissions(arrayOf("android.permission.READ_MEDIA_IMAGES",
                                        "android.permission.READ_MEDIA_VIDEO"), 4)
                                    return
                                }
                            } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                AndroidUtilities.findActivity(sheet.context)
                                    .requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 4)
                                return
                            }
                            sheet.openDocumentLayout(true)
                        } else if (tag == 5) {
                            // Contacts use request code 5, separate from the media code 4, and the
                            // contacts layout opens only once the permission is already granted.
                            if (sheet.parentFragment.getParentActivity().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                                sheet.parentFragment.getParentActivity()
                                    .requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 5)
                                return
                            }
                            sheet.openContactsLayout()
                        } else if (tag == 6) {
                            // The tap ends when requestLocationIfNeeded returns false. The
                            // location layout is built lazily on first use and stored both in the
                            // sheet field and in slot 5 of layouts. It is given an
                            // AttachLayoutDelegate bound to the sheet, and later taps reuse it.
                            if (!AndroidUtilities.requestLocationIfNeeded(sheet.parentFragment)) {
                                return
                            }
                            if (sheet.locationLayout == null) {
                                val context = sheet.context
                                val locationLayout = LocationLayout(sheet, context, resources)
                                sheet.locationLayout = locationLayout
                                layouts[5] = locationLayout
                                locationLayout.delegate = AttachLayoutDelegate(sheet)
                            }
                            sheet.showLayout(sheet.locationLayout)
                        } else if (tag == 9) {
                            // The poll layout is likewise built once and cached in pollLayout and
                            // in slot 1 of layouts. Its answer arrays hold ten entries, with one
                            // answer counted, anonymous on and quizIndex -1. refreshRows runs
                            // before the list adapter is created.
                            if (sheet.pollLayout == null) {
                                val context = sheet.context
                                val poll = PollCreateLayout(sheet, context, resources)
                                poll.answers = arrayOfNulls<String>(10)
                                poll.answerChecks = BooleanArray(10)
                                poll.answersCount = 1
                                poll.anonymous = true
                                poll.quizIndex = -1
                                poll.refreshRows()
                                val listAdapter = PollListAdapter(poll, context, 3)
                                poll.listAdapter = listAdapter
                                val listView = ScrollableListView(1, context, null)
                                poll.listView = listView
                                val layoutManager = PollLayoutManager(poll)
                                poll.layoutManager = layoutManager
                                listView.attachLayoutManager(layoutManager)
                                listView.clipToPadding = false
                                listView.isVerticalScrollBarEnabled = false
                                (listView.defaultAnimator as ItemAnimatorBase).supportsChangeAnimations = false
                                val offset = AndroidUtilities.dp(53.0f)
                                // The scroll listener gets a 53 dp offset and the list, and it is
                                // enabled right after being attached. Touch dragging on the list
                                // goes through a TouchDragHelper wrapping PollTouchCallback.
                                val scrollListener = HintScrollListener(poll, offset, listView, 4)
                                poll.scrollListener = scrollListener
                                listView.addScrollHelper(scrollListener)
                                scrollListener.enabled = true
                                val touchCallback = PollTouchCallback(0, poll)
                                TouchDragHelper(touchCallback).attachTo(listView)
                                poll.addView(listView, LayoutHelper.frame(-1, -1, 51))
                                listView.allowTopClip = true
                                listView.attachAdapter(listAdapter)
                                listView.itemClickListener = ItemClickAction(3, poll)
                                listView.itemLongClickListener = LongClickAction(6, poll)
                                val hintView = HintView(context, 4)
                                poll.hintView = hintView
                                hintView.setHintText(LocaleController.getString("PollTapToSelect", R.string.PollTapToSelect))
                                // The hint starts fully transparent and INVISIBLE (4), so it takes
                                // up layout space without being drawn until its alpha and
                                // visibility are changed.
                                hintView.alpha = 0.0f
                                hintView.visibility = 4
                                poll.addView(hintView, LayoutHelper.frameMargins(-2, -2.0f, 51, 19.0f, 0.0f, 19.0f, 0.0f))
                                poll.updateDoneState()
                                sheet.pollLayout = poll
                                layouts[1] = poll
                                poll.delegate = AttachLayoutDelegate(sheet)
                            }
                            sheet.showLayout(sheet.pollLayout)
                        } else {
                            sheet.delegate.didPressButton(view.tag as Int, true, true, 0, false)
                        }
                        // Keeps the pressed button fully visible in the buttons row
                        val left = view.left
                        // Worked example with a 10 dp margin at 3x density, which is 30 px. A left
                        // edge of 4 gives leftEdge -26, so the list scrolls by -26. Otherwise, a
                        // right edge of 1000 in a 1010 px list gives 1030, so the list scrolls by
                        // 20.
                        val right = view.right
                        val margin = AndroidUtilities.dp(10.0f)
                        val leftEdge = left - margin
                        if (leftEdge < 0) {
                            buttonsList.scrollByAnimated(leftEdge, 0, null)
                        } else {
                            val rightEdge = right + margin
                            if (rightEdge > buttonsList.measuredWidth) {
                                buttonsList.scrollByAnimated(rightEdge - buttonsList.measuredWidth, 0, null)
                            }
                        }
                    } else if (view is AttachBotButton) {
                        sheet.delegate.didSelectBot(view.bot)
                        sheet.dismiss()
                    }
                    // This second check runs for both button kinds and after the adjustment above.
                    // When the button's right edge comes within 32 dp of the list's right side,
                    // the list scrolls right by a further 1.5 button widths. Example at 3x density
                    // with a 1080 px list: x 1000 plus width 60 reaches 1060, which is at least
                    // 984, so the list scrolls by 90.
                    if (view.x + view.width >= buttonsList.measuredWidth - AndroidUtilities.dp(32.0f)) {
                        buttonsList.scrollByAnimated((view.width * 1.5f).toInt(), 0, null)
                    }
                }
                return
            }

            1 -> {
                // Case 1 handles the contact picker inside the attach sheet. The tapped item comes
                // either from the search results or from the sectioned list, depending on which
                // adapter is attached at the moment of the tap.
                val layout = target as ContactsLayout
                val resources = extra as ResourcesProvider
                val sectionsAdapter = layout.sectionsAdapter
                val currentAdapter = layout.listView.currentAdapter
                val searchAdapter = layout.searchAdapter
                val item: Any?
                if (currentAdapter === searchAdapter) {
                    // In search mode position 0 is not a result, so results are indexed by
                    // position minus one. Position 0, and any position past the results, yields
                    // null and the tap ends with nothing shown.
                    val index = position - 1
                    item = if (index >= 0) {
                        if (index < searchAdapter.results.size) searchAdapter.results[index] else null
                    } else {
                        null
                    }
                } else {
                    val section = sectionsAdapter.getSectionForPosition(position)
                    val row = sectionsAdapter.getPositionInSection(position)
                    // A negative section or in-section row means the position holds no item, and
                    // the tap is dropped.
                    if (row < 0 || section < 0) {
                        return
                    }
                    item = sectionsAdapter.getItem(section, row)
                }
                if (item != null) {
                    val lastName: String?
                    val firstName: String?
                    val contact: Contact
                    // A Contact takes its names from its linked user when it has one, otherwise
                    // from the contact itself. A bare UserItem is wrapped in a new Contact
                    // carrying its names, its single phone and the user. Any other item type is
                    // ignored.
                    if (item is Contact) {
                        contact = item
                        val user = contact.user
                        if (user != null) {
                            firstName = user.firstName
                            lastName = user.lastName
                        } else {
                            firstName = contact.firstName
                            lastName = contact.lastName
                        }
                    } else {
                        if (item !is UserItem) {
                            return
                        }
                        contact = Contact()
                        contact.firstName = item.firstName
                        firstName = item.firstName
                        contact.lastName = item.lastName
                        lastName = item.lastName
                        contact.phones.add(item.phone)
                        contact.user = item
                    }
                    val fragment = layout.parentAlert.parentFragment
                    // The share sheet receives the first and last name separately from the
                    // contact. Its delegate is ContactSelectCallback with selector 4, bound to the
                    // layout.
                    val shareSheet = ContactShareSheet(fragment, contact, null, null, null, firstName, lastName, resources)
                    shareSheet.delegate = ContactSelectCallback(4, layout)
                    shareSheet.show()
                }
                return
            }

            2 -> {
                // Case 2 handles the list of users who reacted to a message, grouped by reaction.
                // Nothing happens without a parent activity or while search results are non-empty,
                // and only LoadMoreCell and UserRow taps act.
                val sheet = target as ReactedUsersSheet
                val chat = extra as ChatScreen
                val loading = sheet.loadingGroups
                val adapter = sheet.adapter
                if (chat.getParentActivity() != null) {
                    val searchResults = sheet.searchResults
                    if (searchResults == null || searchResults.isEmpty()) {
                        if (view is LoadMoreCell) {
                            // The adapter's section and row are each shifted down by one. A
                            // load-more tap counts only when three things hold: the shifted row is
                            // above 0, it equals the group's count, and the group is not already
                            // in loadingGroups.
                            val section = adapter.getSectionForPosition(position) - 1
                            val row = adapter.getPositionInSection(position) - 1
                            if (row > 0 && section >= 0) {
                                val group = sheet.groups[section] as ReactionGroup
                                if (row == group.getCount() && !loading.contains(group)) {
                                    // If the group holds more users locally than it shows, up to
                                    // 50 more are revealed without a request; otherwise the next
                                    // page of 50 is requested from nextOffset. Example: shownCount
                                    // 40 with 70 users gives min(90, 70) = 70, which equals the
                                    // size, so hasMore is cleared.
                                    if (group.hasMore && group.shownCount < group.users.size) {
                                        group.shownCount = Math.min(group.shownCount + 50, group.users.size)
                                        if (group.shownCount == group.users.size) {
                                            group.hasMore = false
                                        }
                                        adapter.notifyDataChanged()
                                    } else {
                                        // The group is added to loadingGroups before the request
                                        // is sent, so repeated taps during the request fail the
                                        // loading check above. The response handler receives the
                                        // sheet, the group and the chat.
                                        loading.add(group)
                                        val request = ReactionsRequest()
                                        request.peer = sheet.peer
                                        request.messageId = sheet.message.messageOwner.id
                                        request.limit = 50
                                        request.offset = group.nextOffset
                                        request.reaction = group.reaction
                                        sheet.parentChat.getConnectionsManager()
                                            .sendRequest(request, ReactionsResponseHandler(sheet, group, chat, 1), 0)
                                    }
                                }
                            }
                        } else if (view is UserRow) {
                            if (view.user != null) {
                                val currentUser = chat.currentUser
                                val args = Bundle()
                                args.putLong("user_id", view.user.id)
                                sheet.dismiss()
                                val profile = ChatFragment(args, null, null)
                                // Animation mode 1 is used only when the tapped user is the chat's
                                // current user; otherwise it is 0. The sheet is dismissed before
                                // the profile is presented.
                                profile.setProfileAnimationMode(if (currentUser != null && currentUser.id == view.user.id) 1 else 0)
                                chat.presentFragment(profile)
                            }
                        }
                    }
                }
                return
            }

            3 -> {
                // Case 3 handles shared-media pages, where the page's selectedType decides how a
                // tap is read. Type 7 plays audio or opens a search hit, and 6 opens a chat. Types
                // 0 to 5 pass a message to onItemSelected only when the view is the matching cell
                // class.
                val pageView = target as MediaPageView
                val page = extra as MediaPage
                val audioAdapter = pageView.audioAdapter
                val fragment = pageView.parentFragment
                val type = page.selectedType
                if (type == 7) {
                    if (view is AudioCell) {
                        // When a filter is active, filteredPositions maps visible positions to
                        // indices in the source entries; otherwise the position is the index
                        // itself. Example: with filteredPositions [2, 5], position 1 plays
                        // entries[5].
                        pageView.playAudio(
                            if (!audioAdapter.filteredPositions.isEmpty())
                                (audioAdapter.source as ChatInfo).entries[audioAdapter.filteredPositions[position] as Int] as AudioEntry
                            else
                                (audioAdapter.source as ChatInfo).entries[position] as AudioEntry,
                            false
                        )
                    } else {
                        val currentAdapter = page.listView.currentAdapter
                        val searchAdapter = pageView.searchAdapter
                        // For type 7 rows that are not AudioCells, only taps made while the search
                        // adapter is attached act. A MessageModel result yields its peer through
                        // PeerHelpers, a PeerResult gives its own peer id, and any other result
                        // ends the tap. Peer 0 and the signed-in user's own id open nothing.
                        if (currentAdapter === searchAdapter) {
                            val result = searchAdapter.getItem(position)
                            val peerId: Long
                            if (result is MessageModel) {
                                peerId = PeerHelpers.getPeerId(result)
                            } else {
                                if (result !is PeerResult) {
                                    return
                                }
                                peerId = result.getPeerId()
                            }
                            if (peerId != 0L && peerId != fragment.getUserConfig().getClientUserId()) {
                                val args = BundleFactory.longBundle(peerId, "user_id")
                                fragment.presentFragment(ChatFragment(args, null, null))
                            }
                        }
                    }
                } else if (type == 6 && view is ChatCell) {
                    val chat = view.chat
                    val args = Bundle()
                    args.putLong("chat_id", chat.id)
                    // checkCanOpenChat decides whether the chat is opened at all. When it returns
                    // false, nothing is presented here.
                    if (fragment.getMessagesController().checkCanOpenChat(args, fragment, null)) {
                        fragment.presentFragment(ChatScreen(args))
                    }
                } else if (type == 1 && view is DocumentCell) {
                    pageView.onItemSelected(position, view, view.message, type)
                } else if (type == 3 && view is LinkCell) {
                    pageView.onItemSelected(position, view, view.message, type)
                } else if (type != 2 && type != 4 || view !is MediaCell) {
                    if (type == 5 && view is ContextLinkCell) {
                        pageView.onItemSelected(position, view, view.parentObject as MessageObject, type)
                    } else if (type == 0 && view is GifCell) {
                        val message = view.message
                        if (message != null) {
                            pageView.onItemSelected(position, view, message, type)
                        }
                    }
                } else {
                    pageView.onItemSelected(position, view, (view as MediaCell).message, type)
                }
                return
            }

            4 -> {
                // Case 4 handles the main settings list. The visible entry gives an index into the
                // full items list, and that row's id ordinal picks the destination. A missing
                // entry or row does nothing, and an ordinal above 66 throws
                // UnexpectedCaseException. Ordinals follow the id enum's declaration order, and
                // several ids share one destination: 37 to 44, for example, all open
                // DataSettingsScreen.
                val listState = target as ListState
                val fragment = extra as SettingsFragment
                val entry = (listState.visibleItems as ArrayList<*>).getOrNull(position) as SettingsPosition?
                val row = if (entry != null) listState.items.getOrNull(entry.index) as SettingsRow? else null
                val itemId = if (row != null) row.id else null
                if (itemId != null) {
                    when (itemId.ordinal) {
                        0 -> fragment.presentFragment(EditProfileScreen())
                        1 -> fragment.presentFragment(NotificationsScreen(0))
                        2 -> {
                            // Ordinal 2 opens the account screen only when there is an active
                            // account index; otherwise the tap does nothing.
                            val accountIndex = UserConfig.getActiveAccountIndex()
                            if (accountIndex != null) {
                                fragment.presentFragment(Screens.accountScreen(accountIndex.toInt()))
                            }
                        }
                        3 -> fragment.presentFragment(ChatSettingsScreen())
                        4 -> fragment.presentFragment(PrivacyScreen())
                        5 -> fragment.presentFragment(ExceptionsScreen(1, ArrayList(), true))
                        6 -> fragment.presentFragment(ExceptionsScreen(0, ArrayList(), true))
                        7 -> fragment.presentFragment(ExceptionsScreen(2, ArrayList(), true))
                        8, 9, 10, 11, 12, 13 -> fragment.presentFragment(PrivacyScreen())
                        14 -> fragment.presentFragment(SessionsScreen())
                        15 -> fragment.presentFragment(DevicesScreen())
                        16 -> fragment.presentFragment(PrivacyControlScreen(6, true))
                        17 -> fragment.presentFragment(PrivacyControlScreen(0, true))
                        18 -> fragment.presentFragment(PrivacyControlScreen(5, true))
                        19 -> fragment.presentFragment(PrivacyControlScreen(2, true))
                        20 -> fragment.presentFragment(PrivacyControlScreen(1, true))
                        21 -> fragment.presentFragment(Screens.defaultScreen())
                        22 -> fragment.presentFragment(LanguageScreen())
                        23 -> fragment.presentFragment(SessionsScreen())
                        24 -> fragment.presentFragment(SessionsScreen())
                        25 -> fragment.presentFragment(LanguageScreen())
                        26 -> fragment.presentFragment(DataSettingsScreen())
                        27 -> fragment.presentFragment(DataSettingsScreen())
                        28 -> fragment.presentFragment(StorageUsageFragment())
                        29 -> fragment.presentFragment(StorageUsageFragment())
                        30 -> fragment.presentFragment(StorageUsageFragment())
                        31 -> fragment.presentFragment(StorageUsageFragment())
                        32 -> fragment.presentFragment(TabController())
                        33 -> fragment.presentFragment(DataSettingsScreen())
                        34 -> fragment.presentFragment(Screens.dataUsageScreen(NetworkType.Mobile))
                        35 -> fragment.presentFragment(Screens.dataUsageScreen(NetworkType.Wifi))
                        36 -> fragment.presentFragment(Screens.dataUsageScreen(NetworkType.Roaming))
                        37, 38, 39, 40, 41, 42, 43, 44 -> fragment.presentFragment(DataSettingsScreen())
                        45 -> fragment.presentFragment(AppearanceScreen(0))
                        46 -> fragment.presentFragment(AppearanceScreen(0))
                        47 -> fragment.presentFragment(ThemeScreen(0))
                        48 -> fragment.presentFragment(ThemeScreen(1))
                        49 -> fragment.presentFragment(ThemeScreen(0))
                        50 -> fragment.presentFragment(AppearanceScreen(1))
                        51, 52, 53, 54, 55, 56, 57, 58 -> fragment.presentFragment(AppearanceScreen(0))
                        59 -> fragment.presentFragment(ChatActionHolder(0))
                        60 -> fragment.presentFragment(ChatActionHolder(0))
                        61 -> fragment.presentFragment(FoldersScreen())
                        62 -> fragment.presentFragment(LinkedDevicesScreen())
                        63 -> AndroidUtilities.showSupport(fragment)
                        // The FAQ and privacy-policy addresses are resolved from localized strings
                        // for the fallback locale, not the current one, and opened through Browser
                        // with the parent activity.
                        64 -> Browser.openUrl(fragment.getParentActivity(),
                            LocaleController.getStringForLocale("AppFaqUrl", R.string.AppFaqUrl, 0, LocaleController.getFallbackLocale()))
                        65 -> Browser.openUrl(fragment.getParentActivity(),
                            LocaleController.getStringForLocale("PrivacyPolicyUrl", R.string.PrivacyPolicyUrl, 0,
                                LocaleController.getFallbackLocale()))
                        66 -> fragment.presentFragment(SearchSettingsScreen())
                        else -> throw UnexpectedCaseException(6)
                    }
                }
                return
            }

            5 -> {
                // Case 5 handles storage usage. The tapped StorageAction is mapped through
                // StorageActionSwitchMap, and a missing item stays at -1 and does nothing. Mapped
                // 1 asks for confirmation before clearing the local database. Mapped 2 clears the
                // current account's database at once and posts a refresh to the UI thread. Mapped
                // 3 opens the clear-cache sheet.
                val fragment = target as StorageUsageFragment
                val context = extra as Context
                val uiState = fragment.getUiState()
                val usage = fragment.usage
                val action = uiState.items.getOrNull(position) as StorageAction?
                var mapped = -1
                if (action != null) {
                    mapped = StorageActionSwitchMap.switchMap[action.ordinal]
                }
                if (mapped != 1) {
                    if (mapped != 2) {
                        // The clear-cache sheet is built only when the usage total is above zero,
                        // so a totalSize of 0 shows nothing.
                        if (mapped == 3 && usage.totalSize > 0L) {
                            val selected = fragment.selectedCategories
                            val resources = fragment.resourcesProvider
                            val sheet = ClearCacheSheet(context, resources, selected)
                            val categories = usage.categories
                            val checks = sheet.checkedCategories
                            // The sheet's checked map is emptied before filling. Each category
                            // with a positive size is then added and marked checked, so zero-size
                            // categories never appear and every shown category starts selected.
                            checks.clear()
                            val nonEmpty = ArrayList<CacheCategory>()
                            for (category in categories) {
                                if (category.size > 0L) {
                                    nonEmpty.add(category)
                                }
                            }
                            val container = sheet.container
                            for (category in nonEmpty) {
                                checks.put(category, java.lang.Boolean.TRUE)
                                val size = category.size
                                val title: String
                                val icon: Int
                                // Each known category class gets its own label and icon. A
                                // category of any other class throws UnexpectedCaseException, so
                                // each new cache category class needs its own branch here.
                                if (category is MiscCacheCategory) {
                                    title = Strings.get(R.string.LocalCache)
                                    icon = R.drawable.ic_folder_default_rounded_24
                                } else if (category is PhotoCacheCategory) {
                                    title = Strings.get(R.string.LocalPhotoCache)
                                    icon = R.drawable.ic_image_1_rounded_24
                                } else if (category is VideoCacheCategory) {
                                    title = Strings.get(R.string.LocalVideoCache)
                                    icon = R.drawable.ic_videocall_default_rounded_24
                                } else if (category is DocumentCacheCategory) {
                                    title = Strings.get(R.string.LocalDocumentCache)
                                    icon = R.drawable.ic_file_doc_rounded_24
                                } else if (category is MusicCacheCategory) {
                                    title = Strings.get(R.string.LocalMusicCache)
                                    icon = R.drawable.ic_music_24
                                } else if (category is StickerCacheCategory) {
                                    title = Strings.get(R.string.AnimatedStickers)
                                    icon = R.drawable.ic_sticker_24
                                } else if (category is AudioCacheCategory) {
                                    title = Strings.get(R.string.LocalAudioCache)
                                    icon = R.drawable.ic_microphone_default_24
                                } else {
                                    if (category !is LogsCacheCategory) {
                                        throw UnexpectedCaseException(6)
                                    }
                                    title = Strings.get(R.string.LocalLogsCache)
                                    icon = R.drawable.group_log
                                }
                                val cellContext = sheet.context
                                val sheetResources = sheet.resourcesProvider
                                val cell = TextCell(0, cellContext, sheetResources)
                                // Each cell's tag holds its category, and all cells get a
                                // RowClickListener with selector 12 bound to the sheet. The size
                                // text comes from Android's Formatter.formatFileSize.
                                cell.tag = category
                                cell.background = Theme.getSelectorDrawable(false)
                                cell.setTextAndValue(title, Formatter.formatFileSize(sheet.context, size), icon, true)
                                cell.setCheckMode(1)
                                cell.setChecked(true, true)
                                container.addView(cell, createLinear(-1, -2, 0, 0, 0, 0))
                                cell.setOnClickListener(RowClickListener(12, sheet))
                            }
                            // updateState runs after all category cells are added and before the
                            // clear button is appended below them. The button's click goes through
                            // ViewClickAction with the sheet, selector 18 and a StorageClearAction
                            // for the fragment.
                            sheet.updateState()
                            val params = createLinear(-2, DensityUtils.dp(40),
                                8388611, DensityUtils.dp(16), DensityUtils.dp(24),
                                DensityUtils.dp(16), DensityUtils.dp(24))
                            val clearButton = sheet.clearButton
                            container.addView(clearButton, params)
                            val onClear = StorageClearAction(fragment, 1)
                            clearButton.setOnClickListener(ViewClickAction(sheet, 18, onClear))
                            fragment.showDialog(sheet)
                            return
                        }
                    } else {
                        FileStorage.registry.forAccount(fragment.currentAccount).clearDatabase()
                        UiThread.post(StorageRefreshTask(fragment, 2))
                    }
                } else {
                    val activity = fragment.getParentActivity()
                    // Mapped 1 builds a confirmation dialog in which Cancel has no listener and
                    // the clear button gets a DismissListener with selector 14 on the fragment.
                    // The tap itself clears nothing.
                    val builder = io.sentry.internal.debugmeta.c(activity as Context, null as ResourcesProvider?)
                    val title = fragment.getLocalizedString(R.string.LocalDatabaseClearTextTitle)
                    (builder.b_3 as AlertDialog).title = title
                    val message = fragment.getLocalizedString(R.string.LocalDatabaseClearText)
                    (builder.b_3 as AlertDialog).message = message
                    builder.T(fragment.getLocalizedString(R.string.Cancel), null)
                    builder.V(fragment.getLocalizedString(R.string.CacheClear), DismissListener(fragment, 14, builder))
                    fragment.showDialog(builder.b_3 as AlertDialog)
                }
                return
            }

            6 -> {
                // Case 6 handles the chat list. Entries are fetched with getOrNull, and the chat
                // opens only when checkCanOpenChatById allows it.
                val fragment = target as ChatListFragment
                val entry = (extra as ChatListState).entries.getOrNull(position) as ChatListEntry?
                if (entry != null) {
                    val chatId = entry.chatId
                    if (fragment.getMessagesController().checkCanOpenChatById(chatId, fragment)) {
                        fragment.presentFragment(Screens.chatScreen(chatId))
                    }
                }
                return
            }

            7 -> {
                // Case 7 edits one member's rights: currentType 0 edits banned rights and 1 edits
                // admin rights. Taps act when the screen is editable, or, for a channel in type 0,
                // on the invite-users row alone. Position 0 opens the member's profile, the remove
                // row resets rights, the rank row is ignored here, the until-date row opens a
                // duration picker, and check cells flip single rights.
                val fragment = target as ChatRightsEditFragment
                val context = extra as Context
                val type = fragment.currentType
                val bannedRights = fragment.bannedRights
                if (fragment.canEdit || ChatObjectHelper.isChannel(fragment.currentChat) && type == 0 && position == fragment.inviteUsersRow) {
                    if (position == 0) {
                        val args = Bundle()
                        args.putLong("user_id", fragment.currentUser.id)
                        fragment.presentFragment(ChatFragment(args, null, null))
                    } else if (position == fragment.removeRow) {
                        // In type 0, removing applies an empty BannedRights to the member, tells
                        // the delegate using the bannedRights read at the start of this case, and
                        // closes the screen. In type 1, it instead grants every admin right, sets
                        // flags to 0 and rebuilds the rows without closing.
                        if (type == 0) {
                            MessagesController.getInstance(fragment.currentAccount)
                                .setUserBannedRole(fragment.chatId, fragment.currentUser, BannedRights(), fragment.rank,
                                    fragment.isChannel, fragment.getFragmentAt(0), fragment.dialogDelegate)
                            val delegate = fragment.rightsDelegate
                            if (delegate != null) {
                                delegate.didChangeRights(0, bannedRights, fragment.adminRights, fragment.rank)
                            }
                            fragment.finishFragment()
                        } else if (type == 1) {
                            val rights = AdminRights()
                            fragment.adminRights = rights
                            rights.fullAccess = true
                            rights.readHistory = true
                            rights.viewMessages = true
                            rights.sendContent = true
                            rights.sendMedia = true
                            rights.sendStickers = true
                            rights.sendPolls = true
                            rights.embedLinks = true
                            rights.manageGames = true
                            rights.inviteUsers = true
                            rights.manageInfo = true
                            rights.manageMessages = true
                            rights.flags = 0
                            fragment.updateRows()
                        }
                    } else if (position != fragment.rankRow) {
                        if (position == fragment.untilDateRow) {
                            if (fragment.getParentActivity() != null) {
                                // The duration picker has five rows tagged 0 to 4: forever, one
                                // day, one week, one month and custom. Every row gets a
                                // ViewClickAction with the same fragment, selector 24 and builder,
                                // so the rows differ only in their tag and text.
                                val builder = BottomSheetBuilder(context, null)
                                (builder.sheet as BottomSheet).applyTopPadding = false
                                val root = LinearLayout(context)
                                root.orientation = 1
                                val header = HeaderCell(context, "dialogTextBlue2", 23, 15, false, null)
                                header.setTextHeight(47)
                                header.setText(LocaleController.getString("UserRestrictionsDuration", R.string.UserRestrictionsDuration))
                                root.addView(header)
                                val options = LinearLayout(context)
                                options.orientation = 1
                                root.addView(options, LayoutHelper.linear(-1, -2))
                                for (i in 0 until 5) {
                                    val cell = BottomSheetCell(context, null)
                                    cell.setPadding(AndroidUtilities.dp(7.0f), 0, AndroidUtilities.dp(7.0f), 0)
                                    cell.tag = i
                                    cell.setBackgroundDrawable(Theme.getSelectorDrawable(false))
                                    val text = when (i) {
                                        0 -> LocaleController.getString("UserRestrictionsUntilForever", R.string.UserRestrictionsUntilForever)
                                        1 -> LocaleController.formatPluralString("Days", 1)
                                        2 -> LocaleController.formatPluralString("Weeks", 1)
                                        3 -> LocaleController.formatPluralString("Months", 1)
                                        else -> LocaleController.getString("UserRestrictionsCustom", R.string.UserRestrictionsCustom)
                                    }
                                    cell.setTextAndIcon(text, 0, 0)
                                    options.addView(cell, LayoutHelper.linear(-1, -2))
                                    cell.setOnClickListener(ViewClickAction(fragment, 24, builder))
                                }
                                val sheet = builder.sheet as BottomSheet
                                sheet.customView = root
                                fragment.showDialog(sheet)
                            }
                        } else if (view is CheckCell) {
                            val state = view.state
                            // A locked right shows a short toast (duration 0) and leaves the cell
                            // unchanged, and a disabled cell ignores the tap. Otherwise the cell
                            // is flipped first and the matching right is then flipped to agree
                            // with it.
                            if (state.lockReason != null) {
                                Toast.makeText(fragment.getParentActivity(),
                                    LocaleController.getString("UserRestrictionsDisabled", R.string.UserRestrictionsDisabled), 0).show()
                            } else if (view.isEnabled) {
                                view.setChecked(!state.checked)
                                // Rows shared by both modes write to bannedRights in type 0 and to
                                // adminRights in type 1. In type 1, send-messages maps to
                                // manageMessages, change-info to manageInfo and send-games to
                                // manageGames.
                                if (position == fragment.sendMessagesRow) {
                                    if (type == 0) {
                                        bannedRights.sendMessages = !bannedRights.sendMessages
                                    } else {
                                        fragment.adminRights.manageMessages = !fragment.adminRights.manageMessages
                                    }
                                } else if (position == fragment.sendMediaRow) {
                                    bannedRights.sendMedia = !bannedRights.sendMedia
                                } else if (position == fragment.sendStickersRow) {
                                    bannedRights.sendStickers = !bannedRights.sendStickers
                                } else if (position == fragment.sendGifsRow) {
                                    bannedRights.sendGifs = !bannedRights.sendGifs
                                } else if (position == fragment.embedLinksRow) {
                                    bannedRights.embedLinks = !bannedRights.embedLinks
                                } else if (position == fragment.inviteUsersRow) {
                                    bannedRights.inviteUsers = !bannedRights.inviteUsers
                                } else if (position == fragment.sendPollsRow) {
                                    bannedRights.sendPolls = !bannedRights.sendPolls
                                } else if (position == fragment.pinMessagesRow) {
                                    bannedRights.pinMessages = !bannedRights.pinMessages
                                } else if (position == fragment.changeInfoRow) {
                                    if (type == 0) {
                                        bannedRights.changeInfo = !bannedRights.changeInfo
                                    } else {
                                        fragment.adminRights.manageInfo = !fragment.adminRights.manageInfo
                                    }
                                } else if (position == fragment.sendGamesRow) {
                                    if (type == 0) {
                                        bannedRights.sendGames = !bannedRights.sendGames
                                    } else {
                                        fragment.adminRights.manageGames = !fragment.adminRights.manageGames
                                    }
                                } else {
                                    // Rows not matched above are admin rows. wasChecked is
                                    // captured before the flip, so it tells whether this tap
                                    // enabled or disabled a right. The content row sets stickers,
                                    // media and polls together with sendContent.
                                    val rights = fragment.adminRights
                                    if (rights != null) {
                                        val wasChecked = state.checked
                                        val viewRow = fragment.adminViewRow
                                        if (position == viewRow) {
                                            rights.viewMessages = !rights.viewMessages
                                        } else if (position == fragment.adminReadRow) {
                                            rights.readHistory = !rights.readHistory
                                        } else if (position == fragment.adminContentRow) {
                                            val sendContent = !rights.sendContent
                                            rights.sendContent = sendContent
                                            rights.sendStickers = sendContent
                                            rights.sendMedia = sendContent
                                            rights.sendPolls = sendContent
                                        } else if (position == fragment.adminEmbedLinksRow) {
                                            rights.embedLinks = !rights.embedLinks
                                        } else if (position == fragment.adminInviteRow) {
                                            rights.inviteUsers = !rights.inviteUsers
                                        }
                                        // Enabling a right also enables the rights it depends on
                                        if (!wasChecked) {
                                            // Enabling cascades through dependencies. fullAccess
                                            // forces viewMessages, and fullAccess or viewMessages
                                            // then force readHistory, inviteUsers, the content
                                            // group and embedLinks. Each forced change also checks
                                            // that row's cell when a holder is bound for it.
                                            if (rights.fullAccess && !rights.viewMessages) {
                                                rights.viewMessages = true
                                                val holder = fragment.listView.findHolderForPosition(viewRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(true)
                                                }
                                            }
                                            val readRights = fragment.adminRights
                                            if ((readRights.fullAccess || readRights.viewMessages) && !readRights.readHistory) {
                                                readRights.readHistory = true
                                                val holder = fragment.listView.findHolderForPosition(fragment.adminReadRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(true)
                                                }
                                            }
                                            val inviteRights = fragment.adminRights
                                            if ((inviteRights.fullAccess || inviteRights.viewMessages) && !inviteRights.inviteUsers) {
                                                inviteRights.inviteUsers = true
                                                val holder = fragment.listView.findHolderForPosition(fragment.adminInviteRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(true)
                                                }
                                            }
                                            val contentRights = fragment.adminRights
                                            if ((contentRights.fullAccess || contentRights.viewMessages) && !contentRights.sendContent) {
                                                contentRights.sendContent = true
                                                contentRights.sendStickers = true
                                                contentRights.sendMedia = true
                                                contentRights.sendPolls = true
                                                val holder = fragment.listView.findHolderForPosition(fragment.adminContentRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(true)
                                                }
                                            }
                                            val linkRights = fragment.adminRights
                                            if ((linkRights.fullAccess || linkRights.viewMessages) && !linkRights.embedLinks) {
                                                linkRights.embedLinks = true
                                                val holder = fragment.listView.findHolderForPosition(fragment.adminEmbedLinksRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(true)
                                                }
                                            }
                                        } else {
                                            // Disabling clears fullAccess when view, links, polls,
                                            // read and invite are all off. It clears viewMessages
                                            // when it was on and either invite is off or links,
                                            // polls and read are all off. Example: unchecking
                                            // invite while viewMessages is on turns viewMessages
                                            // off and unchecks the view row.
                                            val viewAllowed = rights.viewMessages
                                            if (!viewAllowed && !rights.embedLinks && !rights.sendPolls && !rights.readHistory
                                                && !rights.inviteUsers && rights.fullAccess) {
                                                rights.fullAccess = false
                                            }
                                            if ((!rights.embedLinks && !rights.sendPolls && !rights.readHistory || !rights.inviteUsers)
                                                && viewAllowed) {
                                                rights.viewMessages = false
                                                val holder = fragment.listView.findHolderForPosition(viewRow)
                                                if (holder != null) {
                                                    (holder.itemView as CheckCell).setChecked(false)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs after every accepted check-cell tap, including the
                                // dependency changes made above.
                                fragment.onRightsChanged(true)
                            }
                        }
                    }
                }
                return
            }

            8 -> {
                showResetStatisticsDialog(view, position)
                return
            }

            9 -> {
                // Case 9 is handled entirely by a static method on GroupSettingsFragment, which
                // receives the target, the context, the view and the position.
                GroupSettingsFragment.handleItemClick(target as GroupSettingsFragment, extra as Context, view, position)
                return
            }

            10 -> {
                handleChatAction(view, position)
                return
            }

            11 -> {
                handleListItemClick(view, position)
                return
            }

            12 -> {
                handleSettingsClick(view, position)
                return
            }

            13 -> {
                handleDebugMenuClick(view, position)
                return
            }

            14 -> {
                handleDebugToggle(view, position)
                return
            }

            15 -> {
                val screen = target as DebugScreen
                // Case 15 indexes the items directly, so the position must be in range. The action
                // opens only when there is a parent activity.
                val action = (extra as DebugScreenAdapter).items[position] as DebugAction
                val activity = screen.getParentActivity()
                if (activity != null) {
                    action.open(activity)
                }
                return
            }

            16 -> {
                onSectionChanged(view, position)
                return
            }

            17 -> {
                handleSearchClick(view, position)
                return
            }

            else -> {
                // Any actionType not matched above lands here. A tap on a search history entry
                // records it in the history store, clears the search input when views exist, and
                // removes it from recentEntries if it is present. The removal uses the index from
                // indexOf, so only the first equal entry is removed.
                val listState = target as ListState
                val fragment = extra as SearchFragment
                val entry = (listState.entries as List<*>).getOrNull(position) as SearchHistoryEntry?
                if (entry != null) {
                    (fragment.historyStore as HistoryStore).add(entry)
                    val views = fragment.views as SearchViews?
                    if (views != null) {
                        views.searchBar.getInput().setText("")
                    }
                    val index = fragment.getSearchState().recentEntries.indexOf(entry)
                    if (index >= 0) {
                        fragment.getSearchState().removeAt(index)
                    }
                }
                return
            }
        }
    }
}
