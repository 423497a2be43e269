/*
 * News image taken from a drawable resource id and set directly on the view.
 */
package ae.lanlerex.shared.ui.news

import androidx.annotation.DrawableRes

data class ResourceNewsImage(@DrawableRes val resourceId: Int) : NewsImage()
