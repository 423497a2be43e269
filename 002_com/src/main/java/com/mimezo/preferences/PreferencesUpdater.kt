package com.mimezo.preferences

import java.util.concurrent.atomic.AtomicBoolean

class PreferencesUpdater(private val kind: Int, private val delegate: suspend (MutablePreferences) -> Any?) {
    /**
     * Kind 0 requires the delegate to return a MutablePreferences, or the cast throws; other kinds
     * ignore the delegate's result.
     */
    suspend fun update(prefs: MutablePreferences): MutablePreferences =
        when (kind) {
            // Applies the delegate, then freezes the instance it returns.
            0 ->
                (delegate(prefs) as MutablePreferences).also {
                    (it.frozenState.frozen as AtomicBoolean).set(true)
                }
            // Applies the delegate to a mutable copy and returns that copy.
            else -> MutablePreferences(prefs.asMap().toMutableMap(), false).also { delegate(it) }
        }
}
