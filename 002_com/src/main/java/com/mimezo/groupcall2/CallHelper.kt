/*
 * Supports a group-call service: it builds the ongoing-call notification in two styles, ensures
 * their channel exists, and makes the intent that reopens the call screen; it also lists audio
 * outputs, vibrates briefly and produces round avatar bitmaps. Both notification builders post to
 * the channel id "active_group_call", which createCallNotificationChannel creates, so on API 26+
 * the channel should exist before either notification is shown. The three avatar functions share
 * one path: use a loaded or decoded photo, else draw a 42 dp placeholder through Wrapper, then
 * clear the corners with makeCircular. Failures in the avatar and channel code are caught and only
 * logged.
 */
@file:JvmName("CallHelper")

package com.mimezo.groupcall2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.app.Service
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Icon
import android.location.Location
import android.media.AudioDescriptor
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioProfile
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import com.mimezo.animation3.Wrapper
import com.mimezo.audio.AudioDeviceInfoCompat
import com.mimezo.clicks.Theme
import com.mimezo.location4.FileLocation
import com.mimezo.logging.AndroidLogger
import com.mimezo.messenger.R
import com.mimezo.schema.ChatItem
import com.mimezo.schema.ChatPhotoItem
import com.mimezo.schema.Channel
import com.mimezo.schema.Identifiable
import com.mimezo.schema.UserItem
import com.mimezo.schema.UserProfilePhotoItem
import com.mimezo.support.DensityUtils
import com.mimezo.support.Strings2
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.FileUtils
import com.mimezo.tasks2.ImageLoaderHelper
import com.mimezo.ui.LaunchActivity
import com.mimezo.x.NotificationBuilder
import com.mimezo.x.NotificationManagerHelper

import java.util.ArrayList

/**
 * Builds a builder-based ongoing notification with a single end-call action; title and text first
 * pass through limitCharSequenceLength. A chronometer is enabled only when startTime is given,
 * counting up from that moment, so a start 90 seconds ago shows 1:30; with null no time is set.
 */
fun Service.buildActiveCallNotification(
    icon: Int,
    contentIntent: PendingIntent?,
    endCallIntent: PendingIntent?,
    title: String?,
    text: String,
    largeIcon: Bitmap?,
    endCallTitle: String?,
    startTime: Long?,
): Notification {
    val builder = NotificationBuilder(this, "active_group_call")
    builder.contentIntent = contentIntent
    builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
    builder.contentText = NotificationBuilder.limitCharSequenceLength(text)
    builder.showWhen = false
    // high priority
    builder.priority = 1
    builder.channelId = "active_group_call"
    builder.notification.icon = icon
    builder.setLargeIcon(largeIcon)
    // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the call runs.
    builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
    builder.addAction(R.drawable.ic_call_end_24, endCallIntent, endCallTitle)
    if (startTime != null) {
        builder.notification.`when` = startTime
        builder.usesChronometer = true
    }
    return builder.build()
}

/**
 * Builds the platform call-style variant with a Person for the caller, optionally carrying the
 * avatar as its icon.
 */
fun Service.buildOngoingCallStyleNotification(
    icon: Int,
    contentIntent: PendingIntent?,
    hangUpIntent: PendingIntent?,
    callerName: String,
    avatar: Bitmap?,
    startTime: Long,
): Notification {
    // a blank name is replaced by a single space
    val personBuilder = Person.Builder().setName(if (callerName.isBlank()) " " else callerName)
    if (avatar != null) {
        // An adaptive bitmap icon lets the system mask the avatar to its own icon shape.
        personBuilder.setIcon(Icon.createWithAdaptiveBitmap(avatar))
    }
    val person = personBuilder.build()
    // Notification.CallStyle exists only from API 31, so this path needs that level;
    // forOngoingCall supplies the hang-up button bound to hangUpIntent, and the chronometer always
    // counts from startTime.
    return Notification.Builder(this, "active_group_call")
        .setSmallIcon(icon)
        .setContentIntent(contentIntent)
        .setOngoing(true)
        .setShowWhen(false)
        .setUsesChronometer(true)
        .setWhen(startTime)
        .setCategory("call")
        .setStyle(Notification.CallStyle.forOngoingCall(person, hangUpIntent))
        .build()
}

