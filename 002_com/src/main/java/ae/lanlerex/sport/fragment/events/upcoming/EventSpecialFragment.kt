/*
 * Shows one match passed in the navigation arguments: team names and logos, score, date, time,
 * location, league and a status label. After the view is bound, an EventSpecialViewModel is built
 * through its Factory from that match and the context. The screen is redrawn each time the model's
 * match LiveData emits, for as long as the view lifecycle lasts. Tapping either team's name or
 * logo opens that team's screen, and the toolbar's navigation icon goes back.
 */
package ae.lanlerex.sport.fragment.events.upcoming

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportFragmentEventSpecialBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal class EventSpecialFragment : BaseFragment() {

    private lateinit var model: EventSpecialViewModel
    private lateinit var glide: RequestManager
    private lateinit var binding: TwSportFragmentEventSpecialBinding

    override fun getLayoutId() = R.layout.tw_sport_fragment_event_special

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        glide = Glide.with(requireContext())
        binding = TwSportFragmentEventSpecialBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // requireArguments throws if the fragment was created without arguments.
        val match = EventSpecialFragmentArgs.fromBundle(requireArguments()).match
        val factory = EventSpecialViewModel.Factory(match, requireContext())
        // The model is scoped to this fragment, so it outlives a view rebuild while the observer
        // below is tied to the current view.
        model = ViewModelProvider(this, factory).get(EventSpecialViewModel::class.java)
        model.match.observe(viewLifecycleOwner) { match ->

            val goTeam: (View) -> Unit = {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.homeTeamId))
            }

            // Clearing first cancels any load still pending in this view from an earlier emission
            // before the new image is requested.
            glide.clear(binding.leftEventMemberImageView)
            glide.load(match.homeTeamImage).into(binding.leftEventMemberImageView)
            binding.leftEventMemberName.text = match.homeTeamName
            binding.leftEventMemberName.setOnClickListener(goTeam)
            binding.leftEventMemberImageView.setOnClickListener(goTeam)

            // Same as goTeam but for the away team; both lambdas capture the match from this
            // emission.
            val goTeam2: (View) -> Unit = {
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(match.awayTeamId))
            }

            glide.clear(binding.rightEventMemberImageView)
            glide.load(match.awayTeamImage).into(binding.rightEventMemberImageView)
            binding.rightEventMemberName.text = match.awayTeamName
            binding.rightEventMemberName.setOnClickListener(goTeam2)
            binding.rightEventMemberImageView.setOnClickListener(goTeam2)

            binding.score.text = match.scoreToString()
            binding.startDate.text = match.startDate
            binding.startTime.text = match.startTime
            // INVISIBLE rather than GONE keeps the space of the location views when there is no
            // location.
            if (match.location == null) {
                binding.location.visibility = View.INVISIBLE
                binding.locationImage.visibility = View.INVISIBLE
            } else {
                binding.location.visibility = View.VISIBLE
                binding.locationImage.visibility = View.VISIBLE
            }
            // Only the listed statuses get a label; any other status shows empty text.
            binding.status.text = when (match.status) {
                Match.Status.SUSPENDED_STATUS -> getString(R.string.tw_sport_event_match_suspended)
                Match.Status.INTERRUPTED_STATUS -> getString(R.string.tw_sport_event_match_interrupted)
                Match.Status.POSTPONED_STATUS -> getString(R.string.tw_sport_event_match_postponed)
                Match.Status.CANCELED_STATUS -> getString(R.string.tw_sport_event_match_canceled)
                Match.Status.ABANDONED_STATUS -> getString(R.string.tw_sport_event_match_abandoned)
                Match.Status.TECHNICAL_LOSS_STATUS -> getString(R.string.tw_sport_event_technical_loss)
                Match.Status.WALK_OVER_STATUS -> getString(R.string.tw_sport_event_walk_over)
                else -> ""
            }
            // Text is set even when location is null; in that case the views were hidden above.
            binding.location.text = match.location
            binding.league.text = match.league
            glide.clear(binding.leagueImage)
            glide.load(match.leagueImage).into(binding.leagueImage)

        }
    }

}
