package com.mimezo.content

import android.content.Context
import android.widget.EditText
import com.mimezo.callbacks2.Action
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.views.OutlineEditText

/**
 * The outlined text field ([OutlineEditText]) under the name the Java-side screens use, with the
 * members only they call.
 */
open class EditTextField(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    OutlineEditText(context, resourcesProvider) {

    /** For the screens that hand a [Theme]: it holds no colours of its own, keys resolve in the current theme. */
    constructor(context: Context, theme: Theme?) : this(context, null as Theme.ResourcesProvider?)

    /** The field's text box. */
    @JvmField
    val editText: EditText = attachedEditText

    /** Keeps the label on the top edge even while the field is empty. */
    var hintAlwaysOnTop = false

    override val useCenter: Boolean
        get() = !hintAlwaysOnTop && super.useCenter

    /** Runs [onDone] when the keyboard's Done is pressed. */
    fun setOnActionDone(onDone: Action) = setOnActionDone { onDone.run() }

    /** Empties the field, focuses it and runs [onReset]. */
    fun reset(onReset: Action) {
        text = ""
        focusOnEnd()
        onReset.run()
    }
}
