/*
 * Displays the user's favorites as a list and lets them add, remove and continue. The view model
 * is fetched and told to load in onCreate, and each new view then observes its favorites LiveData.
 * A null value means loading. A list fills the adapter and switches between the empty state and
 * the "added" label plus next button. A header row sends the user to the add screen for a league,
 * team or player. Tapping a favorite's star asks for confirmation before the model removes it. The
 * next button saves a preference flag and then navigates on.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.utils.VMarginDecoration
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.databinding.TwSportFragmentFavoritesBinding
import ae.lanlerex.sport.databinding.TwSportHeaderAddFavoritesBinding
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FavoritesFragment(@LayoutRes private val layoutId: Int = R.layout.tw_sport_fragment_favorites) : BaseFragment() {
    override fun getLayoutId() = layoutId
    init {
        config = Config(
            updateAppBar = true
        )
    }

    private lateinit var adapter: FavoritesAdapter
    private lateinit var binding: TwSportFragmentFavoritesBinding
    private lateinit var header: TwSportHeaderAddFavoritesBinding
    private lateinit var model: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation. Loading here
        // runs once per fragment instance; after that, only pull-to-refresh reloads.
        model = ViewModelProvider(this).get(FavoritesViewModel::class.java)
        model.loadFavorites()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentFavoritesBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        setupSwipeRefresh(binding.swipeRefresh)

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(VMarginDecoration(Rect(0, 4, 0, 4)))

        // Inflated against the RecyclerView so it gets matching layout params, but not attached,
        // because the adapter places it in the list.
        header = TwSportHeaderAddFavoritesBinding.inflate(layoutInflater, binding.recyclerView, false)
        header.apply {
            league.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.twGoToAddFavorites(FavoriteType.LEAGUE))
            }
            team.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.twGoToAddFavorites(FavoriteType.TEAM))
            }
            player.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.twGoToAddFavorites(FavoriteType.PLAYER))
            }
        }

        adapter = FavoritesAdapter(header.root, null)
        adapter.setOnFavoriteStarClickListener {
            removeFavorite(it)
        }
        binding.recyclerView.adapter = adapter

        // Using viewLifecycleOwner stops the observer when the view is destroyed, so it never
        // writes to an old binding.
        model.favorites.observe(viewLifecycleOwner) {
            // Null means nothing is loaded yet: the spinner is shown and the adapter and refresh
            // indicator are left as they are.
            if (it == null) {
                binding.initialProgress.setVisible(true)
                return@observe
            }
            adapter.submitList(it)
            // This stops a pull-to-refresh spinner as soon as any result arrives.
            binding.swipeRefresh.isRefreshing = false
            binding.initialProgress.setVisible(false)

            // For example, an empty list hides the "added" label and the next button and shows the
            // empty view.
            val hasFavorites = it.isNotEmpty()
            header.addedToFavorites.setVisible(hasFavorites)
            binding.buttonNext.setVisible(hasFavorites)
            binding.empty.setVisible(!hasFavorites)
        }

        binding.swipeRefresh.setOnRefreshListener { model.loadFavorites() }

        binding.buttonNext.setOnClickListener {
            // The flag is saved before navigating, so it is stored even if navigation does not
            // complete.
            AppContainer.requireLibContainer().prefs.setStartPassed(true)
            findNavController().navigate(FavoritesFragmentDirections.twGoToExpllore())
        }
    }

    private fun removeFavorite(favorite: Favorite) {
        // Wraps the context so the platform AlertDialog uses the app's dialog style.
        val context = ContextThemeWrapper(requireContext(), R.style.TwSportAlertDialog)
        // The negative button has no listener, so it only closes the dialog. Only the positive
        // button calls model.removeFavorite.
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.tw_sport_dialog_remove_favorite_message_template, favorite.title))
            .setNegativeButton(R.string.tw_sport_dialog_remove_favorite_button_negative, null)
            .setPositiveButton(R.string.tw_sport_dialog_remove_favorite_button_positive) { dialog, _ ->
                model.removeFavorite(favorite)
                dialog.dismiss()
            }
            .show()
    }
}
