/*
 * Builds a vertical list with one switch cell bound to SharedConfig.debugEnableBetaFeatures, and
 * an action bar whose back item finishes the fragment.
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
 * The feature flags the debug screen opens after its password: the flags the build keeps in
 * SharedConfig, one switch each (beta features).
 */
class DebugFeatureFlagsActivity : KotlinFragment() {

    data class Views(
        override val fragmentView: View,
    ) : IFragmentViews

    override fun createActionBar(context: Context): ActionBar =
        super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.DebugMenuFeatureFlags))
            // Only id -1 finishes the fragment.
            setActionBarMenuOnItemClick { id ->
                if (id == -1) finishFragment()
            }
        }

    override fun createViews(context: Context): Views {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The switch starts from the flag's current value.
        val betaFeatures = SwitchTextCell(context, resourceProvider).apply {
            set(getString(R.string.DebugMenuEnableBetaFeatures), SharedConfig.debugEnableBetaFeatures)
            setOnClickListener {
                // The field is written directly here, so saveConfig is called right after it.
                SharedConfig.debugEnableBetaFeatures = !SharedConfig.debugEnableBetaFeatures
                SharedConfig.saveConfig()
                // The check is read back from SharedConfig after the write, not taken from the
                // switch's own state.
                setChecked(SharedConfig.debugEnableBetaFeatures)
            }
        }
        // Full width, as tall as the cell needs.
        list.addView(betaFeatures, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Views(list)
    }
}
