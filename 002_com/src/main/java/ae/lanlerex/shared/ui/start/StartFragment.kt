/*
 * Shows the onboarding pager. The subclass supplies the repository, the button label and the click
 * action. onCreate hands the repository to a StartViewModel, and onViewCreated builds an
 * OnboardingAdapter from the view model's pages and wires up the pager, indicator and button. The
 * view model must be initialised in onCreate before onViewCreated asks it for pages.
 */
package ae.lanlerex.shared.ui.start

import ae.lanlerex.shared.R
import ae.lanlerex.shared.databinding.TwSharedFragmentStartBinding
import ae.lanlerex.shared.repo.OnboardingRepository
import ae.lanlerex.shared.ui.start.page.OnboardingAdapter

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class StartFragment : Fragment(R.layout.tw_shared_fragment_start) {

    private var binding: TwSharedFragmentStartBinding? = null
    private lateinit var viewModel: StartViewModel
    private lateinit var adapter: OnboardingAdapter

    abstract val onboardingRepo: OnboardingRepository
    abstract fun onNextClick()

    @get:StringRes
    abstract val buttonText: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance can come back after
        // recreation, and init reassigns the repository each time.
        viewModel = ViewModelProvider(this).get(StartViewModel::class.java)
        viewModel.init(onboardingRepo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TwSharedFragmentStartBinding.bind(view)

        adapter = OnboardingAdapter(this, viewModel.getOnboardingPagesData())

        binding?.pages?.adapter = adapter
        binding?.buttonStart?.setOnClickListener { onNextClick() }
        binding?.run {
            pages?.let { indicator?.setViewPager(it) }
        }

        binding?.buttonStart?.setText(buttonText)
    }
}
