/*
 * Routes IME editor actions from many text fields through one OnEditorActionListener: type picks a
 * branch, and target is cast to what that branch needs. Returning true consumes the action, while
 * false lets the platform's default handling run. Most branches act only on particular action ids
 * and return false for the rest.
 */
package com.mimezo.tasks;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mimezo.callbacks2.Action;
import com.mimezo.components.FormFragment;
import com.mimezo.components.FormViews;
import com.mimezo.editors.ActionPage;
import com.mimezo.editors.EditPage;
import com.mimezo.editors.InputPage;
import com.mimezo.forms.CreateForm;
import com.mimezo.forms.CreateFormViews;
import com.mimezo.forms.FormPage;
import com.mimezo.login.LoginForm;
import com.mimezo.login.LoginFragment;
import com.mimezo.login2.CodeStep;

/*
 * Shared editor action listener; {@code type} selects which handler runs for {@code target}.
 */
public final class EditorActionDispatcher implements android.widget.TextView.OnEditorActionListener {

    public final int type;
    public final Object target;

    public EditorActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        switch (type) {
            case 0: {
                ComposeController z = (ComposeController) target;
                // Sends on the IME send action, or on an Enter key-down arriving as IME_NULL when
                // sendOnEnter is set and pendingSend is null; key-up and other events fall through
                // to false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    z.send();
                    return true;
                } else if (event != null
                        && (actionId == EditorInfo.IME_NULL)
                        && z.sendOnEnter
                        && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && z.pendingSend == null) {
                    z.send();
                    return true;
                }
                return false;
            }
            case 1: {
                if (actionId == 5 || actionId == 6) {
                    LoginFragment fragment = (LoginFragment) ((LoginForm) target).resources.fragment;
                     // Action ids 5 and 6 do not call onNextPressed directly; a com.mimezo.c.s
                     // built with that method name is added to the fragment's pendingTasks.
                     fragment.pendingTasks.add(new com.mimezo.c.s(0, fragment, LoginFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 10));
                    return true; 
                }
                return false;
            }
            case 2: {
                if (actionId == 5 || actionId == 6) {
                    ((FormPage) target).eventSink.run();
                    return true;
                }
                return false;
            }
            case 3: {
                if (actionId == 6) {
                    CreateFormViews profile = (CreateFormViews) ((CreateForm) target).viewProvider;
                    if (profile != null && profile.fab != null) {
                        profile.fab.performClick();
                    }
                    // True is returned for id 6 even when there is no fab to click, so the action
                    // is consumed either way.
                    return true;
                }
                return false;
            }
            case 4:
                if (actionId == 5) {
                    // errorText is cast to Action and run when present; id 5 is consumed even when
                    // it is null.
                    Action action = (Action) ((CodeStep) target).errorText;
                    if (action != null) {
                        action.run();
                    }
                    return true;
                }
                return false;
            
            case 5: {
                // Cases 5 and 6 hand the action id to the page, whose result decides whether the
                // action is consumed.
                return ((InputPage) target).onImeAction(actionId);
            }
            case 6: {
                 return EditPage.handleImeAction((EditPage) target, actionId);
            }
            case 7 : {
                 if (actionId == 6) {
                    TlMessageAction messageAction;
                    View view = ((ActionPage) target).view;
                    // Only a view that is a TlMessageAction is clicked; any other view leaves
                    // messageAction null.
                    if (view instanceof TlMessageAction) {
                        messageAction = (TlMessageAction) view;
                    } else {
                         messageAction = null;
                    }
                    if (messageAction != null) {
                        messageAction.performClick();
                    }
                    return true;
                 }
                 return false;
            }
            default: {
                // Same pattern as case 3, clicking itemView from FormViews instead of the fab.
                if (actionId == 6) {
                    FormViews holder = (FormViews) ((FormFragment) target).viewProvider;
                    if (holder != null && holder.itemView != null) {
                        holder.itemView.performClick();
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
