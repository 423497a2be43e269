/*
 * Holds a screen's built views, exposing the root KotlinFragment installs.
 */
package com.mimezo.ui.framework.fragment

import android.view.View

interface IFragmentViews {
    val fragmentView: View
}
