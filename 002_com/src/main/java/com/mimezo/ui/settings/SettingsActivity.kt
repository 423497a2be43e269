/*
 * Builds the account settings screen: a scrollable list of setting cells under an expandable
 * profile header with an avatar gallery, plus an action bar holding QR, search and overflow menu
 * items. Taps on list cells, overflow sub-items and search results all become presentFragment
 * calls or helper calls that open other screens. The header and adapter stay in sync with the
 * account's user through NotificationCenter observers, which are registered in onFragmentCreate
 * and removed in onFragmentDestroy, and through event-bus subscriptions. Avatar actions (upload
 * through ImageUpdater, set as main, delete, save to gallery) update both the cached user and the
 * gallery. The search views are built on the first search toggle and stored through setViews as a
 * copy of Views. The transition between the list and the search views is driven by
 * searchTransitionProgress, which runs from 1 (settings list) to 0 (search).
 */
package com.mimezo.ui.settings

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Logger
import com.mimezo.core.manager.LogsManager
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.FileLoader
import com.mimezo.messenger.ImageLocation
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.MediaController
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnAppLanguageChanged
import com.mimezo.messenger.eventbus.OnAppUpdateAvailableInStore
import com.mimezo.messenger.eventbus.OnChangeDebugSettings
import com.mimezo.net.getFullName
import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.InputPhotoItem
import com.mimezo.net.schema.PhotoItem
import com.mimezo.net.schema.UserFull
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.net.schema.photos.UpdateProfilePhoto
import com.mimezo.net.schema.photos.Photo as PhotosPhoto
import com.mimezo.net.RpcError
import com.mimezo.net.schema.photos.UploadProfilePhoto
import com.mimezo.tgnet.TLRPC
import com.mimezo.ui.ActionBar.ActionBarMenuItem
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.BulletinFactory
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.Components.ImageUpdater
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.checkCompanyInfo
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.layout.ScrollExpandLayout
import com.mimezo.ui.framework.navigation.AppNavigationFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.navigation.activityAddAccount
import com.mimezo.ui.framework.navigation.activityCacheControl
import com.mimezo.ui.framework.navigation.activityChangeBio
import com.mimezo.ui.framework.navigation.activityChangeName
import com.mimezo.ui.framework.navigation.activityChangePhone
import com.mimezo.ui.framework.navigation.activityChangeUsername
import com.mimezo.ui.framework.navigation.activityChatSettings
import com.mimezo.ui.framework.navigation.activityContacts
import com.mimezo.ui.framework.navigation.activityDataAutoDownload
import com.mimezo.ui.framework.navigation.activityDataSettings
import com.mimezo.ui.framework.navigation.activityDataUsage
import com.mimezo.ui.framework.navigation.activityDebug
import com.mimezo.ui.framework.navigation.activityFeaturedStickers
import com.mimezo.ui.framework.navigation.activityFiltersSetup
import com.mimezo.ui.framework.navigation.activityLanguageSelect
import com.mimezo.ui.framework.navigation.activityLogout
import com.mimezo.ui.framework.navigation.activityNotificationsCustomSettings
import com.mimezo.ui.framework.navigation.activityNotificationsSettings
import com.mimezo.ui.framework.navigation.activityPasscodeRoute
import com.mimezo.ui.framework.navigation.activityPrivacyControl
import com.mimezo.ui.framework.navigation.activityPrivacySettings
import com.mimezo.ui.framework.navigation.activityPrivacyUsers
import com.mimezo.ui.framework.navigation.activityQrUser
import com.mimezo.ui.framework.navigation.activitySavedMessages
import com.mimezo.ui.framework.navigation.activitySessions
import com.mimezo.ui.framework.navigation.activityStickers
import com.mimezo.ui.framework.navigation.activityStickersAndEmoji
import com.mimezo.ui.framework.navigation.activityTheme
import com.mimezo.ui.framework.navigation.activityWallpapersList
import com.mimezo.ui.framework.navigation.openFeatures
import com.mimezo.ui.framework.navigation.openPrivacyPolicy
import com.mimezo.ui.framework.navigation.openSupport
import com.mimezo.ui.framework.navigation.openToS
import com.mimezo.ui.framework.navigation.showBusinessManage
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getCurrentActionBarHeight
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.LottieEmptyView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.layout.SettingsActionBarExpandLayout
import com.mimezo.ui.views.ProfileGalleryView

/**
 * Settings fragment for the current account. It also receives NotificationCenter callbacks and the
 * ImageUpdater's upload callbacks, so both reach this one object.
 */
class SettingsActivity : AppNavigationFragment<SettingsActivity.Views>(9), NotificationCenter.NotificationCenterDelegate, ImageUpdater.ImageUpdaterDelegate {
    /**
     * Read from MessagesController once, on first access, and cached from then on. Fresher user
     * objects reach the adapter and header through updateUserInfo and updateUser instead.
     */
    private val currentUser: UserItem? by lazy { getMessagesController().getUser(getUserConfig().clientUserId) }
    /**
     * Number of long presses on the build info cell so far. onItemLongClick uses it to decide
     * between showing a toast and opening the debug screen.
     */
    private var buildInfoClicksCount = 0
    /**
     * Taken from the cache when the fragment is constructed, so it can be null. In that case
     * onFragmentCreate asks for a load, and userInfoDidLoad or updateInterfaces fill it in later
     * through updateUserInfo.
     */
    private var fullUser: UserFull? = getMessagesController().getUserFull(getUserConfig().clientUserId)
    /**
     * Created with whatever currentUser and fullUser hold on first access. Later values are pushed
     * into the adapter's own fields by updateUserInfo, not by rebuilding the adapter.
     */
    private val adapter by lazy { SettingsAdapter(currentAccount, getResourceProvider(), currentUser, fullUser) }

    /**
     * Created on first use, which can be the first dialog or lifecycle forward below. The delegate
     * is this fragment, so finished uploads come back through didUploadPhoto.
     */
    private val imageUpdater by lazy {
        ImageUpdater(false).apply {
            setOpenWithFrontfaceCamera(true)
            parentFragment = this@SettingsActivity
            setDelegate(this@SettingsActivity)
        }
    }
    /**
     * Local thumbnail of an avatar whose upload is in progress. onBeginPhotoUpload sets it, and
     * confirming a photo deletion resets it to null.
     */
    private var uploadingImageThumbLocation: ImageLocation? = null
    /**
     * Photo sizes reported when an upload begins, stored by onBeginPhotoUpload.
     */
    private var pendingSmallAvatar: TLRPC.PhotoSize? = null
    private var pendingBigAvatar: TLRPC.PhotoSize? = null

    /**
     * Chooses the empty-view title while search is open. A null currentSearchState, rather than
     * one of these values, means search mode is off.
     */
    private enum class SearchState {
        Recent,
        NoRecent,
        NoResults
    }

    /**
     * 1 means the settings list is fully shown and 0 means the search views are. Each new
     * transition starts from this value, so reversing halfway continues from the current point
     * instead of jumping.
     */
    private var searchTransitionProgress = 1f
    /**
     * Null outside search mode. getCustomToggleTransition uses it to tell whether a toggle should
     * enter or leave search.
     */
    private var currentSearchState: SearchState? = null
    /**
     * The running search transition, if any. Its listeners are removed and it is cancelled before
     * a new transition replaces it.
     */
    private var currentExpandSearchTransition: Animator? = null
    /**
     * Target visibility of the QR item. setQrItemVisibility compares against it so repeated calls
     * with the same value do nothing.
     */
    private var isQrItemVisible = true
    private var qrItemAnimator: AnimatorSet? = null


