package ae.lanlerex.shared.utils

import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/**
 * Makes the module graph [graphId] reachable from this controller: it becomes the graph when the
 * controller has none, and is nested into the current graph otherwise (once).
 */
fun NavController.addGraph(@NavigationRes graphId: Int) {
    val inflated = navInflater.inflate(graphId)
    val current: NavGraph? = try { graph } catch (e: IllegalStateException) { null }
    when {
        current == null -> graph = inflated
        current.id == inflated.id || current.findNode(inflated.id) != null -> Unit
        else -> current.addDestination(inflated)
    }
}
