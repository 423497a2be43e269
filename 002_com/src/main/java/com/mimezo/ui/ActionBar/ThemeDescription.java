package com.mimezo.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Tells which part of a screen takes which theme colour: a view (or the cells of the given classes
 * in a list, or their fields named in listClassesFieldName), what of it (the FLAG_* bits) and the
 * colour key. Screens list them in getThemeDescriptions.
 */
public class ThemeDescription {

    public static final int FLAG_BACKGROUND = 1;
    public static final int FLAG_TEXTCOLOR = 4;
    public static final int FLAG_CELLBACKGROUNDCOLOR = 16;
    public static final int FLAG_AB_ITEMSCOLOR = 64;
    public static final int FLAG_AB_TITLECOLOR = 128;
    public static final int FLAG_AB_SELECTORCOLOR = 256;
    public static final int FLAG_SELECTOR = 4096;
    public static final int FLAG_LISTGLOWCOLOR = 32768;
    public static final int FLAG_CHECKTAG = 262144;

    /** Called after the colour was set, for what the description alone can't recolour. */
    public interface ThemeDescriptionDelegate {
        void didSetColor();
    }

    public final View viewToInvalidate;
    public final int changeFlags;
    public final Class[] listClasses;
    public final String[] listClassesFieldName;
    public final Paint[] paintToUpdate;
    public final Drawable[] drawablesToUpdate;
    public final float alpha;
    public final ThemeDescriptionDelegate delegate;
    public final String currentKey;

    public ThemeDescription(View view, int flags, Class[] classes, Paint[] paint, Drawable[] drawables, ThemeDescriptionDelegate delegate, String key) {
        this(view, flags, classes, null, paint, drawables, 1f, delegate, key);
    }

    public ThemeDescription(View view, int flags, Class[] classes, String[] classesFields, Paint[] paint, Drawable[] drawables, ThemeDescriptionDelegate delegate, String key) {
        this(view, flags, classes, classesFields, paint, drawables, 1f, delegate, key);
    }

    public ThemeDescription(View view, int flags, Class[] classes, String[] classesFields, Paint[] paint, Drawable[] drawables, float alpha, ThemeDescriptionDelegate delegate, String key) {
        this.viewToInvalidate = view;
        this.changeFlags = flags;
        this.listClasses = classes;
        this.listClassesFieldName = classesFields;
        this.paintToUpdate = paint;
        this.drawablesToUpdate = drawables;
        this.alpha = alpha;
        this.delegate = delegate;
        this.currentKey = key;
    }

}
