/*
 * Builds a profile header that grows and shrinks with a list's scroll through the states Min,
 * Collapsed, PreExpanded and Expanded, each described by dp positions for the avatar, title and
 * subtitle. The inner ExpandableView gets state and progress callbacks and moves the small avatar
 * and titles from the current state's configuration toward the next one using translation and
 * scale. Between Collapsed and PreExpanded, ExpandAnimator morphs a separate full-size image from
 * the round avatar into a rounded rectangle and cross-fades the titles. In Expanded it hands over
 * to a paging gallery with a progress strip. Callers attach the action bar and list with addViews
 * and bind data with setUser or setChat. The photo and the screen configuration decide the flag
 * passed to setForceCollapsed.
 */
package com.mimezo.ui.layout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ImageLocation
import com.mimezo.tasks2.ChatItem
import com.mimezo.location4.FileLocation
import com.mimezo.tasks2.UserConfig
import com.mimezo.net.TlType
import com.mimezo.net.extensions.photo
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatPhotoItem
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.Components.BackupImageView
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.Components.Reactions.CircularProgressDrawable
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.PhotoViewer
import com.mimezo.ui.framework.layout.ScrollExpandLayout
import com.mimezo.ui.framework.utils.*
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.views.AvatarImageView
import com.mimezo.ui.views.ProfileGalleryStripView
import com.mimezo.ui.views.ProfileGalleryView

/**
 * Abstract header layout. Subclasses supply the ExpandableView through createExpandableView, and
 * this class adds it at full width with the expanded height.
 */
