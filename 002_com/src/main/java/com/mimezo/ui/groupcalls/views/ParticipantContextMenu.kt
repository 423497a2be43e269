/*
 * Builds a popup menu for one group-call participant. It has a volume slider on top and a list of
 * actions below: mute, open profile and, for admins, remove. Each call to createContextMenu
 * creates a new layout and ActionBarPopupWindow, and the click handlers capture that window and
 * the given participant. The layout is measured before it is returned, so the caller can read its
 * size before showing it.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.PeerUser
import com.mimezo.ui.ActionBar.ActionBarMenuSubItem
import com.mimezo.ui.ActionBar.ActionBarPopupWindow
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.navigation.activityProfile
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString

class ParticipantContextMenu(
    private val context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
    private val manager: GroupCallManager,
) : Themable {

    fun createContextMenu(
        participant: GroupCallParticipant,
        baseFragment: BaseFragment,
    ): ActionBarPopupWindow {
        // user is null when the peer is not a PeerUser; in that case Open profile only closes the
        // popup.
        val peer = participant.peer
        val user = peer as? PeerUser

        val popupLayout = ActionBarPopupWindow.ActionBarPopupWindowLayout(context, resourcesProvider).apply {
            setBackgroundDrawable(null)
        }

        val popupWindow = ActionBarPopupWindow(popupLayout, WRAP_CONTENT, WRAP_CONTENT).apply {
            setOutsideTouchable(true)
            setFocusable(true)
            setBackgroundDrawable(ColorDrawable(0))
            setAnimationStyle(R.style.PopupContextAnimation)
            setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
            setSoftInputMode(0)
        }

        // The key listener is attached after the window exists because it refers to popupWindow.
        // The Back key closes the popup only on the first press while it is showing.
        popupLayout.setDispatchKeyEventListener { event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && popupWindow.isShowing) {
                popupWindow.dismiss(true)
            }
        }

        // Volume slider
        val volumeSlider = VolumeSliderView(context, resourcesProvider, manager, participant).apply {
            background = createRoundRectDrawableFixed(6.dp, getThemedColor("app_surface2"))
        }

        // Menu items
        val menuLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = createRoundRectDrawable(6.dp, getThemedColor("app_surface2"))
        }

        // Mute participant
        menuLayout.addView(
            ActionBarMenuSubItem(menuLayout.context, true, false).apply {
                setTextAndIcon(getString(R.string.VoipGroupMute), R.drawable.ic_microphone_cancel_24)
                setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
                setOnClickListener {
                    // The mute request goes to the manager before the popup is dismissed.
                    manager.setMuted(participant, true)
                    popupWindow.dismiss(true)
                }
            },
        )

        // Open profile
        menuLayout.addView(
            ActionBarMenuSubItem(menuLayout.context, false, false).apply {
                setTextAndIcon(getString(R.string.OpenProfile), R.drawable.ic_user_default_24)
                setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
                setOnClickListener {
                    // The profile is opened through baseFragment, which is the fragment that asked
                    // for this menu.
                    if (user != null) baseFragment.presentFragment(activityProfile(user.userId))
                    popupWindow.dismiss(true)
                }
            },
        )

        // Remove from call (admin only)
        val currentUser = UserConfig.getInstance(baseFragment.currentAccount).getCurrentUser()
        if (currentUser != null && manager.isAdmin(currentUser.id)) {
            menuLayout.addView(
                ActionBarMenuSubItem(menuLayout.context, false, true).apply {
                    setTextAndIcon(getString(R.string.VoipGroupUserRemove), R.drawable.ic_close_default_24)
                    // app_error is used for both colors to set this item apart from the
                    // app_onSurface items above.
                    setColors(getThemedColor("app_error"), getThemedColor("app_error"))
                    setOnClickListener {
                        popupWindow.dismiss(true)
                    }
                },
            )
        }

        // The slider and the list are stacked with a 2dp gap. Both use MATCH_PARENT, so they share
        // the width of the wrap-content container, which comes from the wider child.
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(volumeSlider, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP, bottomMargin = 2.dp))
            addView(menuLayout, createFrame(MATCH_PARENT, WRAP_CONTENT))
        }

        popupLayout.addView(container, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))

        // Measuring with UNSPECIFIED specs stores the natural size in measuredWidth and
        // measuredHeight before the window is returned.
        popupLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // The popup is returned without being shown; the caller is responsible for showing it.
        return popupWindow
    }
}
