/*
 * Shows an upcoming match and reacts to its state. onViewCreated binds the layout, reads the match
 * from the arguments and gets an EventUpcomingViewModel built by its Factory. It then observes
 * three streams for the view's lifetime: match fills in the teams, score, schedule, location and
 * league; startsIn updates the starts-in text; startLive replaces this screen with the live-event
 * screen.
 */
package ae.lanlerex.sport.fragment.events.upcoming

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.scoreToString
import ae.lanlerex.sport.databinding.TwSportFragmentEventUpcomingBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class EventUpcomingFragment : BaseFragment() {
    private lateinit var model: EventUpcomingViewModel
    private lateinit var binding: TwSportFragmentEventUpcomingBinding
    private lateinit var glide: RequestManager

    override fun getLayoutId(): Int {
        return R.layout.tw_sport_fragment_event_upcoming
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Image requests are tied to the host context's lifecycle, not to this fragment's view.
        glide = Glide.with(requireContext())
        binding = TwSportFragmentEventUpcomingBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val match = EventUpcomingFragmentArgs.fromBundle(requireArguments()).match
        // The provider is scoped to this fragment. When the view is recreated it returns the
        // existing model, so Factory runs only once and later argument values are not used.
        model = ViewModelProvider(this, EventUpcomingViewModel.Factory(match, requireContext())).get(
            EventUpcomingViewModel::class.java)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // Without it, a recreated view would stack duplicate observers.
        model.match.observe(viewLifecycleOwner, {
            // Team links use the match currently shown, not the one from the arguments
            val goToTeamHome = { _: View ->
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(it.homeTeamId))
            }
            // Clearing first cancels any earlier request on this view, so an older image cannot
            // arrive after the new one.
            glide.clear(binding.leftEventMemberImageView)
            glide.load(it.homeTeamImage).into(binding.leftEventMemberImageView)
            binding.leftEventMemberName.text = it.homeTeamName
            binding.leftEventMemberName.setOnClickListener(goToTeamHome)
            binding.leftEventMemberImageView.setOnClickListener(goToTeamHome)

            val goToTeamAway = { _: View ->
                findNavController().navigate(TwNavGraphDirections.twGoToTeam(it.awayTeamId))
            }
            glide.clear(binding.rightEventMemberImageView)
            glide.load(it.awayTeamImage).into(binding.rightEventMemberImageView)
            binding.rightEventMemberName.text = it.awayTeamName
            binding.rightEventMemberName.setOnClickListener(goToTeamAway)
            binding.rightEventMemberImageView.setOnClickListener(goToTeamAway)

            binding.score.text = it.scoreToString()
            binding.startDate.text = it.startDate
            binding.startTime.text = it.startTime
            // INVISIBLE, unlike GONE, keeps the space so the rest of the layout does not shift.
            if (it.location == null) {
                binding.location.visibility = View.INVISIBLE
                binding.locationImage.visibility = View.INVISIBLE
            }
            // The text is still assigned when location is null, which leaves the hidden field
            // empty.
            binding.location.text = it.location
            binding.league.text = it.league
            glide.clear(binding.leagueImage)
            glide.load(it.leagueImage).into(binding.leagueImage)
        })

        // The starts-in value arrives already formatted and is shown as is.
        model.startsIn.observe(viewLifecycleOwner, {
            binding.startsInValue.text = it
        })

        // Popping first removes this upcoming screen from the back stack, so going back from the
        // live screen skips it. The emitted value is passed straight to the live-event
        // destination.
        model.startLive.observe(viewLifecycleOwner, {
            findNavController().popBackStack()
            findNavController().navigate(TwNavGraphDirections.twGoToEventLive(it))
        })
    }
}
