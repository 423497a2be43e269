/*
 * Shows one onboarding page: newInstance puts the page into the arguments bundle, and
 * onViewCreated reads it back and fills the title, text and image views.
 */
package ae.lanlerex.shared.ui.start.page

import ae.lanlerex.shared.R
import ae.lanlerex.shared.databinding.TwSharedOnboardingPageFragmentBinding

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

class OnboardingPageFragment : Fragment(R.layout.tw_shared_onboarding_page_fragment) {

    private var binding: TwSharedOnboardingPageFragmentBinding? = null

    private fun filPage(page: OnboardingPage?) {
        // If the arguments hold no page, the views stay as laid out.
        if (page == null) return

        binding?.texts?.title?.setText(page.title)
        binding?.texts?.text?.setText(page.text)
        binding?.image?.setImageResource(page.image)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which outlives its view, holds no destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TwSharedOnboardingPageFragmentBinding.bind(view)

        filPage(arguments?.getParcelable(ARG_PAGE))
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: OnboardingPage): OnboardingPageFragment = OnboardingPageFragment()
            .apply {
                // The framework keeps the arguments, so the page survives recreation.
                arguments = Bundle().apply {
                    putParcelable(ARG_PAGE, page)
                }
            }
    }
}
