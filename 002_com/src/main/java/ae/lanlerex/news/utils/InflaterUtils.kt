/*
 * Inflates a layout using this ViewGroup as parent. The view is attached only when attachToRoot is
 * true.
 */
package ae.lanlerex.news.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}
