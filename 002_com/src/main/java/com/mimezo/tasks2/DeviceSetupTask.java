/*
 * Runs one sensor, audio-buffer, preference, telephony or notification step against a shared
 * ChatState, chosen by a switch on taskId. Case 3 fills sensorManager and the sensor fields. Cases
 * 0 and 5 read those fields to unregister or register the owner as a listener, so case 3 has to
 * have run before them. Each step writes its results straight into the owner's fields and returns
 * nothing.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioRecord;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Runs one of the owner's setup or teardown steps, chosen by taskId.
public final class DeviceSetupTask implements Runnable {
    /**
     * Selects the switch branch. Values 0 to 5 have their own branches; any other value falls to
     * default, which does the same as 1.
     */
    public final int taskId;
    /**
     * Every branch reads or writes this object's fields, and branches 0, 4 and 5 also pass it as
     * the sensor listener or notification observer.
     */
    public final ChatState owner;

    public DeviceSetupTask(ChatState chatState, int taskId) {
        this.taskId = taskId;
        this.owner = chatState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        ChatState chatState = this.owner;
        switch (i) {
            // Case 0 removes the owner as listener from each sensor it holds. Case 3 keeps either
            // the gravity and linear pair or the accelerometer, so some of the three motion fields
            // are null and are skipped.
            case 0:
                Sensor sensor = chatState.linearAccelSensor;
                SensorManager sensorManager = chatState.sensorManager;
                if (sensor != null) {
                    sensorManager.unregisterListener(chatState, sensor);
                }
                Sensor sensor2 = chatState.gravitySensor;
                if (sensor2 != null) {
                    sensorManager.unregisterListener(chatState, sensor2);
                }
                Sensor sensor3 = chatState.accelerometerSensor;
                if (sensor3 != null) {
                    sensorManager.unregisterListener(chatState, sensor3);
                }
                sensorManager.unregisterListener(chatState, chatState.proximitySensor);
                return;
            // Case 1 and the default branch make the same updateSensors call.
            case 1:
                chatState.updateSensors(true, true, false, false);
                return;
            case 2:
                try {
                    // Capture is fixed at 16000 Hz. The arguments 16 and 2 are
                    // AudioFormat.CHANNEL_IN_MONO and ENCODING_PCM_16BIT.
                    chatState.sampleRate = 16000;
                    int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                    // getMinBufferSize returns a negative error code for unsupported settings. The
                    // 1280-byte fallback is 40 ms of 16 kHz 16-bit mono (16000 × 2 × 0.04).
                    if (minBufferSize <= 0) {
                        minBufferSize = 1280;
                    }
                    chatState.bufferSize = minBufferSize;
                    // Five direct buffers of bufferSize bytes each are preallocated in native byte
                    // order. With the fallback size that is 5 × 1280 = 6400 bytes in the pool.
                    for (int i4 = 0; i4 < 5; i4++) {
                        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(chatState.bufferSize);
                        allocateDirect.order(ByteOrder.nativeOrder());
                        chatState.bufferPool.add(allocateDirect);
                    }
                    return;
                } catch (Exception e) {
                    Logger2.logException(e);
                    return;
                }
            // Case 3 loads the four playback speeds, defaulting to 1.0 for normal and 1.8 for
            // fast, then looks up sensors and creates the wake lock.
            case 3:
                try {
                    chatState.playbackSpeed = AppSettings.getPreferences().getFloat("playbackSpeed", 1.0f);
                    chatState.musicPlaybackSpeed = AppSettings.getPreferences().getFloat("musicPlaybackSpeed", 1.0f);
                    chatState.fastPlaybackSpeed = AppSettings.getPreferences().getFloat("fastPlaybackSpeed", 1.8f);
                    chatState.fastMusicPlaybackSpeed = AppSettings.getPreferences().getFloat("fastMusicPlaybackSpeed", 1.8f);
                    SensorManager sensorManager2 = (SensorManager) AppContext.context.getSystemService("sensor");
                    chatState.sensorManager = sensorManager2;
                    // Sensor types 10, 9, 1 and 8 are the platform's linear acceleration, gravity,
                    // accelerometer and proximity types.
                    chatState.linearAccelSensor = sensorManager2.getDefaultSensor(10);
                    Sensor defaultSensor = chatState.sensorManager.getDefaultSensor(9);
                    chatState.gravitySensor = defaultSensor;
                    // If either sensor of the pair is missing, both are cleared and the raw
                    // accelerometer is used instead, so later steps never see only half the pair.
                    if (chatState.linearAccelSensor == null || defaultSensor == null) {
                        if (BuildVars.LOGS_ENABLED) {
                            Logger2.log("gravity or linear sensor not found");
                        }
                        chatState.accelerometerSensor = chatState.sensorManager.getDefaultSensor(1);
                        chatState.linearAccelSensor = null;
                        chatState.gravitySensor = null;
                    }
                    chatState.proximitySensor = chatState.sensorManager.getDefaultSensor(8);
                    PowerManager powerManager = (PowerManager) AppContext.context.getSystemService("power");
                    // Flag 32 is PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK.
                    chatState.proximityWakeLock = powerManager.newWakeLock(32, "messenger:proximity_lock");
                } catch (Exception e2) {
                    Logger2.logException(e2);
                }
                // A separate try lets the call-state listener be registered even when sensor setup
                // failed.
                try {
                    PhoneListener phoneListener = new PhoneListener(chatState);
                    TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getSystemService("phone");
                    if (telephonyManager != null) {
                        // 32 is PhoneStateListener.LISTEN_CALL_STATE. With no telephony service
                        // nothing is registered.
                        telephonyManager.listen(phoneListener, 32);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    Logger2.logException(e3);
                    return;
                }
            case 4:
                // Subscribes the owner to seven notification ids on each of the three instances 0,
                // 1 and 2. The global registration for 142 sits inside the loop, so it is
                // requested three times.
                for (int i6 = 0; i6 < 3; i6++) {
                    NotificationCenter.getInstance(i6).addObserver(chatState, 94);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 87);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 1);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 5);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 33);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 57);
                    NotificationCenter.getInstance(i6).addObserver(chatState, 23);
                    NotificationCenter.getGlobalInstance().addObserver(chatState, 142);
                }
                return;
            // Case 5 registers the owner as listener for each held sensor.
            case 5:
                Sensor sensor4 = chatState.gravitySensor;
                SensorManager sensorManager3 = chatState.sensorManager;
                if (sensor4 != null) {
                    // Motion sensors use a 30000-microsecond sampling period, about 33 Hz;
                    // proximity uses 3, SENSOR_DELAY_NORMAL.
                    sensorManager3.registerListener(chatState, sensor4, 30000);
                }
                Sensor sensor5 = chatState.linearAccelSensor;
                if (sensor5 != null) {
                    sensorManager3.registerListener(chatState, sensor5, 30000);
                }
                Sensor sensor6 = chatState.accelerometerSensor;
                if (sensor6 != null) {
                    sensorManager3.registerListener(chatState, sensor6, 30000);
                }
                sensorManager3.registerListener(chatState, chatState.proximitySensor, 3);
                return;
            default:
                chatState.updateSensors(true, true, false, false);
                return;
        }
    }
}
