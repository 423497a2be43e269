package com.mimezo.messenger.voip

import com.mimezo.call.CallEndReason
import com.mimezo.call.CallManager2
import com.mimezo.call.RequestedState

/**
 * The one-to-one calls as the group calls see them: before a group call starts, an incoming call
 * still ringing is declined.
 */
class VoIPService private constructor(private val ringing: List<CallManager2>) {

    /** Declines the ringing incoming calls (the other party hears busy); [onDone] runs after. */
    fun declineIncomingCall(reason: Int, onDone: Runnable?) {
        ringing.forEach { it.endCall(CallEndReason.AnotherCallActive) }
        onDone?.run()
    }

    companion object {
        /** Null while no incoming one-to-one call rings. */
        @JvmStatic
        fun getSharedInstance(): VoIPService? =
            (CallManager2.managersByCallId.values.toList() as List<CallManager2>)
                .filter { it.state is RequestedState }
                .takeIf { it.isNotEmpty() }
                ?.let { VoIPService(it) }
    }
}