    /**
     * Builds the main list and the expandable header layout and wires their listeners. Search
     * views are not built here; they are added later by ensureSearchViewsCreated.
     */
    override fun createViews(context: Context): Views {
        // Keeps the bottom navigation shown on this screen; expandSearchTransition hides it while
        // search is open.
        setNavigationForceHidden(false)
        Theme.createProfileResources(context)
        Theme.createChatResources(context, false)

        val layoutManager = ScrollExpandLayout.LinearLayoutManagerFixed(context)

        val listView = RecyclerListView(context).apply {
            setLayoutManager(layoutManager)
            setAdapter(this@SettingsActivity.adapter)
            // getOrNull drops a position that lies outside the adapter's current items, so a tap
            // during a refresh cannot throw.
            setOnItemClickListener { _, position ->
                this@SettingsActivity.adapter.items.getOrNull(position)?.let {
                    onItemClick(it)
                }
            }
            // Returns false when no cell exists at the position, so the long press is not
            // consumed.
            setOnItemLongClickListener { _, position ->
                val cell = this@SettingsActivity.adapter.items.getOrNull(position)
                if (cell != null) {
                    onItemLongClick(cell)
                } else {
                    false
                }
            }
            // The adapter calls back into the fragment through this to open the company management
            // screen.
            this@SettingsActivity.adapter.callback = object : SettingsAdapter.Callback {
                override fun openManageCompany() {
                    showBusinessManage(this@SettingsActivity)
                }
            }
            // A scroll-state change is also passed on, with zero deltas, so the handler runs when
            // scrolling stops as well as while it moves.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onListScrolled(recyclerView, dx, dy)
                }
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    onListScrolled(recyclerView, 0, 0)
                }
            })
        }

        val baseLayout = SettingsActionBarExpandLayout(context, resourceProvider).apply {
            // Seeds the update flag once here; OnAppUpdateAvailableInStore refreshes it later.
            appUpdateAvailable = SharedConfig.appUpdateAvailable()
            // Keeps the action bar overlay and the QR item matched to how far the header is
            // expanded or collapsed.
            stateProgressListener = { state, progress ->
                when (state) {
                    // In Min, a progress of exactly 0 turns the overlay and the app_background
                    // colour on, and any other value turns them off. The overlay is changed only
                    // when it differs from the current state, so the overlay animation is not
                    // restarted on every scroll frame. The QR item shows from progress 0.5 up; for
                    // example, 0.3 hides it and 0.6 shows it.
                    ScrollExpandLayout.State.Min -> {
                        val hasBackground = progress == 0f
                        if (hasBackground != actionBar.isOverlayVisible) {
                            actionBar.setOverlayShown(hasBackground, true)
                            actionBar.setBackgroundColor(if (hasBackground) getThemedColor("app_background") else 0)
                        }
                        setQrItemVisibility(progress >= .5f, true)
                    }

                    // On reaching Collapsed, the overlay, the background and a hidden QR item are
                    // reset only if the overlay was still on.
                    ScrollExpandLayout.State.Collapsed -> {
                        if (actionBar.isOverlayVisible) {
                            actionBar.setOverlayShown(false, true)
                            actionBar.setBackgroundColor(0)
                            setQrItemVisibility(true, true)
                        }
                    }

                    else -> Unit
                }
            }
            // Avatar actions in the overflow menu depend on whether the header is Expanded, so
            // every state change re-evaluates them.
            stateChangedListener = { _, _ ->
                updateMenuItems()
            }
            avatarsGallery().addProgressStripListener(object : ProfileGalleryView.ProgressStripListener {
                override fun onItemsCountChanged(count: Int) {
                }

                override fun onProgressChanged(position: Int, progress: Float) {
                }

                // Paging through the gallery changes which photo is current, and so whether "Set
                // as main" applies.
                override fun onPageChanged(position: Int) {
                    updateMenuItems()
                }
            })

            // Fills the title, subtitle and avatar right away when the user is already cached.
            currentUser?.let {
                updateUser(this, it)
            }

            // The header layout hosts the action bar itself, which is why createActionBar turns
            // off adding it to the container.
            addViews(actionBar, listView)
        }

        // The menu items are looked up by the same ids used when they were added in
        // createActionBar: the Qr ordinal and -100 for the overflow item. Each is null when the
        // menu is missing.
        val qrItem = actionBar.menu?.getItem(ActionBarItemType.Qr.ordinal)
        val overflowItem = actionBar.menu?.getItem(-100)
        // The header layout serves both as the fragment's root view and as baseLayout.
        return Views(baseLayout, baseLayout, listView, overflowItem, qrItem)
    }

    /**
     * Tapping the account that is already active does nothing; any other account index is handed
     * to the launch activity to switch to.
     */
    private fun switchAccount(account: Int) {
        if (currentAccount == account) {
            return
        }
        LaunchActivity.getCurrentActivity()?.switchToAccount(account, true)
    }

    /**
     * Maps each list cell type to the screen or action it opens. Cell types without their own
     * branch fall through to account switching.
     */
    private fun onItemClick(type: CellType) {
        when (type) {
            CellType.SavedMessages -> {
                presentFragment(activitySavedMessages(getUserConfig()))
            }
            CellType.Contacts -> {
                presentFragment(activityContacts(true, true, resourceProvider = getResourceProvider()))
            }
            CellType.NotificationsAndSounds -> {
                presentFragment(activityNotificationsSettings())
            }
            CellType.PrivacyAndSecurity -> {
                presentFragment(activityPrivacySettings())
            }
            CellType.DataAndStorage -> {
                presentFragment(activityDataSettings())
            }
            CellType.ChatSettings -> {
                presentFragment(activityChatSettings())
            }
            CellType.Devices -> {
                presentFragment(activitySessions())
            }
            CellType.Languages -> {
                presentFragment(activityLanguageSelect())
            }
            CellType.AskAQuestion -> {
                openSupport(this)
            }
            CellType.TermsOfService -> {
                openToS(this)
            }
            CellType.PrivacyPolicy -> {
                openPrivacyPolicy(this)
            }
            CellType.Features -> {
                openFeatures(this)
            }
            CellType.PhoneNumber -> {
                presentFragment(activityChangePhone())
            }
            CellType.Username -> {
                presentFragment(activityChangeUsername())
            }
            CellType.Bio -> {
                presentFragment(activityChangeBio())
            }
            // The debug log actions differ only in the sendLast and sendNetwork flags, except the
            // VoIP entry, which uses its own sender. Each one needs a parent activity and does
            // nothing while the fragment is detached.
            CellType.DebugSendLogs -> {
                getParentActivity()?.let {
                    LogsManager.sendLogs(
                        activity = it,
                        sendLast = false,
                        sendNetwork = false
                    )
                }
            }
            CellType.DebugSendLastLogs -> {
                getParentActivity()?.let {
                    LogsManager.sendLogs(
                        activity = it,
                        sendLast = true,
                        sendNetwork = false
                    )
                }
            }
            CellType.DebugSendVoipLogs -> {
                getParentActivity()?.let {
                    LogsManager.sendVoipLogs(
                        activity = it
                    )
                }
            }
            CellType.DebugSendNetworkLogs -> {
                getParentActivity()?.let {
                    LogsManager.sendLogs(
                        activity = it,
                        sendLast = false,
                        sendNetwork = true
                    )
                }
            }
            CellType.DebugSendLastNetworkLogs -> {
                getParentActivity()?.let {
                    LogsManager.sendLogs(
                        activity = it,
                        sendLast = true,
                        sendNetwork = true
                    )
                }
            }
            // Runs without a confirmation.
            CellType.DebugClearLogs -> {
                Logger.cleanup()
            }
            CellType.StickersAndEmoji -> {
                presentFragment(activityStickersAndEmoji())
            }
            CellType.ChatFolders -> {
                presentFragment(activityFiltersSetup())
            }
            else -> {
                // account cells switch to the account they represent
                type.account?.let {
                    switchAccount(it)
                }
            }
        }
    }

    /**
     * Returns true only for the cells that handle a long press, so other cells leave the event
     * unconsumed.
     */
    private fun onItemLongClick(type: CellType): Boolean {
        return when (type) {
            CellType.PhoneNumber -> {
                copyPhoneNumber()
                true
            }
            CellType.BuildInfo -> {
                // the second long press opens the debug screen
                if (buildInfoClicksCount >= 1) {
                    presentFragment(activityDebug())
                } else {
                    buildInfoClicksCount++
                    Toast.makeText(getParentActivity(), "\uD83E\uDD14\uD83E\uDD14\uD83E\uDD14", Toast.LENGTH_SHORT).show()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Copies the formatted phone from SettingsAdapter.getPhone. It returns quietly when the user
     * is not cached or the clipboard service is unavailable.
     */
    private fun copyPhoneNumber() {
        val user = currentUser ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return

        try {
            val clip = ClipData.newPlainText("PhoneNumber", SettingsAdapter.getPhone(user))
            clipboard.setPrimaryClip(clip)

            BulletinFactory.of(this).createCopyBulletin(getString(R.string.PhoneCopied)).show()
        } catch (e: Exception) {
            // A failure is logged only when LOGS_ENABLED is set, and the copy bulletin is not
            // shown in that case.
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
        }
    }

    /**
     * Events received through the fragment's own subscription.
     */
    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> {
        return arrayListOf(
            OnChangeDebugSettings
        )
    }

    /**
     * Global events: store update availability and app language changes.
     */
    override fun getGlobalEventSubscriptions(): ArrayList<EventBus.EventKey> {
        return arrayListOf(
            OnAppUpdateAvailableInStore,
            OnAppLanguageChanged
        )
    }

    /**
     * Debug and update events re-read their flags and rebuild the adapter rows.
     */
    override fun onEvent(event: EventBus.Event) {
        when (event) {
            is OnChangeDebugSettings -> {
                adapter.refresh()
            }

            is OnAppUpdateAvailableInStore -> {
                getViews()?.baseLayout?.appUpdateAvailable = SharedConfig.appUpdateAvailable()
                adapter.refresh()
            }

            is OnAppLanguageChanged -> {
                // On a language change, the search state is reset so the next search toggle treats
                // search as closed and enters it again with the new titles.
                if (currentSearchState != null) {
                    currentSearchState = null
                    searchTransitionProgress = 1f
                }
            }

            else -> Unit
        }
    }

    /**
     * The analytics open event is sent each time the screen becomes fully visible, not only on
     * creation.
     */
    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(OpenEvent(OpenEvent.Target.Settings))
    }

    /**
     * ImageUpdater gets the first chance to close the visible dialog; the base class closes it
     * only if the updater did not.
     */
    override fun dismissCurrentDialog() {
        if (imageUpdater.dismissCurrentDialog(visibleDialog)) {
            return
        }
        super.dismissCurrentDialog()
    }

    /**
     * The dialog is dismissed on pause only when both the image updater and the base class agree.
     */
    override fun dismissDialogOnPause(dialog: Dialog?): Boolean {
        return imageUpdater.dismissDialogOnPause(dialog) && super.dismissDialogOnPause(dialog)
    }

    /**
     * A full-user load is requested only when no UserFull is cached; the result arrives as
     * userInfoDidLoad tagged with classGuid. The three observers added here must match the
     * removals in onFragmentDestroy.
     */
    override fun onFragmentCreate(): Boolean {
        checkCompanyInfo(currentAccount, false)
        if (fullUser == null) {
            currentUser?.let { getMessagesController().loadUserInfo(it, true, classGuid) }
        }
        getNotificationCenter().addObserver(this, NotificationCenter.updateInterfaces)
        getNotificationCenter().addObserver(this, NotificationCenter.userInfoDidLoad)
        getNotificationCenter().addObserver(this, NotificationCenter.mainUserInfoChanged)
        return super.onFragmentCreate()
    }


    override fun onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.updateInterfaces)
        getNotificationCenter().removeObserver(this, NotificationCenter.userInfoDidLoad)
        getNotificationCenter().removeObserver(this, NotificationCenter.mainUserInfoChanged)
        // Clears the image updater's state before the base teardown.
        imageUpdater.clear()
        super.onFragmentDestroy()
    }

    /**
     * The image updater follows the fragment's resume and pause so its camera and picker state
     * match the screen.
     */
    override fun onResume() {
        super.onResume()
        imageUpdater.onResume()
    }

    override fun onPause() {
        super.onPause()
        imageUpdater.onPause()
    }

    /**
     * Camera and gallery results are forwarded so ImageUpdater can continue the photo upload it
     * started.
     */
    override fun onActivityResultFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        imageUpdater.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the big version of the gallery's current photo to the device gallery, and only when
     * that file already exists on disk.
     */
    private fun saveCurrentAvatarToGallery() {
        val view = getViews()?.baseLayout?.avatarsGallery() ?: return
        val activity = getParentActivity() ?: return
        // On API 23 to 28, or whenever NO_SCOPED_STORAGE is set, write permission is required. If
        // it is missing, the method requests it and returns without saving, so the save happens
        // only on a later call after the permission is granted.
        if (Build.VERSION.SDK_INT >= 23 && (Build.VERSION.SDK_INT <= 28 || BuildVars.NO_SCOPED_STORAGE) && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4)
            return
        }
        val item = view.currentItem ?: return
        val location = item.big ?: return
        val loc = FileLoader.getPathToAttach(location.location, null, true)
        // If the file has not been downloaded yet, nothing is saved and no message is shown.
        if (loc.exists()) {
            MediaController.saveFile(loc.toString(), activity, 0, null, null) {
                BulletinFactory.createSaveToGalleryBulletin(this@SettingsActivity, false, null).show()
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the gallery's current photo. Before confirmation nothing
     * is changed.
     */
    private fun deleteCurrentAvatar() {
        val view = getViews()?.baseLayout?.avatarsGallery() ?: return
        val item = view.currentItem ?: return
        val myLocation = item.big ?: return
        val builder = AlertDialog.Builder(getParentActivity(), resourceProvider)
        builder.setTitle(LocaleController.getString("AreYouSureDeletePhotoTitle", R.string.AreYouSureDeletePhotoTitle))
        builder.setMessage(LocaleController.formatString("AreYouSureDeletePhoto", R.string.AreYouSureDeletePhoto))
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null)
        builder.setPositiveButton(LocaleController.getString("Delete", R.string.Delete)) { dialogInterface, i ->
            val index = view.adapter.getRealPosition(view.currentItemIndex)
            val photo = myLocation.photo2

            this@SettingsActivity.uploadingImageThumbLocation = null
            // The main photo is removed with a null input photo. Any other photo must be a
            // PhotoItem: it is deleted by id, access hash and file reference, cleared from local
            // storage and removed from the gallery. A current photo that is neither is left alone.
            if (index == view.mainProfilePhotoIndex) {
                getMessagesController().deleteUserPhoto(null)
            } else if (photo is PhotoItem) {
                val inputPhoto = InputPhotoItem()
                val type = photo as PhotoItem
                inputPhoto.id = type.id
                inputPhoto.accessHash = type.accessHash
                inputPhoto.fileReference = type.fileReference

                getMessagesController().deleteUserPhoto(inputPhoto)

                currentUser?.let { getMessagesStorage().clearUserPhoto(it.id, type.id) }
                view.removePhotoAtIndex(index)
            }
        }

        showDialog(builder.create())
    }

    /**
     * Makes the gallery's current photo the main profile photo. It returns early when the photo is
     * already main or is not a PhotoItem.
     */
    private fun setAsMain() {
        val views = getViews() ?: return
        val view = views.baseLayout.avatarsGallery()
        val position = view.adapter.getRealPosition(view.currentItemIndex)
        if (view.mainProfilePhotoIndex == position) {
            return
        }

        val item = view.currentItem?.big ?: return
        val location = item.photo2
        if (location !is PhotoItem) {
            return
        }

        // The sizes closest to 800 and 90 become the new big and small avatar locations in the
        // local update below.
        val photoBig = FileLoader.getClosestPhotoSizeWithSize2(location, 800)
        val photoSmall = FileLoader.getClosestPhotoSizeWithSize2(location, 90)

        val req = UpdateProfilePhoto()
        val inputPhoto = InputPhotoItem()
        inputPhoto.id = location.id
        inputPhoto.accessHash = location.accessHash
        inputPhoto.fileReference = location.fileReference
        req.id = inputPhoto

        // Server response handling. On success, the returned users are stored and the cached
        // user's photo id is set to the returned photo before the config is saved and the gallery
        // is updated. A null response or an error changes nothing and undoes nothing.
        getConnectionsManager().sendRequest(req) { res: PhotosPhoto?, _: RpcError? ->
            runOnUiThread {
                if (res != null) {
                    getMessagesController().putUsers(res.users, false)

                    val user = getMessagesController().getUser(getUserConfig().clientUserId)
                    if (res.photo is PhotoItem && user != null) {
                        val currentPhoto = user.photo
                        if (currentPhoto != null) {
                            if (currentPhoto is UserProfilePhotoItem) {
                                currentPhoto.photoId = res.photo.id
                            }
                            getMessagesController().putUser(user, false)
                            getUserConfig().saveConfig(true)
                            view.setUser(user)
                        }
                    }
                }
            }
        }

        // The cached user is updated right away, without waiting for the server: photo id, data
        // centre and both file locations. mainUserInfoChanged then refreshes this header and any
        // other observer.
        val user = getMessagesController().getUser(getUserConfig().clientUserId)
        if (user != null) {
            val currentPhoto = user.photo
            if (currentPhoto != null) {
                if (currentPhoto is UserProfilePhotoItem) {
                    val type = currentPhoto as UserProfilePhotoItem
                    type.photoId = location.id
                    type.dcId = location.dcId
                    type.custom.photoSmall = photoSmall?.let { TLRPC.FileLocation.create(location, it) }
                    type.custom.photoBig = photoBig?.let { TLRPC.FileLocation.create(location, it) }
                }

                getMessagesController().putUser(user, false)
                getUserConfig().saveConfig(true)
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged)
            }
        }

        // After 300 ms the "Set as main" item is hidden, since the current photo is now the main
        // one.
        runOnUiThread(300) {
            views.otherItem?.hideSubItem(ActionBarItemType.SetAsMain.ordinal)
        }
    }

    /**
     * Avatar actions are shown only while the header is Expanded. "Set as main" is hidden when the
     * current real position is the main photo's index.
     */
    private fun updateMenuItems() {
        val views = getViews() ?: return
        val item = views.otherItem ?: return
        if (views.baseLayout.currentState == ScrollExpandLayout.State.Expanded) {
            item.showSubItem(ActionBarItemType.Delete.ordinal)
            item.showSubItem(ActionBarItemType.SaveToGallery.ordinal)

            val view = views.baseLayout.avatarsGallery()
            // Both sides are real positions. For example, with main index 0 and the gallery
            // showing real position 0, the item is hidden; at real position 2 it is shown.
            if (view.mainProfilePhotoIndex == view.adapter.getRealPosition(view.currentItemIndex)) {
                item.hideSubItem(ActionBarItemType.SetAsMain.ordinal)
            } else {
                item.showSubItem(ActionBarItemType.SetAsMain.ordinal)
            }
        } else {
            item.hideSubItem(ActionBarItemType.Delete.ordinal)
            item.hideSubItem(ActionBarItemType.SaveToGallery.ordinal)
            item.hideSubItem(ActionBarItemType.SetAsMain.ordinal)
        }
    }

    /**
     * Shows or hides the QR item, either at once or with an animation.
     */
    private fun setQrItemVisibility(visible: Boolean, animate: Boolean) {
        if (isQrItemVisible == visible) {
            return
        }

        // The flag is stored before the item is looked up, so it changes even when the views are
        // not available.
        isQrItemVisible = visible
        val item = getViews()?.menuItemQr ?: return
        // The immediate path switches visibility between VISIBLE and GONE.
        if (!animate) {
            item.visibility = if (visible) View.VISIBLE else View.GONE
            return
        }

        // The animated path changes only clickability, alpha and vertical scale, never visibility.
        // A hidden item stays in the layout, transparent and not clickable.
        item.isClickable = visible
        // An animator still running is paused and dropped before the new one starts, so two
        // animators never drive the same properties.
        qrItemAnimator?.let {
            qrItemAnimator = null
            it.pause()
        }

        val newAnimator = AnimatorSet()
        if (visible) {
            newAnimator.interpolator = DecelerateInterpolator()
            newAnimator.playTogether(
                ObjectAnimator.ofFloat(item, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(item, View.SCALE_Y, 1f),
            )
        } else {
            newAnimator.interpolator = AccelerateInterpolator()
            newAnimator.playTogether(
                ObjectAnimator.ofFloat(item, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(item, View.SCALE_Y, 0f),
            )
        }
        // Both directions last 150 ms. Showing decelerates and hiding accelerates.
        newAnimator.duration = 150
        newAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                qrItemAnimator = null
            }
        })
        newAnimator.start()
        qrItemAnimator = newAnimator
    }

    /**
     * The action bar is not added to the fragment container, because the header layout adds it in
     * createViews. It starts transparent with the back button hidden.
     */
    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context).apply {
            setAddToContainer(false)
            setClipContent(true)
            setupBackButton()
            setBackButtonVisibility(View.GONE)
            setBackgroundColor(0)
        }

        val menu = actionBar.createMenu()
        // Menu ids are ActionBarItemType ordinals, so the click handler can turn an id back into a
        // type with entries.getOrNull.
        val qrItem = menu.addItem(ActionBarItemType.Qr.ordinal, R.drawable.ic_qr_rounded_24, resourceProvider).apply {
            setContentDescription(getString(R.string.AuthAnotherClientScan))
            setId(R.id.settingsQrItem)
        }
        val searchItem = menu.addItem(ActionBarItemType.Search.ordinal, R.drawable.ic_search_default_24, resourceProvider)
        searchItem.setIsSearchField(true)
            .setActionBarMenuItemSearchListener(object : ActionBarMenuItem.ActionBarMenuItemSearchListener() {
                // Called on every toggle of the search item. With search off, the state becomes
                // defaultSearchState and search opens; otherwise the state becomes null and search
                // closes. Leaving search clears the field's focus and entering it clears old text.
                // The custom transition is used when it can be built; otherwise the default toggle
                // is used.
                override fun getCustomToggleTransition(): Animator? {
                    ensureSearchViewsCreated()
                    val state = if (currentSearchState == null) defaultSearchState else null
                    searchStateChanged(state)

                    if (currentSearchState == null) {
                        searchItem.clearFocusOnSearchView()
                    } else {
                        searchItem.searchField?.text = null
                    }

                    return expandSearchTransition(currentSearchState != null)
                        ?: super.getCustomToggleTransition()
                }

                // Each edit forwards the query to the search adapter. Clearing the text returns to
                // the NoRecent title, while an empty result for a non-empty query switches to
                // NoResults through onSearchComplete.
                override fun onTextChanged(editText: EditText) {
                    val views = getViews()
                    val searchAdapter = views?.searchViews?.searchAdapter
                    searchAdapter?.onQueryChanged(editText.text.toString())
                    if (editText.text.isEmpty()) {
                        searchStateChanged(SearchState.NoRecent)
                    }
                }
            })
        searchItem.setContentDescription(getString(R.string.SearchInSettings))
        searchItem.setSearchFieldHint(getString(R.string.SearchInSettings))
        searchItem.setId(R.id.settingsSearchItem)
        searchItem.searchField?.id = R.id.settingsSearchFieldEdit

        // The overflow item uses id -100, which entries.getOrNull maps to null, so the click
        // handler ignores taps on the overflow button itself.
        val otherItem = menu.addItem(-100, R.drawable.ic_more_vertical_24).apply {
            this.contentDescription = getString(R.string.AccDescrMoreOptions)
            this.id = R.id.settingsMoreOptions
            addSubItem(ActionBarItemType.EditProfile.ordinal, R.drawable.ic_edit_pen_1_square_24, getString(R.string.EditName))
            addSubItem(ActionBarItemType.SetUsername.ordinal, R.drawable.ic_user_default_24, getString(R.string.SetUsername))
            addSubItem(ActionBarItemType.SetNewPhoto.ordinal, R.drawable.ic_camera_default_rounded_24, getString(R.string.AddPhoto))
            // The three avatar actions start hidden; updateMenuItems shows them only while the
            // header is Expanded.
            addSubItem(ActionBarItemType.SetAsMain.ordinal, R.drawable.ic_user_circle_24, getString(R.string.SetAsMain)).visibility = View.GONE
            addSubItem(ActionBarItemType.SaveToGallery.ordinal, R.drawable.ic_image_1_rounded_24, getString(R.string.SaveToGallery)).visibility = View.GONE
            addSubItem(ActionBarItemType.Delete.ordinal, R.drawable.ic_trash_1_rounded_24, getString(R.string.Delete)).visibility = View.GONE
            // The account count is checked once, when the menu is built. For example, with 2
            // activated accounts the item is added, and with 3 it is not.
            if (UserConfig.getActivatedAccountsCount() < 3) {
                addSubItem(ActionBarItemType.AddAccount.ordinal, R.drawable.ic_add_default_24, getString(R.string.AddAccount))
            }
            addSubItem(ActionBarItemType.LogOut.ordinal, R.drawable.ic_login_out_rounded_24, getString(R.string.LogOut))
        }

        actionBar.setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
            when (ActionBarItemType.entries.getOrNull(id)) {
                null -> Unit
                ActionBarItemType.Search -> Unit
                ActionBarItemType.Qr -> presentFragment(activityQrUser(getUserConfig().clientUserId))
                ActionBarItemType.SetUsername -> presentFragment(activityChangeUsername())
                ActionBarItemType.EditProfile -> presentFragment(activityChangeName())
                ActionBarItemType.SetNewPhoto -> showPhotoUploadSheet()
                // When getFreeAccount returns null, the tap does nothing.
                ActionBarItemType.AddAccount -> UserConfig.getFreeAccount()?.let { account ->
                    presentFragment(activityAddAccount(account))
                }
                ActionBarItemType.LogOut -> presentFragment(activityLogout())
                ActionBarItemType.SetAsMain -> setAsMain()
                ActionBarItemType.Delete -> deleteCurrentAvatar()
                ActionBarItemType.SaveToGallery -> saveCurrentAvatarToGallery()
            }
        })
        return actionBar
    }

    /**
     * Computed on each read; it always yields NoRecent.
     */
    private val defaultSearchState: SearchState
        get() {
            return SearchState.NoRecent
        }

    /**
     * Applies a search state to the empty view. The state is stored even when the search views do
     * not exist yet. Recent clears the title, and null leaves the empty view unchanged.
     */
    private fun searchStateChanged(state: SearchState?) {
        if (currentSearchState == state) {
            return
        }

        currentSearchState = state
        val emptyView = getViews()?.searchViews?.searchEmptyView ?: return
        when (state) {
            SearchState.NoRecent -> {
                emptyView.setTitle(getString(R.string.SettingsNoRecent))
                emptyView.setId(R.id.noRecentSearches)
            }

            SearchState.NoResults -> {
                emptyView.setTitle(getString(R.string.SettingsNoResults))
                emptyView.setId(R.id.noResultsFound)
            }

            SearchState.Recent -> {
                emptyView.setTitle(null)
            }

            else -> Unit
        }
    }

    /**
     * Builds the search list, empty view and adapter on first use; later calls return the same
     * instance.
     */
    private fun ensureSearchViewsCreated(): SearchViews? {
        val views = getViews() ?: return null
        if (views.searchViews != null) {
            return views.searchViews
        }
        val context = getContext()
        val emptyView = LottieEmptyView(context, resourceProvider).apply {
            visibility = View.GONE
            setStyle(LottieEmptyView.Style.DefaultSearch)
        }

        val searchAdapter = SearchAdapter(resourceProvider)
        val searchListView = RecyclerListView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = searchAdapter
            visibility = View.GONE
            // Change animations are disabled, with zero duration, so updated results replace rows
            // without cross-fading.
            itemAnimator = DefaultItemAnimator().apply {
                setSupportsChangeAnimations(false)
                changeDuration = 0
            }
            setAnimateEmptyView(true, 1)
            setOnItemClickListener { _, position ->
                searchAdapter.getSearchItem(position)?.let { openSearchItem(it) }
            }
        }
        // Only an empty or null result changes the state here, to NoResults; non-empty results
        // leave the state as it is.
        searchAdapter.onSearchComplete = { results ->
            if (results.isNullOrEmpty()) {
                searchStateChanged(SearchState.NoResults)
            }
        }

        val searchViews = SearchViews(searchListView, emptyView, searchAdapter)
        // Views is an immutable data class, so the search views are stored by replacing it with a
        // copy. The local views still refers to the old copy, but its baseLayout is the same
        // object.
        setViews(views.copy(searchViews = searchViews))

        // search views are placed below the action bar
        val actionBarHeight = getCurrentActionBarHeight() + getStatusBarHeight()
        // Both search views sit under the action bar and status bar, and both start GONE until a
        // transition shows them.
        val topMargin = actionBarHeight
        val baseLayout = views.baseLayout
        baseLayout.addView(searchListView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP).apply {
            this.topMargin = topMargin
        })

        baseLayout.addView(emptyView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP).apply {
            this.topMargin = topMargin
        })

        return searchViews
    }

    /**
     * Builds and returns an animator, without starting it, that moves between the settings list
     * and the search views. It returns null when views are unavailable.
     */
    private fun expandSearchTransition(enterSearchMode: Boolean): Animator? {
        val views = getViews()
        val searchViews = ensureSearchViewsCreated()
        if (views == null || searchViews == null) {
            return null
        }
        // Entering search switches the window to resize for the keyboard; leaving search turns
        // resizing off again.
        if (enterSearchMode) {
            AndroidUtilities.requestAdjustResize(getParentActivity(), classGuid)
            AndroidUtilities.setAdjustResizeToNothing(getParentActivity(), classGuid)
        } else {
            AndroidUtilities.requestAdjustNothing(getParentActivity(), classGuid)
        }

        // Listeners are removed before cancelling, so the old animator's end handler cannot hide
        // views that the new transition has just shown.
        currentExpandSearchTransition?.apply {
            removeAllListeners()
            cancel()
        }

        // The animator starts from the current progress. For example, closing search at progress
        // 0.4 animates from 0.4 to 1 instead of restarting from 0.
        val animator = ValueAnimator.ofFloat(searchTransitionProgress, if (enterSearchMode) 0f else 1f)
        if (!enterSearchMode) {
            // When leaving search, the header layout recomputes its forced-collapsed state before
            // the list returns.
            views.baseLayout.updateForceCollapsed()
        }

        // Both layers are made visible for the duration of the animation; the end listener hides
        // whichever side is no longer needed.
        views.listView.visibility = View.VISIBLE
        searchViews.searchEmptyView.visibility = View.VISIBLE
        searchViews.searchListView.visibility = View.VISIBLE
        searchViews.searchListView.setEmptyView(searchViews.searchEmptyView)
        views.baseLayout.setExpandableVisible(true)
        // These settings come from the progress at the start. Entering from 1 gives true:
        // navigation hidden, back button visible, menu icons shown and search container gone.
        // Leaving from 0 gives false: navigation shown, back button invisible, icons gone and
        // search container visible.
        val visible = searchTransitionProgress > 0.5f
        actionBar.onSearchFieldVisibilityChanged(visible)
        setNavigationForceHidden(visible)
        actionBar.setBackButtonVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        actionBar.menu?.children?.forEach {
            if (it is ActionBarMenuItem) {
                it.visibility = if (visible) View.VISIBLE else View.GONE
                it.searchContainer?.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }

        // progress goes from 1 (settings list) to 0 (search results)
        animator.addUpdateListener {
            val value = animator.animatedValue as Float
            searchTransitionProgress = value
            // The progress is split into two halves. At 0.75, baseProgress is 0.5 and
            // additionalProgress is clamped to 0; at 0.25, baseProgress is clamped to 0 and
            // additionalProgress is 0.5. The settings side fades over the upper half and the
            // search field over the lower half.
            var baseProgress = (value - 0.5f) / 0.5f
            var additionalProgress = (0.5f - value) / 0.5f
            if (baseProgress < 0f) {
                baseProgress = 0f
            }
            if (additionalProgress < 0f) {
                additionalProgress = 0f
            }
            // At progress 0, the settings list shrinks to 99% of its size.
            views.listView.scaleX = 1 - (1 - searchTransitionProgress) * .01f
            views.listView.scaleY = 1 - (1 - searchTransitionProgress) * .01f
            views.listView.alpha = searchTransitionProgress
            views.listView.alpha = baseProgress

            // The search list fades in as progress drops and scales from 105% at progress 1 down
            // to 100% at progress 0.
            searchViews.searchListView.alpha = 1 - searchTransitionProgress
            searchViews.searchListView.scaleX = 1 + searchTransitionProgress * .05f
            searchViews.searchListView.scaleY = 1 + searchTransitionProgress * .05f
            searchViews.searchEmptyView.alpha = 1 - baseProgress

            views.baseLayout.setExpandableAlpha(baseProgress)
            actionBar.menu?.children?.forEach {
                if (it is ActionBarMenuItem) {
                    val menuItem = it as? ActionBarMenuItem ?: return@forEach
                    // Menu icons are visible only above 0.5 and the search container only below
                    // 0.5, so they swap at the midpoint. While entering, the search field asks for
                    // focus once progress drops below 0.7.
                    val searchFromStart = searchTransitionProgress > 0.5f
                    it.visibility = if (searchFromStart) View.VISIBLE else View.GONE
                    if (menuItem.isSearchField) {
                        menuItem.searchField?.alpha = additionalProgress
                        menuItem.searchContainer?.visibility = if (searchTransitionProgress < 0.5f) View.VISIBLE else View.GONE
                        if (enterSearchMode && searchTransitionProgress < .7f) {
                            menuItem.requestFocusOnSearchView()
                        }
                    } else {
                        // Non-search menu icons fade together with the settings list.
                        menuItem.alpha = baseProgress
                    }
                }
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            // After entering, the search field is focused, resize mode is requested again and the
            // expandable header is hidden. After leaving, the search views are hidden.
            override fun onAnimationEnd(animation: Animator) {
                currentExpandSearchTransition = null
                if (enterSearchMode) {
                    actionBar.menu?.children?.forEach {
                        if (it is ActionBarMenuItem) {
                            if (it.isSearchField) {
                                it.requestFocusOnSearchView()
                            }
                        }
                    }
                    AndroidUtilities.requestAdjustResize(getParentActivity(), classGuid)
                    views.baseLayout.setExpandableVisible(false)
                } else {
                    searchViews.searchListView.visibility = View.GONE
                    searchViews.searchEmptyView.visibility = View.GONE
                }
            }

        })
        // Runs for 220 ms with the default cubic curve.
        animator.duration = 220
        animator.interpolator = CubicBezierInterpolator.DEFAULT
        // Stored so a later toggle can cancel this transition.
        currentExpandSearchTransition = animator
        return animator
    }

    /**
     * Refreshes the header and adapter when this account's user data changes.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
        when (id) {
            NotificationCenter.updateInterfaces -> {
                val flags = args.getOrNull(0) as? Int
                // Only an Int first argument with any of bits 0x1, 0x2 or 0x400 set triggers a
                // refresh. For example, 0x402 passes and 0x4 is ignored.
                if (flags != null && ((flags and 2) != 0 || (flags and 1) != 0 || (flags and 0x400) != 0)) {
                    // Without a cached UserFull, the header is not updated either.
                    val userFull = getMessagesController().getUserFull(getUserConfig().clientUserId) ?: return
                    val user = getMessagesController().getUser(getUserConfig().clientUserId)
                    updateUserInfo(userFull, user)
                    val views = getViews()
                    if (user != null && views != null) {
                        updateUser(views.baseLayout, user)
                    }
                    adapter.refresh()
                }
            }

            // Same refresh as above, with no flag filter.
            NotificationCenter.mainUserInfoChanged -> {
                val userFull = getMessagesController().getUserFull(getUserConfig().clientUserId) ?: return
                val user = getMessagesController().getUser(getUserConfig().clientUserId)
                updateUserInfo(userFull, user)
                val views = getViews()
                if (user != null && views != null) {
                    updateUser(views.baseLayout, user)
                }
                adapter.refresh()
            }

            NotificationCenter.userInfoDidLoad -> {
                // Only a load for this account's own user id is handled. The header is not redrawn
                // here, only the adapter's data.
                if (args.getOrNull(0) == getUserConfig().clientUserId) {
                    val userFull = args.getOrNull(1) as? UserFull ?: return
                    updateUserInfo(userFull, currentUser)
                    adapter.refresh()
                }
            }
        }
    }

    /**
     * Keeps the fragment's and the adapter's copies of the user in step. If no UserItem is passed,
     * the user embedded in the UserFull is used.
     */
    private fun updateUserInfo(userFull: UserFull, currentUser: UserItem?) {
        this.fullUser = userFull
        adapter.fullUser = userFull
        adapter.currentUser = currentUser ?: userFull.custom.user
    }

    /**
     * Opens the ImageUpdater menu. Its delete action is offered only when the cached photo has a
     * big location, and that action removes the main photo.
     */
    private fun showPhotoUploadSheet() {
        // The user MessagesController holds for the account; nothing without one.
        val user = MessagesController.getInstance(currentAccount).getUser(UserConfig.getInstance(currentAccount).getClientUserId()) ?: return
        val hasPhoto = user.photo is UserProfilePhotoItem && (user.photo as UserProfilePhotoItem).custom.photoBig != null
        imageUpdater.openMenu(hasPhoto, { MessagesController.getInstance(currentAccount).deleteUserPhoto(null) }, { _ -> })
    }

    /**
     * Always moves to the UI thread. A call with a file finishes the upload; a call with only both
     * sizes starts the local preview; any other call is ignored. The video arguments are not used.
     */
    override fun didUploadPhoto(file: InputFile?, videoFile: InputFile?, videoSize: Double, videoPath: String?, bigSize: TLRPC.PhotoSize?, smallSize: TLRPC.PhotoSize?) {
        runOnUiThread {
            if (file != null) {
                onCompletePhotoUpload(file)
            } else if (bigSize != null && smallSize != null) {
                onBeginPhotoUpload(bigSize, smallSize)
            }
        }
    }

    /**
     * Shows the small local size in the header with the "50_50" filter and turns the progress
     * indicator on.
     */
    private fun onBeginPhotoUpload(bigSize: TLRPC.PhotoSize, smallSize: TLRPC.PhotoSize) {
        val views = getViews() ?: return
        pendingBigAvatar = bigSize
        pendingSmallAvatar = smallSize

        uploadingImageThumbLocation = ImageLocation.getForLocal(smallSize.location)
        views.baseLayout.setImage(uploadingImageThumbLocation!!, "50_50")
        views.baseLayout.showProgress(true)
    }

    /**
     * The progress indicator is turned off before the request is sent, so it is already hidden
     * when the server replies, or when it fails.
     */
    private fun onCompletePhotoUpload(file: InputFile) {
        getViews()?.baseLayout?.showProgress(false)
        val req = UploadProfilePhoto().apply {
            this.file = file
        }
        getConnectionsManager().sendRequest(req) { response: PhotosPhoto?, error: RpcError? ->
            runOnUiThread {
                // An error response ends handling without any message.
                if (response == null) {
                    return@runOnUiThread
                }
                // Only the first returned user is used, and only when it is a UserItem. Its photo
                // gets the sizes closest to 150 and 800 before older stored photos are cleared and
                // the user is saved.
                val user = response.users.getOrNull(0) as? UserItem ?: return@runOnUiThread
                val smallSize = FileLoader.getClosestPhotoSizeWithSize2(response.photo, 150)
                val bigSize = FileLoader.getClosestPhotoSizeWithSize2(response.photo, 800)
                user.photo?.let {
                    if (it is UserProfilePhotoItem) {
                        smallSize?.let { size ->
                            it.custom.photoSmall = TLRPC.FileLocation.create(response.photo, size)
                        }
                        bigSize?.let { size ->
                            it.custom.photoBig = TLRPC.FileLocation.create(response.photo, size)
                        }
                    }
                }
                getMessagesStorage().clearUserPhotos(user.id)
                getMessagesStorage().putUsersAndChats(arrayListOf(user), null, false, true)
                getViews()?.baseLayout?.let { updateUser(it, user) }
            }
        }
    }

    /**
     * Writes the name, the subtitle and the SetUsername item for the given user into the header.
     */
    private fun updateUser(layout: SettingsActionBarExpandLayout, user: UserItem) {
        layout.setUser(user)

        // The SetUsername toggle is posted to the UI thread. The menu item is offered only while
        // the user has no username.
        runOnUiThread {
            if (!user.username.isNullOrEmpty()) {
                getViews()?.otherItem?.hideSubItem(ActionBarItemType.SetUsername.ordinal)
            } else {
                getViews()?.otherItem?.showSubItem(ActionBarItemType.SetUsername.ordinal)
            }
        }
        layout.titleView.let {
            if (it is TextView) {
                it.text = user.getFullName()
                it.setId(R.id.settingsTitleView)
            }
        }
        // The subtitle falls back from username to phone to the Online string. Each return leaves
        // updateUser, which is safe only because this block is the method's last statement.
        layout.subtitleView.let { subtitleView ->
            subtitleView.setId(R.id.settingsSubTitleView)
            if (subtitleView is TextView) {
                val name = SettingsAdapter.getUsername(user)
                if (name != null) {
                    subtitleView.text = name
                    return
                }
                val phone = SettingsAdapter.getPhone(user)
                if (phone != null) {
                    subtitleView.text = phone
                    return
                }
                subtitleView.text = getString(R.string.Online)
            }
        }
    }

    /**
     * Maps each search result key to a screen. Many keys without a screen of their own open their
     * section's main settings page.
     */
    private fun openSearchItem(result: SearchAdapter.SearchResultKey) {
        when (result) {
            // profile
            SearchAdapter.SearchResultKey.EditName -> presentFragment(activityChangeName())
            SearchAdapter.SearchResultKey.ChangePhoneNumber -> presentFragment(activityChangePhone())
            SearchAdapter.SearchResultKey.AddAnotherAccount -> UserConfig.getFreeAccount()?.let { account ->
                presentFragment(activityAddAccount(account))
            }
            SearchAdapter.SearchResultKey.UserBio -> presentFragment(activityChangeBio())

            // notifications
            SearchAdapter.SearchResultKey.NotificationsAndSounds -> presentFragment(activityNotificationsSettings())
            SearchAdapter.SearchResultKey.NotificationsPrivateChats -> presentFragment(activityNotificationsCustomSettings(1, ArrayList(), true))
            SearchAdapter.SearchResultKey.NotificationsGroups -> presentFragment(activityNotificationsCustomSettings(0, ArrayList(), true))
            SearchAdapter.SearchResultKey.NotificationsChannels -> presentFragment(activityNotificationsCustomSettings(2, ArrayList(), true))
            SearchAdapter.SearchResultKey.VoipNotificationSettings,
            SearchAdapter.SearchResultKey.BadgeCounter,
            SearchAdapter.SearchResultKey.InAppNotifications,
            SearchAdapter.SearchResultKey.ContactJoined,
            SearchAdapter.SearchResultKey.PinnedMessages,
            SearchAdapter.SearchResultKey.ResetAllNotifications -> presentFragment(activityNotificationsSettings())

            // privacy
            SearchAdapter.SearchResultKey.PrivacySettings -> presentFragment(activityPrivacySettings())
            SearchAdapter.SearchResultKey.BlockedUsers -> presentFragment(activityPrivacyUsers())
            SearchAdapter.SearchResultKey.PrivacyPhone -> presentFragment(activityPrivacyControl(6, true))
            SearchAdapter.SearchResultKey.PrivacyLastSeen -> presentFragment(activityPrivacyControl(0, true))
            SearchAdapter.SearchResultKey.PrivacyForwards -> presentFragment(activityPrivacyControl(5, true))
            SearchAdapter.SearchResultKey.PrivacyCalls -> presentFragment(activityPrivacyControl(2, true))
            SearchAdapter.SearchResultKey.PrivacyGroupsAndChannels -> presentFragment(activityPrivacyControl(1, true))
            SearchAdapter.SearchResultKey.PrivacyPasscode -> presentFragment(activityPasscodeRoute())
            SearchAdapter.SearchResultKey.Sessions -> presentFragment(activitySessions())
            SearchAdapter.SearchResultKey.PrivacySyncContacts -> presentFragment(activityPrivacySettings())
            SearchAdapter.SearchResultKey.PrivacySuggestContacts -> presentFragment(activityPrivacySettings())
            SearchAdapter.SearchResultKey.Devices -> presentFragment(activitySessions())

            // data and storage
            SearchAdapter.SearchResultKey.DataSettings -> presentFragment(activityDataSettings())
            SearchAdapter.SearchResultKey.DataUsage -> presentFragment(activityDataSettings())
            SearchAdapter.SearchResultKey.StorageUsage -> presentFragment(activityCacheControl())
            SearchAdapter.SearchResultKey.KeepMedia -> presentFragment(activityCacheControl())
            SearchAdapter.SearchResultKey.ClearMediaCache -> presentFragment(activityCacheControl())
            SearchAdapter.SearchResultKey.LocalDatabase -> presentFragment(activityCacheControl())
            SearchAdapter.SearchResultKey.NetworkUsage -> presentFragment(activityDataUsage())
            SearchAdapter.SearchResultKey.AutomaticMediaDownload -> presentFragment(activityDataSettings())
            SearchAdapter.SearchResultKey.WhenUsingMobileData -> presentFragment(activityDataAutoDownload(0))
            SearchAdapter.SearchResultKey.WhenConnectedOnWiFi -> presentFragment(activityDataAutoDownload(1))
            SearchAdapter.SearchResultKey.WhenRoaming -> presentFragment(activityDataAutoDownload(2))
            SearchAdapter.SearchResultKey.ResetAutomaticMediaDownload,
            SearchAdapter.SearchResultKey.AutoplayMedia,
            SearchAdapter.SearchResultKey.AutoplayGIF,
            SearchAdapter.SearchResultKey.AutoplayVideo,
            SearchAdapter.SearchResultKey.Streaming,
            SearchAdapter.SearchResultKey.EnableStreaming,
            SearchAdapter.SearchResultKey.DataCalls,
            SearchAdapter.SearchResultKey.DataVoipUseLessData -> presentFragment(activityDataSettings())

            // chat settings
            SearchAdapter.SearchResultKey.ChatSettings -> presentFragment(activityTheme(0))
            SearchAdapter.SearchResultKey.TextSizeHeader -> presentFragment(activityTheme(0))
            SearchAdapter.SearchResultKey.ChatBackground -> presentFragment(activityWallpapersList(0))
            SearchAdapter.SearchResultKey.ChatSetColor -> presentFragment(activityWallpapersList(1))
            SearchAdapter.SearchResultKey.ResetChatBackgrounds -> presentFragment(activityWallpapersList(0))
            SearchAdapter.SearchResultKey.AutoNightTheme -> presentFragment(activityTheme(1))
            SearchAdapter.SearchResultKey.ColorTheme,
            SearchAdapter.SearchResultKey.ChromeCustomTabs,
            SearchAdapter.SearchResultKey.DirectShare,
            SearchAdapter.SearchResultKey.EnableAnimations,
            SearchAdapter.SearchResultKey.RaiseToSpeak,
            SearchAdapter.SearchResultKey.SendByEnter,
            SearchAdapter.SearchResultKey.SaveToGallerySettings,
            SearchAdapter.SearchResultKey.DistanceUnits -> presentFragment(activityTheme(0))

            // stickers
            SearchAdapter.SearchResultKey.AccDescrStickers -> presentFragment(activityStickers(0))
            SearchAdapter.SearchResultKey.SuggestStickers -> presentFragment(activityStickers(0))
            SearchAdapter.SearchResultKey.FeaturedStickers -> presentFragment(activityFeaturedStickers())

            // app language
            SearchAdapter.SearchResultKey.Language -> presentFragment(activityLanguageSelect())

            SearchAdapter.SearchResultKey.AskAQuestion -> openSupport(this)
            SearchAdapter.SearchResultKey.TermsOfService -> openToS(this)
            SearchAdapter.SearchResultKey.PrivacyPolicy -> openPrivacyPolicy(this)

            // folders
            SearchAdapter.SearchResultKey.ChatFolders -> presentFragment(activityFiltersSetup())
        }
    }

    companion object {}

    /**
     * The three search pieces, created together in ensureSearchViewsCreated and stored in Views.
     */
    data class SearchViews(
        val searchListView: RecyclerListView,
        val searchEmptyView: LottieEmptyView,
        val searchAdapter: SearchAdapter
    )

    /**
     * Immutable holder for this fragment's views. createViews passes the header layout as both
     * fragmentView and baseLayout. searchViews stays null until the first search toggle, and the
     * menu items are null when the action bar has no menu.
     */
    data class Views(
        override val fragmentView: View,
        val baseLayout: SettingsActionBarExpandLayout,
        val listView: RecyclerListView,
        val otherItem: ActionBarMenuItem?,
        val menuItemQr: ActionBarMenuItem?,
        val searchViews: SearchViews? = null
    ) : IFragmentViews
}
