/*
 * Shows a mixed list of favorites (media channels, tags and channel-type headings) in a
 * RecyclerView, with an optional header and footer handled by HeaderFooterAdapter and list changes
 * diffed by DiffUtilFavorite. The runtime class of each item chooses a view type. That view type
 * chooses the binding layout and holder, and bind casts the item back to the same class. Media and
 * tag rows share one layout and pass row taps and remove-button taps to the listener. Type rows
 * only show a category title.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.news.databinding.TwnewsItemFavoriteCategoryBinding
import ae.lanlerex.news.databinding.TwnewsItemFavoriteFavoriteBinding
import ae.lanlerex.news.utils.getStringResource
import ae.lanlerex.shared.arch.HeaderFooterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

/**
 * These view type ids only need to be distinct, and getItemViewTypeImpl and onCreateViewHolderImpl
 * must use the same mapping.
 */
private const val TYPE_MEDIA = 1
private const val TYPE_TAG = 2
private const val TYPE_TYPE = 3

class FavoritesAdapter(
    private val listener: FavoritesAdapterClickListener,
    header: View? = null,
    footer: View? = null
) : HeaderFooterAdapter<FavoriteItemModelView>(header, footer, DiffUtilFavorite()) {

    /**
     * An item of any other class throws here, so a new favorite model class needs a branch in this
     * method and in both methods below.
     */
    override fun getItemViewTypeImpl(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is FavoriteTypeModelView -> TYPE_TYPE
            is FavoriteMediaModelView -> TYPE_MEDIA
            is FavoriteTagModelView -> TYPE_TAG
            else -> throw IllegalArgumentException("Invalid type of data " + position)
        }
    }

    override fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder class decides the cast of the item, so this relies on the holder having been
        // created from the view type of an item of that class. A mismatch fails with
        // ClassCastException.
        when (holder) {
            is FavoriteTypeViewHolder -> {
                holder.bind(item as FavoriteTypeModelView)
            }
            is FavoriteMediaViewHolder -> {
                holder.bind(item as FavoriteMediaModelView)
            }
            is FavoriteTagViewHolder -> {
                holder.bind(item as FavoriteTagModelView)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            TYPE_MEDIA -> {
                val binding = TwnewsItemFavoriteFavoriteBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                FavoriteMediaViewHolder(binding, listener)
            }
            // Tag rows reuse the media row layout, and their holder puts a fixed icon where a
            // media row loads an image.
            TYPE_TAG -> {
                val binding = TwnewsItemFavoriteFavoriteBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                FavoriteTagViewHolder(binding, listener)
            }
            TYPE_TYPE -> {
                val binding = TwnewsItemFavoriteCategoryBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // This holder takes no listener, so category headings have no click handling.
                FavoriteTypeViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type ")
            }
        }
        return holder
    }

    inner class FavoriteMediaViewHolder(
        private val binding: TwnewsItemFavoriteFavoriteBinding,
        private val listener: FavoritesAdapterClickListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            item as FavoriteMediaModelView
            // Glide loads item.image into the logo with a circular crop and shows the white
            // placeholder until the image arrives.
            Glide.with(itemView.context)
                .load(item.image)
                .circleCrop()
                .placeholder(R.color.twnews_white)
                .into(binding.twnewsChannelLogoIv)

            binding.twnewsFavoriteTitleTv.text = item.name
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 selects the "one" form in English and is also printed.
            binding.twnewsFaviriteSubtitleTv.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers,
                    item.subscriberCount, item.subscriberCount
                )
            // Both listeners are set again on every bind, so a recycled holder reports its current
            // item and not the item it showed before.
            binding.root.setOnClickListener {
                listener.selectFavoriteMedia(item)
            }
            // Passes the layout's anchor view together with the item, and the listener decides
            // what to do with them.
            binding.twnewsRemoveChannelBtn.setOnClickListener {
                listener.removeFavoriteMedia(
                    binding.anchor,
                    item
                )
            }
        }
    }

    inner class FavoriteTagViewHolder(
        private val binding: TwnewsItemFavoriteFavoriteBinding,
        private val listener: FavoritesAdapterClickListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            item as FavoriteTagModelView
            binding.twnewsFavoriteTitleTv.text = item.name
            binding.twnewsFaviriteSubtitleTv.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.twnews_subscribers,
                    item.subscriberCount, item.subscriberCount
                )

            // Tag rows always show the same topics drawable, which also replaces any image left in
            // a recycled view.
            binding.twnewsChannelLogoIv.setImageResource(R.drawable.twnews_ic_topics)
            binding.root.setOnClickListener {
                listener.selectFavoriteTag(item)
            }
            binding.twnewsRemoveChannelBtn.setOnClickListener {
                listener.removeFavoriteTag(binding.anchor, item)
            }

        }
    }

    inner class FavoriteTypeViewHolder(
        private val binding: TwnewsItemFavoriteCategoryBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: Any?) {
            item as FavoriteTypeModelView
            // getStringResource maps the channel type to a string resource id, and setText(Int)
            // resolves that id.
            binding.title.setText(item.channelType.getStringResource())
        }
    }
}
