package ae.lanlerex.shared.digest

/**
 * Allows to control the visibility of external app bar elements
 */
interface ExternalAppBarController {

    /**
     * Hides external app bar elements
     */
    fun hideAppBar()

    /**
     * Shows external app bar elements
     */
    fun showAppBar()

}
