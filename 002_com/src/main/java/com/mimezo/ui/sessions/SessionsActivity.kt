/*
 * Shows the account's signed-in sessions as a list, with QR entry points for linking another
 * client and actions to end one or all other sessions. onFragmentCreate starts loading the
 * authorizations; the reply splits them into the current session and the others, and then appends
 * rows for the others to a fixed top section. Taps open a per-session sheet or a confirmation
 * dialog, and each sends a reset request. A successful reply edits the adapter's rows in place.
 * Row positions are computed from CellType ordinals, so the adapter's row list and its sessions
 * list must change together.
 */
package com.mimezo.ui.sessions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.AppConstants
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.deeplinks.OAuthDeepLinkProcessor
import com.mimezo.messenger.deeplinks.QrLoginDeeplinkProcessor
import com.mimezo.net.RpcError
import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.account.Authorizations
import com.mimezo.net.schema.account.GetAuthorizations
import com.mimezo.net.schema.account.ResetAuthorization
import com.mimezo.net.schema.auth.ResetAuthorizations
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.Theme.ResourcesProvider
import com.mimezo.ui.Components.ActionBarExpandableScrollLayout
import com.mimezo.ui.framework.adapter.MutableSimpleAdapter
import com.mimezo.ui.framework.bulletin.Bulletin
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.ImageTextCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.flicker.FlickerDrawer
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityScanQr
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.text.span.TypefaceSpan
import com.mimezo.ui.framework.text.span.UrlSpanNoUnderline
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.localeFormatStringSimple
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.utils.stripUrlScheme
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.sessions.cells.SessionCell
import com.mimezo.ui.sessions.helpers.getSessionTitle

/**
 * Fragment that owns the list, the network calls for listing and ending sessions, and the entry
 * point that adds a newly linked session.
 */
class SessionsActivity : KotlinFragment(), Loggable {
    override val tag = "SessionsActivity"

    /**
     * The adapter is created lazily, so loadSessions in onFragmentCreate can fill it before
     * createViews attaches it to the RecyclerListView.
     */
    private val adapter by lazy { Adapter() }
    /**
     * A single drawer built from two surface colors and passed to every SessionCell that
     * createSessionCell makes, so all session rows share it.
     */
    private val flickerDrawer by lazy { FlickerDrawer(getThemedColor("app_surface2"), getThemedColor("app_surface5")) }

    /**
     * The overlay starts shown with alpha 0 and a 150 ms animation. The action bar is not added to
     * the framework container, because createViews adds it to the scroll layout itself.
     */
    override fun createActionBar(context: Context) =
        super.createActionBar(context).apply {
            this.setupBackButton()
            this.setTitle(getString(R.string.Devices))
            this.setOverlayAlpha(0)
            this.setOverlayShown(true, false)
            this.setOverlayColor(this.getThemedColor("app_surface2"))
            this.setOverlayAnimationDuration(150L)
            this.setAllowOverlayTitle(true)
            this.setAddToContainer(false)
            this.setActionBarMenuOnItemClick(
                ActionBar.ActionBarMenuOnItemClick { id ->
                    // -1 is the back button
                    if (id == -1) finishFragment()
                }
            )
        }

    /**
     * Loading starts before any view exists. The reply is applied on the UI thread and works only
     * on adapter state, so it does not depend on the view hierarchy.
     */
    override fun onFragmentCreate(): Boolean {
        adapter.loadSessions()
        return super.onFragmentCreate()
    }

