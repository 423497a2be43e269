/*
 * Tags each capture source with an integer code, 0 to 2, in type.
 */
package com.mimezo.messenger.voip.instance

enum class NativeVideoCapturerSource(val type: Int) {
    BackCamera(0),
    FrontCamera(1),
    Screen(2)
}
