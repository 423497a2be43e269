/*
 * Builds, posts and cancels the ringing notification for an incoming group or one-to-one call.
 * createNotification does most of the work. It resolves a title and avatar from the active group
 * call, chat or caller, and creates tap and full-screen intents that open LaunchActivity. It also
 * creates a decline broadcast to RingingCallReceiver and an answer intent whose target depends on
 * the microphone and camera permissions. Android 12 and later get a CallStyle notification built
 * around a Person, while older versions get plain action buttons plus a custom RemoteViews layout.
 * Every notify, cancel and PendingIntent is keyed by the call's notificationId, so each call has
 * its own notification that can be replaced or dismissed independently.
 */
package com.mimezo.messenger.voip

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationManagerCompat

import com.mimezo.core.logging.Logger
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ContactsController
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.notifications.NotificationColors
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.voip.group.service.GroupCallServiceHelpers
import com.mimezo.net.getVideo
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.VoIPPermissionActivity
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.isRtl

/**
 * Helper to show/dismiss ringing call notifications
 */
class RingingNotificationHelper {
    companion object {
        /**
         * Resolved again on every access from the application context; it is null when there is no
         * context or the service is not a NotificationManager, and then the callers' safe calls do
         * nothing.
         */
        private val manager: NotificationManager?
            get() {
                val context = ApplicationLoader.applicationContext
                val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE)
                return if (manager is NotificationManager) manager else null
            }
        /**
         * Checks if notifications are disabled
         */
        fun notificationsDisabled(): Boolean {
            // With no application context available, notifications are reported as disabled.
            val context = ApplicationLoader.applicationContext ?: return true

            return !NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        /**
         * Dismiss an ongoing call notification
         */
        fun dismissCallNotification(call: RingingCallManager.RingingCall) {
            // Uses the same notificationId that showSecondaryCallNotification passes to notify, so
            // only this call's notification is removed.
            manager?.cancel(call.notificationId)
        }

        /**
         * Shows a secondary incoming call notification
         *
         * @param insistent If set, triggers a[Notification.FLAG_INSISTENT].
         */
        fun showSecondaryCallNotification(call: RingingCallManager.RingingCall, insistent: Boolean = false) {
            val context = ApplicationLoader.applicationContext ?: return
            // The debug event is recorded before posting; notify then replaces any notification
            // already shown under the same id, so calling again with insistent set updates it in
            // place.
            InitCallDebugSender.add("show_secondary_call_notification", call.id)
            manager?.notify(
                call.notificationId,
                createNotification(
                    context,
                    call,
                    insistent = insistent,
                )
            )
        }

        /**
         * Shared by the content intent, the full-screen intent and createNonPushIntentRinging; it
         * carries the account and the call id as extras under a fixed action.
         */
        fun getOpenIntent(context: Context, call: RingingCallManager.RingingCall): Intent {
            val intent = Intent(context, LaunchActivity::class.java)
            intent.action = "open_incoming_group_call"
            intent.putExtra("currentAccount", call.account)
            intent.putExtra("id", call.id)

            return intent
        }

        /**
         * Wraps the open intent in a PendingIntent and sends it at once, launching the call screen
         * without posting a notification; any exception is swallowed and only logged when logs are
         * enabled.
         */
        fun createNonPushIntentRinging(context: Context, call: RingingCallManager.RingingCall) {
            try {
                PendingIntent.getActivity(
                    context,
                    0,
                    getOpenIntent(context, call),
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ).send()
            } catch (e: Exception) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger.default.e("Error starting incall activity", e)
                }
            }
        }

        /**
         * Creates a new call notification with the relevant information
         *
         * @param insistent If set, triggers a[Notification.FLAG_INSISTENT].
         */
        fun createNotification(
            context: Context,
            call: RingingCallManager.RingingCall,
            insistent: Boolean = false,
        ): Notification {
            // Group calls take the title of the active call found by account and chat id, falling
            // back to an empty string; one-to-one calls use the caller's formatted first and last
            // name.
            val title = when (call) {
                is RingingCallManager.RingingCall.GroupRingingCall ->
                    GroupCallManager.getActiveCallByChatId(
                        call.account,
                        call.id,
                    )?.title ?: ""

                is RingingCallManager.RingingCall.P2PRingingCall ->
                    ContactsController.formatName(call.user.firstName, call.user.lastName)
            }
            val openIntent = getOpenIntent(context, call)
            // The notificationId is the request code, so PendingIntents of different calls stay
            // distinct, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the
            // same id.
            val builder =
                Notification
                    .Builder(context)
                    .setSmallIcon(R.drawable.notification)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            call.notificationId,
                            openIntent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        ),
                    )
            // From O onward the channel is chosen by checkIncomingCallNotificationChannel, which
            // also receives the insistent flag; older versions have no channels, so the sound is
            // cleared on the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                GroupCallServiceHelpers.checkIncomingCallNotificationChannel(context, builder, insistent)
            } else {
                builder.setSound(null)
            }

            // Declining is sent as a broadcast with a package-prefixed action and the same account
            // and call id extras as the open intent.
            val endCall =
                Intent(context, RingingCallReceiver::class.java)
            endCall.action = context.packageName + ".DECLINE_CALL"
            endCall.putExtra("currentAccount", call.account)
            endCall.putExtra("id", call.id)
            var endLabel: CharSequence = context.getString(R.string.VoipDeclineCall)
            // The colour span is applied only from N onward; these labels are used only by the
            // pre-S action buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val str = SpannableString(endLabel)
                str.setSpan(ForegroundColorSpan(-769226), 0, str.length, 0)
                endLabel = str
            }
            // FLAG_CANCEL_CURRENT drops any earlier decline PendingIntent with this request code
            // before creating a new one.
            val pendingEndCall =
                PendingIntent.getBroadcast(
                    context,
                    call.notificationId,
                    endCall,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
            var answerLabel: CharSequence = context.getString(R.string.VoipAnswerCall)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val str = SpannableString(answerLabel)
                str.setSpan(ForegroundColorSpan(-0xff5600), 0, str.length, 0)
                answerLabel = str
            }
            // RECORD_AUDIO is always required, while CAMERA is checked only for a one-to-one call
            // that reports video; below M, hasPermissions stays true. For example, a video call
            // with the microphone granted but the camera denied sets it to false.
            var hasPermissions = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    (
                        call is RingingCallManager.RingingCall.P2PRingingCall &&
                            call.call.getVideo() &&
                            context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        )
                ) {
                    hasPermissions = false
                }
            }
            // Without permissions, answering opens VoIPPermissionActivity with no action;
            // otherwise it opens LaunchActivity with the accept action, and both carry the same
            // extras.
            val intent =
                Intent(
                    context,
                    if (!hasPermissions) VoIPPermissionActivity::class.java else LaunchActivity::class.java,
                )
                    .also {
                        if (hasPermissions) {
                            it.action = "accept_incoming_group_call"
                        }
                    }
            intent.putExtra("currentAccount", call.account)
            intent.putExtra("id", call.id)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_ONE_SHOT lets the answer PendingIntent be sent only once.
            val answerIntent =
                PendingIntent.getActivity(
                    context,
                    call.notificationId,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
            // Call category, maximum priority, public visibility and a high-priority full-screen
            // intent let the ringing surface prominently. The empty vibration pattern means no
            // vibration. The delete intent reuses the decline broadcast, so dismissing the
            // notification declines the call.
            builder.setPriority(Notification.PRIORITY_MAX).setVisibility(Notification.VISIBILITY_PUBLIC)
                .setShowWhen(false).setColor(NotificationColors.backgroundColor).setVibrate(LongArray(0))
                .setCategory(Notification.CATEGORY_CALL).setFullScreenIntent(
                    PendingIntent.getActivity(
                        context,
                        call.notificationId,
                        openIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                    true,
                ).setDeleteIntent(
                    PendingIntent.getBroadcast(
                        context,
                        call.notificationId,
                        endCall,
                        PendingIntent.FLAG_MUTABLE,
                    ),
                )
            // A group call with a known chat uses the chat avatar; otherwise it uses a title-based
            // avatar when the active call has a non-empty title, or no bitmap at all. A one-to-one
            // call uses the caller's avatar.
            val bitmap = when (call) {
                is RingingCallManager.RingingCall.GroupRingingCall -> {
                    val activeCall = GroupCallManager.getActiveCallByChatId(call.account, call.id)
                    val chat = MessagesController.getInstance(call.account).getChat(call.id)

                    if (chat != null) {
                        GroupCallServiceHelpers.getChatAvatarBitmap(chat)
                    } else {
                        activeCall?.title?.takeIf { it.isNotEmpty() }?.let {
                            GroupCallServiceHelpers.getTitleAvatarBitmap(it)
                        }
                    }
                }
                is RingingCallManager.RingingCall.P2PRingingCall ->
                    GroupCallServiceHelpers.getUserAvatarBitmap(call.user)
            }

            val notification: Notification

            // From S onward, CallStyle supplies the decline and answer buttons itself. A blank
            // title becomes a single space so the Person always gets a non-blank name, and the
            // notification times out after the account's ring timeout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val person = Person.Builder().setName(title.ifBlank { " " }).apply {
                    bitmap?.let { setIcon(Icon.createWithAdaptiveBitmap(it)) }
                }.build()

                builder.setStyle(Notification.CallStyle.forIncomingCall(person, pendingEndCall, answerIntent))
                builder.setTimeoutAfter(MessagesController.getInstance(call.account).callRingTimeout)

                notification = builder.build()
            } else {
                // Before S, the header shows the app branding, the text shows the caller or chat
                // title, and two actions are added in decline-then-answer order.
                builder.setContentTitle(
                    formatString(R.string.VoipInCallBranding, appNameShort()),
                ).setContentText(title).addAction(R.drawable.ic_call_end_filled_24, endLabel, pendingEndCall)
                    .addAction(R.drawable.ic_call_default_24, answerLabel, answerIntent)

                // The layout is chosen by text direction so that the buttons and photo mirror in
                // right-to-left locales.
                val views =
                    RemoteViews(
                        context.packageName,
                        if (isRtl()) R.layout.call_notification_rtl else R.layout.call_notification,
                    )

                views.setTextViewText(
                    R.id.name,
                    title,
                )
                views.setViewVisibility(
                    R.id.subtitle,
                    View.GONE,
                )
                // When more than one account is activated, the header also names the receiving
                // account's user, so it is clear which account is ringing.
                if (UserConfig.getActivatedAccountsCount() > 1) {
                    val userItem = UserConfig.getInstance(call.account).currentUser
                    views.setTextViewText(
                        R.id.title,
                        formatString(
                            R.string.VoipInCallBrandingWithName,
                            appNameShort(),
                            ContactsController.formatName(userItem?.firstName, userItem?.lastName),
                        ),
                    )
                } else {
                    views.setTextViewText(
                        R.id.title,
                        formatString(R.string.VoipInCallBranding, appNameShort()),
                    )
                }
                views.setTextViewText(
                    R.id.answer_text,
                    context.getString(R.string.VoipAnswerCall),
                )
                views.setTextViewText(R.id.decline_text, context.getString(R.string.VoipDeclineCall))
                // The bitmap can be null here; the large icon below is set only when it is not.
                views.setImageViewBitmap(R.id.photo, bitmap)
                views.setOnClickPendingIntent(R.id.answer_btn, answerIntent)
                views.setOnClickPendingIntent(R.id.decline_btn, pendingEndCall)

                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                }

                // setTimeoutAfter is available only from O, so older versions keep ringing until
                // the notification is cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setTimeoutAfter(MessagesController.getInstance(call.account).callRingTimeout)
                }

                notification = builder.build()
                // These fields exist only on the built Notification, so they are set after
                // build(); they replace the expanded and heads-up layouts with the custom views.
                notification.bigContentView = views
                notification.headsUpContentView = views
            }

            // The flag is ORed onto the built notification so that its sound repeats until the
            // notification is cancelled or opened.
            if (insistent) {
                notification.flags = notification.flags or Notification.FLAG_INSISTENT
            }

            return notification
        }
    }

}
