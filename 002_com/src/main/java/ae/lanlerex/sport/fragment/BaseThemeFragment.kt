/*
 * Inflates each subclass's layout with a LayoutInflater cloned onto a ContextThemeWrapper for
 * R.style.TwSportTheme. Views built in onCreateView therefore get that theme on top of the host
 * context's theme.
 */
package ae.lanlerex.sport.fragment

import ae.lanlerex.sport.R

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseThemeFragment : Fragment() {

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    private fun wrapInflater(inflater: LayoutInflater): LayoutInflater {
        val contextWrapper = ContextThemeWrapper(context, R.style.TwSportTheme)
        return inflater.cloneInContext(contextWrapper)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot returns the inflated view unattached, as Fragment
        // expects; container only supplies layout params.
        return wrapInflater(inflater).inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
