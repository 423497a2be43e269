// Stands in for the host app that embeds the news module: an activity whose NavHostFragment holds
// the news digest, with the user, token and backend URL the host hands in.
package newshost

import ae.lanlerex.news.R
import ae.lanlerex.news.fragment.digest.DigestFragment
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

class NewsHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.twnews_host_container })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(
                R.navigation.twnews_nav_graph,
                DigestFragment.arguments(
                    intent.getStringExtra(EXTRA_USER_ID)!!,
                    intent.getStringExtra(EXTRA_TOKEN)!!,
                    intent.getStringExtra(EXTRA_BACKEND_URL)!!
                )
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.twnews_host_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    companion object {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_BACKEND_URL = "backendUrl"
    }
}
