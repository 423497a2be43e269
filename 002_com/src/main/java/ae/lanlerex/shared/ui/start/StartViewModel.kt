/*
 * Holds the onboarding repository and turns its content into the OnboardingPage list that the
 * pager shows.
 */
package ae.lanlerex.shared.ui.start

import ae.lanlerex.shared.repo.OnboardingRepository
import ae.lanlerex.shared.ui.start.page.OnboardingPage

import androidx.lifecycle.ViewModel

class StartViewModel : ViewModel() {
    private lateinit var onboardingRepository: OnboardingRepository

    fun init(onboardingRepository: OnboardingRepository) {
        this.onboardingRepository = onboardingRepository
    }

    fun getOnboardingPagesData(): List<OnboardingPage> {
        // Throws if init was not called first, and any entries that are not OnboardingPage are
        // dropped.
        return onboardingRepository.getOnboarding().filterIsInstance<OnboardingPage>()
    }
}
