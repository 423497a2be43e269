package com.mimezo.ui.groupcalls

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.AppTextView

/**
 * A screen of one notice and a way back: what stays of a group call's screen once the call ended,
 * or what a call link that leads nowhere opens.
 */
class CallNoticeActivity(private val textRes: Int) : KotlinFragment(null, Theme.getStaticAppResourcesProvider(1, false)) {

    data class Views(override val fragmentView: View) : IFragmentViews

    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
        setupBackButton()
        setActionBarMenuOnItemClick { id -> if (id == -1) finishFragment() }
    }

    override fun createViews(context: Context): IFragmentViews {
        val root = FrameLayout(context)
        root.addView(AppTextView(context, resourceProvider).apply {
            text = getString(textRes)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            setTextColor(getThemedColor("app_onBackground"))
            gravity = Gravity.CENTER
        }, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))
        return Views(root)
    }
}
