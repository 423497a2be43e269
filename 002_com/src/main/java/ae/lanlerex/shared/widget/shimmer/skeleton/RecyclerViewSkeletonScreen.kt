/*
 * Swaps adapters on one RecyclerView. show installs an inner adapter of unbound placeholder rows,
 * and hide puts back the adapter given at construction.
 */
package ae.lanlerex.shared.widget.shimmer.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [count] copies of [itemLayout] in place of [actualAdapter] until [hide] puts it back.
 */
class RecyclerViewSkeletonScreen(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?,
    @LayoutRes private val itemLayout: Int,
    private val count: Int = 10
) {

    private val skeletonAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        ) {}

        // The rows are static placeholders, so nothing is bound.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    fun hide() {
        // Checked by identity: if another adapter was set after show, hide leaves it in place
        // instead of overwriting it.
        if (recyclerView.adapter === skeletonAdapter) recyclerView.adapter = actualAdapter
    }
}

/** Puts a skeleton of [itemLayout] rows over this list; [RecyclerViewSkeletonScreen.hide] restores [adapter]. */
fun RecyclerView.showSkeleton(adapter: RecyclerView.Adapter<*>?, @LayoutRes itemLayout: Int): RecyclerViewSkeletonScreen =
    RecyclerViewSkeletonScreen(this, adapter, itemLayout).also { it.show() }
