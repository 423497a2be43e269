package com.mimezo.core.manager.permissions

import android.Manifest

/**
 * What a permission request is for: the manifest permissions it asks for, its request code and
 * whether a denial shows an explanation (PermissionsManager.getDialog).
 */
enum class PermissionSource(val manifestPermissions: Array<String>, val showAlert: Boolean) {
    Camera(arrayOf(Manifest.permission.CAMERA), true),
    ContactsRead(arrayOf(Manifest.permission.READ_CONTACTS), true),
    AvatarExternalStorage(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), true),
    PostNotifications(arrayOf(Manifest.permission.POST_NOTIFICATIONS), false),
    DiscoverCamera(arrayOf(Manifest.permission.CAMERA), false),
    DiscoverAudio(arrayOf(Manifest.permission.RECORD_AUDIO), false),
    DiscoverGeolocation(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), false);

    /** Each source asks under its own code, so the result maps back to it. */
    val requestCode: Int
        get() = REQUEST_CODE_BASE + ordinal

    companion object {
        private const val REQUEST_CODE_BASE = 200

        @JvmStatic
        fun fromRequestCode(requestCode: Int): PermissionSource? = entries.firstOrNull { it.requestCode == requestCode }
    }
}
