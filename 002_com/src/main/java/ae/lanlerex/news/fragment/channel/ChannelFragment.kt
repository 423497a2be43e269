/*
 * Shows one news channel's header and a paged list of its news, and lets the user subscribe,
 * toggle notifications and open the channel's source link. onViewCreated builds the view model
 * from the channelId argument, binds the layout and observes the pager's state and data and the
 * channel details, then initList wires the adapter, footer progress item, paging controllers and
 * swipe-to-refresh. Pager state drives the footer spinner, a shimmer skeleton, list visibility and
 * the refresh indicator, while pager data is pushed into the adapter. Every onStart reloads the
 * pager.
 */
package ae.lanlerex.news.fragment.channel

import ae.lanlerex.news.R
import ae.lanlerex.news.databinding.TwnewsFragmentChannelBinding
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.fragment.digest.DigestFragmentDirections
import ae.lanlerex.news.shared.PagerRetryController
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.news.utils.showConfirmDialog
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.ui.news.NewsAdapter
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.paging.PagerController
import ae.lanlerex.shared.utils.paging.PagerState
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.shared.widget.shimmer.skeleton.RecyclerViewSkeletonScreen
import ae.lanlerex.shared.widget.shimmer.skeleton.showSkeleton

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class ChannelFragment : BaseFragment() {

	@LayoutRes override val layoutId: Int = R.layout.twnews_fragment_channel

	/**
	 * Elements that are not NewsAdapterItem are dropped; a null or empty list resets the adapter
	 * rather than submitting an empty list.
	 */
	private val pagerDataObserver: Observer<List<*>> = Observer { items ->
		if (items.isNullOrEmpty()) {
			adapter.resetList()
		} else {
			adapter.submitList(items.filterIsInstance<NewsAdapterItem>())
		}
	}

	private var pagerController: PagerController? = null

	/**
	 * The footer spinner shows only while a further page loads (reload is false), not during a
	 * full reload.
	 */
	private val pagerStateObserver = Observer<PagerState> { state ->
		progressItem.visible = state is PagerState.Loading && !state.reload
		// The skeleton is only shown for a full reload of an empty list that is not driven by swipe-to-refresh
		if (state is PagerState.Loading && state.reload && (state.empty ?: true) && !binding.srlChannel.isRefreshing) {
			// A skeleton is created only once, and only when no data is held yet or the data is
			// empty; when the value is null, `null != false` is true, so it still counts as empty.
			if (model.pager.data.value?.isEmpty() != false && skeletonScreen == null) {
				skeletonScreen = binding.recyclerView.showSkeleton(adapter, R.layout.twnews_item_news_vertical_shimmer)
			}
		} else {
			// Any other state removes the skeleton and clears the field, so a later reload can
			// show a fresh one.
			skeletonScreen?.hide()
			skeletonScreen = null
		}

		// The list hides only when the state reports empty == true and no skeleton is showing; a
		// null emptiness keeps it visible.
		binding.recyclerView.setVisible(skeletonScreen != null || state.empty != true)

		// Success or error both stop the swipe indicator; a loading state leaves it as is.
		if (state !is PagerState.Loading) binding.srlChannel.isRefreshing = false
	}

	private lateinit var binding: TwnewsFragmentChannelBinding

	private lateinit var model: ChannelFragmentVM

	private lateinit var adapter: NewsAdapter

	private lateinit var progressItem: ProgressItem

	private var skeletonScreen: RecyclerViewSkeletonScreen? = null

	override fun onDestroyView() {
		super.onDestroyView()
		binding.srlChannel.setOnRefreshListener(null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The fragment cannot work without its navigation arguments, so their absence throws.
		val args = ChannelFragmentArgs.fromBundle(arguments ?: throw IllegalStateException())
		val factory = ChannelFragmentVMFactory(args.channelId)
		model = ViewModelProvider(this, factory).get(ChannelFragmentVM::class.java)

		binding = TwnewsFragmentChannelBinding.bind(view)
		setupSwipeRefresh(binding.srlChannel)

		binding.toolbar.setNavigationIcon(R.drawable.twshared_ic_baseline_arrow_back_24)
		binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

		model.pager.state.observe(viewLifecycleOwner, pagerStateObserver)
		model.pager.data.observe(viewLifecycleOwner, pagerDataObserver)

		observe(model.channelDetails) { details ->
			details ?: return@observe
			// Only the first entry is used; a null or empty result leaves the header unchanged.
			val (channel, subscription) = details.firstOrNull() ?: return@observe
			binding.collapsingToolbar.title = channel.title
			binding.tvSubscribersCount.text = resources.getQuantityString(R.plurals.twnews_subscribers, channel.subscriberCount, channel.subscriberCount)
			// The FAB is selected when there is no subscription or its notifications are off.
			binding.fabNotify.isSelected = subscription == null || !subscription.notify
			binding.btnAddToFavorite.isSelected = subscription != null
			binding.btnAddToFavorite.text = when {
				subscription == null -> getString(R.string.twnews_channel_add_to_favorites)
				else -> getString(R.string.twnews_channel_remove_from_favorites)
			}
			channel.image?.let {
				Glide.with(view.context)
					.load(it)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(binding.ivLogo)
			} ?: binding.ivLogo.setImageDrawable(null)
			binding.btnSource.setVisible(channel.url.isNotEmpty())
			binding.btnSource.setOnClickListener {
				try {
					// A failure to launch the link, such as no app handling the URL, is silently
					// ignored.
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(channel.url)))
				} catch (error: Exception) {
				}
			}
		}

		observe(model.showUnsubscribeConfirmation) { eventData ->
			showConfirmDialog(
				R.string.twnews_dialog_confirmation_title,
				getString(R.string.twnews_unsubscribe_message, eventData.channelTitle),
				buttonAction = {
					model.unsubscribe()
				})
		}

		binding.btnAddToFavorite.setOnClickListener { model.changeSubscribeStatus() }
		binding.fabNotify.setOnClickListener { model.changeNotifyStatus() }
		initList()
	}

	override fun onStart() {
		super.onStart()
		// Reloading on each start refreshes the list when the user returns to this screen.
		model.pager.reload()
	}

	private fun initList() {
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		progressItem = ProgressItem.create(binding.recyclerView, vertical = true)
		adapter = createAdapter(progressItem.view)
		binding.recyclerView.adapter = adapter

		val marginDecoration = VMarginDecoration(
			rect = Rect(16, 0, 16, 16)
		)
		binding.recyclerView.addItemDecoration(marginDecoration)

		pagerController = PagerController(model.pager, binding.recyclerView)
		// Receives the same controller that drives paging for this RecyclerView.
		PagerRetryController(this, pagerController!!)
		binding.srlChannel.setOnRefreshListener { model.pager.reload() }
	}

	private fun createAdapter(view: View): NewsAdapter {
		// Item and channel clicks navigate through the actions generated for DigestFragment.
		return NewsAdapter(true, footerView = view).apply {
			setOnClickListener {
				findNavController().navigate(DigestFragmentDirections.goToNewsContent(it.id))
			}
			setOnChannelClickListener {
				findNavController().navigate(DigestFragmentDirections.goToChannel(it))
			}
		}
	}
}
