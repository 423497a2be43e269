/*
 * Feeds the pager one OnboardingPageFragment per page, with the count fixed by the list passed in
 * and the page fragments tied to the host fragment.
 */
package ae.lanlerex.shared.ui.start.page

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingAdapter(fragment: Fragment, private val pagesData: List<OnboardingPage>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pagesData.size

    override fun createFragment(position: Int): Fragment {
        return OnboardingPageFragment.newInstance(pagesData[position])
    }
}
