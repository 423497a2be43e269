/*
 * Builds and posts the incoming-call notification for a RingingCall, and can also open the call
 * screen directly. buildNotification works out a title, then on API 26+ picks or rebuilds the
 * per-account incoming-call channel. It wires the open, answer and decline PendingIntents and
 * renders either a CallStyle notification on API 31+ or custom RemoteViews below that.
 * showNotification posts the result under call.notificationId. launchCallActivity sends the same
 * open intent, from createOpenCallIntent, that the content and full-screen taps use. Only
 * GroupRingingCall and P2PRingingCall are handled; any other RingingCall throws
 * ParcelRuntimeException.
 */
package com.mimezo.calls

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews
import com.mimezo.core.ParcelRuntimeException
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.service.GroupCallServiceHelpers as CallHelper
import com.mimezo.homecountry.SessionUtils
import com.mimezo.logging.AndroidLogger
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.InitCallDebugSender
import com.mimezo.messenger.voip.RingingCallReceiver
import com.mimezo.messenger.voip.RingingCallService
import com.mimezo.support.Strings2
import com.mimezo.messenger.LocaleController
import com.mimezo.tasks2.AppContext
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.VoIPPermissionActivity

object CallNotifications {

    /**
     * Starts LaunchActivity at once by wrapping the open-call intent in a PendingIntent and
     * sending it, instead of waiting for a notification tap. It uses request code 0, not
     * call.notificationId, and FLAG_UPDATE_CURRENT replaces the extras of any matching
     * PendingIntent under code 0. Any exception, including a cancelled PendingIntent, is swallowed
     * and only logged when BuildVars.LOGS_ENABLED is set.
     */
    fun launchCallActivity(
        ctx: Context,
        call: RingingCall,
    ) {
        try {
            val notification = createOpenCallIntent(ctx, call)
            val pending = PendingIntent.getActivity(
                ctx,
                0,
                notification,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            pending.send()
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Error starting incall activity", e)
        }
    }

    /**
     * Returns the notification without posting it. isVibrate sets both the channel's vibration and
     * whether FLAG_INSISTENT is added at the end. call.notificationId is the request code for
     * every PendingIntent built here, so rebuilding for the same call updates its intents, while a
     * call with another id keeps its own.
     */
    fun buildNotification(
        ctx: Context,
        call: RingingCall,
        isVibrate: Boolean,
    ): Notification {
        val title = when (call) {
            is GroupRingingCall -> {
                // Empty when no group call is known for this account and chat. On API 31+ a blank
                // title is replaced before it becomes the Person name.
                GroupCallManager.getActiveCallByChatId(call.account, call.id)?.getTitle() ?: ""
            }

            is P2PRingingCall -> {
                // Joins only the non-null name parts: first name "Ann" with a null last name gives
                // "Ann", and both null gives an empty title.
                listOfNotNull(call.user.firstName, call.user.lastName).joinToString(" ")
            }

            else -> throw ParcelRuntimeException(6)
        }

        val openIntent = createOpenCallIntent(ctx, call)

        val builder = Notification.Builder(ctx)
            .setSmallIcon(R.drawable.notification)
            .setContentIntent(
                PendingIntent.getActivity(
                    ctx,
                    call.notificationId,
                    openIntent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )

        // Channels exist only from API 26; below that, the sound is cleared on the builder
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationPreferences =
                MessagesController.getNotificationsSettings(call.account)
            // The stored counter is part of the channel id, and raising it is the only way this
            // code gets a channel with new settings, because the app cannot change the importance,
            // sound or vibration of an existing channel.
            var channelNumber =
                notificationPreferences.getInt("calls_notification_channel", 0)
            val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            // Clean up old channel
            nm!!.getNotificationChannel("incoming_calls2$channelNumber")?.let {
                nm.deleteNotificationChannel(it.id)
            }

            var needCreate = true
            val currentChannel =
                nm.getNotificationChannel("incoming_calls3$channelNumber")
            if (currentChannel != null) {
                // True when the existing channel differs from what this code creates: importance
                // below high, any sound set, or vibration not matching isVibrate. Example: the
                // counter is 3 and "incoming_calls33" has a sound while the service is not
                // running, so that channel is deleted, the counter becomes 4 and
                // "incoming_calls34" is created below.
                val needVibrate =
                    currentChannel.importance < NotificationManager.IMPORTANCE_HIGH ||
                            currentChannel.sound != null ||
                            isVibrate && !currentChannel.shouldVibrate() ||
                            !isVibrate && currentChannel.shouldVibrate()
                // While RingingCallService is running, the current channel is kept even if its
                // settings differ.
                if (RingingCallService.running || !needVibrate) {
                    needCreate = false
                } else {
                    if (BuildVars.LOGS_ENABLED)
                        AndroidLogger.defaultLogger.debug(
                            "User messed up the notification channel; deleting it and creating a proper one"
                        )
                    try {
                        nm.deleteNotificationChannel("incoming_calls3$channelNumber")
                    } catch (e: Exception) {
                        if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.exception(e)
                    }
                    // needCreate stays true, so the replacement is created under the new number,
                    // and apply() persists that number for the next build.
                    channelNumber++
                    notificationPreferences.edit().putInt(
                        "calls_notification_channel",
                        channelNumber,
                    ).apply()
                }
            }

            // Also reached when no channel with the current id exists yet.
            if (needCreate) {
                val attrs = AudioAttributes.Builder()
                    .setContentType(
                        AudioAttributes.CONTENT_TYPE_SONIFICATION,
                    )
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()

                val existingChannel = NotificationChannel(
                    "incoming_calls3$channelNumber",
                    LocaleController.getString("IncomingCalls", R.string.IncomingCalls),
                    NotificationManager.IMPORTANCE_HIGH,
                )
                try {
                    // The channel itself plays no sound; attrs only tag it as voice communication
                    // on the ring stream. A failure is logged and the channel is still created.
                    existingChannel.setSound(null, attrs)
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.exception(e)
                }
                if (isVibrate) {
                    existingChannel.enableVibration(true)
                    // Android reads this pattern as wait 0 ms, vibrate 700 ms, pause 500 ms.
                    existingChannel.setVibrationPattern(longArrayOf(0, 700, 500))
                } else {
                    existingChannel.enableVibration(false)
                }
                existingChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                existingChannel.enableLights(false)
                existingChannel.setBypassDnd(true)
                try {
                    nm.createNotificationChannel(existingChannel)
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause(
                        "Unable to createNotificationChannel",
                        e,
                    )
                }
            }
            builder.setChannelId("incoming_calls3$channelNumber")
        } else {
            builder.setSound(null)
        }

        // Used by both the decline action and the delete intent, so swiping the notification away
        // sends the same DECLINE_CALL broadcast as the button.
        val declineIntent = Intent(ctx, RingingCallReceiver::class.java).apply {
            action = ctx.packageName + ".DECLINE_CALL"
            putExtra("currentAccount", call.account)
            putExtra("id", call.id)
        }

        val declineTextRaw = ctx.getString(R.string.VoipDeclineCall)
        // The colour span is applied only on API 24+. These tinted labels are used only by the
        // addAction buttons below API 31.
        val declineText: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString(declineTextRaw).apply {
                setSpan(ForegroundColorSpan(-0xbbcca), 0, declineTextRaw.length, 0)
            }
        } else {
            declineTextRaw
        }

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this request code and intent,
        // so an older copy can no longer fire.
        val declinePendingIntent = PendingIntent.getBroadcast(
            ctx,
            call.notificationId,
            declineIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
        )

        val answerTextRaw = ctx.getString(R.string.VoipAnswerCall)
        val answerText: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString(answerTextRaw).apply {
                setSpan(ForegroundColorSpan(-0xff5600), 0, answerTextRaw.length, 0)
            }
        } else {
            answerTextRaw
        }

