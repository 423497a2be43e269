/*
 * Builds a focusable popup menu for a group call with four rows: participants, screen sharing,
 * raise hand and the current audio output device. The constructor does all the work. It configures
 * the window, makes sure a shared audio router exists, and reads the router's active device for
 * the last row. It then measures the content once so the popup has a size before it is shown. Each
 * row passes its index, 0 to 3, to a CallMenuClickListener, and colors resolve through
 * ResourceHost against this popup.
 */
package com.mimezo.groupcall

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimezo.audio.AudioRouter
import com.mimezo.audio.AudioRouterProvider
import com.mimezo.audio.EarpieceDevice
import android.app.Activity
import com.mimezo.callaudio.AudioDeviceManager
import com.mimezo.media2.CallbackHub
import com.mimezo.groupcall5.CallMenuActionHandler
import com.mimezo.calls.AudioDeviceFormatter
import com.mimezo.clicks.ColorPopupWindow
import com.mimezo.clicks.Drawables
import com.mimezo.clicks.PopupContentView
import com.mimezo.clicks.PopupItemView
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.schema.ThemeColors
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.support.Strings2
import com.mimezo.tasks2.AppContext
import com.mimezo.theme.ResourceHost

class CallOptionsPopup(context: Activity, val account: Theme, val theme: CallMenuActionHandler) : ColorPopupWindow(PopupContentView(context, account)), ResourceHost {

    /**
     * The only row kept in a field; its icon and name show the device that was active when the
     * popup was built.
     */
    val audioDeviceItem: PopupItemView?

    init {
        // The content layout's own background is cleared and the window gets a transparent
        // ColorDrawable, so the rounded container below supplies the visible surface.
        getContentLayout().setBackgroundDrawable(null)
        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(0))
        setAnimationStyle(R.style.PopupContextAnimation)
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED)
        setSoftInputMode(0)
        getContentLayout().listener = CallbackHub(25, this)
        // Double-checked creation of the shared AudioRouterProvider.instance, locked on the
        // AudioRouter class so that concurrent callers create only one router. Both
        // implementations need AppContext.applicationContext, and the !! throws if it is unset.
        var router = AudioRouterProvider.instance;
        if (router == null) {
            synchronized(AudioRouter::class.java) {
                router = AudioRouterProvider.instance;
                if (router == null) {
                    // API 31 and above use the audio2 device manager; older releases use the
                    // callaudio one.
                    router = if (Build.VERSION.SDK_INT >= 31)
                        com.mimezo.audio2.AudioDeviceManager(AppContext.applicationContext!!)
                    else
                        AudioDeviceManager(AppContext.applicationContext!!)
                }
                AudioRouterProvider.instance = router;
            }
        }

        // Falls back to the earpiece when there is no router or when it reports no active device.
        val device = router?.getActiveDevice() ?: EarpieceDevice.instance


        val container = LinearLayout(context)
        container.setOrientation(LinearLayout.VERTICAL)
        container.setBackground(Drawables.createRoundRect(DensityUtils.dpToPxInt(6), ThemeColors.getColor(this, "app_surface2")))
        val participants = PopupItemView(context, false, false)
        participants.setIconAndText(R.drawable.ic_user_group_default_24, Strings2.getString(R.string.Participants))
        participants.setTextColors(ThemeColors.getColor(this, "app_onSurface"), ThemeColors.getColor(this, "app_onSurface"))
        // Each row passes the popup and its own index to CallMenuClickListener: 0 here, then 1, 2
        // and 3 for the rows below.
        participants.setOnClickListener(CallMenuClickListener(this, 0))
        participants.setId(R.id.callParticipantsItem)
        container.addView(participants)
        val presentations = PopupItemView(context, false, false)
        presentations.setIconAndText(R.drawable.ic_screenshare_mob_24, Strings2.getString(R.string.VoipVideoScreenSharingAction))
        presentations.setTextColors(ThemeColors.getColor(this, "app_onSurface"), ThemeColors.getColor(this, "app_onSurface"))
        presentations.setOnClickListener(CallMenuClickListener(this, 1))
        presentations.setId(R.id.callPresentationItem)
        container.addView(presentations)

        val raiseHand = PopupItemView(context, false, false)
        raiseHand.setIconAndText(R.drawable.ic_hand_24, Strings2.getString(R.string.RaiseHand))
        raiseHand.setTextColors(ThemeColors.getColor(this, "app_onSurface"), ThemeColors.getColor(this, "app_onSurface"))
        raiseHand.setOnClickListener(CallMenuClickListener(this, 2))
        raiseHand.setId(R.id.groupMenuRaiseHandItem)
        container.addView(raiseHand)

        val audioDeviceView = PopupItemView(context, false, false)
        // Icon and label are read once here, from the device resolved above.
        val drawable = AudioDeviceFormatter.getIcon(device)
        val name = AudioDeviceFormatter.getName(device)

        audioDeviceView.setIconAndText(drawable, name)
        audioDeviceView.setTextColors(ThemeColors.getColor(this, "app_onSurface"), ThemeColors.getColor(this, "app_onSurface"))
        audioDeviceView.setOnClickListener(CallMenuClickListener(this, 3))
        audioDeviceView.setId(R.id.groupAudioDeviceItem)
        this.audioDeviceItem = audioDeviceView
        container.addView(audioDeviceItem)

        getContentLayout().addView(container, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Unspecified specs let the content take its natural size, so its measured width and
        // height are available before the window is shown.
        getContentLayout().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    override fun getHost(): Theme {
        return account
    }

    fun getContentLayout(): PopupContentView {
        return getContentView() as PopupContentView
    }

    /**
     * Theme keys resolve through ThemeColors with this popup as host, the same path the rows'
     * colors take.
     */
    override fun getResource(key: String): Int {
        return ThemeColors.getColor(this, key)
    }
}
