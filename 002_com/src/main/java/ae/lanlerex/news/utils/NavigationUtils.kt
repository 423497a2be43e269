/*
 * Navigation lookups: the activity version finds the controller through the view with the given
 * id. The fragment version finds it through its host.
 */
package ae.lanlerex.news.utils

import android.app.Activity

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)

fun Fragment.findNavController(): NavController =
    NavHostFragment.findNavController(this)
