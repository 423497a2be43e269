package com.mimezo.clicks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.content.res.ColorStateList;

import java.util.HashMap;

/**
 * The colour theme: colours are looked up by key ("app_primary", ...), either in the current
 * theme or through a screen's own {@link ResourcesProvider}; also makes the shape drawables the
 * views draw with.
 */
public class Theme {

    /** Resolves colours for one screen instead of the current theme. */
    public interface ResourcesProvider {
        int getColor(String key);
    }

    public static class ThemeInfo {
        public final String name;
        public final boolean isDark;
        final HashMap<String, Integer> colors;

        ThemeInfo(String name, boolean isDark, HashMap<String, Integer> colors) {
            this.name = name;
            this.isDark = isDark;
            this.colors = colors;
        }

        public boolean isDark() {
            return isDark;
        }
    }

    /** The provider of one app (account slot or mini-app): the current theme's colours. */
    public static class AppResourcesProvider implements ResourcesProvider {
        public final int appId;
        private final ThemeInfo theme;

        public AppResourcesProvider(int appId, ThemeInfo theme) {
            this.appId = appId;
            this.theme = theme;
        }

        @Override
        public int getColor(String key) {
            return colorOf(theme, key);
        }
    }

    private static final ThemeInfo lightTheme = new ThemeInfo("Blue", false, lightColors());
    private static final ThemeInfo nightTheme = new ThemeInfo("Night", true, nightColors());
    /** The themes by name: the day theme and the dark one. */
    private static final HashMap<String, ThemeInfo> themesDict = new HashMap<>();
    private static ThemeInfo currentTheme = lightTheme;

    /** Paints the thin lines between list rows. */
    public static final Paint dividerPaint = new Paint();
    /** The dividers of the settings lists, and the lighter ones under their switch rows. */
    public static final Paint dividerSettingsPaint = new Paint();
    public static final Paint dividerSettingsLightPaint = new Paint();

    static {
        themesDict.put(lightTheme.name, lightTheme);
        themesDict.put(nightTheme.name, nightTheme);
        dividerPaint.setStrokeWidth(1);
        dividerSettingsPaint.setStrokeWidth(1);
        dividerSettingsLightPaint.setStrokeWidth(1);
        updatePaints();
    }

    private static void updatePaints() {
        dividerPaint.setColor(getColor("app_surfaceVariant"));
        dividerSettingsPaint.setColor(getColor("app_outline"));
        dividerSettingsLightPaint.setColor(getColor("app_surfaceVariant"));
    }
    private static final HashMap<Integer, AppResourcesProvider> appProviders = new HashMap<>();

    private static HashMap<String, Integer> lightColors() {
        HashMap<String, Integer> c = new HashMap<>();
        c.put("app_primary", 0xff3f5aa9);
        c.put("app_onPrimary", 0xffffffff);
        c.put("app_primaryContainer", 0xffdbe1ff);
        c.put("app_onPrimaryContainer", 0xff00174b);
        c.put("app_primaryInverse", 0xffb4c5ff);
        c.put("app_secondary", 0xff585e71);
        c.put("app_secondaryContainer", 0xffdde1f9);
        c.put("app_onSecondaryContainer", 0xff151b2c);
        c.put("app_error", 0xffba1a1a);
        c.put("app_errorContainer", 0xffffdad6);
        c.put("app_onErrorContainer", 0xff410002);
        c.put("app_success", 0xff2e7d32);
        c.put("app_background", 0xfffefbff);
        c.put("app_onBackground", 0xff1b1b1f);
        c.put("app_surface", 0xfffefbff);
        c.put("app_surface1", 0xfff3f3fb);
        c.put("app_surface2", 0xffedeef8);
        c.put("app_surface5", 0xffe1e4f3);
        c.put("app_surfaceVariant", 0xffe2e1ec);
        c.put("app_onSurface", 0xff1b1b1f);
        c.put("app_onSurfaceVariant", 0xff45464f);
        c.put("app_surfaceInverse", 0xff303034);
        c.put("app_onSurfaceInverse", 0xfff2f0f4);
        c.put("app_outline", 0xff767680);
        return c;
    }

