/*
 * Shows a bottom sheet of the audio devices known to AudioDeviceManager, draws the selected one in
 * the primary color, and passes the chosen device to onNewDeviceSelected. The sheet is built once
 * and kept in dialog until it is dismissed or an item is picked. recreateDialogIfNeeded rebuilds a
 * sheet that is showing.
 */
package com.mimezo.ui.Components.voip

import android.content.Context

import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.voip.VoipHelperBeta
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.getString

class AudioSourceDialog(
        private val context: Context,
        private val resourcesProvider: Theme.ResourcesProvider?,
        private val onNewDeviceSelected: (AudioDevice) -> Unit
) {
    /**
     * This is read from the manager on each access, not cached.
     */
    private val availableDevices: List<AudioDevice>
        get() = AudioDeviceManager.getInstance().availableDevices
    private val selectedDevice: AudioDevice?
        get() = AudioDeviceManager.getInstance().selectedDevice

    private var dialog: BottomSheet? = null

    @Suppress("INVISIBLE_MEMBER")
    fun show() {
        if (dialog == null) {
            dialog = BottomSheet.Builder(context, false, resourcesProvider)
                .setTitle(getString(R.string.VoipSelectAudioOutput), true)
                .apply {
                    setApplyBottomPadding(true)
                    setApplyNavigationPadding(true)
                    // Clearing the reference on dismissal makes the next show() build a new sheet.
                    setOnPreDismissListener { dialog = null }
                }
                .create()
        }

        // A sheet that is already visible is left alone, so repeated calls do not reset its items.
        if (dialog?.isShowing == true) return

        dialog?.setItems(availableDevices.map(VoipHelperBeta::audioDeviceName).toTypedArray(), availableDevices.map(VoipHelperBeta::audioDeviceIcon).toIntArray()) { _, i ->
            dialog = null
            onNewDeviceSelected(availableDevices[i])
        }

        dialog?.show()

        // Colors are set after show(), when itemViews exist. itemViews[i] matches
        // availableDevices[i].
        repeat(dialog?.itemViews?.size ?: 0) {
            val cell = dialog!!.itemViews[it] as BottomSheet.BottomSheetCell
            val color = getColor(if (availableDevices[it] == selectedDevice) "app_primary" else "app_onBackground", resourcesProvider)
            cell.setTextColor(color)
            cell.setIconColor(color)
        }
    }

    /**
     * Only a visible sheet is dismissed and rebuilt, so its items and highlight match the
     * manager's current state.
     */
    fun recreateDialogIfNeeded() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
            show()
        }
    }
}
