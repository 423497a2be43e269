/*
 * Builds a vertical list holding one switch cell that shows and toggles SharedConfig's call-stats
 * dump flag. The action bar gets a back button that finishes the fragment.
 */
package com.mimezo.ui.debug

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.ui.framework.cells.SwitchTextCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createLinear

/**
 * The calls' debug settings the build keeps in SharedConfig: one switch, the dump of each call's
 * stats (SharedConfig.debugDumpCallStats).
 */
class DebugConfigureCallsActivity : KotlinFragment() {

    data class Views(
        override val fragmentView: View,
    ) : IFragmentViews

    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.DebugMenuConfigureCalls))
            // Only id -1 finishes the fragment.
            setActionBarMenuOnItemClick { id ->
                if (id == -1) finishFragment()
            }
        }

    override fun createViews(context: Context): Views {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The switch starts from the flag's current value.
        val dumpCallStats = SwitchTextCell(context, resourceProvider).apply {
            set(getString(R.string.DebugMenuViopDumpLogs), SharedConfig.debugDumpCallStats)
            setOnClickListener {
                // The flag is flipped through its setter, and the switch then reads it back, so
                // the check mark shows what SharedConfig holds after the call.
                SharedConfig.setDebugDumpCallStats(!SharedConfig.debugDumpCallStats)
                setChecked(SharedConfig.debugDumpCallStats)
            }
        }
        // Full width, as tall as the cell needs.
        list.addView(dumpCallStats, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Views(list)
    }
}
