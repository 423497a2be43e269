/*
 * Collects a first and optional last name (and optionally an avatar) and either signs up a new
 * account or renames the current user. The adapter's list holds the inputs, and the floating
 * button and the adapter's next action both reach onNextPressed through one debounce. ImageUpdater
 * runs avatar picking and reports back through didUploadPhoto, which stores the photo locations in
 * the avatar fields. When Params is present a SignUp request uses its phone and code hash. After
 * success the big avatar is uploaded. When Params is absent only an UpdateProfile request is sent.
 */
package com.mimezo.ui.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.location4.FileLocation
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.ImageLocation
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.messenger.Utilities
import com.mimezo.messenger.analytics.OpenEvent
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.messenger.validation.UserValidation
import com.mimezo.net.RpcError
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.User
import com.mimezo.net.schema.account.UpdateProfile
import com.mimezo.net.schema.auth.Authorization
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.CancelCode
import com.mimezo.net.schema.auth.InputSignUpRegularInfo
import com.mimezo.net.schema.auth.SignUp
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.tgnet.TLRPC
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.ImageUpdater
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.activityAfterLogin
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.DebounceContext
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.hideKeyboard
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.then

/**
 * Acts as the ImageUpdater delegate, so picked photos arrive through didUploadPhoto. A null params
 * selects the rename-only path in onNextPressed and also makes cancelCodeAndFinish skip sending
 * CancelCode.
 */
