/*
 * Shows a two-page onboarding screen that leads to favorites. onViewCreated binds the view and
 * gives the toolbar a title and up navigation. It then fills the pager with an OnboardingAdapter
 * over the fixed pages and links the page indicator to that same pager. The next button navigates
 * to favorites.
 */
package ae.lanlerex.sport.fragment.start

import ae.lanlerex.shared.ui.start.page.OnboardingAdapter
import ae.lanlerex.shared.ui.start.page.OnboardingPage
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportFragmentStartBinding
import ae.lanlerex.sport.fragment.BaseFragment
import ae.lanlerex.sport.utils.findNavController
import android.os.Bundle
import android.view.View

internal class SportStartFragment : BaseFragment() {

    init {
        // Set in the constructor so the base fragment has this config before any lifecycle
        // callback runs.
        config = Config(handleBackPress = true)
    }

    override fun getLayoutId(): Int
        = R.layout.tw_sport_fragment_start

    private lateinit var binding: TwSportFragmentStartBinding

    /**
     * Each page pairs an image with a title and a description string resource.
     */
    private val data = listOf(
        OnboardingPage(
            R.drawable.tw_sport_start_step_01,
            R.string.tw_sport_fragment_start_step_01_title,
            R.string.tw_sport_fragment_start_step_01_desc
        ),
        OnboardingPage(
            R.drawable.tw_sport_start_step_02,
            R.string.tw_sport_fragment_start_step_02_title,
            R.string.tw_sport_fragment_start_step_02_desc
        )
    )

    private lateinit var adapter: OnboardingAdapter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and the adapter are lateinit, so neither may be read before this method
        // runs.
        binding = TwSportFragmentStartBinding.bind(view)
        binding.toolbar.apply {
            title = getString(R.string.tw_sport_fragment_start_title)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        adapter = OnboardingAdapter(this, data)
        binding.pages.adapter = adapter
        binding.buttonNext.setOnClickListener {
            findNavController().navigate(SportStartFragmentDirections.twGoToFavorites())
        }
        binding.indicator.setViewPager(binding.pages)
    }
}
