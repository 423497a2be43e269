/*
 * A log-out confirmation screen built from two hooks: createActionBar gives the bar its back
 * button and title, and createViews stacks a question text over one tonal button in a vertical
 * column. All the behaviour sits in the button's click listener.
 */
package com.mimezo.ui.settings

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView

/**
 * The settings' Log out: asks once whether to log the account out. Its button logs it out
 * (MessagesController.performLogout) and the app starts over on the intro.
 */
class LogoutActivity : KotlinFragment() {

    data class Views(override val fragmentView: LinearLayout) : IFragmentViews

    /**
     * Item id -1 closes the fragment; any other id does nothing here.
     */
    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
        setupBackButton()
        title = getString(R.string.LogOut)
        setActionBarMenuOnItemClick { if (it == -1) finishFragment() }
    }

    /**
     * Both rows sit at the top of the column with the same 24dp insets; the button is full width
     * and 48dp tall.
     */
    override fun createViews(context: Context): Views {
        val view = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        view.addView(AppTextView(context).apply {
            setStyle(AppTextView.Style.Subtitle1)
            text = getString(R.string.AreYouSureLogout)
        }, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP, 24.dp, 24.dp, 24.dp, 0))
        view.addView(AppButtonView(context, resourceProvider).apply {
            setNewStyle(AppMaterialComponents.Style.Tonal)
            setText(getString(R.string.LogOut))
            // A fixed id, so the button can be looked up by id.
            id = R.id.logOutButton
            setOnClickListener {
                // The logout runs first; when the host activity isn't a LaunchActivity, the cast
                // gives null and only the logout happens.
                messagesController.performLogout(1)
                // The account's screens go; the empty stack opens on the intro.
                (parentActivity as? LaunchActivity)?.switchToAccount(currentAccount, true)
            }
        }, createLinear(MATCH_PARENT, 48.dp, Gravity.TOP, 24.dp, 24.dp, 24.dp, 0))
        return Views(view)
    }
}
