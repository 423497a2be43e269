/*
 * Shows a player's position and active teams, loaded by a view model that is keyed by the player
 * id from the arguments. Once the view exists, it starts the load and prepares header and footer
 * rows. Each info update builds a new adapter, fills in the footer position and swaps the adapter
 * in. Tapping a team opens that team's screen, and each error event shows a snackbar.
 */
package ae.lanlerex.sport.fragment.player.info

import ae.lanlerex.shared.utils.findNavController
import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.databinding.TwSportFooterPlayerInfoBinding
import ae.lanlerex.sport.databinding.TwSportFragmentPlayerInfoBinding
import ae.lanlerex.sport.databinding.TwSportHeaderPlayerInfoActiveTeamBinding
import ae.lanlerex.sport.fragment.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class PlayerInfoFragment : BaseFragment() {

    companion object {
        /**
         * Stores the id under the key that viewModel reads back; a fragment created any other way
         * has no arguments, so requireArguments throws.
         */
        fun newInstance(playerId: Int): PlayerInfoFragment {
            return PlayerInfoFragment().apply {
                arguments = Bundle(1).apply {
                    putInt("playerId", playerId)
                }
            }
        }
    }

    /**
     * Created on first use, after the arguments are attached; the provider returns the same
     * instance for this fragment across configuration changes.
     */
    private val viewModel by lazy {
        val playerId = requireArguments().getInt("playerId")
        val vmFactory = PlayerInfoViewModel.Factory(playerId)
        ViewModelProvider(this, vmFactory).get(PlayerInfoViewModel::class.java)
    }

    private lateinit var bnd: TwSportFragmentPlayerInfoBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@PlayerInfoFragment.bnd = TwSportFragmentPlayerInfoBinding.bind(view)

        // This runs each time the view is created, including on return from the back stack, so the
        // load repeats.
        viewModel.loadInfo()
        setupViews()
    }

    private fun setupViews() {
        bnd.recycler.layoutManager = LinearLayoutManager(requireContext())

        val layoutInflater = LayoutInflater.from(requireContext())

        val headerBnd = TwSportHeaderPlayerInfoActiveTeamBinding.inflate(
            layoutInflater,
            this@PlayerInfoFragment.bnd.recycler,
            false
        )

        val footerBnd = TwSportFooterPlayerInfoBinding.inflate(
            layoutInflater,
            this@PlayerInfoFragment.bnd.recycler,
            false
        )

        // The header and footer are inflated once per setupViews call and reused by every adapter
        // built in this observer.
        viewModel.info.observe(viewLifecycleOwner) { playerInfo ->
            val adapter = PlayerActiveTeamsAdapter(headerBnd.root, footerBnd.root).also {
                it.onClickListener = {
                    findNavController().navigate(
                        TwNavGraphDirections.twGoToTeam(teamId = it)
                    )
                }
                it.submitList(playerInfo.teams)
            }

            footerBnd.twInfoItemStatusPosition.text = playerInfo.position

            // Swapping in a fresh adapter rebinds the whole list on each update rather than
            // diffing against the previous list.
            this@PlayerInfoFragment.bnd.recycler.adapter = adapter
        }

        viewModel.errorWatcher.observe(viewLifecycleOwner) {
            showErrorSnackBar(getString(R.string.tw_sport_snackbar_cannot_load_info))
        }
    }

    override fun getLayoutId(): Int = R.layout.tw_sport_fragment_player_info
}
