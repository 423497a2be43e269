/*
 * UI-thread entry points for beta calling. They join a group call from an invite link or from a
 * chat, and start one-to-one calls. A one-to-one call goes to the new CallManager or to the legacy
 * VoIPHelper, depending on SharedConfig.debugEnableNewP2pCalls. They also map each AudioDevice
 * kind to a drawable and a label. The label for a Bluetooth device is its own name when that name
 * is non-empty, and a generic Bluetooth string otherwise. Because the two mapping when expressions
 * have no else branch, they compile only while they cover every AudioDevice subtype.
 */
package com.mimezo.messenger.voip

import androidx.annotation.DrawableRes
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.JoinRequest
import com.mimezo.call.CallManager
import com.mimezo.schema.InputUserItem
import com.mimezo.net.schema.UserFull
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.Components.voip.VoIPHelper
import com.mimezo.ui.calls.CallActivity
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.groupcalls.GroupCallActivity
import com.mimezo.ui.groupcalls.JoinGroupCallActivity

object VoipHelperBeta {
    /**
     * Part of beta calling functionality.
     */
    @JvmStatic
    fun joinGroupCall(fragment: BaseFragment, link: String) {
        // Debug builds check that this runs on the UI thread, as the other entry points here do.
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // The link is passed on as it is, inside a JoinRequestInvite, and the join screen receives
        // it.
        val request = JoinRequest.JoinRequestInvite(link)
        fragment.presentFragment(JoinGroupCallActivity(request))
    }

    /**
     * Part of beta calling functionality.
     */
    @JvmStatic
    fun startCall(
        account: Int,
        user: UserItem,
        videoCall: Boolean,
        canVideoCall: Boolean,
        fragment: BaseFragment,
        userFull: UserFull,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // The flag selects the path. canVideoCall, userFull and the parent activity are used only
        // by the legacy VoIPHelper path.
        if (SharedConfig.debugEnableNewP2pCalls) {
            // A null accessHash becomes 0. If initiate returns null, the method returns and no
            // call screen is shown.
            val manager = CallManager.initiate(
                account,
                InputUserItem(user.id, user.accessHash ?: 0),
                videoCall,
            ) ?: return
            CallActivity.present(fragment, manager, false)
        } else {
            VoIPHelper.startCall(
                user,
                videoCall,
                canVideoCall,
                fragment.parentActivity,
                userFull,
            )
        }
    }

    /**
     * Part of beta calling functionality.
     */
    @JvmStatic
    fun startOrJoinGroupCall(account: Int, did: Long, fragment: BaseFragment) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // The chat id is the negated dialog id. For example, a did of -123 gives a chatId of 123,
        // which is compared with the current call.
        val chatId = -did
        // If a group call for this same chat is already running, its screen is reopened instead of
        // starting a new join.
        GroupCallManager.currentCall?.let { call ->
            if (call.chatId == chatId) {
                GroupCallActivity.present(fragment, call)
                // This return leaves the whole method, so the join screen below is not presented.
                return
            }
        }
        val chat = MessagesController.getInstance(account).getInputPeer(did)
        // chat!! throws if getInputPeer returns null for this dialog.
        fragment.presentFragment(JoinGroupCallActivity(JoinRequest.JoinRequestChat(account, chat!!)))
    }

    /**
     * Part of beta calling functionality.
     */
    @DrawableRes
    fun audioDeviceIcon(device: AudioDevice): Int =
        when (device) {
            is AudioDevice.BluetoothAudio -> R.drawable.ic_call_audiobt_rounded_24
            is AudioDevice.WiredHeadset -> R.drawable.ic_earphones_headphones_24
            is AudioDevice.Earpiece -> R.drawable.ic_call_takeacall_24
            is AudioDevice.Speakerphone -> R.drawable.ic_sound_soundmax_rounded_24
        }

    /**
     * Part of beta calling functionality.
     */
    fun audioDeviceName(device: AudioDevice): String =
        when (device) {
            is AudioDevice.BluetoothAudio -> (device.deviceName.isNotEmpty() then device.deviceName)
                ?: getString(R.string.VoipAudioRoutingBluetooth)

            is AudioDevice.WiredHeadset -> getString(R.string.VoipAudioRoutingHeadset)
            is AudioDevice.Earpiece -> getString(R.string.VoipAudioRoutingEarpiece)
            is AudioDevice.Speakerphone -> getString(R.string.VoipAudioRoutingSpeaker)
        }
}