abstract class ProfileActionBarExpandLayout(
    context: Context,
    private val resourceProvider: Theme.ResourcesProvider?,
) : ScrollExpandLayout(context) {
    /**
     * Set by checkConfiguration in landscape or on tablets. updateForceCollapsed ORs it with "no
     * small photo", so either condition alone is enough to force collapse.
     */
    private var forceCollapsedByConfiguration = false
    /**
     * Min state in dp. The avatar is 42 at left 16, top 7. The title box has height 20, left 74,
     * top 8, right 96 and text 16. The subtitle is the same box at top 28 with text 14. The left
     * of 74 equals 16 + 42 + 16, which puts the text one 16dp gap to the right of the avatar.
     */
    val defaultMinConfiguration = StateConfiguration(
        StateViewConfiguration(42, 16, 7),
        StateTextViewConfiguration(20, 74, 8, 96, 16),
        StateTextViewConfiguration(20, 74, 28, 96, 14),
    )
    /**
     * Min title and subtitle with the avatar's width removed: left = 74 - 42 - 16 = 16, and right
     * widened to 136. resetTitlesPositions pins the titles here once the state is PreExpanded or
     * above.
     */
    val defaultMinWhenExpandedConfiguration = defaultMinConfiguration.copy(
        title = defaultMinConfiguration.title.copy(
            left = defaultMinConfiguration.title.left - defaultMinConfiguration.avatar.size - defaultMinConfiguration.avatar.left,
            right = 136,
        ),
        subtitle = defaultMinConfiguration.subtitle.copy(
            left = defaultMinConfiguration.title.left - defaultMinConfiguration.avatar.size - defaultMinConfiguration.avatar.left,
            right = 136,
        )
    )
    /**
     * Collapsed state in dp. The avatar is 64 at left 16, placed 14 below the action bar. The
     * title is 32 tall at left 16 + 64 + 16 = 96, one dp below the avatar top, with text 24. The
     * subtitle sits directly under the title: 24 tall with text 16.
     */
    val defaultCollapsedConfiguration = StateViewConfiguration(64, 16, getCurrentActionBarHeightDp() + 14).let { avatar ->
        val title = StateTextViewConfiguration(32, avatar.left + avatar.size + 16, avatar.top + 1, 16, 24)
        StateConfiguration(
            avatar,
            title,
            title.copy(height = 24, top = title.top + title.height, textSize = 16),
        )
    }
    /**
     * Starts with a 110dp avatar. onMeasure rebuilds it from the measured screen width once that
     * width gives a different size.
     */
    var defaultPreExpandedConfiguration = calcDefaultPreExpandedConfiguration(110)
    /**
     * Reuses the avatar of the preExpanded configuration as it stands at construction, and moves
     * the Min title boxes to left 16, right 136. Expanded maps to itself in
     * getConfigurationForState, so these values are never interpolated toward anything.
     */
    var defaultExpandedConfiguration = defaultPreExpandedConfiguration.copy(
        title = defaultMinConfiguration.title.copy(left = 16, right = 136),
        subtitle = defaultMinConfiguration.subtitle.copy(left = 16, right = 136),
    )
    /**
     * titleView and subtitleView are declared as View. applyTextViewConfiguration changes them
     * only while they are TextViews with margin layout params.
     */
    val titleView = createTitle()
    var subtitleView = createSubtitle()
    /**
     * Small round avatar shown in Min and Collapsed. A pivot of (0,0) makes the scale from
     * animateStateView grow from the top-left corner, which matches positioning by left/top
     * offsets.
     */
    val avatarImageView = AvatarImageView(context).apply {
        pivotX = 0f
        pivotY = 0f
        setPosition(0, 0)
        setAspectFit(false)
    }
    /**
     * Image that ExpandAnimator resizes and rounds between the small avatar and the gallery. It is
     * sized by setSize rather than by layout params.
     */
    protected val avatarFullImageView = BackupImageView(context).apply {
        pivotX = 0f
        pivotY = 0f
        setPosition(0, 0)
        setAspectFit(false)
    }
    /**
     * Page indicator for the gallery. It stays hidden until the expand animation starts or the
     * state reaches Expanded.
     */
    private val avatarsGalleryStripView = ProfileGalleryStripView(
        context,
        resourceProvider,
    ).apply {
        visibility = View.GONE
    }
    private val avatarsGalleryView = ProfileGalleryView(
        context,
        resourceProvider,
        UserConfig.selectedAccount,
    ).apply {
        visibility = View.GONE
        // The strip receives the gallery's paging progress, so the two must stay paired.
        addProgressStripListener(avatarsGalleryStripView)
    }
    private val avatarDrawable = AvatarDrawable(resourceProvider)
    /**
     * Lazy, so the views above already exist when the init block first reads it. ExpandableView's
     * init adds them as children, so these properties must stay declared before that first read.
     */
    val expandView by lazy { createExpandableView(context) }
    /**
     * Runs 200ms through the keyframes 0, 0.5, 1 set in its init. 0.5 is the point where the
     * titles switch position.
     */
    private val expandAnimator = ExpandAnimator().apply {
        duration = 200
        interpolator = CubicBezierInterpolator.EASE_BOTH
    }
    /**
     * Called from onStateChanged with the old and new state, before any layout work for the new
     * state.
     */
    var stateChangedListener: ((previousState: State, state: State) -> Unit)? = null
    /**
     * Called on every progress change with the current state, before the header reacts to it.
     */
    var stateProgressListener: ((state: State, progress: Float) -> Unit)? = null
    /**
     * Lets PhotoViewer animate from and back to the small avatar, but only for the photo currently
     * bound as the big user or chat photo.
     */
    private val photoViewerProvider by lazy {
        object : PhotoViewer.EmptyPhotoViewerProvider() {
            override fun getPlaceForPhoto(
                `object`: ChatItem?,
                location: FileLocation?,
                i: Int,
                isEvent: Boolean
            ): PhotoViewer.PlaceProviderObject? {
                if (location == null) {
                    return null
                }
                val userPhoto = currentUser?.photo
                val chatPhoto = currentChat?.photo
                val photoBig = when {
                    userPhoto is UserProfilePhotoItem -> {
                        userPhoto.custom.photoBig
                    }
                    chatPhoto is ChatPhotoItem -> {
                        chatPhoto.custom.photoBig
                    }
                    else -> {
                        null
                    }
                }
                // The requested location must match the big photo on all three of localId,
                // volumeId and dcId. Otherwise no place is given and the viewer gets no source
                // view.
                if (photoBig == null || photoBig.localId != location.localId || photoBig.volumeId != location.volumeId || photoBig.dcId != location.dcId) {
                    return null
                }
                val coords = IntArray(2)
                avatarImageView.getLocationInWindow(coords)
                val `object` = PhotoViewer.PlaceProviderObject()
                `object`.viewX = coords[0]
                `object`.viewY = coords[1]
                `object`.parentView = avatarImageView
                `object`.imageReceiver = avatarImageView.imageReceiver
                val userId = currentUser?.id
                val chatId = currentChat?.id
                // A user id is used as is and a chat id is negated, so the two kinds of dialog ids
                // stay distinct. When a user is set, the user wins.
                if (userId != null) {
                    `object`.dialogId = userId
                } else if (chatId != null) {
                    `object`.dialogId = -chatId
                }
                `object`.thumb = `object`.imageReceiver.bitmapSafe
                `object`.size = -1
                `object`.radius = avatarImageView.imageReceiver.roundRadius
                `object`.scale = avatarImageView.scaleX
                // Editing is offered only when the shown user is the selected account's own user.
                `object`.canEdit =
                    userId != null && userId == UserConfig.getInstance(UserConfig.selectedAccount).clientUserId
                // The avatar is not hidden while the viewer is open. willHidePhotoViewer still
                // makes it visible again on close.
                `object`.shouldNotHideSource = true
                return `object`
            }

            override fun willHidePhotoViewer() {
                avatarImageView.imageReceiver.setVisible(true, true)
            }

            override fun openPhotoForEdit(
                file: String?,
                thumb: String?,
                isVideo: Boolean
            ) {
            }
        }
    }
    /**
     * Only one of currentUser and currentChat is normally set. Every lookup checks the user first.
     */
    private var currentUser: UserItem? = null
    private var currentChat: Chat? = null
    /**
     * The first attach skips checkConfiguration because ExpandAnimator's init already ran it
     * during construction.
     */
    private var firstAttach = true

    /**
     * Set when leaving Expanded while the gallery shows a photo other than the main one.
     * resetImageToDefaultIfNeeded clears it and restores the main photo.
     */
    private var hasPendingCrossFade = false

    init {
        // Collapsed is the starting state, set before the expandable view is registered with
        // setupExpandable.
        setInitialState(State.Collapsed)
        addView(expandView, createFrame(
            MATCH_PARENT, expandView.expandedHeight, Gravity.START or Gravity.TOP
        ))
        setupExpandable(expandView)
    }

    abstract fun createExpandableView(context: Context): ExpandableView

    /**
     * Returns the pair (configuration at progress 0, configuration at progress 1) for a state. For
     * example, Collapsed goes from the 64dp avatar to the preExpanded one. Expanded returns the
     * same configuration twice, so progress there moves nothing.
     */
    fun getConfigurationForState(state: State): Pair<StateConfiguration, StateConfiguration> {
        return when (state) {
            State.Min -> defaultMinConfiguration to defaultCollapsedConfiguration
            State.Collapsed -> defaultCollapsedConfiguration to defaultPreExpandedConfiguration
            State.PreExpanded -> defaultPreExpandedConfiguration to defaultExpandedConfiguration
            State.Expanded -> defaultExpandedConfiguration to defaultExpandedConfiguration
        }
    }

    /**
     * Adds a listener that stops a fling started in Min once the header would grow past the
     * collapsed height.
     */
    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Recomputed on every scroll-state change, so it is true only while settling a fling
            // that began in Min.
            var needStopScroll = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                needStopScroll = currentState == State.Min
                        && newState == RecyclerView.SCROLL_STATE_SETTLING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.apply {
                    // Applies only to upward scrolls (dy < 0). If calculateHeightDiff is
                    // collapsedHeight + 30px, the fling is stopped and the list scrolls by 30px
                    // back to the collapsed height.
                    if (needStopScroll && calculateHeightDiff(this) >= expandView.collapsedHeight && dy < 0) {
                        stopScroll()
                        scrollBy(0, calculateHeightDiff(this) - expandView.collapsedHeight)
                    }
                }
            }
        })
    }

    /**
     * Removes the 14dp strip and the 8dp gap that expandedAreaHeight adds around the gallery.
     */
    private val currentExpandedViewHeight: Int
        get() {
            val expandedContentHeight = currentExpandedHeight - getDp(14) - getDp(8)
            return expandedContentHeight
        }

    /**
     * Never smaller than the collapsed avatar (64dp), so the full image keeps at least that height
     * while being scrolled.
     */
    private val avatarImageScrollHeight: Int
        get() = currentExpandedViewHeight.coerceAtLeast(getDp(defaultCollapsedConfiguration.avatar.size))

    private val currentExpandedHeight: Int
        get() {
            // Returns 0 until setupRecyclerView has supplied a list.
            val recyclerView = recyclerView ?: return 0
            return calculateHeightDiff(recyclerView) - expandView.minHeight
        }

    /**
     * Medium 16dp single line with a marquee. The pivot at (0,0) makes text-size scaling grow from
     * the top-left, like the avatar.
     */
    fun createTitle(): View {
        return AppTextView(context, resourceProvider).apply {
            setTextColor(getThemedColor("app_onBackground"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            forceSetLineHeight(getDp(20))
            setTypeface(typefaceMedium())
            maxLines = 1
            isSingleLine = true
            pivotX = 0f
            pivotY = 0f
            gravity = getAbsoluteGravity(Gravity.LEFT)
            addMarquee()
        }
    }

    /**
     * Same single-line setup as the title in the outline color and 14dp, without a marquee or
     * medium typeface.
     */
    fun createSubtitle(): View {
        return AppTextView(context, resourceProvider).apply {
            setTextColor(getThemedColor("app_outline"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            forceSetLineHeight(getDp(20))
            maxLines = 1
            isSingleLine = true
            pivotX = 0f
            pivotY = 0f
            gravity = getAbsoluteGravity(Gravity.LEFT)
        }
    }

    /**
     * The full image gets the big location with the small one as its thumbnail, and its size comes
     * from big when present. A null small location leaves the full image untouched, but the small
     * avatar is still set to it (50_50) with avatarDrawable as placeholder.
     */
    fun setPhoto(small: ImageLocation?, big: ImageLocation?) {
        if (small != null) {
            avatarFullImageView.setImageMedia(
                null, null, big, null,
                small,
                small.photoFilter,
                null, big?.size ?: small.size, 1, parent
            )
        }
        avatarImageView.imageReceiver.setImage(small, "50_50", avatarDrawable, null, null, 0)
    }

    /**
     * Crossfade flags are on only for the duration of these calls, so the new avatar fades over
     * the old one. Later image changes do not crossfade.
     */
    fun setPhotoForUserOrChat(userOrChat: TlType, big: Boolean) {
        avatarImageView.imageReceiver.forceCrossfade = true
        avatarImageView.imageReceiver.crossfadeWithOldImage = true
        val small = ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_SMALL)
        if (small != null) {
            // The big location is requested only when big is true. ExpandAnimator asks for it
            // once, on its first start.
            val bigLocation = if (big) ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_BIG) else null
            avatarFullImageView.setImageMedia(
                null, null,
                bigLocation,
                null, small, small.photoFilter,
                null, bigLocation?.size ?: small.size, 1, parent
            )
        }
        avatarImageView.setForUserOrChat(userOrChat, avatarDrawable)
        // Binding a user or chat (big == false) re-evaluates force-collapse because the small
        // photo may have appeared or gone.
        if (!big) {
            updateForceCollapsed()
        }
        avatarImageView.imageReceiver.forceCrossfade = false
        avatarImageView.imageReceiver.crossfadeWithOldImage = false
    }

    /**
     * Hiding draws only the action bar and makes the other children unclickable through
     * onlyActionBarVisible. invalidate makes the draw change show.
     */
    fun setExpandableVisible(visible: Boolean) {
        expandView.onlyActionBarVisible = !visible
        invalidate()
    }

    /**
     * Fades every child except the action bar. The action bar keeps its own alpha.
     */
    fun setExpandableAlpha(alpha: Float) {
        expandView.setNonActionBarItemsAlpha(alpha)
    }

    /**
     * The action bar is detached from any old parent before expandView adopts it. Otherwise
     * addView would fail because the view already has a parent.
     */
    fun addViews(actionBar: ActionBar, listView: RecyclerView) {
        (actionBar.parent as? ViewGroup)?.removeView(actionBar)
        // The list goes in at index 0 so it sits under the header, which was added in init.
        addView(listView, 0, createFrame(MATCH_PARENT, MATCH_PARENT))
        setupRecyclerView(listView)
        expandView.setupActionBar(actionBar)
    }

    /**
     * Only currentUser is set here and currentChat is not cleared. Since lookups check the user
     * first, a set user hides any chat.
     */
    fun setUser(user: UserItem) {
        currentUser = user
        avatarDrawable.setInfo(user)
        avatarsGalleryView.setUser(user)
        setPhotoForUserOrChat(user, false)
    }

    /**
     * Binds a chat. Photo lookups fall back to it only while no user has been set.
     */
    fun setChat(chat: Chat) {
        currentChat = chat
        avatarDrawable.setInfo(chat)
        avatarsGalleryView.setChat(chat)
        setPhotoForUserOrChat(chat, false)
    }

    /**
     * Sets the small avatar directly, with imageLocation also passed as the last argument and
     * avatarDrawable as placeholder.
     */
    fun setImage(imageLocation: ImageLocation, ext: String) {
        avatarImageView.setImage(
            imageLocation,
            ext,
            avatarDrawable,
            imageLocation
        )
    }

    fun showProgress(show: Boolean) {
        // View.foreground exists only from API 23, so below that the progress indicator is never
        // shown.
        if (Build.VERSION.SDK_INT >= 23) {
            avatarImageView.foreground = if (show) CircularProgressDrawable() else null
        }
    }

    /**
     * Opens the big photo of the user or chat in PhotoViewer for the current activity. Nothing
     * happens without an activity or a big photo.
     */
    fun openPhoto() {
        LaunchActivity.getCurrentActivity()?.apply {
            val userPhoto = currentUser?.photo
            val chatPhoto = currentChat?.photo
            val location = when {
                userPhoto is UserProfilePhotoItem -> {
                    userPhoto.custom.photoBig
                }
                chatPhoto is ChatPhotoItem -> {
                    chatPhoto.custom.photoBig
                }
                else -> {
                    null
                }
            }
            if (location != null) {
                PhotoViewer.getInstance().run {
                    setParentActivity(this@apply)
                    openPhoto(location, photoViewerProvider)
                }
            }
        }
    }

    /**
     * Forces collapse when neither the user nor the chat has a small photo, or when the
     * configuration flag is set.
     */
    fun updateForceCollapsed() {
        val userPhoto = currentUser?.photo
        val chatPhoto = currentChat?.photo
        setForceCollapsed(
            when {
                userPhoto is UserProfilePhotoItem -> {
                    userPhoto.custom.photoSmall
                }
                chatPhoto is ChatPhotoItem -> {
                    chatPhoto.custom.photoSmall
                }
                else -> {
                    null
                }
            } == null || forceCollapsedByConfiguration
        )
    }

    /**
     * Landscape or tablet sets the flag, and the result goes straight to updateForceCollapsed.
     */
    fun checkConfiguration(newConfig: Configuration) {
        forceCollapsedByConfiguration = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || isTablet
        updateForceCollapsed()
    }

    fun resetImageToDefaultIfNeeded() {
        // Runs only below Expanded and only once per pending flag, because the flag is cleared
        // before the photo is restored.
        if (currentState < State.Expanded) {
            if (hasPendingCrossFade) {
                hasPendingCrossFade = false
                // Returns the gallery to the main photo so it matches the avatar that is reloaded
                // next.
                avatarsGalleryView.scrollToPosition(avatarsGalleryView.getMainProfilePhotoIndex())
                (currentUser ?: currentChat)?.let { userOrChat ->
                    avatarImageView.imageReceiver.forceCrossfade = true
                    avatarImageView.imageReceiver.crossfadeWithOldImage = true
                    setPhoto(
                        ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_SMALL),
                        ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_BIG)
                    )
                    avatarImageView.imageReceiver.forceCrossfade = false
                    avatarImageView.imageReceiver.crossfadeWithOldImage = false
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        checkConfiguration(newConfig)
    }

    /**
     * Re-checks the configuration on re-attach, because orientation may have changed while
     * detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!firstAttach) {
            checkConfiguration(resources.configuration)
        }
        firstAttach = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Re-applies gallery params only when the width has changed, so this is cheap on repeated
        // measures.
        expandView.applyGalleryViewConfiguration(false)
        // Compares in px. With a 1080px screen at density 3: gallery 1080 - 96 = 984, area 984 +
        // 42 + 24 = 1050, 40% is 420, and minus 66 gives 354px, which differs from 110dp (330px).
        // The configuration is then rebuilt with 354 / 3 = 118dp.
        if (getDp(defaultPreExpandedConfiguration.avatar.size) != expandView.preExpandedAvatarSize) {
            defaultPreExpandedConfiguration = calcDefaultPreExpandedConfiguration(
                // Only size will be used.
                (expandView.preExpandedAvatarSize / density).toInt()
            )
        }
    }

    /**
     * Morphs avatarFullImageView from the current round avatar (the source) to the full gallery
     * width with an 8dp corner radius (the target), and fades the titles out and back in at their
     * new place. reverse() plays the same morph backward when collapsing.
     */
    inner class ExpandAnimator : ValueAnimator() {
        private var sourceWidth = 0
        /**
         * Used only below PreExpanded. From PreExpanded up, the height follows the scroll instead.
         */
        private var sourceHeight = 0
        private var sourceRadius = 0
        private var targetWidth = 0
        private var targetRadius = 0
        /**
         * The big photo is requested only on the first start, not on later runs.
         */
        private var needSetBig = true
        /**
         * While true, onStateChanged and onProgressChanged leave the titles at the positions
         * resetTitlesPositions set.
         */
        var titlesLocked = false
        /**
         * NaN marks "no previous frame". Any comparison with it is false, so the first frame never
         * counts as crossing 0.5.
         */
        private var lastTitlesValue = Float.NaN

        init {
            // Runs during construction, before the first attach. This is why onAttachedToWindow
            // skips the first attach.
            checkConfiguration(resources.configuration)
            setFloatValues(0f, 0.5f, 1f)
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (BuildVars.DEBUG_VERSION) {
                        Logger.debug.d("ExpandAnimator.onAnimationStart")
                    }
                    lastTitlesValue = Float.NaN
                    // The small avatar is swapped for the full image at every start, forward or
                    // reverse.
                    avatarImageView.visibility = View.INVISIBLE
                    avatarsGalleryView.visibility = View.INVISIBLE
                    avatarFullImageView.visibility = View.VISIBLE
                    avatarsGalleryStripView.visibility = View.VISIBLE
                    if (needSetBig) {
                        needSetBig = false
                        (currentUser ?: currentChat)?.let { userOrChat ->
                            setPhotoForUserOrChat(userOrChat, true)
                        }
                    }

                    // Takes the source size, radius and top from the current state's configuration
                    // at the current progress.
                    updateSourcePosition()

                    (avatarFullImageView.layoutParams as? MarginLayoutParams)?.apply {
                        targetWidth = width - leftMargin - rightMargin
                    } ?: run {
                        targetWidth = avatarFullImageView.layoutParams.width
                    }
                    targetRadius = getDp(8)

                    // Starts as a circle the size of the avatar. The radius is half the width.
                    avatarFullImageView.setSize(sourceWidth, sourceWidth)
                    avatarFullImageView.setRoundRadius(sourceRadius)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (BuildVars.DEBUG_VERSION) {
                        Logger.debug.d("ExpandAnimator.onAnimationEnd")
                    }
                    // Expanded shows the gallery instead of the full image. PreExpanded keeps the
                    // full image from the start handler. Any other state goes back to the small
                    // avatar.
                    if (currentState == State.Expanded) {
                        avatarsGalleryView.visibility = View.VISIBLE
                        avatarsGalleryStripView.visibility = View.VISIBLE
                        avatarFullImageView.visibility = View.GONE
                        avatarImageView.visibility = View.GONE

                        // Leaves the hidden full image square at the content height, so a later
                        // reverse starts from a matching size.
                        avatarFullImageView.setSize(
                            currentExpandedViewHeight,
                            currentExpandedViewHeight
                        )
                        updateSourcePosition()
                    } else if (currentState != State.PreExpanded) {
                        avatarsGalleryView.visibility = View.GONE
                        avatarsGalleryStripView.visibility = View.GONE
                        avatarFullImageView.visibility = View.GONE
                        avatarImageView.visibility = View.VISIBLE
                    }
                    avatarsGalleryStripView.alpha = 1f
                    resetTitlesPositions()
                    // Restores the main photo if a gallery photo was left in the avatar while
                    // going from Expanded to PreExpanded.
                    resetImageToDefaultIfNeeded()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener {
                val value = animatedValue
                if (value is Float) {
                    if (BuildVars.DEBUG_VERSION) {
                        Logger.debug.d("ExpandAnimator.onUpdate($value)")
                    }
                    // Width always moves from the source to the target. For example, from 192px
                    // toward 984px, halfway is about 588px.
                    val currentWidth = lerp(sourceWidth, targetWidth, value)
                    // Once the state is PreExpanded or above, the height follows the scroll rather
                    // than the animation.
                    val currentHeight = if (currentState >= State.PreExpanded) {
                        avatarImageScrollHeight
                    } else {
                        lerp(
                            sourceHeight,
                            getDp(defaultPreExpandedConfiguration.avatar.size),
                            value
                        )
                    }
                    avatarFullImageView.setSize(currentWidth, currentHeight)
                    avatarFullImageView.setRoundRadius(
                        lerp(
                            sourceRadius,
                            targetRadius,
                            value
                        )
                    )
                    avatarFullImageView.invalidate()
                    // The strip fades in with the morph.
                    avatarsGalleryStripView.alpha = lerp(0f, 1f, value)
                    animateTitles(value)
                }
            }
        }

        /**
         * From PreExpanded up, locks the titles at the Min-when-expanded boxes. Below that, it
         * unlocks them and places them at the current configuration plus the offset for the
         * current progress.
         */
        fun resetTitlesPositions() {
            if (currentState >= State.PreExpanded) {
                // fixed to expanded positions
                titlesLocked = true
                applyTextViewConfiguration(
                    titleView,
                    defaultMinWhenExpandedConfiguration.title
                )
                applyTextViewConfiguration(
                    subtitleView,
                    defaultMinWhenExpandedConfiguration.subtitle
                )
            } else {
                titlesLocked = false
                val (currentConfiguration, nextConfiguration) = getConfigurationForState(
                    currentState
                )
                applyTextViewConfiguration(titleView, currentConfiguration.title)
                applyTextViewConfiguration(subtitleView, currentConfiguration.subtitle)
                animateStateView(
                    titleView,
                    currentConfiguration.title,
                    nextConfiguration.title,
                    currentStateProgress
                )
                animateStateView(
                    subtitleView,
                    currentConfiguration.subtitle,
                    nextConfiguration.subtitle,
                    currentStateProgress
                )
            }
        }

        fun animateTitles(value: Float) {
            val last = lastTitlesValue
            lastTitlesValue = value
            // The product of the two distances from 0.5 is negative only when the last and new
            // values lie on opposite sides. For example, (0.4 - 0.5) × (0.6 - 0.5) = -0.01, so the
            // titles are repositioned once per crossing, in either direction.
            if (value == 0.5f || (last - 0.5f) * (value - 0.5f) < 0f) {
                resetTitlesPositions()
            }
            // Up to 0.5 the titles fade. Past 0.5 they fade in while scaling between 0.8 and 1, so
            // a jump in position happens while they are invisible.
            if (value <= 0.5f) {
                // Hide
                val i = percentOf(0.5f, 0f, value)
                titleView.alpha = lerp(1f, 0f, i)
                subtitleView.alpha = titleView.alpha
            } else {
                // Show
                val i = percentOf(1f, 0.5f, value)
                titleView.alpha = lerp(0f, 1f, i)
                subtitleView.alpha = titleView.alpha
                val scale = lerp(0.8f, 1f, i)
                titleView.scaleX = scale
                titleView.scaleY = scale
                subtitleView.scaleX = scale
                subtitleView.scaleY = scale
            }
        }

        fun updateSourcePosition() {
            val (currentConfiguration, nextConfiguration) = getConfigurationForState(
                currentState
            )
            updateSourcePosition(currentConfiguration, nextConfiguration, currentStateProgress)
        }

        /**
         * The source is always a circle whose radius is half the size. For example, halfway from
         * 64dp to 110dp at density 3 gives 261px with radius about 130px.
         */
        fun updateSourcePosition(
            currentConfiguration: StateConfiguration,
            nextConfiguration: StateConfiguration,
            value: Float,
        ) {
            val currentAvatar = currentConfiguration.avatar
            val nextAvatar = nextConfiguration.avatar
            val avatarSize =
                lerp(getDp(currentAvatar.size), getDp(nextAvatar.size), value)
            sourceRadius = avatarSize / 2
            sourceWidth = avatarSize
            sourceHeight = avatarSize
            // Vertical placement uses translationY, not margins, and the status bar height is
            // added to the dp top.
            avatarFullImageView.translationY = (lerp(
                getDp(currentAvatar.top),
                getDp(nextAvatar.top),
                value
            ) + statusBarHeight).toFloat()
        }
    }

    /**
     * The gallery's width is galleryViewCurrentWidth and its height is galleryViewHeight. It sits
     * 14dp below the header's minimum height, which leaves room for the strip.
     */
    fun createGalleryLayoutParams(): FrameLayout.LayoutParams {
        return createFrame(
            galleryViewCurrentWidth,
            expandView.galleryViewHeight,
            Gravity.TOP,
            0,
            expandView.minHeight + getDp(14),
            0,
            0
        )
    }

    /**
     * The strip is 14dp tall at the minimum height with 16dp side margins. That is the band
     * createGalleryLayoutParams leaves above the gallery.
     */
    fun createStripLayoutParams(): FrameLayout.LayoutParams {
        val margin = getDp(16)
        return createFrame(
            MATCH_PARENT,
            getDp(14),
            Gravity.TOP,
            margin,
            expandView.minHeight,
            margin
        )
    }

    /**
     * Gallery height plus both 16dp margins, which adds back exactly what galleryViewHeight
     * removed from the display width. With a 1080px screen this is 1080px.
     */
    private val galleryViewCurrentWidth: Int
        get() {
            return ((expandView.galleryViewHeight + getDp(16) * 2))
        }

    /**
     * Holds the header children and defines the pixel heights of each state that the scroll logic
     * works with.
     */
    abstract inner class ExpandableView(context: Context) :
        FrameLayout(context),
        Expandable {
        var actionBar: ActionBar? = null
            private set

        /**
         * When true, every child except the action bar stops taking clicks, and draw paints only
         * the action bar.
         */
        var onlyActionBarVisible: Boolean = false
            set(value) {
                field = value
                children.forEach {
                    if (it != actionBar) {
                        it.isClickable = !value
                    }
                }
            }

        init {
            fun titlesParams() = createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP or Gravity.LEFT)

            // The small avatar starts at the Min size (42dp). applyAvatarConfiguration resizes it
            // per state.
            val avatarSize = defaultMinConfiguration.avatar.size
            addView(avatarImageView, createFrame(getDp(avatarSize), getDp(avatarSize), Gravity.TOP or Gravity.LEFT).apply {
                marginEnd = getDp(16)
            })
            avatarImageView.setOnClickListener {
                openPhoto()
            }
            // Order of addView is draw order, so the gallery, added last, covers the full image
            // and titles when both are visible.
            addView(avatarFullImageView, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP))
            addView(titleView, titlesParams())
            addView(subtitleView, titlesParams())
            addView(avatarsGalleryStripView, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP))
            addView(avatarsGalleryView, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP))

            // A FrameLayout normally skips its own drawing, and then the draw override below would
            // not run.
            setWillNotDraw(false)
        }

        open fun setNonActionBarItemsAlpha(alpha: Float) {
            children.forEach {
                if (it != actionBar) {
                    it.alpha = alpha
                }
            }
        }

        val galleryViewHeight: Int
            get() = displaySize.x - getDp(16) * 2

        val preExpandedAvatarSize: Int
            get() = (expandedAreaHeight * 0.4f).toInt() - getDp(14) - getDp(8)

        private val expandedAreaHeight: Int
            get() = galleryViewHeight + getDp(14) + getDp(8)

        final override val minHeight: Int
            get() = getCurrentActionBarHeight() + statusBarHeight

        override val collapsedHeight: Int
            get() = minHeight + getDp(100)

        override val preExpandedHeight: Int
            get() = minHeight + (expandedAreaHeight * 0.4f).toInt()

        override val expandedHeight: Int
            get() = minHeight + expandedAreaHeight

        override fun draw(canvas: Canvas) {
            if (onlyActionBarVisible) {
                actionBar?.draw(canvas)
            } else {
                super.draw(canvas)
            }
        }

        /**
         * Rebuilds the gallery, full image and strip params when the width changes or force is
         * set. The full image spans galleryWidth with 16dp side margins and the full expanded
         * height.
         */
        internal fun applyGalleryViewConfiguration(force: Boolean) {
            val galleryWidth = galleryViewCurrentWidth
            if (avatarsGalleryView.layoutParams.width != galleryWidth || force) {
                avatarsGalleryView.layoutParams = createGalleryLayoutParams()
                avatarFullImageView.layoutParams = createFrame(
                    galleryWidth, expandView.expandedHeight, Gravity.TOP, getDp(16),
                    0, getDp(16)
                )
                avatarsGalleryStripView.layoutParams = createStripLayoutParams()
            }
        }

        /**
         * The action bar goes in at index 0, so it draws under the other children.
         */
        fun setupActionBar(actionBar: ActionBar) {
            addView(actionBar, 0, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP))
            this.actionBar = actionBar
        }

        /**
         * Sets the base layout for a configuration in px plus the status bar, and clears the
         * transforms. animateStateView expresses motion only as offsets from this base.
         */
        fun applyAvatarConfiguration(configuration: StateViewConfiguration) {
            (avatarImageView.layoutParams as? MarginLayoutParams)?.apply {
                width = getDp(configuration.size)
                height = width
                leftMargin = getDp(configuration.left)
                topMargin = getDp(configuration.top) + defaultTopOffset
                avatarImageView.layoutParams = this
                avatarImageView.translationX = 0f
                avatarImageView.translationY = 0f
                avatarImageView.scaleX = 1f
                avatarImageView.scaleY = 1f
                avatarImageView.setSize(width, height)
                avatarImageView.setRoundRadius(width / 2)
            }
        }

        fun applyTitlesConfiguration(configuration: StateConfiguration) {
            applyTextViewConfiguration(titleView, configuration.title)
            applyTextViewConfiguration(subtitleView, configuration.subtitle)
        }

        /**
         * Only three cases change visibility. In any other case, such as PreExpanded reached from
         * Collapsed, the current visibility is left to ExpandAnimator.
         */
        fun refreshVisibility(previousState: State?, state: State) {
            when {
                state == State.Expanded -> {
                    avatarImageView.visibility = View.GONE
                    avatarFullImageView.visibility = View.GONE
                    avatarsGalleryView.visibility = View.VISIBLE
                    avatarsGalleryStripView.visibility = View.VISIBLE
                }

                previousState == State.Expanded && state == State.PreExpanded -> {
                    avatarImageView.visibility = View.GONE
                    avatarFullImageView.visibility = View.VISIBLE
                    avatarsGalleryView.visibility = View.GONE
                    avatarsGalleryStripView.visibility = View.VISIBLE
                }

                state < State.PreExpanded -> {
                    avatarImageView.visibility = View.VISIBLE
                    avatarFullImageView.visibility = View.GONE
                    avatarsGalleryView.visibility = View.GONE
                    avatarsGalleryStripView.visibility = View.GONE
                }
            }
        }

        /**
         * Snaps the views to the current state's configuration and progress without animating.
         */
        override fun forceApplyState(state: State) {
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("forceApplyState($state)")
            }
            if (expandAnimator.isRunning) {
                // ValueAnimator.cancel also calls onAnimationEnd, so that handler's visibility and
                // title resets run before the snap.
                expandAnimator.cancel()
            }
            if (state < State.Collapsed) {
                expandAnimator.titlesLocked = false
            }
            // The configurations come from currentState. The state argument affects only the
            // visibility and the Expanded sizing below.
            val (currentConfiguration, nextConfiguration) = getConfigurationForState(
                currentState
            )

            applyAvatarConfiguration(currentConfiguration.avatar)
            applyTitlesConfiguration(currentConfiguration)
            // Passing the same state twice means the Expanded-to-PreExpanded case never applies
            // here.
            refreshVisibility(state, state)
            applyGalleryViewConfiguration(true)
            if (state == State.Expanded) {
                avatarFullImageView.setSize(currentExpandedViewHeight, currentExpandedViewHeight)
                avatarFullImageView.setRoundRadius(getDp(8))
                expandAnimator.updateSourcePosition()
            } else {
                avatarFullImageView.setSize(
                    getDp(currentConfiguration.avatar.size),
                    getDp(currentConfiguration.avatar.size)
                )
            }
            avatarFullImageView.invalidate()

            animateStateView(
                avatarImageView,
                currentConfiguration.avatar,
                nextConfiguration.avatar,
                currentStateProgress
            )

            animateStateView(
                titleView,
                currentConfiguration.title,
                nextConfiguration.title,
                currentStateProgress
            )

            animateStateView(
                subtitleView,
                currentConfiguration.subtitle,
                nextConfiguration.subtitle,
                currentStateProgress
            )
        }

        /**
         * Runs once per state change. It re-bases the avatar, then either starts or reverses the
         * morph, or updates visibility and titles directly.
         */
        override fun onStateChanged(
            previousState: State,
            state: State,
        ) {
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("onStateChanged($previousState, $state)")
            }
            stateChangedListener?.invoke(previousState, state)

            val (currentConfiguration, nextConfiguration) = getConfigurationForState(state)

            // A running morph is re-based so its source becomes the next configuration of the new
            // state.
            if (expandAnimator.isRunning) {
                expandAnimator.updateSourcePosition(
                    currentConfiguration,
                    nextConfiguration,
                    1f
                )
            } else if (state < State.Collapsed) {
                expandAnimator.titlesLocked = false
            }

            applyAvatarConfiguration(currentConfiguration.avatar)
            // The strip is hidden when entering Min from any higher state.
            if (previousState > State.Min && state == State.Min) {
                avatarsGalleryStripView.visibility = View.GONE
            }
            // Only the Collapsed–PreExpanded boundary is animated. The start/end listeners then
            // handle visibility.
            if (previousState == State.Collapsed && state == State.PreExpanded) {
                if (BuildVars.DEBUG_VERSION) {
                    Logger.debug.d("Starting expand animator...")
                }
                expandAnimator.start()
            } else if (previousState == State.PreExpanded && state == State.Collapsed) {
                if (BuildVars.DEBUG_VERSION) {
                    Logger.debug.d("Reversing expand animator...")
                }
                expandAnimator.reverse()
            } else {
                if (!expandAnimator.isRunning) {
                    refreshVisibility(previousState, state)
                }
                if (previousState == State.Expanded && state == State.PreExpanded) {
                    // Leaving the gallery on a photo other than the main one copies that photo
                    // into the full image, so the collapse continues from it.
                    // resetImageToDefaultIfNeeded later restores the main one.
                    if (avatarsGalleryView.adapter.getRealPosition(avatarsGalleryView.getCurrentItemIndex()) != avatarsGalleryView.getMainProfilePhotoIndex()) {
                        avatarsGalleryView.getCurrentItem()?.let { item ->
                            hasPendingCrossFade = true
                            setPhoto(item.getSmall(), item.getBig())
                        }
                    }
                } else if (!expandAnimator.titlesLocked) {
                    applyTitlesConfiguration(currentConfiguration)
                }
            }
        }

        /**
         * Moves the header with scroll progress. Expanded is skipped because its configuration
         * pair is identical.
         */
        override fun onProgressChanged(
            previousProgress: Float,
            progress: Float,
        ) {
            stateProgressListener?.invoke(currentState, progress)
            if (currentState != State.Expanded) {
                val (currentConfiguration, nextConfiguration) = getConfigurationForState(currentState)
                if (expandAnimator.isRunning) {
                    expandAnimator.updateSourcePosition(
                        currentConfiguration,
                        nextConfiguration,
                        progress
                    )
                }
                // In PreExpanded only the full image's height follows the scroll. Its width stays
                // unchanged.
                if (currentState == State.PreExpanded) {
                    avatarFullImageView.setSize(
                        avatarFullImageView.currentWidth,
                        avatarImageScrollHeight
                    )
                    avatarFullImageView.invalidate()
                } else {
                    animateStateView(
                        avatarImageView,
                        currentConfiguration.avatar,
                        nextConfiguration.avatar,
                        progress
                    )
                    if (!expandAnimator.titlesLocked) {
                        // The titles follow progress only below PreExpanded and only while they
                        // are unlocked.
                        if (currentState < State.PreExpanded) {
                            animateStateView(
                                titleView,
                                currentConfiguration.title,
                                nextConfiguration.title,
                                progress
                            )
                            animateStateView(
                                subtitleView,
                                currentConfiguration.subtitle,
                                nextConfiguration.subtitle,
                                progress
                            )
                        }
                    }
                }
            }
        }
    }

    fun avatarsGallery(): ProfileGalleryView = avatarsGalleryView

    /**
     * Builds the PreExpanded configuration around an avatar of the given dp size. With size 110
     * and a 56dp action bar: avatar top 70, title left 142 and top 70 + (110 - 68) / 2 = 91 with
     * text 32, subtitle top 91 + 34 + 10 = 135 with text 16.
     */
    fun calcDefaultPreExpandedConfiguration(size: Int): StateConfiguration {
        val currentAvatarConfig = StateViewConfiguration(size, 16, getCurrentActionBarHeightDp() + 14)
        val currentTitleConfig = StateTextViewConfiguration(
            34,
            currentAvatarConfig.left +
                    currentAvatarConfig.size + 16,
            currentAvatarConfig.top +
                    (currentAvatarConfig.size - 34 * 2) / 2,
            16,
            32
        )
        return StateConfiguration(
            currentAvatarConfig,
            currentTitleConfig,
            currentTitleConfig.copy(
                height = 24,
                top = currentTitleConfig.top +
                        currentTitleConfig.height + 10,
                textSize = 16
            )
        )
    }

    /**
     * All values are in dp. Callers convert them with getDp and add the status bar to the tops.
     */
    data class StateConfiguration(
        val avatar: StateViewConfiguration,
        val title: StateTextViewConfiguration,
        val subtitle: StateTextViewConfiguration,
    )

    data class StateViewConfiguration(
        val size: Int,
        val left: Int,
        val top: Int,
    )

    data class StateTextViewConfiguration(
        val height: Int,
        val left: Int,
        val top: Int,
        val right: Int,
        val textSize: Int,
    )

    companion object {
        /**
         * Added to every top margin so the dp tops are measured from below the status bar.
         */
        val defaultTopOffset: Int
            get() = statusBarHeight

        /**
         * Moves a view by the dp difference between two configurations, scaled by progress, as
         * offsets from its base layout. A property that is equal in both is left as it was, which
         * is why callers reset transforms first. For example, 64 to 110 at progress 0.5 scales by
         * 1 + 0.5 × (1.71875 - 1) ≈ 1.36.
         */
        fun animateStateView(
            view: View,
            current: StateViewConfiguration,
            next: StateViewConfiguration,
            progress: Float,
        ) {
            if (next.left != current.left) {
                view.translationX = lerp(
                    0f,
                    getDp(next.left - current.left).toFloat(),
                    progress
                )
            }
            if (next.top != current.top) {
                view.translationY = lerp(
                    0f,
                    getDp(next.top - current.top).toFloat(),
                    progress
                )
            }
            if (next.size != current.size) {
                view.scaleX = lerp(1f, next.size / current.size.toFloat(), progress)
                view.scaleY = view.scaleX
            }
        }

        /**
         * Same as the avatar variant, but the scale is the text-size ratio. Title 24 to 32 gives
         * 1.33 at progress 1.
         */
        fun animateStateView(
            view: View,
            current: StateTextViewConfiguration,
            next: StateTextViewConfiguration,
            progress: Float,
        ) {
            if (next.left != current.left) {
                view.translationX = lerp(
                    0f,
                    getDp(next.left - current.left).toFloat(),
                    progress
                )
            }
            if (next.top != current.top) {
                view.translationY = lerp(
                    0f,
                    getDp(next.top - current.top).toFloat(),
                    progress
                )
            }
            if (next.textSize != current.textSize) {
                view.scaleX = lerp(1f, next.textSize / current.textSize.toFloat(), progress)
                view.scaleY = view.scaleX
            }
        }

        /**
         * Writes the box in px with the status bar added to the top, sets the line height to the
         * box height, and clears the transforms so the next animateStateView starts from this
         * base.
         */
        fun applyTextViewConfiguration(
            view: TextView,
            lp: MarginLayoutParams,
            configuration: StateTextViewConfiguration,
        ) {
            lp.height = getDp(configuration.height)
            lp.leftMargin = getDp(configuration.left)
            lp.topMargin = getDp(configuration.top) + defaultTopOffset
            lp.rightMargin = getDp(configuration.right)
            view.layoutParams = lp
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, configuration.textSize.toFloat())
            (view as? AppTextView)?.forceSetLineHeight(lp.height)
            view.translationX = 0f
            view.translationY = 0f
            view.scaleX = 1f
            view.scaleY = 1f
        }

        /**
         * Does nothing unless the view is a TextView with margin layout params.
         */
        fun applyTextViewConfiguration(view: View, configuration: StateTextViewConfiguration) {
            val lp = view.layoutParams
            if (view is TextView && lp is MarginLayoutParams) {
                applyTextViewConfiguration(view, lp, configuration)
            }
        }
    }
}
