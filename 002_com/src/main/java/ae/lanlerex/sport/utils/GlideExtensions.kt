/*
 * These extensions cancel any Glide request still bound to an ImageView before loading a new URL
 * into it, either as-is or circle-cropped.
 */
package ae.lanlerex.sport.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

fun ImageView.clearAndCircleLoad(url: String?) {
    Glide.with(this).clearAndCircleLoad(url, this)
}

fun RequestManager.clearAndCircleLoad(
    url: String?,
    view: ImageView,
) {
    clear(view)
    this
        .load(url)
        .circleCrop()
        .into(view)
}

fun ImageView.clearAndLoad(url: String?) {
    with(Glide.with(this)) {
        clear(this@clearAndLoad)
        load(url).into(this@clearAndLoad)
    }
}
