/*
 * Serves several owners as an attach-state listener, with kind choosing the target type and which
 * event it acts on. Kind 2 requests insets on attach, and kinds 0, 1, 3 and 4 clean up their owner
 * on detach. The default kind registers a first-draw listener on attach and unregisters itself on
 * either event. Each kind that acts removes this listener afterwards, so it runs once.
 */
package com.mimezo.tasks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.mimezo.menu.DropdownMenuPopup;
import com.mimezo.menu.SubmenuPopup;
import com.mimezo.viewcompat.InsetsHelper;
import com.mimezo.viewcompat.ViewOffsetHelper;

import io.sentry.android.core.internal.util.FirstDrawDoneListener;

import java.lang.reflect.Method;

public final class ViewAttachStateHandler implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public ViewAttachStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreSheetAttach(View view) {
    }

    private final void ignoreCallbackAttach(View view) {
    }

    private final void ignoreInsetsDetach(View view) {
    }

    private final void ignoreSubmenuAttach(View view) {
    }

    private final void ignoreDropdownAttach(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                View view2 = (View) this.target;
                // Unregisters from the target view, which need not be the view passed in, then
                // asks InsetsHelper to request insets for it.
                view2.removeOnAttachStateChangeListener(this);
                Method method = ViewOffsetHelper.cachedMethod;
                InsetsHelper.requestApplyInsets(view2);
                return;
            case 3:
            case 4:
                return;
            default:
                View view3 = view;
                // The draw listener is added only once the view is attached, using that view's
                // tree observer, and this listener then removes itself so it is added only once.
                view.getViewTreeObserver().addOnDrawListener((FirstDrawDoneListener) this.target);
                view3.removeOnAttachStateChangeListener(this);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetController bottomSheetController = (BottomSheetController) this.target;
                // When the sheet view detaches, this listener unregisters and calls dismiss(0L,
                // false) on the controller.
                bottomSheetController.sheetView.removeOnAttachStateChangeListener(this);
                bottomSheetController.dismiss(0L, false);
                return;
            case 1:
                ViewCallbackRegistry registry = (ViewCallbackRegistry) this.target;
                View view2 = view;
                // The runnable stored for this view is taken out of pendingCallbacks and
                // cancelled, so it neither runs after detach nor stays in the map.
                view.removeCallbacks((Runnable) registry.pendingCallbacks.remove(view));
                view2.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                return;
            case 3:
                View view3 = view;
                SubmenuPopup submenuPopup = (SubmenuPopup) this.target;
                ViewTreeObserver viewTreeObserver = submenuPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so the view's
                    // current observer replaces it before the global layout listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        submenuPopup.treeObserver = view3.getViewTreeObserver();
                    }
                    submenuPopup.treeObserver.removeGlobalOnLayoutListener(submenuPopup.globalLayoutListener);
                }
                view3.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                View view4 = view;
                DropdownMenuPopup dropdownMenuPopup = (DropdownMenuPopup) this.target;
                ViewTreeObserver viewTreeObserver2 = dropdownMenuPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        dropdownMenuPopup.treeObserver = view4.getViewTreeObserver();
                    }
                    dropdownMenuPopup.treeObserver.removeGlobalOnLayoutListener(dropdownMenuPopup.globalLayoutListener);
                }
                view4.removeOnAttachStateChangeListener(this);
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
