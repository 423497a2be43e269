/*
 * Shows one league's standings as a vertical list with sticky group headers. The view model's map
 * of group name to standings is flattened into header and team rows for StandingsAdapter. Tapping
 * a row opens that team's screen, and the standings reload when the network comes back.
 * onViewCreated must bind the view and create the view model before setupStandings runs, because
 * setupStandings uses both.
 */
package ae.lanlerex.sport.fragment.leagues.league_details.tables

import ae.lanlerex.sport.fragment.common.StandingModelView
import ae.lanlerex.shared.utils.findNavController
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.sport.databinding.TwSportFragmentTablesBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.common.StandingHeaderModelView
import ae.lanlerex.sport.fragment.common.StandingItemModelView
import ae.lanlerex.sport.fragment.common.StandingsAdapter
import ae.lanlerex.sport.ui.utils.sticky_header.StickHeaderItemDecoration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The constructor is public so the system can recreate the fragment; create instances with
 * newInstance, which always supplies the leagueId argument.
 */
class TablesFragment constructor(
    private val layoutId: Int = R.layout.tw_sport_fragment_tables
) : BaseFragment() {
    override fun getLayoutId() = layoutId

    lateinit var binding: TwSportFragmentTablesBinding
    lateinit var adapter: StandingsAdapter

    lateinit var viewModel: TablesViewModel

    private fun setupStandings() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

        adapter = StandingsAdapter()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            StickHeaderItemDecoration(adapter)
        )

        // Each key becomes a header row followed by its teams, so {"A":[s1,s2],"B":[s3]} becomes
        // [header A, s1, s2, header B, s3]. Groups appear in the map's iteration order.
        viewModel.standings.observe(viewLifecycleOwner, { standings ->
            val newListOfStandings: ArrayList<StandingModelView> = ArrayList()

            val oneStanding: Boolean = standings.keys.size == 1 // a single group gets an empty header title

            standings.keys.forEach { key: String ->
                newListOfStandings.add(StandingHeaderModelView(if (oneStanding) "" else key))

                // The key comes from the map's own key set, so this lookup finds a list.
                standings[key]!!.forEach { standing: FootballStanding ->
                    newListOfStandings.add(StandingItemModelView(standing))
                }
            }

            adapter.items = newListOfStandings
            // The spinner stays visible until the first result arrives.
            binding.progressBar.setVisible(false)
        })
        // The observer is registered first, so the value this call posts reaches it.
        viewModel.load()

        adapter.onClickListener = { teamId: Int ->
            findNavController().navigate(TwNavGraphDirections.twGoToTeam(teamId))
        }
    }

    /**
     * Each reload posts a whole new map, and the observer rebuilds the full list.
     */
    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentTablesBinding.bind(view)

        // This key must match the one newInstance writes; getInt returns 0 when it is absent.
        val leagueId: Int = requireArguments().getInt("leagueId")

        // The provider returns the existing view model on recreation, so the factory runs only
        // when none exists yet.
        viewModel = ViewModelProvider(
            this,
            TablesViewModel.Factory(leagueId)
        ).get(TablesViewModel::class.java)

        setupStandings()

        // In right-to-left layouts, after 500 ms the horizontal scroll view jumps to its right
        // end.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }, 500)
        }
    }


    companion object {
        fun newInstance(leagueId: Int): TablesFragment {
            return TablesFragment().apply {
                arguments = Bundle(1).apply {
                    putInt("leagueId", leagueId)
                }
            }
        }
    }

}
