/*
 * Shows a mixed list of recommended items in a RecyclerView, with optional header and footer views
 * handed to HeaderFooterAdapter along with DiffUtilRecommended. The class of each item sets its
 * view type in getItemViewTypeImpl. That type decides which holder onCreateViewHolderImpl
 * inflates, and onBindViewHolderImpl casts the item to the matching model before binding. Media
 * and tag rows share one channel layout, while type rows use a category layout as section titles.
 * Taps on media and tag rows go to the listener given to the constructor.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.BaseViewHolder
import ae.lanlerex.news.databinding.TwnewsItemFavoriteCategoryBinding
import ae.lanlerex.news.databinding.TwnewsItemFavoriteChannelBinding
import ae.lanlerex.news.utils.getRecommendedStringResource
import ae.lanlerex.shared.arch.HeaderFooterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * View type codes returned by getItemViewTypeImpl and read back by onCreateViewHolderImpl; they
 * must stay distinct, because media and tag rows inflate the same layout and only these codes keep
 * their holders apart.
 */
private const val TYPE_TYPE = 0

private const val TYPE_MEDIA = 1

private const val TYPE_TAG = 2

class RecommendedAdapter(
    header: View? = null,
    footer: View? = null,
    private val listener: RecommendedAdapterClickListener
) : HeaderFooterAdapter<RecommendedItemModelView>(header, footer, DiffUtilRecommended()) {

    override fun getItemViewTypeImpl(position: Int): Int {
        // Any model class other than these three throws, so a new kind of item needs a type code
        // here and a holder in onCreateViewHolderImpl.
        return when (val item: RecommendedItemModelView = getItem(position)) {
            is RecommendedTypeModelView -> TYPE_TYPE
            is RecommendedMediaModelView -> TYPE_MEDIA
            is RecommendedTagModelView -> TYPE_TAG
            else -> {
                throw IllegalArgumentException("Invalid type of data $position")
            }
        }
    }

    override fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, position: Int) {
        // Narrows the holder so that the overload below can pick the typed bind; a holder that is
        // not a BaseViewHolder fails this cast.
        onBindViewHolderImpl(holder as BaseViewHolder, position)
    }

    protected fun onBindViewHolderImpl(holder: BaseViewHolder, position: Int) {
        val item: RecommendedItemModelView? = getItem(position)
        // Holder class and item class agree only while getItemViewTypeImpl and
        // onCreateViewHolderImpl map the same type codes; otherwise the item cast throws
        // ClassCastException.
        when (holder) {
            is RecommendedMediaViewHolder -> {
                holder.bind(item as RecommendedMediaModelView)
            }
            is RecommendedTagViewHolder -> {
                holder.bind(item as RecommendedTagModelView)
            }
            is RecommendedTypeViewHolder -> {
                holder.bind(item as RecommendedTypeModelView)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TYPE -> RecommendedTypeViewHolder(
                TwnewsItemFavoriteCategoryBinding.inflate(inflater, parent, false)
            )
            TYPE_MEDIA -> RecommendedMediaViewHolder(
                TwnewsItemFavoriteChannelBinding.inflate(inflater, parent, false),
                listener
            )
            TYPE_TAG -> RecommendedTagViewHolder(
                TwnewsItemFavoriteChannelBinding.inflate(inflater, parent, false),
                listener
            )
            else -> throw IllegalArgumentException("Invalid view type ")
        }
    }

    inner class RecommendedTypeViewHolder(
        private val binding: TwnewsItemFavoriteCategoryBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind(o: Any?) {
            bind(o as RecommendedTypeModelView)
        }

        fun bind(item: RecommendedTypeModelView) {
            // getRecommendedStringResource turns channelType into a string resource id, so setText
            // receives an id, not text.
            binding.title.setText(item.channelType.getRecommendedStringResource())
        }
    }

    inner class RecommendedMediaViewHolder(
        private val binding: TwnewsItemFavoriteChannelBinding,
        val listener: RecommendedAdapterClickListener
    ) : BaseViewHolder(binding.root) {
        override fun bind(o: Any?) {
            bind(o as RecommendedMediaModelView)
        }

        fun bind(item: RecommendedMediaModelView) {
            // Loads the image cropped to a circle and shows the white color resource until it
            // arrives.
            Glide.with(itemView.context)
                .load(item.image)
                .circleCrop()
                .placeholder(R.color.twnews_white)
                .into(binding.twnewsChannelLogoIv)
            binding.twnewsFavoriteTitleTv.text = item.name
            // The count is both the plural selector and the format argument, so in English 1 picks
            // the singular form and 5 the plural form.
            binding.twnewsFaviriteSubtitleTv.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers, item.subscriberCount, item.subscriberCount
                )

            // The click handler is set again on each bind, so a recycled row reports the item it
            // now shows.
            binding.root.setOnClickListener{
                listener.selectRecommendedMedia(item)
            }
        }


    }

    inner class RecommendedTagViewHolder(
        private val binding: TwnewsItemFavoriteChannelBinding,
        val listener: RecommendedAdapterClickListener
    ) : BaseViewHolder(binding.root) {
        override fun bind(o: Any?) {
            bind(o as RecommendedTagModelView)
        }

        fun bind(item: RecommendedTagModelView) {

            binding.twnewsFavoriteTitleTv.text = item.name
            binding.twnewsFaviriteSubtitleTv.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers, item.subscriberCount, item.subscriberCount
                )
            // The shared channel layout has a remove button, which tag rows hide.
            binding.twnewsRemoveChannelBtn.visibility = View.GONE

            binding.root.setOnClickListener {
                listener.selectRecommendedTag(item)
            }
            // Tags carry no image, so a fixed topics icon fills the logo view.
            binding.twnewsChannelLogoIv.setImageResource(R.drawable.twnews_ic_topics)
        }
    }


}