class FillInProfileActivity(
    variant: AuthorizationVariant,
    val params: Params?,
    bundle: Bundle?,
) : BaseAuthorizationFragment(variant, bundle), ImageUpdater.ImageUpdaterDelegate {

    /**
     * Small photo location, shown in the adapter; a non-null value tells the image menu that an
     * avatar exists.
     */
    private var avatar: FileLocation? = null
    /**
     * Large photo location, uploaded to the account only after a successful sign-up.
     */
    private var avatarBig: FileLocation? = null
    /**
     * The photo is not uploaded on selection, so nothing reaches the server before the account
     * exists; the delegate and parent fragment link the updater back to this screen.
     */
    private val imageUpdater = ImageUpdater(false).apply {
        setOpenWithFrontfaceCamera(true)
        setUploadAfterSelect(false)
        setSearchAvailable(false)
        setUseKotlinPermissions(true)
        setDelegate(this@FillInProfileActivity)
        parentFragment = this@FillInProfileActivity
    }

    private val debounceContext = DebounceContext()
    /**
     * Phone number and code hash from the earlier code step, plus the contact sync choice passed
     * on after sign-up.
     */
    data class Params(val phone: String, val codeHash: String, val syncContacts: Boolean)

    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
        setTitle(getString(R.string.FillInProfile))
        setAllowOverlayTitle(true)
        setBackgroundColor(getThemedColor("app_background"))
        if (!isRootFragment()) {
            setupBackButton()
        }
        // Item id -1 is handled as the back button and routed to onBackPressed, so it shows the
        // same confirmation.
        setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick(
            onItemClick = {
                when (it) {
                    -1 -> this@FillInProfileActivity.onBackPressed()
                }
            },
        ))
    }

    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(
            OpenEvent(OpenEvent.Target.FillInProfile)
                .withFlowId(flowId)
        )
    }

    override fun createActionButton(context: Context): View =
        FabMaterial3(context, resourceProvider).apply {
            id = R.id.fab
            setIcon(R.drawable.ic_arrow_right_24)
            // Goes through the debounce so that fast repeated taps do not send duplicate requests.
            setOnClickListener { debounceNextPressed() }
        }.also { VerticalPositionAutoAnimator.attach(it) }

    data class Views(override val fragmentView: View) : IFragmentViews

    override fun createViews(context: Context): Views {
        val frameLayout = FrameLayout(context)
        val rvList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FillInProfileActivity.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
        }

        frameLayout.addView(rvList, createFrame(MATCH_PARENT, MATCH_PARENT))
        return Views(frameLayout)
    }

    /**
     * May be called off the main thread, so both locations are stored and the adapter updated
     * inside runOnUiThread; a missing size leaves its field null.
     */
    override fun didUploadPhoto(file: InputFile?, bigFile: InputFile?, progress: Double, name: String?, bigSize: TLRPC.PhotoSize?, smallSize: TLRPC.PhotoSize?) {
        runOnUiThread {
            avatar = smallSize?.location
            avatarBig = bigSize?.location
            adapter.setAvatar(avatar.let { ImageLocation.getForLocal(it) })
        }
    }

    inner class AdapterActionsListener : FillInProfileAdapter.Listener {
        override fun onAvatarClicked() {
            views?.fragmentView?.findFocus()?.hideKeyboard()
            // The first argument offers removal only when an avatar exists; the removal callback
            // clears both sizes so the later upload in onNextPressed is skipped, and the last
            // callback schedules the keyboard to open again.
            imageUpdater.openMenu(avatar != null, { avatar = null; avatarBig = null; adapter.deleteAvatar() }) {
                adapter.scheduleKeyboardOpen()
            }
        }

        override fun onNextClicked() {
            debounceNextPressed()
        }
    }

    /**
     * Built on first access; createViews and the listener callbacks all share this single
     * instance, which also holds the typed names.
     */
    val adapter by lazy {
        FillInProfileAdapter(
            resourcesProvider = resourceProvider,
            listener = AdapterActionsListener(),
        )
    }

    /**
     * On a non-root screen it asks first and returns false so the caller does not leave; choosing
     * Stop cancels the code and finishes. A root screen returns true.
     */
    override fun onBackPressed(): Boolean {
        if (!isRootFragment()) {
            val builder = AlertDialog.Builder(parentActivity)
            builder.setTitle(getString(R.string.Warning))
            builder.setMessage(getString(R.string.AreYouSureRegistration))
            builder.setNegativeButton(
                getString(R.string.Stop),
            ) { _, _ -> cancelCodeAndFinish() }
            builder.setPositiveButton(getString(R.string.Continue), null)
            showDialog(builder.create())
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        imageUpdater.onResume()
        // Asks the adapter to reopen the keyboard each time the screen comes back.
        adapter.scheduleKeyboardOpen()
    }

    override fun onPause() {
        super.onPause()
        imageUpdater.onPause()
    }

    /**
     * Camera and gallery results go to the image updater, which started those activities.
     */
    override fun onActivityResultFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        imageUpdater.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        imageUpdater.clear()
    }

    override fun getGlobalEventSubscriptions(): ArrayList<EventBus.EventKey>? {
        return arrayListOf(OnPermissionsResult)
    }

    override fun onEvent(event: EventBus.Event) {
        super.onEvent(event)

        when (event) {
            is OnPermissionsResult -> if (event.result.granted) when (event.result.source) {
                PermissionSource.Camera -> imageUpdater.openCamera()
                PermissionSource.AvatarExternalStorage -> imageUpdater.openGallery()
                else -> {}
            }
        }
    }

    override fun dismissCurrentDialog() {
        // The image updater gets the first chance to close the visible dialog; only if it does not
        // handle it does the base class run.
        if (imageUpdater.dismissCurrentDialog(visibleDialog)) return
        super.dismissCurrentDialog()
    }

    override fun dismissDialogOnPause(dialog: Dialog): Boolean {
        // Both must agree to close on pause; if the image updater says no, the base class is not
        // asked.
        return imageUpdater.dismissDialogOnPause(dialog) && super.dismissDialogOnPause(dialog)
    }

    fun debounceNextPressed() = debounceContext.debounce(::onNextPressed)

    /**
     * A first name that fails validation only animates the error, and no request or spinner
     * starts.
     */
    private fun onNextPressed() {
        if (!UserValidation.isFirstNameValid(adapter.firstName)) {
            adapter.animateFirstNameError()
            return
        }
        (getFab() as? FabMaterial3)?.setProgress(true)
        // Without params the user is treated as already signed in: the cached user is renamed and
        // saved before the request, and the screen moves on whatever the response or error.
        if (params == null) {
            userConfig.currentUser?.apply {
                firstName = adapter.firstName
                lastName = adapter.lastName
                userConfig.saveConfig(true)
            }
            bindRequest(ConnectionsManager.getInstance(currentAccount).sendRequest(UpdateProfile(
                firstName = adapter.firstName,
                lastName = adapter.lastName,
                about = null,
            ), { _: User?, _: RpcError? ->
                runOnUiThread {
                    presentFragment(activityAfterLogin(false, flowId), true, false)
                }
            }))
            return
        }
        // The sign-up response stops the spinner on the main thread before any branch runs.
        bindRequest(ConnectionsManager.getInstance(currentAccount).sendRequest(
            SignUp(
                info = InputSignUpRegularInfo(
                    phoneNumber = params.phone,
                    phoneCodeHash = params.codeHash,
                    firstName = adapter.firstName,
                    lastName = adapter.lastName,
                ),
            ),
            { authorization: Authorization?, error: RpcError? ->
                runOnUiThread(
                    {
                        (getFab() as? FabMaterial3)?.setProgress(false)
                        // Only an AuthorizationItem counts as success; any other result without an
                        // error shows nothing.
                        if (authorization is AuthorizationItem) {
                            // Delayed only when system animations are enabled
                            runOnUiThread((isSystemAnimationsEnabled() then 300L) ?: 0L) {
                                getFragmentView()?.findFocus()?.hideKeyboard()
                                handleAuthSuccess(authorization, params.syncContacts)
                                // The big avatar is uploaded on a background queue only after the
                                // session exists; with no avatar picked, nothing is sent.
                                avatarBig?.let { file ->
                                    Utilities.cacheClearQueue.postRunnable {
                                        MessagesController.getInstance(currentAccount)
                                            .uploadAndApplyUserAvatar(file)
                                    }
                                }
                            }
                        } else if (error != null) {
                            // An error without a message shows no alert at all.
                            if (error.message != null) {
                                var s: String = error.message
                                s = when (s) {
                                    "PHONE_CODE_EMPTY", "PHONE_CODE_INVALID" -> {
                                        getString(R.string.InvalidCode)
                                    }
                                    "PHONE_CODE_EXPIRED" -> {
                                        // An expired code closes this screen and still shows the
                                        // alert.
                                        finishFragment()
                                        getString(R.string.CodeExpired)
                                    }
                                    "PHONE_NUMBER_INVALID" -> {
                                        getString(R.string.InvalidPhoneNumber)
                                    }
                                    "LASTNAME_INVALID" -> {
                                        getString(R.string.InvalidLastName)
                                    }
                                    "FIRSTNAME_INVALID" -> {
                                        getString(R.string.InvalidFirstName)
                                    }
                                    else -> {
                                        // Matched by substring, so any message containing
                                        // FLOOD_WAIT gets the same text; unknown errors show the
                                        // raw message under a generic heading.
                                        if (s.contains("FLOOD_WAIT")) {
                                            getString(R.string.FloodWait)
                                        } else {
                                            getString(R.string.ErrorOccurred) + "\n" + error.message
                                        }
                                    }
                                }
                                showAlert(s)
                            }
                        }
                    }
                )
            },
        10
        ))
    }

    /**
     * Builds a single-button Sorry dialog with the given text and shows it right away.
     */
    private fun showAlert(s: String) {
        val alertDialog = AlertDialog.Builder(parentActivity)
            .setTitle(getString(R.string.Sorry))
            .setMessage(s)
            .setPositiveButton(getString(R.string.OK), null)
            .create()
        alertDialog.show()
    }

    private fun cancelCodeAndFinish() {
        // The cancel request runs only when a phone and code hash exist; its result is ignored,
        // and the screen finishes without waiting for it.
        params?.run {
            connectionsManager.sendRequest(
                CancelCode(phone, codeHash),
                { _: Bool?, _: RpcError? -> }, 10
            )
        }
        finishFragment(true)
    }
}
