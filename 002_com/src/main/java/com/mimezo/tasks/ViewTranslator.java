/*
 * Drives a view's translationY either directly or through the object held in spring, and attaches
 * a TranslationLayoutListener to the view at construction.
 */
package com.mimezo.tasks;

import android.view.View;

public final class ViewTranslator {
    public final TranslationLayoutListener layoutListener;
    public final View view;
    public com.mimezo.w0.h spring;
    public float translation;

    public ViewTranslator(View view) {
        this.view = view;
        this.layoutListener = new TranslationLayoutListener(this, this.view);
        this.view.addOnLayoutChangeListener(this.layoutListener);
    }

    public static ViewTranslator attach(View view) {
        return new ViewTranslator(view);
    }

    /**
     * Only sets the listener's locked flag, and nothing here clears it.
     */
    public final void lockLayout() {
        this.layoutListener.locked = true;
    }

    /**
     * spring is read without a null check, so it must be assigned first. In both paths a set
     * spring.f sends the value into spring.l.i instead of the view, and otherwise the unanimated
     * path sets translationY at once.
     */
    public final void setTranslation(float translation, boolean animated) {
        if (!animated) {
            this.translation = translation;
            com.mimezo.w0.h springAnimation = this.spring;
            if (!springAnimation.f) {
                this.view.setTranslationY(translation);
                return;
            } else {
                springAnimation.l.i = translation;
                return;
            }
        }
        this.translation = translation;
        com.mimezo.w0.h springAnimation2 = this.spring;
        if (springAnimation2.f) {
            springAnimation2.l.i = translation;
            return;
        } else if (springAnimation2.f) {
            springAnimation2.m = translation;
        } else {
            // l is built from the target only when still null, then its i field is set and g is
            // called.
            if (springAnimation2.l == null) {
                springAnimation2.l = new com.mimezo.w0.i(translation);
            }
            springAnimation2.l.i = translation;
            springAnimation2.g();
        }
        this.spring.g();
    }
}
