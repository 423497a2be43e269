/*
 * Runs the group call's notification through one recorded service. start asks the system to start
 * the service through the application context. Each start command records that service in instance
 * and posts the notification. stop and refresh act on the recorded service and do nothing while
 * none is recorded. stop clears instance before stopping the service, and onDestroy clears it only
 * if it still refers to this service.
 */
package com.mimezo.messenger.voip.group.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.tasks2.AppContext

/**
 * Keeps the current group call in the foreground with an ongoing notification (its title; a tap
 * opens the call).
 */
class GroupCallService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        instance = this
        showNotification()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    fun showNotification() {
        GroupCallServiceHelpers.checkActiveCallNotificationChannel(this)
        val notification = Notification.Builder(this, "active_group_call")
            .setSmallIcon(R.drawable.ic_call_default_24)
            .setContentTitle(GroupCallManager.currentCall?.getTitle() ?: getString(R.string.GroupCall))
            .setContentIntent(GroupCallServiceHelpers.createContentIntent(this))
            .setOngoing(true)
            .setShowWhen(false)
            .build()
        // Posting under the same id each time replaces the notification already shown, which is
        // how refresh updates the title.
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val NOTIFICATION_ID = 50001

        @JvmStatic
        var instance: GroupCallService? = null
            private set

        @JvmStatic
        fun start(account: Int) {
            // Without an application context nothing is started.
            val context = AppContext.applicationContext ?: return
            context.startService(Intent(context, GroupCallService::class.java).putExtra("account", account))
        }

        @JvmStatic
        fun stop() {
            instance?.let {
                // Cleared first, so a refresh that runs during the stop finds no service to post
                // from again.
                instance = null
                it.stopForeground(STOP_FOREGROUND_REMOVE)
                it.stopSelf()
            }
        }

        /** Shows the current call's title again. */
        @JvmStatic
        fun refresh() {
            instance?.showNotification()
        }
    }
}
