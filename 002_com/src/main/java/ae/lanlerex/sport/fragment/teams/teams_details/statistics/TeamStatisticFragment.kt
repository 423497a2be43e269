/*
 * Shows a team's statistics as a list. The team id comes from the fragment arguments, which
 * newInstance fills, and reaches the view model through its factory. After asking the view model
 * to load, the fragment observes statData and rebuilds the adapter's items on each value: a header
 * row first and then one row per entry, or an empty placeholder in place of the list.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

import ae.lanlerex.shared.utils.findNavController
import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.databinding.TwSportFragmentStatisticsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.ui.utils.sticky_header.StickHeaderItemDecoration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class TeamStatisticFragment(
    private val layoutId: Int = R.layout.tw_sport_fragment_statistics
) : BaseFragment() {
    override fun getLayoutId() = layoutId

    private lateinit var viewModel: TeamStatisticViewModel
    private lateinit var binding: TwSportFragmentStatisticsBinding
    private lateinit var adapter: TeamStatisticsAdapter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentStatisticsBinding.bind(view)

        // Reads the key written by newInstance; if the arguments lack it, getInt returns 0 and
        // that id is loaded.
        val teamId = requireArguments().getInt("teamId")
        val factory = TeamStatisticVMFactory(teamId)
        viewModel = ViewModelProvider(
            this, factory
        ).get(TeamStatisticViewModel::class.java)

        // In right-to-left layouts the scroll view is moved to its right edge 500 ms after the
        // view is created.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }, 500)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = TeamStatisticsAdapter().apply {
            onClickListener = { playerId ->
                findNavController().navigate(TwNavGraphDirections.twGoToPlayer(playerId))
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))
        // Loading starts before the observer is attached, but LiveData hands over its latest value
        // once observing begins, so a result posted in between is not lost.
        viewModel.load()

        //UI
        binding.progressBar.setVisibility(View.VISIBLE)

        //Load data
        viewModel.statData.observe(viewLifecycleOwner, Observer { result ->
            binding.progressBar.setVisibility(View.GONE)
            // The empty branch swaps in the placeholder but leaves the adapter's previous items
            // untouched.
            if (result.isEmpty()) {
                binding.recyclerView.setVisible(false)
                binding.emptyPlaceholder.root.setVisible(true)
            } else {
                binding.recyclerView.setVisible(true)
                binding.emptyPlaceholder.root.setVisible(false)

                val listResult = mutableListOf<TeamStatisticsModelView>().apply {
                    // The header must stay at index 0, since the rows that follow are built from
                    // the result in order.
                    add(TeamStatisticsHeaderModelView())
                    result.forEach {
                        add(TeamStatisticsItemModelView(it))
                    }
                }

                adapter.items = listResult
            }
        })
    }

    companion object {
        fun newInstance(teamId: Int) = TeamStatisticFragment().apply {
            this.arguments = Bundle(1).also {
                it.putInt("teamId", teamId)
            }
        }
    }
}
