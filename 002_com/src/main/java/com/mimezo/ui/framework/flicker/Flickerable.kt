/*
 * Lets FlickerDrawer ask whether an attached item currently needs redrawing.
 */
package com.mimezo.ui.framework.flicker

interface Flickerable {
    val isFlickeringEnabled: Boolean
}
