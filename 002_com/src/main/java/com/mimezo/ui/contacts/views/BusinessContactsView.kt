/*
 * Wraps a single RecyclerListView that fills the whole frame, using a vertical linear layout.
 * Callers reach the list through the public listView field, for example to attach an adapter.
 */
package com.mimezo.ui.contacts.views

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.setPaddingBottom
import com.mimezo.ui.framework.views.RecyclerListView

class BusinessContactsView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    
    val listView = RecyclerListView(context).apply {
        // The 100dp bottom padding, together with clipToPadding = false, lets the last rows scroll
        // up out of the bottom area while rows still draw inside the padding.
        setPaddingBottom(100.dp)
        clipToPadding = false
        layoutManager = LinearLayoutManager(context)
        // Change animations are turned off and their duration is 0, so rebinding an item replaces
        // it at once with no crossfade.
        itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
    }
        
    init {
        addView(listView, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