fun Service.createCallNotificationChannel() {
    // Notification channels exist only from API 26; on older levels nothing is created.
    if (SDK_INT >= 26) {
        try {
            if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.debug("Checking if notification channel is created...")

            val helper = NotificationManagerHelper(this)
            // The channel is created only when helper.channel is null, so repeated calls just log
            // that it already exists.
            if (helper.channel == null) {
                if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.debug("Creating notification channel...")

                val channelName = Strings2.getString(R.string.VoipGroupCallNotificationChannelName)
                val channel = NotificationChannel(
                    "active_group_call",
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    description = Strings2.getString(R.string.VoipGroupCallNotificationChannelDescription)
                }

                if (SDK_INT >= 26) {
                    helper.notificationManager.createNotificationChannel(channel)
                }
            } else {
                if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.debug("Notification channel already created!")
            }
        } catch (ex: Throwable) {
            if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to check active call notification channel", ex)
        }
    }
}

fun Service.createOpenCallIntent(): PendingIntent {
    val intent = Intent(this, LaunchActivity::class.java).apply {
        action = "open_group_call"
    }
    // Request code 50 is part of the PendingIntent's identity, so it stays distinct from
    // PendingIntents for the same intent made with other codes.
    return PendingIntent.getActivity(
        this,
        50,
        intent,
        PendingIntent.FLAG_MUTABLE,
    )
}

/**
 * Returns the output sinks usable for a call, each paired with the name to show. Earpiece,
 * speaker, wired and USB sinks are added in the order the system reports them; Bluetooth SCO is
 * appended last and at most once, while A2DP is never listed itself and only may lend its name to
 * the SCO entry. If several SCO or A2DP sinks appear, the last of each wins.
 */
fun AudioManager.listAudioOutputDevices(): ArrayList<AudioDeviceInfoCompat> {
    val audioDeviceInfos = getDevices(AudioManager.GET_DEVICES_OUTPUTS)

    val results = ArrayList<AudioDeviceInfoCompat>(audioDeviceInfos.size)

    var firstBuiltinProductName: CharSequence? = null
    var bluetoothScoDeviceInfo: AudioDeviceInfo? = null
    var bluetoothA2dpDeviceInfo: AudioDeviceInfo? = null

    for (audioDeviceInfo in audioDeviceInfos) {
        if (audioDeviceInfo.isSink) {
            // AudioDeviceInfo.getAddress exists from API 28; before that the log shows "Unknown".
            val address = if (SDK_INT >= Build.VERSION_CODES.P) audioDeviceInfo.address else "Unknown"

            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.debug("Discovered audio device with type " + audioDeviceInfo.type + " (id = " + audioDeviceInfo.id + ", name = " + audioDeviceInfo.productName + ", address = " + address + ")")
            }

            if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE || audioDeviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                // Only the first built-in name is kept, for the comparison with the SCO name
                // below.
                if (firstBuiltinProductName == null) {
                    firstBuiltinProductName = audioDeviceInfo.productName
                }
                val productName = audioDeviceInfo.productName
                results.add(AudioDeviceInfoCompat(audioDeviceInfo, productName))
            } else if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || audioDeviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDeviceInfo.type == AudioDeviceInfo.TYPE_USB_DEVICE || audioDeviceInfo.type == AudioDeviceInfo.TYPE_USB_ACCESSORY || (SDK_INT >= Build.VERSION_CODES.O && audioDeviceInfo.type == AudioDeviceInfo.TYPE_USB_HEADSET)) {
                val productName = audioDeviceInfo.productName
                results.add(AudioDeviceInfoCompat(audioDeviceInfo, productName))
            } else if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                bluetoothScoDeviceInfo = audioDeviceInfo
            } else if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                bluetoothA2dpDeviceInfo = audioDeviceInfo
            }
        }
    }

    // Example: earpiece named "Phone", SCO named "Phone" and A2DP named "Headset" give one SCO
    // entry named "Headset"; with no A2DP sink the entry keeps "Phone".
    if (bluetoothScoDeviceInfo != null) {
        // when the SCO device reports the built-in device's name, prefer the A2DP device's name
        val deviceName = if (bluetoothScoDeviceInfo.productName == firstBuiltinProductName && bluetoothA2dpDeviceInfo != null) {
            bluetoothA2dpDeviceInfo.productName
        } else {
            bluetoothScoDeviceInfo.productName
        }
        results.add(AudioDeviceInfoCompat(bluetoothScoDeviceInfo, deviceName))
    }

    // Log only known audio devices
    for (compat in results) {
        if (BuildVars.LOGS_ENABLED) {
            // Audio profiles are read only on API 31+ and descriptors only on API 33+; older
            // levels log empty brackets.
            AndroidLogger.defaultLogger.debug("Known device: name = " + compat.deviceName + " | id = " + compat.audioDeviceInfo.id + " | type = " + compat.audioDeviceInfo.type + " | direction = " + (if (compat.audioDeviceInfo.isSink) "sink" else "") + (if (compat.audioDeviceInfo.isSource) (if (compat.audioDeviceInfo.isSink) "+" else "") + "source" else "") + " | encodings = [" + compat.audioDeviceInfo.encodings.joinToString(separator = ",") + "]" + " | sampleRates = [" + compat.audioDeviceInfo.sampleRates.joinToString(separator = ",") + "]" + " | channelMasks = [" + compat.audioDeviceInfo.channelMasks.joinToString(separator = ",") + "]" + " | channelCounts = [" + compat.audioDeviceInfo.channelCounts.joinToString(separator = ",") + "]" + " | audioProfiles = [" + (if (SDK_INT >= Build.VERSION_CODES.S) compat.audioDeviceInfo.audioProfiles.joinToString { audioProfile: AudioProfile -> audioProfile.format.toString() } else "") + "]" + " | audioDescriptors = [" + (if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) compat.audioDeviceInfo.audioDescriptors.joinToString(separator = ",") { audioDescriptor: AudioDescriptor -> audioDescriptor.standard.toString() } else "") + "]")
        }
    }

    return results
}

