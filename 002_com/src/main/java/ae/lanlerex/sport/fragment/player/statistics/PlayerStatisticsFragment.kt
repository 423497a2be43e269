/*
 * Shows one player's statistics. newInstance puts the player id in the arguments, the lazily
 * created view model reads it back through its factory, and onViewCreated binds the layout, starts
 * the load and observes two streams: loaded statistics fill five text views, and an error event
 * shows a snackbar.
 */
package ae.lanlerex.sport.fragment.player.statistics

import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentPlayerStatisticsBinding
import ae.lanlerex.sport.fragment.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class PlayerStatisticsFragment : BaseFragment() {
    companion object {
        fun newInstance(playerId: Int): PlayerStatisticsFragment {
            val bundle = Bundle(1)
            bundle.putInt("playerId", playerId)

            return PlayerStatisticsFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Created on first use, so the arguments must already be set; without newInstance's bundle
     * requireArguments throws, and a missing key yields 0.
     */
    private val viewModel: PlayerStatisticsViewModel by lazy {
        val playerId = requireArguments().getInt("playerId")

        ViewModelProvider(this, PlayerStatisticsViewModel.Factory(playerId))
            .get(PlayerStatisticsViewModel::class.java)
    }

    private lateinit var binding: TwSportFragmentPlayerStatisticsBinding

    override fun getLayoutId(): Int {
        return R.layout.tw_sport_fragment_player_statistics
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TwSportFragmentPlayerStatisticsBinding.bind(view)

        // Called on each view creation, so coming back to this fragment fetches again; the
        // statistic LiveData keeps its last value for the observer added next.
        viewModel.loadStatistics()

        viewModel.statistic.observe(viewLifecycleOwner, Observer {
            binding.matches.text = it.gp.toString()
            binding.gamesStarted.text = it.gs.toString()
            binding.minutes.text = it.mins.toString()
            binding.goals.text = it.g.toString()
            binding.passes.text = it.a.toString()
        })

        viewModel.errorWatcher.observe(viewLifecycleOwner, Observer {
            showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_load_info))
        })
    }
}
