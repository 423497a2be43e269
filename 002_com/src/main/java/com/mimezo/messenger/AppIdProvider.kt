/*
 * Obtains two identifiers, an app id and an installation id, from asynchronous fetches that
 * subclasses implement, and lets callers block briefly until each is known. init starts both
 * fetches. Each callback, or an exception thrown while starting a fetch, moves the matching state
 * out of Fetching and releases its latch. The getters read the current state: Fetched returns the
 * id and Failed returns null. Fetching waits up to ten seconds on the latch and then reads the
 * state again; a timeout or an exception during the wait marks the id Failed.
 */
package com.mimezo.messenger

import android.content.Context

import com.mimezo.core.logging.Loggable

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

abstract class AppIdProvider : Loggable {

    sealed interface State {
        data class Fetching(val latch: CountDownLatch) : State
        data class Fetched(val result: String) : State
        data object Failed : State
    }

    override val tag: String = "AppIdProvider"

    /**
     * Both states start as Fetching, so a getter called before init waits the full ten seconds and
     * then records Failed.
     */
    private var appIdState: State = State.Fetching(CountDownLatch(1))
    private var installationIdState: State = State.Fetching(CountDownLatch(1))

    fun init(context: Context) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Initializing AppProvider...")
        }
        val start = System.currentTimeMillis()
        try {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Fetching app id...")
            }
            fetchAppId(context) {
                // Time is measured from the start of init, so the installation id's logged time
                // also covers the app id fetch setup.
                val time = System.currentTimeMillis() - start
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("App id fetched in ${time}ms (id = ${(it as? State.Fetched)?.result})")
                }
                updateAppIdState(it)
            }
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch app id", e)
            }
            updateAppIdState(State.Failed)
        }

        // The installation id fetch is attempted even if starting the app id fetch threw.
        try {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Fetching installation id...")
            }
            fetchInstallationId(context) {
                val time = System.currentTimeMillis() - start
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Installation id fetched in ${time}ms (id = ${(it as? State.Fetched)?.result})")
                }
                updateInstallationIdState(it)
            }
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e("Unable to fetch installation id", e)
            }
            updateInstallationIdState(State.Failed)
        }
    }

    fun getAppId(): String? {
        val state = appIdState
        return when (state) {
            is State.Fetching -> {
                try {
                    if (state.latch.await(10, TimeUnit.SECONDS)) {
                        // Once the latch opens, the recursive call reads the state again, which
                        // updateAppIdState set before releasing the latch.
                        getAppId()
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("Reached timeout while fetching app id.")
                        }
                        // Recording Failed releases the latch for other waiters and makes later
                        // calls return null at once, until a late callback replaces the state.
                        updateAppIdState(State.Failed)
                        null
                    }
                } catch (t: Throwable) {
                    updateAppIdState(State.Failed)
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e("Exception while waiting for app id", t)
                    }
                    null
                }
            }
            is State.Failed -> {
                null
            }
            is State.Fetched -> {
                state.result
            }
        }
    }

    fun getInstallationId(): String? {
        val state = installationIdState
        return when (state) {
            is State.Fetching -> {
                try {
                    if (state.latch.await(10, TimeUnit.SECONDS)) {
                        getInstallationId()
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e("Reached timeout while fetching installation id.")
                        }
                        updateInstallationIdState(State.Failed)
                        null
                    }
                } catch (t: Throwable) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e("Exception while waiting for installation id", t)
                    }
                    updateInstallationIdState(State.Failed)
                    null
                }
            }
            is State.Failed -> {
                null
            }
            is State.Fetched -> {
                state.result
            }
        }
    }

    /**
     * Starts an app id request.
     */
    abstract fun fetchAppId(context: Context, callback: (State) -> Unit)

    /**
     * Starts an installation id request.
     */
    abstract fun fetchInstallationId(context: Context, callback: (State) -> Unit)

    /**
     * The new state is assigned before the countdown, so released waiters read it. Only a Fetching
     * state has a latch to release, so later updates just overwrite the state.
     */
    private fun updateAppIdState(newState: State) {
        val oldState = appIdState
        appIdState = newState
        if (oldState is State.Fetching) {
            oldState.latch.countDown()
        }
    }

    private fun updateInstallationIdState(newState: State) {
        val oldState = installationIdState
        installationIdState = newState
        if (oldState is State.Fetching) {
            oldState.latch.countDown()
        }
    }
}
