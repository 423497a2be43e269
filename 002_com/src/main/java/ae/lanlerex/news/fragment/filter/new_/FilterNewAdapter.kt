/*
 * Shows a mixed list of filter rows: category headings, media channel options, tag options and
 * channel-type options. getItemViewType maps each model class to an integer code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the holder and
 * item back to their concrete types before binding. Selection rows pass row taps, and checkbox
 * changes made by the user, to the shared FilterNewClickListener; the adapter never changes
 * selection itself. Every assignment to one of the observable properties redraws the whole list
 * through notifyDataSetChanged.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.BaseViewHolder
import ae.lanlerex.news.databinding.TwnewsItemFilterNewChannelCategoryBinding
import ae.lanlerex.news.databinding.TwnewsItemFilterNewChannelCategoryOptionBinding
import ae.lanlerex.news.databinding.TwnewsItemFilterNewChannelOptionBinding
import ae.lanlerex.news.utils.getFilterResource
import ae.lanlerex.news.utils.getStringResource

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlin.properties.Delegates

/**
 * The listener is handed to every selectable holder, so media, tag and type-option taps all reach
 * the same callback object.
 */
class FilterNewAdapter(
    private val listener: FilterNewClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Heading row with no click handling; its title comes from channelType.getStringResource().
     */
    inner class FilterNewTypeViewHolder(
        private val binding: TwnewsItemFilterNewChannelCategoryBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * The cast fails at runtime if the item is not a FilterNewTypeModelView; onBindViewHolder
         * avoids this by pairing holder and item types.
         */
        override fun bind(item: Any?) {
            bind(item as FilterNewTypeModelView)
        }

        fun bind(item: FilterNewTypeModelView) {
            binding.title.setText(item.channelType.getStringResource())
        }
    }

    inner class FilterNewMediaViewHolder(
        private val binding: TwnewsItemFilterNewChannelOptionBinding,
        private val listener: FilterNewClickListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            bind(item as FilterNewMediaModelView)
        }

        fun bind(item: FilterNewMediaModelView) {
            // The image is cropped to a circle, and the white color resource shows until the load
            // finishes.
            Glide.with(itemView.context).load(item.image)
                .circleCrop().placeholder(R.color.twnews_white)
                .into(binding.twnewsChannelLogoIv)

            // A recycled view may still carry the checkbox listener from its previous bind, and
            // setting isChecked here can fire it; the isPressed check in that listener keeps this
            // programmatic change from reporting a selection.
            binding.checkbox.isChecked = item.isSelected
            binding.twnewsFavoriteTitleTv.text = item.name

            // getQuantityString picks the plural form from the first count and formats the second
            // into the text, so a count of 1 and a count of 5 can use different wording.
            binding.twnewsFaviriteSubtitleTv.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers,
                    item.subscriberCount,
                    item.subscriberCount
                )

            binding.root.setOnClickListener {
                listener.selectMediaOption(item)
            }

            // Only react to changes made by the user, not to programmatic updates
            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    listener.selectMediaOption(item)
                }
            }
        }
    }

    /**
     * Uses the same option layout as the media row, but shows a fixed topics icon instead of
     * loading an image.
     */
    inner class FilterNewTagViewHolder(
        private val binding: TwnewsItemFilterNewChannelOptionBinding,
        private val listener: FilterNewClickListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            bind(item as FilterNewTagModelView)
        }

        fun bind(item: FilterNewTagModelView) {
            binding.checkbox.isChecked = item.isSelected
            binding.twnewsFavoriteTitleTv.text = item.name

            binding.twnewsFaviriteSubtitleTv.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers,
                    item.subscriberCount,
                    item.subscriberCount
                )

            binding.root.setOnClickListener {
                listener.selectTagOption(item)
            }

            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    listener.selectTagOption(item)
                }
            }

            binding.twnewsChannelLogoIv.setImageResource(R.drawable.twnews_ic_topics)
        }
    }

    /**
     * The label comes from getFilterResource rather than the getStringResource used by headings,
     * and checkbox state is not set from the item here.
     */
    inner class FilterNewTypeOptionViewHolder(
        private val binding: TwnewsItemFilterNewChannelCategoryOptionBinding,
        private val listener: FilterNewClickListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            bind(item as FilterNewTypeOptionModelView)
        }

        fun bind(item: FilterNewTypeOptionModelView) {

            binding.title.setText(item.channelType.getFilterResource())

            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed)
                    listener.selectTypeOption(item)
            }
            binding.root.setOnClickListener {
                listener.selectTypeOption(item)
            }
        }
    }

    /**
     * Positions in every adapter callback index into this list, so replacing it also replaces the
     * row order.
     */
    var items: List<FilterNewItemModelView> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Each assignment, even of an equal list, triggers a full notifyDataSetChanged.
     */
    var selectedChannelMediaId: List<String> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var selectedChannelTopicId: List<String> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var filterName: String by Delegates.observable("") { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The codes must match those in onCreateViewHolder: 0 heading, 1 media, 2 tag, 3 type option.
     * For example, a FilterNewTagModelView at position 4 returns 2, which produces a
     * FilterNewTagViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item is FilterNewMediaModelView -> {
                1
            }
            item is FilterNewTagModelView -> {
                2
            }
            item is FilterNewTypeModelView -> {
                0
            }
            item is FilterNewTypeOptionModelView -> {
                3
            }
            else -> {
                // Any other FilterNewItemModelView subclass in items crashes here, during layout.
                throw IllegalArgumentException("Invalid type of data " + position)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        // The item casts succeed because each holder was created for the view type that
        // getItemViewType derived from the same item class.
        when (holder) {

            is FilterNewMediaViewHolder -> holder.bind(item as FilterNewMediaModelView)

            is FilterNewTagViewHolder -> holder.bind(item as FilterNewTagModelView)

            is FilterNewTypeViewHolder -> holder.bind(item as FilterNewTypeModelView)

            is FilterNewTypeOptionViewHolder -> holder.bind(item as FilterNewTypeOptionModelView)

            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            // attachToRoot is false because RecyclerView attaches item views itself.
            1 -> FilterNewMediaViewHolder(
                TwnewsItemFilterNewChannelOptionBinding.inflate(
                    inflater, parent, false
                ), listener
            )

            2 -> FilterNewTagViewHolder(
                TwnewsItemFilterNewChannelOptionBinding.inflate(
                    inflater, parent, false
                ), listener
            )

            0 -> FilterNewTypeViewHolder(
                TwnewsItemFilterNewChannelCategoryBinding.inflate(
                    inflater, parent, false
                )
            )

            3 -> FilterNewTypeOptionViewHolder(
                TwnewsItemFilterNewChannelCategoryOptionBinding.inflate(
                    inflater, parent, false
                ), listener
            )

            else -> throw IllegalArgumentException("Invalid view type ")
        }
    }
}

/**
 * These named values equal the numeric view-type codes written as literals in getItemViewType and
 * onCreateViewHolder.
 */
private const val TYPE_TYPE = 0
private const val TYPE_MEDIA = 1
private const val TYPE_TAG = 2
private const val TYPE_TYPE_OPTION = 3
