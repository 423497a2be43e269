/*
 * Blanks the screen while something is close to the proximity sensor during a call and turns it
 * back on when the object moves away. activate registers this object for the default proximity
 * sensor and creates a proximity screen-off wake lock, keeping both in State.Activated. deactivate
 * unregisters the listener, releases the lock if it is held and returns to Deactivated. Each
 * sensor reading is compared with the sensor's maximum range, and turnScreen acquires the lock to
 * blank the screen or releases it to restore it. isScreenOn keeps repeated identical readings from
 * acquiring or releasing the lock again.
 */
package com.mimezo.messenger.voip

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager

import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

/**
 * Manager to handle proximity and screen locking
 */
class ScreenProximityManager :
    SensorEventListener,
    Loggable {
    /**
     * The suffix is appended to a fixed prefix to form the wake lock tag in activate.
     */
    companion object {
        /**
         * Tag for the proximity wake lock
         */
        const val PROXIMITY_TAG = ":voip-screen-prx"
    }

    /**
     * Also used as the tag for the debug logger wrapper in onSensorChanged.
     */
    override val tag: String = "ScreenProximityManager"

    /**
     * Current state of the manager
     */
    private var currentState: State = State.Deactivated

    /**
     * Stores state of the screen
     */
    private var isScreenOn = true

    /**
     * Activates the manager and starts listening
     *
     * Must be invoked from the UI thread
     */
    fun activate() {
        // The UI-thread assertion runs only in debug builds.
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        when (val state = currentState) {
            is State.Deactivated -> {
                // Without a context it returns while still Deactivated, so a later activate can
                // try again.
                val context = ApplicationLoader.applicationContext ?: return

                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // On a device without a proximity sensor, nothing is registered and the state
                // stays Deactivated, which makes a later deactivate a no-op.
                sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.let { proximitySensor ->
                    sensorManager.registerListener(
                        this,
                        proximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL,
                    )

                    // The lock is only created here; it is acquired later, when a near reading
                    // arrives in turnScreen.
                    val wakeLock =
                        powerManager.newWakeLock(
                            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                            "exampleapp$PROXIMITY_TAG",
                        )

                    currentState =
                        State.Activated(
                            sensor = proximitySensor,
                            wakelock = wakeLock,
                        )

                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Proximity sensor activated!")
                    }
                } ?: run {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("No proximity sensor found!")
                    }
                }
            }
            is State.Activated -> {
                // A repeated activate neither registers a second time nor creates another wake
                // lock.
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Proximity sensor is already activated!")
                }
            }
        }
    }

    /**
     * Deactivates ths manager
     */
    fun deactivate() {
        val context = ApplicationLoader.applicationContext ?: return

        when (val state = currentState) {
            is State.Activated -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Deactivating proximity manager...")
                }
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // Removes this listener from every sensor it was registered for.
                sensorManager.unregisterListener(this)
                // Releasing is guarded by isHeld because releasing a wake lock that is not held
                // throws.
                if (state.wakelock.isHeld) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Releasing wakelock...")
                    }
                    state.wakelock.release()
                }
                // Reset so the next activation starts from screen on; otherwise, if it were left
                // false, the first near reading would equal the stored value and would not blank
                // the screen.
                isScreenOn = true
                currentState = State.Deactivated
            }
            is State.Deactivated -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Proximity manager already deactivated.")
                }
            }
        }
    }

    /**
     * Turns the screen on or off by acquiring wake locks
     */
    private fun turnScreen(state: State.Activated, screenOn: Boolean) {
        // Only a change from the stored value acts, so a run of identical readings touches the
        // lock once.
        if (isScreenOn != screenOn) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Changing screen on from $isScreenOn to $screenOn...")
            }

            isScreenOn = screenOn

            if (!screenOn) {
                if (!state.wakelock.isHeld) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Acquire wakelock")
                    }
                    // It is acquired without a timeout and held until a far reading or deactivate
                    // releases it.
                    state.wakelock.acquire()
                }
            } else {
                if (state.wakelock.isHeld) {
                    state.wakelock.release()
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Release wakelock")
                    }
                }
            }
        }
    }

    /**
     * Handles proximity sensor change event
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("onSensorChanged")
        }

        when (val state = currentState) {
            is State.Activated -> {
                // A null event or one from another sensor type is ignored and only logged in debug
                // builds.
                if (event?.sensor?.type == Sensor.TYPE_PROXIMITY) {
                    val distance = event.values[0]

                    if (BuildVars.DEBUG_VERSION) {
                        Loggable.getDebugLoggerWrapper(tag).d("onSensorChanged (distance = $distance)")
                    }

                    // Only a reading below maximumRange counts as near. With a maximum range of
                    // 5.0, a reading of 0.0 blanks the screen, while a reading of 5.0 turns it
                    // back on.
                    if (distance < state.sensor.maximumRange) {
                        turnScreen(state, false)
                    } else {
                        turnScreen(state, true)
                    }
                } else {
                    if (BuildVars.DEBUG_VERSION) {
                        Loggable.getDebugLoggerWrapper(tag).w("onSensorChanged with event type = ${event?.sensor?.type}")
                    }
                }
            }

            is State.Deactivated -> {
                // Events that arrive while Deactivated are logged and otherwise ignored.
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.e("onSensorChanged invoked when proximity manager in deactivated state!")
                }
            }
        }
    }

    /**
     * Accuracy changes do not affect the near or far decision, so they are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * The sensor and wake lock exist only in Activated, so code holding Deactivated cannot reach
     * them.
     */
    sealed interface State {
        data class Activated(val sensor: Sensor, val wakelock: PowerManager.WakeLock) : State

        data object Deactivated : State
    }
}
