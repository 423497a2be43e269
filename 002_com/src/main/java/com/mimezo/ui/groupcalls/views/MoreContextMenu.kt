/*
 * Provides a popup of group-call actions: participants, screen sharing, raise hand and audio
 * source, shown just above an anchor view. The init block sets up the popup window, builds a
 * vertical list of items and measures it. Each item closes the popup and then passes its
 * ActionBarItemType to the listener. The audio source item is kept in a field so
 * refreshAudioSource can update its label and icon later. The measuring in init gives showAbove a
 * size to work with before the popup is first shown.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.voip.VoipHelperBeta
import com.mimezo.ui.ActionBar.ActionBarMenuSubItem
import com.mimezo.ui.ActionBar.ActionBarPopupWindow
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.groupcalls.ActionBarItemType

class MoreContextMenu(
    private val ctx: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
    private val listener: (ActionBarItemType) -> Unit,
) : ActionBarPopupWindow(ActionBarPopupWindow.ActionBarPopupWindowLayout(ctx, resourcesProvider), WRAP_CONTENT, WRAP_CONTENT), Themable {

    /**
     * This is kept as a field, unlike the other items, because refreshAudioSource rewrites its
     * text and icon after construction.
     */
    private val audioSourceItem: ActionBarMenuSubItem

    init {
        // The visible background comes from menuLayout's rounded rectangle, so the wrapper layout
        // has none and the window gets a transparent ColorDrawable.
        popupWindowLayout.setBackgroundDrawable(null)
        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(0))
        setAnimationStyle(R.style.PopupContextAnimation)
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
        setSoftInputMode(0)
        // The popup closes only on the first Back event (repeatCount 0) while it is showing, so
        // holding the key does not trigger repeated dismisses.
        popupWindowLayout.setDispatchKeyEventListener { event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && isShowing) {
                dismiss(true)
            }
        }

        // When no device is selected, Earpiece is used; refreshAudioSource uses the same fallback,
        // so the label is the same on creation and on refresh.
        val currentDevice = AudioDeviceManager.instance.selectedDevice ?: AudioDevice.Earpiece

        val menuLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            background = createRoundRectDrawable(6.dp, getThemedColor("app_surface2"))
        }

        // Participants
        menuLayout.addView(
            ActionBarMenuSubItem(ctx, false, false).apply {
                setTextAndIcon(getString(R.string.Participants), R.drawable.ic_user_group_default_24)
                setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
                setOnClickListener {
                    // The popup is dismissed before the listener runs, so it is already closing
                    // when the chosen action starts; the other three items do the same.
                    dismiss(true)
                    listener(ActionBarItemType.Participants)
                }
                id = R.id.callParticipantsItem
            },
        )

        // Presentation
        menuLayout.addView(
            ActionBarMenuSubItem(ctx, false, false).apply {
                setTextAndIcon(getString(R.string.VoipVideoScreenSharingAction), R.drawable.ic_screenshare_mob_24)
                setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
                setOnClickListener {
                    dismiss(true)
                    listener(ActionBarItemType.Presentation)
                }
                id = R.id.callPresentationItem
            },
        )

        // Raise hand
        menuLayout.addView(
            ActionBarMenuSubItem(ctx, false, false).apply {
                setTextAndIcon(getString(R.string.RaiseHand), R.drawable.ic_hand_24)
                setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
                setOnClickListener {
                    dismiss(true)
                    listener(ActionBarItemType.RaiseHand)
                }
                id = R.id.groupMenuRaiseHandItem
            },
        )

        // Audio source
        audioSourceItem = ActionBarMenuSubItem(ctx, false, false).apply {
            setTextAndIcon(
                VoipHelperBeta.audioDeviceName(currentDevice),
                VoipHelperBeta.audioDeviceIcon(currentDevice),
            )
            setColors(getThemedColor("app_onSurface"), getThemedColor("app_onSurface"))
            setOnClickListener {
                dismiss(true)
                listener(ActionBarItemType.AudioSource)
            }
            id = R.id.groupAudioDeviceItem
        }
        menuLayout.addView(audioSourceItem)

        popupWindowLayout.addView(menuLayout, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))

        // Measuring with UNSPECIFIED specs lets the layout take its natural size, and showAbove
        // reads that size from measuredWidth and measuredHeight. Without this step both values
        // would be 0 before the first show.
        popupWindowLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
    }

    /**
     * This is a getter with no backing field, so init can use it before the declaration; it reads
     * the contentView passed to the superclass constructor.
     */
    val popupWindowLayout: ActionBarPopupWindow.ActionBarPopupWindowLayout
        get() = contentView as ActionBarPopupWindow.ActionBarPopupWindowLayout

    /**
     * Call this after the selected audio device changes; it reads the same source as init and uses
     * the same Earpiece fallback.
     */
    fun refreshAudioSource() {
        val device = AudioDeviceManager.instance.selectedDevice ?: AudioDevice.Earpiece
        audioSourceItem.setTextAndIcon(VoipHelperBeta.audioDeviceName(device), VoipHelperBeta.audioDeviceIcon(device))
    }

    /**
     * Places the popup's right edge 16dp to the left of the anchor's right edge and its bottom 8dp
     * above the anchor's top, using screen coordinates as the top-left corner. For example, if 1dp
     * is 3px, an anchor at (500, 1200) that is 100px wide and a 300x400 popup give x = 600 - 300 -
     * 48 = 252 and y = 1200 - 400 - 24 = 776.
     */
    fun showAbove(parent: View?, aboveView: View) {
        val loc = IntArray(2)
        aboveView.getLocationOnScreen(loc)
        val anchorRight = loc[0] + aboveView.width
        val w = popupWindowLayout.measuredWidth
        val h = popupWindowLayout.measuredHeight
        val x = anchorRight - w - 16.dp
        val y = loc[1] - h - 8.dp
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
    }
}