    /**
     * Builds the screen as an expandable scroll layout that holds the action bar, with a full-size
     * RecyclerListView added below it.
     */
    override fun createViews(context: Context): Views {
        val scrollView = ActionBarExpandableScrollLayout(context).apply {
            addView(this@SessionsActivity.actionBar)
        }

        val recyclerView = RecyclerListView(context).apply {
            this.adapter = this@SessionsActivity.adapter
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.clipToPadding = false
            // Change animations are off and changeDuration is 0, so notifyItemChanged on the
            // current-session row rebinds it in place without a crossfade.
            this.itemAnimator = DefaultItemAnimator().apply {
                this.supportsChangeAnimations = false
                this.changeDuration = 0L
            }
            // Dispatches on the int view type, which is the CellType ordinal of the row. Other row
            // types do nothing here, and isEnabled limits which rows are enabled to begin with.
            this.setOnItemClickListener { _, position ->
                val adapter = this@SessionsActivity.adapter
                when (adapter.getItemViewType(position)) {
                    CellType.CurrentSession.ordinal -> {
                        adapter.currentSession?.let { session ->
                            showSessionBottomSheet(session, position)
                        }
                    }

                    CellType.Session.ordinal -> {
                        adapter.getSession(position)?.let { session ->
                            showSessionBottomSheet(session, position)
                        }
                    }

                    CellType.TerminateAllOtherSessions.ordinal -> {
                        resetAllOtherSessions()
                    }
                }
            }
            // The fixed linear layout manager that comes with ActionBarExpandableScrollLayout is
            // used instead of the standard one.
            this.layoutManager = ActionBarExpandableScrollLayout.LinearLayoutManagerFixed(
                context,
                RecyclerView.VERTICAL,
                false
            )
        }

        scrollView.addView(recyclerView, createFrame(-1, -1, Gravity.TOP))

        return Views(scrollView, recyclerView)
    }

    /**
     * Ordinals have two jobs here: they are the int view types, and the adapter uses them as list
     * positions. Animation through CurrentSession are rows 0–4, TerminateAllOtherSessions is 5 and
     * the first Session row is 8. That numbering matches the row order when both a current session
     * and other sessions exist.
     */
    enum class CellType {
        Animation,
        AuthWebByQr,
        AuthDesktopByQr,
        CurrentSessionHeader,
        CurrentSession,
        TerminateAllOtherSessions,
        TerminateAllOtherSessionsInfo,
        SessionsHeader,
        Session,
        Unknown
    }

    /**
     * Builds the rows that follow the five default rows, based on the adapter's loaded state. For
     * example, with a current session and 3 others this returns TerminateAllOtherSessions,
     * TerminateAllOtherSessionsInfo, SessionsHeader and three Session entries, 6 in all. With no
     * other sessions it returns an empty list.
     */
    private fun getOptionalCells(): List<CellType> {
        val cellTypes = mutableListOf<CellType>()
        if (adapter.currentSession != null && adapter.sessions.isNotEmpty()) {
            cellTypes.add(CellType.TerminateAllOtherSessions)
            cellTypes.add(CellType.TerminateAllOtherSessionsInfo)
        }

        if (adapter.sessions.isNotEmpty()) {
            cellTypes.add(CellType.SessionsHeader)
            // One Session row per entry in sessions, in the same order, so row 8 + i shows
            // sessions[i].
            adapter.sessions.forEach { _ ->
                cellTypes.add(CellType.Session)
            }
        }

        return cellTypes
    }

