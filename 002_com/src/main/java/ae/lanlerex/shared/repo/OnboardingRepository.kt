package ae.lanlerex.shared.repo

interface OnboardingRepository {

    /**
     * Items are typed as Any, so callers must cast each element themselves.
     */
    fun getOnboarding(): List<Any>

    fun isOnboardingShown(): Boolean
    fun setOnboardingShown()
}
