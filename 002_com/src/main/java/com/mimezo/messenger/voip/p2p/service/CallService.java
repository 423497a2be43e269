/*
 * Runs the ongoing call as a foreground service whose notification shows the other party, a
 * chronometer and a hang-up action. On API 26 and later, onCreate first posts a placeholder
 * foreground notification. onStartCommand then records the account and call id from the intent
 * extras, and once a non-zero id is known, startCallForeground replaces the placeholder under the
 * same notification id, 50000. The foreground type follows the camera and microphone permissions
 * and is reapplied when a permission result changes it. If going foreground fails, the call is
 * ended and the service stops.
 */
package com.mimezo.messenger.voip.p2p.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import com.mimezo.call.CallEndReason;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.messenger.voip.InitCallDebugSender;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnRequestPermissionsResult;
import com.mimezo.messenger.voip.group.service.GroupCallServiceHelpers;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.net.schema.UserItem;
import com.mimezo.support.Strings2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.LaunchActivity;

import java.util.Objects;

public final class CallService extends Service implements TaggedLogging, EventReceiver {
    /**
     * Set on the first onStartCommand and cleared when that service is destroyed.
     */
    public static volatile CallService instance;
    /**
     * Call being served; 0 means no real id yet, which onStartCommand checks before taking an id
     * and going foreground.
     */
    public long callId;
    /**
     * Account index from the start intent, 0 when absent; it picks the MessagesController and is
     * passed on to LaunchActivity.
     */
    public int currentAccount;
    /**
     * Type last applied by startCallForeground on API 33 and later; onEvent compares against it to
     * skip restarts that would change nothing.
     */
    public int foregroundServiceType;
    public final String logTag = "CallService";

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public final void onTimeout(int startId) {
        // The system calls this when a foreground time limit runs out; stopSelf(startId) stops the
        // service only if startId is the most recent start request.
        stopSelf(startId);
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // Same handling for the variant that also names the foreground service type.
        stopSelf(startId);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Lets onEvent widen the foreground type once camera or microphone access is granted;
        // onDestroy unsubscribes.
        EventBus.GLOBAL.subscribe(this, OnRequestPermissionsResult.KEY);
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Creating call service notification...");
        }
        // callId is still 0 here, because onCreate runs before the first onStartCommand.
        InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_onCreate");
        // The Builder(context, channelId) constructor needs API 26, so older versions post no
        // placeholder.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        try {
            GroupCallServiceHelpers.INSTANCE.checkActiveCallNotificationChannel(this);
            String groupChannelId = "active_group_call";
            // A minimal notification with only the app name puts the service in the foreground
            // before a call id arrives.
            Notification notification = new Notification.Builder(this, groupChannelId).setContentTitle(getString(R.string.AppName)).setSmallIcon(R.drawable.ic_call_default_24).setShowWhen(false).build();
            // API 33 and later pass the permission-based type, 29 to 32 pass 4 alone, and older
            // versions use the overload without a type.
            if (Build.VERSION.SDK_INT >= 33) {
                // Uses id 50000, the same id startCallForeground posts with, so the call
                // notification replaces this placeholder.
                startForeground(50000, notification, computeForegroundServiceType());
            } else if (Build.VERSION.SDK_INT >= 29) {
                startForeground(50000, notification, 4);
            } else {
                startForeground(50000, notification);
            }
            // Logged with call id 0 because no call is assigned yet.
            InitCallDebugSender.INSTANCE.logStepAsync(0L, "CallService_placeholderForeground");
        } catch (Throwable th) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().errorWithCause("Failed to start placeholder foreground", th);
            }
            InitCallDebugSender.INSTANCE.logStepAsync(0L, "CallService_placeholderFailed_" + th.getClass().getSimpleName());
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("On start call service...");
        }
        // A null intent gives account 0 and id 0.
        int account = intent != null ? intent.getIntExtra("account", 0) : 0;
        long id = intent != null ? intent.getLongExtra("id", 0L) : 0L;
        InitCallDebugSender.INSTANCE.logStepAsync(id, "CallService_onStartCommand");
        // instance is already set after an earlier start, so this branch handles repeated start
        // requests.
        if (instance != null) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("Call service is already started!");
            }
            // Only the first non-zero id is taken: a start with id 0 followed by one with id 42
            // takes 42 and goes foreground, while a later start with id 43 is ignored.
            if (this.callId == 0 && id != 0) {
                InitCallDebugSender.INSTANCE.logStepAsync(id, "CallService_assignRealCallId");
                this.currentAccount = account;
                this.callId = id;
                startCallForeground();
            }
        } else {
            // On a first start with id 0, only the onCreate placeholder stays up until a later
            // start brings a real id.
            instance = this;
            this.currentAccount = account;
            this.callId = id;
            if (id != 0) {
                startCallForeground();
            }
        }
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the
        // service on its own.
        return 2;
    }

    @Override
    public final void onDestroy() {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Destroying call service...");
        }
        InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_onDestroy");
        super.onDestroy();
        EventBus.GLOBAL.unsubscribe(this, OnRequestPermissionsResult.KEY);
        // Clears the static only while it points at this object, so a reference to another service
        // object is never dropped.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final void onEvent(Event event) {
        // Only permission results matter, and only from API 33, the level at which
        // startCallForeground passes a type.
        if ((event instanceof OnRequestPermissionsResult) && Build.VERSION.SDK_INT >= 33) {
            int nextType = computeForegroundServiceType();
            // Restarts foreground only on a change, e.g. granting the microphone turns 6 into 134.
            if (nextType != this.foregroundServiceType) {
                InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_refreshForegroundType_" + nextType);
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("apply a new foreground type " + nextType);
                }
                startCallForeground();
            }
        }
    }

    // Phone call (4), plus camera (64) and microphone (128) when granted, plus media playback (2).
    public final int computeForegroundServiceType() {
        int type = 4;
        // A result of 0 is PERMISSION_GRANTED.
        if (checkSelfPermission("android.permission.CAMERA") == 0) {
            type = 4 | 64;
        }
        if (checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
            type |= 128;
        }
        // With both granted the result is 4 | 64 | 128 | 2 = 198; with neither it is 6.
        return type | 2;
    }

    /**
     * Builds the call notification and makes it the foreground notification. On API 33 and later
     * the type comes from computeForegroundServiceType and is stored for onEvent. Any failure ends
     * the call with ForegroundServiceStartFailed and stops the service.
     */
    public final void startCallForeground() {
        String info;
        int callDuration;
        GroupCallServiceHelpers.INSTANCE.checkActiveCallNotificationChannel(this);
        Intent intent1 = new Intent(this, LaunchActivity.class);
        intent1.setAction("voip");
        intent1.putExtra("currentAccount", this.currentAccount);
        // Opens LaunchActivity with the voip action and the account; 33554432 is FLAG_MUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 50, intent1, 33554432);
        MessagesController messagesController = MessagesController.getInstance(this.currentAccount);
        // Looks up the call by callId and falls back to the current manager when no call matches.
        CallManager2 callManager = CallManager.findCall(this.callId);
        if (callManager == null) {
            callManager = CallManager2.currentManager;
        }
        if (callManager != null) {
            callDuration = callManager.getCallDuration();
        } else {
            callDuration = 0;
        }
        int callTime = callDuration;
        // Chronometer base is now minus the call duration, with negatives clamped to 0: a duration
        // of 5000 gives now - 5000, and -1 gives now.
        long when = System.currentTimeMillis() - (callTime >= 0 ? callTime : 0);
        // With no manager there is no user, so the name is empty and there is no avatar.
        UserItem callingUser = callManager != null ? messagesController.getUser(callManager.callCreationTime) : null;
        // Joins first and last name with a space and skips a null last name, then trims the
        // result.
        String userName = callingUser != null ? (callingUser.getFirstName() + (callingUser.getLastName() != null ? " " + callingUser.getLastName() : "")).trim() : "";
        // A blank name becomes a single space, so a non-empty string is always passed as the name
        // and text.
        if (userName.trim().isEmpty()) {
            info = " ";
        } else {
            info = userName;
        }
        Bitmap icon = callingUser != null ? GroupCallServiceHelpers.INSTANCE.getUserAvatarBitmap(callingUser) : null;
        Intent hangupIntent = new Intent(this, CallActionsReceiver.class);
        // The package-prefixed action that CallActionsReceiver matches, so the hang-up button ends
        // the call there.
        hangupIntent.setAction(getPackageName() + ".END_CALL");
        // 301989888 is FLAG_CANCEL_CURRENT combined with FLAG_MUTABLE.
        PendingIntent hangupPendingIntent = PendingIntent.getBroadcast(this, 1, hangupIntent, 301989888);
        // Throws NullPointerException right away if either PendingIntent is null.
        Objects.requireNonNull(contentIntent);
        Objects.requireNonNull(hangupPendingIntent);
        Notification notification;
        // Notification.CallStyle needs API 31. Older versions get a plain notification with a
        // title, text, large icon and an explicit end-call action.
        if (Build.VERSION.SDK_INT >= 31) {
            // The call style shows the other party and the hang-up button, with a chronometer from when.
            Person.Builder person = new Person.Builder().setName(info);
            if (icon != null) {
                person.setIcon(Icon.createWithAdaptiveBitmap(icon));
            }
            notification = new Notification.Builder(this, "active_group_call").setSmallIcon(R.drawable.ic_call_default_24).setContentIntent(contentIntent)
                    .setOngoing(true).setShowWhen(false).setUsesChronometer(true).setWhen(when).setCategory(Notification.CATEGORY_CALL)
                    .setStyle(Notification.CallStyle.forOngoingCall(person.build(), hangupPendingIntent)).build();
        } else {
            notification = new Notification.Builder(this, "active_group_call").setSmallIcon(R.drawable.ic_call_default_24).setContentIntent(contentIntent)
                    .setContentTitle(Strings2.getString(R.string.VoipOutgoingCall)).setContentText(info).setLargeIcon(icon).setOngoing(true).setShowWhen(false)
                    .addAction(R.drawable.ic_call_end_24, getString(R.string.VoipEndCall), hangupPendingIntent).setWhen(when).setUsesChronometer(true).build();
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // The type is stored before starting, so onEvent compares against the type applied
                // here.
                this.foregroundServiceType = computeForegroundServiceType();
                InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_startForegroundType_" + this.foregroundServiceType);
                startForeground(50000, notification, computeForegroundServiceType());
            } else {
                InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_startForegroundNoType");
                startForeground(50000, notification);
            }
        } catch (Throwable th) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().error("Failed to start foreground for CallService: " + th);
            }
            InitCallDebugSender.INSTANCE.logStepAsync(this.callId, "CallService_startForegroundFailed_" + th.getClass().getSimpleName());
            // On failure, the call found by callId, if any, is ended before the service stops
            // itself.
            CallManager2 activeManager = CallManager.findCall(this.callId);
            if (activeManager != null) {
                activeManager.endCall(CallEndReason.ForegroundServiceStartFailed);
            }
            stopSelf();
        }
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }
}
