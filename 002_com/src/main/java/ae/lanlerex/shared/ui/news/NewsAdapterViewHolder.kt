/*
 * Fills one news list row from a NewsAdapterItem: bind writes the title, view count, relative date
 * and channel name, and wires the optional row, channel and share callbacks plus a link to the
 * source site. It then sets the channel avatar and news image from a drawable resource or a URL
 * through one Glide instance.
 */
package ae.lanlerex.shared.ui.news

import ae.lanlerex.shared.R
import ae.lanlerex.shared.databinding.TwSharedItemNewsBinding
import ae.lanlerex.shared.ui.ProgressDrawable
import ae.lanlerex.shared.utils.setVisible
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class NewsAdapterViewHolder(root: View, private val binding: TwSharedItemNewsBinding) :
    RecyclerView.ViewHolder(root) {

    /**
     * Glide request manager tied to this row's view, shared by both image loads in bind.
     */
    private val glide = Glide.with(itemView)

    /**
     * Shortens a count for display: 1000 or less stays literal, 1001 to 1,000,000 passes whole
     * thousands to the k template (1500 gives 1, 1,000,000 gives 1000), and above a million passes
     * whole millions to the m template (2,500,000 gives 2).
     */
    private fun getViewCount(context: Context, viewCount: Int): String {
        if (viewCount <= 1000) {
            return viewCount.toString()
        }
        if (viewCount > 1_000_000) {
            return context.getString(R.string.tw_shared_view_count_m_template, viewCount / 1_000_000)
        }
        return context.getString(R.string.tw_shared_view_count_k_template, viewCount / 1000)
    }

    fun bind(
        item: NewsAdapterItem,
        onClick: ((NewsAdapterItem) -> Unit)?,
        onChannelClick: ((String?) -> Unit)?,
        onShareClick: ((NewsAdapterItem) -> Unit)?
    ) {
        binding.title.text = Html.fromHtml(item.title)
        binding.viewCount.text = getViewCount(itemView.context, item.viewCount)
        binding.date.text = DateUtils.getRelativeTimeSpanString(item.publishDate.time)
        binding.root.setOnClickListener { onClick?.invoke(item) }

        binding.mediaTitle.text = item.channelTitle
        binding.mediaAvatar.setOnClickListener { onChannelClick?.invoke(item.channelId) }
        binding.mediaTitle.setOnClickListener { onChannelClick?.invoke(item.channelId) }
        // The share button shows only when a share callback was given.
        setVisible(binding.shareButton, onShareClick != null)
        binding.shareButton.setOnClickListener { onShareClick?.invoke(item) }
        setVisible(binding.sourceButton, item.url.isNotEmpty())
        binding.sourceButton.setOnClickListener {
            try {
                val sourceUri = Uri.parse(item.url)
                val baseUri = Uri.parse(sourceUri.scheme + "://" + sourceUri.host)
                val intent = Intent(Intent.ACTION_VIEW, baseUri)
                binding.sourceButton.context.startActivity(intent)
            } catch (e: Exception) {
                // ignore
            }
        }

        // media image load
        glide.clear(binding.mediaAvatar)
        // The avatar is cleared before each case so a recycled row drops the previous item's
        // pending load and picture; with no channel image it stays empty.
        when (val image = item.channelImage) {
            null -> {
                binding.mediaAvatar.setImageDrawable(null)
            }
            is ResourceNewsImage -> {
                binding.mediaAvatar.setImageResource(image.resourceId)
            }
            is UrlNewsImage -> {
                binding.mediaAvatar.setImageDrawable(null)
                glide.clear(binding.mediaAvatar)
                glide.load(image.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.mediaAvatar)
            }
        }

        // news image load
        glide.clear(binding.image)
        // With no news image the placeholder drawable shows; a URL image shows a progress drawable
        // while loading and the placeholder if loading fails.
        when (val image = item.image) {
            null -> {
                binding.image.setImageResource(R.drawable.tw_shared_news_image_placeholder)
            }
            is ResourceNewsImage -> {
                binding.image.setImageResource(image.resourceId)
            }
            is UrlNewsImage -> {
                val placeholder = ProgressDrawable.create(binding.root.context, 16f, 3f)
                glide.clear(binding.image)
                glide.load(image.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .error(R.drawable.tw_shared_news_image_placeholder)
                    .into(binding.image)
            }
        }
    }
}
