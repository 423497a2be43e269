package com.mimezo.tasks2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import com.mimezo.messenger.BuildVars;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Screen metrics, unit conversion, main-thread posting and small colour and view helpers.
 */
public class AndroidUtilities {

    public static float density = 1;
    public static Point displaySize = new Point();
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static int statusBarHeight = 0;
    public static int navigationBarHeight = 0;
    public static int bottomNavigationBarPadding = 0;
    /** Whether the screens draw under the navigation bar, so that bottomNavigationBarPadding applies; nothing turns it on here. */
    public static boolean needsBottomNavigationBarPadding;
    public static float screenRefreshRate = 60;
    public static float screenRefreshTime = 1000 / screenRefreshRate;
    public static boolean systemAnimationsEnabled = true;
    /** Typefaces loaded from the assets, by path. */
    public static final Hashtable<String, Typeface> lookupTable = new Hashtable<>();
    /** A scratch rectangle for drawing code on the main thread; read right after it is set. */
    public static final RectF rectTmp = new RectF();
    public static final Rect rectTmp2 = new Rect();

    private static Boolean isTablet;
    private static int adjustOwnerClassGuid;

    public static void checkDisplaySize(Context context, Configuration newConfiguration) {
        Configuration configuration = newConfiguration != null ? newConfiguration : context.getResources().getConfiguration();
        density = context.getResources().getDisplayMetrics().density;
        displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null && manager.getDefaultDisplay() != null) {
            manager.getDefaultDisplay().getSize(displaySize);
            screenRefreshRate = manager.getDefaultDisplay().getRefreshRate();
            screenRefreshTime = 1000 / screenRefreshRate;
        }
        if (configuration.screenWidthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED) {
            int width = (int) Math.ceil(configuration.screenWidthDp * density);
            if (Math.abs(displaySize.x - width) > 3) {
                displaySize.x = width;
            }
        }
        if (configuration.screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
            int height = (int) Math.ceil(configuration.screenHeightDp * density);
            if (Math.abs(displaySize.y - height) > 3) {
                displaySize.y = height;
            }
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        systemAnimationsEnabled = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    /** The value a fraction {@code f} of the way from {@code a} to {@code b}. */
    public static float lerp(float a, float b, float f) {
        return a + f * (b - a);
    }

    /** The colour a fraction {@code f} of the way from {@code a} to {@code b}. */
    public static int lerpColor(int a, int b, float f) {
        return ColorUtils.blendARGB(a, b, f);
    }

    public static float dpf2(float value) {
        if (value == 0) {
            return 0;
        }
        return density * value;
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (AppContext.applicationHandler == null) {
            return;
        }
        if (delay == 0) {
            AppContext.applicationHandler.post(runnable);
        } else {
            AppContext.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        if (AppContext.applicationHandler != null) {
            AppContext.applicationHandler.removeCallbacks(runnable);
        }
    }

    /** The colour with its alpha multiplied by the given opacity. */
    public static int withOpacity(int color, float opacity) {
        return ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * opacity));
    }

