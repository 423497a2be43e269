/*
 * A TabLayout that builds its tabs from a ViewPager2 and a ViewPagerTabAdapter, giving each tab an
 * inflated label view that is colored black when selected and silver when not. attachViewPager
 * must be called once the pager and adapter exist: it sets the adapter, creates the tabs, styles
 * them, registers the internal listener and selects the first tab. The internal listener recolors
 * the label first, then forwards each event to onTabSelectedListenerCallback. Detaching from the
 * window removes that listener and clears the callback.
 */
package ae.lanlerex.sport.ui.widget

import ae.lanlerex.shared.utils.enforceSingleScrollDirection
import ae.lanlerex.shared.utils.getRecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportViewTabBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPagerTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    /**
     * Tabs without a customView skip the recolor but still reach the callback.
     */
    private val onTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            tab?.customView?.let { customView ->
                with(TwSportViewTabBinding.bind(customView)) {
                    text.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.tw_sport_black,
                        ),
                    )
                }
            }
            onTabSelectedListenerCallback?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: Tab?) {
            tab?.customView?.let { customView ->
                with(TwSportViewTabBinding.bind(customView)) {
                    text.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.tw_sport_silver,
                        ),
                    )
                }
            }
            onTabSelectedListenerCallback?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: Tab?) {
            // The callback therefore receives onTabSelected followed by onTabReselected.
            onTabSelected(tab)
            onTabSelectedListenerCallback?.onTabReselected(tab)
        }
    }

    var onTabSelectedListenerCallback: OnTabSelectedListener? = null

    fun attachViewPager(
        viewPager: ViewPager2,
        adapter: ViewPagerTabAdapter,
    ) {
        viewPager.adapter = adapter
        // ViewPager2 keeps up to three pages alive on each side of the visible one.
        viewPager.offscreenPageLimit = 3
        setTabRippleColor(null)
        // The mediator calls this lambda for each adapter position, and the label text comes from
        // the item at that position.
        TabLayoutMediator(this, viewPager) { tab, position ->
            val labelBinding = TwSportViewTabBinding.inflate(LayoutInflater.from(context))
            tab.customView = labelBinding.root
            labelBinding.text.text = adapter.getItem(position).getTabText()
        }
            .attach()
        // A drawable resource of 0 leaves no indicator, so only the label color shows which tab is
        // selected.
        setSelectedTabIndicator(0)
        setTabIndicatorFullWidth(true)
        tabMode = MODE_AUTO
        tabGravity = GRAVITY_FILL
        addOnTabSelectedListener(onTabSelectedListener)
        // The mediator may already have selected tab 0 before the listener was added, so selecting
        // it again fires onTabReselected, which still applies the selected color.
        if (adapter.itemCount > 0) {
            getTabAt(0)?.select()
        }
        viewPager.getRecyclerView()?.enforceSingleScrollDirection()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After reattachment, recoloring and forwarding resume only if attachViewPager runs again
        // and the callback is set again.
        removeOnTabSelectedListener(onTabSelectedListener)
        onTabSelectedListenerCallback = null
    }
}
