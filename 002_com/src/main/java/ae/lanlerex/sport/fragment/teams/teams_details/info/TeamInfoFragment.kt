/*
 * Shows a team's league list, with the team's top scorer as a header card above it once that
 * loads. The view model is created lazily from the "teamId" argument, so the arguments must hold
 * that key before the view model is first accessed. onViewCreated binds the view, routes league
 * taps to navigation, and then observes leagues, top scorer and errors. It observes them with the
 * view lifecycle owner, so updates stop once the view is destroyed. Each top scorer value inflates
 * a new header card that replaces the previous one.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.info

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.LeagueType
import ae.lanlerex.sport.databinding.TwSportFragmentTeamInfoBinding
import ae.lanlerex.sport.databinding.TwSportItemTeamInfoTopScorerBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide

/**
 * Instances are meant to come from newInstance, which always puts "teamId" in the arguments.
 */
class TeamInfoFragment constructor(@LayoutRes private val layoutId: Int = R.layout.tw_sport_fragment_team_info) :
    BaseFragment() {
    lateinit var bnd: TwSportFragmentTeamInfoBinding

    /**
     * Created once per fragment instance, not once per view, so the same adapter is reattached
     * whenever the view is recreated.
     */
    val adapter = TeamInfoAdapter()

    val viewModel: TeamInfoViewModel by lazy {
        // The factory passes the team id, and ViewModelProvider returns the same instance for this
        // fragment across configuration changes.
        ViewModelProvider(
            this,
            TeamInfoViewModel.Factory(
                requireArguments().getInt("teamId")
            )
        ).get(TeamInfoViewModel::class.java)
    }

    override fun getLayoutId() = layoutId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bnd = TwSportFragmentTeamInfoBinding.bind(view)

        // Only CUP and LEAGUE navigate. Cups pass the whole League and leagues pass only its id.
        // Other types are ignored.
        adapter.onClickListener = { league ->
            when (league.leagueType) {
                LeagueType.CUP -> findNavController().navigate(
                    TwNavGraphDirections.twGoToTournament(league)
                )
                LeagueType.LEAGUE -> findNavController().navigate(
                    TwNavGraphDirections.twGoToLeague(league.id)
                )
                else -> {
                }
            }
        }

        bnd.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bnd.recyclerView.adapter = adapter

        viewModel.leagues.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.topScorer.observe(viewLifecycleOwner) {
            // The parent supplies layout params, but attachToParent is false because the adapter
            // places this view as its header.
            TwSportItemTeamInfoTopScorerBinding.inflate(
                LayoutInflater.from(requireContext()),
                bnd.recyclerView,
                false
            ).apply {
                title.text = it.player.name
                score.text = it.g.toString()

                Glide.with(requireContext())
                    .load(it.player.photo)
                    .circleCrop()
                    .into(image)

                // Reads the id once, so the click handler holds only the id.
                val playerId = it.player.id
                card.setOnClickListener { _ ->
                    findNavController().navigate(
                        TwNavGraphDirections.twGoToPlayer(playerId)
                    )
                }

                adapter.setNewHeader(root)
            }
        }

        // Every emitted value shows the same snackbar, and the value itself is not used.
        viewModel.errorWatcher.observe(viewLifecycleOwner) {
            showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_load_statistics))
        }
    }

    companion object {
        fun newInstance(teamId: Int): TeamInfoFragment {
            val fragment = TeamInfoFragment()
            // The bundle is sized for its single key.
            fragment.arguments = Bundle(1).also {
                it.putInt("teamId", teamId)
            }

            return fragment
        }
    }
}
