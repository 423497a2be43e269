/*
 * Backs a RecyclerView list of start-screen rows of three kinds: headers, media channels and topic
 * tags. Each item's own view type is mapped to an integer code, and onCreateViewHolder uses that
 * code to build the matching holder and binding. onBindViewHolder derives the same code again, so
 * each holder is cast to the type it was built as. The `selected` id list is shared by every media
 * and tag holder and decides their hovered look. Assigning a new list rebinds all rows.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.adapter.BaseAdapter
import ae.lanlerex.news.arch.adapter.BaseAdapterItem
import ae.lanlerex.news.arch.adapter.BaseViewHolder2
import ae.lanlerex.news.databinding.TwnewsItemStartHashtagBinding
import ae.lanlerex.news.databinding.TwnewsItemStartHeaderBinding
import ae.lanlerex.news.databinding.TwnewsItemStartTagBinding
import ae.lanlerex.news.utils.getStringResource
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import kotlin.properties.Delegates

/**
 * These codes must match in getItemViewType, onBindViewHolder and onCreateViewHolder, or a holder
 * gets cast to the wrong class.
 */
private const val VIEW_TYPE_HEADER = 0
private const val VIEW_TYPE_MEDIA = 1
private const val VIEW_TYPE_TAG = 2

class StartTagAdapter : BaseAdapter() {
    var onClickListener: OnTagClickListener? = null

    /**
     * The observer runs after every assignment, even of an equal list, and rebinds the whole list
     * so each row's isHovered is recomputed.
     */
    var selected: List<String> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry in items is assumed to be a StartItemModelView; any other item throws
        // ClassCastException here.
        return when ((items[position] as StartItemModelView).viewType) {
            StartTagViewType.HEADER -> VIEW_TYPE_HEADER
            StartTagViewType.MEDIA -> VIEW_TYPE_MEDIA
            StartTagViewType.TAG -> VIEW_TYPE_TAG
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as StartHeaderViewHolder).bind(items[position] as StartHeaderModelView)
            VIEW_TYPE_MEDIA -> (holder as StartMediaViewHolder).bind(items[position] as StartMediaModelView)
            VIEW_TYPE_TAG -> (holder as StartTagViewHolder).bind(items[position] as StartTagModelView)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                StartHeaderViewHolder(
                    TwnewsItemStartHeaderBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_MEDIA -> {
                // The listener is read at creation time, so a holder built before onClickListener
                // is assigned keeps the null value.
                StartMediaViewHolder(
                    TwnewsItemStartTagBinding.inflate(inflater, parent, false),
                    onClickListener,
                )
            }
            VIEW_TYPE_TAG -> {
                StartTagViewHolder(
                    TwnewsItemStartHashtagBinding.inflate(inflater, parent, false),
                    onClickListener,
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class StartHeaderViewHolder(
        private val binding: TwnewsItemStartHeaderBinding,
    ) : BaseViewHolder2(binding.root) {

        /**
         * The base class passes untyped items; the cast sends them to the typed overload below.
         */
        override fun bind(item: BaseAdapterItem) {
            bind(item as StartHeaderModelView)
        }

        fun bind(item: StartHeaderModelView) {
            with(binding) {
                tvHeaderName.setText(item.channelType.getStringResource())
            }
        }
    }

    inner class StartMediaViewHolder(
        private val binding: TwnewsItemStartTagBinding,
        private val onClick: OnTagClickListener? = null
    ) : BaseViewHolder2(binding.root) {

        override fun bind(item: BaseAdapterItem) {
            bind(item as StartMediaModelView)
        }

        fun bind(item: StartMediaModelView) {
            with(binding) {
                tvTagName.text = item.name

                root.setOnClickListener { onClick?.onMediaClick(item) }
                // Selection is shown through the hovered state, read from the adapter's `selected`
                // ids rather than the item's own selected flag.
                root.isHovered = item.id in selected

                item.image.let {
                    if (it == null) {
                        // Clearing first cancels any Glide load still pending for a recycled view,
                        // so an older image cannot land over the placeholder.
                        Glide.with(itemView).clear(ivPreview)
                        ivPreview.setImageResource(R.drawable.twnews_tag_image_placeholder)
                    } else {
                        // The news placeholder shows only while the load is running; image-less
                        // items get the tag placeholder instead.
                        Glide.with(itemView)
                            .load(it)
                            .placeholder(R.drawable.tw_shared_news_image_placeholder)
                            .into(ivPreview)
                    }
                }
            }
        }
    }

    inner class StartTagViewHolder(
        private val binding: TwnewsItemStartHashtagBinding,
        private val onClick: OnTagClickListener? = null
    ) : BaseViewHolder2(binding.root) {

        override fun bind(item: BaseAdapterItem) {
            bind(item as StartTagModelView)
        }

        fun bind(item: StartTagModelView) {
            with(binding) {
                tvTagName.text = item.name

                root.setOnClickListener { onClick?.onTagClick(item) }
                // The same id check as media rows, so both kinds light up from one `selected`
                // list.
                root.isHovered = item.id in selected
            }
        }
    }
}
