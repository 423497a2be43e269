package com.mimezo.ui.settings

/** The settings screen's action bar items; their ordinals are the item ids. */
enum class ActionBarItemType {
    Qr,
    Search,
    EditProfile,
    SetUsername,
    SetNewPhoto,
    SetAsMain,
    SaveToGallery,
    Delete,
    AddAccount,
    LogOut,
}
