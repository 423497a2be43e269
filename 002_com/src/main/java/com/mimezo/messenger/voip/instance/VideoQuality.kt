/*
 * Tags each video quality level with an integer code, 0 to 2, in quality.
 */
package com.mimezo.messenger.voip.instance

enum class VideoQuality(val quality: Int) {
    Small(0),
    Medium(1),
    Full(2)
}
