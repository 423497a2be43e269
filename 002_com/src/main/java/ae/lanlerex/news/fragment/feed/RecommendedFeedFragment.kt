/*
 * Shows the recommended feed of one type. The type is carried in the fragment arguments and handed
 * to the view model through a factory, and search text is forwarded to the model.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.fragment.BaseFragment.Config
import ae.lanlerex.news.fragment.feed.common.BaseFeedFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private const val TYPE_KEY = "feed_type"

class RecommendedFeedFragment : BaseFeedFragment() {

    companion object {
        /**
         * Use this to create the fragment, because createViewModel reads the type from these
         * arguments.
         */
        fun createInstance(type: FeedType): Fragment = RecommendedFeedFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TYPE_KEY, type)
            }
        }

        fun getType(bundle: Bundle?): FeedType {
            // Throws if the bundle is null or if the stored value is not a FeedType.
            return bundle?.getSerializable(TYPE_KEY) as? FeedType
                ?: throw IllegalStateException("Cannot parse type for feed")
        }
    }

    init {
        config = Config(allFeed = false)
    }

    override fun createViewModel(): RecommendedFeedFragmentVM {
        val type = getType(arguments)
        val factory = RecommendedFeedFragmentVMFactory(type)
        return ViewModelProvider(this, factory)
            .get(RecommendedFeedFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null search becomes an empty string.
        search.observe(viewLifecycleOwner, { s ->
            model.setSearch(s ?: "")
        })
    }
}
