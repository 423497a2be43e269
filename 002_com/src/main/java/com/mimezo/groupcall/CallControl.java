/*
 * Enumerates six call controls, from camera and microphone to camera rotation.
 */
package com.mimezo.groupcall;

public enum CallControl {
    Camera,
    Microphone,
    End,
    OutputDevice,
    More,
    RotateCamera
}
