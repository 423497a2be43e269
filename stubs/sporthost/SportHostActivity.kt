// Stands in for the host app that embeds the sport module: an activity whose NavHostFragment holds
// the sport digest, made with DigestFragment.newInstance(userId, backendUrl) as a host app would. Its
// own app bar is the one the digest shows and hides through ExternalAppBarController.
package sporthost

import ae.lanlerex.shared.digest.ExternalAppBarController
import ae.lanlerex.sport.R
import ae.lanlerex.sport.fragment.digest.DigestFragment
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

class SportHostActivity : AppCompatActivity(), ExternalAppBarController {

    lateinit var appBar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBar = Toolbar(this).apply { title = "Host" }
        val container = FragmentContainerView(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar)
            addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        if (savedInstanceState == null) {
            val digest = DigestFragment.newInstance(intent.getIntExtra(EXTRA_USER_ID, 0), intent.getStringExtra(EXTRA_BACKEND_URL)!!)
            val host = NavHostFragment.create(R.navigation.tw_sport_nav_graph, digest.arguments)
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    override fun hideAppBar() {
        appBar.visibility = View.GONE
    }

    override fun showAppBar() {
        appBar.visibility = View.VISIBLE
    }

    companion object {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_BACKEND_URL = "backendUrl"
    }
}
