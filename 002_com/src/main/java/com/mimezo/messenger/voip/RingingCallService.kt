package com.mimezo.messenger.voip

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.mimezo.calls.CallNotifications
import com.mimezo.calls.RingingCallManager
import com.mimezo.events2.EventBus
import com.mimezo.events2.OnRingingServiceStarted

/**
 * Keeps a ringing call in the foreground with its incoming-call notification while it rings.
 * RingingCallServiceStarter sends command 0 with the call's account and id to show it, 1 to stop.
 */
class RingingCallService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val command = intent?.getIntExtra("command", 1) ?: 1
        val call = intent?.let {
            RingingCallManager.findRingingCall(it.getIntExtra("currentAccount", 0), it.getLongExtra("id", 0L))
        }
        if (command != 0 || call == null) {
            running = false
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        startForeground(call.notificationId, CallNotifications.buildNotification(this, call, false))
        running = true
        EventBus.GLOBAL.post(OnRingingServiceStarted.INSTANCE)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        @Volatile
        var running = false

        @JvmStatic
        fun isRunning() = running
    }
}
