/*
 * Enumerates nine action bar item kinds; Gap is one of the entries.
 */
package com.mimezo.ui.groupcalls

enum class ActionBarItemType {
    Presentation,
    Participants,
    Chat,
    RaiseHand,
    Invite,
    NoiseSuppression,
    AudioSource,
    ShareLink,
    Gap,
}