    /** The dark theme's colours; a key it lacks falls back to the day theme's. */
    private static HashMap<String, Integer> nightColors() {
        HashMap<String, Integer> c = new HashMap<>();
        c.put("app_primary", 0xffb4c5ff);
        c.put("app_onPrimary", 0xff002a78);
        c.put("app_primaryContainer", 0xff244090);
        c.put("app_onPrimaryContainer", 0xffdbe1ff);
        c.put("app_primaryInverse", 0xff3f5aa9);
        c.put("app_secondary", 0xffc1c5dd);
        c.put("app_secondaryContainer", 0xff414659);
        c.put("app_onSecondaryContainer", 0xffdde1f9);
        c.put("app_error", 0xffffb4ab);
        c.put("app_errorContainer", 0xff93000a);
        c.put("app_onErrorContainer", 0xffffdad6);
        c.put("app_success", 0xff81c784);
        c.put("app_background", 0xff1b1b1f);
        c.put("app_onBackground", 0xffe4e2e6);
        c.put("app_surface", 0xff1b1b1f);
        c.put("app_surface1", 0xff23232a);
        c.put("app_surface2", 0xff282931);
        c.put("app_surface5", 0xff31323d);
        c.put("app_surfaceVariant", 0xff45464f);
        c.put("app_onSurface", 0xffe4e2e6);
        c.put("app_onSurfaceVariant", 0xffc6c5d0);
        c.put("app_surfaceInverse", 0xffe4e2e6);
        c.put("app_onSurfaceInverse", 0xff303034);
        c.put("app_outline", 0xff8f909a);
        return c;
    }

    static int colorOf(ThemeInfo theme, String key) {
        Integer color = theme.colors.get(key);
        if (color == null) {
            color = lightTheme.colors.get(key);
        }
        return color != null ? color : Color.BLACK;
    }

    public static ThemeInfo getCurrentTheme() {
        return currentTheme;
    }

    public static boolean isCurrentThemeDark() {
        return currentTheme.isDark;
    }

    public static boolean isCurrentThemeDay() {
        return !currentTheme.isDark;
    }

    public static ThemeInfo getActiveTheme() {
        return currentTheme;
    }

    /** The theme of that name; null when there is none. */
    public static ThemeInfo getTheme(String name) {
        return name == null ? null : themesDict.get(name);
    }

    /**
     * The shared paints and drawables of the profile and chat screens, made before their first
     * views: the views here draw with their own, so none is shared to make.
     */
    public static void createProfileResources(Context context) {
    }

    public static void createChatResources(Context context, boolean fontsOnly) {
    }

    /**
     * Makes the theme the current one: colours looked up from now on, and the shared paints, are
     * its; it is remembered as the last day or dark theme ("themeconfig"), where the day/night
     * switch reads it.
     */
    public static void applyTheme(ThemeInfo theme) {
        if (theme == null) {
            return;
        }
        currentTheme = theme;
        updatePaints();
        android.content.Context context = com.mimezo.tasks2.AppContext.applicationContext;
        if (context != null) {
            context.getSharedPreferences("themeconfig", android.content.Context.MODE_PRIVATE).edit()
                    .putString(theme.isDark ? "lastDarkTheme" : "lastDayTheme", theme.name).apply();
        }
    }

    public static int getColor(String key) {
        return colorOf(currentTheme, key);
    }

    public static int getColor(String key, ResourcesProvider resourcesProvider) {
        if (resourcesProvider != null) {
            return resourcesProvider.getColor(key);
        }
        return getColor(key);
    }

