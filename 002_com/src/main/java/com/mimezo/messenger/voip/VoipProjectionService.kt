/*
 * Runs a foreground service of media projection type that shows an ongoing screen-sharing
 * notification and then hands the projection result intent to ScreenCaptureHelper. onStartCommand
 * publishes the running instance in the companion and builds the channel, the notification and its
 * stop action. It then calls startForeground and only after that queues forwardProjectionData, so
 * the helper gets the data once the service is in the foreground. onDestroy clears the instance,
 * and each onTimeout overload calls stopSelf.
 */
package com.mimezo.messenger.voip

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.mimezo.messenger.voip.InitCallDebugSender
import com.mimezo.call.CallManager2
import com.mimezo.call.CallManager
import com.mimezo.core4.ToStringHelper
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.p2p.service.CallActionsReceiver
import com.mimezo.support.post
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.UserConfig
import com.mimezo.ui.LaunchActivity

/**
 * Foreground service of type media projection that shows a notification while the screen is shared.
 */
class VoipProjectionService : Service(), TaggedLogging {

    companion object {
        /**
         * Non-null while the service is alive (between onStartCommand and onDestroy).
         */
        var instance: VoipProjectionService? = null
            /**
             * Only this class writes it: it is set in onStartCommand and cleared in onDestroy.
             */
            private set

        /**
         * Hands the intent stored in the "data" extra over to [ScreenCaptureHelper].
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun forwardProjectionData(intent: Intent?) {
            // The typed getParcelableExtra overload exists from API 33; a null intent or a missing
            // extra passes null to the helper.
            val data = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra<Intent>("data")
            } else {
                intent?.getParcelableExtra("data", Intent::class.java)
            }
            ScreenCaptureHelper.onCaptureReady(data)
        }
    }

    override fun getTag(): String = "VoipProjectionService"

    override fun asLogger(): BaseLogger = ToStringHelper.loggerFor(this)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("onDestroy")
        }
        // Cleared first, so instance stops pointing here before the base teardown runs.
        instance = null
        super.onDestroy()
    }

    override fun onTimeout(startId: Int) {
        // The system calls this when the foreground-service time limit is reached;
        // stopSelf(startId) stops the service only if no later start has arrived.
        stopSelf(startId)
    }

    /**
     * Handled the same way for the overload that also passes the foreground service type.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        stopSelf(startId)
    }

    @SuppressLint("InlinedApi")
    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("onStartCommand")
        }
        // Set on every start, also below API 29, where the branch below is skipped and no data is
        // forwarded.
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Starting as foreground service...")
            }
            InitCallDebugSender.logStepAsync(
                0L, "VoipProjectionService_startForegroundType_mediaProjection"
            )
            val channelId = "VoipProjectionService"
            val channelName = channelId
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // A failure is caught and logged only when logs are on, so startForeground is still
            // attempted.
            try {
                notificationManager.createNotificationChannel(channel)
            } catch (t: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).errorWithCause("Unable to create notification channel", t)
                }
            }
            val builder = Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.AppName))
                .setContentText(getString(R.string.VoipVideoScreenSharingActive))
                .setOngoing(true)
                .setShowWhen(false)
            val contentIntent = Intent(this, LaunchActivity::class.java)
            contentIntent.putExtra("currentAccount", UserConfig.selectedAccount)
            // The voip action is added only while a call is active.
            if (CallManager.hasActiveCall()) {
                contentIntent.setAction("voip")
            }
            // Request codes 50 and 51 keep this PendingIntent and the stop PendingIntent distinct.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    this, 50, contentIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            )
                .setSmallIcon(R.drawable.notification)
            val stopText = getString(R.string.VoipVideoScreenSharingActiveStop)
            // The notification's stop button broadcasts this package-scoped action to
            // CallActionsReceiver.
            val stopIntent = Intent(this, CallActionsReceiver::class.java)
                .setAction(packageName + ".SWITCH_OFF_SCREENSHARING")
            val stopPendingIntent = PendingIntent.getBroadcast(
                this, 51, stopIntent, PendingIntent.FLAG_MUTABLE
            )
            val stopAction = Notification.Action.Builder(
                R.drawable.ic_call_end_24, stopText, stopPendingIntent
            ).build()
            builder.addAction(stopAction)
            // Passes the media projection type with the notification; the data forward below is
            // queued only after this call returns.
            startForeground(
                10001, builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            )
            post { forwardProjectionData(intent) }
        }
        // Returns the base Service default start mode.
        return super.onStartCommand(intent, flags, startId)
    }
}
