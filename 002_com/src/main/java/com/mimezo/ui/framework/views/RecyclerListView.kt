/*
 * Subclass of the shared RecyclerListView that lets a selector type of -1 clear the selector
 * drawable. It also re-exports the base SelectionAdapter and a plain view holder under this
 * package.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.clicks.Theme

open class RecyclerListView : com.mimezo.ui.Components.RecyclerListView {

    @Suppress("unused")
    constructor(context: Context, resourcesProvider: Theme.ResourcesProvider?) : super(context, null)
    constructor(context: Context) : super(context, null)

    override fun setSelectorType(type: Int) {
        // Type -1 drops the selector drawable before the base class handles the type.
        if (type == -1) {
            selectorDrawable = null
        }

        super.setSelectorType(type)
    }

    abstract class SelectionAdapter : com.mimezo.ui.Components.RecyclerListView.SelectionAdapter()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