fun Context.getVibratorCompat(): Vibrator {
    if (SDK_INT >= 31) {
        // From API 31 the default vibrator of VibratorManager is used, earlier the
        // VIBRATOR_SERVICE; either non-null cast throws if the service is absent.
        return (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    }
    return getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}

fun Vibrator.vibrateBriefly() {
    // Both branches vibrate for 200 ms; API 26+ uses a one-shot effect at the device's default
    // amplitude.
    if (SDK_INT >= 26) {
        val effect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrate(effect)
    } else {
        vibrate(200L)
    }
}

fun Location.isMockLocation(): Boolean {
    // Location.isMock is available from API 31.
    return isMock
}

/**
 * Passes stop reasons 0 through 15 through unchanged and maps every other value to -512, e.g. 3
 * stays 3 while 20 or -1 become -512.
 */
fun JobParameters.sanitizeStopReason(): Int {
    return when (stopReason) {
        in 0..15 -> stopReason

        // unknown stop reason
        else -> -512
    }
}

/**
 * Uses the user's profile photo from the image cache, else decoded from its file, else a
 * placeholder drawn from a Wrapper built on this user, and returns it cut to a circle; any
 * uncaught failure yields null.
 */
fun UserItem.getUserAvatarBitmap(): Bitmap? {
    return try {
        val bitmap = when (val userPhoto = photo) {
            is UserProfilePhotoItem -> {
                // Failures while loading the photo give null, so the placeholder below is drawn
                // instead of failing the whole call.
                try {
                    val fileLoc = userPhoto.imageSettings.location
                    if (fileLoc != null) {
                        val drawable = ImageLoaderHelper.getInstance().getCachedDrawable(fileLoc)
                        if (drawable != null) {
                            // The cached bitmap is copied into a new mutable ARGB_8888 bitmap, so
                            // makeCircular can draw on it without altering the cached image.
                            drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        } else {
                            val opts = BitmapFactory.Options().apply {
                                // inMutable is set because makeCircular draws into the result
                                // through a Canvas.
                                inMutable = true
                            }
                            val file = FileUtils.getPathToFile(fileLoc, null, true)
                            // decodeFile returns null for a missing or undecodable file, which
                            // also falls through to the placeholder.
                            BitmapFactory.decodeFile(file.toString(), opts)
                        }
                    } else null
                } catch (ex: Throwable) {
                    if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to load bitmap for chat", ex)
                    null
                }
            }

            else -> null
        } ?: run {
            val wrapper = Wrapper(this)
            // The placeholder is 42 dp square, converted to pixels for the current density.
            val b = Bitmap.createBitmap(
                DensityUtils.dpToPxInt(42),
                DensityUtils.dpToPxInt(42),
                Bitmap.Config.ARGB_8888,
            )
            wrapper.setBounds(0, 0, b.width, b.height)
            wrapper.draw(Canvas(b))
            b
        }
        // The circle is cut in place, so every branch above must produce a mutable bitmap.
        bitmap.makeCircular()
        return bitmap
    } catch (ex: Throwable) {
        if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to create chat avatar bitmap", ex)
        null
    }
}

/**
 * Follows getUserAvatarBitmap, but the photo comes from a Channel or ChatItem; any other
 * Identifiable, or a photo that is not a ChatPhotoItem, goes straight to the placeholder.
 */
fun Identifiable.getChatAvatarBitmap(): Bitmap? {
    return try {
        val chatPhoto = when (this) {
            is Channel -> (this as Channel).photo
            is ChatItem -> (this as ChatItem).photo
            else -> null
        }

        val bitmap = when (chatPhoto) {
            is ChatPhotoItem -> {
                try {
                    // If the location is not a FileLocation the cast throws, the catch below
                    // returns null, and the placeholder is drawn.
                    val fileLoc = chatPhoto.photo.location as FileLocation?
                    if (fileLoc != null) {
                        val drawable = ImageLoaderHelper.getInstance().getCachedDrawable(fileLoc)
                        if (drawable != null) {
                            drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        } else {
                            val opts = BitmapFactory.Options().apply {
                                inMutable = true
                            }
                            val file = FileUtils.getPathToFile(fileLoc, null, true)
                            BitmapFactory.decodeFile(file.toString(), opts)
                        }
                    } else null
                } catch (ex: Throwable) {
                    if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to load bitmap for chat", ex)
                    null
                }
            }

            else -> null
        } ?: run {
            // The placeholder Wrapper is built from the Identifiable itself.
            val wrapper = Wrapper(this)
            val b = Bitmap.createBitmap(
                DensityUtils.dpToPxInt(42),
                DensityUtils.dpToPxInt(42),
                Bitmap.Config.ARGB_8888,
            )
            wrapper.setBounds(0, 0, b.width, b.height)
            wrapper.draw(Canvas(b))
            b
        }
        bitmap.makeCircular()
        return bitmap
    } catch (ex: Throwable) {
        if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to create chat avatar bitmap", ex)
        null
    }
}

/**
 * Draws a 42 dp placeholder titled with this string, through a Wrapper built without a theme, then
 * rounds it; returns null on any failure.
 */
fun String.getTitleAvatarBitmap(): Bitmap? {
    return try {
        val wrapper = Wrapper(null as Theme?).apply {
            setTitle(
                this@getTitleAvatarBitmap,
                "",
                0,
                null,
            )
        }
        val bitmap = Bitmap.createBitmap(
            DensityUtils.dpToPxInt(42),
            DensityUtils.dpToPxInt(42),
            Bitmap.Config.ARGB_8888,
        )
        wrapper.setBounds(0, 0, bitmap.width, bitmap.height)
        wrapper.draw(Canvas(bitmap))
        bitmap.makeCircular()
        return bitmap
    } catch (ex: Throwable) {
        if (BuildVars.LOGS_ENABLED) AndroidLogger.defaultLogger.errorWithCause("Unable to get title avatar bitmap", ex)
        null
    }
}

// Clears everything outside the inscribed circle
fun Bitmap.makeCircular() {
    val c = Canvas(this)
    val rad = Path()
    // The radius is half the width: a square 126 px bitmap gets the inscribed circle of radius 63
    // centred at (63,63), while a 100x60 bitmap gets radius 50 centred at (50,30), which runs past
    // its top and bottom.
    rad.addCircle(width.toFloat() / 2, height.toFloat() / 2, width.toFloat() / 2, Path.Direction.CW)
    // Inverting the fill type makes the path cover everything outside the circle, so drawing it
    // with CLEAR turns those pixels transparent and leaves the circle intact.
    rad.toggleInverseFillType()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    c.drawPath(rad, paint)
}
