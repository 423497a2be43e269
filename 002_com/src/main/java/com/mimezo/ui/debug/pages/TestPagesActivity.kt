/*
 * Debug screen that lists one row per TestPageType and opens the matching test screen when a row
 * is tapped. createActionBar adds a back button and a title, and createViews fills a FrameLayout
 * with a full-size RecyclerListView backed by TestPagesAdapter. A row click takes the entry at
 * that position from the adapter's items and passes it to onItemClicked, which maps it to a
 * fragment and presents it. The Authorization row starts the phone-entry flow for an additional
 * account, using a free account and a new FlowId.
 */
package com.mimezo.ui.debug.pages

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.analytics.FlowId
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.PlainTextCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityEnterPhone
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.RecyclerListView

class TestPagesActivity : KotlinFragment() {
    /**
     * Declaration order sets the row order, and title is the text shown in each row.
     */
    private enum class TestPageType(val title: String) {
        AppButton(title = "App Button"),
        IconButton(title = "Icon Button"),
        CheckBox(title = "CheckBox"),
        AudioManager(title = "Audio manager"),
        Authorization(title = "Authorization"),
    }

    data class Views(
        override val fragmentView: View,
    ) : IFragmentViews


    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.DebugMenuTestPages))
            // Only the item id -1 closes the screen; any other id is ignored.
            setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                }
            })
        }
    }

    override fun createViews(context: Context): Views {
        val fragmentView = FrameLayout(context)
        val adapter = TestPagesAdapter()
        val recyclerView = RecyclerListView(context).apply {
            setSectionsType(1)
            // Looks up the tapped row's entry in the adapter's items by its position.
            setOnItemClickListener { _, position ->
                onItemClicked(adapter.items[position])
            }
            setVerticalScrollBarEnabled(false)
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Inside apply, a bare adapter resolves to the local TestPagesAdapter, so the
            // qualified receiver is needed to set the RecyclerView's own property.
            this@apply.adapter = adapter
            setVerticalScrollbarPosition(isRtl() then View.SCROLLBAR_POSITION_LEFT ?: View.SCROLLBAR_POSITION_RIGHT)
        }
        fragmentView.addView(
            recyclerView,
            createFrame(
                width = MATCH_PARENT,
                height = MATCH_PARENT,
            )
        )
        return Views(fragmentView = fragmentView)
    }

    private fun onItemClicked(type: TestPageType) {
        val fragment = when (type) {
            TestPageType.AppButton -> TestButtonsActivity()
            TestPageType.IconButton -> TestIconButtonsActivity()
            TestPageType.CheckBox -> TestCheckBoxActivity()
            TestPageType.AudioManager -> TestAudioManagerActivity()
            // Gives null when getFreeAccount returns no account, so for this row fragment can be
            // null.
            TestPageType.Authorization -> UserConfig.getFreeAccount()?.let { iAccount ->
                activityEnterPhone(
                    AuthorizationVariant.AdditionalAccount(account = iAccount),
                    FlowId.generate()
                )
            }
        }
        presentFragment(fragment)
    }

    /**
     * Each row is a TestPageType entry, and that entry also serves as the row's view type, so a
     * holder can be built from the type alone.
     */
    private inner class TestPagesAdapter : SimpleAdapter<TestPageType>(
        getAvailableCells(),
        TestPageType.entries.associateBy { it.ordinal }
    ) {
        // type must be non-null; a null type throws at the !! assertion.
        override fun onCreateViewHolder(parent: ViewGroup, type: TestPageType?): ViewHolder {
            return ViewHolder(
                PlainTextCell(context, resourceProvider),
                viewType = type!!
            )
        }

        // Binds from the holder's viewType rather than from position, so the title matches the
        // entry the holder was created for; views that are not a PlainTextCell are left unchanged.
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            (holder.itemView as? PlainTextCell)?.set((holder.viewType as TestPageType).title)
        }
    }

    companion object {
        /**
         * associateBy keeps insertion order, so the values come back in enum declaration order,
         * and ordinals are unique, so no entry is dropped.
         */
        private fun getAvailableCells() =
            TestPageType.entries.associateBy { it.ordinal }.values.toList()
    }
}
