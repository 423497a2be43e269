/*
 * Lets a Fragment find the NavController of its enclosing NavHostFragment.
 */
package ae.lanlerex.sport.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController(): NavController {
    return NavHostFragment.findNavController(this)
}
