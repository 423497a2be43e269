/*
 * Tags each video state with an integer code, 0 to 2, in type.
 */
package com.mimezo.messenger.voip.instance

enum class NativeVideoStateType(val type: Int) {
    Inactive(0),
    Paused(1),
    Active(2)
}
