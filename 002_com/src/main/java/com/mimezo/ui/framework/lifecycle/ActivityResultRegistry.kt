package com.mimezo.ui.framework.lifecycle

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.HashMap
import java.util.Stack

/**
 * Keeps one result launcher per LauncherType. Results are delivered to listener stacks held per
 * type.
 */
class ActivityResultRegistry {

    enum class LauncherType {
        FileChoose
    }

    private val registry: MutableMap<LauncherType, ActivityResultLauncher<Intent>> =
        HashMap<LauncherType, ActivityResultLauncher<Intent>>()
    private val listenersStacks: MutableMap<LauncherType, Stack<*>> = HashMap()

    /**
     * Replaces any launcher stored earlier for FileChoose. registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    fun registerLaunchers(activity: ComponentActivity) {
        registry[LauncherType.FileChoose] = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onChooseFileResult(result) }
    }

    /**
     * Only the listener at the top of the FileChoose stack receives the result. With no stack, or
     * an empty one, the result is dropped.
     */
    private fun onChooseFileResult(result: ActivityResult) {
        val callbacks: Stack<*>? = listenersStacks[LauncherType.FileChoose]
        if (callbacks == null) {
            return
        }
        if (!callbacks.isEmpty()) (callbacks.peek() as (ActivityResult) -> Unit)(result)
    }

    companion object {
        private val instance: ActivityResultRegistry =
            ActivityResultRegistry()

        fun getInstance(): ActivityResultRegistry {
            return instance
        }
    }
}
