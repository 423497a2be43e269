/*
 * Shows a fixed two-page onboarding pager with a page indicator. The next button moves on to the
 * tags screen, and the toolbar's navigation icon goes back up. The page list is built once, when
 * the fragment is constructed. The binding and pager adapter are created in onViewCreated, which
 * fills the lateinit fields.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.R
import ae.lanlerex.news.databinding.TwnewsFragmentStartBinding
import ae.lanlerex.news.fragment.BaseFragment
import ae.lanlerex.news.utils.findNavController
import ae.lanlerex.shared.ui.start.page.OnboardingAdapter
import ae.lanlerex.shared.ui.start.page.OnboardingPage

import android.os.Bundle
import android.view.View

class NewsStartFragment : BaseFragment() {

    private val data: List<OnboardingPage>
    /**
     * Lateinit, so reading it before onViewCreated throws.
     */
    private lateinit var binding: TwnewsFragmentStartBinding
    private lateinit var adapter: OnboardingAdapter

    init {
        config = BaseFragment.Config(true)
        data = listOf(
            OnboardingPage(
                R.drawable.twnews_ic_step_1_chair,
                R.string.twnews_shared_onboarding_title_1,
                R.string.twnews_shared_onboarding_text_1
            ),
            OnboardingPage(
                R.drawable.twnews_ic_step_2_with_star,
                R.string.twnews_shared_onboarding_title_2,
                R.string.twnews_shared_onboarding_text_2
            )
        )
    }

    override val layoutId: Int = R.layout.twnews_fragment_start

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from layoutId rather than inflating a new one.
        binding = TwnewsFragmentStartBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        adapter = OnboardingAdapter(this, data)
        binding.pages.adapter = adapter
        binding.buttonNext.setOnClickListener {
            findNavController().navigate(NewsStartFragmentDirections.goToTagsFragment())
        }
        // Attached after the adapter is set, so the pager already holds both pages.
        binding.indicator.setViewPager(binding.pages)
    }
}