    public static AppResourcesProvider getAppResourcesProvider(int appId) {
        synchronized (appProviders) {
            AppResourcesProvider provider = appProviders.get(appId);
            if (provider == null || provider.theme != currentTheme) {
                provider = new AppResourcesProvider(appId, currentTheme);
                appProviders.put(appId, provider);
            }
            return provider;
        }
    }

    /** The provider of one app in a fixed theme: the dark one, or the day one, whatever the current theme is. */
    public static AppResourcesProvider getStaticAppResourcesProvider(int appId, boolean dark) {
        return new AppResourcesProvider(appId, dark ? nightTheme : lightTheme);
    }

    public static Drawable createRoundRectDrawable(int rad, int defaultColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(rad);
        drawable.setColor(defaultColor);
        return drawable;
    }

    public static Drawable createRoundRectDrawable(float[] rad, int defaultColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = radii[i * 2 + 1] = rad[Math.min(i, rad.length - 1)];
        }
        drawable.setCornerRadii(radii);
        drawable.setColor(defaultColor);
        return drawable;
    }

    public static ShapeDrawable createCircleDrawable(int size, int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static Drawable createSelectorDrawable(int color) {
        return new RippleDrawable(ColorStateList.valueOf(color), null, new ColorDrawable(Color.WHITE));
    }

    /** Makes the ripple draw in software (its hidden switch), where hardware drawing of ripples fails. */
    public static void setRippleDrawableForceSoftware(RippleDrawable drawable) {
        try {
            RippleDrawable.class.getDeclaredMethod("setForceSoftware", boolean.class).invoke(drawable, true);
        } catch (Throwable ignore) {
            // not on this platform version
        }
    }

    public static Drawable createSimpleSelectorRoundRectDrawable(int rad, int defaultColor, int pressedColor) {
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), createRoundRectDrawable(rad, defaultColor),
                createRoundRectDrawable(rad, Color.WHITE));
    }

    /**
     * A ripple in {@code pressedColor} over a {@code defaultColor} background whose top corners
     * are rounded by {@code topRad} dp and bottom ones by {@code bottomRad} dp.
     */
    public static Drawable createRadSelectorDrawable(int pressedColor, int defaultColor, int topRad, int bottomRad) {
        float top = com.mimezo.support.DensityUtils.dpToPx(topRad);
        float bottom = com.mimezo.support.DensityUtils.dpToPx(bottomRad);
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), createRoundRectDrawable(new float[]{top, top, bottom, bottom}, defaultColor),
                createRoundRectDrawable(new float[]{top, top, bottom, bottom}, Color.WHITE));
    }

    /** A ripple in {@code pressedColor} over a plain {@code defaultColor} background. */
    public static Drawable getSelectorDrawable(int pressedColor, int defaultColor) {
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), new ColorDrawable(defaultColor),
                new ColorDrawable(Color.WHITE));
    }

    /**
     * The same with rounded corners of {@code radiusDp}; the callers all pass true for the last
     * argument, and no file says what false would change.
     */
    public static Drawable getRoundSelectorDrawable(int defaultColor, int pressedColor, int radiusDp, boolean flag) {
        return createSimpleSelectorRoundRectDrawable(com.mimezo.support.DensityUtils.dpToPxInt(radiusDp), defaultColor, pressedColor);
    }

    public static Drawable createSimpleSelectorCircleDrawable(int size, int defaultColor, int pressedColor) {
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), createCircleDrawable(size, defaultColor),
                createCircleDrawable(size, Color.WHITE));
    }

    /** The same, painted in the current theme's colour of {@code colorKey}. */
    public static Drawable getThemedDrawable(android.content.Context context, int resId, String colorKey) {
        return getThemedDrawable(context, resId, getColor(colorKey));
    }

    /** The drawable resource, in a copy of its own, painted in {@code color}. */
    public static Drawable getThemedDrawable(android.content.Context context, int resId, int color) {
        Drawable drawable = context.getResources().getDrawable(resId, null).mutate();
        drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN));
        return drawable;
    }
}
