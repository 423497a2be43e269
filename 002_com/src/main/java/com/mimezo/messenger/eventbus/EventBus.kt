/*
 * Routes events to receivers registered per event key, with one bus per account index plus a
 * separate global bus. Receivers subscribe to a key. Post looks up receivers by the event's
 * companion key, so payload-free singleton events act as their own key, while data-class events of
 * one type share their companion object as the key. In debug builds every call must come from the
 * main looper thread, and repeated registrations of the same receiver are reported.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
class EventBus(
    val account: Int
) : Loggable {
    companion object {
        @Volatile
        private var Instance = arrayOfNulls<EventBus>(3)

        /**
         * Double-checked locking: the first read skips the lock, then the slot is read again
         * inside synchronized, so two threads racing on one account create only one bus. Account
         * values index the three-slot array, so 0, 1 and 2 are the slots.
         */
        @JvmStatic
        fun getInstance(account: Int): EventBus {
            val instance = Instance[account]
            return if (instance == null) {
                synchronized(EventBus::class.java) {
                    val instance2 = Instance[account]
                    return instance2 ?: EventBus(account).also {
                        Instance[account] = it
                    }
                }
            } else {
                instance
            }
        }

        /**
         * The global bus uses account -1 and lives outside the per-account array, which gives it
         * the tag "EventBus(global)".
         */
        @JvmStatic
        val globalInstance = EventBus(-1)
    }

    override val tag: String = if (account == -1) "EventBus(global)" else "EventBus($account)"

    /**
     * All instances of one event type must return the same companion key, or receivers subscribed
     * to that key never see them.
     */
    interface Event {
        val companion: EventKey
    }

    interface EventKey

    interface EventReceiver {
        fun onEvent(event: Event)
    }

    /**
     * Each subscribe adds one entry per key, so unsubscribe needs the same list contents to remove
     * them again.
     */
    interface GlobalReceiver : EventReceiver {
        val globalEventSubscriptions: ArrayList<EventKey>

        fun subscribe() {
            globalEventSubscriptions.forEach {
                globalInstance.subscribe(this, it)
            }
        }

        fun unsubscribe() {
            globalEventSubscriptions.forEach {
                globalInstance.unsubscribe(this, it)
            }
        }
    }


    /**
     * Lists keep subscription order and may hold the same receiver several times. A list stays in
     * the map after it empties.
     */
    private val subscriptions = hashMapOf<EventKey, ArrayList<EventReceiver>>()

    /**
     * Runs only in debug builds and compares the current thread with the application handler's
     * looper thread. Release builds skip the check entirely.
     */
    private fun checkThread(event: EventKey) {
        if (BuildVars.DEBUG_VERSION) {
            if (Thread.currentThread() != ApplicationLoader.applicationHandler.looper.thread) {
                val exception = RuntimeException("EventBus methods allowed only from MAIN thread: $event")
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.critical("", exception)
                }
                throw exception
            }
        }
    }

    fun subscribe(receiver: EventReceiver, event: EventKey) {
        checkThread(event)

        val receivers = subscriptions.getOrPut(event) {
            arrayListOf()
        }

        receivers.add(receiver)

        // Counts copies of this receiver after adding it. Three copies log a warning when logs are
        // on, and ten copies throw. For example, subscribing the same screen ten times without
        // unsubscribing fails in debug.
        if (BuildVars.DEBUG_VERSION) {
            receivers.count {
                it == receiver
            }.takeIf {
                it >= 3
            }?.let {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Probably $it leaked receivers found for $event")
                }
                it
            }?.takeIf {
                it >= 10
            }?.let {
                throw RuntimeException("$event probably leaking, because $it leaked receivers found.")
            }
        }
    }

    /**
     * ArrayList.remove drops only the first match, so a receiver subscribed twice needs two
     * unsubscribes. An unknown key or receiver does nothing.
     */
    fun unsubscribe(receiver: EventReceiver, event: EventKey) {
        checkThread(event)

        subscriptions[event]?.remove(receiver)
    }

    fun post(event: Event) {
        checkThread(event.companion)
        // With no list for the key, nothing runs and the log reports 0 receivers.
        val receivers = subscriptions[event.companion]
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Post Event: $event (receivers = ${receivers?.size ?: 0})")
        }
        // Receivers run in subscription order, once per registration; a receiver may unsubscribe
        // while it is told (a screen that closes on the event), so the list is copied first.
        receivers?.toList()?.forEach {
            it.onEvent(event)
        }
    }
}