        // Answering needs microphone permission. For a P2P call where SessionUtils.isSessionActive
        // is true, it also needs camera permission; the same check marks the call as video below.
        val needRequestPermissions =
            ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED ||
                    (call is P2PRingingCall && SessionUtils.isSessionActive(call.call) &&
                            ctx.checkSelfPermission(Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED)
        // Without the permissions, the answer opens VoIPPermissionActivity with no action;
        // otherwise LaunchActivity gets the accept action directly. FLAG_ONE_SHOT below lets it be
        // sent only once.
        val answerIntent =
            Intent(ctx, if (needRequestPermissions) VoIPPermissionActivity::class.java else LaunchActivity::class.java).apply {
                if (!needRequestPermissions) {
                    action = "accept_incoming_group_call"
                }
                putExtra("currentAccount", call.account)
                putExtra("id", call.id)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        val answerPendingIntent = PendingIntent.getActivity(
            ctx,
            call.notificationId,
            answerIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT,
        )

        builder.setPriority(Notification.PRIORITY_MAX)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setShowWhen(false)
        builder.setColor(
            AppContext.applicationContext?.resources?.getColor(R.color.notification_background) ?: -0xffc200,
        )
        builder.setVibrate(longArrayOf())
        builder.setCategory(Notification.CATEGORY_CALL)
        // Reuses openIntent with the content intent's request code and flags, so both resolve to
        // the same PendingIntent.
        builder.setFullScreenIntent(
            PendingIntent.getActivity(
                ctx,
                call.notificationId,
                openIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
            true /* highPriority */,
        )
        // Passes only FLAG_MUTABLE, so the matching decline PendingIntent created above is
        // returned rather than cancelled again.
        builder.setDeleteIntent(
            PendingIntent.getBroadcast(
                ctx,
                call.notificationId,
                declineIntent,
                PendingIntent.FLAG_MUTABLE,
            ),
        )

        // A group avatar prefers the chat's picture. With no chat, it is drawn from the title, or
        // is null when the title is empty; in that case no icon is set on the Person or large
        // icon.
        val avatar = when (call) {
            is GroupRingingCall -> {
                val chat = MessagesController.getInstance(call.account).getChat(call.id)
                if (chat != null) {
                    CallHelper.getChatAvatarBitmap(chat)
                } else {
                    if (title.isNullOrEmpty()) null else CallHelper.getTitleAvatarBitmap(title)
                }
            }

            is P2PRingingCall -> {
                CallHelper.getUserAvatarBitmap(call.user)
            }

            else -> throw ParcelRuntimeException(6)
        }

        val isVideo = when (call) {
            is GroupRingingCall -> false
            is P2PRingingCall -> SessionUtils.isSessionActive(call.call)
            else -> throw ParcelRuntimeException(6)
        }

        val brand = Strings2.getAppName()
        val incomingText = if (isVideo) {
            Strings2.formatString(R.string.VoipInVideoCallBranding, brand)
        } else {
            Strings2.formatString(R.string.VoipInCallBranding, brand)
        }

        val notification: Notification
        // On API 31+, the system CallStyle draws the answer and decline buttons from the two
        // PendingIntents, so the tinted labels and the RemoteViews are not used on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val personName = if (title.isBlank()) " " else title
            val callerBuilder = Person.Builder().setName(personName)
            if (avatar != null) {
                callerBuilder.setIcon(Icon.createWithAdaptiveBitmap(avatar))
            }

            val caller = callerBuilder.build()
            val callStyle = Notification.CallStyle.forIncomingCall(
                caller,
                declinePendingIntent,
                answerPendingIntent,
            ).setIsVideo(isVideo)
            builder.setContentText(incomingText)
            builder.setStyle(callStyle)
            // setTimeoutAfter takes milliseconds, so callRingTimeout is applied as a millisecond
            // count after which the notification is cancelled.
            builder.setTimeoutAfter(MessagesController.getInstance(call.account).callRingTimeout.toLong())
            notification = builder.build()
        } else {
            // Below API 31, the notification carries plain actions plus custom expanded and
            // heads-up layouts, with a mirrored layout for right-to-left locales.
            builder.setContentTitle(incomingText).setContentText(title)
                .addAction(R.drawable.ic_call_end_filled_24, declineText, declinePendingIntent)
                .addAction(R.drawable.ic_call_default_24, answerText, answerPendingIntent)

            val layout = if (LocaleController.isRTL) R.layout.call_notification_rtl else R.layout.call_notification

            val views = RemoteViews(ctx.packageName, layout)
            views.setTextViewText(R.id.name, title)
            views.setViewVisibility(R.id.subtitle, View.GONE)
            // Counts activated accounts across all slots. With two or more, the header also names
            // the current user of the account being called, whose name parts may be missing and
            // then join to an empty string.
            if ((0 until UserConfig.MAX_ACCOUNT_COUNT).count { UserConfig.getInstance(it).isClientActivated() } > 1) {
                val user = UserConfig.getInstance(call.account).getCurrentUser()
                views.setTextViewText(
                    R.id.title,
                    Strings2.formatString(
                        R.string.VoipInCallBrandingWithName,
                        brand,
                        listOfNotNull(user?.firstName, user?.lastName).joinToString(" "),
                    ),
                )
            } else {
                views.setTextViewText(R.id.title, incomingText)
            }

            views.setTextViewText(R.id.answer_text, ctx.getString(R.string.VoipAnswerCall))
            views.setTextViewText(R.id.decline_text, ctx.getString(R.string.VoipDeclineCall))
            views.setImageViewBitmap(R.id.photo, avatar)
            views.setOnClickPendingIntent(R.id.answer_btn, answerPendingIntent)
            views.setOnClickPendingIntent(R.id.decline_btn, declinePendingIntent)

            builder.setLargeIcon(avatar)

            // setTimeoutAfter exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setTimeoutAfter(MessagesController.getInstance(call.account).callRingTimeout.toLong())
            }
            notification = builder.build()
            // The custom layouts are set on the built Notification, replacing its default expanded
            // and heads-up views.
            notification.bigContentView = views
            notification.headsUpContentView = views
        }

        // FLAG_INSISTENT makes the notification's sound or vibration repeat until it is cancelled
        // or the shade is opened.
        if (isVibrate) {
            notification.flags = notification.flags or Notification.FLAG_INSISTENT
        }
        return notification
    }

    /**
     * Used by launchCallActivity, the content tap and the full-screen intent; the action and
     * extras are the same for P2P and group calls.
     */
    fun createOpenCallIntent(
        ctx: Context,
        call: RingingCall,
    ): Intent {
        val notification = Intent(ctx, LaunchActivity::class.java).apply {
            action = "open_incoming_group_call"
            putExtra("currentAccount", call.account)
            putExtra("id", call.id)
        }
        return notification
    }


    /**
     * Does nothing when AppContext.applicationContext is null. Posting under call.notificationId replaces any
     * notification already shown for this call.
     */
    fun showNotification(
        call: RingingCall,
        isVibrate: Boolean,
    ) {
        val ctx = AppContext.applicationContext
        if (ctx != null) {
            // Debug logging for init call debug
            InitCallDebugSender.logStepAsync(call.id, "show_secondary_call_notification")
            // Looked up again from AppContext; if the service is not a NotificationManager,
            // nothing is posted.
            val nm = AppContext.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            nm?.notify(call.notificationId, buildNotification(ctx, call, isVibrate))
        }
    }
}