    /** The colour with its alpha set to the given value, 0 to 255. */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int mixColors(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    public static boolean isTablet() {
        if (isTablet == null) {
            Context context = AppContext.applicationContext;
            isTablet = context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }
        return isTablet;
    }

    public static boolean isSmallScreen() {
        return Math.max(displaySize.x, displaySize.y) / density <= 650;
    }

    public static float getPixelsInCM(float cm, boolean isX) {
        return cm / 2.54f * (isX ? displayMetrics.xdpi : displayMetrics.ydpi);
    }

    public static final Object smsLock = new Object();
    /** True while a login screen waits for its SMS code; DispatchReceiver reads it under smsLock. */
    public static boolean waitingForSms;

    /** Starts or stops waiting for the login SMS (the activity would start the platform's SMS retriever, which isn't here). */
    public static void setWaitingForSms(boolean value, Activity activity) {
        synchronized (smsLock) {
            waitingForSms = value;
        }
    }

    /** The keyboard for the view (ui.framework.utils does it); false when it isn't shown. */
    public static boolean showKeyboard(View view) {
        return com.mimezo.ui.framework.utils.AndroidUtilitiesKt.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        com.mimezo.ui.framework.utils.AndroidUtilitiesKt.hideKeyboard(view);
    }

    public static void requestAdjustResize(Activity activity, int classGuid) {
        if (activity == null || isTablet()) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adjustOwnerClassGuid = classGuid;
    }

    public static void requestAdjustNothing(Activity activity, int classGuid) {
        if (activity == null || isTablet()) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        adjustOwnerClassGuid = classGuid;
    }

    /** While the screen of classGuid (which asked for resizing) animates, the window stops resizing for the keyboard. */
    public static void setAdjustResizeToNothing(Activity activity, int classGuid) {
        if (activity == null || isTablet() || adjustOwnerClassGuid != classGuid) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /** The app's version name, with its build number in brackets when asked for. */
    public static String getAppVersion(boolean withBuild) {
        return withBuild ? BuildVars.BUILD_VERSION_STRING + " (" + BuildVars.BUILD_VERSION + ")" : BuildVars.BUILD_VERSION_STRING;
    }

    /**
     * The storage volumes the app can keep its files on, each as its root (the path before the
     * app's folder, "/Android/..."), in the order the system lists them, the primary one first.
     */
    public static ArrayList<File> getStorageDirs() {
        ArrayList<File> result = new ArrayList<>();
        File[] dirs = AppContext.applicationContext != null ? AppContext.applicationContext.getExternalFilesDirs(null) : null;
        if (dirs != null) {
            for (File dir : dirs) {
                int end = dir != null ? dir.getAbsolutePath().indexOf("/Android") : -1;
                if (end > 0) {
                    result.add(new File(dir.getAbsolutePath().substring(0, end)));
                }
            }
        }
        return result;
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (lookupTable) {
            Typeface typeface = lookupTable.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(AppContext.applicationContext.getAssets(), assetPath);
                } catch (Exception e) {
                    return null;
                }
                lookupTable.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    /**
     * Shows or hides the view, fading and scaling it when animated.
     */
    public static void updateViewVisibilityAnimated(View view, boolean show, float scaleFactor, boolean animated) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null || !animated) {
            view.animate().setListener(null).cancel();
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            view.setTag(show ? 1 : null);
            view.setAlpha(1f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (show && view.getTag() == null) {
            view.animate().setListener(null).cancel();
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0f);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
            view.animate().alpha(1f).scaleY(1f).scaleX(1f).setDuration(150).start();
            view.setTag(1);
        } else if (!show && view.getTag() != null) {
            view.animate().setListener(null).cancel();
            view.animate().alpha(0).scaleY(scaleFactor).scaleX(scaleFactor).setDuration(150)
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
            view.setTag(null);
        }
    }

    /** Records an error for the crash reports; without a crash service the report goes to the error log. */
    /** The bottom inset the system keeps in the view's window (its navigation bar); 0 before the view is attached. */
    public static int getViewInset(View view) {
        if (view == null || view.getRootWindowInsets() == null) {
            return 0;
        }
        return view.getRootWindowInsets().getStableInsetBottom();
    }

    public static void appCenterLog(Throwable e) {
        android.util.Log.e("messenger", "reported error", e);
    }

    /** Device and build facts written at the top of a log file. */
    public static String getUsefulMetadata(boolean full) {
        StringBuilder builder = new StringBuilder();
        builder.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        builder.append("sdk: ").append(Build.VERSION.SDK_INT).append('\n');
        builder.append("version: ").append(BuildVars.BUILD_VERSION_STRING).append(" (").append(BuildVars.BUILD_VERSION).append(")\n");
        if (full) {
            builder.append("display: ").append(displaySize.x).append('x').append(displaySize.y).append(" density ").append(density).append('\n');
        }
        return builder.toString();
    }

    /** Link taps in a text view (the framework's link movement). */
    public static class LinkMovementMethodMy extends android.text.method.LinkMovementMethod {
    }
}
