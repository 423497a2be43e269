/*
 * Builds what a group-call notification needs: notification channels, a tap intent and round
 * avatar bitmaps. Both channel functions look up an existing channel before creating one. The
 * incoming-call function also deletes a channel whose settings no longer match and replaces it
 * under a new id, keeping a version number in the global notification preferences. The avatar
 * functions decode a small local photo, or draw a 42dp AvatarDrawable when there is none, then
 * pass the bitmap to getRoundedAvatarBitmap, which clears everything outside the circle in place.
 * Avatar failures are logged and return null.
 */
package com.mimezo.messenger.voip.group.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ImageLocation
import com.mimezo.messenger.LocaleController
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.RingingCallService
import com.mimezo.net.extensions.photo
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatPhotoItem
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.drawable.AvatarDrawable
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.getDp

/**
 * Helper and utility functions for GroupCallService. Includes notification helpers, channel setup,
 * avatar loading/processing, and bitmap creation.
 */
object GroupCallServiceHelpers {

    /**
     * Ensures the notification channel for active group calls exists on Android
     * O+.
     */
    fun checkActiveCallNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so older versions need no channel and
        // return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        try {
            if (BuildVars.LOGS_ENABLED) Logger.default.d("Checking if notification channel is created...")
            val notificationManager = NotificationManagerCompat.from(context)
            val oldChannel = notificationManager.getNotificationChannel("active_group_call")
            // Only a missing channel is created; an existing one is left with whatever settings it
            // already has.
            if (oldChannel == null) {
                if (BuildVars.LOGS_ENABLED) Logger.default.d("Creating notification channel...")
                val channel = NotificationChannel(
                    "active_group_call",
                    getString(R.string.VoipGroupCallNotificationChannelName),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description =
                    getString(R.string.VoipGroupCallNotificationChannelDescription)
                notificationManager.createNotificationChannel(channel)
            } else {
                if (BuildVars.LOGS_ENABLED) Logger.default.d("Notification channel already created!")
            }
        } catch (e: Throwable) {
            // Any failure is logged and swallowed, so the caller goes on with or without the
            // channel.
            if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to check active call notification channel", e)
        }
    }

    /**
     * Attempts to set a channel for incoming calls on the given Notification.Builder for API O+.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun checkIncomingCallNotificationChannel(context: Context, builder: Notification.Builder, vibrate: Boolean) {
        val preferences = MessagesController.getGlobalNotificationsSettings()
        // The stored version is part of both channel ids; with the default 0 they are
        // "incoming_calls20" and "incoming_calls30".
        val oldVersion = preferences.getInt("calls_notification_channel", 0)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val oldChannel = manager.getNotificationChannel("incoming_calls2$oldVersion")
        // An old "incoming_calls2" channel with the same version is removed, so only the
        // "incoming_calls3" one remains.
        if (oldChannel != null) {
            manager.deleteNotificationChannel(oldChannel.id)
        }
        var systemNotificationVersion = oldVersion
        val newChannel = manager.getNotificationChannel("incoming_calls3$systemNotificationVersion")
        var needCreate = true
        if (newChannel != null) {
            // The channel is accepted only if its importance is at least HIGH, it has no sound,
            // and its vibration matches the flag exactly: with vibrate=true it must vibrate, and
            // with vibrate=false it must not.
            val isGoodChannel = newChannel.importance >= NotificationManager.IMPORTANCE_HIGH && newChannel.sound == null && (!vibrate || newChannel.shouldVibrate()) && (vibrate || !newChannel.shouldVibrate())
            // A channel that fails the check is also kept while RingingCallService.isRunning() is
            // true, so no new channel is made then.
            if (isGoodChannel || RingingCallService.isRunning()) {
                needCreate = false
            } else {
                if (BuildVars.LOGS_ENABLED) Logger.default.d("User messed up the notification channel; deleting it and creating a proper one")
                try {
                    manager.deleteNotificationChannel("incoming_calls3$systemNotificationVersion")
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
                }
                // Android restores a deleted channel's old settings if a channel with the same id
                // is created again, so the version is bumped to get a fresh id; for example,
                // deleting "incoming_calls33" leads to creating "incoming_calls34".
                systemNotificationVersion++
                preferences.edit().putInt("calls_notification_channel", systemNotificationVersion).apply()
            }
        }
        if (needCreate) {
            // The channel plays no sound (setSound with null), but it still carries ring-stream,
            // voice-communication attributes.
            val attrs = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .build()
            val chan = NotificationChannel("incoming_calls3$systemNotificationVersion", LocaleController.getString("IncomingCalls", R.string.IncomingCalls), NotificationManager.IMPORTANCE_HIGH)
            try {
                // If this fails, the error is logged and the channel is still set up and created.
                chan.setSound(null, attrs)
            } catch (e: Exception) {
                if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
            }
            if (vibrate) {
                chan.enableVibration(true)
                // The pattern waits 0 ms, vibrates for 700 ms, then pauses for 500 ms.
                chan.vibrationPattern = longArrayOf(0, 700, 500)
            } else {
                chan.enableVibration(false)
            }
            chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            chan.enableLights(false)
            chan.setBypassDnd(true)
            try {
                // If creation fails, the error is only logged; the builder below still gets the
                // id.
                manager.createNotificationChannel(chan)
            } catch (e: Exception) {
                if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to createNotificationChannel", e)
            }
        }
        // This is always set, using the version that may have been bumped above, even if creating
        // the channel failed.
        builder.setChannelId("incoming_calls3$systemNotificationVersion")
    }

    /**
     * Returns a bitmap representing the avatar of the given Chat, or null if it
     * can't be created.
     */
    fun getChatAvatarBitmap(chat: Chat): android.graphics.Bitmap? {
        return try {
            var avatarBitmap: android.graphics.Bitmap? = null
            val photo = chat.photo
            // Only ChatPhotoItem gives a photo path; any other photo type goes straight to the
            // drawn fallback.
            if (photo is ChatPhotoItem) {
                try {
                    val path = photo.custom.photoSmall
                    if (path != null) {
                        // getRoundedAvatarBitmap draws into the bitmap it gets, so the photo's file is
                        // decoded with inMutable. If decodeFile returns null, the drawn fallback
                        // below is used instead.
                        avatarBitmap = BitmapFactory.decodeFile(ImageLocation.getLocalFile(path).toString(), BitmapFactory.Options().apply { inMutable = true })
                    }
                } catch (e: Throwable) {
                    if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to load bitmap for chat", e)
                    // Resetting to null makes a failed decode fall through to the drawn avatar.
                    avatarBitmap = null
                }
            }
            if (avatarBitmap == null) {
                val avatarDrawable = AvatarDrawable(chat)
                // A new ARGB_8888 bitmap is mutable and has alpha, so the clearing in
                // getRoundedAvatarBitmap leaves transparent corners.
                avatarBitmap = android.graphics.Bitmap.createBitmap(getDp(42), getDp(42), android.graphics.Bitmap.Config.ARGB_8888)
                avatarDrawable.setBounds(0, 0, avatarBitmap.width, avatarBitmap.height)
                avatarDrawable.draw(android.graphics.Canvas(avatarBitmap))
            }
            // A decoded photo keeps the file's own size; the rounding takes its radius from the
            // width.
            getRoundedAvatarBitmap(avatarBitmap)
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to create chat avatar bitmap", e)
            null
        }
    }

    /**
     * Returns a rounded avatar bitmap from a title string.
     */
    fun getTitleAvatarBitmap(title: String): android.graphics.Bitmap? {
        return try {
            // No chat or user is given here; the drawable gets its content only from the setInfo
            // call below.
            val avatarDrawable = AvatarDrawable(null as com.mimezo.clicks.Theme.ResourcesProvider?)
            avatarDrawable.setInfo(0L, title, "")
            val bitmap = android.graphics.Bitmap.createBitmap(getDp(42), getDp(42), android.graphics.Bitmap.Config.ARGB_8888)
            avatarDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
            avatarDrawable.draw(android.graphics.Canvas(bitmap))
            getRoundedAvatarBitmap(bitmap)
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to get title avatar bitmap", e)
            null
        }
    }

    /**
     * Returns a bitmap representing the avatar of the given User, or null if it
     * can't be created.
     */
    fun getUserAvatarBitmap(user: UserItem): android.graphics.Bitmap? {
        return try {
            var avatarBitmap: android.graphics.Bitmap? = null
            val photo = user.photo
            // Same flow as getChatAvatarBitmap, but the path comes only from UserProfilePhotoItem.
            if (photo is UserProfilePhotoItem) {
                try {
                    val path = photo.custom.photoSmall
                    if (path != null) {
                        // Decoding with inMutable is needed because getRoundedAvatarBitmap draws
                        // into this bitmap.
                        avatarBitmap = BitmapFactory.decodeFile(ImageLocation.getLocalFile(path).toString(), BitmapFactory.Options().apply { inMutable = true })
                    }
                } catch (e: Throwable) {
                    if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to load bitmap for chat", e)
                    avatarBitmap = null
                }
            }
            if (avatarBitmap == null) {
                val avatarDrawable = AvatarDrawable(user)
                avatarBitmap = android.graphics.Bitmap.createBitmap(getDp(42), getDp(42), android.graphics.Bitmap.Config.ARGB_8888)
                avatarDrawable.setBounds(0, 0, avatarBitmap.width, avatarBitmap.height)
                avatarDrawable.draw(android.graphics.Canvas(avatarBitmap))
            }
            // This returns the same bitmap object, now rounded.
            getRoundedAvatarBitmap(avatarBitmap)
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e("Unable to create chat avatar bitmap", e)
            null
        }
    }

    /**
     * Creates the PendingIntent for opening the call in the app
     */
    fun createContentIntent(context: Context): PendingIntent {
        val intent = Intent(context, LaunchActivity::class.java).apply {
            action = "open_group_call"
        }
        // Request code 50 and an intent with the same action match an existing PendingIntent, so
        // repeated calls give one that matches the earlier one.
        return PendingIntent.getActivity(context, 50, intent, PendingIntent.FLAG_MUTABLE)
    }

    /**
     * Processes a bitmap to create a circular version by clearing non-circular areas.
     */
    fun getRoundedAvatarBitmap(b: android.graphics.Bitmap): android.graphics.Bitmap {
        // Drawing into b needs a mutable bitmap; both callers above pass either a bitmap decoded
        // with inMutable or a new one.
        val canvas = android.graphics.Canvas(b)
        val path = android.graphics.Path().apply {
            // The centre and radius come from the width only; for a 126-px-wide bitmap the circle
            // is centred at (63, 63) with radius 63.
            addCircle(b.width / 2f, b.height / 2f, b.width / 2f, android.graphics.Path.Direction.CW)
            // With the fill inverted, the path covers everything outside the circle instead of
            // inside it.
            toggleInverseFillType()
        }
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            // CLEAR mode sets each pixel under the path to fully transparent, and anti-aliasing
            // softens the edge of the circle.
            xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
        }
        canvas.drawPath(path, paint)
        // The input bitmap is changed in place and returned, not copied.
        return b
    }
}