    /**
     * The map from ordinal to entry lets the adapter turn an int view type back into a CellType,
     * which onCreateViewHolder receives.
     */
    inner class Adapter :
        MutableSimpleAdapter<CellType>(CellType.entries.associateBy(CellType::ordinal)) {
        /**
         * Set only from the load reply, when an authorization is flagged current. It stays
         * unchanged if a later reply has none.
         */
        var currentSession: Authorization? = null
            private set
        /**
         * Holds only the non-current sessions. Every change here must be matched by a change to
         * the Session rows in items.
         */
        val sessions = arrayListOf<Authorization>()

        /**
         * Requests all authorizations and binds the request to classGuid. An error is only logged
         * and a null result is ignored, so the list then keeps only its default rows.
         */
        fun loadSessions() {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("start loading sessions")

            val request = GetAuthorizations
            connectionsManager.bindRequestToGuid(
                connectionsManager.sendRequest(request) { result: Authorizations?, error: RpcError? ->
                    if (error != null) {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.e("unable to load sessions: $error")
                        return@sendRequest
                    }
                    if (result == null) return@sendRequest

                    // The list is changed on the UI thread because the adapter's data and its
                    // notify calls must stay on the thread RecyclerView uses.
                    runOnUiThread {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("loaded ${result.authorizations.size} sessions")

                        sessions.clear()
                        // Entries that are not Authorization are dropped. The one flagged current
                        // becomes currentSession and the rest keep their server order.
                        result.authorizations.filterIsInstance<Authorization>().forEach { session ->
                            if (session.current) {
                                currentSession = session
                            } else {
                                sessions.add(session)
                            }
                        }

                        refreshSessionsLoaded()
                    }
                },
                classGuid
            )
        }

        /**
         * Turns a list position into an index in sessions by subtracting the first Session
         * ordinal. Position 8 gives index 0 and position 10 gives index 2. Any position outside
         * sessions, such as a header row, returns null.
         */
        fun getSession(position: Int): Authorization? {
            val index = position - CellType.Session.ordinal
            return if (index in sessions.indices) sessions[index] else null
        }

        /**
         * The fixed top rows, present before any load. Their positions 0–4 equal their CellType
         * ordinals.
         */
        override fun getDefaultItems() = mutableListOf(
            CellType.Animation,
            CellType.AuthWebByQr,
            CellType.AuthDesktopByQr,
            CellType.CurrentSessionHeader,
            CellType.CurrentSession
        )

        /**
         * Builds a fresh view per CellType. Both CurrentSession and Session use SessionCell, and
         * the row's role is kept on the holder. Unknown or null types get an EmptyCell.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: CellType?): ViewHolder {
            val view = when (viewType) {
                CellType.Animation -> createAnimationCell(parent.context)
                CellType.AuthWebByQr -> createAuthWebByQrCell(
                    parent.context,
                    resourceProvider
                )

                CellType.AuthDesktopByQr -> createAuthDesktopByQrCell(
                    parent.context,
                    resourceProvider
                )

                CellType.CurrentSessionHeader -> createCurrentSessionHeaderCell(
                    parent.context,
                    resourceProvider
                )

                CellType.CurrentSession -> createSessionCell(
                    parent.context,
                    resourceProvider
                )

                CellType.TerminateAllOtherSessions -> createTerminateAllOtherSessionsCell(
                    parent.context,
                    resourceProvider
                )

                CellType.TerminateAllOtherSessionsInfo -> createTerminateAllOtherSessionsInfoCell(
                    parent.context,
                    resourceProvider
                )

                CellType.SessionsHeader -> createSessionsHeaderCell(
                    parent.context,
                    resourceProvider
                )

                CellType.Session -> createSessionCell(
                    parent.context,
                    resourceProvider
                )

                else -> EmptyCell(parent.context)
            }
            return ViewHolder(view, viewType ?: CellType.Unknown)
        }

        /**
         * Only session rows carry data. The current session is told whether other sessions exist,
         * which is why refresh methods call notifyItemChanged on its row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is SessionCell && holder.viewType == CellType.CurrentSession) {
                view.set(currentSession, sessions.isNotEmpty())
            } else if (view is SessionCell && holder.viewType == CellType.Session) {
                view.set(getSession(position), false)
            }
        }

        /**
         * Only rows with a click action in createViews are enabled: the current session, the
         * terminate-all button and each other session.
         */
        override fun isEnabled(holder: ViewHolder) = when (holder.viewType) {
            CellType.CurrentSession,
            CellType.TerminateAllOtherSessions,
            CellType.Session -> true

            else -> false
        }

        /**
         * Appends the optional rows and tells the list about them. For example, with 5 rows before
         * and a current session plus 3 others, 6 rows are added. The current-session row at 4 is
         * rebound, and the insertion is reported as 6 rows starting at position 5.
         */
        private fun refreshSessionsLoaded() {
            val itemCountBefore = itemCount
            items.addAll(getOptionalCells())
            val itemCountAfter = itemCount

            notifyItemChanged(CellType.CurrentSession.ordinal)
            notifyItemRangeInserted(itemCountBefore, itemCountAfter - itemCountBefore)
        }

        /**
         * Removes every row from the terminate-all button (position 5) to the end, working from
         * the last index down so lower indices stay valid. With 11 rows it removes positions 10
         * down to 5, then reports 6 rows removed starting at 5. With only the 5 default rows the
         * loop and the count are both empty.
         */
        fun refreshSessionsAllDeleted() {
            sessions.clear()

            // remove sessions and "terminate all sessions" button
            val itemCount = itemCount
            val startIndex = itemCount - 1
            val endIndex = CellType.TerminateAllOtherSessions.ordinal
            for (i in startIndex downTo endIndex) {
                items.removeAt(i)
            }

            notifyItemChanged(CellType.CurrentSession.ordinal)
            notifyItemRangeRemoved(
                CellType.TerminateAllOtherSessions.ordinal,
                itemCount - CellType.TerminateAllOtherSessions.ordinal
            )
        }

        /**
         * Looks the session up by hash, so a different object for the same session still matches.
         * Ending the last other session clears the whole optional section, header included.
         * Otherwise only its row is removed, for example index 1 becomes row 9.
         */
        fun refreshSessionDeleted(session: Authorization) {
            val position = sessions.indexOfFirst { it.hash == session.hash }
            if (position < 0) return

            sessions.remove(session)
            if (sessions.isEmpty()) {
                refreshSessionsAllDeleted()
            } else {
                val index = CellType.Session.ordinal + position
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }

        /**
         * The first other session builds the whole optional section through refreshSessionsLoaded.
         * Later ones go to the front of sessions and are inserted at row 8, so getSession's offset
         * still maps each row to its entry.
         */
        fun refreshSessionAdded(session: Authorization) {
            if (sessions.isEmpty()) {
                sessions.add(session)
                refreshSessionsLoaded()
                return
            }

            sessions.add(0, session)
            val type = CellType.Session
            items.add(type.ordinal, type)
            notifyItemInserted(type.ordinal)
        }

        /**
         * A 148 dp Lottie animation that repeats, centered. Playback starts only once the view has
         * been laid out.
         */
        private fun createAnimationCell(context: Context): View {
            return LottieImageView(context).apply {
                this.layoutParams = createFrame(-1, -2, Gravity.CENTER)
                this.setAutoRepeat(true)
                this.scaleType = ImageView.ScaleType.CENTER
                this.setAnimation(
                    LottieDrawable(
                        R.raw.mellow_desktop_linking_lottie,
                        "anim_desktop_linking",
                        148.dp,
                        148.dp,
                        true,
                        null
                    )
                )
                this.doOnLayout {
                    playAnimation()
                }
            }
        }

        /**
         * A centered hint whose link part stays clickable because LinkMovementMethod is set. Link
         * text uses the inverse primary color.
         */
        private fun createAuthWebByQrCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = TextHintCell(context, resourceProvider).apply {
            this.layoutParams = createFrame(-1, -2, Gravity.CENTER, 16.dp, 0, 16.dp, 0)
            this.set(createAuthWebByQrSpannable())
            this.movementMethod = LinkMovementMethod.getInstance()
            this.gravity = Gravity.CENTER
            this.setTextColor(getColor("app_onBackground", resourceProvider))
            this.setLinkTextColor(getColor("app_primaryInverse", resourceProvider))
        }

        /**
         * The string must contain a pair of asterisks around the link text. The closing one is
         * deleted first so the opening index still points at the right place. For "Go to *web*
         * now", start is 6 and end is 10, and after both deletions the span 6..9 covers "web".
         */
        private fun createAuthWebByQrSpannable(): Spannable {
            val text = getString(R.string.AuthAnotherClientInfo4).format(appNameShort())
            val output = SpannableStringBuilder(text)

            var start = output.indexOf('*')
            var end = output.indexOf('*', start + 1)
            output.delete(end, end + 1)
            output.delete(start, start + 1)

            // The link points to the web client URL for the current account.
            val url = AppConstants.getWebClientUrl(currentAccount)
            output.setSpan(
                UrlSpanNoUnderline(url),
                start,
                end - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return output
        }

        /**
         * A 32 dp top margin separates a centered tonal button, which opens the QR scanner when
         * tapped.
         */
        private fun createAuthDesktopByQrCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = FrameLayout(context).apply {
            this.layoutParams = createFrame(-1, -2, Gravity.CENTER, 0, 16.dp * 2, 0, 0)
            addView(AppButtonView(context, resourceProvider).apply {
                this.layoutParams = createFrame(-2, -2, Gravity.CENTER)
                this.setNewStyle(AppMaterialComponents.Style.Tonal)
                this.setText(this@SessionsActivity.getString(R.string.LinkDesktopDevice))
                this.setIconRes(R.drawable.ic_qr_rounded_24)
                this.setOnClickListener { openCameraScanActivity() }
            })
        }

        private fun createCurrentSessionHeaderCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = SectionCell(context, resourceProvider).apply {
            this.layoutParams = createFrame(-1, -2, Gravity.START, 0, 16.dp, 0, 0)
            this.set(this@SessionsActivity.getString(R.string.CurrentSession))
        }

        /**
         * Text and icon both use the error color. The icon is tinted with MULTIPLY.
         */
        private fun createTerminateAllOtherSessionsCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = ImageTextCell(context, resourceProvider).apply {
            this.set(R.drawable.ic_hand_24, this@SessionsActivity.getString(R.string.TerminateAllSessions))
            this.textView.setTextColor(this.getThemedColor("app_error"))
            this.imageView.colorFilter = PorterDuffColorFilter(
                this.getThemedColor("app_error"),
                PorterDuff.Mode.MULTIPLY
            )
            this.drawDivider = false
        }

        private fun createTerminateAllOtherSessionsInfoCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = TextHintCell(context, resourceProvider).apply {
            this.layoutParams = createFrame(-1, -2, Gravity.CENTER, 16.dp, 0, 16.dp, 0)
            this.set(this@SessionsActivity.getString(R.string.ClearOtherSessionsHelp))
        }

        private fun createSessionsHeaderCell(
            context: Context,
            resourceProvider: ResourcesProvider?
        ) = SectionCell(context, resourceProvider).apply {
            this.layoutParams = createFrame(-1, -2, Gravity.START, 0, 16.dp, 0, 0)
            this.set(this@SessionsActivity.getString(R.string.OtherSessions))
        }

        /**
         * Shared by the CurrentSession and Session rows. Each cell gets the screen-wide
         * flickerDrawer.
         */
        private fun createSessionCell(context: Context, resourceProvider: ResourcesProvider?) =
            SessionCell(context, resourceProvider, flickerDrawer)
    }

    /**
     * Opens the scanner with QR-login and OAuth deep-link processors, each given this fragment,
     * and a subtitle that links to the web client.
     */
    private fun openCameraScanActivity() {
        val fragment = activityScanQr().apply {
            this.deeplinkProcessor.add(QrLoginDeeplinkProcessor(this.currentAccount, this@SessionsActivity))
            this.deeplinkProcessor.add(OAuthDeepLinkProcessor(this.currentAccount, this@SessionsActivity))
            this.setSubtitleSpannable(getQrScanSubtitle())
        }
        presentFragment(fragment)
    }

    /**
     * Same asterisk handling as createAuthWebByQrSpannable. The shown text is the URL without its
     * scheme, while the link span keeps the full URL. The marked part also gets a medium typeface.
     */
    private fun getQrScanSubtitle(): SpannableStringBuilder {
        val text = getString(R.string.AuthAnotherClientInfo5)
        val url = AppConstants.getWebClientUrl(currentAccount)
        val output = SpannableStringBuilder(text.format(stripUrlScheme(url)))

        val start = output.indexOf('*')
        val end = output.indexOf('*', start + 1)

        output.delete(end, end + 1)
        output.delete(start, start + 1)

        output.setSpan(UrlSpanNoUnderline(url), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        output.setSpan(TypefaceSpan(typefaceMedium()), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return output
    }

    /**
     * The sheet calls back with the session to end. Its row is removed only when the server
     * answers with BoolTrue. An error is shown as a bulletin with its message, and any other
     * result does nothing.
     */
    private fun showSessionBottomSheet(session: Authorization, position: Int) {
        SessionBottomSheet(this, session, resourceProvider, object : SessionBottomSheet.Callback {
            override fun onSessionTerminated(session: Authorization) {
                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("start reset authorization")

                val request = ResetAuthorization(session.hash)
                connectionsManager.bindRequestToGuid(
                    connectionsManager.sendRequest(request) { result, error ->
                        runOnUiThread {
                            if (error != null) {
                                if (BuildVars.LOGS_ENABLED) loggerWrapper.e("unable to reset authorization: $error")
                                Bulletin.Builder(this@SessionsActivity, resourceProvider)
                                    .setText(error.message)
                                    .show()
                                return@runOnUiThread
                            }
                            if (result != BoolTrue) return@runOnUiThread

                            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("successfully reset authorization")
                            adapter.refreshSessionDeleted(session)
                            Bulletin.Builder(this@SessionsActivity, resourceProvider)
                                .setText(getString(R.string.SessionDeleteMessage))
                                .show()
                        }
                    },
                    classGuid
                )
            }
        })
            .show()
    }

    /**
     * Asks for confirmation first; Cancel does nothing. After the reply, BoolTrue clears all
     * other-session rows and an error is shown as a bulletin.
     */
    private fun resetAllOtherSessions() {
        AlertDialog.Builder(parentActivity)
            .setTitle(getString(R.string.AreYouSureSessionsTitle))
            .setMessage(getString(R.string.AreYouSureSessions))
            .setPositiveButton(getString(R.string.Terminate)) { _, _ ->

                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("start reset all other authorization")

                val request = ResetAuthorizations
                connectionsManager.bindRequestToGuid(
                    connectionsManager.sendRequest(request) { result, error ->
                        runOnUiThread {
                            if (error != null) {
                                if (BuildVars.LOGS_ENABLED) loggerWrapper.e("unable to reset all other authorizations: $error")
                                Bulletin.Builder(this@SessionsActivity, resourceProvider)
                                    .setText(error.message)
                                    .show()
                            } else if (result == BoolTrue) {
                                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("successfully reset all other authorizations")
                                adapter.refreshSessionsAllDeleted()
                                Bulletin.Builder(this@SessionsActivity, resourceProvider)
                                    .setText(
                                        getString(R.string.TerminateAllSessions)
                                    )
                                    .show()
                            }

                            // refresh push tokens
                            for (i in 0 until 3) {
                                val userConfig = UserConfig.getInstance(i)
                                if (userConfig.isClientActivated) {
                                    userConfig.registeredForPush = false
                                    userConfig.saveConfig(false)

                                    MessagesController.getInstance(i).registerForPush(
                                        SharedConfig.pushType,
                                        SharedConfig.pushString
                                    )
                                    ConnectionsManager.getInstance(i).setUserId(userConfig.getClientUserId())
                                }
                            }
                        }
                    },
                    classGuid
                )
            }
            .setNegativeButton(getString(R.string.Cancel)) { _, _ -> }
            .show()
    }

    /**
     * Null is ignored. The row and the bulletin are applied on the UI thread after a 200 ms delay.
     * Any exception while doing so is only logged, so a failure leaves the list as it was.
     */
    fun processNewAuthorization(new: Authorization?) {
        new ?: return
        runOnUiThread(200L) {
            try {
                adapter.refreshSessionAdded(new)
                Bulletin.Builder(this@SessionsActivity, resourceProvider)
                    .setText(
                        localeFormatStringSimple(
                            "%s: %s",
                            getString(R.string.AuthAnotherClientOk),
                            getSessionTitle(new)
                        )
                    )
                    .show()
            } catch (error: Exception) {
                if (BuildVars.LOGS_ENABLED) loggerWrapper.e(error)
            }
        }
    }

    /**
     * The fragment's root is the scroll layout; the list is kept alongside it for direct access.
     */
    data class Views(override val fragmentView: View, val listView: RecyclerListView) : IFragmentViews
}
