/*
 * Shows a match list on its own screen by placing a MatchesFragment, built from the "criteria"
 * navigation argument, into this fragment's container. The toolbar's navigation button goes up one
 * step. The layout is chosen in the constructor, and its binding must contain a toolbar and a
 * fragmentContainer.
 */
package ae.lanlerex.sport.fragment.matches.past

import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentPastMatchesBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.fragment.matches.MatchesFragment
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

class PastMatchesFragment(@LayoutRes private val layoutId: Int = R.layout.tw_sport_fragment_past_matches) : BaseFragment() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set in onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TwSportFragmentPastMatchesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwSportFragmentPastMatchesBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Throws IllegalArgumentException if the arguments lack a non-null criteria.
        val args = PastMatchesFragmentArgs.fromBundle(requireArguments())
        // Built on every view creation, but used only when the container below is empty.
        val matchesFragment = MatchesFragment.newInstance(args.criteria)
        // Attach the child only when the container is empty, so a restored child keeps its
        // state.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, matchesFragment)
                .commit()
        }
    }

}
