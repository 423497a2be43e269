/*
 * Shows a player's news as a vertical, paged list. onViewCreated binds the layout, builds the list
 * with a NewsAdapter whose footer is a progress item, and adds a PaginationController. It then
 * subscribes to the view model and asks for the first page with refresh set. The observers feed
 * news into the adapter, switch paging on or off from canLoadNextPage, and show the footer from
 * pageLoading. setupViews must run before observeViewModel, because the observers use the lateinit
 * adapter, paginationController and progressItem.
 */
package ae.lanlerex.sport.fragment.player.news

import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.ProgressItem
import ae.lanlerex.shared.ui.news.NewsAdapter
import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentPlayerNewsBinding
import ae.lanlerex.sport.fragment.BaseFragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayerNewsFragment : BaseFragment() {

    private lateinit var binding: TwSportFragmentPlayerNewsBinding
    /**
     * The Int id is turned into a String for the factory; if the key is missing, getInt gives 0.
     */
    internal val viewModel: PlayerNewsViewModel by lazy  {
        // The player comes from the arguments, under the same key as the other player tabs.
        ViewModelProvider(this, PlayerNewsViewModel.Factory(requireArguments().getInt("playerId").toString())).get(PlayerNewsViewModel::class.java)
    }

    private lateinit var adapter: NewsAdapter
    private lateinit var paginationController: PaginationController
    private lateinit var progressItem: ProgressItem

    override fun getLayoutId(): Int {
        return R.layout.tw_sport_fragment_player_news
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentPlayerNewsBinding.bind(view)

        setupViews()
        observeViewModel()

        // With refresh true the view model leaves pageLoading unset, so the footer does not show
        // for this first load.
        viewModel.loadNextPage(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {

        // The view model holds a List<Any>, so it is cast before it reaches the adapter.
        viewModel.playerNews.observe(viewLifecycleOwner) { news ->
            adapter.submitList(news as List<NewsAdapterItem>)
        }

        // Each load sets this false, which stops scroll callbacks from asking for more pages while
        // it runs.
        viewModel.canLoadNextPage.observe(viewLifecycleOwner) { loadNextPage ->
            paginationController.isEnabled = loadNextPage
        }

        viewModel.pageLoading.observe(viewLifecycleOwner) { loading ->
            progressItem.visible = loading
        }
    }

    private fun setupViews() {
        val lm = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.playerNewsRecycleView.let {
            it.layoutManager = lm
            paginationController =
                PaginationController(lm) { viewModel.loadNextPage() }
        }

        // The progress item's view becomes the adapter's footer, and pageLoading toggles it.
        progressItem = ProgressItem.create(binding.playerNewsRecycleView, false)
        adapter = NewsAdapter(
            true,
            footerView = progressItem.view)

        binding.playerNewsRecycleView.adapter = adapter

        val itemDecoration = VMarginDecoration(Rect(16, 0, 16 , 16))

        binding.playerNewsRecycleView.addItemDecoration(itemDecoration)
        // The listener is added last, after the layout manager and adapter that it reads are
        // attached.
        binding.playerNewsRecycleView.addOnScrollListener(paginationController)
    }
}
