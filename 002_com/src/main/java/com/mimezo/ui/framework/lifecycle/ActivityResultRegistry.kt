/*
 * Routes activity results to screens through one shared registry. registerLaunchers creates a
 * StartActivityForResult launcher for an activity and stores it under FileChoose. registerListener
 * pushes a screen onto that type's stack and returns the stored launcher. When a result arrives,
 * only the listener on top of the FileChoose stack receives it. registerLaunchers must run before
 * registerListener, or the returned launcher is null.
 */
package com.mimezo.ui.framework.lifecycle

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.HashMap
import java.util.Stack

class ActivityResultRegistry {

    enum class LauncherType {
        FileChoose
    }

    /** A screen waiting for the result of a launch it made through [registerListener]. */
    interface LauncherListener {
        fun onLauncherResult(launcherType: LauncherType, activityResult: ActivityResult)
    }

    private val registry: MutableMap<LauncherType, ActivityResultLauncher<Intent>> =
        HashMap<LauncherType, ActivityResultLauncher<Intent>>()
    /**
     * Holds one stack per type, created on first registerListener. The newest registered, not yet
     * removed listener is on top.
     */
    private val listenersStacks: MutableMap<LauncherType, Stack<*>> = HashMap()

    fun registerLaunchers(activity: ComponentActivity) {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onChooseFileResult(result) }
        registry[LauncherType.FileChoose] = launcher
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && registry[LauncherType.FileChoose] === launcher) {
                registry.remove(LauncherType.FileChoose)
            }
        })
    }

    private fun onChooseFileResult(result: ActivityResult) {
        val callbacks: Stack<*>? = listenersStacks[LauncherType.FileChoose]
        if (callbacks == null) {
            return
        }
        // With no listeners, or an empty stack, the result is dropped.
        if (!callbacks.isEmpty()) (callbacks.peek() as LauncherListener).onLauncherResult(LauncherType.FileChoose, result)
    }

    /** Puts [listener] on top of the type's stack (it gets the next result) and returns the type's launcher. */
    @Suppress("UNCHECKED_CAST")
    fun registerListener(type: LauncherType, listener: LauncherListener): ActivityResultLauncher<Intent>? {
        (listenersStacks.getOrPut(type) { Stack<LauncherListener>() } as Stack<LauncherListener>).push(listener)
        // Null if no activity has registered a launcher, or its activity was destroyed.
        return registry[type]
    }

    fun unregisterListener(type: LauncherType, listener: LauncherListener) {
        // Removes the listener wherever it sits in the stack, not only from the top. Does nothing
        // if it is absent.
        listenersStacks[type]?.remove(listener)
    }

    companion object {
        private val instance: ActivityResultRegistry =
            ActivityResultRegistry()

        fun getInstance(): ActivityResultRegistry {
            return instance
        }
    }
}
