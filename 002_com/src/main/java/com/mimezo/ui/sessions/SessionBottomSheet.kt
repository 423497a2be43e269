/*
 * Shows one signed-in session in a bottom sheet: a device animation, the title, the last-online
 * text, the app info, country and IP rows that copy their value when tapped, and a terminate
 * button. The rows are chosen once, by getAvailableCells, from the session's fields. The adapter
 * builds a fresh view for each row type and never binds afterwards, so every view reads the
 * session only when it is created. Terminating a session takes a confirmation dialog, then
 * Callback.onSessionTerminated, then the sheet dismisses itself.
 */
package com.mimezo.ui.sessions

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mimezo.messenger.R
import com.mimezo.net.schema.Authorization
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.bulletin.Bulletin
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.ImageTwoLineTextCell
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.sessions.helpers.DeviceType
import com.mimezo.ui.sessions.helpers.getSessionAppAndVersion
import com.mimezo.ui.sessions.helpers.getSessionLastOnline
import com.mimezo.ui.sessions.helpers.getSessionTitle

/**
 * fragment supplies the activity for the sheet and the dialog, and hosts the copy bulletin.
 * session is read by every row builder.
 */
class SessionBottomSheet(
    val fragment: BaseFragment,
    val session: Authorization,
    val resourcesProvider: Theme.ResourcesProvider?,
    val callback: Callback,
) : BottomSheet(fragment.parentActivity, false, resourcesProvider) {
    /**
     * Called only from the dialog's positive button, right before the sheet dismisses itself, so
     * the sheet takes no further action after it.
     */
    interface Callback {
        fun onSessionTerminated(session: Authorization)
    }

    /**
     * Lazy, so the inner Adapter is built when init reads it. At that point session is already
     * assigned by the constructor, so getAvailableCells can read it.
     */
    private val adapter by lazy { Adapter() }

    init {
        // The whole sheet is one list. The 16dp bottom padding with clipToPadding off leaves space
        // under the last row while letting rows draw into that padding as they scroll.
        setCustomView(
            RecyclerListView(context).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP)
                layoutManager = LinearLayoutManager(context)
                adapter = this@SessionBottomSheet.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                clipToPadding = false
                setPadding(0, 0, 0, 16.dp)
            },
        )
    }

    /**
     * Puts the text on the primary clip as plain text and confirms with a bulletin on the
     * fragment. Both the country and IP rows use it.
     */
    private fun copyText(text: String) {
        val clipboardManager = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clipData = android.content.ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
        Bulletin.Builder(fragment, resourcesProvider)
            .setText(getString(R.string.TextCopied))
            .show()
    }

    /**
     * The item list is computed once, from the session, when the adapter is built. The second
     * argument maps each CellType ordinal back to its entry, so the enum order in CellType defines
     * those keys.
     */
    inner class Adapter : SimpleAdapter<CellType>(getAvailableCells(session), CellType.entries.associateBy { it.ordinal }) {
        // Country and Ip are the only rows with click listeners, so only they are enabled. The
        // action row's button handles its own clicks.
        override fun isEnabled(holder: ViewHolder): Boolean =
            when (holder.viewType) {
                CellType.Country, CellType.Ip -> true
                else -> false
            }

        // A null type falls back to EmptyCell and is stored as Unknown. Unknown itself also lands
        // on EmptyCell through the else branch.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: CellType?,
        ): ViewHolder =
            ViewHolder(
                when (type) {
                    CellType.Animation -> createAnimationCell(parent.context)
                    CellType.Title -> createTitleCell(parent.context)
                    CellType.LastOnline -> createLastOnlineCell(parent.context)
                    CellType.AppInfo -> createAppInfoCell(parent.context)
                    CellType.Country -> createCountryCell(parent.context)
                    CellType.Ip -> createIpCell(parent.context)
                    CellType.Action -> createActionCell(parent.context)
                    else -> EmptyCell(parent.context)
                },
                type ?: CellType.Unknown,
            )

        // No binding is needed. Each row type appears at most once in getAvailableCells, and its
        // text is set at creation, so a holder never has to show other data.
        override fun onBindViewHolder(
            holder: ViewHolder,
            i: Int,
        ) = Unit

        // Each time the animation row attaches, including when it is scrolled back into view, the
        // animation restarts from frame 0 instead of resuming.
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder.viewType == CellType.Animation) {
                val cell = holder.itemView as? AnimationCell
                cell?.lottieImageView?.apply {
                    animatedDrawable.currentFrame = 0
                    playAnimation()
                }
            }
        }

        // The 64dp height matches the 64dp Lottie view centred inside it.
        private fun createAnimationCell(context: android.content.Context): AnimationCell =
            AnimationCell(context, resourcesProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 64.dp, Gravity.CENTER, topMargin = 16.dp)
            }

        private fun createTitleCell(context: android.content.Context) =
            AppTextView(context, resourcesProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16.dp, 16.dp, 16.dp)
                // getSessionTitle runs once here. Since nothing is rebound, later changes to the
                // session do not show.
                text = getSessionTitle(session)
                setStyle(AppTextView.Style.Subtitle1)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                typeface = typefaceMedium()
                gravity = Gravity.CENTER
            }

        private fun createLastOnlineCell(context: android.content.Context) =
            AppTextView(context, resourcesProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, leftMargin = 16.dp, rightMargin = 16.dp)
                text = getSessionLastOnline(session)
                setStyle(AppTextView.Style.Subtitle3)
                gravity = Gravity.CENTER
            }

        private fun createAppInfoCell(context: android.content.Context) =
            ImageTwoLineTextCell(context, resourcesProvider).apply {
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START, 0, 16.dp * 2)
                // The icon, the primary line (app and version) and the secondary label are passed
                // in that order. The country and IP rows follow the same order.
                this.set(R.drawable.ic_devices_common_2_rounded_24, getSessionAppAndVersion(session), getString(R.string.Application))
            }

        private fun createCountryCell(context: android.content.Context) =
            ImageTwoLineTextCell(context, resourcesProvider).apply {
                this.set(R.drawable.ic_location_fix_1_24, session.country, getString(R.string.Location))
                // Tap and long press both copy. The long-press listener returns true to consume
                // the event, so no click fires after it.
                this.setOnClickListener { copyText(session.country) }
                this.setOnLongClickListener { copyText(session.country); true }
            }

        private fun createIpCell(context: android.content.Context) =
            ImageTwoLineTextCell(context, resourcesProvider).apply {
                this.set(R.drawable.ic_ip_address_24, session.ip, getString(R.string.IpAddress))
                this.setOnClickListener { copyText(session.ip) }
                this.setOnLongClickListener { copyText(session.ip); true }
            }

        private fun createActionCell(context: android.content.Context) =
            FrameLayout(context).apply {
                // A full-width frame wrapping a wrap-content button lets Gravity.END push the
                // button to the trailing edge.
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END)
                addView(
                    AppButtonView(context, resourcesProvider).apply {
                        layoutParams = createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END, 16.dp, 16.dp, 16.dp, 16.dp)
                        setNewStyle(AppMaterialComponents.Style.Tonal)
                        setText(getString(R.string.TerminateSession))
                        // The colours come from the theme's error-container and surface keys. The
                        // second colour is the first at 0.5 opacity.
                        setCustomColors(
                            AppMaterialComponents.Colors(
                                getThemedColor("app_onErrorContainer"),
                                getThemedColor("app_onErrorContainer").colorWithOpacityFloat(0.5f),
                                getThemedColor("app_errorContainer"),
                                getThemedColor("app_surface"),
                                getThemedColor("app_surface"),
                                0f,
                            ),
                        )
                        setOnClickListener {
                            // Nothing is terminated until the user confirms. Cancel only closes
                            // the dialog and leaves the sheet open.
                            AlertDialog
                                .Builder(fragment.parentActivity)
                                .setTitle(getString(R.string.AreYouSureSessionTitle))
                                .setMessage(getString(R.string.TerminateSessionText))
                                .setPositiveButton(getString(R.string.Terminate)) { _, _ ->
                                    callback.onSessionTerminated(session)
                                    // Dismisses the bottom sheet itself, not the dialog.
                                    dismiss()
                                }.setNegativeButton(getString(R.string.Cancel)) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    },
                )
            }

        // The Themable resourcesProvider is passed from the adapter, so the cell uses the same
        // theme provider as the sheet.
        inner class AnimationCell(
            context: android.content.Context,
            override val resourcesProvider: Theme.ResourcesProvider?,
        ) : FrameLayout(context),
            Themable {
            val lottieImageView =
                LottieImageView(context).apply {
                    layoutParams = createFrame(64.dp, 64.dp, Gravity.CENTER)
                    // DeviceType picks the Lottie icon from the session, so the animation matches
                    // the session's device.
                    DeviceType.setLottieIcon(this, session)
                    scaleType = ImageView.ScaleType.CENTER
                    // Restart the device animation from the first frame on tap
                    setOnClickListener {
                        // Guards against a view with no animation loaded. Without this, the frame
                        // reset would dereference a missing drawable.
                        if (animatedDrawable != null) {
                            // Stops a running animation before resetting, so the replay always
                            // starts cleanly from frame 0.
                            if (isPlaying) {
                                stopAnimation()
                            }
                            animatedDrawable.currentFrame = 0
                            playAnimation()
                        }
                    }
                }

            init {
                addView(lottieImageView)
            }
        }
    }

    /**
     * The entry order sets each ordinal used as a view-type key. getAvailableCells never adds
     * Unknown; it only appears when onCreateViewHolder gets a null type.
     */
    enum class CellType { Animation, Title, LastOnline, AppInfo, Country, Ip, Action, Unknown }

    companion object {
        /**
         * Always starts with the four fixed rows. Then it adds Country and Ip only when non-empty,
         * and Action only for a session that is not current. Example: the current session with an
         * empty IP gives Animation, Title, LastOnline, AppInfo, Country, which is five rows with
         * no terminate button. A non-current session with both fields set gives all seven.
         */
        fun getAvailableCells(session: Authorization): List<CellType> =
            buildList {
                add(CellType.Animation)
                add(CellType.Title)
                add(CellType.LastOnline)
                add(CellType.AppInfo)
                if (session.country.isNotEmpty()) add(CellType.Country)
                if (session.ip.isNotEmpty()) add(CellType.Ip)
                if (!session.current) add(CellType.Action)
            }
    }
}
