/*
 * Keeps a proximity screen-off wake lock in step with the proximity sensor. activate moves from
 * InactiveState to ActivatedState only when an application context and a proximity sensor exist;
 * it registers this object as the sensor listener and creates the wake lock without acquiring it.
 * Each proximity reading then goes through setScreenOn, which acquires the lock when near and
 * releases it when far. deactivate unregisters the listener, releases any held lock and returns to
 * InactiveState. Any state other than these two throws ParcelRuntimeException.
 */
package com.mimezo.calls

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import com.mimezo.core.ParcelRuntimeException
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.core4.ToStringHelper
import com.mimezo.tasks2.AppContext
import com.mimezo.messenger.BuildVars

/**
 * Turns the screen off while the proximity sensor reports NEAR and back on when it reports FAR.
 */
class ScreenProximityManager : SensorEventListener, TaggedLogging {
    /**
     * ActivatedState carries the sensor and the wake lock; both exist only between activate and
     * deactivate.
     */
    var state: SpeakerState = InactiveState

    /**
     * Records the last screen state requested through setScreenOn, not whether the display is
     * actually on. It starts true and is reset to true on deactivate.
     */
    var screenOn = true

    fun activate() {
        when (val currentState = state) {
            is InactiveState -> {
                val ctx = AppContext.applicationContext
                if (ctx != null) {
                    val sensorManager = ctx.getSystemService(
                        Context.SENSOR_SERVICE,
                    ) as SensorManager
                    val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val proximitySensor =
                        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                    if (proximitySensor != null) {
                        sensorManager.registerListener(
                            this,
                            proximitySensor,
                            SensorManager.SENSOR_DELAY_NORMAL,
                        )
                        // PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the screen off while it is held and
                        // the sensor reports near. It is acquired only in setScreenOn.
                        val wakeLock = pm.newWakeLock(
                            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                            "lanlerex:voip-screen-prx",
                        )
                        // If the context or the sensor is missing, the state stays inactive, so a
                        // later activate call tries again.
                        state = ActivatedState(proximitySensor, wakeLock)
                        if (BuildVars.LOGS_ENABLED) {
                            asLogger().debug("Proximity sensor activated!")
                        }
                    } else if (BuildVars.LOGS_ENABLED) {
                        asLogger().debug("No proximity sensor found!")
                    }
                }
            }

            is ActivatedState -> {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("Proximity sensor is already activated!")
                }
            }

            else -> throw ParcelRuntimeException(6)
        }
    }

    fun deactivate() {
        val ctx = AppContext.applicationContext
        // Without a context, the call returns early and leaves an activated state, its listener
        // and any held lock untouched.
        if (ctx == null) {
            return
        }

        when (val currentState = state) {
            is InactiveState -> {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("Proximity manager already deactivated.")
                }
            }

            is ActivatedState -> {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("Deactivating proximity manager...")
                }
                val sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager.unregisterListener(this)
                if (currentState.wakeLock.isHeld) {
                    if (BuildVars.LOGS_ENABLED) {
                        asLogger().debug("Releasing wakelock...")
                    }
                    currentState.wakeLock.release()
                }
                // Reset so that after the next activation, the first near reading counts as a
                // change and acquires the lock.
                screenOn = true
                state = InactiveState
            }

            else -> throw ParcelRuntimeException(6)
        }
    }

    /**
     * Does nothing when the requested value equals screenOn, so repeated readings on the same side
     * neither reacquire nor re-release. The isHeld checks keep acquire and release paired even if
     * screenOn and the lock state drift apart.
     */
    fun setScreenOn(
        activatedState: ActivatedState,
        screenOn: Boolean,
    ) {
        val wakeLock = activatedState.wakeLock
        if (this.screenOn != screenOn) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug(
                    "Changing screen on from ${this.screenOn} to $screenOn...",
                )
            }
            this.screenOn = screenOn
            if (!screenOn) {
                if (!wakeLock.isHeld) {
                    if (BuildVars.LOGS_ENABLED) {
                        asLogger().debug("Acquire wakelock")
                    }
                    wakeLock.acquire()
                }
            } else if (wakeLock.isHeld) {
                wakeLock.release()
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("Release wakelock")
                }
            }
        }
    }

    override fun getTag(): String {
        return "ScreenProximityManager"
    }

    override fun asLogger(): BaseLogger {
        return ToStringHelper.toLogger(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (val currentState = state) {
            is InactiveState -> {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().error(
                        "onSensorChanged invoked when proximity manager in deactivated state!",
                    )
                }
            }

            is ActivatedState -> {
                // Null events and events from other sensor types are ignored.
                val eventSensorType: Int? = event?.sensor?.type
                val isProximityEvent = eventSensorType != null &&
                        Sensor.TYPE_PROXIMITY ==
                        eventSensorType

                if (isProximityEvent) {
                    // Example: with a maximumRange of 5.0, a reading of 0.0 counts as near and a
                    // reading of 5.0 as far.
                    val distance = event!!.values[0]
                    val maxRange = currentState.sensor.maximumRange
                    if (distance < maxRange) {
                        // NEAR
                        setScreenOn(currentState, false)
                    } else {
                        // FAR
                        setScreenOn(currentState, true)
                    }
                }
            }

            else -> throw ParcelRuntimeException(6)
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes play no part in the near/far decision.
     */
    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {}
}
