package com.mimezo.ui.calls

/**
 * The call screen's control buttons.
 */
enum class ActionType {
    Camera, Microphone, End, OutputDevice, RotateCamera
}
