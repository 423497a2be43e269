/*
 * Fragment base that, each time it stops, saves its own instance state into the shared preferences
 * file whose name the subclass supplies.
 */
package ae.lanlerex.shared.ui.state

import androidx.fragment.app.Fragment

abstract class SaveStateFragment : Fragment() {

  abstract val saveStatePrefName: String

  override fun onStop() {
    super.onStop()

    val context = requireContext()
    val preferences = SavedStatePreferences.fromContext(saveStatePrefName, context)
    preferences.savedSate = parentFragmentManager.saveFragmentInstanceState(this)
  }
}
