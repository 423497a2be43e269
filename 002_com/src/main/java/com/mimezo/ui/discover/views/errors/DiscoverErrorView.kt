/*
 * Shows Discover's main error screen. It reuses the base column with one fixed illustration and
 * adds a profile bar with the selected account's avatar, full name, @username and a QR button. set
 * only changes the title, description and button label for each error type; the image is set once
 * in init. The profile bar is filled once, at construction, from the selected account's current
 * user, and it is hidden when there is no user. Click handling for the bar, the QR button and the
 * error button is left to the caller.
 */
package com.mimezo.ui.discover.views.errors

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.net.getFullName
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.AvatarDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.mixColors
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getAbsoluteGravity
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.utils.verticalMargin
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.WebViewContainerView
import com.mimezo.ui.framework.views.button.IconButtonView
import com.mimezo.ui.views.AvatarImageView

@SuppressLint("ViewConstructor")
class DiscoverErrorView(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?,
) : DiscoverBaseErrorView(context, resourcesProvider) {

    /**
     * Public and clickable so the caller can attach its own listener to the whole bar. The padding
     * is 16dp horizontally and 11dp vertically.
     */
    val profileTopBar = ProfileTopBar(context, resourcesProvider).apply {
        isFocusable = true
        isClickable = true
        setPadding(
            16.getDp(), 11.getDp(),
            16.getDp(), 11.getDp()
        )
        // The user is read only once, here. With no current user the bar becomes GONE and takes no
        // space, and nothing in this class shows it again later.
        UserConfig.getInstance(UserConfig.selectedAccount).currentUser?.let { user ->
            setUser(user)
        } ?: run { visibility = GONE }
    }

    init {
        // Index 0 puts the bar first among the frame's children, so the centred error column is
        // drawn above it wherever the two overlap.
        addView(profileTopBar, 0, createFrame(MATCH_PARENT, WRAP_CONTENT))

        imageView.setImageResource(R.drawable.discover_error)
    }

    /**
     * Each branch sets all three texts, so switching from one error to another leaves no stale
     * text. The button label changes per case (go to chats, try again, restart), but what a press
     * does is decided by whoever sets the button's listener.
     */
    override fun set(error: WebViewContainerView.ErrorType) {
        when (error) {
            WebViewContainerView.ErrorType.Error -> {
                errorTitle.text = getString(R.string.DiscoverUnavailable)
                errorText.text = getString(R.string.DiscoverUnavailableDescription)
                errorButton.text = getString(R.string.GoToChats)
            }

            WebViewContainerView.ErrorType.Connectivity -> {
                errorTitle.text = getString(R.string.NoConnection)
                errorText.text = getString(R.string.NoConnectionDescription)
                errorButton.text = getString(R.string.TryAgain)
            }

            WebViewContainerView.ErrorType.Fatal -> {
                errorTitle.text = getString(R.string.DiscoverFatal)
                errorText.text = getString(R.string.DiscoverFatalDescription)
                errorButton.text = getString(R.string.RestartApplication)
            }
        }
    }

    /**
     * Shows a fixed row: a 42dp avatar at the left, the title and subtitle stacked in 20dp rows
     * beside it, and a 42dp QR button at the right. The text rows keep a 40dp right margin to
     * leave room for the button.
     */
    class ProfileTopBar(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?,
    ) : FrameLayout(context), Themable {

        /**
         * Only setUser changes this value. It stays null if the bar was built without a user.
         */
        var currentUser: UserItem? = null
            private set

        private val qrButton = IconButtonView(context, resourcesProvider).apply {
            setNewStyle(AppMaterialComponents.Style.Text)
            setIconRes(R.drawable.qr)
        }

        /**
         * A single drawable is reused: setUser refreshes its info before handing it to the image
         * view.
         */
        private val avatarDrawable = AvatarDrawable(resourcesProvider)

        private val avatarImageView = AvatarImageView(context).apply {
            pivotX = 0f
            pivotY = 0f
            setPosition(0, 0)
            setAspectFit(false)

            // A 21dp radius on the 42dp square makes the avatar a circle.
            setRoundRadius(21.getDp())
        }

        val titleView = AppTextView(context, resourcesProvider).apply {
            setTextColor(getThemedColor("app_onBackground"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            forceSetLineHeight(20.getDp())
            setTypeface(typefaceMedium())
            maxLines = 1
            isSingleLine = true

            pivotX = 0f
            pivotY = 0f

            gravity = getAbsoluteGravity(Gravity.START)

            addMarquee()
        }

        val subtitleView = AppTextView(context, resourcesProvider).apply {
            // The colour is blended from the background and onBackground colours with a 0.48
            // ratio, giving a muted tone between the two.
            setTextColor(
                mixColors(
                    getThemedColor("app_background"),
                    getThemedColor("app_onBackground"),
                    .48f
                )
            )

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            forceSetLineHeight(20.getDp())
            maxLines = 1
            isSingleLine = true

            pivotX = 0f
            pivotY = 0f

            gravity = getAbsoluteGravity(Gravity.START)
        }

        init {
            // Layout inside the padding: the avatar spans 7–49dp vertically. The title starts at
            // 7dp and the subtitle at 27dp (7 + 20), so together the two rows cover 7–47dp beside
            // the avatar. The 58dp left inset is the 42dp avatar plus a 16dp gap.
            addView(avatarImageView, createFrame(42.getDp(), 42.getDp(), Gravity.LEFT or Gravity.TOP).verticalMargin(7.getDp()))
            addView(
                titleView,
                createFrame(MATCH_PARENT, 20.getDp(), Gravity.LEFT or Gravity.TOP, 58.getDp(), 7.getDp(), 40.getDp())
            )
            addView(
                subtitleView,
                createFrame(MATCH_PARENT, 20.getDp(), Gravity.LEFT or Gravity.TOP, 58.getDp(), 27.getDp(), 40.getDp())
            )
            addView(qrButton, createFrame(42.getDp(), 42.getDp(), Gravity.RIGHT or Gravity.TOP).verticalMargin(7.getDp()))
        }

        fun setUser(user: UserItem) {
            currentUser = user
            avatarDrawable.setInfo(user)
            avatarImageView.setForUserOrChat(user, avatarDrawable)
            titleView.text = user.getFullName()
            // For a user without a username this is null, which leaves the subtitle empty.
            subtitleView.text = getUsername(user)
        }

        fun getUsername(item: UserItem): String? =
            if (item.username.isNullOrEmpty()) null else "@${item.username}"

        /**
         * The QR button is private, so this is the only way to give it a listener.
         */
        fun setQrButtonClickListener(listener: View.OnClickListener) {
            qrButton.setOnClickListener(listener)
        }
    }
}
