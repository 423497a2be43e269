/*
 * Shows a league's standings as groups, each a header followed by its rows, in a list whose
 * headers stick, and opens a team screen when a row is tapped. The view model is built from the
 * "leagueId" argument. Once the view exists, the binding is made, the list and observer are wired
 * and a load is started. Each emitted map is flattened into a new item list. In right-to-left
 * layouts the scroll view is pushed to its right edge after half a second.
 */
package ae.lanlerex.sport.fragment.tournament.groups

import ae.lanlerex.sport.fragment.common.StandingModelView
import ae.lanlerex.shared.utils.findNavController
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.databinding.TwSportFragmentTournamentGroupsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.common.StandingHeaderModelView
import ae.lanlerex.sport.fragment.common.StandingItemModelView
import ae.lanlerex.sport.fragment.common.StandingsAdapter
import ae.lanlerex.sport.ui.utils.sticky_header.StickHeaderItemDecoration

import android.os.Bundle
import android.view.View
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class TournamentGroupsFragment constructor(private val layoutId: Int = R.layout.tw_sport_fragment_tournament_groups) : BaseFragment() {
    override fun getLayoutId() = layoutId

    companion object {
        fun newInstance(leagueId: Int) =
            TournamentGroupsFragment().apply {
                // The "leagueId" key must match the one read by viewModel; requireArguments throws
                // if the fragment was built without this bundle.
                arguments = Bundle(1).apply { putInt("leagueId", leagueId) }
            }
    }

    /**
     * Created on first access in setupGroups, so the arguments are already attached by then.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            TournamentGroupVMFactory(requireArguments().getInt("leagueId"))
        ).get(TournamentGroupsViewModel::class.java)
    }

    lateinit var binding: ae.lanlerex.sport.databinding.TwSportFragmentTournamentGroupsBinding

    lateinit var adapter: StandingsAdapter

    private fun setupGroups() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter = StandingsAdapter()
        binding.recyclerView.adapter = adapter
        // The decoration gets the same adapter so it can read which items are headers.
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))

        // Each emission rebuilds the whole list; {"A": [s1, s2], "B": [s3]} becomes header A, s1,
        // s2, header B, s3, in the HashMap's iteration order.
        viewModel.standings.observe(viewLifecycleOwner) { table ->
            val items = ArrayList<StandingModelView>()
            table.forEach { p ->
                items.add(
                    StandingHeaderModelView(
                        p.key
                    )
                )
                p.value.forEach {
                    items.add(
                        StandingItemModelView(
                            it
                        )
                    )
                }
            }

            adapter.items = items
            // The progress bar stays up until the first result arrives.
            binding.progressBar.setVisible(false)
        }

        adapter.onClickListener = { id ->
            findNavController().navigate(
                TwNavGraphDirections.twGoToTeam(id)

            )
        }

        // Loading starts after the observer is attached.
        viewModel.load()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =
            ae.lanlerex.sport.databinding.TwSportFragmentTournamentGroupsBinding.bind(view)
        setupGroups()
        // The 500 ms delay lets layout finish before scrolling.
        if(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.postDelayed({ binding.scrollView.fullScroll(ScrollView.FOCUS_RIGHT) }, 500)
        }
    }


}
